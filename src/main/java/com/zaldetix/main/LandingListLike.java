/*
 * Shows a stack of user cards. On creation it posts a profile request for the stored user id; that
 * reply fills the search filters and the sliding menu's name and image, then a second request
 * fetches users, and that reply adds one card per user into fl_landing_image. lstView mirrors the
 * stacked cards in order, so its last entry is the top card: Skip removes it, and Like sends its
 * id and removes it when the reply arrives. The profile and like replies share one success
 * listener and are told apart by the isProfileGet and isLikedProfile flags set just before each
 * request.
 */
package com.zaldetix.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Model.JGetUserLanding;
import com.zaldetix.Model.JLikedProfile;
import com.zaldetix.Model.JProfile_get;
import com.zaldetix.Model.Users;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.RoundedCornerImageView;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.ViewFinder;

import java.util.ArrayList;

/**
 * Suppresses the Fragment lint check that asks for a public no-argument constructor, since the
 * only constructor here takes a position.
 */
@SuppressLint("ValidFragment")
public class LandingListLike extends Fragment implements View.OnClickListener {

	private static final String TAG = LandingListLike.class.getName();
	private int mImgRes;
	private int mPos = -1;
	private Context context;
	private GestureDetector gestureDetector;
	/**
	 * Builds the POST parameters for the profile, users and like requests.
	 */
	RequestParams rp;

	private ProgressDialog pd;
	String userId;
	/**
	 * Static, so every instance shares it; each users reply replaces it, search replies included,
	 * so it holds the latest page rather than every card on screen.
	 */
	public static Users[] userArray;
	Gson gson;

	FrameLayout fl_landing_root;
	RelativeLayout rl_name_like;
	RelativeLayout rl_add_;
	LinearLayout ll_map;
	LinearLayout ll_photos;
	Button btn_landing_like;
	Button btn_landing_skip;
	Button btn_noti_search;
	EditText et_noti_search;
	FrameLayout fl_landing_image;
	ViewFinder finder;
	/**
	 * Filled from the profile reply and sent with every users request; nothing in this class
	 * changes pagenumber from "1".
	 */
	String firstName, age, city, about, interest, dob, location_city,
			location_country, cityid, userlat, userlog, withincity,
			withincountry, wantagestart, wantageend, pagenumber = "1";
	String userid;
	String withinrange;
	String wanttowho;

	/**
	 * Set just before a request is queued and cleared when its reply is handled, so the shared
	 * success listener knows which JSON shape to parse.
	 */
	boolean isProfileGet = false;
	boolean isLandingGet = false;
	boolean isLikedProfile = false;

	ImageLoader imageLoader;

	public LandingListLike(int pos) {
		mPos = pos;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		// Falls back to "" when no id is stored; the same id is sent as both requester and target
		// of the profile request.
		userId = PrefUtils.getString(getActivity(), "userid", "");
		imageLoader = ApplicationController.getImageLoaderVolley();
		// Created here rather than in onCreateView, so the list outlives the view and has to be
		// cleared below.
		lstView = new ArrayList<View>();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.main_fragment, container, false);
		finder = new ViewFinder(view);
		gestureDetector = new GestureDetector(new SingleTapConfirm());
		fl_landing_root = (FrameLayout) finder.find(R.id.fl_landing_root);
		rl_name_like = (RelativeLayout) finder.find(R.id.rl_name_like);
		rl_add_ = (RelativeLayout) finder.find(R.id.rl_add_);
		ll_map = (LinearLayout) finder.find(R.id.ll_map);
		ll_photos = (LinearLayout) finder.find(R.id.ll_photos);
		btn_landing_skip = (Button) finder.find(R.id.btn_landing_skip);
		btn_landing_like = (Button) finder.find(R.id.btn_landing_like);
		btn_noti_search = (Button) finder.find(R.id.btn_noti_search);
		et_noti_search = (EditText) finder.find(R.id.et_noti_search);
		fl_landing_image = (FrameLayout) view
				.findViewById(R.id.fl_landing_image);

		windowwidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();
		// Half the display width in pixels, e.g. 1080 gives 540.
		screenCenter = windowwidth / 2;
		// Clicks action
		btn_landing_skip.setOnClickListener(this);
		btn_landing_like.setOnClickListener(this);
		ll_map.setOnClickListener(this);
		ll_photos.setOnClickListener(this);
		btn_noti_search.setOnClickListener(this);
		GenerliseClass.setBackground(fl_landing_root, getActivity());
		// The cards of an earlier view went with it; this view's page adds its own.
		lstView.clear();
		showProgressDialog();
		// Must be set before the request is queued, or the shared success listener would skip the
		// profile branch.
		isProfileGet = true;
		StringRequest getProfile_req = new StringRequest(Method.POST,
				"https://www.datingapp.example/api/user/getprofile",
				rp.reqGetProfile(userId, userId, "YOUR_SECRET_KEY",
						"YOUR_KEY_VALUE"), createSuccessListner(),
				createErrorListener());

		// Every request in this class uses the tag "getprofile", so cancelling by that tag in the
		// Volley queue would drop any of them.
		getProfile_req.setTag("getprofile"); // Add the request to the
		// RequestQueue.
		ApplicationController.getInstance().addToRequestQueue(getProfile_req);

		return view;
	}

	private Response.Listener<String> createSuccessListner() {

		return new Response.Listener<String>() {
			public void onResponse(String response) {
				dismissProgressDialog();
				gson = new Gson();

				// Profile reply: copies the user's filters into fields, then chains the users
				// request that uses them.
				if (isProfileGet) {
					isProfileGet = false;
					JProfile_get msgResponse = gson.fromJson(response,
							JProfile_get.class);
					firstName = msgResponse.getUser().getVFirstName();
					age = msgResponse.getUser().getAge();
					city = msgResponse.getUser().getVCity();
					about = msgResponse.getUser().getTAbout();
					interest = msgResponse.getUser().getVInterestName();
					dob = msgResponse.getUser().getDtDOB();
					location_city = msgResponse.getUser().getVCity();
					location_country = msgResponse.getUser().getVCountry();
					cityid = msgResponse.getUser().getICityId();
					userlat = msgResponse.getUser().getVLat();
					userlog = msgResponse.getUser().getVLong();
					withincity = msgResponse.getUser().getVCity();
					withincountry = msgResponse.getUser().getVCountry();
					wantagestart = msgResponse.getUser().getIWant_AgeStart();
					wantageend = msgResponse.getUser().getIWant_AgeEnd();
					// Published before setProfileNameImage so the menu reads the new name.
					AppConstant.SLIDING_PROFILE_NAME = firstName;
					String img_url = msgResponse.getUser().getProfileimageurl();
					// An empty or missing URL leaves the previously stored image URL in place.
					if (img_url != null && !img_url.equalsIgnoreCase("")) {
						AppConstant.SLIDING_PROFILE_IMAGE_URL = img_url;
					}
					SlidingMenuFragment.setProfileNameImage();
					// The dialog was dismissed at the top of onResponse, so a new one covers the
					// chained users request.
					showProgressDialog();
					isLandingGet = true;
					// Passes null as the search argument, unlike the search button, which passes
					// the typed text.
					StringRequest getUsers_req = new StringRequest(
							Method.POST, "https://www.datingapp.example/api/user/getusers",
							rp.getUserLandingPage(userId,
									"YOUR_SECRET_KEY",
									"YOUR_KEY_VALUE", pagenumber,
									wanttowho, withinrange, wantagestart,
									wantageend, cityid, userlat, userlog,
									withincity, withincountry, null, "list"),
							createSuccessLandingListner(),
							createErrorListener());
					getUsers_req.setTag("getprofile"); // Add the request to
															// the
					// RequestQueue.
					ApplicationController.getInstance().addToRequestQueue(
							getUsers_req);
				}
				// The liked card is removed through profileRemove, the same step Skip takes, so it
				// leaves only after the server answers.
				if (isLikedProfile) {
					isLikedProfile = false;
					JLikedProfile jLikedProfile = gson.fromJson(response,
							JLikedProfile.class);
					String msg = jLikedProfile
							.getReturn().getMsg();
					profileRemove();
				}
			}

		};
	}

	private Response.Listener<String> createSuccessLandingListner() {

		return new Response.Listener<String>() {
			public void onResponse(String response) {
				dismissProgressDialog();

				gson = new Gson();

				JGetUserLanding msgResponse = gson.fromJson(response,
						JGetUserLanding.class);
				// Cards are added in array order and later FrameLayout children draw on top, so
				// for users A, B, C lstView is [A, B, C], C shows first, and Skip removes C, then
				// B.
				userArray = msgResponse.getReturn().getUsers();
				for (int i = 0; i < msgResponse.getReturn().getUsers().length; i++) {
					addDynamiceViewCard(msgResponse.getReturn().getUsers()[i]);
				}
			}
		};
	}

	// Error Listener
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
				// Clearing the flag keeps a later reply from being parsed as a like reply.
				isLikedProfile = false;
			}
		};
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.v("LandinList",
				"==== LandinListLike.ONACTIVITYCREATED (LandinListLike.getView = ");
		// The action bar buttons are set only when the host is Mainmenu; each tag stores the
		// AppConstant value for that button.
		if (getActivity() instanceof Mainmenu) {
			Mainmenu ra = (Mainmenu) getActivity();
			ra.ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
			ra.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_upload_video);
			ra.ib_userphoto_action_bar
					.setTag(AppConstant.CAPTURE_VIDEO_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userinfo_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
			ra.ib_userinfo_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_userinfo_action_bar.setVisibility(View.VISIBLE);

			ra.img_logo_action_bar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_landing_skip:
			// The scale animation plays on the button only, while the card is removed at once.
			v.startAnimation(AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_scale));
			profileRemove();
			break;

		case R.id.btn_landing_like:
			v.startAnimation(AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_scale));
			// Returns "" when no cards remain, and the like request is still sent with it.
			String freindId = profileUserID();
			isLikedProfile = true;
			StringRequest profileLikedRequest = new StringRequest(
					Method.POST, "https://www.datingapp.example/api/user/profileliked",
					rp.reqProfileLiked(userId, "YOUR_SECRET_KEY",
							"YOUR_KEY_VALUE", freindId),
					createSuccessListner(), createErrorListener());
			profileLikedRequest.setTag("getprofile"); // Add the request to the
												// RequestQueue.
			ApplicationController.getInstance().addToRequestQueue(
					profileLikedRequest);
			break;

		case R.id.btn_noti_search:
			v.startAnimation(AnimationUtils.loadAnimation(getActivity(),
					R.anim.anim_scale));
			String strSearch = et_noti_search.getText().toString();
			// Empty text sends nothing. Results are appended on top of the current stack because
			// lstView is not cleared, and no dialog is shown, so the landing listener's dismiss
			// does nothing.
			if (strSearch != null && strSearch.length() > 0) {
				isLandingGet = true;
				StringRequest getUsers_req = new StringRequest(
						Method.POST, "https://www.datingapp.example/api/user/getusers",
						rp.getUserLandingPage(userId, "YOUR_SECRET_KEY",
								"YOUR_KEY_VALUE", pagenumber, wanttowho,
								withinrange, wantagestart, wantageend, cityid,
								userlat, userlog, withincity, withincountry,
								strSearch, "list"), createSuccessLandingListner(),
						createErrorListener());
				getUsers_req.setTag("getprofile"); // Add the request to the
														// RequestQueue.
				ApplicationController.getInstance().addToRequestQueue(
						getUsers_req);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Removes the top card, the last entry of lstView, from both the layout and the list and
	 * returns its user id, or "" when there are no cards. With three cards index 2 goes; with one
	 * card it goes and the list is cleared.
	 */
	public String profileRemove() {
		String userFreindId = "";
		if (!lstView.isEmpty()) {
			if (lstView.size() == 1) {
				fl_landing_image.removeView(lstView.get(0));
				Users user = (Users) lstView.get(0).getTag();
				userFreindId = user.getIUserId();
				lstView.clear();
			} else {
				Users user = (Users) lstView.get(lstView.size() - 1).getTag();
				fl_landing_image.removeView(lstView.get(lstView.size() - 1));
				lstView.remove(lstView.get(lstView.size() - 1));
				// Forces a redraw so the card underneath shows.
				fl_landing_image.invalidate();
				userFreindId = user.getIUserId();
			}
		}
		return userFreindId;
	}

	/**
	 * Picks the same top card as profileRemove, the last entry, which is index 0 when only one
	 * remains, but leaves it in place.
	 */
	public String profileUserID() {
		String userFreindId = "";
		if (!lstView.isEmpty()) {
			if (lstView.size() == 1) {
				Users user = (Users) lstView.get(0).getTag();
				userFreindId = user.getIUserId();
			} else {
				Users user = (Users) lstView.get(lstView.size() - 1).getTag();
				userFreindId = user.getIUserId();
			}
		}
		return userFreindId;
	}

	/**
	 * Adds rather than replaces, so the card stack stays under the new fragment. The transaction
	 * runs after AppConstant.ANIMATION_DELAY milliseconds and goes on the back stack under TAG, so
	 * Back pops it.
	 */
	public void replaceFragment(Fragment fh) {
		Handler hand = new Handler();
		hand.postDelayed(new Runnable() {
			@Override
			public void run() {
				FragmentManager fm = getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.add(R.id.fl_landing_root, fh);
				ft.addToBackStack(TAG);
				ft.commit();
			}
		}, AppConstant.ANIMATION_DELAY);

	}

	/**
	 * Draws the drag shadow from a bitmap snapshot of the view and places the touch point at its
	 * bottom-right corner.
	 */
	public class CustomDragShadowBuilder1 extends View.DragShadowBuilder {
		View v;

		public CustomDragShadowBuilder1(View v) {
			super(v);
			this.v = v;
			this.v.setAlpha(1);
		}

		@Override
		public void onDrawShadow(Canvas canvas) {
			super.onDrawShadow(canvas);
			canvas.drawBitmap(getBitmapFromView(v), 0f, 0f, null);
		}

		@Override
		public void onProvideShadowMetrics(Point shadowSize, Point touchPoint) {
			shadowSize.set(v.getWidth(), v.getHeight());
			touchPoint.set(v.getWidth(), v.getHeight());
		}
	}

	// Used to get BitmapFrom the created view
	private Bitmap getBitmapFromView(View view) {
		// The view must already be laid out, since createBitmap throws IllegalArgumentException
		// for a zero width or height.
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(returnedBitmap);
		// Paints the view's background, or white when it has none, before the view itself, so
		// transparent parts of the snapshot are filled.
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null) {
			bgDrawable.draw(canvas);
		} else {
			canvas.drawColor(Color.WHITE);
		}
		view.draw(canvas);
		view.setAlpha(1f);
		return returnedBitmap;
	}

	/**
	 * Kept in the same order as the cards were added to fl_landing_image; removals must update
	 * both together.
	 */
	ArrayList<View> lstView;

	/**
	 * Inflating with a null parent drops the card root's XML layout params, so addView gives it
	 * FrameLayout's defaults and each card fills the same frame over the last.
	 */
	public void addDynamiceViewCard(Users user) {

		LayoutInflater vi = (LayoutInflater) getActivity()
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View v = vi.inflate(R.layout.custom_photo_landingpage, null);
		final RoundedCornerImageView img_profile_pic = (RoundedCornerImageView) v
				.findViewById(R.id.iv_profile_photo_rounded);
		TextView tv_name_ = (TextView) v.findViewById(R.id.tv_name_);
		TextView tv_add_ = (TextView) v.findViewById(R.id.tv_add_);
		TextView tv_like_landing = (TextView) v
				.findViewById(R.id.tv_like_landing);
		TextView tv_came_watch = (TextView) v.findViewById(R.id.tv_came_watch);
		TextView tv_video_like = (TextView) v
				.findViewById(R.id.tv_video_landing);
		TextView view = (TextView) v.findViewById(R.id.tv_mutual);
		tv_name_.setText(user.getVFirstName());
		tv_add_.setText(user.getVCity());
		tv_came_watch.setText(user.getTotal_photo_count());
		tv_like_landing.setText(user.getUser_like());
		tv_video_like.setText(user.getTotal_video_count());

		// These fields are overwritten for each card and end up holding the views of the most
		// recently added card.
		imageLike = (ImageView) v.findViewById(R.id.iv_like);
		imagePass = (ImageView) v.findViewById(R.id.iv_dislike);
		imageLoader.get(user.getThumbnailurl(), new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("My photo grid",
						"Image Load Error: " + error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley's ImageLoader may call back at once with a null bitmap while loading,
				// then again with the image, so null is skipped.
				if (response.getBitmap() != null) {
					img_profile_pic.setImageBitmap(response.getBitmap());
				}
			}
		});
		// The tag carries the Users object that profileRemove, profileUserID and the click handler
		// read back.
		v.setTag(user);
		fl_landing_image.addView(v);
		lstView.add(v);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the user from the clicked view's tag, so the id matches the tapped card.
				Users userDetail = (Users) v.getTag();
				String userid_ = userDetail.getIUserId();
				Bundle bundle = new Bundle();
				bundle.putString("user_id", userid_);
				Fragment profileFragment = new UserProfileFragment();
				profileFragment.setArguments(bundle);
				replaceFragment(profileFragment);
			}
		});
	}

	ImageView imagePass = null;
	ImageView imageLike = null;
	int screenCenter;
	int windowwidth;

	/**
	 * Reports every single tap-up as handled.
	 */
	private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onSingleTapUp(MotionEvent event) {
			return true;
		}
	}

	/**
	 * Draws its bitmap clipped to a circle through a BitmapShader, optionally over a white disc
	 * that shows as a ring.
	 */
	public class CircleDrawable extends Drawable {

		int mRadus;
		int circleCenterX;
		int circleCenterY;
		private final BitmapShader mBitmapShader;
		private final Paint mPaint;
		private Paint mWhitePaint;
		private boolean mUseStroke = false;
		private int mStrokePadding = 0;

		public CircleDrawable(Bitmap bitmap) {
			super();
			// CLAMP repeats the bitmap's edge pixels wherever the circle extends past the bitmap;
			// the shader maps the bitmap unscaled from the canvas origin.
			mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setShader(mBitmapShader);
		}

		public CircleDrawable(Bitmap bitmap, boolean useStroke) {
			this(bitmap);

			if (useStroke) {
				mUseStroke = true;
				// The bitmap circle is drawn 4 pixels smaller than the white disc, leaving a
				// 4-pixel white ring.
				mStrokePadding = 4;
				mWhitePaint = new Paint();
				mWhitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
				mWhitePaint.setStrokeWidth(0.75f);
				mWhitePaint.setColor(Color.WHITE);
			}

		}

		@Override
		protected void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);

			// Uses the larger half-side as the radius: bounds 200×100 give centre (100, 50) and
			// radius 100, which reaches past the shorter sides.
			circleCenterX = bounds.width() / 2;
			circleCenterY = bounds.height() / 2;
			if (bounds.width() >= bounds.height()) {
				mRadus = bounds.width() / 2;
			} else {
				mRadus = bounds.height() / 2;
			}
		}

		@Override
		public void draw(Canvas canvas) {
			// With the stroke on, a radius-100 white disc is drawn first, then the bitmap at
			// radius 96.
			if (mUseStroke) {
				canvas.drawCircle(circleCenterX, circleCenterY, mRadus,
						mWhitePaint);
			}
			canvas.drawCircle(circleCenterX, circleCenterY, mRadus
					- mStrokePadding, mPaint);

		}

		@Override
		public int getOpacity() {
			// Translucent because everything outside the circle stays transparent.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {
			// Affects only the bitmap paint; the white ring keeps full opacity.
			mPaint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
			mPaint.setColorFilter(cf);
		}

		public boolean ismUseStroke() {
			return mUseStroke;
		}

		public void setmUseStroke(boolean mUseStroke) {
			this.mUseStroke = mUseStroke;
		}

	}
	
	/**
	 * Dismisses and drops any existing dialog before showing a new one, so pd refers to at most
	 * one dialog.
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
	 * Clearing pd makes repeated calls harmless and lets showProgressDialog create a fresh dialog.
	 */
	public void dismissProgressDialog() {
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}

}
