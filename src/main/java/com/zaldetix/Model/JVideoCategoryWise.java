/*
 * Maps a category video listing: the "return" object carries a status string and a
 * "flirt_videolist" array, and each array element becomes a Flirt_videolist holding one video's
 * ids, title, file and image references, counters, dates and flags. Every value is held as a
 * String, counts and dates included, so callers convert before doing arithmetic or comparing
 * dates. Gson fills the fields by their annotated keys, and the getters and setters only expose
 * them. The classes nest three levels deep and each inner class is non-static, so an instance
 * built in code needs its enclosing instance.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JVideoCategoryWise {

    /**
     * "return" is a Java keyword, so the field is named return1 and this annotation supplies the
     * real key.
     */
    @SerializedName("return")
    private Return_video_category return1;

    public Return_video_category getReturn1() {
        return return1;
    }

    public void setReturn1(Return_video_category return1) {
        this.return1 = return1;
    }

    public class Return_video_category {
        /**
         * Any string is accepted; no value is checked here.
         */
        @SerializedName("status")
        private String status;
        /**
         * This stays null when the key is absent, while an empty JSON array gives an empty list.
         * Iterating it without a null check throws NullPointerException when the key is missing.
         * The elements follow the array's order.
         */
        @SerializedName("flirt_videolist")
        private List<Flirt_videolist> flirt_videolist;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the field itself, so changes a caller makes to the list show in this object.
         */
        public List<Flirt_videolist> getFlirt_videolist() {
            return flirt_videolist;
        }

        /**
         * Stores the caller's list reference as it is, so later changes to that list appear here.
         */
        public void setFlirt_videolist(List<Flirt_videolist> flirt_videolist) {
            this.flirt_videolist = flirt_videolist;
        }

        /**
         * Holds one video entry. Keys are matched case-sensitively, so near-duplicate pairs such
         * as iLikes/ilike, iViews/iview, iRate/irate and iReportAbuse/ireport are separate fields.
         * Each is filled only from its own key and is never copied into the other.
         */
        public class Flirt_videolist {
            /**
             * Each annotation repeats its field's name, so a field can be renamed safely only
             * while its annotation stays, because the annotation text alone decides the key.
             */
            @SerializedName("thumbnailurl")
            private String thumbnailurl;

            @SerializedName("iFameId")
            private String iFameId;
            /**
             * user_id and iUserId are different keys; the class keeps both and does not reconcile
             * them.
             */
            @SerializedName("user_id")
            private String user_id;
            @SerializedName("iReviewid")
            private String iReviewid;
            @SerializedName("eModerate")
            private String eModerate;
            @SerializedName("iUserFameId")
            private String iUserFameId;
            @SerializedName("iUserId")
            private String iUserId;
            @SerializedName("vTitle")
            private String vTitle;
            @SerializedName("vVideoFile")
            private String vVideoFile;
            @SerializedName("vVideoThumb")
            private String vVideoThumb;
            @SerializedName("tDesc")
            private String tDesc;
            /**
             * This is held as text, and its allowed values are not checked here, so any string
             * from the JSON is kept.
             */
            @SerializedName("eVideoType")
            private String eVideoType;
            @SerializedName("iOrderNo")
            private String iOrderNo;
            /**
             * The added and modified dates are raw strings; this class fixes no format, and
             * parsing is left to callers.
             */
            @SerializedName("dAddedDate")
            private String dAddedDate;
            @SerializedName("dModDate")
            private String dModDate;
            @SerializedName("iLikes")
            private String iLikes;
            @SerializedName("iViews")
            private String iViews;
            @SerializedName("iReportAbuse")
            private String iReportAbuse;
            @SerializedName("eStatus")
            private String eStatus;
            @SerializedName("vTag")
            private String vTag;
            @SerializedName("iRate")
            private String iRate;
            @SerializedName("iRank")
            private String iRank;
            @SerializedName("icategory")
            private String icategory;
            /**
             * largeimageurl and thumbnailurl are held alongside vVideoThumb and vVideoFile; none
             * of them is derived from another here.
             */
            @SerializedName("largeimageurl")
            private String largeimageurl;

            @SerializedName("iview")
            private String iview;
            @SerializedName("ilike")
            private String ilike;
            @SerializedName("ireport")
            private String ireport;
            @SerializedName("irate")
            private String irate;
            /**
             * blocked_by_me uses underscores, while JVideoDetail reads a similar key named
             * "blockedbyme", so the two classes read different keys.
             */
            @SerializedName("blocked_by_me")
            private String blocked_by_me;

            public String getLargeimageurl() {
                return largeimageurl;
            }

            public void setLargeimageurl(String largeimageurl) {
                this.largeimageurl = largeimageurl;
            }

            /**
             * Accessor names keep the field's lower-case prefix after get or set (getiUserFameId).
             * Gson does not read them, so renaming an accessor changes no JSON key.
             */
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

            public String getiRate() {
                return iRate;
            }

            public void setiRate(String iRate) {
                this.iRate = iRate;
            }

            public String getiRank() {
                return iRank;
            }

            public void setiRank(String iRank) {
                this.iRank = iRank;
            }

            /**
             * getIcategory capitalises the letter after get, unlike most accessors here; the key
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

            public String getiReviewid() {
                return iReviewid;
            }

            public void setiReviewid(String iReviewid) {
                this.iReviewid = iReviewid;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getiFameId() {
                return iFameId;
            }

            public void setiFameId(String iFameId) {
                this.iFameId = iFameId;
            }

            public String getIlike() {
                return ilike;
            }

            public void setIlike(String ilike) {
                this.ilike = ilike;
            }

            public String getIview() {
                return iview;
            }

            public void setIview(String iview) {
                this.iview = iview;
            }

            public String getIreport() {
                return ireport;
            }

            public void setIreport(String ireport) {
                this.ireport = ireport;
            }

            public String getIrate() {
                return irate;
            }

            public void setIrate(String irate) {
                this.irate = irate;
            }

            public String getBlocked_by_me() {
                return blocked_by_me;
            }

            public void setBlocked_by_me(String blocked_by_me) {
                this.blocked_by_me = blocked_by_me;
            }

            public String getThumbnailurl() {
                return thumbnailurl;
            }

            public void setThumbnailurl(String thumbnailurl) {
                this.thumbnailurl = thumbnailurl;
            }
        }
    }
}
