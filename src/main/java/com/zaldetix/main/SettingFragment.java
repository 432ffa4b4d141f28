/*
 * Shows and edits a user's discovery settings (distance, age range, which genders to show, city
 * and country, discovery on or off) and a set of notification switches, talking to a server
 * through Volley POST requests. Creating the view builds the age range bar, rewires the host's
 * action bar, attaches the click handlers and requests the discovery settings at once. The two
 * header tabs swap panels and fetch fresh values, and the two save buttons post what the controls
 * currently hold. Each request's replies run the same success logic, which routes a reply by
 * boolean flags set just before queueing, and the error logic clears those flags. Switch state
 * lives in each ImageView's tag as a "true" or "false" string, and a picked city comes back from a
 * country list dialog through setOnCountryListSubmitListener.
 */
package com.zaldetix.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidedittext.widget.FormEditText;
import com.google.gson.Gson;
import com.zaldetix.Model.GeneralPojo;
import com.zaldetix.Model.JContentPage;
import com.zaldetix.Model.JCountry;
import com.zaldetix.Model.JDiscoverySet;
import com.zaldetix.Model.JNotification;
import com.zaldetix.Model.JSetNotification;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.CountryListDialogeTemp;
import com.zaldetix.utils.CountryListDialogeTemp.onSubmitListener;
import com.zaldetix.utils.EditTextUtils;
import com.zaldetix.utils.GPSTracker;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;
import com.utils.view.RangeSeekBar;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Serves as the click listener for its own views and as the callback target of the country list
 * dialog; onCreateView casts the host activity to Mainmenu without a check, so the host must be
 * one.
 */
public class SettingFragment extends Fragment implements OnClickListener,onSubmitListener
{

    /**
     * Set from the host activity in onCreateView and used afterwards by both popups, the progress
     * dialog and the icon animations, so those calls need the view to have been created first.
     */
    Context context;

    /**
     * Class name passed as the tag when replaceFragment swaps in another fragment.
     */
    private final String TAG = SettingFragment.class.getName();
    LinearLayout ll_setting_main,ll_setting_part,ll_notification_part;
    RelativeLayout rl_age,rl_show_men_women,rl_terms_of_service,rl_privacy_policy;
    Button btn_setting_save,btn_notification_save,btn_setting_cancel,btn_notification_cancel;
    FormEditText et_location_city;
    RadioButton rb_men,rb_women,rb_men_women;
    TextView txt_privacy_policy,txt_setting,txt_notification,txt_men_women,
            txt_age,txt_age_detail,tv_city_set,txt_distance_detail,tv_country_dialoge;
    ImageView img_toggle_mutu_attr,img_toggle_new_msg,img_toggle_like_you,img_toggle_video_likes,img_toggle_photo_likes,
            img_toggle_profile_visitor,img_toggle_mutu_activity,img_toggle_in_app_vibration,
    img_toggle_discovery;

    /**
     * Distance slider; its progress, as a string, is the distance sent on the discovery save, with
     * the two ends shown as city and country names.
     */
    SeekBar seekbar_distance;
    /**
     * Age range bar, created in code in onCreateView rather than inflated from the layout.
     */
    RangeSeekBar<Integer> seekBar;
    /**
     * Replaced with a new instance at the start of every reply and used to map the reply JSON onto
     * the model classes.
     */
    Gson gson;
    /**
     * Builds the parameter maps passed as the body of every POST request below.
     */
    RequestParams rp;
    /**
     * Read once in onCreate from the preferences key "userid", falling back to "" when absent, and
     * sent with every request.
     */
    String userId;


    /**
     * ageStartSeek, ageEndSeek and withingRagSeek hold the current age range and distance as
     * strings; the bars' listeners and the load reply write them, and the discovery save sends
     * them as they are.
     */
    String ageStartSeek,ageEndSeek,withingRagSeek,withinrage,men_women,countyid,cityid;
    String privacy_policy_content,privacy_policy_title;
    /**
     * These flags route replies. Each is set just before its request is queued, and the one
     * success listener checks them in a fixed order. Any branch whose flag is still set when a
     * reply arrives parses that reply, and each branch clears its own flag; the two loading
     * branches take only a reply of their own kind. A failed request clears them all.
     */
    boolean isSetNotification=false,isGetNotification=false,isGetSetting=false,isSetSetting=false;
    /**
     * Kept in a field so the popup's own cancel and save listeners can close it.
     */
    private Dialog confirm_dialog;

    /**
     * Start as "" so labels and the save request have a value before the load reply or the country
     * dialog fills in cityname and countyname.
     */
    String cityname="",countyname="",lat="",log="",wantagestart="",wantageend="";
    /**
     * Created in onCreate and read only on the discovery save, for the position sent with it.
     */
    GPSTracker gpsTracker;
    /**
     * The one progress dialog in use; each request that shows one replaces it, and the first reply
     * or error to arrive closes it.
     */
    private ProgressDialog pd ;
    /** set Location City**/
    private boolean isLocationSearch=false;
    /**
     * str_edit_CityId and str_edit_CountryId are the ids sent on the discovery save; the load
     * reply and the country dialog callback set them, and the country id is also handed to that
     * dialog as an argument.
     */
    private String strCountry_location,str_edit_CityId="",str_edit_CountryId="";
    ArrayList<String> listSuggestion,listDataCityID;
    /**
     * Routes the country list reply in the same way as the flags above, and the error listener
     * clears it with them.
     */
    private boolean isGetCountry=false;
    public static ArrayList<JCountry.countries> list_country;
    /**
     * Current GPS position, read only when the discovery save button is pressed.
     */
    private double cur_lat,cur_log;

