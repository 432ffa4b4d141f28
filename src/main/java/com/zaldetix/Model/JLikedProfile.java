/*
 * Models a response whose "return" object carries already_liked, msg and mutual_attraction
 * strings. It mirrors the Return of JLikedPhoto, with mutual_attraction in place of status.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JLikedProfile {
    @SerializedName("return")
    private Return return1;

    public Return getReturn() {
        return return1;
    }

    public void setReturn(Return return1) {
        this.return1 = return1;
    }

    public class Return{
        private String already_liked;

        private String msg;

        /**
         * Each value is a String that is never parsed here. A missing key leaves it null, so check
         * for null before comparing.
         */
        private String mutual_attraction;

        public String getAlready_liked() {
            return already_liked;
        }

        public void setAlready_liked(String already_liked) {
            this.already_liked = already_liked;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMutual_attraction() {
            return mutual_attraction;
        }

        public void setMutual_attraction(String mutual_attraction) {
            this.mutual_attraction = mutual_attraction;
        }
    }
}
