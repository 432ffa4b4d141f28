/*
 * Fills another user's profile from one getprofile request and runs each action through its own
 * Volley request, with its own success listener and a shared error listener. onCreate reads the
 * signed-in id from preferences and the shown user's id, picture and name from the arguments, then
 * records the visit. onCreateView shows the name and picture already known, wires the controls and
 * loads the profile. Gifts go in order: the gift button opens the panel and loads categories, the
 * spinner then loads a category's gifts, a grid tap picks one, and send posts it and reloads the
 * profile on success. Every request except the visit shows the progress dialog, which its
 * listeners close.
 */
package com.zaldetix.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.Gift_GridAdapter;
import com.zaldetix.Adapter.VideoCategoryAdapter;
import com.zaldetix.Model.Gift_cat_arr;
import com.zaldetix.Model.JGiftCategory;
import com.zaldetix.Model.JGiftList;
import com.zaldetix.Model.JLikedProfile;
import com.zaldetix.Model.JProfile_get;
import com.zaldetix.Model.JSendGift;
import com.zaldetix.Model.User_interests;
import com.zaldetix.utils.AppCommonUtils;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.Arrays;
import java.util.List;

/**
 * Another user's profile, opened with the arguments user_id, imgurl and uname. It loads the
 * profile of user_id as seen by the signed-in user, records the visit, and lets the signed-in
 * user like the profile, open the user's videos and mutual attractions, and send a gift.
 */
public class UserProfileFragment extends Fragment implements View.OnClickListener {

