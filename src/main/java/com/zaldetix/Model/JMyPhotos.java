/*
 * Gson target for a photo-list reply: the outer object holds the "return" payload, whose status
 * string sits beside an "img_arr" array that Gson turns into Img_arr_cls entries. Each entry
 * carries strings copied from the JSON plus one boolean, isEditable, which starts false. Callers
 * walk getReturn().getImg_arr() and must check each step for null, since a missing key leaves its
 * field null.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JMyPhotos {

	/**
	 * "return" is reserved in Java, so the field has another name and the annotation binds it back
	 * to the key.
	 */
	@SerializedName("return")
	private Return returnValue;

	public Return getReturn() {
		return returnValue;
	}

	public void setReturn(Return returnValue) {
		this.returnValue = returnValue;
	}

	/**
	 * JMyVideos and JNotification each declare their own nested Return, and each is a distinct
	 * type. Code outside this class must qualify it, e.g. JMyPhotos.Return.
	 */
	public class Return {
		@SerializedName("img_arr")
		private List<Img_arr_cls> img_arr;

		/**
		 * This field has no annotation, so under Gson's default naming the key it reads is its own
		 * name, "status". Renaming the field changes the key it binds to.
		 */
		private String status;

		/**
		 * Returns the live list, not a copy, so a caller's edits show up in this object.
		 */
		public List<Img_arr_cls> getImg_arr() {
			return img_arr;
		}

		public void setImg_arr(List<Img_arr_cls> img_arr) {
			this.img_arr = img_arr;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * Inner (non-static) class, so an instance made by hand needs an outer JMyPhotos, as in
	 * photos.new Img_arr_cls(). Counters and ids are strings: a "totlike" of 12 in the JSON
	 * arrives as "12", and the caller must parse it, which fails on null.
	 */
	public class Img_arr_cls {

		@SerializedName("dtAddedDate")
		private String dtAddedDate;
		@SerializedName("dtModifiedDate")
		private String dtModifiedDate;

		@SerializedName("dtUploadedDate")
		private String dtUploadedDate;
		@SerializedName("eImageView")
		private String eImageView;
		@SerializedName("eModerate")
		private String eModerate;

		@SerializedName("ePhotoType")
		private String ePhotoType;
		@SerializedName("eSnapShot")
		private String eSnapShot;
		@SerializedName("eStatus")
		private String eStatus;
		@SerializedName("eType")
		private String eType;
		@SerializedName("eVideoType")
		private String eVideoType;
		@SerializedName("iAlbumId")
		private String iAlbumId;
		@SerializedName("iAlbumPhotoId")
		private String iAlbumPhotoId;

		@SerializedName("iOrderNo")
		private String iOrderNo;
		@SerializedName("iReportAbuse")
		private String iReportAbuse;
		@SerializedName("iUserId")
		private String iUserId;
		@SerializedName("iview")
		private String iview;
		/**
		 * largeimageurl, thumbnailurl and myprofile_img are separate keys from vAlbumFile and
		 * vAlbumThumb. Nothing here derives any of them from the others.
		 */
		@SerializedName("largeimageurl")
		private String largeimageurl;

		@SerializedName("myprofile_img")
		private String myprofile_img;

		@SerializedName("tDescription")
		private String tDescription;
		@SerializedName("thumbnailurl")
		private String thumbnailurl;
		@SerializedName("totlike")
		private String totlike;
		@SerializedName("vAlbumFile")
		private String vAlbumFile;
		@SerializedName("vAlbumThumb")
		private String vAlbumThumb;
		@SerializedName("vTitle")
		private String vTitle;
		@SerializedName("vVideoEmbeddedCode")
		private String vVideoEmbeddedCode;

		public Img_arr_cls() {

		}

		/**
		 * This field is neither annotated nor transient, so Gson also reads and writes it under
		 * the key "isEditable". If the reply lacks that key, the value stays false.
		 */
		private boolean isEditable = false;

		public boolean isEditable() {
			return isEditable;
		}

		/**
		 * The only method here that changes the flag; it touches no other field.
		 */
		public void setEditable(boolean isEditable) {
			this.isEditable = isEditable;
		}

		public String getiAlbumPhotoId() {
			return iAlbumPhotoId;
		}

		public void setiAlbumPhotoId(String iAlbumPhotoId) {
			this.iAlbumPhotoId = iAlbumPhotoId;
		}

		public String getiAlbumId() {
			return iAlbumId;
		}

		public void setiAlbumId(String iAlbumId) {
			this.iAlbumId = iAlbumId;
		}

		public String getiUserId() {
			return iUserId;
		}

		public void setiUserId(String iUserId) {
			this.iUserId = iUserId;
		}

		public String geteImageView() {
			return eImageView;
		}

		public void seteImageView(String eImageView) {
			this.eImageView = eImageView;
		}

		public String getePhotoType() {
			return ePhotoType;
		}

		public void setePhotoType(String ePhotoType) {
			this.ePhotoType = ePhotoType;
		}

		public String getiReportAbuse() {
			return iReportAbuse;
		}

		public void setiReportAbuse(String iReportAbuse) {
			this.iReportAbuse = iReportAbuse;
		}

		public String getvTitle() {
			return vTitle;
		}

		public void setvTitle(String vTitle) {
			this.vTitle = vTitle;
		}

		public String getvAlbumFile() {
			return vAlbumFile;
		}

		public void setvAlbumFile(String vAlbumFile) {
			this.vAlbumFile = vAlbumFile;
		}

		public String getvAlbumThumb() {
			return vAlbumThumb;
		}

		public void setvAlbumThumb(String vAlbumThumb) {
			this.vAlbumThumb = vAlbumThumb;
		}

		public String gettDescription() {
			return tDescription;
		}

		public void settDescription(String tDescription) {
			this.tDescription = tDescription;
		}

		public String geteVideoType() {
			return eVideoType;
		}

		public void seteVideoType(String eVideoType) {
			this.eVideoType = eVideoType;
		}

		public String getvVideoEmbeddedCode() {
			return vVideoEmbeddedCode;
		}

		public void setvVideoEmbeddedCode(String vVideoEmbeddedCode) {
			this.vVideoEmbeddedCode = vVideoEmbeddedCode;
		}

		public String getiOrderNo() {
			return iOrderNo;
		}

		public void setiOrderNo(String iOrderNo) {
			this.iOrderNo = iOrderNo;
		}

		public String getDtAddedDate() {
			return dtAddedDate;
		}

		public void setDtAddedDate(String dtAddedDate) {
			this.dtAddedDate = dtAddedDate;
		}

		public String getDtModifiedDate() {
			return dtModifiedDate;
		}

		public void setDtModifiedDate(String dtModifiedDate) {
			this.dtModifiedDate = dtModifiedDate;
		}

		public String getDtUploadedDate() {
			return dtUploadedDate;
		}

		public void setDtUploadedDate(String dtUploadedDate) {
			this.dtUploadedDate = dtUploadedDate;
		}

		public String geteType() {
			return eType;
		}

		public void seteType(String eType) {
			this.eType = eType;
		}

		public String geteSnapShot() {
			return eSnapShot;
		}

		public void seteSnapShot(String eSnapShot) {
			this.eSnapShot = eSnapShot;
		}

		public String geteStatus() {
			return eStatus;
		}

		public void seteStatus(String eStatus) {
			this.eStatus = eStatus;
		}

		public String geteModerate() {
			return eModerate;
		}

		public void seteModerate(String eModerate) {
			this.eModerate = eModerate;
		}

		public String getTotlike() {
			return totlike;
		}

		public void setTotlike(String totlike) {
			this.totlike = totlike;
		}

		public String getLargeimageurl() {
			return largeimageurl;
		}

		public void setLargeimageurl(String largeimageurl) {
			this.largeimageurl = largeimageurl;
		}

		public String getThumbnailurl() {
			return thumbnailurl;
		}

		public void setThumbnailurl(String thumbnailurl) {
			this.thumbnailurl = thumbnailurl;
		}

		public String getIview() {
			return iview;
		}

		public void setIview(String iview) {
			this.iview = iview;
		}

		public String getMyprofile_img() {
			return myprofile_img;
		}

		public void setMyprofile_img(String myprofile_img) {
			this.myprofile_img = myprofile_img;
		}
	}
}
