/*
 * Shows one category's video league list, starting with "flirty", inside a layout whose
 * single-video header section is hidden at start but is still filled from server replies. Every
 * web call goes through the application's Volley request queue, and all but one share a single
 * success listener. That listener works out what a reply is from boolean flags, checked in a fixed
 * order, and clears the first flag it finds set. A list reply installs a new adapter and then
 * posts a view-count update for the first video; that reply adds one to the item's view count and
 * asks for the video's detail, which fills the header views, the video url and the thumbnail.
 * Category tabs and the load-more label reload the list, and tapping a row opens a detail fragment
 * for that video.
 */
package com.zaldetix.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.LeagueListAdapter;
import com.zaldetix.Model.JRateVideo;
import com.zaldetix.Model.JRateVideo.Return_rate;
import com.zaldetix.Model.JVideoCategoryWise;
import com.zaldetix.Model.JVideoCategoryWise.Return_video_category.Flirt_videolist;
import com.zaldetix.Model.JVideoDetail;
import com.zaldetix.Model.JVideoDetail.Return_video_detail;
import com.zaldetix.Model.JVideoDetail.Return_video_detail.Videodetail;
import com.zaldetix.Model.JVideoLiked;
import com.zaldetix.Model.JVideoLiked.Return_video_like;
import com.zaldetix.Model.Notification;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;

/**
 * Host activity for this fragment must be Mainmenu, because onCreateView casts getActivity() to it
 * before any type check.
 */
public class LeagueListFragment extends Fragment implements OnClickListener {

	private final String TAG = LeagueListFragment.class.getName();
	View header_title_setting;
	ViewFinder finder;
	TextView tv_watch,tv_like_center,tv_rating,tv_video_username,tv_video_interest,tv_videotype_1,tv_videotype_2,tv_videotype_3,tv_videotype_4,tv_load_more,tv_video_title,tv_video_type,tv_video_publish_date;
	ImageView img_user_video_thumb,iv_video_middsymbola;
	/**
	 * Stream address of the current video, written only by the two detail reply branches and read
	 * by playVideo when the thumbnail is tapped; it stays null until a detail reply arrives.
	 */
	String videourl;
	FrameLayout fl_my_video_detail_frame,fl_user_image;
	ListView lv_my_video_detail;
	VideoView videoview;
	RelativeLayout rl_root_video_detail,rl_video_user_name;
	/**
	 * Request-kind flags read by the shared success listener. Each request method sets its own
	 * flag just before queuing, and the reply branch clears it. Because the listener checks flags
	 * rather than asking which request answered, two flagged requests in flight at once let the
	 * first reply be parsed under the higher-priority flag.
	 */
	private boolean isCategoryWiseVideo;
	protected boolean isGetVideoDetail = false,isRateVideo =false;
	private boolean isLikedVideo = false,isGetVideoDetailBottom = false,isUpdateVideoViews = false, isUpdateVideoViewsBottom = false;
	/**
	 * At most one progress dialog is referenced at a time; showProgressDialog replaces it and
	 * dismissProgressDialog clears it.
	 */
	private ProgressDialog pd;

	View divider_publish_date,divider_rating;
	private RequestParams rp;
	/**
	 * userId is the signed-in user read from preferences; userId_other is the profile owner passed
	 * in the arguments and is used instead of userId only when a view-count reply leads into
	 * getVideoDetail.
	 */
	private String userId,userId_other;
	private Context context;
	LinearLayout ll_rating_star;
	RatingBar ratingbar_video;
	TextView tv_rate_this_video;	
	RelativeLayout rl_video_like_watch;

	ArrayList<Notification> listNotification;

	private ImageLoader imageLoader;
	/**
	 * Either "yes" or "no"; "no" makes a row tap forward userId_other to the detail fragment,
	 * while any other value sends no user id.
	 */
	private String self="yes";
	private String video_id_from_bundle;
	
	/**
	 * Rows of the latest list reply. It is replaced on every list reply, so row positions from the
	 * adapter and the first-item view-count listener index into the list current at reply time.
	 */
	protected ArrayList<Flirt_videolist> cat_video_list;

	protected Gson gson;