	private final String TAG = UserProfileFragment.class.getName();
	Context context;
	RequestParams rp;
	ViewFinder finder;
	Gson gson;
	/**
	 * The shared Volley image loader, used for the profile picture and the thumbnail rows, and
	 * passed to the gift grid adapter.
	 */
	ImageLoader imageLoader;
	/** The signed-in user. */
	String userId;
	/** The user whose profile is shown. */
	String profileUserId;
	String imgurl, uname;
	ImageView iv_user_profile_pic;
	TextView txt_user_name, txt_user_city, txt_user_meet, txt_user_about, txt_user_interest,
			txt_user_mutual, txt_user_gifts;
	Button btn_user_like, btn_user_send_gift, btn_user_videos, btn_gift_send;
	LinearLayout ll_user_photos, ll_user_videos, ll_user_gifts, ll_gift_panel;
	Spinner sp_gift_category;
	GridView gv_gift;
	/**
	 * Set by the category reply; spinner positions index into it, so it is assigned before the
	 * adapter that can fire onItemSelected.
	 */
	List<Gift_cat_arr> list_gift_category;
	/**
	 * The gifts of the chosen category; selectedGiftPosition indexes into it and is reset to -1
	 * whenever the list is replaced.
	 */
	List<JGiftList.Gift_arr> list_gifts;
	Gift_GridAdapter gift_adapter;
	/** -1 while no gift is picked. */
	int selectedGiftPosition = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		userId = PrefUtils.getString(getActivity(), "userid", "");
		imageLoader = ApplicationController.getImageLoaderVolley();
		Bundle args = getArguments();
		// Without arguments the three fields stay null, and onCreateView then shows neither the
		// name nor the picture early.
		if (args != null) {
			profileUserId = args.getString("user_id");
			imgurl = args.getString("imgurl");
			uname = args.getString("uname");
		}
		// Once each time the profile is opened, not again when it comes back from the back stack.
		addVisitor();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_profile, container, false);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);
		finder = new ViewFinder(view);
		iv_user_profile_pic = (ImageView) finder.find(R.id.iv_user_profile_pic);
		txt_user_name = (TextView) finder.find(R.id.txt_user_name);
		txt_user_city = (TextView) finder.find(R.id.txt_user_city);
		txt_user_meet = (TextView) finder.find(R.id.txt_user_meet);
		txt_user_about = (TextView) finder.find(R.id.txt_user_about);
		txt_user_interest = (TextView) finder.find(R.id.txt_user_interest);
		txt_user_mutual = (TextView) finder.find(R.id.txt_user_mutual);
		txt_user_gifts = (TextView) finder.find(R.id.txt_user_gifts);
		btn_user_like = (Button) finder.find(R.id.btn_user_like);
		btn_user_send_gift = (Button) finder.find(R.id.btn_user_send_gift);
		btn_user_videos = (Button) finder.find(R.id.btn_user_videos);
		btn_gift_send = (Button) finder.find(R.id.btn_gift_send);
		ll_user_photos = (LinearLayout) finder.find(R.id.ll_user_photos);
		ll_user_videos = (LinearLayout) finder.find(R.id.ll_user_videos);
		ll_user_gifts = (LinearLayout) finder.find(R.id.ll_user_gifts);
		ll_gift_panel = (LinearLayout) finder.find(R.id.ll_gift_panel);
		sp_gift_category = (Spinner) finder.find(R.id.sp_gift_category);
		gv_gift = (GridView) finder.find(R.id.gv_gift);

		// What the opening screen already knows shows at once, until the profile arrives.
		if (uname != null) {
			txt_user_name.setText(uname);
		}
		if (imgurl != null && !imgurl.equalsIgnoreCase("")) {
			getImageFromInternet(imgurl, iv_user_profile_pic);
		}

		btn_user_like.setOnClickListener(this);
		btn_user_send_gift.setOnClickListener(this);
		btn_user_videos.setOnClickListener(this);
		btn_gift_send.setOnClickListener(this);
		txt_user_mutual.setOnClickListener(this);
		ll_user_videos.setOnClickListener(this);

		sp_gift_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes list_gift_category, which the category listener assigns
				// before it sets the adapter that fires this callback.
				getGiftList(list_gift_category.get(position).getICategoryId());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		gv_gift.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is kept for sendGift, and the adapter is told about it so it can
				// mark the picked cell.
				selectedGiftPosition = position;
				gift_adapter.setSelectedItemPosition(position);
				gift_adapter.notifyDataSetChanged();
			}
		});

		// Called from onCreateView, so the profile also loads again when the screen comes back
		// from the back stack, unlike the visit.
		getProfile();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The shared buttons are reset only when the host is Mainmenu.
		if (getActivity() instanceof Mainmenu) {
			((Mainmenu) getActivity()).showTaggedButtons();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_user_like:
			likeProfile();
			break;
		case R.id.btn_user_send_gift:
			// The panel shows at once, and the categories are fetched again on each tap.
			ll_gift_panel.setVisibility(View.VISIBLE);
			getGiftCategory();
			break;
		case R.id.btn_gift_send:
			sendGift();
			break;
		case R.id.btn_user_videos:
		// The videos button and the videos row open the same screen.
		case R.id.ll_user_videos:
			replaceFragment(otherUserFragment(new MyVideoFragment()));
			break;
		case R.id.txt_user_mutual:
			replaceFragment(otherUserFragment(new MutualAttraction()));
			break;
		default:
			break;
		}
	}

	/**
	 * Gives a screen that can show another user's things the arguments self "no" and user_id.
	 */
	private Fragment otherUserFragment(Fragment fragment) {
		// The new Bundle replaces any arguments the fragment already had.
		Bundle bundle = new Bundle();
		bundle.putString("self", "no");
		bundle.putString("user_id", profileUserId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Waits AppConstant.ANIMATION_DELAY so a button animation can play first.
	 */
	public void replaceFragment(final Fragment fragment) {
		// A Handler made with no arguments binds to the calling thread's Looper, so this must be
		// called on the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FragmentTransecation.fragmenTransction(fragment, UserProfileFragment.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
	}

	private void getProfile() {
		AppCommonUtils.showProgressDialog(context, AppConstant.LOADING_MSG);
		// reqGetProfile takes the profile's owner first and the signed-in user second.
		StringRequest getProfile = new StringRequest(Method.POST,
				"https://www.datingapp.example/api/user/getprofile",
				rp.reqGetProfile(profileUserId, userId, "YOUR_API_SECRET", "123456"),
				createSuccessListner(), createErrorListener());
		// Volley can cancel the requests in a queue that carry this tag.
		getProfile.setTag("getprofile");
		ApplicationController.getInstance().addToRequestQueue(getProfile);
	}

	/**
	 * Records that the signed-in user (userid) visited the shown user (trackinguserid). The reply
	 * is not read.
	 */
	private void addVisitor() {
		// No progress dialog is shown for the visit, and its reply is ignored.
		StringRequest addVisitor = new StringRequest(Method.POST,
				"http://www.datingapp.example/api/user/addvisitor",
				rp.reqAddVisitor(userId, profileUserId, "YOUR_API_SECRET", "123456"),
				createVisitorSuccessListner(), createErrorListener());
		addVisitor.setTag("addvisitor");
		ApplicationController.getInstance().addToRequestQueue(addVisitor);
	}

	private void likeProfile() {
		AppCommonUtils.showProgressDialog(context, AppConstant.LOADING_MSG);
		// Unlike reqGetProfile, the signed-in id comes first here and the liked user's id comes
		// last, after the key arguments.
		StringRequest profileLiked = new StringRequest(Method.POST,
				"https://api.datingapp.example/api/user/profileliked",
				rp.reqProfileLiked(userId, "YOUR_API_SECRET", "123456", profileUserId),
				createLikeSuccessListner(), createErrorListener());
		profileLiked.setTag("profileliked");
		ApplicationController.getInstance().addToRequestQueue(profileLiked);
	}

	/**
	 * The gift categories come from their own list; an empty category id asks for the
	 * categories rather than the gifts of one.
	 */
	private void getGiftCategory() {
		AppCommonUtils.showProgressDialog(context, AppConstant.LOADING_MSG);
		// The category request reuses reqGetGiftList; only the URL and the empty category id set
		// it apart from getGiftList.
		StringRequest giftCategory = new StringRequest(Method.POST,
				"http://www.datingapp.example/api/user/getgiftcategory",
				rp.reqGetGiftList(userId, "YOUR_API_SECRET", "123456", ""),
				createGiftCategorySuccessListner(), createErrorListener());
		giftCategory.setTag("getgiftcategory");
		ApplicationController.getInstance().addToRequestQueue(giftCategory);
	}

	private void getGiftList(String categoryId) {
		AppCommonUtils.showProgressDialog(context, AppConstant.LOADING_MSG);
		StringRequest giftList = new StringRequest(Method.POST,
				"http://www.datingapp.example/api/user/getgiftlist",
				rp.reqGetGiftList(userId, "YOUR_API_SECRET", "123456", categoryId),
				createGiftListSuccessListner(), createErrorListener());
		giftList.setTag("getgiftlist");
		ApplicationController.getInstance().addToRequestQueue(giftList);
	}

	private void sendGift() {
		// -1 covers both the case where nothing has been tapped and a freshly loaded grid, because
		// the gift-list listener resets it.
		if (selectedGiftPosition == -1) {
			Toaster.showShort(getActivity(), "Pick a gift first");
			return;
		}
		AppCommonUtils.showProgressDialog(context, AppConstant.LOADING_MSG);
		// The picked position maps to a gift id through list_gifts, the same list the grid was
		// built from.
		String giftId = list_gifts.get(selectedGiftPosition).getIGiftId();
		// The signed-in id is passed both as the sender and again after the receiver, then an
		// empty string and "Yes".
		StringRequest sendGift = new StringRequest(Method.POST,
				"http://www.datingapp.example/api/user/sendgift",
				rp.reqSendGiftItem(userId, "YOUR_API_SECRET", "123456", giftId, profileUserId,
						userId, "", "Yes"),
				createSendGiftSuccessListner(), createErrorListener());
		sendGift.setTag("sendgift");
		ApplicationController.getInstance().addToRequestQueue(sendGift);
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AppCommonUtils.hideProgressDialog(context);
				gson = new Gson();
				JProfile_get jProfile_get = gson.fromJson(response, JProfile_get.class);
				JProfile_get.User user = jProfile_get.getUser();

				String name = user.getVFirstName();
				String age = user.getAge();
				// The age is added only when present: first name X with age 27 shows "X, 27", and
				// with no age just "X".
				if (age != null && !age.equalsIgnoreCase("")) {
					name = name + ", " + age;
				}
				txt_user_name.setText(name);
				txt_user_city.setText(user.getVCity());
				// nonNull turns a missing text into "", so the line reads "About: " instead of
				// "About: null" from string concatenation.
				txt_user_about.setText("About: " + nonNull(user.getTAbout()));

				String interests = "";
				User_interests[] user_interests = jProfile_get.getUser_interests();
				if (user_interests != null) {
					// The first name replaces the empty start and each later one is appended after
					// a comma, so a, b, c gives "a, b, c"; a null array leaves it empty.
					for (int i = 0; i < user_interests.length; i++) {
						interests = (i == 0) ? user_interests[i].getVName()
								: interests + ", " + user_interests[i].getVName();
					}
				}
				txt_user_interest.setText("Interests: " + interests);

				// The same codes the lists map; anything else, "0" included, is meet all.
				String iwant = user.getIWant_TodayId();
				if ("86".equals(iwant)) {
					iwant = "date";
				} else if ("85".equals(iwant)) {
					iwant = "make new friends with";
				} else if ("88".equals(iwant)) {
					iwant = "chat to";
				} else {
					iwant = "meet all";
				}
				// By now iwant holds the phrase that setMeetAttraction expects, not the code.
				setMeetAttraction(iwant, user.getIWant_AgeStart(), user.getIWant_AgeEnd(),
						user.getIWant_WithType(), txt_user_meet, user.getVCity());

				// The server's picture replaces the one taken from the arguments once it loads.
				String picture = user.getProfileimageurl();
				if (picture != null && !picture.equalsIgnoreCase("")) {
					getImageFromInternet(picture, iv_user_profile_pic);
				}

				// Each row is cleared first, so a reload, such as the one after a sent gift, does
				// not add the thumbnails twice.
				ll_user_photos.removeAllViews();
				List<JProfile_get.Image_arr_profileScreen> photos = jProfile_get.getImg_array();
				if (photos != null) {
					for (JProfile_get.Image_arr_profileScreen photo : photos) {
						addImage(ll_user_photos, photo.getvAlbumThumb());
					}
				}

				ll_user_videos.removeAllViews();
				List<JProfile_get.Video_arr_profileScreen> videos = jProfile_get.getVideo_array();
				// The count shown is the list size, or 0 when the list is missing.
				int videoCount = (videos == null) ? 0 : videos.size();
				btn_user_videos.setText("Videos (" + videoCount + ")");
				if (videos != null) {
					for (JProfile_get.Video_arr_profileScreen video : videos) {
						addImage(ll_user_videos, video.getThumbnailurl());
					}
				}

				ll_user_gifts.removeAllViews();
				List<JProfile_get.gifts> gifts = jProfile_get.getReceive_gift();
				int giftCount = (gifts == null) ? 0 : gifts.size();
				txt_user_gifts.setText("Gifts received: " + giftCount);
				if (gifts != null) {
					for (JProfile_get.gifts gift : gifts) {
						addImage(ll_user_gifts, gift.getImageurl());
					}
				}

				String mutual = jProfile_get.getTotmutual_attraction();
				// The server's total is shown as given; only a missing value becomes "0".
				txt_user_mutual.setText("Mutual attractions: " + (mutual == null ? "0" : mutual));
			}
		};
	}

	private Response.Listener<String> createVisitorSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
			}
		};
	}

	private Response.Listener<String> createLikeSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AppCommonUtils.hideProgressDialog(context);
				gson = new Gson();
				JLikedProfile jLikedProfile = gson.fromJson(response, JLikedProfile.class);
				// The server's message is shown whatever the status, and the screen stays as it
				// is.
				Toaster.showShort(getActivity(), jLikedProfile.getReturn().getMsg());
			}
		};
	}

	private Response.Listener<String> createGiftCategorySuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AppCommonUtils.hideProgressDialog(context);
				gson = new Gson();
				JGiftCategory jGiftCategory = gson.fromJson(response, JGiftCategory.class);
				Gift_cat_arr[] categories = jGiftCategory.getGift_cat_arr();
				// With no categories, the spinner keeps its earlier adapter, or none, and no gifts
				// load.
				if (categories == null || categories.length == 0) {
					Toaster.showShort(getActivity(), AppConstant.DATA_NOT_AVAILABLE);
					return;
				}
				// Arrays.asList wraps the array in a fixed-size list without copying it.
				list_gift_category = Arrays.asList(categories);
				// Setting the adapter selects the first category, which loads its gifts.
				sp_gift_category.setAdapter(new VideoCategoryAdapter(getActivity(),
						R.layout.inflator_video_category, R.id.tv_video_cat_name,
						list_gift_category));
			}
		};
	}

	private Response.Listener<String> createGiftListSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AppCommonUtils.hideProgressDialog(context);
				gson = new Gson();
				JGiftList jGiftList = gson.fromJson(response, JGiftList.class);
				JGiftList.Gift_arr[] gifts = jGiftList.getGift_arr();
				// A missing gift array becomes an empty list, so the grid is still replaced and
				// shows nothing.
				list_gifts = (gifts == null) ? Arrays.<JGiftList.Gift_arr>asList()
						: Arrays.asList(gifts);
				// Reset because the old position indexed the previous list; keeping it could send
				// a gift from another category or run past the end of the new list.
				selectedGiftPosition = -1;
				// The fragment itself is passed to the adapter along with the shared image loader.
				gift_adapter = new Gift_GridAdapter(getActivity(), list_gifts,
						imageLoader, UserProfileFragment.this);
				gv_gift.setAdapter(gift_adapter);
			}
		};
	}

	private Response.Listener<String> createSendGiftSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AppCommonUtils.hideProgressDialog(context);
				gson = new Gson();
				JSendGift jSendGift = gson.fromJson(response, JSendGift.class);
				Toaster.showShort(getActivity(), jSendGift.getReturn().getMsg());
				// The panel closes only on success; otherwise it stays open with the same gift
				// still picked.
				if (AppConstant.SUCCESS_CONST.equalsIgnoreCase(jSendGift.getReturn().getStatus())) {
					ll_gift_panel.setVisibility(View.GONE);
					// Loaded again so the new gift shows among the received ones.
					getProfile();
				}
			}
		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AppCommonUtils.hideProgressDialog(context);
				// Every request shares this listener; it closes the dialog and logs the failure,
				// and the user sees no message.
				Log.e(TAG, "request failed: " + error.getMessage());
			}
		};
	}

	/**
	 * Writes a line such as "Wants to date guys between 18-30 in Paris". iwant is already a
	 * phrase ("meet all", "date", "make new friends with", "chat to"); gender is the wanted kind,
	 * "men", "women" or "both", and anything else reads as people. The age range shows only when
	 * both ends are given, ageStart first, and the city only when given.
	 */
	public static void setMeetAttraction(String iwant, String ageStart, String ageEnd,
			String gender, TextView out, String city) {
		// With iwant "date", gender "women", ages 18 and 30 and an empty city, this builds "Wants
		// to date girls between 18-30".
		String meet = "Wants to " + iwant;
		// The gender is matched ignoring case, so "Men" also gives guys; null falls through to
		// people, because equalsIgnoreCase returns false for a null argument.
		if ("men".equalsIgnoreCase(gender)) {
			meet = meet + " guys";
		} else if ("women".equalsIgnoreCase(gender)) {
			meet = meet + " girls";
		} else if ("both".equalsIgnoreCase(gender)) {
			meet = meet + " guys and girls";
		} else {
			meet = meet + " people";
		}
		// Both ends must be non-empty; one end alone adds nothing.
		if (ageStart != null && !ageStart.equalsIgnoreCase("") && ageEnd != null
				&& !ageEnd.equalsIgnoreCase("")) {
			meet = meet + " between " + ageStart + "-" + ageEnd;
		}
		if (city != null && !city.equalsIgnoreCase("")) {
			meet = meet + " in " + city;
		}
		out.setText(meet);
	}

	private static String nonNull(String s) {
		return (s == null) ? "" : s;
	}

	/**
	 * Adds an 80dp square picture of url to the row. A null or empty url leaves the plain grey
	 * square.
	 */
	private void addImage(LinearLayout row, String url) {
		// 80dp converted to pixels: a density of 2.0 gives 160 px squares with a 16 px right
		// margin (size / 10).
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		ImageView iv = new ImageView(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.setMargins(0, 0, size / 10, 0);
		iv.setLayoutParams(params);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setBackgroundColor(0xFFB0B0B0);
		// The view is added before its image loads, so the row keeps the order of the list even
		// when the images arrive in a different order.
		row.addView(iv);
		if (url != null && !url.equalsIgnoreCase("")) {
			getImageFromInternet(url, iv);
		}
	}

	/**
	 * This does no null or empty check itself, so every caller checks the url first.
	 */
	public void getImageFromInternet(String url, final ImageView iv) {
		imageLoader.get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("User profile", "Image Load Error: " + error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				// Volley's ImageLoader can call onResponse first without a bitmap while loading
				// and again once the bitmap is ready, so a null bitmap is skipped.
				if (response.getBitmap() != null) {
					iv.setImageBitmap(response.getBitmap());
				}
			}
		});
	}
}
