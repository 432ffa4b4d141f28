/*
 * Models a response whose "return" object holds a totRec string, a status and an "invitedcontact"
 * list of Invitedcontact1 records. Each record holds an added date, a social type and a social
 * value as strings. Read it through getReturn and then getInvi_contact1.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JInvitedContact {
    @SerializedName("return")
    private Return_invited_contact return1;

    public Return_invited_contact getReturn (){
        return return1;
    }

    public void setReturn(Return_invited_contact return1) {
        this.return1 = return1;
    }

    public class Return_invited_contact{
        /**
         * totRec arrives as text and is not tied to the size of the list here, so the two may
         * differ.
         */
        @SerializedName("totRec")
        private String totRec;

        /**
         * The only field here without SerializedName; Gson still maps it to the key "status" by
         * its field name.
         */
        private String status;

        /**
         * Null if the "invitedcontact" key is missing and empty for an empty array, so check both
         * before iterating.
         */
        @SerializedName("invitedcontact")
        private List<Invitedcontact1> invi_contact1;

        public List<Invitedcontact1> getInvi_contact1() {
            return invi_contact1;
        }

        public void setInvi_contact1(List<Invitedcontact1> invi_contact1) {
            this.invi_contact1 = invi_contact1;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTotRec() {
            return totRec;
        }

        public void setTotRec(String totRec) {
            this.totRec = totRec;
        }
    }

    public class Invitedcontact1{
        /**
         * dtAddedDate stays a raw string; turning it into a date is left to callers, who must know
         * its format.
         */
        @SerializedName("dtAddedDate")
        private String dtAddedDate;

        @SerializedName("eSocialType")
        private String eSocialType;

        @SerializedName("vSocialValue")
        private String vSocialValue;

        public String getvSocialValue() {
            return vSocialValue;
        }

        public void setvSocialValue(String vSocialValue) {
            this.vSocialValue = vSocialValue;
        }

        public String geteSocialType() {
            return eSocialType;
        }

        public void seteSocialType(String eSocialType) {
            this.eSocialType = eSocialType;
        }

        public String getDtAddedDate() {
            return dtAddedDate;
        }

        public void setDtAddedDate(String dtAddedDate) {
            this.dtAddedDate = dtAddedDate;
        }
    }
}
