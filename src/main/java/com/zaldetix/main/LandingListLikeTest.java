/*
 * Shows a stack of swipeable user cards filled from paged server replies, and sends a like request
 * for each card that leaves to the left. On start it either shows a help overlay or asks for the
 * signed-in user's profile; the profile reply fills the search preference fields and then requests
 * the first landing page, whose reply builds the card list and adapter. One success listener
 * handles both profile and like replies and picks its branch from the isProfileGet and
 * isLikedProfile flags set just before each request, while the landing listener uses isForSearch
 * to choose between rebuilding the deck and opening search results. All requests share one
 * progress dialog and one queue tag, and screen changes go through a delayed fragment transaction.
 */
package com.zaldetix.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.flingswipe.FlingCardListener;
import com.flingswipe.SwipeFlingAdapterView;
import com.google.gson.Gson;
import com.zaldetix.Adapter.LandingPageAdapter;
import com.zaldetix.Model.JGetUserLanding;
import com.zaldetix.Model.JLikedProfile;
import com.zaldetix.Model.JProfile_get;
import com.zaldetix.Model.Users;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.GPSTracker;
import com.zaldetix.utils.LogUtils;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.ScreenUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.KeyBoardUtils;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lint suppression covers the extra constructor that takes a position; the framework recreates
 * fragments with the no-argument constructor, so mPos returns to -1 after recreation.
 */
@SuppressLint("ValidFragment")
public class LandingListLikeTest extends Fragment implements View.OnClickListener, KeyBoardUtils.EditNameDialogListener {

	private static final String TAG = LandingListLikeTest.class.getName();
	private Context context;
	/**
	 * Cards still in the deck, with index 0 as the top card; the same list object is handed to
	 * LandingPageAdapter, so removals here show up after notifyDataSetChanged, and an empty list
	 * triggers the next page request.
	 */
	public static List<Users> listUserArray;
	/**
	 * Search results copied here from userArray_mutu before the results fragment is opened.
	 */
	public static ArrayList<Users> list_userArray_mutu;
	public Users[] userArray;
	public static Users[] userArray_mutu;
	/**
	 * Name and thumbnail of the current top card, filled by profileUserID, passed to the mutual
	 * attraction screen after a matching like and reset to empty strings afterwards.
	 */
	protected String OppositeUserName;
	Button btn_landing_like, btn_landing_skip, btn_noti_search;
	EditText et_noti_search;
	ViewFinder finder;
	private ProgressDialog pd;
	private String v_email;
	SwipeFlingAdapterView flingContainer;
	private int mPos = -1;
	ImageView iv_invite_friend;
	ImageView iv_help_screen;
	RequestParams rp;
	LandingPageAdapter landingPageAdapter;
	/**
	 * Tell the shared success listener which pending request a reply belongs to; each is set just
	 * before its request is queued and cleared when its reply or an error arrives.
	 */
	boolean isProfileGet = false, isLandingGet = false, isLikedProfile = false;
	String userId, userid;
	int windowwidth, screenCenter;
	Point screenDimensionsInDIP;
	String firstName, age, city, about, interest, dob, location_city, location_country, cityid, userlat,
			userlog, wanttowho, withinrange, wantagestart, wantageend, withincity, withincountry;
	Gson gson;
	protected String urlOppositeImage;
	String img_urlOwn;
	FrameLayout fl_landing_image,  fl_landing_root;
	LinearLayout ll_map, ll_photos;
	ImageView iv_help_icon;
	RelativeLayout rl_landing_main;
	/**
	 * Page sent with each landing request; it starts at 1 and goes up by one each time the deck
	 * runs empty, so the second request asks for page 2.
	 */
	int pagenumber = 1;
	ImageLoader imageLoader;
	ImageView imagePass = null, imageLike = null;
	private int mImgRes;
	ArrayList<View> lstView;
	RelativeLayout rl_add_, rl_name_like;
	/**
	 * Id of the card being removed, captured before the removal so the left-exit callback can send
	 * a like for it.
	 */
	String freindId;
	/**
	 * True only while a search request is pending; routes the next landing reply to the search
	 * branch.
	 */
	private boolean isForSearch = false;
    KeyBoardUtils.EditNameDialogListener editNameDialogListener;

