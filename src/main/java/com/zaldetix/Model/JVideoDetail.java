/*
 * Maps the reply for a single video: the "return" object wraps one "videodetail" object whose keys
 * become string fields, including the video and image URLs and the two block flags blockedyou and
 * blockedbyme. Unlike the category list, the return level has no status field, so Gson ignores a
 * status key there, and the detail is a single object rather than an array. All values are Strings
 * filled by Gson through the annotated keys; the getters and setters only expose them.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JVideoDetail {

    /**
     * "return" is a reserved word in Java, so the field is named return1 and the annotation
     * carries the key.
     */
    @SerializedName("return") private Return_video_detail return1;

    public Return_video_detail getReturn1() {
        return return1;
    }

    public void setReturn1(Return_video_detail return1) {
        this.return1 = return1;
    }

    public class Return_video_detail {
        /**
         * This is null when the reply has no "videodetail" key, so reading any field through
         * getVideodetail() without a check throws NullPointerException in that case.
         */
        @SerializedName("videodetail") private Videodetail videodetail;

        public Videodetail getVideodetail() {
            return videodetail;
        }

        public void setVideodetail(Videodetail videodetail) {
            this.videodetail = videodetail;
        }

        /**
         * This is a non-static inner class nested two levels down; building one in code needs both
         * enclosing instances, as in detail.new Videodetail() on a Return_video_detail.
         */
        public class Videodetail{
            /**
             * These single-line annotations repeat the field names exactly. The key is tied to the
             * annotation text, so a field may be renamed while its annotation is kept, but
             * changing the annotation changes which JSON key is read.
             */
            @SerializedName("iUserFameId") private String iUserFameId;
            @SerializedName("iUserId") private String iUserId;
            @SerializedName("vTitle") private String vTitle;
            @SerializedName("vVideoFile") private String vVideoFile;
            @SerializedName("vVideoThumb") private String vVideoThumb;
            @SerializedName("tDesc") private String tDesc;
            @SerializedName("eVideoType") private String eVideoType;
            @SerializedName("iOrderNo") private String iOrderNo;
            /**
             * Dates are kept as raw text; their format and parsing are left to callers.
             */
            @SerializedName("dAddedDate") private String dAddedDate;
            @SerializedName("dModDate") private String dModDate;
            /**
             * iLikes, iViews, iReportAbuse, iRate and iRank are strings as well, so any numeric
             * conversion by callers must handle empty or non-numeric text.
             */
            @SerializedName("iLikes") private String iLikes;
            @SerializedName("iViews") private String iViews;
            @SerializedName("iReportAbuse") private String iReportAbuse;
            @SerializedName("eStatus") private String eStatus;
            @SerializedName("vTag") private String vTag;
            @SerializedName("iRate") private String iRate;
            @SerializedName("iRank") private String iRank;
            @SerializedName("icategory") private String icategory;
            /**
             * This is held as text, and no allowed values are enforced here.
             */
            @SerializedName("eModerate") private String eModerate;
            /**
             * largeimageurl and thumbnailurl are separate keys from vVideoThumb; none of them is
             * derived from another here.
             */
            @SerializedName("largeimageurl") private String largeimageurl;
            @SerializedName("thumbnailurl") private String thumbnailurl;
            /**
             * videourl exists only here; the category list entry has vVideoFile but no videourl
             * key.
             */
            @SerializedName("videourl") private String videourl;
            /**
             * blockedyou and blockedbyme are spelled without underscores, unlike blocked_by_me in
             * the list entry, so the two classes read different keys.
             */
            @SerializedName("blockedyou") private String blockedyou;
            @SerializedName("blockedbyme") private String blockedbyme;

            /**
             * Returns the raw flag text; no conversion to boolean is done here.
             */
            public String getBlockedbyme() {
                return blockedbyme;
            }

            public void setBlockedbyme(String blockedbyme) {
                this.blockedbyme = blockedbyme;
            }

            public String getBlockedyou() {
                return blockedyou;
            }

            public void setBlockedyou(String blockedyou) {
                this.blockedyou = blockedyou;
            }

            public String getiUserFameId() {
                return iUserFameId;
            }

            public void setiUserFameId(String iUserFameId) {
                this.iUserFameId = iUserFameId;
            }

            public String getiUserId() {
                return iUserId;
            }

            public void setiUserId(String iUserId) {
                this.iUserId = iUserId;
            }

            public String getvTitle() {
                return vTitle;
            }

            public void setvTitle(String vTitle) {
                this.vTitle = vTitle;
            }

            public String getvVideoFile() {
                return vVideoFile;
            }

            public void setvVideoFile(String vVideoFile) {
                this.vVideoFile = vVideoFile;
            }

            public String getvVideoThumb() {
                return vVideoThumb;
            }

            public void setvVideoThumb(String vVideoThumb) {
                this.vVideoThumb = vVideoThumb;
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

            public String getiRate() {
                return iRate;
            }

            public void setiRate(String iRate) {
                this.iRate = iRate;
            }

            /**
             * getIcategory capitalises the letter after get, unlike the other accessors; the key
             * read is still "icategory".
             */
            public String getIcategory() {
                return icategory;
            }

            public void setIcategory(String icategory) {
                this.icategory = icategory;
            }

            public String geteModerate() {
                return eModerate;
            }

            public void seteModerate(String eModerate) {
                this.eModerate = eModerate;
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

            /**
             * Returns the videourl text as received; no URL check or joining with a base URL
             * happens here.
             */
            public String getVideourl() {
                return videourl;
            }

            public void setVideourl(String videourl) {
                this.videourl = videourl;
            }
        }
    }

}
