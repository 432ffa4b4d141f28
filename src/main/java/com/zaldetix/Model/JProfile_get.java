/*
 * Shaped for Gson, holding one parsed profile reply: the @SerializedName annotations tie
 * img_array, video_array and receive_gift to the JSON keys img_arr, video_arr and gifts, and under
 * Gson's default naming every other field is read from a key spelled like the field itself. The
 * six nested classes User_arr, User, Image_arr_profileScreen, Video_arr_profileScreen, gifts and
 * Mutual_attraction each model one JSON object shape and hold only String fields with plain
 * accessors. No method computes, validates or converts anything. Each getter returns the stored
 * reference and each setter replaces it, so callers get exactly what the JSON held, and any key
 * that is absent leaves its field null.
 */
package com.zaldetix.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Any top-level field can be null on its own, because nothing here requires a key to be present.
 * Check before dereferencing: for example, getImg_array() returns null, not an empty list, when
 * the reply has no img_arr key.
 */
public class JProfile_get {
    /**
     * A single object read from the key user_arr. Its i_want_today is stored apart from the
     * i_want_today field inside User, and no code here keeps the two values in step, so a reader
     * must pick one source deliberately.
     */
    private User_arr user_arr;

    /**
     * The main profile object, read from the key user. Every attribute in it arrives as a String,
     * numeric and date values included, so any arithmetic, comparison or date handling starts with
     * parsing in the caller.
     */
    private User user;

    /**
     * The annotation separates the Java name from the JSON key. Renaming img_array keeps the
     * binding to img_arr, while renaming an unannotated field such as user changes the key Gson
     * looks for and silently leaves the field null.
     */
    @SerializedName("img_arr")
    private List<Image_arr_profileScreen> img_array;

    /**
     * A list of video entries read from video_arr. An empty JSON array gives an empty list; a
     * missing key gives null. Each element is an inner Video_arr_profileScreen instance built by
     * Gson.
     */
    @SerializedName("video_arr")
    private List<Video_arr_profileScreen> video_array;

    /**
     * The Java name receive_gift differs from the JSON key gifts, so search for the key string
     * rather than the field name when tracing where gift data enters.
     */
    @SerializedName("gifts")
    private List<gifts> receive_gift;

    /**
     * Declared as an array rather than a List, so its length is fixed at whatever the JSON array
     * held, for example three entries give length 3. Adding an entry needs a new array passed to
     * the setter.
     */
    private Mutual_attraction[] mutual_attraction;

    /**
     * An array of User_interests entries read from user_interests under default naming. Like
     * mutual_attraction, an empty JSON array gives length zero and a missing key gives null.
     */
    private User_interests[] user_interests;

    /**
     * A count kept as text and filled from its own JSON key. It is not derived from
     * mutual_attraction.length, and nothing here checks that the two agree. Integer.parseInt on it
     * throws NumberFormatException when the value is null or non-numeric.
     */
    private String totmutual_attraction;

    /**
     * Returns the list object itself, not a copy, so adding to or removing from the returned list
     * changes what this object holds.
     */
    public List<Image_arr_profileScreen> getImg_array() {
        return img_array;
    }

    public void setImg_array(List<Image_arr_profileScreen> img_array) {
        this.img_array = img_array;
    }

    public List<Video_arr_profileScreen> getVideo_array() {
        return video_array;
    }

    public void setVideo_array(List<Video_arr_profileScreen> video_array) {
        this.video_array = video_array;
    }

    /**
     * Returns the same gifts list Gson built or the setter stored. Null means the gifts key was
     * absent; it does not mean an empty list.
     */
    public List<gifts> getReceive_gift() {
        return receive_gift;
    }

    public void setReceive_gift(List<gifts> receive_gift) {
        this.receive_gift = receive_gift;
    }

    /**
     * Hands back the array itself. Assigning to an element of the result overwrites that entry
     * inside this object as well.
     */
    public Mutual_attraction[] getMutual_attraction() {
        return mutual_attraction;
    }

    public void setMutual_attraction(Mutual_attraction[] mutual_attraction) {
        this.mutual_attraction = mutual_attraction;
    }

