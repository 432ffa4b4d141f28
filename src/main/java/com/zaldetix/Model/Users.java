/*
 * Holds one user's profile, preferences and relationship flags as plain string fields, each read
 * and written through its own getter and setter. No accessor validates, converts or derives
 * anything, so every value is kept exactly as set, and a field never set stays null. Instances are
 * mutable and share no state, so setters can be called in any order.
 */
package com.zaldetix.Model;

/**
 * Every field is a String, including ids, counts, ages, ratings, coordinates and dates, so callers
 * must parse numbers or dates themselves and handle null or non-numeric text. No field has a
 * serialized-name annotation, so a mapper that binds by field name needs keys that match these
 * names exactly, including case and underscores.
 */
public class Users {
    private String iCityId;
    private String iUserId;
    private String iWant_WithType;
    private String vFirstName;
    private String vLastName;
    private String vProfileImage;
    private String eGender;
    /**
     * Starts with an uppercase letter, unlike the other fields, and is kept separate from
     * vFirstName, vLastName and vNickName. Nothing here joins or copies between them, so setting
     * one leaves the others unchanged.
     */
    private String Name;
    private String vProfileURL;
    /**
     * Kept as unparsed text with no format enforced, and nothing links it to the separate age
     * field, so the two can disagree.
     */
    private String dtDOB;
    private String eBlockVideoCall;
    private String vCity;
    private String iCountryId;
    private String largeimageurl;
    private String dLogoutDate;
    private String iWant_TodayId;
    /**
     * The start and end bounds are independent strings, and nothing checks that start is not
     * greater than end or that either one is numeric.
     */
    private String iWant_AgeStart;
    private String iWant_AgeEnd;
    private String fAvgRating;
    private String eShowOnlineStatus;
    private String vNickName;
    private String todo;
    private String total_photo_count;
    private String user_like;
    private String eBrowser;
    private String distance;
    private String total_video_count;
    private String age;
    private String eSuperPower;
    private String i_am_blocked;
    private String blocked_by_me;
    /**
     * Latitude and longitude are stored as text beside the separate distance field, and none of
     * these values is computed from the others.
     */
    private String vLat;
    private String vLong;
    private String tot_mutual_attr;
    private String cstatus;
    private String dis_setting ;
    private String thumbnailurl;

    /**
     * The accessors for cstatus and dis_setting come first in the file but work like every other
     * pair, returning or replacing the field as given.
     */
    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getDis_setting() {
        return dis_setting;
    }

    public void setDis_setting(String dis_setting) {
        this.dis_setting = dis_setting;
    }
    /**
     * Accessor names capitalise the letter after get or set, so bean introspection, which keeps a
     * name whose first two letters are capitals, reports the property as VLastName, not vLastName.
     */
    public String getVLastName() {
		return vLastName;
	}

	public void setVLastName(String vLastName) {
		this.vLastName = vLastName;
	}
	public String getTodo() {
		return todo;
	}

	public void setTodo(String todo) {
		this.todo = todo;
	}
	public String getVNickName() {
		return vNickName;
	}

	public void setVNickName(String vNickName) {
		this.vNickName = vNickName;
	}

    public String getUser_like() {
        return user_like;
    }

    public void setUser_like(String user_like) {
        this.user_like = user_like;
    }

    public String getTotal_photo_count() {
        return total_photo_count;
    }

    public void setTotal_photo_count(String total_photo_count) {
        this.total_photo_count = total_photo_count;
    }

    public String getEBrowser() {
        return eBrowser;
    }