    /**
     * Shared by the terms and privacy requests, so both replies open the same popup with whichever
     * page came back.
     */
    private boolean isPrivacyPolicy=false;
    /**
     * Runs before the view exists, so it only prepares state that needs no views: the user id, the
     * parameter builder, the two lists and the GPS tracker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = PrefUtils.getString(getActivity(), "userid", "");
        rp = new RequestParams();
        listSuggestion=new ArrayList<String>();
        listDataCityID=new ArrayList<String>();
        gpsTracker = new GPSTracker(getActivity());
    }
    /**
     * Finds the views, builds the age bar, rewires the host's action bar, attaches every click
     * handler and then queues the first discovery settings request, so the settings panel fills in
     * as soon as that reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_screen, container, false);
        ((Mainmenu) getActivity()).getSlidingMenu()
                .setSlidingEnabled(true);
        // Kept for later use by the popups and the progress dialog, which run outside this method.
        context = getActivity();
        /**
         * controls
         */
        rl_terms_of_service=(RelativeLayout)view.findViewById(R.id.rl_terms_of_service);
        rl_privacy_policy=(RelativeLayout)view.findViewById(R.id.rl_privacy_policy);
        txt_privacy_policy=(TextView)view.findViewById(R.id.txt_privacy_policy);
        txt_setting=(TextView)view.findViewById(R.id.txt_setting);
        txt_notification=(TextView)view.findViewById(R.id.txt_notification);
        txt_men_women=(TextView)view.findViewById(R.id.txt_men_women);
        txt_age=(TextView)view.findViewById(R.id.txt_age);
        btn_setting_save=(Button)view.findViewById(R.id.btn_setting_save);
        btn_notification_save=(Button)view.findViewById(R.id.btn_notification_save);
        tv_city_set=(TextView)view.findViewById(R.id.tv_city_set);
        tv_country_dialoge=(TextView)view.findViewById(R.id.tv_country_dialoge);
        et_location_city=(FormEditText)view.findViewById(R.id.et_location_city);
        ll_setting_part=(LinearLayout)view.findViewById(R.id.ll_setting_part);
        ll_notification_part= (LinearLayout) view.findViewById(R.id.ll_notification_part);
        ll_setting_main=(LinearLayout)view.findViewById(R.id.ll_setting_main);
        rl_show_men_women=(RelativeLayout)view.findViewById(R.id.rl_show_men_women);
        img_toggle_mutu_attr=(ImageView)view.findViewById(R.id.img_toggle_mutu_attr);
        img_toggle_new_msg=(ImageView)view.findViewById(R.id.img_toggle_new_msg);
        img_toggle_like_you=(ImageView)view.findViewById(R.id.img_toggle_like_you);
        img_toggle_video_likes=(ImageView)view.findViewById(R.id.img_toggle_video_likes);
        img_toggle_photo_likes=(ImageView)view.findViewById(R.id.img_toggle_photo_likes);
        img_toggle_profile_visitor=(ImageView)view.findViewById(R.id.img_toggle_profile_visitor);
        img_toggle_mutu_activity=(ImageView)view.findViewById(R.id.img_toggle_mutu_activity);
        img_toggle_in_app_vibration=(ImageView)view.findViewById(R.id.img_toggle_in_app_vibration);
        img_toggle_discovery=(ImageView)view.findViewById(R.id.img_toggle_discovery);
        txt_age_detail=(TextView)view.findViewById(R.id.txt_age_detail);
        seekbar_distance=(SeekBar)view.findViewById(R.id.seekbar_distance);
        txt_distance_detail=(TextView)view.findViewById(R.id.txt_distance_detail);
        btn_notification_cancel=(Button)view.findViewById(R.id.btn_notification_cancel);
        btn_setting_cancel=(Button)view.findViewById(R.id.btn_setting_cancel);

