/*
 * Shows one video's detail screen: it records a view, loads the video's details into the title,
 * category, date, counts and thumbnail, then loads a category video list beneath them. Every
 * request goes through Volley, and most share one success listener that reads boolean flags, each
 * set just before its request is queued, to decide which reply it is handling. Each reply starts
 * the next step: view update, then detail, then category list. Tapping a list row updates that
 * video's views and reloads the detail area in place, keeping video_id_global current for later
 * rate and like calls. Rating and liking each pass through a confirm dialog before their requests
 * are sent.
 */
package com.zaldetix.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.MyVideoDetail_adapter;
import com.zaldetix.Model.JRateVideo;
import com.zaldetix.Model.JRateVideo.Return_rate;
import com.zaldetix.Model.JVideoCategoryWise;
import com.zaldetix.Model.JVideoCategoryWise.Return_video_category;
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
 * Fragment that is also the click listener for the thumbnail, the play symbol and the category
 * tabs; onClick picks the action by view id.
 */
public class MyVideoDetailFragment extends Fragment implements OnClickListener {

	/**
	 * Passed as the tag when replaceFragment hands a new fragment to FragmentTransecation.
	 */
	private final String TAG = MyVideoDetailFragment.class.getName();

	/**
	 * Defaults to "yes" and is reset to "yes" when the arguments carry no "self" value; it is read
	 * only through getSelf.
	 */
	private String self = "yes";
	ViewFinder finder;
	ListView lv_my_video_detail;
	protected Gson gson;
	String videourl;

	/**
	 * Request flags: each is set just before its request is queued and cleared by the shared
	 * success listener when that branch runs. The listener tests them in a fixed order, so if two
	 * were set at once, the earlier branch would take the reply.
	 */
	protected boolean isGetVideoDetail = false;
	protected boolean isRateVideo = false;
	private boolean isLikedVideo = false;
	private boolean isGetVideoDetailBottom = false;
	
	TextView tv_video_title, tv_video_type, tv_video_publish_date, 
	tv_watch, tv_like_center, tv_rating, tv_video_username,
	tv_video_interest,tv_videotype_1, tv_videotype_2, tv_videotype_3, tv_videotype_4;
	ImageView img_user_video_thumb, iv_video_middsymbola;
	View header_title_setting;
	RatingBar ratingbar_video;
	ArrayList<Notification> listNotification;
	private ImageLoader imageLoader;
	MyVideoDetail_adapter adapter;
	private RequestParams rp;
	private Context context;
	private String userId;
	private boolean isUpdateVideoViews = false, isUpdateVideoViewsBottom = false;
	MediaController mediacontroller;
	private String userIdOther, video_id_from_bundle;
	/**
	 * Id of the current video: it starts as the bundle's video_id and is replaced when a list row
	 * is opened, so rate and like requests target the last video requested.
	 */
	private String video_id_global;
	Mainmenu ra;
	private ProgressDialog pd;
	VideoView videoview;
	ScrollView sc_video_detail;
	RelativeLayout rl_root_video_detail;
	float curRate = 0;
	int count = 0;
	private boolean isCategoryWiseVideo;
	/**
	 * Filled from the category-list reply. ListView row positions index straight into it, so it
	 * must hold the same items the adapter shows.
	 */
	protected ArrayList<Flirt_videolist> cat_video_list;