    public void setEBrowser(String eBrowser) {
        this.eBrowser = eBrowser;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotal_video_count() {
        return total_video_count;
    }

    public void setTotal_video_count(String total_video_count) {
        this.total_video_count = total_video_count;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getESuperPower() {
        return eSuperPower;
    }

    public void setESuperPower(String eSuperPower) {
        this.eSuperPower = eSuperPower;
    }

    public String getIWant_AgeStart() {
        return iWant_AgeStart;
    }

    public void setIWant_AgeStart(String iWant_AgeStart) {
        this.iWant_AgeStart = iWant_AgeStart;
    }

    public String getI_am_blocked() {
        return i_am_blocked;
    }

    public void setI_am_blocked(String i_am_blocked) {
        this.i_am_blocked = i_am_blocked;
    }

    public String getEShowOnlineStatus() {
        return eShowOnlineStatus;
    }

    public void setEShowOnlineStatus(String eShowOnlineStatus) {
        this.eShowOnlineStatus = eShowOnlineStatus;
    }

    public String getBlocked_by_me() {
        return blocked_by_me;
    }

    public void setBlocked_by_me(String blocked_by_me) {
        this.blocked_by_me = blocked_by_me;
    }

    public String getFAvgRating() {
        return fAvgRating;
    }

    public void setFAvgRating(String fAvgRating) {
        this.fAvgRating = fAvgRating;
    }

    public String getICityId() {
        return iCityId;
    }

    public void setICityId(String iCityId) {
        this.iCityId = iCityId;
    }

   public String getIUserId() {
        return iUserId;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    public String getIWant_WithType() {
        return iWant_WithType;
    }

    public void setIWant_WithType(String iWant_WithType) {
        this.iWant_WithType = iWant_WithType;
    }

   public String getVFirstName() {
        return vFirstName;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public String getVProfileImage() {
        return vProfileImage;
    }

    public void setVProfileImage(String vProfileImage) {
        this.vProfileImage = vProfileImage;
    }

    public String getEGender() {
        return eGender;
    }

    public void setEGender(String eGender) {
        this.eGender = eGender;
    }

  /**
   * Bean introspection lowercases a lone leading capital, so this pair is reported as property
   * name even though the field itself is Name.
   */
  public String getName() {
        return Name;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what makes the assignment reach
     * the field.
     */
    public void setName(String Name) {
        this.Name = Name;
    }
    public String getVProfileURL() {
        return vProfileURL;
    }
    public void setVProfileURL(String vProfileURL) {
        this.vProfileURL = vProfileURL;
    }

    public String getICountryId() {
        return iCountryId;
    }

    public void setICountryId(String iCountryId) {
        this.iCountryId = iCountryId;
    }

    public String getIWant_AgeEnd() {
        return iWant_AgeEnd;
    }

    public void setIWant_AgeEnd(String iWant_AgeEnd) {
        this.iWant_AgeEnd = iWant_AgeEnd;
    }

    public String getDtDOB() {
        return dtDOB;
    }

    public void setDtDOB(String dtDOB) {
        this.dtDOB = dtDOB;
    }

    public String getEBlockVideoCall() {
        return eBlockVideoCall;
    }

    public void setEBlockVideoCall(String eBlockVideoCall) {
        this.eBlockVideoCall = eBlockVideoCall;
    }

    public String getVCity() {
        return vCity;
    }

    public void setVCity(String vCity) {
        this.vCity = vCity;
    }

    public String getLargeimageurl() {
        return largeimageurl;
    }

    public void setLargeimageurl(String largeimageurl) {
        this.largeimageurl = largeimageurl;
    }

    public String getDLogoutDate() {
        return dLogoutDate;
    }

    public void setDLogoutDate(String dLogoutDate) {
        this.dLogoutDate = dLogoutDate;
    }

    public String getIWant_TodayId() {
        return iWant_TodayId;
    }

    public void setIWant_TodayId(String iWant_TodayId) {
        this.iWant_TodayId = iWant_TodayId;
    }

    /**
     * Unlike most other accessors, these use a lowercase v after get and set, so introspection
     * reports the properties as vLat and vLong rather than VLat and VLong.
     */
    public String getvLat() {
        return vLat;
    }

    public void setvLat(String vLat) {
        this.vLat = vLat;
    }

    public String getvLong() {
        return vLong;
    }

    public void setvLong(String vLong) {
        this.vLong = vLong;
    }

    /**
     * Stored as text like the photo and video counts, so any caller doing arithmetic must parse it
     * first.
     */
    public String getTot_mutual_attr() {
        return tot_mutual_attr;
    }

    public void setTot_mutual_attr(String tot_mutual_attr) {
        this.tot_mutual_attr = tot_mutual_attr;
    }
}
