/*
 * Binds a JSON object with Gson: the flat string fields api_secret, userid, videoname,
 * videofilename, type and videodesc sit beside a nested "return" block that carries status and
 * videoid. Gson reads and writes the fields directly, so the getters and setters play no part in
 * the mapping. Keys absent from the JSON leave their fields null.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

public class JUploadVideo {

    /**
     * The JSON key is "return", which is a Java keyword, so the field is named return1 and this
     * annotation keeps the mapping.
     */
    @SerializedName("return")
    private Return_UploadVideo return1;
    @SerializedName("api_secret")
    private String api_secret;
    @SerializedName("userid")
    private String userid;
    @SerializedName("videoname")
    private String videoname;
    @SerializedName("videofilename")
    private String videofilename;
    @SerializedName("type")
    private String type;
    @SerializedName("videodesc")
    private String videodesc;

    public Return_UploadVideo getReturn1() {
        return return1;
    }

    public void setReturn1(Return_UploadVideo return1) {
        this.return1 = return1;
    }

    public String getApi_secret() {
        return api_secret;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    public String getVideofilename() {
        return videofilename;
    }

    public void setVideofilename(String videofilename) {
        this.videofilename = videofilename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideodesc() {
        return videodesc;
    }

    public void setVideodesc(String videodesc) {
        this.videodesc = videodesc;
    }


    /**
     * This is a non-static inner class, so an instance created in code needs an enclosing
     * JUploadVideo, written as outer.new Return_UploadVideo().
     */
    public class Return_UploadVideo {
        @SerializedName("status")
        private String status;
        @SerializedName("videoid")
        private String videoid;

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
