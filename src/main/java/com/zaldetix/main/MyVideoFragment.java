/*
 * Shows a scrollable list of one user's videos: the signed-in user's own, or another user's when
 * arguments say so. The list is fetched with a Volley POST as soon as the view is built. The fetch
 * and any delete share one success listener, and the flags isGetMyVideo and isDeleteVideo, set
 * just before each request, tell it which kind of reply arrived. A progress dialog opens before
 * every request and is closed by either listener. Moves to other screens go through
 * replaceFragment, which waits for the animation delay before running the fragment transaction.
 */
package com.zaldetix.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.MyVideo_adapter;
import com.zaldetix.Model.JMyVideos;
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

public class MyVideoFragment extends Fragment implements View.OnClickListener {

	ViewFinder finder;
	ListView lv_my_video;
	/**
	 * Class name used as the tag for every fragment transaction started from this screen.
	 */
	private final String TAG = MyVideoFragment.class.getName();
	View header_title_setting;
	Context context;
	String userId;
	/**
	 * Swapped for the parsed list on each fetch reply; item clicks and deletes index into it by
	 * row position.
	 */
	ArrayList<JMyVideos.Videos> list_video;
	RequestParams rp;
	MyVideo_adapter adapter;
	RequestResponse requestResponse;
	ImageButton ib_edit_info, ib_userinfo_gone, ib_user_video_replace_mutual,
	ib_userphoto_replace_video;
	RelativeLayout rl_root_;
	Button btn_cam_photo, btn_cam_video;
	Gson gson;
	String userIdOther;
    View v_bottom_cam_video;
    /**
     * "no" means another user's videos are shown: the own-profile header and the camera bar are
     * hidden, and a back button is shown. The value is compared case-insensitively.
     */
    private String self="yes";
    private ProgressDialog pd;
    /**
     * Checked before isDeleteVideo in the success listener, so a pending fetch reply is always
     * handled as a list.
     */
    boolean isGetMyVideo = false;
    /**
     * -1 means no delete is pending; any other value is the row to remove once a delete succeeds.
     */
    private int pos_of_video_to_delete = -1;
    private boolean isDeleteVideo=false;

