/*
 * Models a response whose "return" object gives a total-records string, a page value string and
 * one array of Users records. It matches the Return of JGetUserLanding without the search_res
 * array.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JGetUserMap {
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
        /**
         * totalrecords and page_val are Strings. Paging math must parse them and treat null or
         * non-numeric text as absent.
         */
        private String totalrecords;

        private Users[] users;

        private String page_val;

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