	/**
	 * Reads the logged-in user's id from preferences, with an empty string when none is stored;
	 * the detail branches compare it with the video owner's id.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		imageLoader = ApplicationController.getImageLoaderVolley();
		userId = PrefUtils.getString(getActivity(), "userid", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.my_video_detail, container, false);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);
		
		// Arguments are optional. With none, self stays "yes", userIdOther stays null and
		// video_id_global stays null, so the view update is sent for the logged-in user.
		Bundle b = getArguments();
		if (b != null) {
			self = b.getString("self");
			if (self == null)
				self = "yes";
			userIdOther = b.getString("user_id");
			video_id_from_bundle = b.getString("video_id");
			video_id_global = video_id_from_bundle;
		}

		finder = new ViewFinder(v);
		lv_my_video_detail = (ListView) finder.find(R.id.lv_my_video_detail);
		rl_root_video_detail = (RelativeLayout) finder.find(R.id.rl_root_video_detail);
		videoview = (VideoView) finder.find(R.id.vv_play);
		iv_video_middsymbola = (ImageView) finder.find(R.id.iv_video_middsymbola);
		sc_video_detail = (ScrollView) v.findViewById(R.id.sc_video_detail);
		tv_video_title = (TextView) v.findViewById(R.id.tv_video_title);
		tv_video_type = (TextView) v.findViewById(R.id.tv_video_type);
		tv_video_publish_date = (TextView) v.findViewById(R.id.tv_video_publish_date);
		tv_watch = (TextView) v.findViewById(R.id.tv_watch);
		tv_like_center = (TextView) v.findViewById(R.id.tv_like_center); 
		tv_rating = (TextView) v.findViewById(R.id.tv_rating);
		tv_video_username  = (TextView) v.findViewById(R.id.tv_video_username);
		tv_video_interest  = (TextView) v.findViewById(R.id.tv_video_interest);
		tv_videotype_1  = (TextView) v.findViewById(R.id.tv_videotype_1);
		tv_videotype_2  = (TextView) v.findViewById(R.id.tv_videotype_2);
		tv_videotype_3  = (TextView) v.findViewById(R.id.tv_videotype_3);
		tv_videotype_4  = (TextView) v.findViewById(R.id.tv_videotype_4);
		img_user_video_thumb = (ImageView) v.findViewById(R.id.img_user_video_thumb);
		img_user_video_thumb.setOnClickListener(this);
		ratingbar_video = (RatingBar) v.findViewById(R.id.ratingbar_video);
		tv_videotype_1.setOnClickListener(this);
		tv_videotype_2.setOnClickListener(this);
		tv_videotype_3.setOnClickListener(this);
		tv_videotype_4.setOnClickListener(this);
		listNotification = new ArrayList<Notification>();
	
		GenerliseClass.setBackground(rl_root_video_detail, getActivity());
		
		// Repurposes the host activity's action bar: the video button becomes a like button and
		// the photo button a back button, each tagged with an AppConstant value. ra is assigned
		// only here, yet the detail branches use it, so they depend on the host being a Mainmenu.
		if (getActivity() instanceof Mainmenu) {
			ra = (Mainmenu) getActivity();
			ra.ib_user_video_action_bar
			.setBackgroundResource(R.drawable.icon_like);
			ra.ib_user_video_action_bar.setTag(AppConstant.LIKE_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);
			ra.ib_userphoto_action_bar
			.setBackgroundResource(R.drawable.icon_back);
			ra.ib_userphoto_action_bar.setTag(AppConstant.BACK_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);
			ra.ib_userinfo_action_bar.setVisibility(View.GONE);
			ra.img_logo_action_bar.setVisibility(View.VISIBLE);

			// Both buttons play an icon animation first and act after AppConstant.ANIMATION_DELAY,
			// so the animation can run before the like dialog opens or the back stack pops.
			ra.ib_user_video_action_bar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Handler handler_like = new Handler();
					handler_like.postDelayed(new Runnable() {
						@Override
						public void run() {
							openLikeDialog();
						}
					}, AppConstant.ANIMATION_DELAY);	
				}
			});

			ra.ib_userphoto_action_bar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Handler handler_back = new Handler();
					handler_back.postDelayed(new Runnable() {
						@Override
						public void run() {
							getActivity().getSupportFragmentManager().popBackStack();
						}
					}, AppConstant.ANIMATION_DELAY);	
					
				}
			});

			ra.ib_userinfo_action_bar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

		}
		// Sizes the list before any adapter exists; it is sized again once the category list
		// arrives. The view update below is the first link of the request chain.
		AppUtil.setListViewHeightBasedOnChildren(lv_my_video_detail);
		
		// update views
		if(userIdOther!=null)
			updateVideoViews(userIdOther, video_id_global);
		else
			updateVideoViews(userId, video_id_global);
		
		// Sends the bar's current rating, as a float string such as "3.5", to the confirm dialog.
		ratingbar_video.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				float newRating = ratingbar_video.getRating();
				openConfirmPopUp(""+newRating);
			}
		});
		
		// Rating is driven by hand from the touch position, and the pressed state is set and
		// cleared here to match.
		ratingbar_video.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP){
			        float touchPositionX = event.getX();
			        float width = ratingbar_video.getWidth();
			        // Maps the lift position to a star count in tenths of the bar's width, plus
			        // one. On a 500-pixel bar, a lift at x=230 gives 4.6, which truncates to 4 and
			        // becomes 5 stars; a lift at the far left gives 1.
			        float starsf = (touchPositionX / width) * 10.0f;
			        int stars = (int)starsf + 1;
			        ratingbar_video.setRating(stars);
			        openConfirmPopUp(""+stars);
			    }
			    else if (event.getAction() == MotionEvent.ACTION_DOWN)
			        v.setPressed(true);
			    else if (event.getAction() == MotionEvent.ACTION_CANCEL)
			        v.setPressed(false);

			    // Returning true consumes every event, so the bar's own drag handling and its
			    // click listener do not run for touches; ratings come only from the ACTION_UP
			    // branch.
			    return true;
			}
		});
		
		
		// Opening a row first posts a view update for that row's iUserFameId through
		// createSuccessListnerUpdateViews. That listener bumps the row's count and then loads the
		// video into the detail area.
		lv_my_video_detail.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				StringRequest getupdateView_req = new StringRequest(
						Request.Method.POST, "http://www.fameapp.example/api/fame/updateviews",
						rp.reqUpdateViews(userId, cat_video_list.get(pos).getiUserFameId(), "YOUR_SECRET_KEY", "YOUR_DIGEST"),
						createSuccessListnerUpdateViews(userId, cat_video_list.get(pos).getiUserFameId(), pos),
						createErrorListener());

				getupdateView_req.setTag("updateviews");
				ApplicationController.getInstance().addToRequestQueue(getupdateView_req);
			}
		});
		
		iv_video_middsymbola.setOnClickListener(this);
		
		return v;
	}
	
	@Override
	public void onClick(View v) {
		// The play symbol swaps the thumbnail for the VideoView and plays the URL stored by the
		// last detail reply. A category tab swaps its text with the first tab, and the camera
		// button ids replace this fragment with capture screens.
		switch (v.getId()) {
		case R.id.iv_video_middsymbola:
			videoview.setVisibility(View.VISIBLE);
			img_user_video_thumb.setVisibility(View.GONE);
			iv_video_middsymbola.setVisibility(View.GONE);
			playVideo();
			
			break;
			
			case R.id.tv_videotype_2: swapVideoTypeTextView(tv_videotype_2);break;
			case R.id.tv_videotype_3:swapVideoTypeTextView(tv_videotype_3);break;
			case R.id.tv_videotype_4:swapVideoTypeTextView(tv_videotype_4);break;

			case R.id.btn_cam_photo:
				Fragment photofragment = new CapturePhotoFragment();
			replaceFragment(photofragment);
			break;
		case R.id.btn_cam_video:
			Fragment videofragment = new CaptureVideoFragment();
			replaceFragment(videofragment);
			break;

		default:
			break;
		}
	
	}
	
	/**
	 * Errors while building the controller or setting the URI are only logged; the prepared and
	 * completion listeners are attached either way.
	 */
	private void playVideo() {
		try {
			mediacontroller = new MediaController(getActivity());
			mediacontroller.setAnchorView(videoview);
			Uri video = Uri.parse(videourl);
			videoview.setMediaController(mediacontroller);
			videoview.setVideoURI(video);
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}
		videoview.requestFocus();
		// Playback starts only once the player reports it is prepared, because the URI loads
		// asynchronously.
		videoview.setOnPreparedListener(new OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				videoview.start();
			}
		});

		// On completion, the controller and URI are cleared and the play symbol is shown again
		// over the VideoView, so the next tap runs playVideo from the start.
		videoview.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				videoview.setMediaController(null);
				videoview.setVideoURI(null);
				mediacontroller = null;
				iv_video_middsymbola.setVisibility(View.VISIBLE);
			}
		});

	}
	

	public void replaceFragment(Fragment fh) {
		FragmentTransecation.fragmenTransction(fh, this, TAG);
	}

	/**
	 * Returns the "self" argument, or "yes" when none was given.
	 */
	public String getSelf() {
		return self;
	}

	/**
	 * Uses video_id_global rather than a parameter, so it reloads whichever video is current. It
	 * is called from the view-update reply, and its own reply fills the detail area and then
	 * requests the category list.
	 */
	public void getVideoDetail(String userId)
	{
		showProgressDialog();
		isGetVideoDetail = true;
		StringRequest getVideoDetail_req = new StringRequest(
				Request.Method.POST, "http://www.fameapp.example/api/fame/getvideodetail",
				rp.reqGetVideoDetail(userId, video_id_global, "YOUR_SECRET_KEY", "YOUR_DIGEST"),
				createSuccessListner(),
				createErrorListener());

		getVideoDetail_req.setTag("getvideodetail");
		ApplicationController.getInstance().addToRequestQueue(getVideoDetail_req);
	}

	/**
	 * First link of the opening chain: its reply only triggers getVideoDetail.
	 */
	public void updateVideoViews(String userId, String video_id)
	{
		showProgressDialog();
		isUpdateVideoViews = true;
		StringRequest getupdateView_req = new StringRequest(
				Request.Method.POST, "http://www.fameapp.example/api/fame/updateviews",
				rp.reqUpdateViews(userId, video_id, "YOUR_SECRET_KEY", "YOUR_DIGEST"),
				createSuccessListner(),
				createErrorListener());

		getupdateView_req.setTag("updateviews");
		ApplicationController.getInstance().addToRequestQueue(getupdateView_req);
	}

	/**
	 * Sets video_id_global before the request, so a rate or like made while this loads targets the
	 * new video. The reply is handled by the bottom branch, which also resets the player.
	 */
	public void getVideoDetailBottomListViewClick(String userId, String video_id)
	{
		video_id_global = video_id;
		showProgressDialog();
		isGetVideoDetailBottom = true;
		StringRequest getVideoDetail_req = new StringRequest(
				Request.Method.POST, "http://www.fameapp.example/api/fame/getvideodetail",
				rp.reqGetVideoDetail(userId, video_id, "YOUR_SECRET_KEY", "YOUR_DIGEST"),
				createSuccessListner(),
				createErrorListener());

		getVideoDetail_req.setTag("getvideodetail");
		ApplicationController.getInstance().addToRequestQueue(getVideoDetail_req);
	}
	


	/**
	 * rate_val is the string from the confirm dialog, for example "5" from a touch; a successful
	 * reply puts the server's average rating into tv_rating.
	 */
	public void rateVideo(String rate_val)
	{
		showProgressDialog();
		isRateVideo = true;
		StringRequest getRateVideo_req = new StringRequest(
				Request.Method.POST, "http://www.fameapp.example/api/fame/ratevideo",
				rp.reqRateVideo(userId, video_id_global, rate_val, "YOUR_SECRET_KEY", "YOUR_DIGEST"),
				createSuccessListner(),
				createErrorListener());

		getRateVideo_req.setTag("ratevideo");
		ApplicationController.getInstance().addToRequestQueue(getRateVideo_req);
	}
	
	/**
	 * Always sends "1" as the like value. Unlike the other requests, it opens no progress dialog.
	 */
	public void likeVideo()
	{
		isLikedVideo = true;
		String like_dislike = "1";
		StringRequest getLikedVideo_req = new StringRequest(
				Request.Method.POST, "http://www.fameapp.example/api/fame/likedvideo",
				rp.reqLikeVideo(userId, video_id_global, like_dislike, "YOUR_SECRET_KEY", "YOUR_DIGEST"),
				createSuccessListner(),
				createErrorListener());

		getLikedVideo_req.setTag("likedvideo");
		ApplicationController.getInstance().addToRequestQueue(getLikedVideo_req);

	}

	/**
	 * A new listener is made for each request, but all of them share the flag fields. Each
	 * dismisses the progress dialog first, then runs the branch whose flag is set, clearing that
	 * flag before starting any follow-up request so the next step can set its own.
	 */
	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(final String response) {

				gson = new Gson();

				dismissProgressDialog();

				// A view-count reply carries nothing used here; it only starts the detail request.
				if (isUpdateVideoViews) {
					isUpdateVideoViews = false;
					if (userIdOther != null)
						getVideoDetail(userId);
					else
						getVideoDetail(userId);
				}
				else if (isGetVideoDetail) {
					isGetVideoDetail = false;
					// Parses the detail reply and keeps the video URL for playVideo.
					JVideoDetail jvideo_detail = gson.fromJson(response, JVideoDetail.class);

					Return_video_detail ret = jvideo_detail.getReturn1();

					Videodetail video_data = ret.getVideodetail();
					videourl = video_data.getVideourl();
					tv_video_title.setText(video_data.getvTitle());
					String video_cat = video_data.getIcategory();
					// Only the four known categories change the label colour; any other value
					// keeps the colour already set.
					if (video_cat != null && !video_cat.equalsIgnoreCase("")) {
						if (video_cat.equalsIgnoreCase("flirty"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_pink));
						else if (video_cat.equalsIgnoreCase("funny"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_green_light));
						else if (video_cat.equalsIgnoreCase("wacky"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_blue_light));
						else if (video_cat.equalsIgnoreCase("interesting"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_grey_section));
					}

					// The like button is hidden for the viewer's own video, with INVISIBLE keeping
					// its space. It is removed when either block field is "Yes" in any case, and
					// shown otherwise, including when both fields are null.
					if (userId.equalsIgnoreCase(video_data.getiUserId())) {
						ra.ib_user_video_action_bar
						.setVisibility(View.INVISIBLE);
					} else {
						String blockedyou = video_data.getBlockedyou();
						String blockedbyme = video_data.getBlockedbyme();

						if (blockedyou == null && blockedbyme == null) {
							ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);
						} else {
							if ("Yes".equalsIgnoreCase(blockedyou)
									|| "Yes".equalsIgnoreCase(blockedbyme)) {
								ra.ib_user_video_action_bar
								.setVisibility(View.GONE);
							} else {
								ra.ib_user_video_action_bar
								.setVisibility(View.VISIBLE);
							}
						}
					}

					tv_video_type.setText("("+video_data.getIcategory()+")");
					tv_video_publish_date.setText("Published on "+AppUtil.strindToDate(video_data.getdAddedDate()));
					tv_watch.setText(video_data.getiViews());
					tv_like_center.setText(video_data.getiLikes());
					tv_rating.setText(video_data.getiRate());
					String img_url = video_data.getLargeimageurl();
					// The bar starts at zero for each video; the server's average goes to
					// tv_rating instead.
					ratingbar_video.setRating((float) 0);
					
					getImageFromInternet(img_url, img_user_video_thumb);
					// getCategoryWiseVideo opens its own progress dialog, and the list first loads
					// the "flirty" category.
					showProgressDialog();
					getCategoryWiseVideo("flirty");

				}
				
				else if (isGetVideoDetailBottom) {
					isGetVideoDetailBottom = false;
					// Redraws the list so the row whose view count was just bumped shows the new
					// number.
					adapter.notifyDataSetChanged();
					JVideoDetail jvideo_detail = gson.fromJson(response, JVideoDetail.class);

					Return_video_detail ret = jvideo_detail.getReturn1();

					Videodetail video_data = ret.getVideodetail();
					videourl = video_data.getVideourl();
					tv_video_title.setText(video_data.getvTitle());
					String video_cat = video_data.getIcategory();
					if (video_cat != null && !video_cat.equalsIgnoreCase("")) {
						if (video_cat.equalsIgnoreCase("flirty"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_pink));
						else if (video_cat.equalsIgnoreCase("funny"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_green_light));
						else if (video_cat.equalsIgnoreCase("wacky"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_blue_light));
						else if (video_cat.equalsIgnoreCase("interesting"))
							tv_video_type.setTextColor(getResources().getColor(R.color.col_grey_section));
					}

					if (userId.equalsIgnoreCase(video_data.getiUserId())) {
						ra.ib_user_video_action_bar
						.setVisibility(View.INVISIBLE);
					} else {
						String blockedyou = video_data.getBlockedyou();
						String blockedbyme = video_data.getBlockedbyme();

						if (blockedyou == null && blockedbyme == null) {
							ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);
						} else {
							if ("Yes".equalsIgnoreCase(blockedyou)
									|| "Yes".equalsIgnoreCase(blockedbyme)) {
								ra.ib_user_video_action_bar
								.setVisibility(View.GONE);
							} else {
								ra.ib_user_video_action_bar
								.setVisibility(View.VISIBLE);
							}
						}
					}

					tv_video_type.setText("("+video_data.getIcategory()+")");
					tv_video_publish_date.setText("Published on "+AppUtil.strindToDate(video_data.getdAddedDate()));
					tv_watch.setText(video_data.getiViews());
					tv_like_center.setText(video_data.getiLikes());
					tv_rating.setText(video_data.getiRate());
					String img_url = video_data.getLargeimageurl();
					ratingbar_video.setRating((float) 0);
					// A different video is now loaded, so the player is hidden, the thumbnail and
					// play symbol come back, and the screen scrolls to the top to show them.
					videoview.setVisibility(View.GONE);
					iv_video_middsymbola.setVisibility(View.VISIBLE);
					img_user_video_thumb.setVisibility(View.VISIBLE);
					
					getImageFromInternet(img_url, img_user_video_thumb);
					sc_video_detail.fullScroll(ScrollView.FOCUS_UP);
					
				}
				else if(isRateVideo)
				{
					isRateVideo = false;
					JRateVideo jrate = gson.fromJson(response, JRateVideo.class);
					Return_rate ret = jrate.getReturn();
					String status = ret.getStatus();
					String avg_rate = ret.getAverage_rate();
					
					// On success the bar keeps the user's choice and the average replaces the
					// rating text; otherwise the server message is shown and the bar is reset to
					// zero.
					if (status.equalsIgnoreCase(AppConstant.SUCCESS_CONST)) {
						Toaster.showLong(getActivity(),
						"You rated video successfully");
						tv_rating.setText(avg_rate);
					} else {
						Toaster.showLong(getActivity(), jrate.getReturn().getMsg());
						ratingbar_video.setRating((float) 0);
					}
				}
				else if(isLikedVideo)
				{
					isLikedVideo = false;
					JVideoLiked jvideo_liked = gson.fromJson(response, JVideoLiked.class);
					Return_video_like ret = jvideo_liked.getReturn();
					String msg = ret.getMsg();
					// A like succeeds when msg is "true". The count label is then bumped locally,
					// so "7" becomes "8" and an empty label becomes "1"; any other msg is shown as
					// it is.
					if (msg.equalsIgnoreCase("true")) {
						Toaster.showLong(getActivity(),
								"You liked video successfully");
						String like = tv_like_center.getText().toString();
						if(like==null)
							tv_like_center.setText(""+1);
						else if(like.equalsIgnoreCase(""))
							tv_like_center.setText(""+1);
						else
						{
							int i = Integer.parseInt(like);
							i++;
							tv_like_center.setText(""+i);
						}
					} else {
						Toaster.showLong(getActivity(),
								msg);
					}
				}
				else if (isCategoryWiseVideo) {
					isCategoryWiseVideo = false;

					JVideoCategoryWise jvideo = gson.fromJson(response,
							JVideoCategoryWise.class);

					Return_video_category ret = jvideo.getReturn1();

					// The cast requires the model to return an ArrayList. A null or empty list
					// still gets an adapter over a fresh empty list, so the ListView never keeps
					// rows from an earlier category.
					cat_video_list = (ArrayList<Flirt_videolist>) ret.getFlirt_videolist();

					if (cat_video_list != null) {
						if (cat_video_list.size() > 0) {

							adapter = new MyVideoDetail_adapter(getActivity(),
									cat_video_list, MyVideoDetailFragment.this, imageLoader);
							lv_my_video_detail.setAdapter(adapter);

						} else {
							adapter = new MyVideoDetail_adapter(getActivity(),
									new ArrayList<Flirt_videolist>(), MyVideoDetailFragment.this,
									imageLoader);
							lv_my_video_detail.setAdapter(adapter);
						}
					} else {
						adapter = new MyVideoDetail_adapter(getActivity(),
								new ArrayList<Flirt_videolist>(), MyVideoDetailFragment.this,
								imageLoader);
						lv_my_video_detail.setAdapter(adapter);
					}
					
					// Resizes the list to fit its new rows.
					AppUtil.setListViewHeightBasedOnChildren(lv_my_video_detail);
				}
			}
		};
	}

	/**
	 * Bumps the tapped row's count locally, so "12" becomes "13"; a missing or non-numeric count
	 * is taken as 0 and becomes "1". It then loads that video through
	 * getVideoDetailBottomListViewClick with the userId field.
	 */
	private Response.Listener<String> createSuccessListnerUpdateViews(
			final String user_id, final String video_id, final int pos) {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(final String response) {
				
				dismissProgressDialog();
				
				int totViews = 0;

				try
				{
					String count = cat_video_list.get(pos).getiViews();
					totViews = Integer.parseInt(count);
				}
				catch (Exception e) {
					// missing or non-numeric count: start from zero
				}
				totViews++;
				cat_video_list.get(pos).setiViews(String.valueOf(totViews));
				
				getVideoDetailBottomListViewClick(userId, video_id);
			}
		};
	}

	/**
	 * Any failed request closes the progress dialog and clears every flag; the error itself is
	 * only logged.
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.v("InviteMainFragment", "error getting response");
				dismissProgressDialog();
				// The failed request's flag must not take the next reply.
				isUpdateVideoViews = isGetVideoDetail = isGetVideoDetailBottom = isRateVideo = isLikedVideo = isCategoryWiseVideo = false;
			}
		};
	}

	/**
	 * Like dialog box
	 */
	public void openLikeDialog() {

		// Built on the context captured in onCreate: Like sends likeVideo and closes the dialog,
		// while Cancel only closes it.
		final Dialog dialog = new Dialog(context);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View view = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.like_popup, null);
		TextView tv_cancel_like = (TextView) view
				.findViewById(R.id.tv_cancel_like);
		TextView tv_like = (TextView) view.findViewById(R.id.tv_like);
		TextView tv_like_name = (TextView) view.findViewById(R.id.tv_like_name);

		tv_like_name
				.setText(getResources().getString(R.string.liked) + " video");

		tv_cancel_like.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		tv_like.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				likeVideo();
				dialog.dismiss();
			}
		});

		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();
	}
	
	/**
	 * A reply with no bitmap clears the view, so an old thumbnail is not left showing while the
	 * new one loads; load errors are only logged.
	 */
	public void getImageFromInternet(String img_url, final ImageView iv) {

		imageLoader.get(img_url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("My photo grid", "Image Load Error: ");
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response,
					boolean isImmediate) {

				if (response.getBitmap() != null) {
					iv.setImageBitmap(response.getBitmap());
				} else
					iv.setImageBitmap(null);
			}
		});
	}
	
	/**
	 * The reply is handled by the category branch, which builds a new adapter for the list.
	 */
	public void getCategoryWiseVideo(String cat) {

		showProgressDialog();

		isCategoryWiseVideo = true;
		StringRequest getCategoryWiseVideo_req = new StringRequest(
				Request.Method.POST, "http://www.fameapp.example/api/fame/league_list",
				rp.reqGetCategorywiseVideoDetail(userId, cat, "YOUR_SECRET_KEY", "YOUR_DIGEST"),
				createSuccessListner(), createErrorListener());

		getCategoryWiseVideo_req.setTag("league_list");
		ApplicationController.getInstance().addToRequestQueue(
				getCategoryWiseVideo_req);

	}
	
	/**
	 * Swaps the tapped tab's text with the first tab, recolours both and loads the tapped
	 * category. With "flirty" first and "funny" tapped, the first tab becomes "funny", the tapped
	 * one "flirty", and "funny" is requested. Tapping a tab whose text already matches the first
	 * tab does nothing.
	 */
	public void swapVideoTypeTextView(TextView tv_vType)
	{
		String temp = tv_vType.getText().toString();
		String temp_1 = tv_videotype_1.getText().toString();
		
		if(!temp.equalsIgnoreCase(temp_1))
		{
			tv_videotype_1.setText(temp);
			tv_vType.setText(temp_1);
			
			setVideoTypeTextColor(tv_videotype_1.getText().toString(), tv_videotype_1);
			setVideoTypeTextColor(tv_vType.getText().toString(), tv_vType);
			getCategoryWiseVideo(temp);
			
		}
		
	}
	
	/**
	 * Uses the same four category colours as the detail branches; empty, null or unknown values
	 * leave the colour unchanged.
	 */
	public void setVideoTypeTextColor(String video_cat, TextView tv_vType)
	{
		if (video_cat != null && !video_cat.equalsIgnoreCase("")) {
			if (video_cat.equalsIgnoreCase("flirty"))
				tv_vType.setTextColor(getResources().getColor(R.color.col_pink));
			else if (video_cat.equalsIgnoreCase("funny"))
				tv_vType.setTextColor(getResources().getColor(R.color.col_green_light));
			else if (video_cat.equalsIgnoreCase("wacky"))
				tv_vType.setTextColor(getResources().getColor(R.color.col_blue_light));
			else if (video_cat.equalsIgnoreCase("interesting"))
				tv_vType.setTextColor(getResources().getColor(R.color.col_grey_section));
		}
	}

	
	/**
	 * Closes and drops any earlier dialog before opening a new one, so pd refers to at most one
	 * dialog and a single dismissProgressDialog closes it. Each request in a chain reopens the
	 * dialog.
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
	}

	/**
	 * Does nothing when no dialog is open, so both success and error listeners can call it.
	 */
	public void dismissProgressDialog() {
	    if (pd != null) {
	        pd.dismiss();
	        pd = null;
	    }
	}
	
	/**
	 * A touch outside does not close the dialog. Yes sends rateVideo with rateData, while No
	 * resets the bar to zero and sends no request.
	 */
	public void openConfirmPopUp(final String rateData) {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		
		View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.confirm_popup, null);

		TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
		TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
		TextView tv_confirm_msg = (TextView) view.findViewById(R.id.tv_confirm_msg);
		TextView tv_popup_title = (TextView) view.findViewById(R.id.tv_popup_title);
		
		tv_confirm_msg.setText(context.getString(R.string.rate_dialoge_));
		tv_popup_title.setText(context.getString(R.string.rat_video));
				
		tv_yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rateVideo(rateData);
				dialog.dismiss();
			}
		});
		
		tv_no.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ratingbar_video.setRating((float) 0);
				dialog.dismiss();
			}
		});
		
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.show();

	}

}