        /**
         * set integer seekbar
         */
        seekBar= new RangeSeekBar<Integer>(13, 19, getActivity());
        // The age bar reports both ends on each change; they are stored for the save and shown as
        // "min-max", for example 15 and 18 give "15-18".
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {

                ageStartSeek=String.valueOf(minValue);
                ageEndSeek=String.valueOf(maxValue);
                txt_age_detail.setText(minValue + "-" + maxValue);
            }
        });

        // The range bar is not part of the layout file, so it is added to rl_age here in code.
        ViewGroup layout = (ViewGroup) view.findViewById(R.id.rl_age);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placing it below txt_age keeps it from overlapping the age label inside the
        // RelativeLayout.
        params.addRule(RelativeLayout.BELOW,R.id.txt_age);

        seekBar.setLayoutParams(params);
        layout.addView(seekBar);

        seekbar_distance.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The distance is kept as a string for the save request. Progress 100 shows
                // "Within " plus the country name, 0 shows "Within " plus the city name, and any
                // other value a distance, for example 40 gives "Within 40 Km".
                withingRagSeek=String.valueOf(progress);
                if(withingRagSeek.equalsIgnoreCase("100")) {
                    txt_distance_detail.setText("Within " + countyname);
                }else if(withingRagSeek.equalsIgnoreCase("0")){
                    txt_distance_detail.setText("Within "+cityname);
                }else {
                    txt_distance_detail.setText("Within " +String.valueOf(progress) + " Km");
                }
            }
        });


        // Only when the host is Mainmenu are its action bar buttons reused: the first opens the
        // chat user list, the second the notifications screen, and the info button is hidden.
        if (getActivity() instanceof Mainmenu) {
            Mainmenu mainMenu = (Mainmenu) getActivity();
            // change action bar icons

            mainMenu.ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
            mainMenu.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
            mainMenu.ib_user_video_action_bar.setVisibility(View.VISIBLE);

            mainMenu.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
            mainMenu.ib_userphoto_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
            mainMenu.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

            mainMenu.ib_userinfo_action_bar.setVisibility(View.GONE);
            mainMenu.img_logo_action_bar.setVisibility(View.VISIBLE);



            /**
             * Chat users list
             */
            mainMenu.ib_user_video_action_bar.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The icon animation starts now, and replaceFragment waits ANIMATION_DELAY
                    // before the swap so the animation can play.
                    AppUtil.startAnimationIcon(v, getActivity());
                    Fragment fragment = new ChatUsersList();
                    replaceFragment(fragment);
                    // The keyboard is closed so it does not stay open over the chat list.
                    AppUtil.hideKeyboard(getActivity());

                }
            });

            /**
             * Notification fragment
             */
            mainMenu.ib_userphoto_action_bar.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same delayed swap as the chat button, without closing the keyboard.
                    AppUtil.startAnimationIcon(v, getActivity());
                    Fragment fragment = new NotificationFragment();
                    replaceFragment(fragment);
                }
            });

            mainMenu.ib_userinfo_action_bar.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

        }
        GenerliseClass.setBackground(ll_setting_main,getActivity());
        // Most controls share this fragment's onClick, which picks the action by view id.
        rl_show_men_women.setOnClickListener(this);
        txt_setting.setOnClickListener(this);
        txt_notification.setOnClickListener(this);
        img_toggle_mutu_attr.setOnClickListener(this);
        img_toggle_new_msg.setOnClickListener(this);
        img_toggle_like_you.setOnClickListener(this);
        img_toggle_video_likes.setOnClickListener(this);
        img_toggle_photo_likes.setOnClickListener(this);
        img_toggle_profile_visitor.setOnClickListener(this);
        img_toggle_mutu_activity.setOnClickListener(this);
        img_toggle_in_app_vibration.setOnClickListener(this);
        img_toggle_discovery.setOnClickListener(this);
        btn_setting_save.setOnClickListener(this);
        btn_notification_save.setOnClickListener(this);
        tv_country_dialoge.setOnClickListener(this);
        btn_notification_cancel.setOnClickListener(this);

        btn_setting_cancel.setOnClickListener(this);
        // Runs when the city field's done action fires: a non-empty entry starts a city and
        // country search, and an empty one sends nothing.
        EditTextUtils.onDone(et_location_city, new EditTextUtils.BooleanRunnable() {
            @Override
            public boolean run() {

                strCountry_location=et_location_city.getText().toString();
                if (strCountry_location.length()>0)
                {
                    // Set before the request is queued; unlike the other requests, this one shows
                    // no progress dialog.
                    isLocationSearch=true;

                    StringRequest reqCountryList= new StringRequest(Request.Method.POST,"https://www.api-host.example/api/content/getcitycountry"
                            , rp.reqGetCountryList(userId, "YOUR_SECRET","YOUR_API_KEY",strCountry_location),
                            createSuccessListner(), createErrorListener());
                    // Volley request tags group requests so they can be cancelled together by tag;
                    // several requests in this class reuse the same tag.
                    reqCountryList.setTag("getcitycountry");
                    ApplicationController.getInstance().addToRequestQueue(reqCountryList);
                }

                return false;
            }
        });
        /**
         * get setting
         */
        showProgressDialog();
        // The flag must be set before the request goes out so the success listener recognises the
        // discovery reply, which must also contain the "descoverysetting" key.
        isGetSetting=true;
        StringRequest getSetting_req= new StringRequest(Request.Method.POST,"https://www.api-host.example/api/content/getdiscoverysettings"
                , rp.reqGetNotification_settingAndSetting(userId, "YOUR_SECRET","YOUR_API_KEY"), createSuccessListner(), createErrorListener());
        getSetting_req.setTag("getdiscoverysettings");
        ApplicationController.getInstance().addToRequestQueue(getSetting_req);



        /**
         * Get Term of service
         */
        rl_terms_of_service.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // Terms and privacy differ only in the page key sent; both set isPrivacyPolicy and
                // end in the same popup.
                isPrivacyPolicy=true;
                StringRequest getContentPage_req= new StringRequest(Request.Method.POST , "https://www.api-host.example/api/content/getpage", rp.reqGetContentPage(userId,"termsconditions", "YOUR_SECRET","YOUR_API_KEY"), createSuccessListner(), createErrorListener());
                getContentPage_req.setTag("getpage");
                ApplicationController.getInstance().addToRequestQueue(getContentPage_req);
            }
        });
        /**
         * Get Privacy Policy
         */
        rl_privacy_policy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                isPrivacyPolicy=true;
                StringRequest getContentPage_req= new StringRequest(Request.Method.POST , "https://www.api-host.example/api/content/getpage", rp.reqGetContentPage(userId,"privacypolicy", "YOUR_SECRET","YOUR_API_KEY"), createSuccessListner(), createErrorListener());
                getContentPage_req.setTag("getpage");
                ApplicationController.getInstance().addToRequestQueue(getContentPage_req);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each case is chosen by view id; switch taps only change the tag and image locally, and
        // nothing reaches the server until one of the two save buttons is pressed.
        switch (v.getId()) {


            case R.id.txt_setting:
            {
                AppUtil.startAnimationIcon(v, context);
                // Posting with ANIMATION_DELAY lets the tab's icon animation finish before the
                // panels change; the Handler is made on the UI thread, so the runnable runs there
                // too.
                Handler handler_setting=new Handler();
                handler_setting.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Acts only when ll_setting_part is hidden, so tapping this tab while its
                        // panel is showing neither redraws nor reloads.
                        if(ll_setting_part.getVisibility()==View.GONE){
                            ll_setting_part.setVisibility(View.VISIBLE);
                            ll_notification_part.setVisibility(View.GONE);
                            txt_setting.setBackgroundColor(getResources().getColor(R.color.col_pink));
                            txt_notification.setBackgroundColor(getResources().getColor(R.color.col_grey_section));
                            showProgressDialog();
                            // Shows ll_setting_part and then fetches the notification switch
                            // values; the flag is set just before queueing so the reply takes the
                            // notification branch.
                            isGetNotification=true;
                            StringRequest getNotification_req= new StringRequest(Request.Method.POST,"https://www.api-host.example/api/content/getnotificationsettings"
                                    , rp.reqGetNotification_settingAndSetting(userId, "YOUR_SECRET","YOUR_API_KEY"), createSuccessListner(), createErrorListener());
                            getNotification_req.setTag("getprofile");
                            ApplicationController.getInstance().addToRequestQueue(getNotification_req);
                        }
                    }
                },AppConstant.ANIMATION_DELAY);



                break;
            }
            case R.id.txt_notification:
            {

                AppUtil.startAnimationIcon(v, context);
                Handler handler_noti=new Handler();
                handler_noti.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Only the panel swap is guarded here; the discovery settings request
                        // below is sent on every tap, even when this panel is already visible.
                        if(ll_notification_part.getVisibility()==View.GONE) {
                            ll_notification_part.setVisibility(View.VISIBLE);
                            ll_setting_part.setVisibility(View.GONE);
                            txt_notification.setBackgroundColor(getResources().getColor(R.color.col_pink));
                            txt_setting.setBackgroundColor(getResources().getColor(R.color.col_grey_section));
                        }
                        showProgressDialog();
                        // Set before queueing so the reply refills the distance, age, gender,
                        // location and discovery controls.
                        isGetSetting=true;
                        StringRequest getSetting_req= new StringRequest(Request.Method.POST,"https://www.api-host.example/api/content/getdiscoverysettings"
                                , rp.reqGetNotification_settingAndSetting(userId, "YOUR_SECRET","YOUR_API_KEY"), createSuccessListner(), createErrorListener());
                        getSetting_req.setTag("getprofile");
                        ApplicationController.getInstance().addToRequestQueue(getSetting_req);


                    }
                },AppConstant.ANIMATION_DELAY);




                break;
            }
            case R.id.img_toggle_mutu_attr:
                /**
                 * mutual_attractionTag
                 */

                String strNoti=(String) img_toggle_mutu_attr.getTag();
                // Flips the stored tag and image; getTagTrueFalse shows the values used.
                boolean isNotification=getTagTrueFalse(img_toggle_mutu_attr, strNoti);

                break;

            case R.id.img_toggle_new_msg:
                /**
                 * message_tag
                 */
                strNoti=(String) img_toggle_new_msg.getTag();
                isNotification=getTagTrueFalse(img_toggle_new_msg, strNoti);

                break;
            case R.id.img_toggle_like_you:
                /**
                 * profile_like_tag
                 */
                strNoti=(String) img_toggle_like_you.getTag();
                isNotification=getTagTrueFalse(img_toggle_like_you, strNoti);

                break;

            case R.id.img_toggle_video_likes:
                /**
                 * img_toggle_video_likes
                 */
                strNoti=(String) img_toggle_video_likes.getTag();
                isNotification=getTagTrueFalse(img_toggle_video_likes, strNoti);

                break;
            case R.id.img_toggle_photo_likes:
                /**
                 * img_toggle_photo_likes
                 */
                strNoti=(String) img_toggle_photo_likes.getTag();
                isNotification=getTagTrueFalse(img_toggle_photo_likes, strNoti);

                break;
            case R.id.img_toggle_profile_visitor:
                /**
                 * img_toggle_profile_visitor
                 */
                strNoti=(String) img_toggle_profile_visitor.getTag();
                isNotification=getTagTrueFalse(img_toggle_profile_visitor, strNoti);

                break;
            case R.id.img_toggle_mutu_activity:
                /**
                 * img_toggle_mutu_activity
                 */
                strNoti=(String) img_toggle_mutu_activity.getTag();
                isNotification=getTagTrueFalse(img_toggle_mutu_activity, strNoti);

                break;

            case R.id.img_toggle_in_app_vibration:
                /**
                 * img_toggle_in_app_vibration
                 */
                strNoti=(String) img_toggle_in_app_vibration.getTag();
                isNotification=getTagTrueFalse(img_toggle_in_app_vibration, strNoti);
                break;

            case R.id.btn_setting_save:
                // Reads all eight switch tags at press time and posts them together; each tag
                // holds whatever the load reply or the last tap left in it.
                showProgressDialog();
                /**
                 * Notification settings
                 */
                String mutual_Tag=(String) img_toggle_mutu_attr.getTag();
                String message_Tag=(String) img_toggle_new_msg.getTag();
                String profile_Tag_like=(String) img_toggle_like_you.getTag();
                String video_Tag=(String) img_toggle_video_likes.getTag();
                String profileVisitor_Tag=(String) img_toggle_profile_visitor.getTag();
                String inappvibrations_Tag=(String) img_toggle_in_app_vibration.getTag();
                String likey_Youtag = (String) img_toggle_photo_likes.getTag();
                String mutualAttractivity_Tag= (String) img_toggle_mutu_activity.getTag();

                // Set just before queueing so the shared success logic parses the reply as a
                // notification save result.
                isSetNotification=true;
                StringRequest setRequestNotificaitonSet= new StringRequest(Request.Method.POST,"https://www.api-host.example/api/content/setnotificationsettings"
                        , rp.reqSetNotification_setting(userId, "YOUR_SECRET","YOUR_API_KEY",
                        mutual_Tag,message_Tag,profile_Tag_like,
                        video_Tag,profileVisitor_Tag,inappvibrations_Tag,
                        likey_Youtag, mutualAttractivity_Tag),
                        createSuccessListner(), createErrorListener());
                setRequestNotificaitonSet.setTag("getprofile");
                ApplicationController.getInstance().addToRequestQueue(setRequestNotificaitonSet);



                break;

            case R.id.btn_setting_cancel:
                // Leaves the screen without sending anything, so unsaved switch taps and slider
                // moves are dropped.
                getActivity().getSupportFragmentManager().popBackStack();

                break;
            case R.id.tv_country_dialoge:

                showProgressDialog();
                // The country list is fetched fresh on each tap; the reply branch opens the picker
                // dialog once the list has arrived.
                isGetCountry=true;
                StringRequest reqCountryListTemp= new StringRequest(Request.Method.POST,"https://www.api-host.example/api/content/getcountrylist"
                        , rp.reqGetCountryListTemp(userId, "YOUR_SECRET","YOUR_API_KEY"),
                        createSuccessListner(), createErrorListener());
                reqCountryListTemp.setTag("getcountrylist");
                ApplicationController.getInstance().addToRequestQueue(reqCountryListTemp);


                break;

            case R.id.rl_show_men_women:

                openDialogMenWomen();


                break;
            case R.id.img_toggle_discovery:
                /**
                 * img_toggle_discovery
                 */
                strNoti=(String) img_toggle_discovery.getTag();
                // Flipped like the other switches, but its tag goes out with the discovery save,
                // not with the notification save.
                isNotification=getTagTrueFalse(img_toggle_discovery, strNoti);
                break;
            case R.id.btn_notification_save:
                showProgressDialog();
                // Position is read at press time and sent as text by string concatenation, for
                // example 12.5 becomes "12.5".
                cur_lat=gpsTracker.getLatitude();
                cur_log=gpsTracker.getLongitude();

                /**
                 * set setting
                 */
                isSetSetting=true;
                // Sends distance, city and country ids and names, the position, the gender key
                // from getGenderTextView, the age range and the discovery switch tag in one
                // request.
                StringRequest setDiscovery= new StringRequest(Request.Method.POST,"https://www.api-host.example/api/content/setdiscoverysettings"
                        , rp.reqSetDiscoverySetting(userId, "YOUR_SECRET","YOUR_API_KEY", withingRagSeek,
                        str_edit_CityId,cityname,str_edit_CountryId,countyname
                ,cur_lat + "",cur_log + "",getGenderTextView(txt_men_women.getText().toString()),ageStartSeek,ageEndSeek,
                        (String) img_toggle_discovery.getTag()),
                        createSuccessListner(), createErrorListener());
                setDiscovery.setTag("setdiscoverysettings");
                ApplicationController.getInstance().addToRequestQueue(setDiscovery);
                break;
            case R.id.btn_notification_cancel:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            default:
                break;
        }
    }

    public void setToggleImage(ImageView iv,String imageStatus){

        if (imageStatus.equalsIgnoreCase("true"))
        {
            iv.setBackgroundResource(R.drawable.toggle_on);
            iv.setTag("true");
            iv.setRotation(180);

        }else{
            iv.setBackgroundResource(R.drawable.toggle_off);
            iv.setTag("false");
            iv.setRotation(0);
        }
    }
    /**
     * Builds a new popup on each call; the radio buttons are rebound to fields so the save
     * listener can read them.
     */
    public void openDialogMenWomen() {
        confirm_dialog = new Dialog(context);

        confirm_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = null;
        // get the View from the xml
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.choose_men_women_setting_popup, null);

        /**
         * Controls
         */
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        rb_men = (RadioButton)view.findViewById(R.id.rb_men);
        rb_women = (RadioButton)view.findViewById(R.id.rb_women);
        rb_men_women= (RadioButton)view.findViewById(R.id.rb_men_women);
        String s=txt_men_women.getText().toString();
        // Pre-checks the radio whose string resource matches the current label, ignoring case; an
        // unmatched label leaves all three unchecked.
        if(s.equalsIgnoreCase(getString(R.string.guys))){
            rb_men.setChecked(true);
        }else if(s.equalsIgnoreCase(getString(R.string.girls))){
            rb_women.setChecked(true);
        }else if( s.equalsIgnoreCase(getString(R.string.guys_and_girls))){
            rb_men_women.setChecked(true);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirm_dialog.dismiss();
            }
        });


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Save copies the checked radio's own text into txt_men_women; getGenderTextView
                // later maps that text back to a key, so the radio labels must match the guys,
                // girls and guys_and_girls strings. With none checked the label stays as it was.
                if (rb_men.isChecked())
                {
                    txt_men_women.setText(rb_men.getText().toString());

                }else if(rb_women.isChecked())
                {
                    txt_men_women.setText(rb_women.getText().toString());
                }
                else if(rb_men_women.isChecked())
                {
                    txt_men_women.setText(rb_men_women.getText().toString());

                }
                // The popup closes whether or not a radio was checked.
                confirm_dialog.dismiss();
            }
        });


        confirm_dialog.setContentView(view);
        // A transparent ColorDrawable lets only the popup layout's own background show.
        confirm_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirm_dialog.show();
    }

    /**
     * Each request gets its own listener object, but all run this same logic on the fragment's
     * shared fields and flags.
     */
    private Response.Listener<String> createSuccessListner() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The spinner closes first so it goes away even when the fragment has been
                // detached and the rest of the reply is skipped.
                dismissProgressDialog();
                // Without an activity the views and string resources cannot be used, so the reply
                // is dropped.
                if (getActivity()==null)
                    return;
                gson = new Gson();
                /**
                 * Get Notification
                 */
                if (isGetNotification && response.contains("\"notificationsettings\""))
                {
                    // The text check keeps other kinds of reply out of this branch; the flag stays
                    // set until a reply carrying "notificationsettings" arrives.
                    isGetNotification=false;

                    JNotification jNotification=gson.fromJson(response, JNotification.class);
                    String status=jNotification.getReturn().getStatus();

                    // Only a status equal to SUCCESS_CONST, ignoring case, updates the switches;
                    // otherwise they keep their current look.
                    if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST))
                    {
                        // Any exception while reading the fields is swallowed, so switches updated
                        // before it keep their new state and the rest keep their old one.
                        try {
                            String mutual_attraction=jNotification.getReturn().getNotificationsettings().getMutualattractions();
                            String messages=jNotification.getReturn().getNotificationsettings().getMessages();
                            String videolikes=jNotification.getReturn().getNotificationsettings().getVideolikes();
                            String profilelikes=jNotification.getReturn().getNotificationsettings().getProfilelikes();
                            String profilevisitors=jNotification.getReturn().getNotificationsettings().getProfilevisitors();
                            String inappvibrations=jNotification.getReturn().getNotificationsettings().getInappvibrations();
                            String photolike=jNotification.getReturn().getNotificationsettings().getPhotolike();
                            String mutualattactivity=jNotification.getReturn().getNotificationsettings().getMutualattactivity();
                            /**
                             * Mutual Attraction
                             */
                            if (mutual_attraction!=null)
                            {
                                // A null field skips its switch, leaving its previous tag and
                                // image; the same holds for each switch below.
                                getTagTrueFalseResponse(img_toggle_mutu_attr, mutual_attraction);
                            }
                            if (messages!=null)
                            {
                                getTagTrueFalseResponse(img_toggle_new_msg, messages);
                            }
                            /**
                             * profile_like_tag
                             */
                            if (profilelikes!=null) {
                                getTagTrueFalseResponse(img_toggle_like_you, profilelikes);
                            }
                            /**
                             * videolikes
                             */
                            if (videolikes!=null) {
                                getTagTrueFalseResponse(img_toggle_video_likes, videolikes);
                            }
                            /**
                             * profileVisitor_Tag
                             */
                            if (profilevisitors!=null) {
                                getTagTrueFalseResponse(img_toggle_profile_visitor, profilevisitors);
                            }
                            /**
                             * inappvibrations_Tag
                             */
                            if (inappvibrations!=null) {
                                getTagTrueFalseResponse(img_toggle_in_app_vibration, inappvibrations);
                            }
                            /**
                             * likey_Youtag
                             */
                            if (photolike!=null) {
                                getTagTrueFalseResponse(img_toggle_photo_likes, photolike);
                            }
                            /**
                             * mutualAttractivity_Tag
                             */
                            if (mutualattactivity!=null) {
                                getTagTrueFalseResponse(img_toggle_mutu_activity, mutualattactivity);
                            }

                        }catch (Exception e)
                        {


                        }

                    }
                }
                /**
                 * Set Notification
                 */
                if (isSetNotification)
                {
                    dismissProgressDialog();
                    isSetNotification=false;
                    JSetNotification jSetNotification=gson.fromJson(response, JSetNotification.class);
                    String status=jSetNotification.getReturn().getStatus();

                    if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST))
                    {


                    }
                }
                /**
                 * GetSetting
                 */

                if (isGetSetting && response.contains("\"descoverysetting\""))
                {
                    // Cleared only when a reply with the "descoverysetting" key arrives, so a
                    // reply of another kind leaves this load waiting.
                    isGetSetting=false;

                    JDiscoverySet jDiscoverySet=gson.fromJson(response, JDiscoverySet.class);
                    String status=jDiscoverySet.getReturn().getStatus();

                    if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST))
                    {
                        // The server's distance and age strings go straight into the fields that
                        // the discovery save reads, so saving without touching the bars sends them
                        // back as received, apart from the age defaults below.
                        withingRagSeek=jDiscoverySet.getReturn().getDescoverysetting().getWithinrage();
                        ageStartSeek=jDiscoverySet.getReturn().getDescoverysetting().getWantagestart();
                        ageEndSeek=jDiscoverySet.getReturn().getDescoverysetting().getWantageend();
                        String show_InterestMenWomen=jDiscoverySet.getReturn().getDescoverysetting().getShow();
                        String disCoveryOnOf= jDiscoverySet.getReturn().getDescoverysetting().getDiscovery();
                        cityname=jDiscoverySet.getReturn().getDescoverysetting().getCityname();
                        countyname=jDiscoverySet.getReturn().getDescoverysetting().getCountyname();
                        /**
                         * Set Valur For Discoverset Settings
                         */
                        str_edit_CityId = jDiscoverySet.getReturn().getDescoverysetting().getCityid();
                        cityname = jDiscoverySet.getReturn().getDescoverysetting().getCityname();
                        str_edit_CountryId = jDiscoverySet.getReturn().getDescoverysetting().getCountyid();
                        countyname =jDiscoverySet.getReturn().getDescoverysetting().getCountyname();

                        // Here 100 shows the country name alone, 0 shows "Within " plus the city
                        // name, and other values "Within N Km", for example "25" gives "Within 25
                        // Km".
                        if(withingRagSeek.equalsIgnoreCase("100")) {
                            txt_distance_detail.setText(countyname);
                        }else if(withingRagSeek.equalsIgnoreCase("0")){
                            txt_distance_detail.setText("Within "+cityname);
                        }else {
                            txt_distance_detail.setText("Within " + withingRagSeek+" Km");
                        }
                        // The distance must be a whole-number string or parseInt throws
                        // NumberFormatException; if the progress changes, the SeekBar also calls
                        // onProgressChanged, which writes its own label.
                        seekbar_distance.setProgress(Integer.parseInt(withingRagSeek));
                        // A missing start age falls back to 13 and a missing end age to 19, the
                        // values the bar was built with.
                        if(ageStartSeek!=null) {
                            seekBar.setSelectedMinValue(Integer.parseInt(ageStartSeek));
                        }else{
                            ageStartSeek="13";
                            seekBar.setSelectedMinValue(13);
                        }
                        if(ageEndSeek!=null) {
                            seekBar.setSelectedMaxValue(Integer.parseInt(ageEndSeek));
                        }else{
                            ageEndSeek="19";
                            seekBar.setSelectedMaxValue(19);
                        }
                        // Shows the range actually applied, defaults included, for example "13-19"
                        // when both ages are missing.
                        txt_age_detail.setText(ageStartSeek +"-"+ ageEndSeek);
                        /**
                         * Show Show_MensTextView
                         */
                        setGenderTextView(show_InterestMenWomen);
                        // The discovery switch takes the server value; anything but "true",
                        // ignoring case, shows it off.
                        getTagTrueFalseResponse(img_toggle_discovery, disCoveryOnOf);
                        // Shows the city and country names joined by a comma, for example "a,b".
                        tv_city_set.setText(cityname+","+countyname);

                    }
                }
                /**
                 * set Setting
                 */
                if (isSetSetting)
                {
                    // The flag is cleared before parsing, so a parse failure, caught below, does
                    // not leave it set.
                    isSetSetting=false;

                    try {
                        GeneralPojo generalPojo = gson.fromJson(response, GeneralPojo.class);
                        String status = generalPojo.getReturn().getStatus();
                        if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)) {
                            // On success the toast shows the status text itself.
                            Toaster.showLong(getActivity(), status);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /**
                 * Get Country List
                 */
                if (isGetCountry)
                {
                    isGetCountry=false;
                    // The new country list replaces the one in EditProfileFragment's static
                    // list_country, after the old list there is cleared, before the picker is
                    // shown.
                    JCountry jcountry=gson.fromJson(response, JCountry.class);
                    if(EditProfileFragment.list_country!=null)
                        EditProfileFragment.list_country.clear();

                    EditProfileFragment.list_country=(ArrayList<JCountry.countries>)jcountry.getCountries();
                    // The picker gets the user id and the current country id as arguments and is
                    // shown under the tag "country_list".
                    FragmentManager fm=getFragmentManager();
                    Bundle args=new Bundle();
                    args.putString("userId", userId);
                    args.putString("country_id",str_edit_CountryId);
                    CountryListDialogeTemp countryListDialog = new CountryListDialogeTemp();
                    countryListDialog.setArguments(args);
                    // Registering this fragment as the listener routes the picked city and country
                    // to setOnCountryListSubmitListener.
                    countryListDialog.mListener=SettingFragment.this;
                    countryListDialog.show(fm, "country_list");
                }
                if (isPrivacyPolicy)
                {

                    // Only the first page detail is read, so an empty list throws
                    // IndexOutOfBoundsException; content and title go into fields first because
                    // the popup reads them from there.
                    isPrivacyPolicy=false;
                    JContentPage jcontent=gson.fromJson(response, JContentPage.class);
                    JContentPage.Return_ContentPage return1=jcontent.getReturn1();
                    ArrayList<JContentPage.Return_ContentPage.JPage_details> list_privacy=(ArrayList<JContentPage.Return_ContentPage.JPage_details>)return1.getPage_details();
                    privacy_policy_content=list_privacy.get(0).gettPageContent();
                    privacy_policy_title=list_privacy.get(0).getvPageTitle_lang();
                    openPrivacyPolicyDialog();


                }


            }
        };
    }


    /**
     * Each request gets its own error listener, but every one clears all the shared flags,
     * including those of other requests still in flight.
     */
    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request hides the spinner and clears the flags, so the next reply
                // is not routed by them.
                dismissProgressDialog();
                isSetNotification=isGetNotification=isGetSetting=isSetSetting=isGetCountry=isPrivacyPolicy=false;
                NetworkResponse networkResponse = error.networkResponse;

            }
        };
    }
    /**
     * Flips a switch after a tap and returns the state it had before. A tag of "true", in any
     * case, becomes "false" with toggle_off and rotation 180 and returns true; null or any other
     * tag becomes "true" with toggle_on and rotation 0 and returns false.
     */
    public boolean getTagTrueFalse(ImageView img_view, String strTag)
    {

        boolean isNotification=true;
        if (strTag!=null&&strTag.equalsIgnoreCase("true"))
        {
            img_view.setBackgroundResource(R.drawable.toggle_off);
            img_view.setRotation(180);
            img_view.setTag("false");
            isNotification=true;

        }else{
            img_view.setTag("true");
            img_view.setRotation(0);
            img_view.setBackgroundResource(R.drawable.toggle_on);
            isNotification=false;

        }
        return isNotification;
    }

    /**
     * Applies a server value to a switch and returns whether it was "true". A value of "true", in
     * any case, shows toggle_on at rotation 0 and keeps the server's own spelling as the tag, so
     * "TRUE" stays "TRUE"; null or anything else shows toggle_off at rotation 180 with tag
     * "false".
     */
    public boolean getTagTrueFalseResponse(ImageView img_view, String strTag)
    {

        boolean isNotification=true;
        if (strTag!=null&&strTag.equalsIgnoreCase("true"))
        {
            img_view.setBackgroundResource(R.drawable.toggle_on);
            img_view.setRotation(0);

            img_view.setTag(strTag);
            isNotification=true;

        }else{

            img_view.setBackgroundResource(R.drawable.toggle_off);
            img_view.setRotation(180);
            img_view.setTag("false");
            isNotification=false;

        }
        return isNotification;
    }
    /**
     * Show_MensTextView
     * @param s
     */
    public void setGenderTextView(String s){
        // Maps the server's show value to a label: "men", "women" and "both", ignoring case, pick
        // the guys, girls and guys_and_girls strings; any other value keeps the current label, and
        // null throws NullPointerException.
        if(s.equalsIgnoreCase("men")){
            txt_men_women.setText(getString(R.string.guys));
        }else if( s.equalsIgnoreCase("women")){
            txt_men_women.setText(getString(R.string.girls));
        }else if(s.equalsIgnoreCase("both")){
            txt_men_women.setText(getString(R.string.guys_and_girls));
        }
    }

    /**
     * Reverse of setGenderTextView for the save request: a label equal to the guys, girls or
     * guys_and_girls string, ignoring case, gives "men", "women" or "both", and any other label
     * gives "".
     */
    public String getGenderTextView(String getTextGenders)
    {
        String s="";
        if(getTextGenders.equalsIgnoreCase(getString(R.string.guys))){
            s="men";
        }else if( getTextGenders.equalsIgnoreCase(getString(R.string.girls))){
            s="women";
        }else if( getTextGenders.equalsIgnoreCase(getString(R.string.guys_and_girls))){
            s="both";
        }
        return s;
    }


    /**
     * Called by the country dialog with the chosen place; it fills the city and country names and
     * ids that the discovery save sends.
     */
    @Override
    public void setOnCountryListSubmitListener(String suggId,String counCityID)
    {
        // Pattern.quote is needed because split takes a regex in which | means alternation;
        // unquoted, "||" would match the empty string and split between every character. For
        // example "12||34" gives city id "12" and country id "34".
        String [] spArray=counCityID.split(Pattern.quote("||"));
        // suggId is expected as "city,country", for example "a,b" gives cityname "a" and
        // countyname "b". A value without a comma, or a counCityID without "||", throws
        // ArrayIndexOutOfBoundsException below.
        String[] suggCityCounty=suggId.split(",");
        cityname=suggCityCounty[0];
        countyname = suggCityCounty[1];
        str_edit_CityId = spArray[0];
        str_edit_CountryId = spArray[1];
        // The label shows suggId as passed, and the city text field is hidden once a place has
        // been picked.
        tv_city_set.setText(suggId);
        et_location_city.setVisibility(View.GONE);

    }

    /**
     * Cancelling the picker changes nothing; city and country keep their current values.
     */
    @Override
    public void onCancelListener() {

    }

    /**
     * Closes any dialog still showing before opening a new one so only one is referenced;
     * ProgressDialog.show needs context, which onCreateView sets.
     */
    public void showProgressDialog()
    {
        if(pd!=null)
        {
            if(pd.isShowing())
            {
                pd.dismiss();
                pd=null;
            }else
            {
                pd=null;
            }
        }
        pd=ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
    }

    /**
     * Does nothing when no dialog is held, so a second call during the same reply has no effect.
     */
    public void dismissProgressDialog()
    {
        if(pd!=null)
        {
            pd.dismiss();
            pd=null;
        }
    }
    /**
     * Delays the swap by ANIMATION_DELAY so the tapped icon's animation can run;
     * FragmentTransecation then does the replacement with this fragment and TAG.
     */
    public void replaceFragment(final Fragment fragment)
    {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentTransecation.fragmenTransction(fragment,SettingFragment.this,TAG);
            }
        }, AppConstant.ANIMATION_DELAY);

    }

    /**
     * Reads privacy_policy_content and privacy_policy_title, so it must run after the reply branch
     * has set them; each call builds a new popup that its OK text closes.
     */
    public void openPrivacyPolicyDialog() {
           final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = null;
        // get the View from the xml
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.privacy_statement_popup, null);

        /**
         * Controls
         */
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_msg_popup_title=(TextView)view.findViewById(R.id.tv_msg_popup_title);
        TextView tv_msg=(TextView)view.findViewById(R.id.tv_msg);
        // Html.fromHtml turns the page's markup into styled text for the TextView.
        tv_msg.setText(Html.fromHtml(privacy_policy_content));
        tv_msg_popup_title.setText(privacy_policy_title);
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
