/*
 * Shows the signed-in user's notifications with per-category badge counts, category filters and a
 * text search, built from two chained server calls. onCreateView wires the views and the host's
 * action bar, then posts a badge-count request. That request's success listener fills the badges
 * and posts a feeds request, whose listener stores the result in listNotificationFeed and installs
 * a new adapter. The isGetAllFeeds flag is set before each feed request and cleared by the first
 * response applied, and filterFeeds works locally on whatever list the last applied response left.
 * Requests carry tags so onDestroyView can cancel them, and one ProgressDialog held in pd spans
 * each load.
 */
package com.zaldetix.main;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.Notification_adapter;
import com.zaldetix.Model.JBadgeCount;
import com.zaldetix.Model.JNotification_Feed;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.ViewUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.KeyBoardUtils;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;

public class NotificationFragment extends Fragment implements View.OnClickListener, KeyBoardUtils.EditNameDialogListener {

	private final String TAG = NotificationFragment.class.getName();
	// variable
	Context context;
	/**
	 * Read from the preference key "userid" in onCreate, or an empty string when none is stored;
	 * it is sent as-is in every badge and feed request.
	 */
	String userId;
	private LayoutInflater mInflater_footer;
	View view, header_title_notif, v_bottom_cam_video;
	RelativeLayout rl_root_noti;
	FrameLayout fl_user_mutual_att, fl_user_block, fl_profile_visitors, fr_user_like;
	TextView txt_badge_block, txt_badge_mutual_attr, txt_badge_profile_visitor, txt_badge_like;
	Button btn_cam_photo, btn_cam_video, btn_noti_search;
	ImageView iv_discover_new_people;

	EditText et_noti_search;
	private boolean isGetBadgeCount;
	private TextView tv_footer_error;
	private View footer;
	// end
	RequestParams rp;
	/**
	 * While this is false, feed responses are dropped by the feed success listener.
	 */
	private boolean isGetAllFeeds = false;
	/**
	 * The one loading dialog this fragment shows; showProgressDialog replaces it and
	 * dismissProgressDialog nulls it, so null means none is held.
	 */
	private ProgressDialog pd;
	ViewFinder finder;

	ListView lv_nofication;
	/**
	 * The first holds the last applied feed response, whether the full feed or a search result;
	 * the second is rebuilt from it on every filterFeeds call.
	 */
	ArrayList<JNotification_Feed.Feeds_cls> listNotificationFeed, listNotificationFeed_with_filter;
	Notification_adapter adapter;
	KeyBoardUtils.EditNameDialogListener editNameDialogListener;