	/**
	 * Runs before onCreateView, so context, rp and userId are ready for the request built there;
	 * userId falls back to "" when no "userid" preference is stored.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getActivity();
		rp = new RequestParams();
		this.userId = PrefUtils.getString(getActivity(),
				"userid", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_video_, container, false);
		((Mainmenu)getActivity()).getSlidingMenu().setSlidingEnabled(true);
		Bundle b=getArguments();
		// Without arguments, self stays "yes" and userIdOther stays null, so the user's own videos
		// are shown. Arguments without "self" keep "yes" too.
		if(b!=null){
	         	this.self=b.getString("self", this.self);  
				userIdOther=b.getString("user_id");
		}

		finder = new ViewFinder(view);
		lv_my_video = (ListView) finder.find(R.id.lv_my_video);
		rl_root_ = (RelativeLayout) finder.find(R.id.rl_root_);
		header_title_setting = finder.find(R.id.header_title_notif);
		v_bottom_cam_video = finder.find(R.id.v_bottom_cam_video);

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
		
		// Viewing another user hides the edit and navigation header and the photo and video
		// capture bar.
		if(this.self.equalsIgnoreCase("no")){
			header_title_setting.setVisibility(View.GONE);
			v_bottom_cam_video.setVisibility(View.GONE);
		}
		
		// Take Photo or Video
		btn_cam_photo = (Button) finder.find(R.id.btn_cam_photo);
		btn_cam_video = (Button) finder.find(R.id.btn_cam_video);

		btn_cam_photo.setOnClickListener(this);
		btn_cam_video.setOnClickListener(this);
		ib_user_video_replace_mutual.setOnClickListener(this);
		ib_userphoto_replace_video.setOnClickListener(this);

		// Opens the profile editor after the icon animation starts.
		ib_edit_info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppUtil.startAnimationIcon(v, getActivity());
				Fragment editProfileFrag = new EditProfileFragment();
				replaceFragment(editProfileFrag);

			}
		});

		// The header's shared buttons get new roles here: ib_user_video shows the
		// mutual-attractions icon and opens MutualAttraction, and ib_userphoto shows a camera icon
		// and opens MyPhoto (see onClick).
		ViewUtils.setGone(ib_userinfo_gone, true);
		ViewUtils.setBackgroundDrawable(ib_edit_info, getResources()
				.getDrawable(R.drawable.icon_edit));
		ViewUtils.setBackgroundDrawable(ib_user_video_replace_mutual,
				getResources().getDrawable(R.drawable.icon_mutual_attractions));
		ViewUtils.setBackgroundDrawable(ib_userphoto_replace_video,
				getResources().getDrawable(R.drawable.icon_camera));
		txtHeader_title.setText(getResources().getString(R.string.my_video));

		ib_user_video_replace_mutual.setPadding(4, 4, 4, 4);

		// Starts empty with no adapter, so the list shows no rows until a reply brings at least
		// one video.
		list_video = new ArrayList<JMyVideos.Videos>();
		GenerliseClass.setBackground(rl_root_, getActivity());

		// Sets up the host activity's action bar: the chat and notification buttons, tagged with
		// their constants, and a back button only when another user's videos are shown.
		if (getActivity() instanceof Mainmenu) {
			Mainmenu ra = (Mainmenu) getActivity();
			ra.ib_user_video_action_bar
					.setBackgroundResource(R.drawable.icon_news);
			ra.ib_user_video_action_bar
					.setTag(AppConstant.CHATS_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userphoto_action_bar
					.setBackgroundResource(R.drawable.icon_notiphication);

			ra.ib_userphoto_action_bar
					.setTag(AppConstant.NOTIFICATION_CONST);

			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

			if(this.self.equalsIgnoreCase("no")){
				ra.ib_userinfo_action_bar.setVisibility(View.VISIBLE);
				ra.ib_userinfo_action_bar.setBackgroundResource(R.drawable.icon_back);
				ra.ib_userinfo_action_bar.setTag(AppConstant.BACK_CONST);
				ra.ib_userinfo_action_bar.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AppUtil.startAnimationIcon(v, getActivity());
						// Pops the back stack, returning to whichever screen opened this one.
						getActivity().getSupportFragmentManager().popBackStack();
					}
				});
			}else{
				ra.ib_userinfo_action_bar.setVisibility(View.GONE);
			}
			ra.img_logo_action_bar.setVisibility(View.VISIBLE);
			ra.ib_user_video_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fh = new ChatUsersList();
					replaceFragment(fh);
					AppUtil.hideKeyboard(getActivity());
				}
			});
			ra.ib_userphoto_action_bar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AppUtil.startAnimationIcon(v, getActivity());
					Fragment fh = new NotificationFragment();
					replaceFragment(fh);
				}
			});
		}

		// Opens the detail screen for the tapped row. For another user's list it also passes self
		// "no" and that user's id, so the detail screen keeps the same viewer mode.
		lv_my_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Fragment videodetail_fragment = new MyVideoDetailFragment();
				Bundle bundle = new Bundle();
				if(self.equalsIgnoreCase("no")){
					bundle.putString("self","no");
					bundle.putString("user_id",userIdOther);
				}
				bundle.putString("video_id", list_video
						.get(position).getiUserFameId());
				videodetail_fragment.setArguments(bundle);
				FragmentTransecation.fragmenTransction(videodetail_fragment,
						MyVideoFragment.this, TAG);

			}
		});

		// Set before the request goes out, so its reply is parsed as a video list and not as a
		// delete result.
		isGetMyVideo = true;
		showProgressDialog();
		StringRequest getMyVideo;
		// A "user_id" argument picks that user's videos. Without one, the stored own id is used.
		// This choice depends only on userIdOther, not on self.
		if(userIdOther!=null){
		 getMyVideo = new StringRequest(
				Method.POST,
				"https://app.example/api/user/myvideos",
				rp.reqGetMyPhoto(userIdOther, "YOUR_API_SECRET",
						"YOUR_API_KEY"), createSuccessListner(),
				createErrorListener());
		}else{
			 getMyVideo = new StringRequest(
						Method.POST,
						"https://app.example/api/user/myvideos",
						rp.reqGetMyPhoto(this.userId, "YOUR_API_SECRET",
								"YOUR_API_KEY"), createSuccessListner(),
						createErrorListener());
		}
		// The tag groups the request in Volley's queue so it can be cancelled by tag.
		getMyVideo.setTag("myvideos");
		ApplicationController.getInstance().addToRequestQueue(getMyVideo);
		return view;
	}

	/**
	 * Receives clicks only from the four views registered with this listener; views with their own
	 * anonymous listeners never reach here.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_user_video:
			AppUtil.startAnimationIcon(v, getActivity());

			Fragment mu_attr = new MutualAttraction();
			replaceFragment(mu_attr);

			break;

		case R.id.ib_userphoto:
			AppUtil.startAnimationIcon(v, getActivity());

			MyPhoto newFragment = new MyPhoto();
			replaceFragment(newFragment);

			break;
		case R.id.btn_cam_photo:
			AppUtil.startAnimationIcon(v, getActivity());

			Fragment photofragment = new CapturePhotoFragment();
			replaceFragment(photofragment);
			break;
		case R.id.btn_cam_video:
			AppUtil.startAnimationIcon(v, getActivity());
			Fragment videofragment = new CaptureVideoFragment();
			Bundle b=new Bundle();
			// Marks the capture screen as opened from this list.
			b.putString("from_my_video", "yes");
			videofragment.setArguments(b);
			replaceFragment(videofragment);
			break;
		default:
			break;
		}

	}

	/**
	 * Each caller starts an icon animation first, and the delay of AppConstant.ANIMATION_DELAY
	 * lets that animation run before the screen changes. The Handler posts to the looper of the
	 * calling thread.
	 */
	public void replaceFragment(final Fragment fh) {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				FragmentTransecation.fragmenTransction(fh, MyVideoFragment.this,
						TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
	}
	
	public String getSelf(){
    	return self;
    }
	
	/**
	 * A new listener is built for each request, but all of them read the same fragment fields. So
	 * the branch taken depends on the flags at reply time, not on which request the listener was
	 * made for.
	 */
	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				dismissProgressDialog();
				gson = new Gson();

				if (isGetMyVideo) {
					isGetMyVideo = false;
					JMyVideos jmyvideos = gson.fromJson(
							response, JMyVideos.class);
					JMyVideos.Return return_myvideo = jmyvideos.getReturn();

					list_video = (ArrayList<JMyVideos.Videos>) return_myvideo
							.getVideos();

					// A null or empty reply list keeps the current adapter. After an earlier
					// fetch, old rows stay on screen while list_video now points at the new list.
					if (list_video != null && list_video.size() > 0) {
						adapter = new MyVideo_adapter(getActivity(),
								list_video, MyVideoFragment.this);
						lv_my_video.setAdapter(adapter);
					}
				} else if (isDeleteVideo) {
					isDeleteVideo = false;
					// Success is judged by the raw reply text containing "true"; the text is not
					// parsed.
					if (response.contains("true")) {
						if (pos_of_video_to_delete != -1) {
							// Removes by index, then refreshes the rows. Example: with five
							// videos, deleting position 2 moves the items at 3 and 4 to 2 and 3.
							list_video.remove(pos_of_video_to_delete);
							adapter.notifyDataSetChanged();
							Toast.makeText(context,
									"Video deleted successfully", Toast.LENGTH_LONG).show();
							pos_of_video_to_delete = -1;
						}
					} else {
						Toast.makeText(context, "Video not deleted", Toast.LENGTH_LONG)
								.show();
					}
				}

			}
		};

	}

	/**
	 * Closes the dialog and shows no message; list_video and the adapter keep their contents.
	 */
	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
			}
		};

	}

	/**
	 * Always sends the signed-in user's id, whichever user's list is on screen.
	 */
	public void deleteVideo(String video_id, int pos) {
		// The dialog holds the screen until the reply, so no second delete can change the position
		// meanwhile.
		showProgressDialog();
		isDeleteVideo = true;
		pos_of_video_to_delete = pos;

		StringRequest delete_video = new StringRequest(Method.POST,
				"https://app.example/api/user/deletevideo",
				rp.reqDeleteVideo(this.userId, video_id, "YOUR_API_SECRET",
						"YOUR_API_KEY"), createSuccessListner(),
				createErrorListener());
		delete_video.setTag("deletevideo");
		ApplicationController.getInstance().addToRequestQueue(delete_video);
	}
	
	/**
	 * Any dialog still held is dismissed and dropped before a new one opens, so only one dialog is
	 * referenced at a time. The new dialog has no title and uses the shared loading message.
	 */
	public void showProgressDialog(){
		if(pd!=null){
			if(pd.isShowing()){
				pd.dismiss();
				pd=null;
			}else{
				pd=null;
			}
		}
		pd = ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
	
	}
	/**
	 * A second call does nothing, because pd is cleared after the first dismiss.
	 */
	public void dismissProgressDialog(){
		if(pd!=null){
			pd.dismiss();
			pd=null;
		}
	}

}
