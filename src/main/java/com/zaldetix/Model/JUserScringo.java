/*
 * Maps a JSON reply whose "return" object holds a status string and whose "user" array becomes
 * UserScrino elements, kept in array order.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JUserScringo {
    @SerializedName("return") private Return return1;
    @SerializedName("user")private UserScrino[] userScrino;

    public Return getReturn() {
        return return1;
    }

    public void setReturn(Return return1) {
        this.return1 = return1;
    }

    public UserScrino [] getUserScrino() {
        return userScrino;
    }

    public void setUserScrino(UserScrino[] userScrino) {
        this.userScrino = userScrino;
    }

    public class Return{
        /**
         * This field has no annotation, so Gson uses the field name and reads the key "status".
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