	public LandingListLikeTest() {
		super();
	}

	public LandingListLikeTest(final int position) {
		super();
		mPos = position;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getActivity();
		rp = new RequestParams();
		this.userId = PrefUtils.getString(getActivity(), "userid", "");
		imageLoader = ApplicationController.getImageLoaderVolley();
		this.lstView = new ArrayList<View>();
		screenDimensionsInDIP = ScreenUtils.getScreenDimensionsInDIP(context);
		FlingCardListener.windowwidth = ScreenUtils.convertDIPToPixels(context, screenDimensionsInDIP.x);
        // Kept so the keyboard's done action on the search field calls back into
        // onFinishEditDialog.
        editNameDialogListener = this;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.main_fragment_test, container, false);
		finder = new ViewFinder(view);

        ((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(false);

		this.btn_landing_skip = (Button) finder.find(R.id.btn_landing_skip);
		this.btn_landing_like = (Button) finder.find(R.id.btn_landing_like);
		flingContainer = (SwipeFlingAdapterView) view.findViewById(R.id.frame);
		iv_invite_friend = (ImageView) finder.find(R.id.iv_invite_friend);
		iv_help_screen = (ImageView) finder.find(R.id.iv_help_screen);
		ll_photos = (LinearLayout) finder.find(R.id.ll_photos);
		ll_map = (LinearLayout) finder.find(R.id.ll_map);
		btn_noti_search = (Button) finder.find(R.id.btn_noti_search);
		et_noti_search = (EditText) finder.find(R.id.et_noti_search);
		iv_help_icon = (ImageView) finder.find(R.id.iv_help_icon);
		rl_landing_main = (RelativeLayout) finder.find(R.id.rl_landing_main);
		// The tag separates an overlay opened from the help icon ("pressed") from the first-launch
		// overlay, which the overlay click handler treats differently.
		iv_help_icon.setTag("not_pressed");
		iv_invite_friend.setVisibility(View.GONE);

		iv_invite_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final Fragment fh = new InviteMainFragment();
				replaceFragment(fh);
			}
		});

		// Like and skip stay hidden until a landing reply with at least one card arrives; until
		// then the invite icon is shown.
		btn_landing_like.setVisibility(View.INVISIBLE);
		btn_landing_skip.setVisibility(View.INVISIBLE);
		iv_invite_friend.setVisibility(View.VISIBLE);

		// When the stored flag is true, the overlay is shown and the profile request waits until
		// the user taps it; otherwise the profile load starts at once.
		final boolean showHelpScreen = PrefUtils.getBoolean(context, "showHelpScreen", false);
		if (showHelpScreen) {
			iv_help_screen.setVisibility(View.VISIBLE);
		} else {
			((Mainmenu) getActivity()).getActionBar().show();
			iv_help_screen.setVisibility(View.GONE);
			showProgressDialog();
			// The flag must be set before the request is queued so the shared success listener
			// parses the reply as a profile.
			isProfileGet = true;
			final StringRequest getProfile_req = new StringRequest(Method.POST, "https://api.datingapp.example/api/user/getprofile", rp
					.reqGetProfile(userId, userId, "YOUR_API_SECRET", "123456"),
					createSuccessListner(), createErrorListener());
			getProfile_req
					.setTag("getprofile");
			ApplicationController.getInstance().addToRequestQueue(getProfile_req);
		}

		iv_help_screen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				// An overlay opened from the help icon is only hidden; the first-launch overlay
				// also clears the stored flag, so it does not appear again, and starts the same
				// profile load as the else branch above.
				final String s = (String) iv_help_icon.getTag();
				if (s != null && s.equalsIgnoreCase("pressed")) {
					iv_help_screen.setVisibility(View.GONE);
					((Mainmenu) getActivity()).getActionBar().show();
				} else {
					PrefUtils.saveBoolean(context, "showHelpScreen", false);
					iv_help_screen.setVisibility(View.GONE);
					((Mainmenu) getActivity()).getActionBar().show();
					showProgressDialog();
					isProfileGet = true;
					final StringRequest getProfile_req = new StringRequest(Method.POST, "https://api.datingapp.example/api/user/getprofile", rp
							.reqGetProfile(userId, userId, "YOUR_API_SECRET", "123456"),
							createSuccessListner(), createErrorListener());
					getProfile_req
							.setTag("getprofile");
					ApplicationController.getInstance().addToRequestQueue(getProfile_req);
				}
			}
		});

		iv_help_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				iv_help_screen.setVisibility(View.VISIBLE);
				iv_help_icon.setTag("pressed");
			}
		});

		flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {

			@Override
			public void removeFirstObjectInAdapter() {
				// Both buttons stay disabled while a card leaves; they come back on a right exit,
				// a like reply or a request error, or at once here when the list is already empty.
				btn_landing_like.setEnabled(false);
				btn_landing_skip.setEnabled(false);
				Log.d("LIST", "removed object!");

				if (!listUserArray.isEmpty()) {
					// The top card's id, name and thumbnail are read before it is removed, because
					// the left-exit callback and the later like reply need them.
					freindId = profileUserID();	
					listUserArray.remove(0);												
				} else {
					btn_landing_like.setEnabled(true);
					btn_landing_skip.setEnabled(true);
				}
				landingPageAdapter.notifyDataSetChanged();

				// load the next page once all cards are gone
				if (listUserArray.isEmpty()) {
					// GPS is read again at refill time, so the next page uses the current position
					// rather than the one from start-up.
					pagenumber++;
					final GPSTracker gpsTracker = new GPSTracker(context);
					final double curLAtitude = gpsTracker.getLatitude();
					final double curLongitude = gpsTracker.getLongitude();
					showProgressDialog();
					isLandingGet = true;
					getUserLandingPage(curLAtitude, curLongitude);
				}
			}

			@Override
			public void onLeftCardExit(final Object dataObject) {
				// A left exit (from a swipe or the like button's selectLeft) sends a like for
				// freindId, the last card's too. A right exit sends nothing and only re-enables
				// the buttons.
				if (dataObject != null) {
					freindLikeRequest(freindId);
					landingPageAdapter.notifyDataSetChanged();
				} else {
					btn_landing_like.setEnabled(true);
					btn_landing_skip.setEnabled(true);
				}
			}

			@Override
			public void onRightCardExit(final Object dataObject) {
				btn_landing_like.setEnabled(true);
				btn_landing_skip.setEnabled(true);
				landingPageAdapter.notifyDataSetChanged();
			}

			@Override
			public void onAdapterAboutToEmpty(final int itemsInAdapter) {
				// Once no cards remain, like and skip are hidden and the invite icon takes their
				// place.
				landingPageAdapter.notifyDataSetChanged();
				Log.d("LIST", "notified");
				if (listUserArray.isEmpty()) {
					btn_landing_like.setVisibility(View.INVISIBLE);
					btn_landing_skip.setVisibility(View.INVISIBLE);
					iv_invite_friend.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onCardMoving(final int isLikePhoto) {
				final View selectedView = flingContainer.getSelectedView();
				final ImageView iv_like;
				final ImageView iv_nope;
				if (isLikePhoto == 1) {
					iv_like = (ImageView) selectedView.findViewById(R.id.iv_like);
					iv_nope = (ImageView) selectedView.findViewById(R.id.iv_dislike);
					iv_like.setVisibility(View.INVISIBLE);
					iv_nope.setVisibility(View.VISIBLE);
				} else if (isLikePhoto == 2) {
					iv_like = (ImageView) selectedView.findViewById(R.id.iv_like);
					iv_nope = (ImageView) selectedView.findViewById(R.id.iv_dislike);
					iv_like.setVisibility(View.VISIBLE);
					iv_nope.setVisibility(View.INVISIBLE);
				} else {
					final ImageView iv_LikeDisable = (ImageView) selectedView.findViewById(R.id.iv_like);
					final ImageView iv_NopeDisable = (ImageView) selectedView.findViewById(R.id.iv_dislike);
					iv_LikeDisable.setVisibility(View.INVISIBLE);
					iv_NopeDisable.setVisibility(View.INVISIBLE);
				}
				selectedView.invalidate();

			}

		});

		// Optionally add an OnItemClickListener
		flingContainer.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
			@Override
			public void onItemClicked(int itemPosition, Object dataObject) {

				// Opens the tapped user's profile, passing id, large image URL and first name
				// under the keys user_id, imgurl and uname.
				Users userDetail = (Users) dataObject;
				String userid_ = userDetail.getIUserId();
				String imgurl = userDetail.getLargeimageurl();
				String name= userDetail.getVFirstName();
				Bundle bundle = new Bundle();
				bundle.putString("user_id",userid_);
				bundle.putString("imgurl",imgurl);
				bundle.putString("uname",name);
				UserProfileFragment fh = new UserProfileFragment();
				fh.setArguments(bundle);
				replaceFragment(fh);
			}
		});

		btn_landing_skip.setOnClickListener(LandingListLikeTest.this);
		btn_landing_like.setOnClickListener(LandingListLikeTest.this);
		ll_map.setOnClickListener(this);
		ll_photos.setOnClickListener(this);
		btn_noti_search.setOnClickListener(this);
        // The done key on the search field reaches onFinishEditDialog, which starts the same
        // search as the search button.
        KeyBoardUtils.keyBoardActionDone(et_noti_search, getActivity(), editNameDialogListener);
		return view;
	}

	/**
	 * Each request gets a new listener, but the branch is chosen from the fragment's flags when
	 * the reply arrives, not when the listener is made.
	 */
	private Response.Listener<String> createSuccessListner() {
		
		return new Response.Listener<String>() {

			@Override
			public void onResponse(final String response) {
				dismissProgressDialog();
				gson = new Gson();
				if (isProfileGet) {
					// The flag is cleared first so a later like reply does not run the profile
					// branch again.
					isProfileGet = false;
					final JProfile_get jProfile_get = gson.fromJson(response, JProfile_get.class);
					LogUtils.debug("TEST", response);

					// setValid turns missing profile values into empty strings, so the landing
					// request and the bundles below carry no nulls for these fields.
					firstName = setValid(jProfile_get.getUser().getVFirstName());
					age = setValid(jProfile_get.getUser().getAge());
					city = setValid(jProfile_get.getUser().getVCity());
					about = setValid(jProfile_get.getUser().getTAbout());
					interest = setValid(jProfile_get.getUser().getVInterestName());
					dob = setValid(jProfile_get.getUser().getDtDOB());

					location_city = setValid(jProfile_get.getUser().getVCity());
					location_country = setValid(jProfile_get.getUser().getVCountry());
					cityid = setValid(jProfile_get.getUser().getICityId());
					userlat = setValid(jProfile_get.getUser().getVLat());
					userlog = setValid(jProfile_get.getUser().getVLong());
					withincity = setValid(jProfile_get.getUser().getVCity());
					withincountry = setValid(jProfile_get.getUser().getVCountry());
					wantagestart = setValid(jProfile_get.getUser().getIWant_AgeStart());
					wantageend = setValid(jProfile_get.getUser().getIWant_AgeEnd());
					v_email = setValid(jProfile_get.getUser().getvEmail());


					// get location for landing api using GPS for current location
					final GPSTracker gpsTracker = new GPSTracker(context);
					final double curLAtitude = gpsTracker.getLatitude();
					final double curLongitude = gpsTracker.getLongitude();

					// The name and image go into shared AppConstant fields that
					// setProfileNameImage then shows in the sliding menu; an empty or missing
					// image URL leaves the previous one in place.
					AppConstant.SLIDING_PROFILE_NAME = firstName;
					img_urlOwn = jProfile_get.getUser().getProfileimageurl();

					if (img_urlOwn != null && !img_urlOwn.equalsIgnoreCase("")) {	
						AppConstant.SLIDING_PROFILE_IMAGE_URL = img_urlOwn;
					}

					SlidingMenuFragment.setProfileNameImage();
					// The profile reply chains straight into the landing request, using the
					// current pagenumber (1 on the first load).
					showProgressDialog();
					isLandingGet = true;
					getUserLandingPage(curLAtitude, curLongitude);
				}
				if (isLikedProfile) {
					// A like reply re-enables the buttons that removeFirstObjectInAdapter
					// disabled.
					btn_landing_like.setEnabled(true);
					btn_landing_skip.setEnabled(true);
					isLikedProfile = false;
					final JLikedProfile jLikedProfile = gson.fromJson(response, JLikedProfile.class);
					// A mutual_attraction value of "Yes", in any letter case, opens the match
					// screen with the liked user's id, their thumbnail and name, the own image and
					// the own email.
					final String mutu = jLikedProfile.getReturn().getMutual_attraction();
					if(mutu!=null&&(mutu.equalsIgnoreCase("Yes")||mutu.equalsIgnoreCase("yes"))){
						final Fragment mutuDetailFragment = new MutualAttractionDetailFragment();
						Bundle bundle = new Bundle();
						bundle.putString("user_id", freindId);
						bundle.putString("opposite", urlOppositeImage);
						bundle.putString("opposite_username", OppositeUserName);
						bundle.putString("own", img_urlOwn);
						bundle.putString("email", v_email);
						mutuDetailFragment.setArguments(bundle);
						// The top card's name and image are cleared after they are put into the
						// bundle, so a later match does not reuse them.
						urlOppositeImage = "";
						OppositeUserName = "";
						replaceFragment(mutuDetailFragment);
					}


				}
			}

		};
	}

	/**
	 * Returns an empty string for null and the input unchanged otherwise.
	 */
	private String setValid(final String data) {
		return (data == null) ? "" : data;
	}

	private void getUserLandingPage(final double curLAtitude, final double curLongitude) {
		// Coordinates and page go as strings, so page 2 is sent as "2"; the reply goes to the
		// landing listener, not the shared one.
		final StringRequest getUsers_req = new StringRequest(Method.POST, "https://api.datingapp.example/api/user/getusers", rp
				.getUserLandingPage(userId, "YOUR_API_SECRET", "123456", "" + pagenumber,
						wanttowho, withinrange, wantagestart, wantageend, cityid, "" + curLAtitude,
						"" + curLongitude, withincity, withincountry, null, "list"), createSuccessLandingListner(),
				createErrorListener());
		getUsers_req
				.setTag("getprofile");
		ApplicationController.getInstance().addToRequestQueue(getUsers_req);
	}

	private Response.Listener<String> createSuccessLandingListner() {
		// Handles both landing pages and search replies, parsing each into JGetUserLanding and
		// branching on isForSearch.
		return new Response.Listener<String>() {

			@Override
			public void onResponse(final String response) {
				dismissProgressDialog();
				gson = new Gson();
                JGetUserLanding jGetUserLanding;
                try {
                    jGetUserLanding = gson.fromJson(response, JGetUserLanding.class);
                    if (!isForSearch) {
                        // A null users array makes length throw, which the catch below turns into
                        // a silent return.
                        userArray = jGetUserLanding.getReturn().getUsers();

                        listUserArray = new ArrayList<Users>(userArray.length);
                        Collections.addAll(listUserArray, userArray);


                        // A new adapter and a new list replace the old ones on every page, so
                        // cards from the previous page are not kept.
                        landingPageAdapter = new LandingPageAdapter(getActivity(), R.layout.custom_photo_landingpage_1,
                                listUserArray, ApplicationController.getImageLoaderVolley());

                        flingContainer.setAdapter(landingPageAdapter);
                        flingContainer.requestLayout();

                        if (listUserArray != null && listUserArray.size() > 0) {
                            iv_invite_friend.setVisibility(View.GONE);
                            btn_landing_like.setVisibility(View.VISIBLE);
                            btn_landing_skip.setVisibility(View.VISIBLE);
                        } else {
                            iv_invite_friend.setVisibility(View.VISIBLE);
                            btn_landing_like.setVisibility(View.INVISIBLE);
                            btn_landing_skip.setVisibility(View.INVISIBLE);
                        }
                        // A landing reply ends here; only search replies reach the search_res
                        // handling below.
                        return;
                    } else {
                        // The search flag is cleared once used, so the next landing reply rebuilds
                        // the deck again.
                        isForSearch = false;
                    }
                } catch (Exception e) {
                    // A reply that fails to parse also clears the search flag, so the next landing
                    // reply is not taken for search results; the dialog has already been dismissed
                    // above.
                    isForSearch = false;
                    return;
                }

                try {
                    // A non-empty search_res is copied into the static list and MutualAttraction
                    // opens with from_search set to "true"; a null or empty result only shows a
                    // toast.
                    userArray_mutu = jGetUserLanding.getReturn().getSearch_res();
                    if (userArray_mutu != null) {
                        if (userArray_mutu.length > 0) {
                            list_userArray_mutu = new ArrayList<Users>();
                            Collections.addAll(list_userArray_mutu, userArray_mutu);

                            final Bundle bundle = new Bundle();
                            bundle.putString("from_search", "true");
                            final Fragment mutualAttraction = new MutualAttraction();
                            mutualAttraction.setArguments(bundle);
                            replaceFragment(mutualAttraction);
                        } else {
                            Toaster.showShort(getActivity(), AppConstant.DATA_NOT_AVAILABLE);
                        }
                    } else {
                        Toaster.showShort(getActivity(), AppConstant.DATA_NOT_AVAILABLE);
                    }

                } catch (Exception e) {
                    try {
                        Toaster.showShort(getActivity(), AppConstant.DATA_NOT_AVAILABLE);
                    } catch(Exception ee) {
                        // the toast may fail when the fragment is no longer attached
                    }
                }
			}

		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(final VolleyError error) {
				// On any request error the dialog closes and both buttons are enabled again, so
				// the user is not stuck after a failed like. The like and search flags are cleared,
				// so the next reply is not taken for the failed request's.
				dismissProgressDialog();
				btn_landing_like.setEnabled(true);
				btn_landing_skip.setEnabled(true);
				isLikedProfile = false;
				isForSearch = false;

			}
		};
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		// Only logs; all setup happens in onCreate and onCreateView.
		super.onActivityCreated(savedInstanceState);

		Log.v("LandinList", "==== LandinListLike.ONACTIVITYCREATED (LandinListLike.getView = ");
	}

	@Override
	public void onResume() {
		super.onResume();

		if (getActivity() instanceof Mainmenu) {
			final Mainmenu ra = (Mainmenu) getActivity();

			ra.ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
			ra.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_upload_video);
			ra.ib_userphoto_action_bar.setTag(AppConstant.CAPTURE_VIDEO_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userinfo_action_bar.setBackgroundResource(R.drawable.icon_notiphication);
			ra.ib_userinfo_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_userinfo_action_bar.setVisibility(View.VISIBLE);

			ra.img_logo_action_bar.setVisibility(View.VISIBLE);

			ra.ib_user_video_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					// Each action bar handler hides the keyboard and starts the icon animation
					// before the delayed fragment switch.
					AppUtil.hideKeyboard(getActivity());
					AppUtil.startAnimationIcon(v, getActivity());
					final Fragment fh = new ChatUsersList();
					replaceFragment(fh);
				}
			});

			ra.ib_userphoto_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					AppUtil.hideKeyboard(getActivity());
					AppUtil.startAnimationIcon(v, getActivity());
					final Fragment fh = new CaptureVideoFragment();
					final Bundle bundle = new Bundle();
					// Tells the capture screen not to clear the back stack, so back returns here.
					bundle.putString("clearBackStack", "no");
					fh.setArguments(bundle);
					replaceFragment(fh);
				}
			});

			ra.ib_userinfo_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					AppUtil.hideKeyboard(getActivity());
					AppUtil.startAnimationIcon(v, getActivity());
					final Fragment fh = new NotificationFragment();
					replaceFragment(fh);
				}
			});
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.ll_map:
			AppUtil.hideKeyboard(getActivity());
			final Fragment fh = new MapFragment();
			replaceFragment(fh);
			break;
		case R.id.btn_landing_like:
			v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale));
			final View selectedView1 = flingContainer.getSelectedView();
			setVisiblityLikeNope(selectedView1, getString(R.string.like_land));
			// A left throw leads to onLeftCardExit and a like request for the removed card.
			flingContainer.getTopCardListener().selectLeft();

			break;
		case R.id.btn_landing_skip:
			v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale));

			final View selectedView = flingContainer.getSelectedView();
			setVisiblityLikeNope(selectedView, getString(R.string.dislike_land));

			// A right throw leads to onRightCardExit, which sends nothing.
			flingContainer.getTopCardListener().selectRight();
			break;
		case R.id.btn_noti_search:
			v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale));
			searchLandingUser();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Empty search text does nothing; otherwise the search flag is set before the request is
	 * queued, so the landing listener treats the reply as search results.
	 */
	private void searchLandingUser() {
        String strSearch = et_noti_search.getText().toString();
        if (strSearch != null && strSearch.length() > 0) {
            showProgressDialog();
            isForSearch = true;
            final StringRequest setRequestSearch = new StringRequest(Method.POST, "https://api.datingapp.example/api/user/searchuser",
                    rp.reqSearchUserLandingPage(userId, strSearch, "YOUR_API_SECRET", "123456"), createSuccessLandingListner(),
                    createErrorListener());
            setRequestSearch.setTag("getprofile");
            ApplicationController.getInstance().addToRequestQueue(setRequestSearch);
        }
    }
	

	/**
	 * Any label other than the like string resource (compared ignoring case) shows the dislike
	 * badge.
	 */
	private void setVisiblityLikeNope(final View selectedView, final String strLikeDis) {
		final ImageView iv_like = (ImageView) selectedView.findViewById(R.id.iv_like);
		final ImageView iv_nope = (ImageView) selectedView.findViewById(R.id.iv_dislike);

		if (strLikeDis.equalsIgnoreCase(getString(R.string.like_land))) {
			iv_like.setVisibility(View.VISIBLE);
			iv_nope.setVisibility(View.INVISIBLE);
		} else {
			iv_like.setVisibility(View.INVISIBLE);
			iv_nope.setVisibility(View.VISIBLE);
		}

	}

	
	/**
	 * Sets isLikedProfile so the shared listener reads the reply as a like result; freindId is an
	 * empty string when the deck was already empty at removal.
	 */
	private void freindLikeRequest(final String freindId) {

		showProgressDialog();
		isLikedProfile = true;
		final StringRequest profileLikedRequest = new StringRequest(Method.POST,
				"https://api.datingapp.example/api/user/profileliked", rp.reqProfileLiked(
						userId, "YOUR_API_SECRET",
						"123456", freindId), createSuccessListner(), createErrorListener());

		profileLikedRequest.setTag("getprofile");
		ApplicationController.getInstance().addToRequestQueue(profileLikedRequest);
	
	}

	/**
	 * Removes the top card and returns its id only when it was the last one; with three cards it
	 * removes one and returns an empty string, and with none it changes nothing.
	 */
	public String profileRemove(){
		String userFreindId = "";
		if(!listUserArray.isEmpty()){								
			if(listUserArray.size()==1){								
				final Users user = listUserArray.get(0);
				listUserArray.remove(0);
				userFreindId = user.getIUserId();									
			}else{
				listUserArray.remove(0);
			}								
		}
		return userFreindId; 
	}
	
	
	/**
	 * Reads the top card without removing it, returning its id and storing its thumbnail and first
	 * name; on an empty list it returns an empty string and leaves both fields as they were.
	 */
	public String profileUserID(){
		String userFreindId = "";
		if(!listUserArray.isEmpty()){								
			if(listUserArray.size()==1){								
				final Users user = listUserArray.get(0);									
				userFreindId = user.getIUserId();
				urlOppositeImage = user.getThumbnailurl();
				OppositeUserName = user.getVFirstName(); 				
			}else{
				userFreindId = listUserArray.get(0).getIUserId();
				urlOppositeImage = listUserArray.get(0).getThumbnailurl(); 
				OppositeUserName = listUserArray.get(0).getVFirstName();
			}								
		}
		return userFreindId; 
	}
	
	
	/**
	 * The transaction runs after AppConstant.ANIMATION_DELAY on a Handler for the calling thread,
	 * so icon and button animations started just before can play first.
	 */
	public void replaceFragment(final Fragment fh) {
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				FragmentTransecation.fragmenTransction(fh, LandingListLikeTest.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);	
	}

	/**
	 * Only one dialog is held: any earlier one is dismissed and dropped before a new one is shown.
	 * Because all requests share it, whichever reply or error comes first closes it.
	 */
	public void showProgressDialog() {
		if (pd != null) {
			if (pd.isShowing()) {
				pd.dismiss();
				pd = null;
			}
			else
				pd = null;
		}
		pd = ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
		pd.show();
	}

	/**
	 * Does nothing when no dialog is held, so every listener can call it unconditionally.
	 */
	public void dismissProgressDialog() {
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}

    @Override
    public void onFinishEditDialog(String inputText) {
        if(inputText.length() > 0) {
            searchLandingUser();
        }
    }
}
