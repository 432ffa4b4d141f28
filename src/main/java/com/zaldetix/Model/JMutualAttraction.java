/*
 * Gson turns a JSON reply into this wrapper, whose single "return" object holds a status string
 * and a list of mutual-attraction entries, each a flat set of string fields. Data flows one way:
 * Gson fills JMutualAttraction, then Return_MutualAttr, then each MutualAttractionModel from the
 * matching keys, and callers read them back through getReturn().getMutual_attraction(). A key
 * missing from the JSON leaves its field null, so any level of that chain can be null. The nested
 * classes are inner rather than static, so building one by hand needs an outer instance, as in
 * outer.new MutualAttractionModel().
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JMutualAttraction {

	/**
	 * The JSON key is "return", a Java keyword, so the field takes another name and the annotation
	 * binds it back to that key.
	 */
	@SerializedName("return")
	private Return_MutualAttr returnValue;

	public Return_MutualAttr getReturn() {
		return returnValue;
	}

	public void setReturn(Return_MutualAttr returnValue) {
		this.returnValue = returnValue;
	}

	/**
	 * Holds the reply's payload. Nothing here links status to the list, so a null or empty list
	 * can arrive with any status value.
	 */
	public class Return_MutualAttr {
		@SerializedName("mutual_attraction")
		private List<MutualAttractionModel> mutual_attraction;

		@SerializedName("status")
		private String status;

		/**
		 * Returns the list Gson built, not a copy, so adding to or removing from it changes this
		 * object. A JSON null or a missing key gives null, while [] gives an empty list.
		 */
		public List<MutualAttractionModel> getMutual_attraction() {
			return mutual_attraction;
		}

		public void setMutual_attraction(List<MutualAttractionModel> mutual_attraction) {
			this.mutual_attraction = mutual_attraction;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}}

	/**
	 * One instance per array element. Every field is a String, so JSON numbers and booleans arrive
	 * as their text: an age of 27 becomes "27". Callers must parse such values, e.g.
	 * Integer.parseInt(getAge()), which throws NumberFormatException when the field is null or
	 * empty.
	 */
	public class MutualAttractionModel {
		/**
		 * Each annotation fixes the JSON key, so a Java field can be renamed as long as its
		 * annotation string stays the same. Changing the string changes which key is read.
		 */
		@SerializedName("added_date")
		private String added_date;
		@SerializedName("age")
		private String age;
		@SerializedName("blocked_by_me")
		private String blocked_by_me;
		@SerializedName("cstatus")
		private String cstatus;
		@SerializedName("dLogoutDate")
		private String dLogoutDate;
		@SerializedName("eBlockChat")
		private String eBlockChat;
		@SerializedName("eBlockVideoCall")
		private String eBlockVideoCall;
		@SerializedName("eBrowser")
		private String eBrowser;
		@SerializedName("eGender")
		private String eGender;
		@SerializedName("eSuperPower")
		private String eSuperPower;
		@SerializedName("fAvgRating")
		private String fAvgRating;
		@SerializedName("friend_status_val")
		private String friend_status_val;
		@SerializedName("i_am_blocked")
		private String i_am_blocked;
		@SerializedName("iCurrentProfileThemeId")
		private String iCurrentProfileThemeId;
		@SerializedName("iUserId")
		private String iUserId;
		@SerializedName("iUserWantId")
		private String iUserWantId;
		@SerializedName("iWant_TodayId")
		private String iWant_TodayId;
		@SerializedName("mutual_activity")
		private String mutual_activity;
		/**
		 * A separate key from vProfileImage and vProfileURL; the three are filled independently
		 * and nothing here derives one from another.
		 */
		@SerializedName("profileimageurl")
		private String profileimageurl;
		@SerializedName("user_seen_status")
		private String user_seen_status;
		@SerializedName("user_status_val")
		private String user_status_val;
		@SerializedName("vCity")
		private String vCity;
		@SerializedName("vFirstName")
		private String vFirstName;
		@SerializedName("vLastName")
		private String vLastName;
		@SerializedName("vProfileImage")
		private String vProfileImage;
		@SerializedName("vProfileURL")
		private String vProfileURL;
		/**
		 * Gson fills the fields by reflection once the instance exists, and this constructor sets
		 * nothing, so every field stays null until the JSON supplies it.
		 */
		public MutualAttractionModel() {

		}
		public String getAdded_date() {
			return added_date;
		}
		public void setAdded_date(String added_date) {
			this.added_date = added_date;
		}
		public String getiWant_TodayId() {
			return iWant_TodayId;
		}
		public void setiWant_TodayId(String iWant_TodayId) {
			this.iWant_TodayId = iWant_TodayId;
		}
		public String getiUserWantId() {
			return iUserWantId;
		}
		public void setiUserWantId(String iUserWantId) {
			this.iUserWantId = iUserWantId;
		}
		public String getiUserId() {
			return iUserId;
		}
		public void setiUserId(String iUserId) {
			this.iUserId = iUserId;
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
		public String getUser_status_val() {
			return user_status_val;
		}
		public void setUser_status_val(String user_status_val) {
			this.user_status_val = user_status_val;
		}
		public String getFriend_status_val() {
			return friend_status_val;
		}
		public void setFriend_status_val(String friend_status_val) {
			this.friend_status_val = friend_status_val;
		}

		
		public String getAge() {
			return age;
		}
		public void setAge(String age) {
			this.age = age;
		}
		public String getvCity() {
			return vCity;
		}
		public void setvCity(String vCity) {
			this.vCity = vCity;
		}
		public String getvProfileImage() {
			return vProfileImage;
		}
		public void setvProfileImage(String vProfileImage) {
			this.vProfileImage = vProfileImage;
		}
		public String geteGender() {
			return eGender;
		}
		public void seteGender(String eGender) {
			this.eGender = eGender;
		}
		public String getfAvgRating() {
			return fAvgRating;
		}
		public void setfAvgRating(String fAvgRating) {
			this.fAvgRating = fAvgRating;
		}
		public String getvProfileURL() {
			return vProfileURL;
		}
		public void setvProfileURL(String vProfileURL) {
			this.vProfileURL = vProfileURL;
		}
		public String getdLogoutDate() {
			return dLogoutDate;
		}
		public void setdLogoutDate(String dLogoutDate) {
			this.dLogoutDate = dLogoutDate;
		}
		public String getCstatus() {
			return cstatus;
		}
		public void setCstatus(String cstatus) {
			this.cstatus = cstatus;
		}
		public String getUser_seen_status() {
			return user_seen_status;
		}
		public void setUser_seen_status(String user_seen_status) {
			this.user_seen_status = user_seen_status;
		}
		public String getiCurrentProfileThemeId() {
			return iCurrentProfileThemeId;
		}
		public void setiCurrentProfileThemeId(String iCurrentProfileThemeId) {
			this.iCurrentProfileThemeId = iCurrentProfileThemeId;
		}
		public String geteSuperPower() {
			return eSuperPower;
		}
		public void seteSuperPower(String eSuperPower) {
			this.eSuperPower = eSuperPower;
		}
		public String geteBlockVideoCall() {
			return eBlockVideoCall;
		}
		public void seteBlockVideoCall(String eBlockVideoCall) {
			this.eBlockVideoCall = eBlockVideoCall;
		}
		public String geteBlockChat() {
			return eBlockChat;
		}
		public void seteBlockChat(String eBlockChat) {
			this.eBlockChat = eBlockChat;
		}
		public String getBlocked_by_me() {
			return blocked_by_me;
		}
		public void setBlocked_by_me(String blocked_by_me) {
			this.blocked_by_me = blocked_by_me;
		}
		public String getI_am_blocked() {
			return i_am_blocked;
		}
		public void setI_am_blocked(String i_am_blocked) {
			this.i_am_blocked = i_am_blocked;
		}
		public String geteBrowser() {
			return eBrowser;
		}
		public void seteBrowser(String eBrowser) {
			this.eBrowser = eBrowser;
		}

		public String getMutual_activity() {
			return mutual_activity;
		}

		public void setMutual_activity(String mutual_activity) {
			this.mutual_activity = mutual_activity;
		}

		public String getProfileimageurl() {
			return profileimageurl;
		}

		public void setProfileimageurl(String profileimageurl) {
			this.profileimageurl = profileimageurl;
		}
	}
}
