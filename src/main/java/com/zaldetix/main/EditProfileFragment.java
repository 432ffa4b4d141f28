/*
 * Shows the signed-in user's profile (name, age, location, about text, interests and five photo
 * slots) and lets the user edit it through panels that are inflated into the screen on demand.
 * onCreateView queues a getprofile request. Every Volley request then shares one kind of success
 * listener, which picks the parsing branch from boolean flags raised just before each request was
 * queued. The profile branch fills the header fields and chains the photo request, and each save
 * branch either closes its editor and reloads the profile or opens a follow-up dialog. The edit
 * panels read fields such as cityname, dob, strGender and listUser_interestses, so they depend on
 * a profile response having arrived first.
 */
package com.zaldetix.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.StringRequest;
import com.androidedittext.widget.FormEditText;
import com.google.gson.Gson;
import com.zaldetix.Adapter.Edit_Profile_WantoIDAdapter;
import com.zaldetix.Model.GeneralPojo;
import com.zaldetix.Model.JCountry;
import com.zaldetix.Model.JCountry.countries;
import com.zaldetix.Model.JEditProfile;
import com.zaldetix.Model.JMyPhotos;
import com.zaldetix.Model.JMyPhotos.Img_arr_cls;
import com.zaldetix.Model.JProfile_get;
import com.zaldetix.Model.JSendGift;
import com.zaldetix.Model.JUploadPhoto;
import com.zaldetix.Model.JUploadPhoto.Return_UploadPhoto;
import com.zaldetix.Model.User_interests;
import com.zaldetix.Model.WantoMeetModel;
import com.zaldetix.utils.AgeCalculation;
import com.zaldetix.utils.AppCommonUtils;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.CountryListDialogeTemp;
import com.zaldetix.utils.DateDialogFragment;
import com.zaldetix.utils.EditTextUtils;
import com.zaldetix.utils.EditTextUtils.BooleanRunnable;
import com.zaldetix.utils.GPSTracker;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.InterestCategoryDialoge;
import com.zaldetix.utils.InterestCategoryValueDialoge;
import com.zaldetix.utils.LogUtils;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.RoundedImageView;
import com.zaldetix.utils.ScreenUtils;
import com.zaldetix.utils.StringUtils;
import com.zaldetix.utils.Toaster;
import com.zaldetix.utils.ViewUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.Common.RequestResponse;
import com.utils.view.FlowLayout;
import com.utils.view.FragmentTransecation;
import com.utils.view.HorizontalScrollViewCustom;
import com.utils.view.HorizontalScrollViewListener;
import com.utils.view.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This fragment is its own listener for clicks, scroll changes, server responses and dialog
 * callbacks. The interest, country and date dialogs report back to this instance through mListener
 * or the target fragment, and every button in the inflated edit panels is routed to the single
 * onClick switch.
 */
public class EditProfileFragment extends Fragment implements OnClickListener,HorizontalScrollViewListener,RequestResponse, InterestCategoryDialoge.onSubmitListener, InterestCategoryValueDialoge.onSubmitListener,CountryListDialogeTemp.onSubmitListener, DateDialogFragment.DialogClickListener{
	Context context;
	FormEditText et_edit_location_city, et_edit_login_username, et_infoAbout_edit, et_birthdate, et_interest_interest;
	TextView txt_edit_location_country;
	public TextView txt_user_nmae, txt_user_age, txt_user_location, txt_user_about, txt_user_interest, txt_user_about_title;
	ImageView img_myfavorites, img_profile_first, img_profile_second, img_profile_third, img_profile_fourth, btn_interest_save, btn_interest_cancel, btn_editAbout_save, btn_editAbout_cancel, btn_edit_save, btn_edit_cancel;
	ImageView img_photo_upload_myfavorites, img_photo_upload_first, img_photo_upload_second, img_photo_upload_third,img_photo_upload_fourth, img_show_mutu;
	private ImageView btn_profile_male, btn_profile_female;
	Spinner sp_cate_list;
	/**
	 * Records the panel last opened for editing: the basic-info icon sets it to 1 and the about
	 * icon sets it to 2. Nothing in this class reads it back.
	 */
	int user_Edit = 0;
	ImageButton ib_userphoto_replace_with_video, ib_user_video_replace_with_mutu_attr, ib_user_mutual_att_replace_with_user_photo, ib_userinfo;
	private ProgressDialog pd;
	ImageView iv_edit_baseinfo, iv_edit_aboutus, iv_edit_interest, iv_edit_discorysetting;
	private ImageView img_next, img_previous;
	LinearLayout ll_root_;
	private JMyPhotos.Img_arr_cls img_to_set_profile;
	Bitmap b_pro_pic_to_set;
	private String img_name, strGender;
	HorizontalScrollViewCustom hsv_photo_popup;
	/**
	 * Request-routing flags. Each one is set to true just before its request is queued and cleared
	 * by the success-listener branch that parses that response; the error listener clears all of
	 * them at once.
	 */
	boolean isAboutSave=false, isInterestSave=false;
	boolean isGetProfile=false;
	private boolean isGetMyPhoto=false;
	private boolean isSetProfilePic=false;
	/**
	 * The photo slot that opened the picker popup, from 0 for the large favourite slot to 4 for
	 * the fourth small slot. It returns to -1 once a successful set-as-profile response has been
	 * applied to that slot.
	 */
	int flag_set_pro_pic = -1;
	private boolean isCustomInterest=false;
	private boolean isLocationSearch=false;
	private boolean isDeletCustom, isDeletPredefine;
	/**
	 * Holds "Male" or "Female" as chosen by the gender buttons. It is sent with the basic-info
	 * save and copied to AppConstant.USER_GENDER when that save succeeds.
	 */
	String isMaleFemal ="";
	String str_edit_name;
	String str_edit_dob;
	String str_edit_country;
	private Dialog dialog;
	/**
	 * City and country ids sent with the basic-info save. The country id is first filled from the
	 * profile, and both ids are replaced when a city is picked in the country list dialog.
	 */
	String str_edit_CountryId, str_edit_CityId="";
	private String cityname, countyname, city_id, location_countryID;
	/**
	 * Static and public, so the most recent country list outlives this fragment instance and can
	 * be reached without a reference to it.
	 */
	public static ArrayList<JCountry.countries> list_country;
	GPSTracker gpsTracker;
	double curLatitude, curLongitude;
	Gson gson;
	RequestParams rp;
	RequestResponse requestResponse;

	private final String TAG = EditProfileFragment.class.getName();
	String userId;
	String firstName;
	String dob;
	String location_city;
	String location_country;
	String age;
	String about;
	String interest;
	String cusomInterst;
	String city;
	private String mutual_other;
	ViewFinder finder;
	/**
	 * Photos from the myphotos response. It stays null until that response arrives, which is why
	 * the slot click handlers check it before opening the picker.
	 */
	ArrayList<JMyPhotos.Img_arr_cls> list_photos;
	List<User_interests> listUser_interestses;
	View header_title_setting;
	boolean isSetBasiceInfo=false;
	View vUserAboutEdit, vUserInterestEdit,vUserInfoEdit;
	FlowLayout flow_layout;

	RelativeLayout rl_about_us, rl_edit_interest, rl_edit_contain_interest, rl_aboutus, rl_contain_baseinfo, rl_about_user;

	/**
	 * Reused on every send: it is cleared and then holds only the single custom interest being
	 * added.
	 */
	ArrayList<String> listInterestAdd;
	ArrayList<String> listSuggestion;
	ArrayList<String> listDataCityID;
	ImageLoader imageLoader;
	/**
	 * The four want-to-meet entries that back the spinner; the list is cleared and rebuilt each
	 * time the basic-info panel is inflated.
	 */
	ArrayList<WantoMeetModel> lisWantMeet;

