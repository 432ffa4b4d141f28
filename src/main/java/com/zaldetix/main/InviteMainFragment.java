/*
 * Lists the contacts the signed-in user has invited and opens the screen for new invitations.
 * onCreate reads the signed-in id from preferences. onCreateView finds the views, shows a progress
 * dialog and queues a Volley POST for the invited list. The success listener parses the reply with
 * Gson and fills the list or shows the empty text, and both listeners close the dialog. onResume
 * restores Mainmenu's usual action-bar buttons.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Adapter.InviteMainAdapter;
import com.zaldetix.Model.JInvitedContact;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.AppCommonUtils;
import com.zaldetix.utils.PrefUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts the signed-in user already invited, each with a resend button, and a button that
 * opens the screen for inviting new ones.
 */
public class InviteMainFragment extends Fragment implements View.OnClickListener {

	private final String TAG = InviteMainFragment.class.getName();
	Context context;
	RequestParams rp;
	ViewFinder finder;
	Gson gson;
	String userId;
	ListView lv_invited_contacts;
	TextView txt_invite_empty;
	Button btn_invite_friends;
	InviteMainAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		// Empty when nobody has signed in; the value is passed to the request unchanged.
		userId = PrefUtils.getString(getActivity(), "userid", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.invite_main, container, false);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);
		finder = new ViewFinder(view);
		lv_invited_contacts = (ListView) finder.find(R.id.lv_invited_contacts);
		txt_invite_empty = (TextView) finder.find(R.id.txt_invite_empty);
		btn_invite_friends = (Button) finder.find(R.id.btn_invite_friends);
		btn_invite_friends.setOnClickListener(this);

		// The dialog stays up until the success or error listener hides it, so each path out of
		// the request must call hideProgressDialog.
		AppCommonUtils.showProgressDialog(context, AppConstant.LOADING_MSG);
		StringRequest getInvited = new StringRequest(Method.POST,
				"https://www.invite-service.example/api/import/getinviteduser",
				rp.reqGetInvitedUser(userId, "1", "YOUR_API_SECRET", "123456"),
				createSuccessListner(), createErrorListener());
		// Volley can cancel the requests in a queue that carry this tag.
		getInvited.setTag("getinviteduser");
		ApplicationController.getInstance().addToRequestQueue(getInvited);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The buttons are reset only when the host is Mainmenu.
		if (getActivity() instanceof Mainmenu) {
			((Mainmenu) getActivity()).showTaggedButtons();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_invite_friends:
			// The icon animation starts first, and replaceFragment waits ANIMATION_DELAY so the
			// animation can play before the screen changes.
			AppUtil.startAnimationIcon(v, getActivity());
			replaceFragment(new InviteFromSocialWebsiteFragment());
			break;
		default:
			break;
		}
	}

	public void replaceFragment(final Fragment fragment) {
		// A Handler made with no arguments binds to the calling thread's Looper, so
		// replaceFragment must be called on the main thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FragmentTransecation.fragmenTransction(fragment, InviteMainFragment.this, TAG);
			}
		}, AppConstant.ANIMATION_DELAY);
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AppCommonUtils.hideProgressDialog(context);
				gson = new Gson();
				JInvitedContact jInvited = gson.fromJson(response, JInvitedContact.class);
				List<JInvitedContact.Invitedcontact1> invited = jInvited.getReturn()
						.getInvi_contact1();
				// A missing or empty list shows the not-available text and still installs an empty
				// adapter, so rows left from an earlier load are cleared.
				if (invited == null || invited.size() == 0) {
					txt_invite_empty.setText(AppConstant.DATA_NOT_AVAILABLE);
					txt_invite_empty.setVisibility(View.VISIBLE);
					invited = new ArrayList<JInvitedContact.Invitedcontact1>();
				} else {
					txt_invite_empty.setVisibility(View.GONE);
				}
				// The adapter gets its own ArrayList built from the parsed list.
				adapter = new InviteMainAdapter(getActivity(),
						new ArrayList<JInvitedContact.Invitedcontact1>(invited));
				lv_invited_contacts.setAdapter(adapter);
			}
		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AppCommonUtils.hideProgressDialog(context);
				Log.v(TAG, "error getting invited contacts");
			}
		};
	}
}
