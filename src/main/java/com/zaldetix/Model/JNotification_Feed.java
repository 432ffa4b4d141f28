/*
 * Gson target for a notification feed: "return" maps to Return_feed, which holds a status string
 * and a "feeds" array that becomes a list of Feeds_cls entries. Each entry is a flat set of
 * strings covering a user and video fields. Elements of every feedtype share this one class, so
 * any field whose key is missing from an element stays null. Callers go through
 * getReturn().getFeeds() and must null-check each step.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JNotification_Feed {

    @SerializedName("return")
    private Return_feed returnValue;

    public Return_feed getReturn() {
        return returnValue;
    }

    public void setReturn(Return_feed returnValue) {
        this.returnValue = returnValue;
    }

    public class Return_feed {

        @SerializedName("status")
        private String status;
        @SerializedName("feeds")
        private List<Feeds_cls> feeds;

        /**
         * Returns the live list, not a copy. A missing key gives null and [] gives an empty list.
         */
        public List<Feeds_cls> getFeeds() {
            return feeds;
        }

        public void setFeeds(List<Feeds_cls> feeds) {
            this.feeds = feeds;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Inner class, so an instance made by hand needs an outer JNotification_Feed. feedtype is kept
     * as the raw string, so any branching on it happens in caller code by exact string comparison.
     */
    public class Feeds_cls {
        @SerializedName("feedid")
        private String feedid;
        @SerializedName("feedtype")
        private String feedtype;
        @SerializedName("iUserId")
        private String iUserId;
        /**
         * The key is spelled "profileimgeurl". The annotation must keep that exact text or the
         * field stops being filled. This key is separate from vProfileImage and vProfileURL.
         */
        @SerializedName("profileimgeurl")
        private String profileimgeurl;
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
        @SerializedName("videoid")
        private String videoid;
        /**
         * videoimage and videoimageurl are two keys filled independently; nothing here builds one
         * from the other.
         */
        @SerializedName("videoimage")
        private String videoimage;
        @SerializedName("videoimageurl")
        private String videoimageurl;
        @SerializedName("videotitle")
        private String videotitle;

        public String getVideoimageurl() {
            return videoimageurl;
        }

        public void setVideoimageurl(String videoimageurl) {
            this.videoimageurl = videoimageurl;
        }

        /**
         * Gson fills the fields reflectively and this constructor sets nothing, so every field
         * stays null until the JSON supplies it.
         */
        public Feeds_cls() {

        }

        public String getFeedid() {
            return feedid;
        }

        public void setFeedid(String feedid) {
            this.feedid = feedid;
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

        public String getvProfileURL() {
            return vProfileURL;
        }

        public void setvProfileURL(String vProfileURL) {
            this.vProfileURL = vProfileURL;
        }

        public String getFeedtype() {
            return feedtype;
        }

        public void setFeedtype(String feedtype) {
            this.feedtype = feedtype;
        }

        public String getvProfileImage() {
            return vProfileImage;
        }

        public void setvProfileImage(String vProfileImage) {
            this.vProfileImage = vProfileImage;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getVideotitle() {
            return videotitle;
        }

        public void setVideotitle(String videotitle) {
            this.videotitle = videotitle;
        }

        public String getVideoimage() {
            return videoimage;
        }

        public void setVideoimage(String videoimage) {
            this.videoimage = videoimage;
        }

        public String getvCity() {
            return vCity;
        }

        public void setvCity(String vCity) {
            this.vCity = vCity;
        }

        public String getProfileimgeurl() {
            return profileimgeurl;
        }

        public void setProfileimgeurl(String profileimgeurl) {
            this.profileimgeurl = profileimgeurl;
        }
    }

}