	private String wanttoMeet_WithType;
	/**
	 * The want-to-meet id from the profile, used only to preselect the spinner; wanttoMeet_WithID
	 * below is what the save actually sends.
	 */
	private String wanttoMeet_ID_temp_initial;
	private String wanttoMeet_WithID;
	FrameLayout fl_image_first, fl_image_second, fl_image_third, fl_image_fourth, fl_image_myfavorites;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=getActivity();
		requestResponse = new EditProfileFragment();
		rp=new RequestParams();
		// The user id is read from preferences once and reused in every request; an empty string
		// is used when none is stored.
		userId = PrefUtils.getString(getActivity(), "userid", "");
		// A single shared Volley ImageLoader loads both the slot images and the popup thumbnails.
		imageLoader = ApplicationController.getImageLoaderVolley();
		listInterestAdd =new ArrayList<String>();
		listSuggestion =new ArrayList<String>();
		listDataCityID =new ArrayList<String>();
		lisWantMeet=new ArrayList<WantoMeetModel>();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// finder is built on this root view, so every later finder.find call searches inside it.
		// This includes lookups for views in edit panels that are added to the tree later.
		View view = inflater.inflate(R.layout.profile_setting, container, false);
		context=getActivity();
		finder=new ViewFinder(view);
		//ENABLE SLIDE FROM LEFT AND RIGHT
		((Mainmenu)getActivity()).getSlidingMenu().setSlidingEnabled((true));
		//INTIALISE VIEW
		ll_root_ = (LinearLayout) finder.find(R.id.ll_root_);
		fl_image_third = (FrameLayout) finder.find(R.id.fl_image_third);
		fl_image_fourth = (FrameLayout) finder.find(R.id.fl_image_fourth);
		fl_image_first = (FrameLayout) finder.find(R.id.fl_image_first);
		fl_image_second = (FrameLayout) finder.find(R.id.fl_image_second);
		fl_image_myfavorites = (FrameLayout) finder.find(R.id.fl_image_myfavorites);

		iv_edit_baseinfo=(ImageView) finder.find(R.id.iv_edit_baseinfo);
		rl_contain_baseinfo=(RelativeLayout)finder.find(R.id.rl_contain_baseinfo); 
		rl_about_user=(RelativeLayout)finder.find(R.id.rl_about_user);
		header_title_setting=finder.find(R.id.header_title_setting);
		ib_userphoto_replace_with_video =(ImageButton)finder.find(R.id.ib_userphoto);
		ib_user_video_replace_with_mutu_attr=(ImageButton)finder.find(R.id.ib_user_video);
		ib_user_mutual_att_replace_with_user_photo =(ImageButton)finder.find(R.id.ib_user_mutual_att);
		ib_userinfo =(ImageButton)finder.find(R.id.ib_userinfo);
		// The user-info button is hidden on this screen.
		ib_userinfo.setVisibility(View.GONE);
		iv_edit_aboutus =(ImageView)finder.find(R.id.iv_edit_aboutus);
		rl_aboutus =(RelativeLayout)finder.find(R.id.rl_aboutus);
		rl_about_us=(RelativeLayout)finder.find(R.id.rl_about_us);
		iv_edit_interest =(ImageView)finder.find(R.id.iv_edit_interest);
		rl_edit_interest =(RelativeLayout)finder.find(R.id.rl_edit_interest);
		rl_edit_contain_interest=(RelativeLayout)finder.find(R.id.rl_edit_contain_interest);
		iv_edit_discorysetting =(ImageView)finder.find(R.id.iv_edit_discorysetting);
		img_myfavorites=(ImageView)finder.find(R.id.img_myfavorites);
		img_profile_first=(ImageView)finder.find(R.id.img_profile_first);
		img_profile_second=(ImageView)finder.find(R.id.img_profile_second);
		img_profile_third=(ImageView)finder.find(R.id.img_profile_third);
		img_profile_fourth=(ImageView)finder.find(R.id.img_profile_fourth);
		txt_user_nmae=(TextView)finder.find(R.id.txt_user_nmae);
		txt_user_age=(TextView)finder.find(R.id.txt_user_age);
		txt_user_location=(TextView)finder.find(R.id.txt_user_location);
		txt_user_about=(TextView)finder.find(R.id.txt_user_about);
		txt_user_interest=(TextView)finder.find(R.id.txt_user_interest);
		txt_user_about_title=(TextView)finder.find(R.id.txt_user_about_title);
		img_photo_upload_third = (ImageView) finder.find(R.id.img_photo_upload_third);
		img_photo_upload_fourth = (ImageView) finder.find(R.id.img_photo_upload_fourth);
		img_photo_upload_first = (ImageView) finder.find(R.id.img_photo_upload_first);
		img_photo_upload_second = (ImageView) finder.find(R.id.img_photo_upload_second);
		img_photo_upload_myfavorites = (ImageView) finder.find(R.id.img_photo_upload_myfavorites);
		
		// BACKGROUNG UPDATE FOR ICON
		ViewUtils.setBackgroundDrawable(ib_userphoto_replace_with_video, getResources().getDrawable(R.drawable.icon_video));
		// The three header buttons are given icons that differ from their ids, matching the click
		// switch: ib_userphoto shows the video icon and opens MyVideoFragment, ib_user_video shows
		// the mutual-attractions icon and opens MutualAttraction, and ib_user_mutual_att shows the
		// camera icon and opens MyPhoto.
		ViewUtils.setBackgroundDrawable(ib_user_video_replace_with_mutu_attr, getResources().getDrawable(R.drawable.icon_mutual_attractions));
		ViewUtils.setBackgroundDrawable(ib_user_mutual_att_replace_with_user_photo, getResources().getDrawable(R.drawable.icon_camera));
		ib_user_video_replace_with_mutu_attr.setPadding(4, 4, 4, 4);
		
		//ADD CLICKLISTNER
		ll_root_.setOnClickListener(this);
		iv_edit_baseinfo.setOnClickListener(this);
		iv_edit_interest.setOnClickListener(this);
		iv_edit_aboutus.setOnClickListener(this);
		rl_edit_contain_interest.setOnClickListener(this);
		iv_edit_discorysetting.setOnClickListener(this);
		ib_userphoto_replace_with_video.setOnClickListener(this);
		ib_user_video_replace_with_mutu_attr.setOnClickListener(this);
		ib_user_mutual_att_replace_with_user_photo.setOnClickListener(this);
		fl_image_third.setOnClickListener(this);
		fl_image_fourth.setOnClickListener(this);
		fl_image_first.setOnClickListener(this);
		fl_image_second.setOnClickListener(this);
		fl_image_myfavorites.setOnClickListener(this);

