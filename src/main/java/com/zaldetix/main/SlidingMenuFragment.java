/*
 * Builds the slide-out menu whose rows each swap a new fragment into the hosting Mainmenu
 * activity, and fills its header with the profile picture and name kept in AppConstant. onCreate
 * must run before any image load, because it sets the static loader, and onCreateView must run
 * before setProfileNameImage, which writes into the static views captured there. The logout row
 * opens a confirm dialog instead. Confirming ends the chat session and posts a logout request, and
 * on success the saved credentials are cleared and Login is shown.
 */
package com.zaldetix.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.quickblox.chat.QBChatService;
import com.zaldetix.Model.JRateVideo;
import com.zaldetix.utils.PrefUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.ViewFinder;

import org.jivesoftware.smack.SmackException;

public class SlidingMenuFragment extends Fragment implements View.OnClickListener{

	Fragment newContent = null;
	/**
	 * Public and static, so other classes can read it; it is set true when the league row is
	 * tapped and never reset in this class.
	 */
	public static boolean isLeague=false;
	LinearLayout ll_profile_edit;
	RelativeLayout  rl_setting,rl_invite,rl_logout,rl_message,
	rl_near_by_you,rl_league;
	/**
	 * Static, so these point at the views of the most recently inflated menu, and
	 * setProfileNameImage updates only that one.
	 */
	static ImageView img_sliding_profile;
	static TextView tv_sliding_user_name;

	// vars for image load
	static ImageLoader imageLoaderSliding;