    public User_interests[] getUser_interests() {
        return user_interests;
    }

    public void setUser_interests(User_interests[] user_interests) {
        this.user_interests = user_interests;
    }

    /**
     * Returns the raw count text untouched; callers parse it when they need a number.
     */
    public String getTotmutual_attraction() {
        return totmutual_attraction;
    }

    public void setTotmutual_attraction(String totmutual_attraction) {
        this.totmutual_attraction = totmutual_attraction;
    }

    public User_arr getUser_arr() {
        return user_arr;
    }

    public void setUser_arr(User_arr user_arr) {
        this.user_arr = user_arr;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A non-static inner class, so code constructing it directly needs an enclosing instance,
     * written as outer.new User_arr(). Gson creates its instances during parsing without such a
     * call.
     */
    public class User_arr {
        private String i_want_today;

        public String getI_want_today() {
            return i_want_today;
        }

        public void setI_want_today(String i_want_today) {
            this.i_want_today = i_want_today;
        }
    }

    /**
     * Also a non-static inner class, so direct construction needs a JProfile_get instance to hang
     * it on. Every value is a String, and none of the accessors checks or transforms it.
     */
    public class User {
        /**
         * The user id is held as a String, so comparing two ids must use equals(); == compares
         * object identity and can be false for equal text.
         */
        private String iUserId;

        private String vNickName;

        private String vFirstName;

        private String profileimageurl;

        private String vProfileImage;

        private String eGender;

        private String vProfileURL;

        /**
         * Age is text here. Numeric checks need Integer.parseInt first, because string comparison
         * ranks "9" above "18".
         */
        private String age;

        private String vInterests;

        private String iCountryId;

        private String tAbout;

        private String vLastName;

        /**
         * iWant_AgeEnd and iWant_AgeStart are two separate strings, and nothing here checks that
         * start is at most end. Compare them only after parsing: as text, "25" < "9".
         */
        private String iWant_AgeEnd;

        private String iWant_AgeStart;

        private String iCityId;

        private String iWant_TodayId;

        private String iWant_WithType;

        private String vCountry;

        private String vInterestName;

        /**
         * The date of birth is stored exactly as received. No parsing or format check happens in
         * this class, so any date arithmetic depends on the caller's parser.
         */
        private String dtDOB;

        /**
         * Latitude and longitude arrive as strings. Double.parseDouble converts them and throws
         * NumberFormatException when a value is empty or malformed.
         */
        private String vLat;

        private String vLong;

        private String vCity;

        private String mutual_other;

        private String i_want_today;

        private String vEmail;

        /**
         * userlike, cstatus, blockedyou and blockedbyme are kept as raw text. This class gives
         * them no meaning, so any comparison against expected values happens in callers.
         */
        private String userlike;

        private String cstatus;

        private String blockedyou;

        private String blockedbyme;

        /**
         * Stored and returned as given; nothing here reads or interprets scringo_id.
         */
        private String scringo_id;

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

        public String getCstatus() {
            return cstatus;
        }

        public void setCstatus(String cstatus) {
            this.cstatus = cstatus;
        }

        public String getUserlike() {
            return userlike;
        }

        public void setUserlike(String userlike) {
            this.userlike = userlike;
        }

        public String getI_want_today() {
            return i_want_today;
        }

        public void setI_want_today(String i_want_today) {
            this.i_want_today = i_want_today;
        }

        public String getMutual_other() {
            return mutual_other;
        }

        public void setMutual_other(String mutual_other) {
            this.mutual_other = mutual_other;
        }

        public String getVLastName() {
            return vLastName;
        }

        public void setVLastName(String vLastName) {
            this.vLastName = vLastName;
        }

        public String getICityId() {
            return iCityId;
        }

        public void setICityId(String iCityId) {
            this.iCityId = iCityId;
        }

        public String getIWant_WithType() {
            return iWant_WithType;
        }

        public void setIWant_WithType(String iWant_WithType) {
            this.iWant_WithType = iWant_WithType;
        }

        public String getIUserId() {
            return iUserId;
        }

        public void setIUserId(String iUserId) {
            this.iUserId = iUserId;
        }

        public String getVNickName() {
            return vNickName;
        }

        public void setVNickName(String vNickName) {
            this.vNickName = vNickName;
        }

        public String getVFirstName() {
            return vFirstName;
        }

        public void setVFirstName(String vFirstName) {
            this.vFirstName = vFirstName;
        }

        public String getProfileimageurl() {
            return profileimageurl;
        }

        public void setProfileimageurl(String profileimageurl) {
            this.profileimageurl = profileimageurl;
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

        public String getVProfileURL() {
            return vProfileURL;
        }

        public void setVProfileURL(String vProfileURL) {
            this.vProfileURL = vProfileURL;
        }

        public String getVInterests() {
            return vInterests;
        }

        public void setVInterests(String vInterests) {
            this.vInterests = vInterests;
        }

        public String getICountryId() {
            return iCountryId;
        }

        public void setICountryId(String iCountryId) {
            this.iCountryId = iCountryId;
        }

        public String getTAbout() {
            return tAbout;
        }

        public void setTAbout(String tAbout) {
            this.tAbout = tAbout;
        }

        public String getIWant_AgeEnd() {
            return iWant_AgeEnd;
        }

        public void setIWant_AgeEnd(String iWant_AgeEnd) {
            this.iWant_AgeEnd = iWant_AgeEnd;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getVCountry() {
            return vCountry;
        }

        public void setVCountry(String vCountry) {
            this.vCountry = vCountry;
        }

        public String getVLat() {
            return vLat;
        }

        public void setVLat(String vLat) {
            this.vLat = vLat;
        }

        public String getVLong() {
            return vLong;
        }

        public void setVLong(String vLong) {
            this.vLong = vLong;
        }

        public String getIWant_AgeStart() {
            return iWant_AgeStart;
        }

        public void setIWant_AgeStart(String iWant_AgeStart) {
            this.iWant_AgeStart = iWant_AgeStart;
        }

        public String getVCity() {
            return vCity;
        }

        public void setVCity(String vCity) {
            this.vCity = vCity;
        }

        public String getDtDOB() {
            return dtDOB;
        }

        public void setDtDOB(String dtDOB) {
            this.dtDOB = dtDOB;
        }

        public String getIWant_TodayId() {
            return iWant_TodayId;
        }

        public void setIWant_TodayId(String iWant_TodayId) {
            this.iWant_TodayId = iWant_TodayId;
        }

        public String getVInterestName() {
            return vInterestName;
        }

        public void setVInterestName(String vInterestName) {
            this.vInterestName = vInterestName;
        }

        /**
         * Unlike getVLastName and most accessors in this class, this one is spelled getvEmail.
         * Gson binds by field, so the accessor spelling does not change how JSON maps here.
         */
        public String getvEmail() {
            return vEmail;
        }

        public void setvEmail(String vEmail) {
            this.vEmail = vEmail;
        }

        public String getScringo_id() {
            return scringo_id;
        }

        public void setScringo_id(String scringo_id) {
            this.scringo_id = scringo_id;
        }
    }

    /**
     * One element of the img_array list. Each element carries its own iUserId, which is read from
     * the JSON entry and not copied from User.
     */
    public class Image_arr_profileScreen {
        private String iAlbumId;

        private String iUserId;

        private String eImageView;

        private String ePhotoType;

        private String iReportAbuse;

        private String vTitle;

        private String vAlbumFile;

        private String vAlbumThumb;

        private String tDescription;

        private String eVideoType;

        private String vVideoEmbeddedCode;

        /**
         * The order number is text, so sorting on it directly puts "10" before "9". Parse it to an
         * int before using it as a sort key.
         */
        private String iOrderNo;

        /**
         * dtAddedDate, dtModifiedDate and dtUploadedDate are three independent strings. Nothing
         * here checks their format or their relative order.
         */
        private String dtAddedDate;

        private String dtModifiedDate;

        private String dtUploadedDate;

        private String eType;

        private String iAlbumPhotoId;

        private String eSnapShot;

        private String eStatus;

        private String eModerate;

        /**
         * iview and myprofile_img follow a different naming style from the other fields, but Gson
         * still maps each one from a JSON key spelled exactly like the field.
         */
        private String iview;

        private String myprofile_img;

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

    /**
     * One element of video_array. It shares field names such as vTitle, eVideoType and iOrderNo
     * with Image_arr_profileScreen, but the two classes are unrelated types, so code handling both
     * needs separate paths.
     */
    public class Video_arr_profileScreen {
        private String iUserFameId;

        private String iUserId;

        private String vTitle;

        private String vVideoFile;

        private String vorginalfilename;

        private String vVideoThumb;

        private String tDesc;

        private String eVideoType;

        private String iOrderNo;

        private String dAddedDate;

        private String dModDate;

        /**
         * Likes and views are counts held as text. Adding one to a count means parsing it, adding,
         * and storing String.valueOf of the result through the setter, for example "41" becomes
         * "42".
         */
        private String iLikes;

        private String iViews;

        private String iReportAbuse;

        private String eStatus;

        private String vTag;

        /**
         * iRate and iRank are plain text too. Numeric ordering needs parsing for the same reason
         * as iOrderNo.
         */
        private String iRate;

        private String iRank;

        private String icategory;

        private String eModerate;

        /**
         * largeimageurl, thumbnailurl and videourl are taken as delivered; no check here confirms
         * that they are well-formed URLs.
         */
        private String largeimageurl;

        private String thumbnailurl;

        private String videourl;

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

        public String getVorginalfilename() {
            return vorginalfilename;
        }

        public void setVorginalfilename(String vorginalfilename) {
            this.vorginalfilename = vorginalfilename;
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

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }

    /**
     * The element type of receive_gift. Its lowercase name matches the JSON key gifts, but only
     * the annotation on receive_gift ties that key to the list; the class name plays no part in
     * the mapping.
     */
    public class gifts {
        private String iGiftUserId;

        private String iGiftId;

        private String iReceiverId;

        private String iSenderId;

        private String vImage;

        private String vName;

        private String vProfileImage;

        private String vProfileURL;

        private String vDescription;

        private String imageurl;

        /**
         * A String rather than a boolean, so no conversion happens when it is read. Callers decide
         * which text counts as set.
         */
        private String isRecentGift;

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getiGiftUserId() {
            return iGiftUserId;
        }

        public void setiGiftUserId(String iGiftUserId) {
            this.iGiftUserId = iGiftUserId;
        }

        /**
         * This accessor comes before the eRead declaration further down. Field order in the source
         * does not matter to Java access or to Gson's field mapping.
         */
        public String geteRead() {
            return eRead;
        }

        public void seteRead(String eRead) {
            this.eRead = eRead;
        }

        private String eRead;

        private String dtAddedDate;

        /**
         * sendername sits alongside iSenderId. Both are filled from the JSON entry, and nothing
         * here derives one from the other.
         */
        private String sendername;

        public String getDtAddedDate() {
            return dtAddedDate;
        }

        public void setDtAddedDate(String dtAddedDate) {
            this.dtAddedDate = dtAddedDate;
        }

        public String getiGiftId() {
            return iGiftId;
        }

        public void setiGiftId(String iGiftId) {
            this.iGiftId = iGiftId;
        }

        public String getiSenderId() {
            return iSenderId;
        }

        public void setiSenderId(String iSenderId) {
            this.iSenderId = iSenderId;
        }

        public String getiReceiverId() {
            return iReceiverId;
        }

        public void setiReceiverId(String iReceiverId) {
            this.iReceiverId = iReceiverId;
        }

        public String getvImage() {
            return vImage;
        }

        public void setvImage(String vImage) {
            this.vImage = vImage;
        }

        public String getvName() {
            return vName;
        }

        public void setvName(String vName) {
            this.vName = vName;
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

        public String getSendername() {
            return sendername;
        }

        public void setSendername(String sendername) {
            this.sendername = sendername;
        }

        public String getvDescription() {
            return vDescription;
        }

        public void setvDescription(String vDescription) {
            this.vDescription = vDescription;
        }

        public String getIsRecentGift() {
            return isRecentGift;
        }

        public void setIsRecentGift(String isRecentGift) {
            this.isRecentGift = isRecentGift;
        }
    }

    /**
     * One entry of the mutual_attraction array. It repeats several User field names, such as
     * cstatus and vFirstName, but its values come from each array entry, not from the user object.
     */
    public class Mutual_attraction {
        private String iUserId;

        private String vFirstName;

        private String vLastName;

        private String user_status_val;

        private String user_seen_status;

        private String friend_status_val;

        private String age;

        private String vCity;

        private String vProfileImage;

        private String vProfileURL;

        private String iUserWantId;

        private String eGender;

        private String eBrowser;

        private String eSuperPower;

        private String eBlockChat;

        /**
         * The logout date is stored as received, with no parsing or format check.
         */
        private String dLogoutDate;

        private String eBlockVideoCall;

        /**
         * Spelled differently from User's blockedyou and blockedbyme, so the JSON keys differ
         * between the two shapes. Code reading both shapes must use each class's own accessor.
         */
        private String i_am_blocked;

        private String blocked_by_me;

        private String iCurrentProfileThemeId;

        private String cstatus;

        /**
         * The average rating arrives as text. Float.parseFloat or Double.parseDouble converts it,
         * and either throws NumberFormatException on null or malformed input.
         */
        private String fAvgRating;

        private String largeimageurl;

        private String thumbnailurl;

        public String getICurrentProfileThemeId() {
            return iCurrentProfileThemeId;
        }

        public void setICurrentProfileThemeId(String iCurrentProfileThemeId) {
            this.iCurrentProfileThemeId = iCurrentProfileThemeId;
        }

        public String getCstatus() {
            return cstatus;
        }

        public void setCstatus(String cstatus) {
            this.cstatus = cstatus;
        }

        public String getFAvgRating() {
            return fAvgRating;
        }

        public void setFAvgRating(String fAvgRating) {
            this.fAvgRating = fAvgRating;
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

        public String getUser_status_val() {
            return user_status_val;
        }

        public void setUser_status_val(String user_status_val) {
            this.user_status_val = user_status_val;
        }

        public String getUser_seen_status() {
            return user_seen_status;
        }

        public void setUser_seen_status(String user_seen_status) {
            this.user_seen_status = user_seen_status;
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

        public String getEBrowser() {
            return eBrowser;
        }

        public void setEBrowser(String eBrowser) {
            this.eBrowser = eBrowser;
        }

        public String getEGender() {
            return eGender;
        }

        public void setEGender(String eGender) {
            this.eGender = eGender;
        }

        public String getFriend_status_val() {
            return friend_status_val;
        }

        public void setFriend_status_val(String friend_status_val) {
            this.friend_status_val = friend_status_val;
        }

        public String getVProfileURL() {
            return vProfileURL;
        }

        public void setVProfileURL(String vProfileURL) {
            this.vProfileURL = vProfileURL;
        }

        public String getEBlockChat() {
            return eBlockChat;
        }

        public void setEBlockChat(String eBlockChat) {
            this.eBlockChat = eBlockChat;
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

        public String getI_am_blocked() {
            return i_am_blocked;
        }

        public void setI_am_blocked(String i_am_blocked) {
            this.i_am_blocked = i_am_blocked;
        }

        public String getEBlockVideoCall() {
            return eBlockVideoCall;
        }

        public void setEBlockVideoCall(String eBlockVideoCall) {
            this.eBlockVideoCall = eBlockVideoCall;
        }

        public String getIUserWantId() {
            return iUserWantId;
        }

        public void setIUserWantId(String iUserWantId) {
            this.iUserWantId = iUserWantId;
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

        public String getBlocked_by_me() {
            return blocked_by_me;
        }

        public void setBlocked_by_me(String blocked_by_me) {
            this.blocked_by_me = blocked_by_me;
        }
    }
}
