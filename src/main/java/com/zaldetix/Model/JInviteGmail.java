/*
 * Models an invite response. "return" holds a status and a "data" object with a totalinvited
 * string, a "member" list of user records and an "invite" list of email entries. Every JSON key is
 * bound through SerializedName, and all types are inner classes of JInviteGmail. Each member and
 * each invite also has an unannotated isSelected flag. The field initializers set it to false for
 * members and to true for invites.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JInviteGmail {
    /**
     * "return" is a Java keyword, so the field is named return1 and the annotation restores the
     * key.
     */
    @SerializedName("return")
    private Return_gmail return1;

    public Return_gmail getReturn() {
        return return1;
    }

    public void setReturn(Return_gmail return1) {
        this.return1 = return1;
    }

    public class Return_gmail {
        /**
         * Null when the response has no "data" object, so check it before reading totalinvited or
         * either list.
         */
        @SerializedName("data")
        private data_gmail data_gmail_;

        @SerializedName("status")
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public data_gmail getData_gmail_() {
            return data_gmail_;
        }

        public void setData_gmail_(data_gmail data_gmail_) {
            this.data_gmail_ = data_gmail_;
        }
    }

    public class data_gmail {
        @SerializedName("totalinvited")
        private String totalinvited;

        /**
         * Holds the records under the key "member". It is null if the key is absent and empty if
         * the array is empty.
         */
        @SerializedName("member")
        private List<member> list_member;

        /**
         * Entries under "invite" hold only an id and an email, unlike members, which also carry
         * names and images.
         */
        @SerializedName("invite")
        private List<invite> list_invite;

        public String getTotalinvited() {
            return totalinvited;
        }

        public void setTotalinvited(String totalinvited) {
            this.totalinvited = totalinvited;
        }

        public List<member> getList_member() {
            return list_member;
        }

        public void setList_member(List<member> list_member) {
            this.list_member = list_member;
        }

        public List<invite> getList_invite() {
            return list_invite;
        }

        public void setList_invite(List<invite> list_invite) {
            this.list_invite = list_invite;
        }
    }

    /**
     * All profile fields are strings. vProfileURL and vProfileImage are separate values, and
     * neither is built from the other here.
     */
    public class member {
        @SerializedName("iUserId")
        private String iUserId;

        @SerializedName("vProfileURL")
        private String vProfileURL;

        @SerializedName("vEmail")
        private String vEmail;

        @SerializedName("vFirstName")
        private String vFirstName;

        @SerializedName("vLastName")
        private String vLastName;

        @SerializedName("vProfileImage")
        private String vProfileImage;

        /**
         * Has no SerializedName key. Its initializer makes a new member start unselected, the
         * opposite of invite.
         */
        boolean isSelected = false;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getiUserId() {
            return iUserId;
        }

        public void setiUserId(String iUserId) {
            this.iUserId = iUserId;
        }

        public String getvEmail() {
            return vEmail;
        }

        public void setvEmail(String vEmail) {
            this.vEmail = vEmail;
        }

        public String getvFirstName() {
            return vFirstName;
        }

        public void setvFirstName(String vFirstName) {
            this.vFirstName = vFirstName;
        }

        public String getvLastName() {
            return vLastName;
        }

        public void setvLastName(String vLastName) {
            this.vLastName = vLastName;
        }

        public String getvProfileImage() {
            return vProfileImage;
        }

        public void setvProfileImage(String vProfileImage) {
            this.vProfileImage = vProfileImage;
        }

        public String getvProfileURL() {
            return vProfileURL;
        }

        public void setvProfileURL(String vProfileURL) {
            this.vProfileURL = vProfileURL;
        }
    }

    public class invite {
        @SerializedName("id")
        private String id;

        @SerializedName("vEmail")
        private String vEmail;

        /**
         * Starts true, so an invite counts as chosen until setSelected(false) is called.
         */
        boolean isSelected = true;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getvEmail() {
            return vEmail;
        }

        public void setvEmail(String vEmail) {
            this.vEmail = vEmail;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
