/*
 * Gson target for a video-list reply: "return" maps to a Return holding a status string and a
 * "videos" array. Each array element becomes a Videos object of strings plus an isEditable flag.
 * Callers reach the entries through getReturn().getVideos(), where any level can be null when its
 * key is missing. The nested classes are inner, so creating one by hand needs an outer JMyVideos
 * instance.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JMyVideos {

	/**
	 * The annotation binds the reserved word "return" to a legal field name.
	 */
	@SerializedName("return")
	private Return returnValue;

	public Return getReturn() {
		return returnValue;
	}

	public void setReturn(Return returnValue) {
		this.returnValue = returnValue;
	}

	public class Return {
		/**
		 * Unannotated, so under Gson's default naming it is read under its own name, "status".
		 * Renaming the field changes the key.
		 */
		private String status;

		@SerializedName("videos")
		private List<Videos> videos;

		/**
		 * Returns the live list rather than a copy. A missing key gives null and [] gives an empty
		 * list.
		 */
		public List<Videos> getVideos() {
			return videos;
		}

		public void setVideos(List<Videos> videos) {
			this.videos = videos;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

	}

	/**
	 * Every value is a String, so a JSON number such as an iViews of 340 arrives as "340". Sorting
	 * by getiViews() therefore compares text and puts "90" after "340". Parse with
	 * Integer.parseInt first, which throws NumberFormatException on null or empty values.
	 */
	public class Videos {
		@SerializedName("dAddedDate")
		private String dAddedDate;

		@SerializedName("dModDate")
		private String dModDate;

		/**
		 * This field has no annotation and is not transient, so Gson maps it to the key
		 * "isEditable" in both directions. If the JSON lacks that key, it stays false.
		 */
		private boolean isEditable = false;

		@SerializedName("eModerate")
		private String eModerate;

		@SerializedName("eStatus")
		private String eStatus;

		@SerializedName("eVideoType")
		private String eVideoType;

		@SerializedName("iLikes")
		private String iLikes;

		@SerializedName("iOrderNo")
		private String iOrderNo;

		@SerializedName("iRank")
		private String iRank;

		@SerializedName("iRate")
		private String iRate;

		@SerializedName("iReportAbuse")
		private String iReportAbuse;

		@SerializedName("iUserFameId")
		private String iUserFameId;

		@SerializedName("iUserId")
		private String iUserId;

		@SerializedName("iViews")
		private String iViews;

		@SerializedName("icategory")
		private String icategory;

		@SerializedName("tDesc")
		private String tDesc;

		/**
		 * thumbnailurl and vVideoThumb are separate keys; neither is derived from the other here.
		 */
		@SerializedName("thumbnailurl")
		private String thumbnailurl;

		@SerializedName("vTag")
		private String vTag;

		@SerializedName("vTitle")
		private String vTitle;

		@SerializedName("vVideoFile")
		private String vVideoFile;

		@SerializedName("vVideoThumb")
		private String vVideoThumb;

		public Videos() {

		}

		public boolean isEditable() {
			return isEditable;
		}

		public void setEditable(boolean isEditable) {
			this.isEditable = isEditable;
		}

		public String gettDesc() {
			return tDesc;
		}

		public void settDesc(String tDesc) {
			this.tDesc = tDesc;
		}

		public String geteVideoType() {
			return eVideoType;
		}

		public void seteVideoType(String eVideoType) {
			this.eVideoType = eVideoType;
		}

		public String getiOrderNo() {
			return iOrderNo;
		}

		public void setiOrderNo(String iOrderNo) {
			this.iOrderNo = iOrderNo;
		}

		public String getdAddedDate() {
			return dAddedDate;
		}

		public void setdAddedDate(String dAddedDate) {
			this.dAddedDate = dAddedDate;
		}

		public String getdModDate() {
			return dModDate;
		}

		public void setdModDate(String dModDate) {
			this.dModDate = dModDate;
		}

		public String getiReportAbuse() {
			return iReportAbuse;
		}

		public void setiReportAbuse(String iReportAbuse) {
			this.iReportAbuse = iReportAbuse;
		}

		public String geteStatus() {
			return eStatus;
		}

		public void seteStatus(String eStatus) {
			this.eStatus = eStatus;
		}

		public String getvTag() {
			return vTag;
		}

		public void setvTag(String vTag) {
			this.vTag = vTag;
		}

		public String getiRank() {
			return iRank;
		}

		public void setiRank(String iRank) {
			this.iRank = iRank;
		}

		public String geteModerate() {
			return eModerate;
		}

		public void seteModerate(String eModerate) {
			this.eModerate = eModerate;
		}

		public String getiUserId() {
			return iUserId;
		}

		public void setiUserId(String iUserId) {
			this.iUserId = iUserId;
		}

		public String getiUserFameId() {
			return iUserFameId;
		}

		public void setiUserFameId(String iUserFameId) {
			this.iUserFameId = iUserFameId;
		}

		public String getvTitle() {
			return vTitle;
		}

		public void setvTitle(String vTitle) {
			this.vTitle = vTitle;
		}

		public String getIcategory() {
			return icategory;
		}

		public void setIcategory(String icategory) {
			this.icategory = icategory;
		}

		public String getvVideoThumb() {
			return vVideoThumb;
		}

		public void setvVideoThumb(String vVideoThumb) {
			this.vVideoThumb = vVideoThumb;
		}

		public String getvVideoFile() {
			return vVideoFile;
		}

		public void setvVideoFile(String vVideoFile) {
			this.vVideoFile = vVideoFile;
		}

		public String getiLikes() {
			return iLikes;
		}

		public void setiLikes(String iLikes) {
			this.iLikes = iLikes;
		}

		public String getiViews() {
			return iViews;
		}

		public void setiViews(String iViews) {
			this.iViews = iViews;
		}

		public String getiRate() {
			return iRate;
		}

		public void setiRate(String iRate) {
			this.iRate = iRate;
		}

		public String getThumbnailurl() {
			return thumbnailurl;
		}

		public void setThumbnailurl(String thumbnailurl) {
			this.thumbnailurl = thumbnailurl;
		}
	}
}
