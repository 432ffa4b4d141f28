/*
 * Gson maps a JSON object whose top-level key is return into this class. That key wraps a status
 * string and a nested detail object holding user ids, a country and login name and password
 * strings.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class jQuickBloxGet {

    /**
     * The annotation is needed because return is a Java keyword, so the field must be named
     * _return.
     */
    @SerializedName("return")
    private Return _return;


    public Return getReturn() {
        return _return;
    }

    public void setReturn(Return _return) {
    this._return = _return;
}
    /**
     * Declared as a non-static inner class, so each instance belongs to an outer instance.
     */
    public class Detail {

        private String qbuserid;
        private String iUserId;
        private String vCountry;
        private String qbusername;
        private String qbpassword;

        public String getQbuserid() {
            return qbuserid;
        }

        public void setQbuserid(String qbuserid) {
        this.qbuserid =  qbuserid;

        }

        public String getIUserId() {
            return iUserId;
        }

        public void setIUserId(String iUserId) {
            this.iUserId = iUserId;
        }

        public String getVCountry() {
            return vCountry;
        }

        public void setVCountry(String vCountry) {
            this.vCountry = vCountry;
        }

        public String getQbusername() {
            return qbusername;
        }

        public void setQbusername(String qbusername) {
       this.qbusername=qbusername;
        }

        public String getQbpassword() {
            return qbpassword;
        }

        public void setQbpassword(String qbpassword) {
         this.qbpassword=qbpassword;
        }

    }

    public class Return {

        /**
         * Stays null when the response has no detail object, so callers should check status or
         * null before reading it.
         */
        private Detail detail;
        private String status;

        public Detail getDetail() {
            return detail;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

}