	LeagueListAdapter adapter;
	/**
	 * Page counter sent with each list request as a string. Load more adds one and a category swap
	 * resets it to 0, so "load more" twice after a swap sends "2".
	 */
	int loadMoreTot = 0;
	/**
	 * Category reused by load more; changed only by swapVideoTypeTextView, so it stays "flirty"
	 * until a tab swap.
	 */
	private String selected_category = "flirty";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity(); // get global context
		rp = new RequestParams();
		imageLoader = ApplicationController.getImageLoaderVolley();
		// An empty string is sent as the user id when no "userid" preference is stored.
		userId = PrefUtils.getString(getActivity(), "userid", "");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_video_detail, container, false);
		((Mainmenu)getActivity()).getSlidingMenu().setSlidingEnabled(true);
		// Arguments are optional; without them self stays "yes" and video_id_global stays null
		// until a list reply picks the first video.
		Bundle bundle = this.getArguments();		
		if(bundle!=null){
			self = bundle.getString("self");
			// A bundle without "self" would leave self null and break the equalsIgnoreCase call in
			// the row click handler, so the default is restored here.
			if(self==null)
				self = "yes";
			userId_other = bundle.getString("user_id");
			video_id_from_bundle = bundle.getString("video_id");
			// The passed video becomes the target of rate and like calls only until the first list
			// reply overwrites video_id_global with the first row's id.
			video_id_global = video_id_from_bundle;
		}

		finder = new ViewFinder(view);
		// Hide the single video detail section

		fl_user_image = (FrameLayout) view.findViewById(R.id.fl_user_image);	
		divider_publish_date = view.findViewById(R.id.divider_publish_date);
		rl_video_like_watch = (RelativeLayout) view.findViewById(R.id.rl_video_like_watch);
		tv_rate_this_video = (TextView) view.findViewById(R.id.tv_rate_this_video);			
		ll_rating_star = (LinearLayout) view.findViewById(R.id.ll_rating_star);
		divider_rating = view.findViewById(R.id.divider_rating);
		rl_video_user_name = (RelativeLayout) view.findViewById(R.id.rl_video_user_name);
		fl_my_video_detail_frame = (FrameLayout) finder.find(R.id.fl_my_video_detail_frame);
		tv_video_title = (TextView) view.findViewById(R.id.tv_video_title);
		tv_video_type = (TextView) view.findViewById(R.id.tv_video_type);
		tv_video_publish_date = (TextView) view.findViewById(R.id.tv_video_publish_date);

		// Header widgets for one video are hidden so only the list shows; the detail reply
		// branches still write into them, so they must keep being bound here.
		fl_user_image.setVisibility(View.GONE);
		divider_publish_date.setVisibility(View.GONE);
		rl_video_like_watch.setVisibility(View.GONE);
		tv_rate_this_video.setVisibility(View.GONE);	
		ll_rating_star.setVisibility(View.GONE);
		divider_rating.setVisibility(View.GONE);
		rl_video_user_name.setVisibility(View.GONE);
		tv_video_title.setVisibility(View.GONE);
		tv_video_type.setVisibility(View.GONE);
		tv_video_publish_date.setVisibility(View.GONE);

		lv_my_video_detail = (ListView) finder.find(R.id.lv_my_video_detail);

		rl_root_video_detail = (RelativeLayout) finder.find(R.id.rl_root_video_detail);
		videoview = (VideoView) finder.find(R.id.vv_play);

		iv_video_middsymbola = (ImageView) finder.find(R.id.iv_video_middsymbola);
		tv_watch = (TextView) view.findViewById(R.id.tv_watch);
		tv_like_center = (TextView) view.findViewById(R.id.tv_like_center);
		tv_rating = (TextView) view.findViewById(R.id.tv_rating);
		tv_video_username = (TextView) view.findViewById(R.id.tv_video_username);
		tv_video_interest = (TextView) view.findViewById(R.id.tv_video_interest);
		tv_videotype_1 = (TextView) view.findViewById(R.id.tv_videotype_1);	
		tv_videotype_2 = (TextView) view.findViewById(R.id.tv_videotype_2);
		tv_videotype_3 = (TextView) view.findViewById(R.id.tv_videotype_3);
		tv_videotype_4 = (TextView) view.findViewById(R.id.tv_videotype_4);
		tv_load_more = (TextView) view.findViewById(R.id.tv_load_more);

		img_user_video_thumb = (ImageView) view.findViewById(R.id.img_user_video_thumb);
		img_user_video_thumb.setOnClickListener(this);
		ratingbar_video = (RatingBar) view.findViewById(R.id.ratingbar_video);	
		tv_videotype_1.setOnClickListener(this);
		tv_videotype_2.setOnClickListener(this);
		tv_videotype_3.setOnClickListener(this);
		tv_videotype_4.setOnClickListener(this);
		
		listNotification = new ArrayList<Notification>();
		// Adds the shared background to the root layout, using the activity for resources.
		GenerliseClass.setBackground(rl_root_video_detail,getActivity());

		if(getActivity() instanceof Mainmenu){

			Mainmenu ra = (Mainmenu)getActivity();

			// Rebinds the host's action-bar buttons for this screen: one opens notifications, one
			// opens video capture, and the info button is hidden but still given a listener.
			ra. ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
			ra.ib_user_video_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);
			ra.ib_userinfo_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
			ra.ib_userinfo_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_userinfo_action_bar.setVisibility(View.GONE);			
			ra.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_upload_video);
			ra.ib_userphoto_action_bar.setTag(AppConstant.CAPTURE_VIDEO_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userinfo_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
			ra.img_logo_action_bar.setVisibility(View.VISIBLE);

			// Notification opening is posted after AppConstant.ANIMATION_DELAY so the icon
			// animation starts before the fragment is replaced.
			ra.ib_user_video_action_bar.setOnClickListener(new OnClickListener() {

				public void onClick(final View v) {

					Handler handler_noti = new Handler();
					handler_noti.postDelayed(new Runnable() {
						@Override
						public void run() {
							AppUtil.hideKeyboard(getActivity());
							AppUtil.startAnimationIcon(v,getActivity());
							Fragment fh = new NotificationFragment();							
							replaceFragment(fh);							

						}
					}, AppConstant.ANIMATION_DELAY);				
				}	
			});

			// Opens the capture screen at once, with no delay, unlike the notification button.
			ra.ib_userphoto_action_bar.setOnClickListener(new OnClickListener() {

				public void onClick(final View v) {

					AppUtil.startAnimationIcon(v, getActivity());
					AppUtil.hideKeyboard(getActivity());
							AppUtil.startAnimationIcon(v, getActivity());
							Fragment fh = new CaptureVideoFragment();							
							replaceFragment(fh);			
				}	
			});

			ra.ib_userinfo_action_bar.setOnClickListener(new OnClickListener() {

				public void onClick(final View v) {

					AppUtil.hideKeyboard(getActivity());
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fh = new NotificationFragment();							
					replaceFragment(fh);			
				}	
			});


		}
		// Called here before any adapter is set and again after each list reply, when real rows
		// exist to measure.
		AppUtil.setListViewHeightBasedOnChildren(lv_my_video_detail);
		// Dialog is shown before the first list request; the list reply dismisses it, and its
		// branch then queues the first-item view count.
		showProgressDialog();
		getCategoryWiseVideo("flirty");

		// Any rating change, whatever its source, sends the rating as a string such as "3.5" for
		// video_id_global.
		ratingbar_video.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating_val,
					boolean fromUser) {				
				rateVideo(String.valueOf(rating_val));

			}
		});
		// Row tap opens MyVideoDetailFragment with the row's video id and large image url;
		// position indexes cat_video_list, which the adapter is built from.
		lv_my_video_detail.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				
				 Fragment videodetail_fragment = new MyVideoDetailFragment();
				 Bundle bundle = new Bundle();
				 // Viewing someone else's videos forwards their id so the detail screen loads that
				 // user's data.
				 if(self.equalsIgnoreCase("no")){
					 bundle.putString("self", "no");
					 bundle.putString("user_id", userId_other);
				 }
				 bundle.putString("video_id", cat_video_list.get(position).getiUserFameId());
				 bundle.putString("url", cat_video_list.get(position).getLargeimageurl());
	             videodetail_fragment.setArguments(bundle);
				FragmentTransecation.fragmenTransction(videodetail_fragment, LeagueListFragment.this, TAG);
			}
		});
		
		// Reloads the selected category with the next page number, for example from "0" to "1";
		// the reply replaces the adapter rather than appending rows.
		tv_load_more.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				loadMoreTot++;
				getCategoryWiseVideo(selected_category);
			}
		});

		return view;
	}

	@Override
	public void onClick(final View v) {
		// Only the thumbnail and tabs 2 to 4 get this fragment as listener here; tab 1 is the
		// current category, so tapping it would swap nothing.
		switch (v.getId()) {

		// Thumbnail tap swaps the still image and play symbol for the video view and starts
		// loading videourl.
		case R.id.img_user_video_thumb:
			// Start playing video detail			
			videoview.setVisibility(View.VISIBLE);
			img_user_video_thumb.setVisibility(View.GONE);
			iv_video_middsymbola.setVisibility(View.GONE);
			playVideo();	

			break;

			
			
		// Tapping a tab swaps its label with tab 1, which always shows the active category.
		case R.id.tv_videotype_2:
			
			swapVideoTypeTextView(tv_videotype_2);
			
			break;
			
		case R.id.tv_videotype_3:
			
			swapVideoTypeTextView(tv_videotype_3);
			
			break;
			
		case R.id.tv_videotype_4:
			
			swapVideoTypeTextView(tv_videotype_4);
			
			break;
			
		case R.id.btn_cam_photo:
			// Start capture photo

			Fragment photofragment = new CapturePhotoFragment();
			replaceFragment(photofragment);

			break;

		case R.id.btn_cam_video:

			// Start capture video

			Fragment videofragment = new CaptureVideoFragment();
			replaceFragment(videofragment);
			break;
		}
	}
	// Play video
	private void playVideo(){

		// A bad or missing url is logged and the method still goes on to register the prepared
		// listener, so playback simply does not begin.
		try {

			MediaController mediacontroller = new MediaController(getActivity());

			mediacontroller.setAnchorView(videoview);

			// MediaController is anchored to the video view so its playback controls appear over
			// the video.
			Uri video = Uri.parse(videourl);
			videoview.setMediaController(mediacontroller);
			videoview.setVideoURI(video);

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		videoview.requestFocus();
		// Playback starts only once the media player has prepared the stream, since starting
		// earlier would have nothing buffered.
		videoview.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				videoview.start();
			}
		});


	}

	// Replace container with new fragment
	public void replaceFragment(Fragment fh){
		// Thin wrapper so the inner listeners and onClick all replace the current fragment with
		// the same tag.
		FragmentTransecation.fragmenTransction(fh, this, TAG);
	}

	/**
	 * Lets other code, such as the list adapter given this fragment, read whether the list shows
	 * the user's own videos.
	 */
	public String getSelf(){
		return self;
	}	
	// Call web service for getting video detail
	public void getVideoDetail(String userId){
		// Detail for video_id_global; the reply goes to the isGetVideoDetail branch, which fills
		// the header views, url and thumbnail.
		showProgressDialog();
		isGetVideoDetail = true;
		StringRequest getVideoDetail_req = new StringRequest(Method.POST, 
				"https://www.clipleague.example/api/fame/getvideodetail",rp.reqGetVideoDetail(userId,video_id_global,"YOUR_SECRET_KEY","YOUR_APP_ID"),
				createSuccessListner(), createErrorListener());
        getVideoDetail_req.setTag("getvideodetail");
		ApplicationController.getInstance().addToRequestQueue(getVideoDetail_req);	
	}
	
	// Call web service for update views count
		public void updateVideoViews(String userId,String video_id){
			// Reply is handled by the first branch of the shared listener, which then chains into
			// getVideoDetail for the same video_id_global rather than the id passed here.
			showProgressDialog();
			isUpdateVideoViews = true;
			StringRequest getupdateView_req = new StringRequest(Method.POST, 
					"https://www.clipleague.example/api/fame/updateviews",rp.reqUpdateViews(userId,video_id,"YOUR_SECRET_KEY","YOUR_APP_ID"),
					createSuccessListner(), createErrorListener());
	        getupdateView_req.setTag("updateviews");
			ApplicationController.getInstance().addToRequestQueue(getupdateView_req);	
		}

	// Call web service for getting bottom list item video detail
	public void getVideoDetailBottomListViewClick(String userId,String video_id){
		// Stores the id first so rate and like calls made after this target the video whose detail
		// is being shown.
		video_id_global = video_id;
		showProgressDialog();
		isGetVideoDetailBottom = true;
		StringRequest getVideoDetail_req = new StringRequest(Method.POST, 
				"https://www.clipleague.example/api/fame/getvideodetail",rp.reqGetVideoDetail(userId,video_id,"YOUR_SECRET_KEY","YOUR_APP_ID"),
				createSuccessListner(), createErrorListener());
        getVideoDetail_req.setTag("getvideodetail");
		ApplicationController.getInstance().addToRequestQueue(getVideoDetail_req);	
	}

	// Call web service for rate video
	public void rateVideo(String rate_val){
		// Reply goes to the rate branch, which shows the server's average on success.
		showProgressDialog();
		isRateVideo = true;
		StringRequest getRateVideo_req = new StringRequest(Method.POST, 
				"https://www.clipleague.example/api/fame/ratevideo",rp.reqRateVideo(userId,video_id_global,rate_val,"YOUR_SECRET_KEY","YOUR_APP_ID"),
				createSuccessListner(), createErrorListener());
        getRateVideo_req.setTag("ratevideo");
		ApplicationController.getInstance().addToRequestQueue(getRateVideo_req);	

	}
	
	// Call web service like video
	public void likeVideo(){
		// Like is always sent as "1" and no progress dialog is shown; the reply's dismiss call
		// does nothing in that case.
		isLikedVideo = true;
		String like_dislike = "1";
		
		StringRequest getLikedVideo_req = new StringRequest(Method.POST, 
				"https://www.clipleague.example/api/fame/likedvideo",rp.reqLikeVideo(userId,video_id_global,like_dislike,"YOUR_SECRET_KEY","YOUR_APP_ID"),
				createSuccessListner(), createErrorListener());
        getLikedVideo_req.setTag("likedvideo");
		ApplicationController.getInstance().addToRequestQueue(getLikedVideo_req);
	}
	
	// Web service reponse handler for all web api
	private Response.Listener<String> createSuccessListner() {
		// Branches are tried in this order: view update, detail, bottom detail, rate, like, list.
		// Only the first set flag is handled and cleared, so each reply consumes one flag.
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Dismissing here before parsing means a later chained request can show its own
				// dialog without being closed by this one.
				gson = new Gson();
				dismissProgressDialog();
				
				if(isUpdateVideoViews){
					isUpdateVideoViews = false;
					// Detail is fetched for the profile owner when one was passed, otherwise for
					// the signed-in user.
					if(userId_other!=null)
					// call web service for video detail
					getVideoDetail(userId_other);
					else
					getVideoDetail(userId);
				}else if (isGetVideoDetail) {
					isGetVideoDetail = false;
					// Reply shape is JVideoDetail with the video under
					// getReturn1().getVideodetail(); a missing part would throw inside this
					// callback.
					JVideoDetail jvideo_detail = gson.fromJson(response,JVideoDetail.class);
					Return_video_detail ret = jvideo_detail.getReturn1();
					// Get video details
					Videodetail video_data = ret.getVideodetail();
					videourl =video_data.getVideourl();					
					tv_video_title.setText(video_data.getvTitle());
					// Colours the category label by name: flirty pink, funny light green, wacky
					// light blue, interesting grey; any other value keeps the current colour,
					// while the text below is still set.
					String video_cat = video_data.getIcategory();
					if(video_cat!=null && !video_cat.equalsIgnoreCase("")){
						if(video_cat.equalsIgnoreCase("flirty")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_pink));								
						}else if(video_cat.equalsIgnoreCase("funny")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_green_light));
						}else if(video_cat.equalsIgnoreCase("wacky")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_blue_light));
						}else if(video_cat.equalsIgnoreCase("interesting")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_grey_section));
						}
					}
					tv_video_type.setText("("+video_data.getIcategory()+")");
					// Server date string is turned into display text by AppUtil before being
					// prefixed.
					tv_video_publish_date.setText("Published on "+AppUtil.strindToDate(video_data.getdAddedDate()));
					tv_watch.setText(video_data.getiViews());
					tv_like_center.setText(video_data.getiLikes());
					tv_rating.setText(video_data.getiRate());
					String img_url = video_data.getLargeimageurl();
					// Star bar is reset to 0 for each newly shown video, so the previous video's
					// rating is not shown.
					ratingbar_video.setRating(0);
					getImageFromInternet(img_url,img_user_video_thumb);

				}else if (isGetVideoDetailBottom) {
					isGetVideoDetailBottom = false;
					// Adapter notify for updating list view row inner data
					adapter.notifyDataSetChanged();
					JVideoDetail jvideo_detail = gson.fromJson(response,JVideoDetail.class);
					Return_video_detail ret = jvideo_detail.getReturn1();
					// Get video details
					Videodetail video_data = ret.getVideodetail();
					videourl =video_data.getVideourl();
					tv_video_title.setText(video_data.getvTitle());					
					String video_cat = video_data.getIcategory();
					if(video_cat!=null && !video_cat.equalsIgnoreCase("")){
						if(video_cat.equalsIgnoreCase("flirty")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_pink));								
						}else if(video_cat.equalsIgnoreCase("funny")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_green_light));
						}else if(video_cat.equalsIgnoreCase("wacky")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_blue_light));
						}else if(video_cat.equalsIgnoreCase("interesting")){
							tv_video_type.setTextColor(getResources().getColor(R.color.col_grey_section));
						}
					}
					tv_video_type.setText("("+video_data.getIcategory()+")");
					tv_video_publish_date.setText("Published on "+AppUtil.strindToDate(video_data.getdAddedDate()));
					tv_watch.setText(video_data.getiViews());
					tv_like_center.setText(video_data.getiLikes());
					tv_rating.setText(video_data.getiRate());
					String img_url = video_data.getLargeimageurl();
					ratingbar_video.setRating(0);
					getImageFromInternet(img_url,img_user_video_thumb);
					

				}else if (isRateVideo) {
					isRateVideo = false;
					// Rate reply carries a status and the new average; only the success constant
					// updates the shown rating.
					JRateVideo jrate = gson.fromJson(response,JRateVideo.class);
					Return_rate ret = jrate.getReturn();		
					String status = ret.getStatus();
					String avg_rate = ret.getAverage_rate();
					if(status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)){
						Toaster.showLong(getActivity(), "You rated video successfully");
						tv_rating.setText(avg_rate);
					}else{
						Toaster.showLong(getActivity(), "Error in rate video");
					}

				}else if (isLikedVideo) {
					isLikedVideo = false;
					JVideoLiked jvideo_liked = gson.fromJson(response,JVideoLiked.class);
					Return_video_like ret = jvideo_liked.getReturn();		
					String status = ret.getStatus();
					
					if(status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)){								
						Toaster.showLong(getActivity(), "You liked video successfully");
						// Like count is incremented on the client instead of being refetched: an
						// empty label becomes "1" and "7" becomes "8".
						String like = tv_like_center.getText().toString();
						if(like==null){
							tv_like_center.setText("1");
						}else if(like.equalsIgnoreCase("")){
							tv_like_center.setText("1");
						}else{
							int i = Integer.parseInt(like);
							tv_like_center.setText(String.valueOf(++i));
						}
						
					}else{
						Toaster.showLong(getActivity(), "Error in liked video");
					}

				}else if(isCategoryWiseVideo){

					// List reply always installs a fresh adapter, empty when the server sends no
					// rows or a null list, and hides the load-more label in every case.
					isCategoryWiseVideo = false;
					JVideoCategoryWise jvideo = gson.fromJson(response,JVideoCategoryWise.class);
					JVideoCategoryWise.Return_video_category ret = jvideo.getReturn1();
					cat_video_list = (ArrayList<Flirt_videolist>) ret.getFlirt_videolist();
					if(cat_video_list!=null){
						if(cat_video_list.size()>0){
							
							adapter = new LeagueListAdapter(getActivity(),
									cat_video_list,LeagueListFragment.this, ApplicationController.getImageLoaderVolley());
							lv_my_video_detail.setAdapter(adapter);
							tv_load_more.setVisibility(View.GONE);
						}else{
							adapter = new LeagueListAdapter(getActivity(),
									new ArrayList<Flirt_videolist>(),LeagueListFragment.this, ApplicationController.getImageLoaderVolley());
							lv_my_video_detail.setAdapter(adapter);
							tv_load_more.setVisibility(View.GONE);
						}
					}else{
						adapter = new LeagueListAdapter(getActivity(),
								new ArrayList<Flirt_videolist>(),LeagueListFragment.this, ApplicationController.getImageLoaderVolley());
						lv_my_video_detail.setAdapter(adapter);
						tv_load_more.setVisibility(View.GONE);
					}
					
					AppUtil.setListViewHeightBasedOnChildren(lv_my_video_detail);
					// For a non-empty list, the first video's view count is posted with its own
					// listener instead of the shared one, so no flag is set; that listener then
					// loads the video's detail.
					if(cat_video_list!=null && cat_video_list.size()>0){
						StringRequest getupdateView_req = new StringRequest(Method.POST, 
								"https://www.clipleague.example/api/fame/updateviews",rp.reqUpdateViews(userId,cat_video_list.get(0).getiUserFameId(),"YOUR_SECRET_KEY","YOUR_APP_ID"),
								createSuccessListnerUpdateViews(userId,cat_video_list.get(0).getiUserFameId(),0), createErrorListener());
				        getupdateView_req.setTag("updateviews");
						ApplicationController.getInstance().addToRequestQueue(getupdateView_req);
						
						// First video becomes the target for rating and liking, replacing any id
						// taken from the arguments.
						video_id_global = cat_video_list.get(0).getiUserFameId();
					}
					

				
				}
			}
		};

	}
	/**
	 * Video that rate, like and getVideoDetail act on. It is set from the arguments, from the
	 * first row of each list reply and from getVideoDetailBottomListViewClick.
	 */
	private String video_id_global;
	
	// Response handler for the update views call of the first list item
		private Response.Listener<String> createSuccessListnerUpdateViews(final String user_id, final String video_id,final int pos) {
			// Built per request with the row index fixed at queue time; the list branch passes 0,
			// the first row.
			return new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
				
					dismissProgressDialog();
					
					// Server count is a string: "12" becomes "13" in the row; a count that does
					// not parse leaves the row as it is and still continues.
					try{
						String count = cat_video_list.get(pos).getiViews();
						 int totViews = Integer.parseInt(count);
						 ++totViews;
						 
						 cat_video_list.get(pos).setiViews(String.valueOf(totViews));
					}catch(Exception e){}
					
					// Asks for the same video's detail under the bottom flag, so the shared
					// listener refreshes the adapter and fills the header.
					getVideoDetailBottomListViewClick(userId,video_id);

				}
			};

		}

	
	
	/**
	 * Shared by every request, including the first-item view-count request.
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.v("InviteMainFragment", "error getting response");
				// Dismissing on failure keeps the dialog from staying up after a request that will
				// not reply.
				dismissProgressDialog();
				// The failed request's flag must not take the next reply.
				isUpdateVideoViews = isGetVideoDetail = isGetVideoDetailBottom = isRateVideo = isLikedVideo = isCategoryWiseVideo = false;
			}
		};
	}

	
	// Dialog for like video
	public void openLikeDialog(){
		// Confirmation popup on a transparent background; only its like button sends the like, and
		// both buttons close it.
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.like_popup, null);
		TextView tv_cancel_like = (TextView) popupView.findViewById(R.id.tv_cancel_like);
		TextView tv_like = (TextView) popupView.findViewById(R.id.tv_like);
		TextView tv_like_name = (TextView) popupView.findViewById(R.id.tv_like_name);	
		// Title reads the "liked" string resource followed by " video".
		tv_like_name.setText(getResources().getString(R.string.liked)+" video");
		tv_cancel_like.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		tv_like.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Call web service for like video
				likeVideo();					
				dialog.dismiss();
			}
		});
		dialog.setContentView(popupView);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();			
	}

	// Set image from internet to its callee image view
	public void getImageFromInternet(String img_url,final ImageView iv){

		// Volley may call onResponse first with no bitmap when the image is not cached and again
		// once it loads, so only a non-null bitmap is set.
		imageLoader.get(img_url, new ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("My photo grid", "Image Load Error: ");
			}

			@Override
			public void onResponse(ImageContainer response, boolean isImmediate) {

				if (response.getBitmap() != null) {
					iv.setImageBitmap(response.getBitmap());
				} 
			}

		});
	}

	// Call web service for category wise video list
	public void getCategoryWiseVideo(String cat){
		// Each list request shows its own dialog; the list reply dismisses it before queuing the
		// first-item view count.
		showProgressDialog();
		// A view count still on its way for the old list's first video is dropped, so the detail it
		// asks for can't take this list's reply.
		ApplicationController.getInstance().getRequestQueue().cancelAll("updateviews");
		// Flag is set before queuing so the reply is parsed as a list, unless an earlier flag is
		// still pending.
		isCategoryWiseVideo = true;
		
		// Category and page number go in the request body built by RequestParams; the tag lets
		// queued list requests be told apart from others.
		StringRequest getCategoryWiseVideo_req = new StringRequest(Method.POST, 
				"https://www.clipleague.example/api/fame/league_list",rp.reqGetCategorywiseFameVideoDetail(userId,cat,String.valueOf(loadMoreTot),"YOUR_SECRET_KEY","YOUR_APP_ID"),
				createSuccessListner(), createErrorListener());
        getCategoryWiseVideo_req.setTag("league_list");
		ApplicationController.getInstance().addToRequestQueue(getCategoryWiseVideo_req);	
	}
	
	/**
	 * Tab 1 always holds the active category. A tapped tab whose label differs trades labels with
	 * tab 1, for example tab 1 "flirty" and tab 3 "funny" become "funny" and "flirty". Both are
	 * recoloured, the category is selected, the page counter resets and the list reloads.
	 */
	public void swapVideoTypeTextView(TextView tv_vType){
		
		String video_type_cat = tv_vType.getText().toString();
		String video_type_cat_1 = tv_videotype_1.getText().toString();
		
		// Tapping a tab that already matches tab 1 sends no request.
		if(!video_type_cat.equalsIgnoreCase(video_type_cat_1)){
			
			tv_videotype_1.setText(video_type_cat);
			tv_vType.setText(video_type_cat_1);
			
			setVideoTypeTextColor(tv_videotype_1.getText().toString(),tv_videotype_1);
			setVideoTypeTextColor(tv_vType.getText().toString(),tv_vType);
			
			selected_category = video_type_cat;
			loadMoreTot = 0;
			getCategoryWiseVideo(video_type_cat);
		}			
	}
	
	/**
	 * Same name-to-colour mapping as the detail replies, applied to a tab label; empty, null or
	 * unknown names leave the colour unchanged.
	 */
	public void setVideoTypeTextColor(String video_cat,TextView tv_vType){
		if(video_cat!=null && !video_cat.equalsIgnoreCase("")){
			if(video_cat.equalsIgnoreCase("flirty")){
				tv_vType.setTextColor(getResources().getColor(R.color.col_pink));								
			}else if(video_cat.equalsIgnoreCase("funny")){
				tv_vType.setTextColor(getResources().getColor(R.color.col_green_light));
			}else if(video_cat.equalsIgnoreCase("wacky")){
				tv_vType.setTextColor(getResources().getColor(R.color.col_blue_light));
			}else if(video_cat.equalsIgnoreCase("interesting")){
				tv_vType.setTextColor(getResources().getColor(R.color.col_grey_section));
			}
		}
		
	}
	
	/**
	 * Any existing dialog is dropped, dismissed first if showing, so repeated calls leave a single
	 * visible dialog.
	 */
	public void showProgressDialog(){
		if (pd != null) {
			if (pd.isShowing()) {
				pd.dismiss();
				pd = null;
			} else {
				pd = null;
			}
		}
		// Shown on the context stored in onCreate, with no title and the shared loading text.
		pd = ProgressDialog.show(context, null,AppConstant.LOADING_MSG);

	}
	/**
	 * Null check lets this be called from every reply, including the like reply, which showed no
	 * dialog.
	 */
	public void dismissProgressDialog(){
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}

	}
}
