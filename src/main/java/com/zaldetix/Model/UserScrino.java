/*
 * Holds one user record, the element type of the "user" array in JUserScringo. Its fields carry no
 * annotations, so Gson matches JSON keys to the field names exactly, case included.
 */
package com.zaldetix.Model;

public class UserScrino {
    private String cstatus;
    private String iUserId;
    private String qbpassword;
    private String vFirstName;
    private String scringo_id;
    private String vLastName;
    private String vCountry;
    private String vEmail;
    private String vProfileURL;
    private String vProfileImage;
    private String largeimageurl;
    private String qbusername;
    /**
     * This is the only public field and the only non-String field, and it starts at 0. It can be
     * changed directly or through setUnread_msg_count, and a record created with new UserScrino()
     * reads 0 until one of those sets it.
     */
    public int unread_msg_count = 0;

    /**
     * The accessors capitalise the letter after get or set while the fields start lower-case; Gson
     * uses the fields, so renaming these methods leaves the JSON keys unchanged.
     */
    public String getVProfileURL() {
        return vProfileURL;
    }

    public void setVProfileURL(String vProfileURL) {
        this.vProfileURL = vProfileURL;
    }

    public String getVEmail() {
        return vEmail;
    }

    public void setVEmail(String vEmail) {
        this.vEmail = vEmail;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getScringo_id() {
        return scringo_id;
    }

    public void setScringo_id(String scringo_id) {
        this.scringo_id = scringo_id;
    }

    public String getVLastName() {
        return vLastName;
    }

    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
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
        this.qbusername = qbusername;
    }

    public String getLargeimageurl() {
        return largeimageurl;
    }

    public void setLargeimageurl(String largeimageurl) {
        this.largeimageurl = largeimageurl;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public String getQbpassword() {
        return qbpassword;
    }

    public void setQbpassword(String qbpassword) {
        this.qbpassword = qbpassword;
    }

    public String getVProfileImage() {
        return vProfileImage;
    }

    public void setVProfileImage(String vProfileImage) {
        this.vProfileImage = vProfileImage;
    }

    public int getUnread_msg_count() {
        return unread_msg_count;
    }

    /**
     * Accepts any int, negative values included; nothing here bounds it.
     */
    public void setUnread_msg_count(int unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }
}
