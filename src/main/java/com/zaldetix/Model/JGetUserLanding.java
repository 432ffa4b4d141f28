/*
 * Models a paged response whose "return" object holds a total-records string, a page value string
 * and two arrays of Users records. Only the root key has a SerializedName mapping; the other
 * fields rely on keys that match their names.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JGetUserLanding {
    @SerializedName("return")
    private Return return1;

    public Return getReturn ()
    {
        return return1;
    }

    public void setReturn (Return return1)
    {
        this.return1 = return1;
    }
    public class Return
    {
        private String totalrecords;

        /**
         * search_res and users share the Users type but are filled independently. Either one is
         * null when its key is missing from the response.
         */
        private Users[] search_res;

        private String page_val;

        private Users[] users;

        public Users[] getSearch_res ()
        {
            return search_res;
        }

        public void setSearch_res (Users[] search_res)
        {
            this.search_res = search_res;
        }

        public String getTotalrecords ()
        {
            return totalrecords;
        }

        public void setTotalrecords (String totalrecords)
        {
            this.totalrecords = totalrecords;
        }

        public Users[] getUsers ()
        {
            return users;
        }

        public void setUsers (Users[] users)
        {
            this.users = users;
        }

        public String getPage_val ()
        {
            return page_val;
        }

        public void setPage_val (String page_val)
        {
            this.page_val = page_val;
        }
    }
}
