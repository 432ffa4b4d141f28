/*
 * Shows a list of users with mutual attraction, either fetched from the server for a user id or
 * taken from the search results held in LandingListLikeTest. The "self", "user_id" and
 * "from_search" arguments decide which header buttons show, which user is queried and which of the
 * two sources fills the list. Each onResume loads or rebinds the data. getMutualAttr sets
 * isGetMutualAttraction and shows the progress dialog, and the success listener clears both before
 * parsing the reply into the adapter. Row taps, header buttons and the activity's action-bar
 * buttons all open other fragments through replaceFragment, which runs the transaction after a
 * short delay.
 */
package com.zaldetix.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zaldetix.Adapter.MutualAttactionForSearch_adapter;
import com.zaldetix.Adapter.MutualAttaction_adapter;
import com.zaldetix.Model.JMutualAttraction;
import com.zaldetix.Model.Notification;
import com.zaldetix.Model.Users;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.zaldetix.utils.ViewUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;

public class MutualAttraction extends Fragment implements View.OnClickListener {
	ImageButton ib_userinfo_gone, ib_edit_info;
	ImageView iv_discover_new_people;
	String userId;
	RequestParams rp;
	Context context;
	ViewFinder finder;
	RelativeLayout ll_root_;
	View header_title_setting;
	/**
	 * Holds at most one dialog. showProgressDialog replaces any earlier one, and
	 * dismissProgressDialog nulls the field so a second dismiss does nothing.
	 */
	private ProgressDialog pd;
	ListView lv_mutual_attr;
	/**
	 * Null until a reply is parsed, and null again after a reply that is unreadable or not
	 * successful.
	 */
	private ArrayList<JMutualAttraction.MutualAttractionModel> list_mutuattr;
	/**
	 * Refers to the same list object as LandingListLikeTest.list_userArray_mutu; no copy is made.
	 */
	private ArrayList<Users> list_mutuattr_search;
	Gson gson;
	private View footer;
	private TextView tv_footer_error;
	private LayoutInflater mInflater_footer;
	ArrayList<Notification> listNotification;
	private ImageButton ib_user_video, ib_userphoto;
	MutualAttaction_adapter adapter;
	ImageLoader imageLoader;
	private final String TAG = MutualAttraction.class.getName();
	/**
	 * Only "no" (any case) hides the header. When arguments lack the key this becomes null, and
	 * the null check at the header test keeps the header visible.
	 */
	private String self = "yes";
	String from_search;
	/**
	 * Set just before the request is queued and cleared by the first success reply. A success
	 * reply that arrives while it is false is ignored.
	 */
	private boolean isGetMutualAttraction = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		// Defaults to an empty string when no id is stored. onCreateView overwrites it whenever
		// arguments exist.
		userId = PrefUtils.getString(getActivity(), "userid", "");
		imageLoader = ApplicationController.getImageLoaderVolley();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mutual_attraction, container,
				false);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);
		Bundle args = getArguments();
		// Each key is read even if absent, so arguments without "user_id" set userId to null and
		// replace the stored preference value.
		if (args != null) {
			self = args.getString("self");
			userId = args.getString("user_id");
			from_search = args.getString("from_search");
		}
		finder = new ViewFinder(view);
		lv_mutual_attr = (ListView) view.findViewById(R.id.lv_mutual_attr);
		ll_root_ = (RelativeLayout) finder.find(R.id.ll_root_);
		header_title_setting = finder.find(R.id.header_title_setting);
		TextView txtHeader_title = (TextView) header_title_setting
				.findViewById(R.id.txt_title_screen);

		iv_discover_new_people = (ImageView) finder
				.find(R.id.iv_discover_new_people);
		ib_edit_info = (ImageButton) header_title_setting
				.findViewById(R.id.ib_user_mutual_att);
		ib_userinfo_gone = (ImageButton) header_title_setting
				.findViewById(R.id.ib_userinfo);
		ib_user_video = (ImageButton) header_title_setting
				.findViewById(R.id.ib_user_video);
		ib_userphoto = (ImageButton) header_title_setting
				.findViewById(R.id.ib_userphoto);

		// The header is hidden when showing another user's list ("self" = "no") or search results.
		if (self != null && self.equalsIgnoreCase("no")) {
			header_title_setting.setVisibility(View.GONE);
		}
		if (from_search != null && from_search.equalsIgnoreCase("true")) {
			header_title_setting.setVisibility(View.GONE);
		}

		ib_userphoto.setOnClickListener(this);
		ib_user_video.setOnClickListener(this);

		mInflater_footer = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is inflated once per view and reused by setErrorFooter, which adds or removes
		// it as replies change.
		footer = mInflater_footer.inflate(R.layout.error_footer, null);
		tv_footer_error = (TextView) footer
				.findViewById(R.id.error_footer_text);

		// In this screen the user-info slot is hidden and the mutual-attraction button becomes an
		// edit button.
		ViewUtils.setGone(ib_userinfo_gone, true);
		ViewUtils.setBackgroundDrawable(ib_edit_info, getResources()
				.getDrawable(R.drawable.icon_edit));
		txtHeader_title.setText(getResources().getString(
				R.string.header_title_mutal));

		GenerliseClass.setBackground(ll_root_, getActivity());

		lv_mutual_attr.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Taps on the error footer fall outside the data list
				ArrayList<?> items = (from_search != null && from_search
						.equalsIgnoreCase("true")) ? list_mutuattr_search
						: list_mutuattr;
				if (items == null || position >= items.size()) {
					return;
				}

				// Search rows are Users objects and other rows are MutualAttractionModel objects.
				// Each type has its own getter spelling, so the same mode test picks the getter.
				String firstName;
				if (from_search != null) {
					if (from_search.equalsIgnoreCase("true")) {
						firstName = list_mutuattr_search.get(position)
								.getVFirstName();
					} else {
						firstName = list_mutuattr.get(position).getvFirstName();
					}
				} else {
					firstName = list_mutuattr.get(position).getvFirstName();
				}

				// A null or empty first name shows a toast instead of opening a profile.
				if (firstName != null && !(firstName.equalsIgnoreCase(""))) {
					if (from_search != null) {
						if (from_search.equalsIgnoreCase("true")) {
							// Search rows send the large image URL. Server rows send the profile
							// image URL. Both send "self" as "no".
							UserProfileFragment profile_frag = new UserProfileFragment();
							Bundle bundle = new Bundle();
							String imgurl = list_mutuattr_search.get(position)
									.getLargeimageurl();
							bundle.putString("imgurl", imgurl);
							bundle.putString("self", "no");
							bundle.putString("uname", firstName);
							bundle.putString("user_id",
									list_mutuattr_search.get(position)
											.getIUserId());
							profile_frag.setArguments(bundle);
							replaceFragment(profile_frag);
						} else {
							UserProfileFragment profile_frag = new UserProfileFragment();
							Bundle bundle = new Bundle();
							String imgurl = list_mutuattr.get(position)
									.getProfileimageurl();
							bundle.putString("imgurl", imgurl);
							bundle.putString("self", "no");
							bundle.putString("uname", firstName);
							bundle.putString("user_id", list_mutuattr.get(
									position).getiUserId());
							profile_frag.setArguments(bundle);
							replaceFragment(profile_frag);
						}
					} else {
						UserProfileFragment profile_frag = new UserProfileFragment();
						Bundle bundle = new Bundle();
						String imgurl = list_mutuattr.get(position)
								.getProfileimageurl();
						bundle.putString("imgurl", imgurl);
						bundle.putString("self", "no");
						bundle.putString("uname", firstName);
						bundle.putString("user_id", list_mutuattr.get(position)
								.getiUserId());
						profile_frag.setArguments(bundle);
						replaceFragment(profile_frag);
					}
				} else {
					Toaster.showLong(getActivity(), "user not exist");
				}
			}
		});
		ib_edit_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtil.startAnimationIcon(v, getActivity());
				Fragment editProfileFrag = new EditProfileFragment();
				replaceFragment(editProfileFrag);
			}
		});

		iv_discover_new_people.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtil.startAnimationIcon(v, getActivity());
				// Opens the discover screen that the empty-list prompt points to.
				Fragment landinpageFragment = new LandingListLikeTest(0);
				replaceFragment(landinpageFragment);
			}
		});

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume sets the icons, tags and listeners of the activity's three action-bar
		// buttons. This replaces whatever another screen set on them.
		if (getActivity() instanceof Mainmenu) {
			Mainmenu mainMenu = (Mainmenu) getActivity();
			mainMenu.ib_user_video_action_bar
					.setBackgroundResource(R.drawable.icon_news);
			mainMenu.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			mainMenu.ib_user_video_action_bar.setVisibility(View.VISIBLE);
			mainMenu.ib_userphoto_action_bar
					.setBackgroundResource(R.drawable.icon_upload_video);
			mainMenu.ib_userphoto_action_bar
					.setTag(AppConstant.CAPTURE_VIDEO_CONST);
			mainMenu.ib_userphoto_action_bar.setVisibility(View.VISIBLE);
			mainMenu.ib_userinfo_action_bar
					.setBackgroundResource(R.drawable.icon_notiphication);
			mainMenu.ib_userinfo_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			mainMenu.ib_userinfo_action_bar.setVisibility(View.VISIBLE);
			mainMenu.img_logo_action_bar.setVisibility(View.VISIBLE);
			mainMenu.ib_user_video_action_bar
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppUtil.hideKeyboard(getActivity());
							AppUtil.startAnimationIcon(v, getActivity());
							Fragment fragment = new ChatUsersList();
							replaceFragment(fragment);
						}
					});

			mainMenu.ib_userphoto_action_bar
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppUtil.hideKeyboard(getActivity());
							AppUtil.startAnimationIcon(v, getActivity());
							Fragment fragment = new CaptureVideoFragment();
							replaceFragment(fragment);
						}
					});

			mainMenu.ib_userinfo_action_bar
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							AppUtil.hideKeyboard(getActivity());
							AppUtil.startAnimationIcon(v, getActivity());
							Fragment fragment = new NotificationFragment();
							replaceFragment(fragment);
						}
					});
		}

		// Data is refreshed on every resume. Search mode rebinds the shared list without a network
		// call. Otherwise a new request is sent, so returning from a profile reloads the list.
		if (from_search != null) {
			if (from_search.equalsIgnoreCase("true")) {
				bindSearchData();
			} else {
				getMutualAttr();
			}
		} else {
			getMutualAttr();
		}
	}

	@Override
	public void onClick(View v) {
		// Only ib_user_video and ib_userphoto use this listener; clicks from any other id do
		// nothing.
		switch (v.getId()) {
		case R.id.ib_user_video:
			AppUtil.startAnimationIcon(v, getActivity());
			MyVideoFragment myVideoFragment = new MyVideoFragment();
			replaceFragment(myVideoFragment);
			break;
		case R.id.ib_userphoto:
			AppUtil.startAnimationIcon(v, getActivity());
			MyPhoto newFragment = new MyPhoto();
			replaceFragment(newFragment);
			break;
		}

	}

	/**
	 * Callers start the icon animation first. Posting the transaction with ANIMATION_DELAY lets
	 * that animation run before the fragment is swapped. The Handler is bound to the calling
	 * thread's looper, which is the main thread for the click handlers here.
	 */
	public void replaceFragment(final Fragment fragment) {
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FragmentTransecation.fragmenTransction(fragment,
						MutualAttraction.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
	}

	/**
	 * Returns "yes" by default, or whatever the "self" argument held, which may be null.
	 */
	public String getSelf() {
		return self;
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The dialog closes before parsing, so it goes away even when the reply yields no
				// list.
				dismissProgressDialog();
				gson = new Gson();
				if (isGetMutualAttraction) {
					isGetMutualAttraction = false;
					JMutualAttraction jmutuattr = null;
					try {
						// The unchecked cast below relies on getMutual_attraction returning an
						// ArrayList at runtime.
						jmutuattr = gson.fromJson(response, JMutualAttraction.class);
					} catch (JsonSyntaxException e) {
						// an unreadable reply is taken as an empty one
					}

					// An empty reply, one without the return object or one whose status is not
					// success gives no list.
					JMutualAttraction.Return_MutualAttr return_mutuattr = jmutuattr == null ? null
							: jmutuattr.getReturn();
					// The status is compared with SUCCESS_CONST ignoring case. A readable reply
					// with any other status is handled like an empty one.
					list_mutuattr = return_mutuattr == null
							|| !AppConstant.SUCCESS_CONST.equalsIgnoreCase(return_mutuattr.getStatus()) ? null
							: (ArrayList<JMutualAttraction.MutualAttractionModel>) return_mutuattr
									.getMutual_attraction();

					// A null or empty list shows the DATA_NOT_AVAILABLE footer and the discover
					// prompt. The adapter below is still rebuilt, empty for a null list.
					if (list_mutuattr != null) {
						// An empty string removes the footer, so a later successful load clears an
						// earlier "no data" message.
						if (list_mutuattr.size() > 0) {
							setErrorFooter(lv_mutual_attr, "");
							iv_discover_new_people.setVisibility(View.GONE);
						} else {
							setErrorFooter(lv_mutual_attr,
									AppConstant.DATA_NOT_AVAILABLE);
							iv_discover_new_people.setVisibility(View.VISIBLE);
						}
					} else {
						setErrorFooter(lv_mutual_attr,
								AppConstant.DATA_NOT_AVAILABLE);
						iv_discover_new_people.setVisibility(View.VISIBLE);
					}

					// setAdapter replaces any earlier adapter, so each reload starts the list from
					// the new data.
					adapter = new MutualAttaction_adapter(getActivity(), list_mutuattr != null ? list_mutuattr
							: new ArrayList<JMutualAttraction.MutualAttractionModel>(), MutualAttraction.this);

					lv_mutual_attr.setAdapter(adapter);

				}
			}

		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure only closes the dialog. The flag, the list, the footer and the
				// adapter keep their previous state.
				dismissProgressDialog();
			}
		};
	}

	/**
	 * Volley's ImageLoader may call onResponse at once with a null bitmap when the image is not
	 * cached, then again with the loaded bitmap. The null check skips the first call.
	 */
	public void getImageFromInternet(String url, final ImageView iv) {

		imageLoader.get(url, new ImageLoader.ImageListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("My photo grid",
						"Image Load Error: " + error.getMessage());
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response,
					boolean isImmediate) {

				if (response.getBitmap() != null) {
					iv.setImageBitmap(response.getBitmap());
				}

			}
		});

	}

	public void getMutualAttr() {
		// The flag is set before the request is queued, so the success listener treats the reply
		// as a mutual-attraction load.
		showProgressDialog();
		isGetMutualAttraction = true;
		StringRequest getMutuAttr = new StringRequest(Request.Method.POST,
				"https://www.api-host.example/api/user/getmutual_attraction",
				rp.reqGetMutuAttr(userId, "1", "API_SECRET_PLACEHOLDER", "API_TOKEN_PLACEHOLDER"),
				createSuccessListner(), createErrorListener());
		// The tag lets the shared request queue cancel this request by name.
		getMutuAttr.setTag("getmutual_attraction");
		ApplicationController.getInstance().addToRequestQueue(getMutuAttr);
	}

	/**
	 * A BitmapDrawable returns its own backing bitmap. Any other drawable is painted into a new
	 * ARGB_8888 bitmap of its intrinsic size, which must be positive in both dimensions for
	 * createBitmap to succeed.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;

		if (drawable != null) {
			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(),
						Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(bitmap);
				// Setting bounds to the full canvas makes the drawable fill the new bitmap instead
				// of drawing at its old bounds.
				drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				drawable.draw(canvas);
			}

		} else {
			return null;
		}
		return bitmap;
	}

	/**
	 * An empty message removes the footer. Any other text is set on the shared footer, which is
	 * added only when the list has no footer yet, so repeated messages do not stack. Any exception
	 * while doing this is ignored.
	 */
	private void setErrorFooter(ListView list, String message) {
		try {
			if (message.equalsIgnoreCase("")) {
				list.removeFooterView(footer);
			} else {
				if (list.getFooterViewsCount() > 0) {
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
	 * Any dialog still held is dismissed and dropped first, so only one is ever shown. The dialog
	 * uses the context captured in onCreate.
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

	public void dismissProgressDialog() {
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}

	/**
	 * Acts on the adapter built by the last server load, not the search adapter that
	 * bindSearchData creates as a local.
	 */
	public void notifyAdapter() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Binds the shared search list directly. Unlike a server load, this leaves the footer and the
	 * discover prompt unchanged.
	 */
	public void bindSearchData() {
		list_mutuattr_search = LandingListLikeTest.list_userArray_mutu;
		if (list_mutuattr_search != null && list_mutuattr_search.size() > 0) {

		}
		MutualAttactionForSearch_adapter adapter = new MutualAttactionForSearch_adapter(
				getActivity(), list_mutuattr_search, this);
		lv_mutual_attr.setAdapter(adapter);

	}

}
