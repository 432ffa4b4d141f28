/*
 * Builds request parameter maps for a remote API. Each public method creates a new HashMap<String,
 * String>, fills it with an api_id and api_secret pair plus the fields one call needs, and returns
 * it to the caller, which then owns the map. The class keeps no fields, so the methods share no
 * state and can be called in any order. Most methods insert their arguments without checks, so a
 * null argument becomes a null value under its key, which HashMap permits. A few methods leave out
 * missing values or fill in defaults instead.
 */
package com.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class RequestParams {

	/**
	 * The username argument is stored under the key email rather than a username key, next to the
	 * password.
	 */
	public HashMap<String, String> reqLogin(String username, String password,
			String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("email", username);
		params.put("password", password);
		return params;
	}

	/**
	 * Always sets alldetails to yes to ask for the full profile, and passes loginid through next
	 * to userid.
	 */
	public HashMap<String, String> reqGetProfile(String user_id,
			String loginid, String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("loginid", loginid);
		params.put("alldetails", "yes");
		return params;
	}
	public HashMap<String, String> reqSetAboutme(String user_id,String appsecret, String app_id, String about) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("about", about);
		return params;
	}
	public HashMap<String, String> reqGetNotification_settingAndSetting(String user_id, String appsecret, String app_id)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		return params;
	}
	/**
	 * Each tag argument maps to a key whose name differs from the parameter name. For example,
	 * profile_Tag_like goes to profilelikes, likey_Youtag to photolike and mutualAttractivity_Tag
	 * to mutualattactivity. Adding a setting therefore needs both a parameter and its key here.
	 */
	public HashMap<String, String> reqSetNotification_setting (
				String userId, String appsecret, String appId, String mutual_Tag,
				String message_Tag, String profile_Tag_like, String video_Tag,
				String profileVisitor_Tag, String inappvibrations_Tag,
				String likey_Youtag, String mutualAttractivity_Tag) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userId);
		params.put("mutualattractions", mutual_Tag);
		params.put("messages", message_Tag);
		params.put("profilelikes", profile_Tag_like);
		params.put("videolikes", video_Tag);
		params.put("profilevisitors", profileVisitor_Tag);
		params.put("inappvibrations", inappvibrations_Tag);
		params.put("photolike", likey_Youtag);
		params.put("mutualattactivity", mutualAttractivity_Tag);
		return params;
	}
	/**
	 * Keys follow their own spelling rather than the parameter names: dicovery goes under
	 * discovery, withinrage keeps its spelling, and the longitude lng goes under log. The map
	 * always holds fourteen entries, with null values for any null arguments.
	 */
	public HashMap<String, String> reqSetDiscoverySetting(String userId,
			String appsecret, String appId, String withinrage, String cityid,
			String cityname, String countyid, String countyname, String lat,
			String lng, String show, String wantagestart, String wantageend, String dicovery) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", userId);
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("discovery", dicovery);
		params.put("withinrage", withinrage);
		params.put("cityid", cityid);
		params.put("cityname", cityname);
		params.put("countyid", countyid);
		params.put("countyname", countyname);
		params.put("lat", lat);
		params.put("log", lng);
		params.put("show", show);
		params.put("wantagestart", wantagestart);
		params.put("wantageend", wantageend);
		return params;
	}
	public HashMap<String, String> reqGetMyPhoto(String user_id,String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		return params;
	}

	public HashMap<String, String> reqGetMyVideo(String user_id,String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		return params;
	}
	/**
	 * Names the photo by photoid together with userid.
	 */
	public HashMap<String, String> reqDeletePhoto(String user_id,
			String photo_id, String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("photoid", photo_id);
		return params;
	}
	public HashMap<String, String> reqDeleteVideo(String user_id,
			String video_id, String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("videoid", video_id);
		return params;
	}
	/**
	 * Builds a paged feed request in which pagenumber and type are always set, while the search
	 * text is added only when present.
	 */
	public HashMap<String, String> reqGetFeeds(String user_id, String page_number, String type, String appsecret, String app_id, String vwantsearch) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("pagenumber", page_number);
		params.put("type", type);
		// A null or empty search string leaves out the vwantsearch key, so an empty search and no
		// search give the same map. A single space is not empty and would still be sent.
		if(vwantsearch!=null && !vwantsearch.equalsIgnoreCase(""))
			params.put("vwantsearch", vwantsearch);
		return params;
	}

	/**
	 * Unlike most builders here, this one treats missing inputs field by field. Depending on the
	 * field, a null argument ends up as a default value, as a missing key or as a null value.
	 */
	public HashMap<String, String> getUserLandingPage(String user_id,String appsecret, 
			String app_id, String pagenumber, String wanttowho, String withinrange, String wantagestart,
			String wantageend, String cityid, String userlat, String userlog, String withincity, 
			String withincountry, String kwd,String type) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("pagenumber", pagenumber);
		// A null wanttowho becomes both, so this key is always present.
		if(wanttowho != null)
			params.put("wanttowho", wanttowho);
		else
			params.put("wanttowho", "both");
		// The range goes under the key withinrage and falls back to the string 20 when withinrange
		// is null. For example, a call with a null range yields withinrage=20.
		if(withinrange != null)
			params.put("withinrage", withinrange);
		else
			params.put("withinrage", "20");
		// These fields are inserted as given, so a null here stays in the map as a null value.
		params.put("wantagestart",wantagestart);
		params.put("wantageend", wantageend);
		params.put("userlat",userlat);
		params.put("userlog", userlog);
		params.put("withincity", withincity);
		// withincountry and kwd are optional: when either is null, its key is left out rather than
		// sent with a null value.
		if(withincountry != null)
			params.put("withincountry", withincountry);
		if(kwd != null)
			params.put("kwd", kwd);
		params.put("type", type);
		return params;
	}
	public HashMap<String, String> reqProfileLiked(String user_id, String appsecret, String app_id, String friendId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("friendid", friendId);
		params.put("userid", user_id);
		return params;
	}
	/**
	 * Passes photo_file through unchanged as photofile, next to the title, type and profileimage
	 * entries.
	 */
	public HashMap<String, String> reqUploadPhoto(String user_id,	String photo_title, String photo_type, String photo_file, String profile_image, String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("phototitle", photo_title);
		params.put("type", photo_type);
		params.put("photofile", photo_file);	
		// The title is sent twice, as phototitle and again as imagename, so both keys always carry
		// the same value.
		params.put("imagename", photo_title);
		params.put("profileimage", profile_image);
		return params;
	}
	/**
	 * Paging for this call uses the key pageno, while the feed and landing page builders use
	 * pagenumber.
	 */
	public HashMap<String, String> reqGetMutuAttr(String user_id,String page_number, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("pageno", page_number);
		return params;
	}
	/**
	 * For the fb login, the registration id goes under gcm_regid and fb_id under the key held in
	 * AppConstant.FACEBOOK_ID_CONST. City and birthdate are left out when null, and numbered image
	 * pairs are added for the supplied URLs.
	 */
	public HashMap<String, String> reqfbLogin(String email, String name, String city, String birthdate,
			String gender, String fb_id, String appsecret, String app_id, String regId, ArrayList<String> img_url) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("gcm_regid", regId);
		params.put("name", name);
		params.put("email", email);
		if(city!=null)
			params.put("city", city);
		if(birthdate != null)
			params.put("birthdate", birthdate);
		params.put("gender", gender);
		params.put(AppConstant.FACEBOOK_ID_CONST,fb_id);
		// at most the first five images are sent
		if(img_url != null && img_url.size()>0) {
			// The loop walks the whole list, but only indices 0 to 4 write keys, numbered from 1.
			// With seven URLs, the map gets imageurl1 to imageurl5 and imagename1 to imagename5,
			// named fb_image1 to fb_image5, and entries six and seven are skipped.
			for(int i=0;i<img_url.size();i++) {
				if(i<=4) {
					params.put("imageurl"+(i+1),img_url.get(i));
					params.put("imagename"+(i+1),"fb_image"+(i+1));
				}
			}
		}
		return params;
	}
	/**
	 * Replaces each null argument with an empty string before insertion, so every key is always
	 * present in the returned map.
	 */
	public HashMap<String, String> reqGplusLogin(String email, String name, String city, String birthdate,
			String gender, String appsecret, String app_id, String img_url, String regId, String vGoogleId) {
		HashMap<String, String> params = new HashMap<String, String>();
		if(email == null)
			email = "";
		if(name == null)
			name = "";
		if(city == null)
			city = "";
		if(birthdate == null)
			birthdate = "";
		if(gender == null)
			gender = "";
		if(img_url == null)
			img_url = "";
		if(vGoogleId == null)
			vGoogleId = "";
		if(regId == null)
			regId = "";
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("gcm_regid", regId);
		params.put("vGoogleId", vGoogleId);
		params.put("name", name);
		params.put("email", email);
		if(city != null)
			params.put("city", city);
		// The birthdate goes under birthday here, whereas reqfbLogin uses birthdate, so the two
		// login builders send the same value under different keys.
		if(birthdate != null)
			params.put("birthday", birthdate);
		params.put("gender", gender);
		// Sends only one image, as imageurl1, with the name gmail_image1 that comes from joining
		// gmail_image and 1.
		params.put("imageurl1",img_url);
		params.put("imagename1","gmail_image"+1);
		return params;
	}
	/**
	 * Sends the gift category filter as giftcategoryid next to userid.
	 */
	public HashMap<String, String> reqGetGiftList(String user_id, String appsecret, String app_id, String gift_catid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("giftcategoryid",gift_catid);
		return params;
	}
	/**
	 * The gift map is keyed by giftid, receiveruserid and senderuserid, and description and show
	 * are passed through as given.
	 */
	public HashMap<String, String> reqSendGiftItem(String user_id, String appsecret, String app_id, String gift_id, String receiveruserid, String senderuserid, String description, String show) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("giftid", gift_id);
		params.put("receiveruserid", receiveruserid);
		params.put("senderuserid", senderuserid);
		params.put("description", description);
		params.put("show", show);
		return params;
	}
	/**
	 * The returned map holds only the two credential entries.
	 */
	public HashMap<String, String> reqGetInterestCategory(String userID, String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		return params;
	}
	/**
	 * Here api_id and api_secret come from the app_id and appsecret arguments, so a null argument
	 * gives a null credential value.
	 */
	public HashMap<String, String> reqAddPredfingInterest(String userID, String appsecret, String app_id, String interestid) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("interestid",interestid);
		return params;
	}
	/**
	 * Identifies a custom interest by its text under interestname, whereas predefined interests
	 * use interestid.
	 */
	public HashMap<String, String> reqAddCustomeInterest(String userID, String appsecret, String app_id, String strCustome) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("interestname",strCustome);
		return params;
	}
	/**
	 * Passes query through as given; the Temp variant below sends only the credentials and userid.
	 */
	public HashMap<String, String> reqGetCountryList(String userID, String appsecret, String app_id, String query) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("query",query);
		return params;
	}
	public HashMap<String, String> reqGetCountryListTemp(String userID, String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		return params;
	}
	/**
	 * Carries countryid and query next to userid.
	 */
	public HashMap<String, String> reqGetCityCountryTemp(String userID, String country_id, String query, String appsecret, String app_id) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("countryid", country_id);
		params.put("query", query);
		return params;
	}
	/**
	 * Several keys differ from the parameter names: wanto_meetid goes to want_tomeetid, latitude
	 * to userlat, longitude to userlon and mutu_other to mutual_other. The landing page builder
	 * sends longitude as userlog instead.
	 */
	public HashMap<String, String> reqSetBasiceInfo(String userID, String appsecret,String app_id, String strName, String gender, String dob, String wanto_meetid, String cityname, String cityid, String countryid,String latitude, String longitude, String mutu_other) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("name", strName);
		params.put("gender", gender);
		params.put("dob", dob);
		params.put("want_tomeetid", wanto_meetid);
		params.put("cityname", cityname);
		params.put("cityid", cityid);
		params.put("countryid", countryid);
		params.put("userlat", latitude);
		params.put("userlon", longitude);
		params.put("mutual_other", mutu_other);
		return params;
	}
	public HashMap<String, String> reqGetInvitedUser(String user_id,String page_number, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("pageno", page_number);
		return params;
	}
	/**
	 * emailids is one string passed through as given, so several addresses have to be joined into
	 * it before the call. type is sent next to it.
	 */
	public HashMap<String, String> reqSendEmailInvitation(String user_id,String emailids, String appsecret, String app_id, String type){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("emailids", emailids);
		params.put("type", type);
		return params;
	}

	/**
	 * Sends rate_val as rateval with no range check here.
	 */
	public HashMap<String, String> reqRateVideo(String user_id, String video_id, String rate_val, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("videoid", video_id);
		params.put("rateval", rate_val);
		return params;
	}
	/**
	 * Passes liked through as a string under liked, with no conversion.
	 */
	public HashMap<String, String> reqLikeVideo(String user_id, String video_id, String liked, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("videoid", video_id);
		params.put("liked", liked);
		return params;
	}
	public HashMap<String, String> reqGetVideoDetail(String user_id, String video_id, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("videoid", video_id);
		params.put("userid", user_id);
		return params;
	}
	public HashMap<String, String> reqGetCategorywiseVideoDetail(String user_id, String category, String appsecret, String app_id)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("category", category);
		params.put("userid", user_id);
		return params;
	}
	/**
	 * Stores the pageno argument under the key isfameage, not under a paging key.
	 */
	public HashMap<String, String> reqGetCategorywiseFameVideoDetail(String user_id, String category, String pageno, String appsecret, String app_id)
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("category", category);
		params.put("userid", user_id);
		params.put("isfameage", pageno);
		return params;
	}
	/**
	 * Removes predefined interests by interestid, matching the key reqAddPredfingInterest uses to
	 * add them.
	 */
	public HashMap<String, String> reqDeletInteresPredefine(String userID,	String appsecret, String app_id, String inteResID) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("interestid", inteResID);
		return params;
	}
	/**
	 * Removes custom interests by interestname, the same key reqAddCustomeInterest uses to add
	 * them.
	 */
	public HashMap<String, String> reqDeletInteresCustom(String userID,	String appsecret, String app_id, String interestname) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("interestname", interestname);
		return params;
	}
	/**
	 * profile_image_number goes under profileimage, the same key reqUploadPhoto uses for its
	 * profile_image argument.
	 */
	public HashMap<String, String> reqSetProfilePic(String user_id,	String image_id, String profile_image_number, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("photoid", image_id);
		params.put("profileimage", profile_image_number);		
		params.put("userid", user_id);
		return params;
	}
	/**
	 * Follows the photo upload builder, taking videoname, type, videofile and videodesc from the
	 * arguments unchanged.
	 */
	public HashMap<String, String> reqUploadVideo(String user_id, String v_name, String v_type, String v_file, String v_desc, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("videoname", v_name);
		params.put("type", v_type);
		params.put("videofile", v_file);
		params.put("videodesc", v_desc);
		return params;
	}
	/**
	 * Passes every abuse field through unchanged, including addthistoblock, and fills in nothing
	 * when an argument is null.
	 */
	public HashMap<String, String> reqReportAbuse(String user_id,
			String iabuseuserid, String vprofileurl, String vcomment, String etype, String addthistoblock,
			String vabusereason, String appsecret, String app_id)
	{
		HashMap<String, String> params = new HashMap<>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", user_id);
		params.put("iabuseuserid", iabuseuserid);
		params.put("vprofileurl", vprofileurl);
		params.put("vcomment", vcomment);
		params.put("etype", etype);
		params.put("addthistoblock", addthistoblock);
		params.put("vabusereason", vabusereason);
		return params;
	}

	/**
	 * From here through reqAddPhotoViews, the builders take api_id and api_secret from the app_id
	 * and appsecret arguments rather than fixed values.
	 */
	public HashMap<String, String> reqBadgeCount(String userID, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		return params;
	}
	public HashMap<String, String> reqPhotoLike(String userID, String like_val, String photo_id, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("likeval", like_val);
		params.put("photoid", photo_id);
		return params;
	}
	/**
	 * Sends the friend id under the plural key friendids, with the activity value under
	 * mutual_activity.
	 */
	public HashMap<String, String> reqSetMutualActivity(String userID, String mutu_val, String friendid, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("mutual_activity", mutu_val);
		params.put("friendids", friendid);
		return params;
	}
	/**
	 * names and emailids are two separate strings sent as given; nothing here pairs one with the
	 * other.
	 */
	public HashMap<String, String> reqGetgmailuserfriends(String userID, String emailIds, String names, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("names", names);
		params.put("emailids", emailIds);
		return params;
	}
	/**
	 * The search key here is vWantSearch with capital W and S, unlike the lower-case vwantsearch
	 * in reqGetFeeds. HashMap keys are case-sensitive, so the two keys are distinct.
	 */
	public HashMap<String, String> reqSearchUserLandingPage(String userID,	String strSearch, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("vWantSearch", strSearch);
		return params;
	}
	/**
	 * Pairs userid with trackinguserid.
	 */
	public HashMap<String, String> reqAddVisitor(String userID,	String trackingUserId, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("trackinguserid", trackingUserId);
		return params;		
	}
	/**
	 * This map carries no userid; the user is given only through mutual_otheruserid.
	 */
	public HashMap<String, String> reqSetMutuOther(String mutual_otheruserid, String mutual_other, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("mutual_otheruserid", mutual_otheruserid);
		params.put("mutual_other", mutual_other);
		return params;
	}
	public HashMap<String, String> reqUpdateViews(String userID, String videoid, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("videoid", videoid);
		return params;
	}
	public HashMap<String, String> reqAddPhotoViews(String userID, String photoid, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("photoid", photoid);
		return params;
	}
	/**
	 * Takes no credential arguments and uses the fixed api_id and api_secret values, as
	 * reqScringoUserlist, reqQuikBoxSet, reqFreindAddChat and reqLogout also do.
	 */
	public HashMap<String, String> reqUpdateScringoId(String userID, String scringoID) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("scringoid", scringoID);
		return params;
	}
	public HashMap<String, String> reqScringoUserlist(String userID) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		return params;
	}
	/**
	 * Takes the credentials from the arguments and sends pagename next to userid.
	 */
	public HashMap<String, String> reqGetContentPage(String userID, String pagename, String appsecret, String app_id) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", app_id);
		params.put("api_secret", appsecret);
		params.put("userid", userID);
		params.put("pagename", pagename);
		return params;
	}
	/**
	 * The username goes under the key held in AppConstant.USERNAME, while qbuserid and password
	 * use literal keys.
	 */
	public HashMap<String, String> reqQuikBoxSet(String userID,
			String username, String password, String qbuserid) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("qbuserid", qbuserid);
		params.put("password", password);
		params.put(AppConstant.USERNAME, username);
		return params;
	}
	public HashMap<String, String> reqFreindAddChat(String userID,
			String friendId) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		params.put("friendid", friendId);
		return params;
	}
	/**
	 * Needs only the credentials and userid.
	 */
	public HashMap<String, String> reqLogout(String userID) 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("api_id", "123456");
		params.put("api_secret", "testsecret");
		params.put("userid", userID);
		return params;
	}
}
