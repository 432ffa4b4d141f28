/*
 * Shows the signed-in user's photos in a grid and lets them delete one or move to other screens.
 * When the view is built it posts a request for the photo list, and a public deletePhoto method
 * posts a delete for a photo id and its grid position. Both requests share one success listener,
 * and the isGetMyPhoto and isDeletePhoto flags, each set just before its request is queued, decide
 * how the reply is read. One progress dialog covers each request and closes on success or error.
 * Every navigation button swaps in another fragment after a short delay through replaceFragment.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.MyPhotoGrid_adapter;
import com.zaldetix.Model.JMyPhotos;
import com.zaldetix.Model.JMyPhotos.Img_arr_cls;
import com.zaldetix.Model.JMyPhotos.Return;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.ViewUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.Common.RequestResponse;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;

public class MyPhoto extends Fragment implements OnClickListener {
	GridView gv_myphoto;
	MyPhotoGrid_adapter adapter;
	private final String TAG = MyPhoto.class.getName();
	ViewFinder finder;
	Context context;
	/**
	 * Each flag is set to true just before its request is queued and cleared by the success
	 * listener when it handles that reply. The list flag is tested first, so it wins if both are
	 * set.
	 */
	boolean isGetMyPhoto = false, isDeletePhoto = false;
	RequestParams rp;
	RequestResponse requestResponse;
	RelativeLayout rl_root_;
	View header_title_setting;
	ImageButton ib_edit_info, ib_userinfo_gone, ib_userphoto_replace_video,
			ib_user_video_replace_mutual;
	Button btn_cam_photo, btn_cam_video;
	Gson gson;
	/**
	 * Holds the same entries the grid adapter shows, so a position passed to deletePhoto indexes
	 * straight into this list.
	 */
	ArrayList<JMyPhotos.Img_arr_cls> list_photos;
	/**
	 * Holds the one dialog on screen, or null when none is showing.
	 */
	private ProgressDialog pd;
	String userId;
	/**
	 * A value of -1 means no delete is waiting. A real index is stored by deletePhoto and reset
	 * after a successful removal.
	 */
	private int pos_of_photo_to_delete = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is kept here for the toasts and the progress dialog built in later
		// callbacks.
		context = getActivity();
		rp = new RequestParams();
		// The user id is read once and sent with both the list request and the delete request.
		userId = PrefUtils.getString(getActivity(), "userid", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_photo, container, false);

		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);

		finder = new ViewFinder(view);

		gv_myphoto = (GridView) finder.find(R.id.gv_myphoto);

		rl_root_ = (RelativeLayout) finder.find(R.id.rl_root_);

		header_title_setting = finder.find(R.id.header_title_notif);

		TextView txtHeader_title = (TextView) header_title_setting
				.findViewById(R.id.txt_title_screen);

		ib_edit_info = (ImageButton) header_title_setting
				.findViewById(R.id.ib_user_mutual_att);

		ib_userinfo_gone = (ImageButton) header_title_setting
				.findViewById(R.id.ib_userinfo);

		ib_user_video_replace_mutual = (ImageButton) header_title_setting
				.findViewById(R.id.ib_user_video);

		ib_userphoto_replace_video = (ImageButton) header_title_setting
				.findViewById(R.id.ib_userphoto);

		btn_cam_photo = (Button) finder.find(R.id.btn_cam_photo);
		btn_cam_video = (Button) finder.find(R.id.btn_cam_video);
		btn_cam_photo.setOnClickListener(this);
		btn_cam_video.setOnClickListener(this);

		ib_edit_info.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtil.startAnimationIcon(v, getActivity());
				Fragment editProfileFrag = new EditProfileFragment();
				replaceFragment(editProfileFrag);
			}
		});

		ib_user_video_replace_mutual.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtil.startAnimationIcon(v, getActivity());
				Fragment mu_attr = new MutualAttraction();
				replaceFragment(mu_attr);
			}
		});

		ib_userphoto_replace_video.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtil.startAnimationIcon(v, getActivity());
				MyVideoFragment myVideoFragment = new MyVideoFragment();
				replaceFragment(myVideoFragment);
			}
		});

		// Reuses the shared header for this screen. The info button is hidden, and the other three
		// buttons get the edit, mutual-attraction and video icons that match their click handlers
		// above.
		ViewUtils.setGone(ib_userinfo_gone, true);
		ViewUtils.setBackgroundDrawable(ib_edit_info, getResources()
				.getDrawable(R.drawable.icon_edit));
		ViewUtils.setBackgroundDrawable(ib_user_video_replace_mutual,
				getResources().getDrawable(R.drawable.icon_mutual_attractions));
		ViewUtils.setBackgroundDrawable(ib_userphoto_replace_video,
				getResources().getDrawable(R.drawable.icon_video));
		txtHeader_title.setText(getResources().getString(R.string.my_photo));
		ib_user_video_replace_mutual.setPadding(4, 4, 4, 4);
		GenerliseClass.setBackground(rl_root_, getActivity());
		// Reconfigures the host activity's own action-bar buttons for this screen. It sets their
		// icons, tags and visibility, and replaces their click listeners so they open the chat
		// list and the notifications from this fragment.
		if (getActivity() instanceof Mainmenu) {
			Mainmenu ra = (Mainmenu) getActivity();
			ra.ib_user_video_action_bar
					.setBackgroundResource(R.drawable.icon_news);
			ra.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userphoto_action_bar
					.setBackgroundResource(R.drawable.icon_notiphication);
			ra.ib_userphoto_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userinfo_action_bar.setVisibility(View.GONE);
			ra.img_logo_action_bar.setVisibility(View.VISIBLE);

			ra.ib_user_video_action_bar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fh = new ChatUsersList();
					replaceFragment(fh);
					AppUtil.hideKeyboard(getActivity());
				}
			});

			ra.ib_userphoto_action_bar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fh = new NotificationFragment();
					replaceFragment(fh);
				}
			});

			// The empty listener replaces any handler an earlier screen left on the now hidden
			// info button.
			ra.ib_userinfo_action_bar.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
		}
		
		// The flag must be set before queueing, so that the shared listener parses the reply as a
		// photo list.
		showProgressDialog();
		isGetMyPhoto = true;
		StringRequest getMyPhoto = new StringRequest(Method.POST,
				"https://www.photoapp.example/api/user/myphotos", rp.reqGetMyPhoto(userId,
						"YOUR_API_SECRET", "YOUR_PASS_KEY"),
				createSuccessListner(), createErrorListener());
		// The tag marks the request in the queue, so it can be found or cancelled by tag.
		getMyPhoto.setTag("myphotos");
		ApplicationController.getInstance().addToRequestQueue(getMyPhoto);

		return view;
	}

	@Override
	public void onClick(View v) {
		// Only the two camera buttons use this fragment as their listener, so the other ids fall
		// through to the default case.
		switch (v.getId()) {
		case R.id.btn_cam_photo:
			AppUtil.startAnimationIcon(v, getActivity());
			Fragment photofragment = new CapturePhotoFragment();
			replaceFragment(photofragment);
			break;
		case R.id.btn_cam_video:
			AppUtil.startAnimationIcon(v, getActivity());
			Fragment videofragment = new CaptureVideoFragment();
			replaceFragment(videofragment);
			break;

		default:
			break;
		}
	}

	public void replaceFragment(final Fragment fh) {
		// The Handler is bound to the calling thread's looper, which here is the UI thread of a
		// click. The delay of AppConstant.ANIMATION_DELAY lets the icon animation play before the
		// fragment is swapped.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				FragmentTransecation.fragmenTransction(fh, MyPhoto.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);

	}

	// Shared by the photo list and delete requests; the flags tell which one answered.
	private Listener<String> createSuccessListner() {
		return new Listener<String>() {

			@Override
			public void onResponse(String response) {
				// The dialog is closed before parsing, so it disappears even when the reply
				// produces no grid update.
				dismissProgressDialog();
				gson = new Gson();
				if (isGetMyPhoto) {
					isGetMyPhoto = false;
					JMyPhotos jmyphotos = gson.fromJson(response,
							JMyPhotos.class);
					Return return_myphoto = jmyphotos.getReturn();
					list_photos = (ArrayList<Img_arr_cls>) return_myphoto
							.getImg_arr();

					// If the list is null or empty, no adapter is created, so the grid stays blank
					// and the adapter field keeps its old value.
					if (list_photos != null && list_photos.size() > 0) {
						adapter = new MyPhotoGrid_adapter(getActivity(),
								list_photos,
								ApplicationController.getImageLoaderVolley(),
								MyPhoto.this);
						gv_myphoto.setAdapter(adapter);
					}
				} else if (isDeletePhoto) {
					isDeletePhoto = false;
					// The delete endpoint answers in plain text, compared without regard to case,
					// so a reply of "TRUE" counts as success. Any other body shows the failure
					// toast.
					if (response.equalsIgnoreCase("true")) {
						if (pos_of_photo_to_delete != -1) {
							// The entry is removed from the list the adapter shares, and the
							// adapter is told of the change, so the grid redraws without fetching
							// again. For example, deleting position 2 of 5 leaves 4 cells, and the
							// later ones move up by one.
							list_photos.remove(pos_of_photo_to_delete);
							adapter.notifyDataSetChanged();
							Toast.makeText(context, "Photo delete successfully",
									Toast.LENGTH_LONG).show();
							pos_of_photo_to_delete = -1;
						}
					} else {
						Toast.makeText(context, "Photo not deleted", Toast.LENGTH_LONG)
								.show();
					}
				}
			}
		};
	}

	private ErrorListener createErrorListener() {
		return new ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Only a fixed message is logged, not the error's details, and the dialog is
				// closed.
				Log.v("Error", "error");
				dismissProgressDialog();
			}
		};
	}

	public void deletePhoto(String photo_id, int pos) {
		// Both fields are set before the request is queued, so the shared listener takes the
		// delete branch and knows which entry to remove. The dialog holds the screen until the
		// reply, so no second delete can change the position meanwhile.
		showProgressDialog();
		isDeletePhoto = true;
		pos_of_photo_to_delete = pos;
		StringRequest delete_photo = new StringRequest(Method.POST,
				"https://www.photoapp.example/api/user/deletephoto", rp.reqDeletePhoto(userId,
						photo_id, "YOUR_API_SECRET", "YOUR_PASS_KEY"),
				createSuccessListner(), createErrorListener());
		delete_photo.setTag("deletephoto");
		ApplicationController.getInstance().addToRequestQueue(delete_photo);
	}

	public void showProgressDialog() {
		// Any previous dialog is dismissed before a new one is created, so at most one is on
		// screen and none is left behind without a reference.
		if (pd != null) {
			if (pd.isShowing()) {
				pd.dismiss();
				pd = null;
			} else {
				pd = null;
			}
		}
		// This form of ProgressDialog.show builds a dialog the user cannot cancel, so it stays
		// until a listener dismisses it.
		pd = ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
	}

	public void dismissProgressDialog() {
		// The null check lets this run when no dialog is open.
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}

}
