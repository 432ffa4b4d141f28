/*
 * Holds a response whose "return" object carries status, already_liked and msg strings. Only the
 * root key is mapped by SerializedName; the other fields map by their field names.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JLikedPhoto {
    @SerializedName("return")
    private Return_likephoto return1;

    public Return_likephoto getReturn() {
        return return1;
    }

    public void setReturn(Return_likephoto return1) {
        this.return1 = return1;
    }

    public class Return_likephoto{
        private String status;

        /**
         * already_liked is text rather than a boolean, so compare its string value. It is null if
         * the response omits it.
         */
        private String already_liked;

        private String msg;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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
    }
}