	ViewFinder finder;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Until the first onCreate assigns this static loader, getSlidingMenuImageFromInternet has
		// no loader to call.
		imageLoaderSliding = ApplicationController.getImageLoaderVolley();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sliding_menu, container, false);

		finder=new ViewFinder(view);
		ll_profile_edit=(LinearLayout) finder.find(R.id.ll_profile_edit);
		rl_setting=(RelativeLayout) finder.find(R.id.rl_setting);
		rl_invite=(RelativeLayout) finder.find(R.id.rl_invite);
		rl_logout=(RelativeLayout) finder.find(R.id.rl_logout);
		rl_message=(RelativeLayout) finder.find(R.id.rl_message);
		rl_near_by_you=(RelativeLayout) finder.find(R.id.rl_near_by_you);
		rl_league=(RelativeLayout) finder.find(R.id.rl_league);

		ll_profile_edit.setOnClickListener(this);
		rl_setting.setOnClickListener(this);
		rl_invite.setOnClickListener(this);
		rl_logout.setOnClickListener(this);
		rl_message.setOnClickListener(this);
		rl_near_by_you.setOnClickListener(this);
		rl_league.setOnClickListener(this);
		img_sliding_profile = (ImageView) finder.find(R.id.img_sliding_profile);
		tv_sliding_user_name = (TextView) finder.find(R.id.tv_sliding_user_name);
		return view;
	}
	
	private void switchFragment(Fragment fragment, String tag) {
		// Taps are ignored when the fragment is detached or hosted by any activity other than
		// Mainmenu.
		if (getActivity() == null || !(getActivity() instanceof Mainmenu))
			return;

		Mainmenu mainMenu = ((Mainmenu) getActivity());
		mainMenu.switchContent(fragment,tag);
	}


	@Override
	public void onClick(View v) {
		// Cleared first so a tap on logout, which sets no fragment, does not switch to the
		// fragment from an earlier tap.
		newContent = null;
		switch(v.getId())
		{	

		case R.id.ll_profile_edit:
			newContent = new EditProfileFragment();
			break;
			
		case R.id.rl_near_by_you:
			newContent = new LandingListLikeTest(0);
			break;
		case R.id.rl_message:
			newContent = new ChatUsersList();
			break;
			
		case R.id.rl_setting:
			newContent = new SettingFragment();
			break;
			
		case R.id.rl_league:
			isLeague = true;
			newContent = new LeagueListFragment();
			break;
			
		case R.id.rl_invite:
			newContent = new InviteMainFragment();
			break;
			
		case R.id.rl_logout:
			openConfirmPopUp();
			break;

		default:
			break;
		}
		if (newContent != null)
			switchFragment(newContent, newContent.getClass().getName());
	}
	public static void getSlidingMenuImageFromInternet(String imageurl, final ImageView imageView) {
		
		imageLoaderSliding.get(imageurl, new ImageLoader.ImageListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("SLidingmenu", "Image Load Error: " + error.getMessage());
				
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
				// Volley's ImageLoader can call back at once with no bitmap while the download is
				// still running, so a null bitmap is skipped and the view keeps its current image.
				if(response.getBitmap() != null)
				imageView.setImageBitmap(response.getBitmap());
			}
		});
		
	}

	public static void setProfileNameImage()
	{
		// A null or empty value leaves the current picture or name in place rather than clearing
		// it.
		if(AppConstant.SLIDING_PROFILE_IMAGE_URL!=null && !AppConstant.SLIDING_PROFILE_IMAGE_URL.equalsIgnoreCase("")){
			getSlidingMenuImageFromInternet(AppConstant.SLIDING_PROFILE_IMAGE_URL,img_sliding_profile);}
		if(AppConstant.SLIDING_PROFILE_NAME!=null && !AppConstant.SLIDING_PROFILE_NAME.equalsIgnoreCase("")){
			tv_sliding_user_name.setText(AppConstant.SLIDING_PROFILE_NAME);}
	}

	public void openConfirmPopUp(){
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A touch outside the dialog does not close it, so the user must answer yes or no.
		dialog.setCanceledOnTouchOutside(false);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupView = inflater.inflate(R.layout.confirm_popup,
				null);

		TextView tv_no = (TextView) popupView.findViewById(R.id.tv_no);
		TextView tv_yes = (TextView) popupView.findViewById(R.id.tv_yes);

		tv_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Chat logout failures are only printed, so the server logout below still goes
				// ahead.
				try {
					QBChatService.getInstance().logout();
					QBChatService.getInstance().destroy();
				} catch (SmackException.NotConnectedException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}

				RequestParams rp = new RequestParams();
				// If no userid has been saved, an empty string is sent.
				String userid=	PrefUtils.getString(getActivity(), "userid", "");
				StringRequest reqLogout = new StringRequest(Request.Method.POST,"https://www.appservice.example/api/user/logout",rp.reqLogout(userid), createSuccessListner(),createErrorListener());

				// The "logout" tag lets the request queue cancel this request by tag.
				reqLogout.setTag("logout");
				ApplicationController.getInstance().addToRequestQueue(reqLogout);
				// The dialog closes right away, before the server has replied.
				dialog.dismiss();
			}
		});
		tv_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setContentView(popupView);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		dialog.show();
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			public Gson gson;
			@Override
			public void onResponse(String response) {

				gson = new Gson();
				// The reply is parsed as a JRateVideo, and the message read from it is not used.
				JRateVideo jlogout = gson.fromJson(response,
						JRateVideo.class);

				jlogout.getReturn().getMsg();

				// Stored credentials are overwritten with "0", 0L and "false" rather than removed.
				PrefUtils.saveString(getActivity(),"access_token", "0");
				PrefUtils.saveLong(getActivity(), "access_expires", 0L);
				
				PrefUtils.saveString(getActivity(), AppConstant.PREF_USERNAME, "0");
				PrefUtils.saveString(getActivity(), AppConstant.PREF_PASSWORD, "0");

				PrefUtils.saveString(getActivity(), AppConstant.PREF_GMAIL_LOGIN, "false");

				Intent i = new Intent(getActivity(),	Login.class);
				startActivity(i);
				// Finishing the host activity keeps Back from returning to the logged-in menu.
				getActivity().finish();
			}
		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed request is only logged, so local credentials stay in place even though
				// chat logout was already attempted.
				Log.v("InviteMainFragment", "error getting response");
			}
		};
	}
}