	/**
	 * Runs before onCreateView, so context, rp and userId are ready when the view code sends its
	 * first request.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		// -----User id-----
		userId = PrefUtils.getString(getActivity(), "userid", "");
		editNameDialogListener = this;
		// end
	}

	/**
	 * The feed itself is fetched only after the badge-count request sent at the end of this method
	 * succeeds.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.notification_view, container, false);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);
		finder = new ViewFinder(view);
		lv_nofication = (ListView) finder.find(R.id.lv_nofication);
		header_title_notif = finder.find(R.id.header_title_notif);
		v_bottom_cam_video = finder.find(R.id.v_bottom_cam_video);
		v_bottom_cam_video.setVisibility(View.GONE);
		fl_user_mutual_att = (FrameLayout) finder.find(R.id.fl_user_mutual_att);
		rl_root_noti = (RelativeLayout) finder.find(R.id.rl_root_noti);
		fl_user_block = (FrameLayout) finder.find(R.id.fl_user_block);
		fl_profile_visitors = (FrameLayout) finder.find(R.id.fl_profile_visitors);
		fr_user_like = (FrameLayout) finder.find(R.id.fr_user_like);
		btn_cam_photo = (Button) finder.find(R.id.btn_cam_photo);
		btn_cam_video = (Button) finder.find(R.id.btn_cam_video);
		iv_discover_new_people = (ImageView) finder.find(R.id.iv_discover_new_people);
		txt_badge_block = (TextView) finder.find(R.id.txt_badge_block);
		txt_badge_mutual_attr = (TextView) finder.find(R.id.txt_badge_mutual_attr);
		txt_badge_profile_visitor = (TextView) finder.find(R.id.txt_badge_profile_visitor);
		txt_badge_like = (TextView) finder.find(R.id.txt_badge_like);
		mInflater_footer = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated once per view and reused by setErrorFooter, which only changes its text or
		// attaches or detaches it.
		footer = mInflater_footer.inflate(R.layout.error_footer, null);
		tv_footer_error = (TextView) footer.findViewById(R.id.error_footer_text);
		btn_noti_search = (Button) finder.find(R.id.btn_noti_search);
		et_noti_search = (EditText) finder.find(R.id.et_noti_search);
		GenerliseClass.setBackground(rl_root_noti, getActivity());
		// ----------click----------
		fl_user_mutual_att.setOnClickListener(this);
		fl_user_block.setOnClickListener(this);
		fl_profile_visitors.setOnClickListener(this);
		fr_user_like.setOnClickListener(this);
		btn_cam_photo.setOnClickListener(this);
		btn_cam_video.setOnClickListener(this);
		btn_noti_search.setOnClickListener(this);
		iv_discover_new_people.setOnClickListener(this);
		// Passes this fragment as listener so the keyboard's done action reaches
		// onFinishEditDialog and runs the same search as the search button.
		KeyBoardUtils.keyBoardActionDone(et_noti_search, getActivity(), editNameDialogListener);
		// end
		listNotificationFeed = new ArrayList<JNotification_Feed.Feeds_cls>();

		// Only when hosted by Mainmenu are its action bar buttons relabelled and given listeners
		// that act on this fragment.
		if (getActivity() instanceof Mainmenu) {
			Mainmenu mainMenu = (Mainmenu) getActivity();
			mainMenu.ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
			mainMenu.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			mainMenu.ib_user_video_action_bar.setVisibility(View.VISIBLE);
			mainMenu.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_notification_pressed);
			mainMenu.ib_userphoto_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			mainMenu.ib_userphoto_action_bar.setVisibility(View.VISIBLE);
			mainMenu.ib_userinfo_action_bar.setVisibility(View.GONE);
			mainMenu.img_logo_action_bar.setVisibility(View.VISIBLE);

			mainMenu.ib_user_video_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppUtil.hideKeyboard(getActivity());
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fragment = new ChatUsersList();
					replaceFragment(fragment);
					AppUtil.hideKeyboard(getActivity());
				}
			});
			// Tapping the notification icon repeats the whole load chain: a fresh badge-count
			// request, whose success sends a new full feed request.
			mainMenu.ib_userphoto_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppUtil.hideKeyboard(getActivity());
					AppUtil.startAnimationIcon(v, getActivity());
					isGetBadgeCount = true;
					StringRequest getBadgeCount = new StringRequest(Request.Method.POST, "https://www.sampleapp.example/api/user/notifictaion_counts",
							rp.reqBadgeCount(userId, "YOUR_API_SECRET", "YOUR_API_KEY"), createSuccessBadgeListner(),
							createErrorListener());
					getBadgeCount.setTag("notifictaion_counts");
					ApplicationController.getInstance().addToRequestQueue(getBadgeCount);
				}
			});

			mainMenu.ib_userinfo_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppUtil.hideKeyboard(getActivity());
					AppUtil.startAnimationIcon(v, getActivity());
				}
			});
		}
		// The no-notifications footer stays until a non-empty feed arrives.
		setErrorFooter(lv_nofication, AppConstant.NO_NOTIFICATION_YET);
		// ---------get badge count---------
		isGetBadgeCount = true;
		// Its success listener chains the feed request; on failure no feed is requested.
		StringRequest getBadgeCount = new StringRequest(Request.Method.POST, "https://www.sampleapp.example/api/user/notifictaion_counts",
				rp.reqBadgeCount(userId, "YOUR_API_SECRET", "YOUR_API_KEY"), createSuccessBadgeListner(),
				createErrorListener());
		getBadgeCount.setTag("notifictaion_counts");
		ApplicationController.getInstance().addToRequestQueue(getBadgeCount);
		// ---------end----------
		return view;
	}

	/**
	 * The requests still open are cancelled with the view; onCreateView sends them again.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ApplicationController.getInstance().getRequestQueue().cancelAll("notifictaion_counts");
		ApplicationController.getInstance().getRequestQueue().cancelAll("feeds");
		dismissProgressDialog();
	}

	/**
	 * The four category tiles each pass their badge to ViewUtils.setGone and show only feeds of
	 * one type from the list already loaded, with no network call. The camera buttons and the
	 * discover image open other fragments through the delayed replace.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.fl_user_block:
			AppUtil.hideKeyboard(getActivity());
			ViewUtils.setGone(txt_badge_block, true);
			AppUtil.startAnimationIcon(v, getActivity());
			filterFeeds("Block User");
			break;
		case R.id.fl_profile_visitors:
			AppUtil.hideKeyboard(getActivity());
			ViewUtils.setGone(txt_badge_profile_visitor, true);
			AppUtil.startAnimationIcon(v, getActivity());
			filterFeeds("Profile View");
			break;
		case R.id.fl_user_mutual_att:
			AppUtil.hideKeyboard(getActivity());
			ViewUtils.setGone(txt_badge_mutual_attr, true);
			AppUtil.startAnimationIcon(v, getActivity());
			filterFeeds("mutual attractions");
			break;
		case R.id.fr_user_like:
			AppUtil.hideKeyboard(getActivity());
			ViewUtils.setGone(txt_badge_like, true);
			AppUtil.startAnimationIcon(v, getActivity());
			filterFeeds("liked you");
			break;
		case R.id.iv_discover_new_people:
			AppUtil.startAnimationIcon(v, getActivity());
			Fragment fragment = new LandingListLikeTest(0);
			replaceFragment(fragment);
			break;
		// Unlike the other cases, the keyboard is not hidden here before searching.
		case R.id.btn_noti_search:
			v.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale));
			searchNotification();
			break;
		case R.id.btn_cam_photo:
			AppUtil.hideKeyboard(getActivity());
			AppUtil.startAnimationIcon(v, getActivity());
			Fragment photofragment = new CapturePhotoFragment();
			replaceFragment(photofragment);
			break;
		case R.id.btn_cam_video:
			AppUtil.hideKeyboard(getActivity());
			AppUtil.startAnimationIcon(v, getActivity());
			Fragment videofragment = new CaptureVideoFragment();
			replaceFragment(videofragment);
			break;
		default:
			break;
		}
	}

	private void searchNotification() {
		String strSearch = et_noti_search.getText().toString();
		// Empty search text sends nothing and leaves the list as it is.
		if (strSearch != null && strSearch.length() > 0) {
			showProgressDialog();
			// Must be set before the request. The feed success listener ignores responses while
			// this is false and clears it after handling one, so a feed request still open is
			// cancelled for the search.
			isGetAllFeeds = true;
			ApplicationController.getInstance().getRequestQueue().cancelAll("feeds");
			StringRequest getFeeds = new StringRequest(Request.Method.POST, "https://www.sampleapp.example/api/user/feeds", rp.reqGetFeeds(userId, "1", "all",
					"YOUR_API_SECRET", "YOUR_API_KEY", strSearch), createSuccessListner(), createErrorListener());
			getFeeds.setTag("feeds");
			ApplicationController.getInstance().addToRequestQueue(getFeeds);
		}
	}

	/**
	 * All three replace methods post the same FragmentTransecation call after
	 * AppConstant.ANIMATION_DELAY milliseconds on a Handler for the calling thread, leaving time
	 * for the icon animation the caller has just started. They differ only in whether the keyboard
	 * is hidden first.
	 */
	public void replaceFragment(final Fragment fragment) {
		AppUtil.hideKeyboard(getActivity());
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				FragmentTransecation.fragmenTransction(fragment, NotificationFragment.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
	}

	/**
	 * The only variant that does not hide the keyboard first.
	 */
	public void replaceFragmentVideoDetail(final Fragment fragment) {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				FragmentTransecation.fragmenTransction(fragment, NotificationFragment.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
	}

	public void replaceFragmentUserProfileDetail(final Fragment fragment) {
		AppUtil.hideKeyboard(getActivity());
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				FragmentTransecation.fragmenTransction(fragment, NotificationFragment.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
	}

	/**
	 * Recreated on each response by both success listeners.
	 */
	Gson gson;

	/**
	 * A new listener instance per request; it dismisses the dialog for every response but parses
	 * only while isGetAllFeeds is true.
	 */
	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dismissProgressDialog();
				gson = new Gson();
				// Clearing the flag first means a second feed response that arrives before another
				// request sets it is dropped.
				if (isGetAllFeeds) {
					isGetAllFeeds = false;
					JNotification_Feed jfeeds = gson.fromJson(response, JNotification_Feed.class);
					// If the parsed object or its return part is missing, the exception is
					// swallowed and listNotificationFeed keeps its earlier value, which is then
					// shown again.
					try {
						JNotification_Feed.Return_feed return_feed = jfeeds.getReturn();
						listNotificationFeed = (ArrayList<JNotification_Feed.Feeds_cls>) return_feed.getFeeds();
					} catch (Exception e) {
					}
					// A null or empty list shows the footer message and the discover-people image;
					// a non-empty one hides both.
					if (listNotificationFeed != null) {
						if (listNotificationFeed.size() > 0) {
							iv_discover_new_people.setVisibility(View.GONE);
							setErrorFooter(lv_nofication, "");
						} else {
							setErrorFooter(lv_nofication, AppConstant.NO_NOTIFICATION_YET);
							iv_discover_new_people.setVisibility(View.VISIBLE);
						}
					} else {
						setErrorFooter(lv_nofication, AppConstant.NO_NOTIFICATION_YET);
						iv_discover_new_people.setVisibility(View.VISIBLE);
					}
					// A new adapter is installed each time, so any earlier filtered view is
					// replaced by this result.
					adapter = new Notification_adapter(getActivity(), listNotificationFeed, ApplicationController.getImageLoaderVolley(), NotificationFragment.this);
					lv_nofication.setAdapter(adapter);
				}
			}
		};
	}

