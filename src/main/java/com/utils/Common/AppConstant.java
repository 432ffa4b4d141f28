package com.utils.Common;

/**
 * Constants shared by the screens. The values that are not final are set at run time by the
 * screens that load the user's profile.
 */
public class AppConstant {

	/** The status the backend replies with when a request succeeded. */
	public static final String SUCCESS_CONST = "success";
	public static final String LOADING_MSG = "Loading...";
	public static final String MSG_POPUP_TITLE_CONST = "Message";
	public static final String DATA_NOT_AVAILABLE = "Data not available";
	public static final String NO_NOTIFICATION_YET = "No notification yet";
	public static final String PUBLISH_ON = "Published on";

	/** Milliseconds a fragment change waits so the icon animation can play first. */
	public static final int ANIMATION_DELAY = 300;

	// Tags of the action bar buttons: each names what its button opens.
	public static final String CHATS_CONST = "chats";
	public static final String NOTIFICATION_CONST = "notification";
	public static final String CAPTURE_VIDEO_CONST = "capture_video";
	public static final String BACK_CONST = "back";
	public static final String LIKE_CONST = "like";

	// Request keys
	public static final String FACEBOOK_ID_CONST = "fb_id";
	public static final String USERNAME = "username";

	/** Birth dates are shown and picked in this pattern. */
	public static final String DATE_FORMATE = "dd/MM/yyyy";

	// Preference keys
	public static final String PREF_USERNAME = "pref_username";
	public static final String PREF_PASSWORD = "pref_password";
	public static final String PREF_GMAIL_LOGIN = "pref_gmail_login";

	public static String USER_GENDER = "";
	public static String SLIDING_PROFILE_NAME = "";
	public static String SLIDING_PROFILE_IMAGE_URL = "";
}