		GenerliseClass.setBackground(ll_root_, getActivity());
		
		
		//ACTION BAR SETUP
		if(getActivity() instanceof Mainmenu){
			// The activity's action bar is shared between screens, so this screen re-points both
			// visible icons at the chat list and notifications and stores the matching constants
			// as their tags.
			Mainmenu ra=((Mainmenu)getActivity());
			ra.ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
			ra.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);
			ra.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
			ra.ib_userphoto_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);
			ra.ib_userinfo_action_bar.setVisibility(View.GONE);
			ra.img_logo_action_bar.setVisibility(View.VISIBLE);
			ra.ib_user_video_action_bar.setOnClickListener( new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fh = new ChatUsersList();
					replaceFragment(fh);
					AppUtil.hideKeyboard(getActivity());
				}
			});

			ra.ib_userphoto_action_bar.setOnClickListener( new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fh = new NotificationFragment();
					replaceFragment(fh);
				}
			});

			// An empty listener replaces whatever handler an earlier screen attached to the hidden
			// info button.
			ra.ib_userinfo_action_bar.setOnClickListener( new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		// Initial load: the blocking dialog is shown and isGetProfile is raised, so the shared
		// success listener parses the reply as a profile. That branch then chains getMyPhotos.
		showProgressDialog();
		isGetProfile=true;
		StringRequest getProfile_req = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
				+"user/getprofile",rp.reqGetProfile(userId, userId,"SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER"),createSuccessListner(),createErrorListener());
		// A Volley request tag lets the queue cancel requests by tag; the same tag name is reused
		// by the about save below.
		getProfile_req.setTag("getprofile");
		ApplicationController.getInstance().addToRequestQueue(getProfile_req);
		return view ;
	}

	/**
	 * A new error listener is built for every request, and all of them behave the same. It hides
	 * both progress dialogs (this fragment's pd and the one from AppCommonUtils) and clears every
	 * request flag, so a later response is not parsed as the failed one.
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
				AppCommonUtils.hideProgressDialog(context);
				isGetProfile=isAboutSave=isGetMyPhoto=isSetProfilePic=isCustomInterest=isSetBasiceInfo=isGetCountry=false;
			}
		};
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_editAbout_save:
			// About save: the trimmed text is sent. On success the handler copies it into
			// txt_user_about, closes the editor and reloads the profile.
			isAboutSave=true;
			showProgressDialog();
			StringRequest setAboutMe_req = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
					+"user/setaboutmedetails"
					,rp.reqSetAboutme(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER",et_infoAbout_edit.getText().toString().trim())
					,createSuccessListner(),createErrorListener());
			setAboutMe_req.setTag("getprofile");
			ApplicationController.getInstance().addToRequestQueue(setAboutMe_req);
			break;

		case R.id.btn_editAbout_cancel:
			// Cancel shows the static about block again and hides the editor. The typed text stays
			// in the editor until the panel is inflated again.
			ViewUtils.setGone(rl_aboutus, false);
			ViewUtils.setGone(vUserAboutEdit, true);
			break;

		case R.id.txt_location_country:
			// The country tap uses the AppCommonUtils progress dialog rather than pd; the success
			// and error listeners hide both.
			AppCommonUtils.showProgressDialog(context, AppConstant.LOADING_MSG);
			isGetCountry=true;
			StringRequest reqCountryListTemp = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
					+"content/getcountrylist",
					rp.reqGetCountryListTemp(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER")
					,createSuccessListner(),createErrorListener());
			reqCountryListTemp.setTag("getcountrylist");
			ApplicationController.getInstance().addToRequestQueue(reqCountryListTemp);

			break;

			//SAVE AND UPDATE THE BASIC INFO
		case R.id.btn_edit_save:
			// GPS coordinates are read at save time and sent as strings built by concatenation,
			// for example 48.85 becomes "48.85".
			gpsTracker=new GPSTracker(getActivity());
			curLatitude = gpsTracker.getLatitude();
			curLongitude = gpsTracker.getLongitude();
			// All three FormEditText fields must pass testValidity. Because && short-circuits,
			// evaluation stops at the first field that fails.
			if (et_birthdate.testValidity() && et_edit_location_city.testValidity() && et_edit_login_username.testValidity()) {
				str_edit_name =et_edit_login_username.getText().toString().trim();
				str_edit_dob=et_birthdate.getText().toString().trim();
				String location_city = et_edit_location_city.getText().toString().trim();

				// Only the part before the first comma is sent as the city, so "Paris, France"
				// becomes "Paris". For the text "," split returns an empty array, and the guard
				// then leaves the text as typed.
				String [] loc = location_city.split(",");
				if(loc.length>0){
					location_city = loc[0];
				}
				// The birth date is expected as day/month/year, the form that inflateAboutMeEdit
				// and the date picker write. For "12/04/1995" the parts are day "12", month "04"
				// and year "1995", and parseInt turns "04" into 4 before the values are passed
				// year-first to AgeCalculation.
				String[] date = str_edit_dob.split("/");
				String day = date[0];
				String month = date[1];
				String year = date[2];
				int userAge= AgeCalculation.calculateMyAge(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
				// Only an age of 13 or more is saved; a younger age shows a toast and nothing is
				// sent.
				if(userAge>=13){
					// The toggle state is read from the tag that inflateAboutMeEdit and its toggle
					// listener maintain: "on" is sent as "1" and anything else as "0".
					String mutu_tag = (String) img_show_mutu.getTag();
					String mutu_other_val;
					if (mutu_tag.equalsIgnoreCase("on")) {
						mutu_other_val="1";
					}
					else{
						mutu_other_val="0";
					}
					isSetBasiceInfo=true;
					showProgressDialog();
					StringRequest reqStringBasicInfo = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
							+"user/setbasicinfo",
							rp.reqSetBasiceInfo(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER", str_edit_name,isMaleFemal, str_edit_dob, 
												wanttoMeet_WithID,location_city,str_edit_CityId,str_edit_CountryId,curLatitude + "",curLongitude + "",mutu_other_val)
							,createSuccessListner(),createErrorListener());
					reqStringBasicInfo.setTag("setbasicinfo");
					ApplicationController.getInstance().addToRequestQueue(reqStringBasicInfo);
				}
				else{
					Toaster.showShort(getActivity(), "Age must be between 13 to 17");
				}
			}
			break;

		case R.id.btn_edit_cancel:
			ViewUtils.setGone(rl_contain_baseinfo, false);
			ViewUtils.setGone(vUserInfoEdit, true);
			break;

		// Interest save closes the editor first. If the field has text, that text is sent as one
		// custom interest, and the success branch then clears the field and reloads the profile.
		case R.id.ib_interest_save:
			ViewUtils.setGone(rl_edit_contain_interest, false);
			ViewUtils.setGone(vUserInterestEdit, true);
			int intLEnght=et_interest_interest.getText().toString().length();
			String strCustomText=et_interest_interest.getText().toString();

			if(intLEnght>0){
				isCustomInterest=true;
				listInterestAdd.clear();
				User_interests user_interests=new User_interests();
				user_interests.setVName(strCustomText);
				user_interests.setIInterestId("0");
				listInterestAdd.add(strCustomText);
				reqInterestCustom(listInterestAdd);
			}

			break;

		case R.id.btn_interest_cancel:
			ViewUtils.setGone(rl_edit_contain_interest, false);
			ViewUtils.setGone(vUserInterestEdit, true);
			break;

		// Each slot handler stores its index in flag_set_pro_pic and opens the picker only when
		// the photos have loaded and the list is non-empty. A null list and an empty list both
		// produce the same message dialog.
		case R.id.fl_image_myfavorites:
			if(list_photos !=null){
				if(list_photos.size()>0){
					flag_set_pro_pic = 0;
					opendialog();
				} else{
					// no photo available
					AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
				}
			} else{
				// photo not loaded
				AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
			}
			break;

		// Slot 1; its set-as-profile request sends slot number 2.
		case R.id.fl_image_first:
			if(list_photos !=null){
				if(list_photos.size()>0){
					flag_set_pro_pic = 1;
					opendialog();
				} else{
					// no photo available
					AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
				}
			} else{
				// photo not loaded
				AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
			}
			break;

		// Slot 2; its request sends slot number 3.
		case R.id.fl_image_second:
			if(list_photos !=null){
				if(list_photos.size()>0){
					flag_set_pro_pic = 2;
					opendialog();
				} else{
					// no photo available
					AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
				}
			} else{
				// photo not loaded
				AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
			}
			break;

		// Slot 3; its request sends slot number 4.
		case R.id.fl_image_third:
			if(list_photos !=null){
				if(list_photos.size()>0){
					flag_set_pro_pic = 3;
					opendialog();
				} else{
					// no photo available
					AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
				}
			} else{
				// photo not loaded
				AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
			}
			break;

		// Slot 4; its request sends slot number 5.
		case R.id.fl_image_fourth:
			if(list_photos !=null){
				if(list_photos.size()>0){
					flag_set_pro_pic = 4;
					opendialog();
				} else{
					// no photo available
					AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
				}
			} else{
				// photo not loaded
				AppUtil.openSimpleMessageDialog(context, "No Photo Available", AppConstant.MSG_POPUP_TITLE_CONST);
			}
			break;

		// Each edit icon plays its animation, then after ANIMATION_DELAY swaps the static block
		// for a freshly inflated editor. Any previous editor view is removed first, so only one
		// copy of the editor's ids exists under the root that finder searches.
		case R.id.iv_edit_baseinfo:
			AppUtil.startAnimationIcon(v, getActivity());
			Handler handler_basic = new Handler();
			handler_basic.postDelayed(new Runnable() {

				@Override
				public void run() {
					user_Edit=1;
					ViewUtils.setGone(rl_contain_baseinfo, true);
					if(vUserInfoEdit!=null){
						rl_about_user.removeView(vUserInfoEdit);
						rl_about_user.invalidate();
					}
					inflateAboutMeEdit(rl_about_user);

				}
			}, AppConstant.ANIMATION_DELAY); 
			break;

		case R.id.iv_edit_aboutus:
			AppUtil.startAnimationIcon(v, getActivity());
			Handler handler_about_us = new Handler();
			handler_about_us.postDelayed(new Runnable() {
				@Override
				public void run() {
					user_Edit=2;
					ViewUtils.setGone(rl_aboutus, true);
					if(vUserAboutEdit!=null){
						rl_about_us.removeView(vUserAboutEdit);
						rl_about_us.invalidate();
					}
					inflateAboutUs(rl_about_us);

				}
			}, AppConstant.ANIMATION_DELAY); 

			break;

		// The interest editor follows the same remove-then-inflate sequence but leaves user_Edit
		// unchanged.
		case R.id.iv_edit_interest:
			AppUtil.startAnimationIcon(v, context);
			Handler handler_interest = new Handler();
			handler_interest.postDelayed(new Runnable() {
				@Override
				public void run() {
					ViewUtils.setGone(rl_edit_contain_interest, true);
					if(vUserInterestEdit!=null){
						rl_edit_interest.removeView(vUserInterestEdit);
						rl_edit_interest.invalidate();
					}
					inflateInterest(rl_edit_interest);

				}
			}, AppConstant.ANIMATION_DELAY); 	    	
			break;

		// ib_user_video carries the mutual-attractions icon, so tapping it opens MutualAttraction.
		case R.id.ib_user_video:
			AppUtil.startAnimationIcon(v, getActivity());
			Fragment mu_attr =new MutualAttraction();
			replaceFragment(mu_attr);
			break;

		case R.id.ib_userphoto:
			AppUtil.startAnimationIcon(v, getActivity());
			MyVideoFragment myVideoFragment = new MyVideoFragment();
			replaceFragment(myVideoFragment);
			break;

		case R.id.ib_user_mutual_att:
			AppUtil.startAnimationIcon(v, getActivity());
			MyPhoto newFragment = new MyPhoto();
			replaceFragment(newFragment);
			break;

		case R.id.iv_edit_discorysetting:
			AppUtil.startAnimationIcon(v, getActivity());
			DiscoverySettingFragment discoverySettingFragment = new DiscoverySettingFragment();
			replaceFragment(discoverySettingFragment);
			break;
		}
	}

	//INTEREST VIEW ALEST EDIT TEXT
		private void inflateInterest(RelativeLayout parent) {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		vUserInterestEdit = inflater.inflate(R.layout.interest_inflate_tag, parent, false);
		parent.addView(vUserInterestEdit);

		ll_root_.invalidate();

		flow_layout=(FlowLayout)finder.find(R.id.flow_layout);
		btn_interest_save=(ImageView)finder.find(R.id.ib_interest_save);
		btn_interest_cancel =(ImageView)finder.find(R.id.btn_interest_cancel);
		TextView txt_interest_choosefromlist=(TextView)finder.find(R.id.txt_interest_choosefromlist);
		et_interest_interest=(FormEditText)finder.find(R.id.et_interest_interest);
		et_interest_interest.setEnabled(true);
		btn_interest_save.setOnClickListener(this);
		btn_interest_cancel.setOnClickListener(this);

		for(User_interests intName : listUser_interestses)
		{
			addInterestFlowLayout(intName);
		}
		// The category dialog receives userId and this fragment as mListener, so the chosen
		// category arrives in setOnSubmitListener(String).
		txt_interest_choosefromlist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getFragmentManager();
				Bundle args= new Bundle();
				args.putString("userId", userId);
				InterestCategoryDialoge interestDialog = new InterestCategoryDialoge();
				interestDialog.setArguments(args);
				interestDialog.mListener = EditProfileFragment.this;
				interestDialog.show(getFragmentManager(), "CAT");
			}
		});
		
		//EDITOR ACTION DONE FOR ADD CUSTOME INTEREST
		EditTextUtils.onDone(et_interest_interest, new BooleanRunnable() {
			public boolean run() {
				cusomInterst = et_interest_interest.getText().toString();
				if (cusomInterst.length() > 0) {
					listInterestAdd.clear();
					User_interests user_interests=new User_interests();
					listInterestAdd.add(cusomInterst);
					user_interests.setVName(cusomInterst);
					user_interests.setIInterestId("0");
					addInterestFlowLayout(user_interests);
					reqInterestCustom(listInterestAdd);
				}
				return false;
			}
		});
	}
    //INTEREST VIEW DYNAMICALLY UPDATE
		public void addInterestFlowLayout(final User_interests user_interests){
			final LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View vUserInterestTag = inflater.inflate(R.layout.interest_inflate, null);
			ViewUtils.setMargins(vUserInterestTag, ScreenUtils.convertDIPToPixels(context, 3),ScreenUtils.convertDIPToPixels(context, 5),
					ScreenUtils.convertDIPToPixels(context, 3), ScreenUtils.convertDIPToPixels(context, 3));
			flow_layout.addView(vUserInterestTag);

			vUserInterestTag.setTag(user_interests);
			final View txt_interest=vUserInterestTag.findViewById(R.id.txt_interest);
			final View btn_edit_interest =vUserInterestTag.findViewById(R.id.btn_edit_interest);

			((TextView)txt_interest).setText(user_interests.getVName());
			((Button)btn_edit_interest).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Delete routing: id "0" marks a custom interest, which is deleted by name
					// through deletecustominterest; any other id goes to deleteinterestbyid. Both
					// raise isCustomInterest so the response reloads the profile.
					User_interests user_intTag = null;
					try{
					user_intTag = (User_interests) vUserInterestTag.getTag();
					}catch(Exception e){
						user_intTag=null;
						isCustomInterest=true;
					}
					if(user_intTag!=null && user_intTag.getIInterestId().equalsIgnoreCase("0")){
						isCustomInterest=true;
						String nameInterest = user_intTag.getVName();
						StringRequest reqDeletecustom = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
								+"user/deletecustominterest",
								rp.reqDeletInteresCustom(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER",nameInterest)
								,createSuccessListner(),createErrorListener());
						reqDeletecustom.setTag("deleteinterestbyid");
						ApplicationController.getInstance().addToRequestQueue(reqDeletecustom);
					}else{
						isCustomInterest=true;	
						String iDInterest = user_intTag.getIInterestId();
						StringRequest reqDelePredefine = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
								+"user/deleteinterestbyid",
								rp.reqDeletInteresPredefine(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER",iDInterest)
								,createSuccessListner(),createErrorListener());
						reqDelePredefine.setTag("deleteinterestbyid");
						ApplicationController.getInstance().addToRequestQueue(reqDelePredefine);
					}
							
							((TextView)txt_interest).getText().toString();
							LogUtils.debug(TAG, "gettextview : "+((TextView)txt_interest).getText().toString());
							// The chip is removed immediately, without waiting for the server's
							// answer.
							flow_layout.removeView(vUserInterestTag);
							flow_layout.invalidate();
					}
				});
			}
		// ABOUT ME VIEW ADDITION
			private void inflateAboutMeEdit(View parent) {

			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			vUserInfoEdit = inflater.inflate(R.layout.et_user_info, (ViewGroup) parent, false);
			((ViewGroup) parent).addView(vUserInfoEdit);

			ll_root_.invalidate();
			btn_edit_save=(ImageView)finder.find(R.id.btn_edit_save);
			btn_edit_cancel =(ImageView)finder.find(R.id.btn_edit_cancel);
			btn_profile_male=(ImageView)finder.find(R.id.btn_profile_male);
			btn_profile_female=(ImageView)finder.find(R.id.btn_profile_female);
			img_show_mutu=(ImageView)finder.find(R.id.img_show_mutu);
			sp_cate_list=(Spinner)finder.find(R.id.sp_cate_list);
			et_edit_login_username=(FormEditText)finder.find(R.id.et_scringo_login_username);
			et_birthdate =(FormEditText)finder.find(R.id.et_birthdate);
			et_edit_location_city=(FormEditText)finder.find(R.id.et_location_city);
			txt_edit_location_country=(TextView)finder.find(R.id.txt_location_country);
			txt_edit_location_country.setOnClickListener(EditProfileFragment.this);

			et_edit_login_username.setText(firstName);

			// The stored location is split on commas: "Paris,France" puts "Paris" in the city
			// field and "France" in the country view. With no comma, city[1] throws after city1 is
			// already set, so the country is left blank. The else branch runs only when split
			// yields an empty array, for example when cityname is ",".
			String[] city = cityname.split(",");
			String delim = "";
			StringBuilder sb = new StringBuilder();
			if(city.length>0){
				for(int i=0; i<city.length; i++)
				{
					if(i!=city.length-1){
						if(city[i]!=null && !city[i].equalsIgnoreCase("")){
							sb.append(delim).append(city[i]);
						}
					}
				}
			}
			String city1 = "";
			String country1 = "";
			try{
				city1 = city[0];
				country1 = city[1];
			}catch(Exception e){
			}
			if(city.length>0){

				txt_edit_location_country.setText(country1);	
				et_edit_location_city.setText(city1);
			}
			else{
				et_edit_location_city.setText(cityname);
				txt_edit_location_country.setText(cityname);
			}


			// dob was already reordered to day-month-year by the profile handler. Here the dashes
			// become slashes, so "12-04-1995" becomes "12/04/1995", the form btn_edit_save splits
			// on.
			String strDob_replace = dob.replace("-", "/");
			et_birthdate.setText(strDob_replace);
			// The comparison ignores case, and any gender value other than "male" is treated as
			// Female.
			if(strGender.equalsIgnoreCase("Male")){
				isMaleFemal="Male";
				btn_profile_male.setBackgroundResource(R.drawable.male_active);
			}
			else{
				isMaleFemal="Female";
				btn_profile_female.setBackgroundResource(R.drawable.female_active);
			}
			// A null mutual_other shows the toggle on, "0" shows it off, and any other value shows
			// it on. The tag holds the state that the save and the toggle read, and the 180-degree
			// rotation flips the same drawable for the off state.
			if(mutual_other!=null){
				if(mutual_other.equalsIgnoreCase("0")){
					img_show_mutu.setBackgroundResource(R.drawable.toggle_off);
					img_show_mutu.setTag("off");
					img_show_mutu.setRotation(180);
				}
				else{
					img_show_mutu.setBackgroundResource(R.drawable.toggle_on);
					img_show_mutu.setTag("on");
					img_show_mutu.setRotation(0);
				}
			}
			else{
				img_show_mutu.setBackgroundResource(R.drawable.toggle_on);
				img_show_mutu.setTag("on");
				img_show_mutu.setRotation(0);
			}

			//ADD ON CLICK LISTENER FOR ABOVE
			btn_edit_save.setOnClickListener(this);
			btn_edit_cancel.setOnClickListener(this);
			txt_edit_location_country.setOnClickListener(this);
			

			//LISTENER FOR SPINNER CATEGORY WANT TO MEET
			
			WantoMeetModel wantoMeetModel1 = new WantoMeetModel("Meet all","0");
			// Each entry pairs a label with the id sent to the server. The profile id preselects
			// the spinner: "0", "88", "86" and "85" map to positions 0 to 3, and any other id
			// leaves the spinner's default selection.
			WantoMeetModel wantoMeetModel2 = new WantoMeetModel("Chat to","88");
			WantoMeetModel wantoMeetModel3 = new WantoMeetModel("Date","86");
			WantoMeetModel wantoMeetModel4 = new WantoMeetModel("Make new friends with","85");

			if(lisWantMeet!=null && lisWantMeet.size()>0){
				lisWantMeet.clear();
			}
			lisWantMeet.add(wantoMeetModel1);
			lisWantMeet.add(wantoMeetModel2);
			lisWantMeet.add(wantoMeetModel3);
			lisWantMeet.add(wantoMeetModel4);

			Edit_Profile_WantoIDAdapter myAdapter = new Edit_Profile_WantoIDAdapter(getActivity(),R.layout.inflatore_gift_category,R.id.tv_category_name,lisWantMeet);
			sp_cate_list.setAdapter(myAdapter);
			if(wanttoMeet_ID_temp_initial.equalsIgnoreCase("0")){
				sp_cate_list.setSelection(0);
			}
			else if(wanttoMeet_ID_temp_initial.equalsIgnoreCase("88")){
				sp_cate_list.setSelection(1);
			}
			else if(wanttoMeet_ID_temp_initial.equalsIgnoreCase("86")){
				sp_cate_list.setSelection(2);
			}
			else if(wanttoMeet_ID_temp_initial.equalsIgnoreCase("85")){
				sp_cate_list.setSelection(3);
			}
			sp_cate_list.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Stores the selected entry's value, so position 2 stores "86". This is the
					// only place wanttoMeet_WithID is assigned.
					wanttoMeet_WithID = lisWantMeet.get(position).getValue();

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
			
			//EDITTEXT DONE ACTION LISTENER ADDED FOR SEARCH CITY/COUNTRY
			EditTextUtils.onDone(et_edit_location_city, new BooleanRunnable() {
				// On the done action, non-empty city text sets isLocationSearch and queues
				// getcitycountry with the typed text; empty text sends nothing.
				public boolean run() {
					String strLocationSearch = et_edit_location_city.getText().toString();
					if (strLocationSearch.length() > 0) {
						isLocationSearch =true;
						StringRequest reqCountryList = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
								+"content/getcitycountry",
								rp.reqGetCountryList(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER",strLocationSearch)
								,createSuccessListner(),createErrorListener());
						reqCountryList.setTag("getcitycountry");
						ApplicationController.getInstance().addToRequestQueue(reqCountryList);
					}
					return false;
				}
			});

			// The two gender buttons swap their active and inactive drawables so that only the
			// chosen one shows as active.
			btn_profile_male.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					isMaleFemal ="Male";
					btn_profile_male.setBackgroundResource(R.drawable.male_active);
					btn_profile_female.setBackgroundResource(R.drawable.female_inactive);
				}
			});
			btn_profile_female.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					isMaleFemal ="Female";
					btn_profile_female.setBackgroundResource(R.drawable.female_active);
					btn_profile_male.setBackgroundResource(R.drawable.male_inactive);

				}
			});

			// Flips the toggle's tag, drawable and rotation together, keeping the tag in step with
			// what btn_edit_save reads.
			img_show_mutu.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if(((String)img_show_mutu.getTag()).equalsIgnoreCase("on")){
						img_show_mutu.setBackgroundResource(R.drawable.toggle_off);
						img_show_mutu.setTag("off");
						img_show_mutu.setRotation(180);

					}
					else{
						img_show_mutu.setBackgroundResource(R.drawable.toggle_on);
						img_show_mutu.setTag("on");
						img_show_mutu.setRotation(0);

					}
				}
			});

			//DATE PICKER DIALOGE OPEN
			et_birthdate.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The picker opens at the profile's dob in slash form, not at the field's
					// current text. The target fragment is set so that the picked date comes back
					// to onDateSetDone.
					DateDialogFragment dialog = DateDialogFragment.newInstance(dob.replace("-", "/"), AppConstant.DATE_FORMATE);
					dialog.setTargetFragment(EditProfileFragment.this, 0);
					dialog.show(getFragmentManager(), "dialog");
				}
			});
		}
		//ABOUT US INFLATE COMMAN
			private void inflateAboutUs(View parent) {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			vUserAboutEdit = inflater.inflate(R.layout.et_about_inflate, (ViewGroup) parent, false);
			((ViewGroup) parent).addView(vUserAboutEdit);

			ll_root_.invalidate();
			btn_editAbout_save=(ImageView)finder.find(R.id.btn_editAbout_save);
			btn_editAbout_cancel =(ImageView)finder.find(R.id.btn_editAbout_cancel);
			et_infoAbout_edit=(FormEditText)finder.find(R.id.et_infoAbout_edit);
			et_infoAbout_edit.setEnabled(true);
			btn_editAbout_save.setOnClickListener(this);
			btn_editAbout_cancel.setOnClickListener(this);
			et_infoAbout_edit.setText(about);

		}
		/**
		 * Every caller starts the icon animation first, and the swap through FragmentTransecation
		 * is delayed by ANIMATION_DELAY so that animation can play.
		 */
		public void replaceFragment(final Fragment fragment) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					FragmentTransecation.fragmenTransction(fragment, EditProfileFragment.this,TAG);

				}
			}, AppConstant.ANIMATION_DELAY); 
		}
		/**
		 * Builds the photo picker popup. It shows a large image and the like, view and date
		 * figures for photo 0, plus a row of 60dp round thumbnails with one per photo. Tapping a
		 * thumbnail makes that photo the candidate, and the set button sends the candidate's id
		 * with slot number flag_set_pro_pic+1. It reads list_photos.get(0), so the callers open it
		 * only when the list is non-empty.
		 */
		public void opendialog() {
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View v1 = inflater.inflate(R.layout.image_popup, null);
			hsv_photo_popup = (HorizontalScrollViewCustom) v1
					.findViewById(R.id.hsv_photo_popup);
			ImageView img_like = (ImageView) v1.findViewById(R.id.img_like);
			final ImageView img_user = (ImageView) v1.findViewById(R.id.img_user);
			final TextView tv_watch = (TextView) v1.findViewById(R.id.tv_watch);
			final TextView tv_like_center = (TextView) v1.findViewById(R.id.tv_like_center);
			final TextView tv_publish_date = (TextView) v1.findViewById(R.id.tv_publish_date);
			TextView tv_popup_title = (TextView) v1.findViewById(R.id.tv_popup_title);

			getImageFromInternet(list_photos.get(0).getThumbnailurl(), img_user);
			
			tv_like_center.setText(list_photos.get(0).getTotlike());
			tv_watch.setText(list_photos.get(0).getIview());
			tv_publish_date.setText(AppConstant.PUBLISH_ON + " "+AppUtil.strindToDate(list_photos.get(0).getDtAddedDate()));
			tv_popup_title.setText(firstName + " Photos");

			LinearLayout ll_horizontal_image_list = (LinearLayout) v1.findViewById(R.id.ll_horizontal_image_list);

			for(int i=0; i<list_photos.size();i++){

				if(i==0){
					// The candidate defaults to the first photo, so the set button works without a
					// thumbnail tap.
					img_to_set_profile = list_photos.get(i);
				}

				final RoundedImageView img_bottom = new RoundedImageView(context);
				img_bottom.setTag(list_photos.get(i));
				img_bottom.setScaleType(ScaleType.FIT_XY);
				LayoutParams layoutParams = new LayoutParams(AppUtil.convertDpToPixel(60, context), AppUtil.convertDpToPixel(60, context));
				layoutParams.gravity = Gravity.CENTER_VERTICAL;
				// Every thumbnail except the first gets a 10dp left margin. With the 60dp width,
				// each thumbnail occupies 70dp, which matches the scroll step.
				if(i!=0){
					layoutParams.setMargins(AppUtil.convertDpToPixel(10, context), 0, 0, 0);
				}
				img_bottom.setLayoutParams(layoutParams);
				ll_horizontal_image_list.addView(img_bottom);
				img_bottom.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// A thumbnail tap re-enables the arrow updates in onScrollChanged.
						disable_both_next_previous = false;
						img_to_set_profile = (JMyPhotos.Img_arr_cls) img_bottom.getTag();
						// The thumbnail's already-loaded drawable is reused for the large image,
						// so nothing is downloaded again. If the thumbnail has not loaded yet,
						// getDrawable returns null and the large image stays unchanged, but the
						// figures below it still update.
						Bitmap big_image  = drawableToBitmap(img_bottom.getDrawable());
						if(big_image!=null){
							img_user.setImageBitmap(big_image);
							b_pro_pic_to_set = big_image;
						}

						tv_like_center.setText(img_to_set_profile.getTotlike());
						tv_watch.setText(img_to_set_profile.getIview());
						tv_publish_date.setText(AppConstant.PUBLISH_ON + " "+AppUtil.strindToDate(img_to_set_profile.getDtAddedDate()));
					}
				});

				getRoundedImageFromInternet(i, img_bottom);
			}

			final Button btn_set_profile_pic = (Button) v1.findViewById(R.id.btn_set_profile_pic);
			img_next = (ImageView) v1.findViewById(R.id.img_next);
			img_previous = (ImageView) v1.findViewById(R.id.img_previous);

			btn_set_profile_pic.setVisibility(View.VISIBLE);
			img_like.setVisibility(View.GONE);

			hsv_photo_popup.setScrollViewListener(EditProfileFragment.this);

			try{
				// Slot 0 keeps the button text from the layout; slot 2, for example, reads the
				// set_as_profile string followed by "3". Any failure from getString is caught and
				// leaves the layout text.
				if(flag_set_pro_pic!=0){
					btn_set_profile_pic.setText(getString(R.string.set_as_profile) + " " + String.valueOf(flag_set_pro_pic+1));
				}
			}catch(Exception e){
			}

			btn_set_profile_pic.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The bitmap is taken from what the large image shows and kept in
					// b_pro_pic_to_set, which the success handler paints into the slot.
					Bitmap pro_image  = drawableToBitmap(img_user.getDrawable());
					b_pro_pic_to_set = pro_image;
					img_name = String.valueOf(System.currentTimeMillis()) + ".jpg";

					// The request is sent only when a bitmap exists and the candidate has a
					// non-empty album photo id. The popup closes either way.
					if(pro_image!=null && img_to_set_profile !=null && img_to_set_profile.getiAlbumPhotoId()!=null && !img_to_set_profile.getiAlbumPhotoId().equalsIgnoreCase("")){
						String img_id = img_to_set_profile.getiAlbumPhotoId();
						// ADD REQUEST FOR SERVER PROFILE PIC TO IT
						showProgressDialog();
						isSetProfilePic = true;
						StringRequest setProfilePic_req = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
								+"user/setasprofileimg",
								rp.reqSetProfilePic(userId, img_id, String.valueOf(flag_set_pro_pic+1), "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER")
								,createSuccessListner(),createErrorListener());
						setProfilePic_req.setTag("setasprofileimg");
						ApplicationController.getInstance().addToRequestQueue(setProfilePic_req);
					}
					dialog.dismiss();
				}
			});
			
			//LINEARLAYOUT SCOOLLED LEFT RIGHT
			img_next.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					scrollLeft();
				}
			});
			
			img_previous.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					scrollRight();
				}
			});

			img_like.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// Initial arrow state at scroll position 0: next is enabled and previous is disabled.
			// The layout listener below revises this once the sizes are known.
			img_next.setTag("on");
			img_previous.setTag("off");
			img_previous.setBackgroundResource(R.drawable.icon_back_hover);

			final ViewTreeObserver observer= hsv_photo_popup.getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					// Compares the viewport with the width of the thumbnail row. For a 300px view
					// and a 500px row the result is -200, so next stays on. For a 250px row the
					// result is 50, so both arrows turn off and disable_both_next_previous stops
					// onScrollChanged from re-enabling them.
					int viewWidth=hsv_photo_popup.getMeasuredWidth();
					int contentWidth=hsv_photo_popup.getChildAt(0).getWidth();

					if(viewWidth - contentWidth < 0){
						img_next.setTag("on");
						img_previous.setTag("off");
						img_previous.setBackgroundResource(R.drawable.icon_back_hover);
					}
					else{
						img_next.setTag("off");
						img_previous.setTag("off");
						img_previous.setBackgroundResource(R.drawable.icon_back_hover);
						img_next.setBackgroundResource(R.drawable.icon_next_hover);
						disable_both_next_previous  = true;
					}
				}
			});

			dialog.setContentView(v1);
			// The window background is made transparent so that only the popup layout itself is
			// visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
		}
		/**
		 * Attached to img_next: raises scrollX by 70dp, one thumbnail plus its gap, but only while
		 * next is tagged "on". The scroll is posted to the view so it runs on the UI thread after
		 * pending layout.
		 */
		public void scrollLeft(){
			hsv_photo_popup.post(new Runnable() {
				public void run() {
					if (((String)img_next.getTag()).equalsIgnoreCase("on")) {
						hsv_photo_popup.scrollTo(hsv_photo_popup.getScrollX()
								+ AppUtil.convertDpToPixel(70, context), hsv_photo_popup.getScrollY());
					}
				}
			});
		}
		/**
		 * Attached to img_previous: the mirror of scrollLeft, lowering scrollX by 70dp while
		 * previous is tagged "on".
		 */
		public void scrollRight(){
			hsv_photo_popup.post(new Runnable() {
				public void run() {
					if (((String)img_previous.getTag()).equalsIgnoreCase("on")) {
						hsv_photo_popup.scrollTo(hsv_photo_popup.getScrollX()
								- AppUtil.convertDpToPixel(70, context), hsv_photo_popup.getScrollY());
					}
				}
			});
		}
		/**
		 * diff_Right is the last child's right edge minus the visible right edge. For a child
		 * right edge of 500, a view width of 300 and scrollX 200 it is 0, so next turns off. At
		 * scrollX 0, previous turns off.
		 */
		@Override
		public void onScrollChanged( final HorizontalScrollViewCustom scrollView, int x, int y, int oldx, int oldy) {
			View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
			final int diff_Right=(view.getRight() - (scrollView.getWidth() + scrollView.getScrollX()));
			if(disable_both_next_previous ==false){
				if(diff_Right==0){
					img_next.setBackgroundResource(R.drawable.icon_next_hover);
					img_next.setTag("off");
				}
				else{
					img_next.setBackgroundResource(R.drawable.icon_next);
					img_next.setTag("on");
				}
				if(scrollView.getScrollX()==0){
					img_previous.setBackgroundResource(R.drawable.icon_back_hover);
					img_previous.setTag("off");
				}
				else{
					img_previous.setBackgroundResource(R.drawable.icon_back);
					img_previous.setTag("on");
				}
			}
		}
		/**
		 * Set to true by the layout listener when every thumbnail fits in view, and cleared by a
		 * thumbnail tap.
		 */
		private boolean disable_both_next_previous= false;

		@Override
		public void onPause() {
			super.onPause();

		}
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
		/**
		 * The RequestResponse callback only logs here; the responses this class handles arrive
		 * through the Volley listeners.
		 */
		@Override
		public void getResponse(String response, Context context) {
			LogUtils.debug(TAG, response);
			gson =new Gson();
		}
		/**
		 * A new listener is built for each request, but all of them share the fragment's flags.
		 * Each listener first hides both dialogs and returns if the fragment is detached. The
		 * profile, about and photo branches form an else-if chain, so only one of them runs; the
		 * later branches are separate ifs checked in turn.
		 */
		private Response.Listener<String> createSuccessListner()
		{
			return new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					dismissProgressDialog();
					gson=new Gson();
					AppCommonUtils.hideProgressDialog(context);
					if(getActivity()==null){
						return;
					}
					if(isGetProfile){
						isGetProfile=false;
						JProfile_get jProfile_get=gson.fromJson(response, JProfile_get.class);
						firstName=jProfile_get.getUser().getVFirstName();
						age=jProfile_get.getUser().getAge();
						cityname=jProfile_get.getUser().getVCity();
						city_id=jProfile_get.getUser().getICityId();
						about=jProfile_get.getUser().getTAbout();
						interest=jProfile_get.getUser().getVInterestName();
						dob=jProfile_get.getUser().getDtDOB();
						location_city=jProfile_get.getUser().getVCity();
						location_country=jProfile_get.getUser().getVCountry();
						mutual_other=jProfile_get.getUser().getMutual_other();
						str_edit_CountryId=jProfile_get.getUser().getICountryId();
						wanttoMeet_WithType=jProfile_get.getUser().getIWant_WithType();
						wanttoMeet_ID_temp_initial=jProfile_get.getUser().getIWant_TodayId();
						countyname = jProfile_get.getUser().getVCountry();
						User_interests[] user_interests=jProfile_get.getUser_interests();
						// Arrays.asList wraps the array in a fixed-size list, which
						// inflateInterest only reads.
						listUser_interestses=Arrays.asList(user_interests);
						strGender =jProfile_get.getUser().getEGender();
						AppConstant.USER_GENDER = strGender;
						jProfile_get.getUser().getProfileimageurl();
						txt_user_nmae.setText(firstName+",");
						// Ages above 19 are displayed as "19+": 25 shows "19+" and 19 shows "19".
						// A null or empty age leaves the text unchanged.
						if(age!=null && !age.equalsIgnoreCase("")){
							int ag = Integer.parseInt(age);
							if(ag > 19){
								txt_user_age.setText("19" + "+");
							}
							else{
								txt_user_age.setText(String.valueOf(ag));
							}
						}
						txt_user_location.setText(cityname);
						txt_user_about.setText(about);

						try{
						// The server's year-month-day date is reordered: "1995-04-12" becomes
						// "12-04-1995". A value with fewer than three parts throws before the
						// assignment, so it stays as received.
						if(dob!=null && !dob.equalsIgnoreCase("")){
							String[] dob_arr = dob.split("-");
							String year = dob_arr[0];
							String month = dob_arr[1];
							String day = dob_arr[2];
							dob= day+"-"+month+"-"+year;
						}
						}catch(Exception e){
						}
						// The interest summary joins names with " , ", so ["Music","Art"] becomes
						// "Music , Art". No interests gives an empty string.
						String interest_temp = "";
						if(listUser_interestses ==null || listUser_interestses.size()<=0){
						}
						else{
							if(listUser_interestses.size() == 1){
								interest_temp = listUser_interestses.get(0).getVName();
							}
							else{
								for(int i=0; i<listUser_interestses.size();i++){
									if(i==0){
										interest_temp = listUser_interestses.get(i).getVName();
									}
									else{
										interest_temp = interest_temp+" , "+listUser_interestses.get(i).getVName();
									}
								}
							}
						}
						txt_user_interest.setText(interest_temp);
						txt_user_about_title.setText(getResources().getString(R.string.about_user) + " "+firstName);
						// Photos are requested only from here, so every profile reload, including
						// those after saves, also refreshes the slots.
						getMyPhotos();
					}
					//ABOUT ME SAVE
					else if(isAboutSave){
						isAboutSave=false;
						GeneralPojo generalPojo= gson.fromJson(response, GeneralPojo.class);

						String status = generalPojo.getReturn().getStatus();
						// On success, the toast shows the status text itself.
						if(status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)){
							Toaster.showShort(getActivity(), status);
							et_infoAbout_edit.setText(et_infoAbout_edit.getText().toString());
							txt_user_about.setText(et_infoAbout_edit.getText().toString());
							ViewUtils.setGone(rl_aboutus, false);
							ViewUtils.setGone(vUserAboutEdit, true);
							call_getProfile();
						}
					}

					else if(isGetMyPhoto){
						isGetMyPhoto = false;
						JMyPhotos jmyphotos = gson.fromJson(response, JMyPhotos.class);
						JMyPhotos.Return return_myphoto = jmyphotos.getReturn();

						// Photo i fills slot i for i from 0 to 4 and hides that slot's upload
						// placeholder. Photos beyond the fifth appear only in the popup, and an
						// empty list leaves the slots as they were.
						list_photos = (ArrayList<Img_arr_cls>) return_myphoto.getImg_arr();
						if (list_photos == null || list_photos.size() <= 0) {
						} else {
							for(int i=0; i<list_photos.size(); i++){
								if(i==0){
									getImageFromInternet(list_photos.get(0).getThumbnailurl(), img_myfavorites);
									img_photo_upload_myfavorites.setVisibility(View.GONE);
								}
								if(i==1){
									getImageFromInternet(list_photos.get(1).getThumbnailurl(), img_profile_first);
									img_photo_upload_first.setVisibility(View.GONE);
								}
								if(i==2){
									getImageFromInternet(list_photos.get(2).getThumbnailurl(), img_profile_second);
									img_photo_upload_second.setVisibility(View.GONE);
								}
								if(i==3){
									getImageFromInternet(list_photos.get(3).getThumbnailurl(), img_profile_third);
									img_photo_upload_third.setVisibility(View.GONE);
								}
								if(i==4){
									getImageFromInternet(list_photos.get(4).getThumbnailurl(), img_profile_fourth);
									img_photo_upload_fourth.setVisibility(View.GONE);
								}
							}
						}
					}
					//SET PROFILE PIC RESPONSE
					if(isSetProfilePic){
						isSetProfilePic = false;
						JUploadPhoto juploadphotos = gson.fromJson(response, JUploadPhoto.class);
						Return_UploadPhoto return_uploadphoto = juploadphotos.getReturn();
						String status = return_uploadphoto.getStatus();
						String msg = return_uploadphoto.getMsg();
						if(status.equalsIgnoreCase("success")){
							// The chosen bitmap is applied to slot flag_set_pro_pic. Slot 0 also
							// updates the static sliding-menu image, and the flag then returns to
							// -1.
							if(flag_set_pro_pic==0){
								img_myfavorites.setImageBitmap(b_pro_pic_to_set);
								SlidingMenuFragment.img_sliding_profile.setImageBitmap(b_pro_pic_to_set);
								flag_set_pro_pic = -1;
							}
							else if(flag_set_pro_pic==1){
								img_profile_first.setImageBitmap(b_pro_pic_to_set);
								flag_set_pro_pic = -1;
							}
							else if(flag_set_pro_pic==2){
								img_profile_second.setImageBitmap(b_pro_pic_to_set);
								flag_set_pro_pic = -1;
							}
							else if(flag_set_pro_pic==3){
								img_profile_third.setImageBitmap(b_pro_pic_to_set);
								flag_set_pro_pic = -1;
							}
							else if(flag_set_pro_pic==4){
								img_profile_fourth.setImageBitmap(b_pro_pic_to_set);
								flag_set_pro_pic = -1;
							}
							Toaster.showShort(getActivity(), context.getString(R.string.profile_changed_message));
						}
						else{
							Toaster.showShort(getActivity(),msg);
						}
					}
					//CUSTOM INTEREST ADD MESSAGE
					if(isCustomInterest){
						isCustomInterest = false;
						JSendGift jMessageAdd = gson.fromJson(response, JSendGift.class);
						try{
							String status = jMessageAdd.getReturn().getStatus();
							if(status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)){
								et_interest_interest.setText("");
								call_getProfile();
							}
						}catch(Exception e){
						}
					}
					// The message toast is shown and the editor closed whatever the status. Only a
					// success updates the global gender and reloads the profile.
					if(isSetBasiceInfo){
						isSetBasiceInfo=false;
						JEditProfile jEditProfile= gson.fromJson(response, JEditProfile.class);
						Toaster.showShort(getActivity(),jEditProfile.getReturn().getMsg());
						ViewUtils.setGone(rl_contain_baseinfo, false);
						ViewUtils.setGone(vUserInfoEdit, true);

						if(jEditProfile.getReturn().getStatus().equalsIgnoreCase(AppConstant.SUCCESS_CONST)){
							AppConstant.USER_GENDER = isMaleFemal;
							call_getProfile();	
						}

					}
					// The country list is stored in the static list_country.
					// CountryListDialogeTemp is then opened with the current country id and name,
					// and its choice arrives in setOnCountryListSubmitListener.
					if(isGetCountry){
						isGetCountry =false;
						JCountry jcountry = gson.fromJson(response, JCountry.class);
						list_country = new ArrayList<JCountry.countries>();
						list_country.clear();
						list_country = (ArrayList<countries>) jcountry.getCountries();

						getFragmentManager();
						Bundle args= new Bundle();
						args.putString("userId", userId);
						args.putString("country_id", str_edit_CountryId);
						args.putString("country_name", location_country);
						CountryListDialogeTemp countryListDialog = new CountryListDialogeTemp();
						countryListDialog.setArguments(args);
						countryListDialog.mListener = EditProfileFragment.this;
						countryListDialog.show(getFragmentManager(), "country_list");
					}
				}
			};
		}
		/**
		 * Volley's ImageLoader can call onResponse first with a null bitmap while the request is
		 * in flight and again once the image arrives. The null check keeps the current image until
		 * the real bitmap comes; errors are only logged.
		 */
		public void getImageFromInternet(String url, final ImageView iv) {
			imageLoader.get(url, new ImageListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Log.e("My photo grid", "Image Load Error: " + error.getMessage());
				}
				@Override
				public void onResponse(ImageContainer response, boolean arg1) {
					if (response.getBitmap() != null) {
						iv.setImageBitmap(response.getBitmap());
					}
				}
			});
		}
		/**
		 * No progress dialog is shown for this request. The success listener has already dismissed
		 * the profile dialog before this method is called.
		 */
		public void getMyPhotos(){
			isGetMyPhoto=true;
			StringRequest  getMyPhoto= new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
					+"user/myphotos",
					rp.reqGetMyPhoto(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER")
					,createSuccessListner(),createErrorListener());
			getMyPhoto.setTag("myphotos");
			ApplicationController.getInstance().addToRequestQueue(getMyPhoto);
		}
		/**
		 * A null drawable returns null, and a BitmapDrawable returns its own bitmap. Any other
		 * drawable is drawn at its intrinsic size into a new ARGB_8888 bitmap.
		 */
		public static Bitmap drawableToBitmap(Drawable drawable) {
		      Bitmap bitmap = null;
		  
		      if (drawable != null) {
		      
		    	  if (drawable instanceof BitmapDrawable) {
		            bitmap = ((BitmapDrawable) drawable).getBitmap();
		        } else {
		            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Config.ARGB_8888);
		            Canvas canvas = new Canvas(bitmap);
		            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		            drawable.draw(canvas);
		        }
		      }
		      return bitmap;
		 }
		public void getRoundedImageFromInternet(final int pos, final RoundedImageView iv) {
			// A null or empty thumbnail URL leaves that thumbnail blank, so tapping it leaves the
			// large image unchanged.
			if(list_photos.get(pos).getThumbnailurl()==null || list_photos.get(pos).getThumbnailurl().equalsIgnoreCase("")){

			}
			else{
				imageLoader.get(list_photos.get(pos).getThumbnailurl(), new ImageListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e("My photo grid", "Image Load Error: " + error.getMessage());
					}
					@Override
					public void onResponse(ImageContainer response, boolean arg1) {
						if (response.getBitmap() != null) {
							iv.setImageBitmap(response.getBitmap());

						}

					}
				});
			}
		}
	
		//INTEREST SINGLE SELECT
		@Override
		public void setOnSubmitListener(String str) {
			getFragmentManager();
			Bundle args= new Bundle();
			args.putString("userId", userId);
			InterestCategoryValueDialoge interestValueDialog = new InterestCategoryValueDialoge();
			interestValueDialog.setArguments(args);
			interestValueDialog.mListener = EditProfileFragment.this;
			interestValueDialog.show(getFragmentManager(), "CAT_VALUE");
		}
		@Override
		public void setOnSubmitListener(ArrayList<User_interests> list) {
			// Each chosen interest gets a chip at once, and its id is collected. The ids are sent
			// together in one request, and an empty selection sends nothing.
			ArrayList<String> preDefinIDList = new ArrayList<String>();
			for(int i=0; i<list.size() ; i++){
				addInterestFlowLayout(list.get(i));
				preDefinIDList.add(list.get(i).getIInterestId());
			}
			if(preDefinIDList.size()>0){
				reqInterestPredfine(preDefinIDList);	
			}

		}
		
		//INTEREST PREDEFINE
		private void reqInterestPredfine(ArrayList<String> intrestID) {
			// The ids are joined by StringUtils.join with ',' as the separator, and
			// isCustomInterest routes the reply to the branch that reloads the profile.
			String interestIds = StringUtils.join(intrestID,',');
			isCustomInterest=true;
			StringRequest addPredefinedInterest = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
					+"user/updateinterestids",
					rp.reqAddPredfingInterest(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER",interestIds)
					,createSuccessListner(),createErrorListener());
			addPredefinedInterest.setTag("updateinterestids");
			ApplicationController.getInstance().addToRequestQueue(addPredefinedInterest);

		}
		//COUNTRY - CITY SINGLE SELECT
		private boolean isGetCountry = false;
		@Override
		public void setOnCountryListSubmitListener(String suggId, String counCityID) {
			txt_edit_location_country.setText(suggId);
			// split takes a regular expression in which | means alternation, so "||" is quoted to
			// match literally: "12||34" gives city id "12" and country id "34". For suggId
			// "Paris,France", the last setText leaves the country view showing "Paris,France".
			String [] spArray=counCityID.split(Pattern.quote("||"));
			str_edit_CityId=spArray[0];
			str_edit_CountryId=spArray[1];
			String[] suggCityCounty = suggId.split(",");
			cityname = suggCityCounty[0];
			countyname = suggCityCounty[1];
			et_edit_location_city.setText(cityname);
			txt_edit_location_country.setText(countyname);
			txt_edit_location_country.setText(cityname+","+countyname);
		}

		@Override
		public void onCancelListener() {
		}

		//CUSTOM INTEREST
		public void reqInterestCustom(ArrayList<String> listInterest) {
			// The custom interest names are joined with ',' and sent to addcustominterest;
			// isCustomInterest makes the reply reload the profile.
			String nameInterest = StringUtils.join(listInterest,',');
			isCustomInterest=true;
			StringRequest addCustomInterest = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
					+"user/addcustominterest",
					rp.reqAddCustomeInterest(userId, "SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER",nameInterest)
					,createSuccessListner(),createErrorListener());
			addCustomInterest.setTag("addcustominterest");
			ApplicationController.getInstance().addToRequestQueue(addCustomInterest);

		}

		/**
		 * Keeps at most one dialog in pd: an existing one is dismissed or discarded before a new
		 * one is created. ProgressDialog.show already displays the new dialog.
		 */
		public void showProgressDialog() {
			if (pd != null) {
				if (pd.isShowing()) {
					pd.dismiss();
					pd = null;
				} else {
					pd = null;
				}
			}
			pd = ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
			pd.show();
		}

		/**
		 * Does nothing when no dialog is held; otherwise it dismisses the dialog and drops the
		 * reference.
		 */
		public void dismissProgressDialog() {
			if (pd != null) {
				pd.dismiss();
				pd = null;
			}
		}
		/**
		 * Sends the same profile request as onCreateView and is used after successful saves. Its
		 * response refreshes the header texts and requests the photos again.
		 */
		public void call_getProfile(){
			showProgressDialog();
			isGetProfile= true;
			StringRequest getProfile_req = new StringRequest(Request.Method.POST,"https://www.datingapp.example/api/"
					+"user/getprofile",rp.reqGetProfile(userId, userId,"SECRET_KEY_PLACEHOLDER","ACCESS_TOKEN_PLACEHOLDER"),createSuccessListner(),createErrorListener());
			getProfile_req.setTag("getprofile");
			ApplicationController.getInstance().addToRequestQueue(getProfile_req);
		}
		
		//DATE PICKER
		@Override
		public void onDateSetDone(String strDate) {
			et_birthdate.setText(strDate);
		}

		@Override
		public void onDateSetCancel() {
			
		}



}