	/**
	 * Each count arrives as a string and a badge is made visible only when its count is not "0"; a
	 * zero leaves that badge as it was. Example: blocked "2" with the other three "0" shows only
	 * the block badge, reading 2.
	 */
	private Response.Listener<String> createSuccessBadgeListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dismissProgressDialog();
				gson = new Gson();
				JBadgeCount jBadgeCount = gson.fromJson(response, JBadgeCount.class);
				String blocked_new = jBadgeCount.getBlocked_new();
				String mutual_attractions_new = jBadgeCount.getMutual_attractions_new();
				String tot_liked_younew = jBadgeCount.getTot_liked_younew();
				String tot_profile_visitorsnew = jBadgeCount.getTot_profile_visitorsnew();
				if (!blocked_new.equalsIgnoreCase("0")) {
					txt_badge_block.setVisibility(View.VISIBLE);
					txt_badge_block.setText(blocked_new);
				}
				if (!mutual_attractions_new.equalsIgnoreCase("0")) {
					txt_badge_mutual_attr.setVisibility(View.VISIBLE);
					txt_badge_mutual_attr.setText(mutual_attractions_new);
				}
				if (!tot_liked_younew.equalsIgnoreCase("0")) {
					txt_badge_like.setVisibility(View.VISIBLE);
					txt_badge_like.setText(tot_liked_younew);
				}
				if (!tot_profile_visitorsnew.equalsIgnoreCase("0")) {
					txt_badge_profile_visitor.setVisibility(View.VISIBLE);
					txt_badge_profile_visitor.setText(tot_profile_visitorsnew);
				}
				// The full feed, with no search text, is requested only from here, after the
				// badges are set; the dialog stays up until the feed success or error listener
				// dismisses it.
				showProgressDialog();
				isGetAllFeeds = true;
				StringRequest getFeeds = new StringRequest(Request.Method.POST, "https://www.sampleapp.example/api/user/feeds", rp.reqGetFeeds(userId, "1", "all",
						"YOUR_API_SECRET", "YOUR_API_KEY", null), createSuccessListner(), createErrorListener());
				getFeeds.setTag("feeds");
				ApplicationController.getInstance().addToRequestQueue(getFeeds);
				// end
			}
		};
	}

	/**
	 * Shared by both requests: on failure it only logs and closes the dialog, so a failed badge
	 * request means no feed request is sent.
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.v("Error", "error");
				dismissProgressDialog();

			}
		};
	}

	// filter feeds
	public void filterFeeds(String type) {
		// Feed types are compared case-insensitively, e.g. with feeds typed "Profile View", "liked
		// you" and "profile view", filterFeeds("Profile View") keeps the first and third. It
		// narrows only the last applied list, so after a search it filters the search result, not
		// the full feed.
		listNotificationFeed_with_filter = new ArrayList<JNotification_Feed.Feeds_cls>();
		if (listNotificationFeed != null) {
			if (listNotificationFeed.size() > 0) {
				for (int i = 0; i < listNotificationFeed.size(); i++) {
					if (listNotificationFeed.get(i).getFeedtype().equalsIgnoreCase(type)) {
						listNotificationFeed_with_filter.add(listNotificationFeed.get(i));
					}
				}
				if (listNotificationFeed_with_filter != null) {
					if (listNotificationFeed_with_filter.size() > 0) {
						iv_discover_new_people.setVisibility(View.GONE);
						setErrorFooter(lv_nofication, "");
					} else {
						setErrorFooter(lv_nofication, AppConstant.NO_NOTIFICATION_YET);
						iv_discover_new_people.setVisibility(View.VISIBLE);
					}
				} else {
					setErrorFooter(lv_nofication, AppConstant.NO_NOTIFICATION_YET);
					iv_discover_new_people.setVisibility(View.VISIBLE);
				}
			} else {
				setErrorFooter(lv_nofication, AppConstant.NO_NOTIFICATION_YET);
				iv_discover_new_people.setVisibility(View.VISIBLE);
			}
		} else {
			setErrorFooter(lv_nofication, AppConstant.NO_NOTIFICATION_YET);
			iv_discover_new_people.setVisibility(View.VISIBLE);
		}
		// The filtered adapter replaces the list's adapter even when empty, so the footer message
		// shows in place of rows.
		Notification_adapter noti_adapter_filter = new Notification_adapter(getActivity(), listNotificationFeed_with_filter, ApplicationController.getImageLoaderVolley(),
				NotificationFragment.this);
		lv_nofication.setAdapter(noti_adapter_filter);
	}

	// end
	private void setErrorFooter(ListView list, String message) {
		// An empty message detaches the footer; any other text is written into the shared footer,
		// which is attached only if the list has no footer yet, so repeated calls never stack it.
		// Exceptions from the list are swallowed.
		try {
			if (message.equalsIgnoreCase("")) {
				list.removeFooterView(footer);
			} else {
				if (list.getFooterViewsCount() > 0) { // there is already a
														// footer view added
					tv_footer_error.setText(message);
				} else {
					tv_footer_error.setText(message);
					list.addFooterView(footer);
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Any dialog still held is dismissed if showing and dropped before a new one is made, so two
	 * loads in a row leave a single dialog on screen.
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
		// Uses the activity context stored in onCreate, with no title.
		pd = ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
	}

	/**
	 * Does nothing when no dialog is held, so each listener and onDestroyView may call it whether
	 * or not one was shown.
	 */
	public void dismissProgressDialog() {
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}

	/**
	 * Reached from the keyboard done action; searchNotification reads the EditText itself rather
	 * than inputText.
	 */
	@Override
	public void onFinishEditDialog(String inputText) {
		if (inputText.length() > 0) {
			searchNotification();
		}
	}

}
