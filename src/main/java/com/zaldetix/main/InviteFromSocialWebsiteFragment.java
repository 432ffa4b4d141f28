/*
 * Shows a user's Gmail contacts as two lists, people who can be connected with (members) and
 * addresses that can still be invited, and sends invitations to the ones ticked. Contacts arrive
 * by one of two routes. When the stored Gmail-login preference is "true", they come from
 * GplusZaldeTixLoginActivity.gmail_contacts_and_email. Otherwise a chain starts when the Google
 * API client connects: profile read, OAuth token fetched in GetTokenTask, contacts feed read in
 * GetGoogleContacts, then getGmailFriendList. Both routes post comma-joined emails and names to
 * the import service, and its reply fills list_member_main and list_invite_main. One
 * InviteSocialWebAdapter is swapped between those lists by the tab buttons, and two boolean flags
 * tell the shared success listener which reply it is reading.
 */
package com.zaldetix.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.google.gdata.client.contacts.ContactsService;
import com.google.gdata.data.contacts.ContactEntry;
import com.google.gdata.data.contacts.ContactFeed;
import com.google.gdata.data.extensions.Email;
import com.google.gdata.data.extensions.Name;
import com.google.gson.Gson;
import com.zaldetix.Adapter.InviteSocialWebAdapter;
import com.zaldetix.Model.Contact;
import com.zaldetix.Model.JInviteGmail;
import com.zaldetix.Model.JSendInvitationByEmail;
import com.zaldetix.share.GplusZaldeTixLoginActivity;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.GenerliseClass;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Implements the connection callbacks and the failure listener, so the client built in
 * onCreateView reports connection, suspension and failure straight to this fragment. It also
 * implements the LoadPeopleResult callback, which only logs.
 */
public class InviteFromSocialWebsiteFragment extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<People.LoadPeopleResult> 
{
	Fragment newContent = null;
	LinearLayout ll_invite_web_main;
	CheckBox cb_select_all;
	Button btn_back, btn_tooti_user, btn_invite_contact, btn_connect_to_selected;
	// gmail parameter
	private boolean isGetGmailFriend = false;
	/**
	 * Set just before the invitation POST is queued and cleared when its reply is read. The
	 * success listener checks isGetGmailFriend first, so if both flags are set, the next reply is
	 * read as a friends list.
	 */
	private boolean isGetEmailInvitedUser = false;
	Context context;
	protected String str_invite_contact_msg;
	protected String str_tooti_user_msg;
	/**
	 * Tells the select-all box which list it drives: 0 while the member list is shown, 1 while the
	 * invite list is shown. It starts at 1 because the friends reply puts the invite list in the
	 * adapter.
	 */
	int checkAllFlag = 1;
	ListView lv_contact_list;
	Gson gson;
	ArrayList<JInviteGmail.member> list_member, list_member_main;
	ArrayList<JInviteGmail.invite> list_invite;
	/**
	 * Holds member objects, not invite objects. Each invite from the reply is copied into a member
	 * carrying only its email, so one adapter type and one selection flag serve both tabs.
	 */
	ArrayList<JInviteGmail.member> list_invite_main;
	String tot_invited;
	InviteSocialWebAdapter invite_adapter;
	String userId;
	RequestParams rp;
	int flag = 0;
	String logintype_gmail;
	private static final String TAG = "MainActivity";
    private GoogleApiClient mGoogleApiClient;
	/**
	 * True while a resolution activity started by resolveSignInError is open. During that time
	 * onConnectionFailed ignores new failures, and onActivityResult clears the flag.
	 */
	private boolean mIntentInProgress;
	private ConnectionResult mConnectionResult;
	private SignInButton btnSignIn;
	private Button btnSignOut, btnRevokeAccess;
	private ImageView imgProfilePic;
	private TextView txtName, txtEmail;
	private LinearLayout llProfileLayout;
	/**
	 * When true, onConnectionFailed goes on to resolveSignInError. Set by signInWithGplus and
	 * cleared on connection or when a resolution comes back without RESULT_OK.
	 */
	private boolean mSignInClicked;
	/**
	 * Request code for the sign-in resolution activity, matched in onActivityResult.
	 */
	private static final int RC_SIGN_IN = 0;
	private String personid,name,email,gender,birthday,location,google_id,img_url,reg_id;
	private  static final int PROFILE_PIC_SIZE = 400;
	/**
	 * Built by GetGoogleContacts from the contacts feed and read by getGmailFriendList.
	 */
	public List<Contact> list_gmail_contacts = null;
	public String mToken;
	/**
	 * Request code for the consent screen started when the token call needs the user's approval.
	 */
	private static final int REQUEST_CODE_RESOLUTION = 8989;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		context = getActivity();
		rp = new RequestParams();
		// Falls back to an empty string when no user id is stored, and that value is sent as is in
		// every request.
		userId = PrefUtils.getString(getActivity(), "userid", "");
		
		context = getActivity();
		// The preference is stored as text. Only a case-insensitive "true" selects the Gmail-login
		// path in onCreateView, and a missing value counts as "false".
		logintype_gmail = PrefUtils.getString(context,AppConstant.PREF_GMAIL_LOGIN, "false");
	}
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		context = getActivity();
		new Scope("");
		// A new client is built each time the view is created, so earlier connection state stays
		// with the old instance. onStart connects this one and onStop disconnects it.
		mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(Plus.API, new Plus.PlusOptions.Builder().build()).addScope(Plus.SCOPE_PLUS_LOGIN).build();
		// New empty lists are made for each view. Later code clears and refills them rather than
		// replacing them, so every adapter built afterwards gets these same objects.
		list_member_main = new ArrayList<JInviteGmail.member>();
		list_invite_main =   new ArrayList<JInviteGmail.member>();
		// The layout is inflated without a parent, so layout parameters on the root of the layout
		// file are not applied.
		View v = inflater.inflate(R.layout.invite_friend_social_website, null);
		((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);

		ll_invite_web_main = (LinearLayout) v.findViewById(R.id.ll_invite_web_main);
		
		txt_invited_msg = (TextView) v.findViewById(R.id.txt_invited_msg);
		cb_select_all = (CheckBox) v.findViewById(R.id.cb_select_all);
		btn_back = (Button) v.findViewById(R.id.btn_back);
		btn_tooti_user = (Button) v.findViewById(R.id.btn_tooti_user);		
		btn_invite_contact = (Button) v.findViewById(R.id.btn_invite_contact);
		btn_connect_to_selected = (Button) v.findViewById(R.id.btn_connect_to_selected);		
		lv_contact_list = (ListView) v.findViewById(R.id.lv_contact_list);
		
		GenerliseClass.setBackground(ll_invite_web_main, context);
		
		// Retargets the shared action-bar buttons for this screen. One opens ChatUsersList, one
		// opens NotificationFragment, and the user-info button is hidden and given an empty
		// listener.
		if (getActivity() instanceof Mainmenu) {
			Mainmenu ra = (Mainmenu) getActivity();
			ra.ib_user_video_action_bar.setBackgroundResource(R.drawable.icon_news);
			ra.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
			ra.ib_user_video_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userphoto_action_bar.setBackgroundResource(R.drawable.icon_notiphication);		
			ra.ib_userphoto_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
			ra.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

			ra.ib_userinfo_action_bar.setVisibility(View.GONE);
			ra.img_logo_action_bar.setVisibility(View.VISIBLE);
			ra.ib_user_video_action_bar.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							AppUtil.startAnimationIcon(v,getActivity());

							Fragment fh = new ChatUsersList();
							// replaceFragment does not switch at once; it posts the transaction
							// after AppConstant.ANIMATION_DELAY.
							replaceFragment(fh);
							AppUtil.hideKeyboard(getActivity());

						}
					});
			ra.ib_userphoto_action_bar.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
						    AppUtil.startAnimationIcon(v,getActivity()); 
							Fragment fh = new NotificationFragment();

							replaceFragment(fh);
							
						}
					});
			ra.ib_userinfo_action_bar.setOnClickListener(new View.OnClickListener()
					{@Override
						public void onClick(View v) 
						{

						}});
		}
		cb_select_all.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		btn_tooti_user.setOnClickListener(this);
		btn_invite_contact.setOnClickListener(this);
		btn_connect_to_selected.setOnClickListener(this);
		// get login type from preference
		if (logintype_gmail.equalsIgnoreCase("true")) 
		{
			// Example: contacts (a@x, Ann) and (b@y, Bob) give emailIds "a@x,b@y" and Names
			// "Ann,Bob". Both strings stay aligned by position.
			String emailIds = "";
			String Names = "";
			// On the Gmail-login path, contacts come from the list kept by
			// GplusZaldeTixLoginActivity. When that list is null or empty, no request is sent.
			if (GplusZaldeTixLoginActivity.gmail_contacts_and_email != null
					&& GplusZaldeTixLoginActivity.gmail_contacts_and_email
							.size() > 0) {
				int size = GplusZaldeTixLoginActivity.gmail_contacts_and_email
						.size();
				for (int i = 0; i < size; i++) {
					// With a single contact the loop takes its values and stops. Otherwise every
					// entry but the last gets a trailing comma, so no separator is left at the
					// end.
					if (size == 1) {
						emailIds = GplusZaldeTixLoginActivity.gmail_contacts_and_email
								.get(i).getEmail();
						Names = GplusZaldeTixLoginActivity.gmail_contacts_and_email
								.get(i).getName();
						break;
					}
					if (i == size - 1) {
						String email_temp = GplusZaldeTixLoginActivity.gmail_contacts_and_email
								.get(i).getEmail();
						String names_temp = GplusZaldeTixLoginActivity.gmail_contacts_and_email
								.get(i).getName();
						emailIds = emailIds + email_temp;
						Names = Names + names_temp;
					} else {
						String email_temp = GplusZaldeTixLoginActivity.gmail_contacts_and_email
								.get(i).getEmail();
						String names_temp = GplusZaldeTixLoginActivity.gmail_contacts_and_email
								.get(i).getName();
						emailIds = emailIds + email_temp + ",";
						Names = Names + names_temp + ",";
					}
				}
				// Either the success listener or the error listener closes this dialog.
				showProgressDialog();

				// Must be set before the request is queued, because the shared success listener
				// reads this flag to know the reply is a friends list.
				isGetGmailFriend = true;
				final StringRequest getGmailFriends = new StringRequest(Request.Method.POST, "https://www.invite-service.example/api/import/getgmailuserfriends", rp.reqGetgmailuserfriends(userId, emailIds, Names, "API_SECRET_PLACEHOLDER", "API_KEY_PLACEHOLDER"), createSuccessListner(), createErrorListener());
				getGmailFriends.setTag("getgmailuserfriends");
				ApplicationController.getInstance().addToRequestQueue(getGmailFriends);
			}
			Log.v("emailIds", emailIds);
			Log.v("Names", Names);
		}
		else
		{
			// mGoogleApiClient was just rebuilt and onStart has not run, so signInWithGplus finds
			// it neither connected nor connecting. It sets mSignInClicked and calls
			// resolveSignInError, which simply connects when no failure result is stored.
			signInWithGplus();	
		}
		return v;
	}

	@Override
	public void onClick(View v) {
		// Each branch updates the shared adapter or selection state; after the switch, a non-null
		// newContent is handed to switchFragment.
		switch (v.getId()) {
		case R.id.btn_tooti_user:
			// Member tab: checkAllFlag 0 makes the select-all box act on list_member_main, and the
			// box is first synced to that list's selections.
			checkAllFlag = 0;
			setCheckedUnCheckedALLMember(); // check all, uncheck all
			if (invite_adapter != null) 
			{
				invite_adapter = null;
			}
			
			// A new adapter is built on every tab switch and set on the ListView, followed by
			// AppUtil.setListViewHeightBasedOnChildren, as after every change to the list in this
			// file.
			if (list_member_main != null) 
			{
				invite_adapter = new InviteSocialWebAdapter(context,list_member_main,InviteFromSocialWebsiteFragment.this,	"member");
				lv_contact_list.setAdapter(invite_adapter);
				AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
			}
			else
			{
				invite_adapter = new InviteSocialWebAdapter(context,   new ArrayList<JInviteGmail.member>(), InviteFromSocialWebsiteFragment.this,"member");
				lv_contact_list.setAdapter(invite_adapter);
				AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
			}
			break;
		case R.id.btn_invite_contact:
			// Invite tab: the saved invite summary is shown again here, while the member tab
			// leaves txt_invited_msg unchanged.
			checkAllFlag = 1;
			setCheckedUnCheckedALLInvite();  // check all, uncheck all
			
			if (invite_adapter != null) 
			{
				invite_adapter = null;
			}
			if (list_invite_main != null)
			{
				invite_adapter = new InviteSocialWebAdapter(context,	list_invite_main, InviteFromSocialWebsiteFragment.this, "invite");
				lv_contact_list.setAdapter(invite_adapter);
				AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
				txt_invited_msg.setText(str_invite_contact_msg);
			}
			else
			{
				invite_adapter = new InviteSocialWebAdapter(context,  new ArrayList<JInviteGmail.member>(),	InviteFromSocialWebsiteFragment.this, "invite");
				lv_contact_list.setAdapter(invite_adapter);
				AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
				txt_invited_msg.setText("");
			}
			break;
		case R.id.cb_select_all:
			
			// checkAllFlag decides which list the box ticks or clears; any other value does
			// nothing.
			if (checkAllFlag == 0)   // tooti friend 
			{	
				if (cb_select_all.isChecked()) 
					setCheckAll();
				else
					setUnCheckAll();
			}
			else if (checkAllFlag == 1)// invite contacts
			{
				if (cb_select_all.isChecked())
				{
					setCheckAllForInviteButton();
				}
				else
				{
					setUnCheckAllForInviteButton();
				}
			}
			
			break;
		case R.id.btn_back:
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.btn_connect_to_selected:
			// Selections from both tabs are merged, members first, so one request covers every
			// ticked address.
			ArrayList<JInviteGmail.member> list_email = new ArrayList<JInviteGmail.member>();
			if (list_member_main != null && list_member_main.size() > 0) 
			{
				list_email.addAll(list_member_main);
			}
			if (list_invite_main != null && list_invite_main.size() > 0) 
			{
				list_email.addAll(list_invite_main);
			}
			
			if (list_email != null && list_email.size() > 0) 
			{
				// Example: entries a, b, c with a and b ticked build "a,b," because c, the last
				// entry, adds nothing. The check after the loop then trims this to "a,b". With
				// nothing ticked, emailIds stays empty and the request is still queued.
				String emailIds = "";
				int size = list_email.size();
				for (int i = 0; i < size; i++) 
				{
					if(list_email.get(i).isSelected())
					{
						// A single entry is taken as is and ends the loop; if it is not ticked,
						// nothing is added.
						if(size == 1)
						{
							emailIds = list_email.get(i).getvEmail();
							break;
						}
						
						if(i == size-1)
						{
							String email_temp = list_email.get(i).getvEmail();
							emailIds = emailIds + email_temp;
						}
						else
						{
							String email_temp = list_email.get(i).getvEmail();
							emailIds = emailIds + email_temp +",";
						}
					}
				}
				if (emailIds.endsWith(","))
					emailIds = emailIds.substring(0, emailIds.length() - 1);
				
				isGetEmailInvitedUser = true;
				// No progress dialog is opened for this request. The listeners still call
				// dismissProgressDialog, which does nothing when pd is null.
				StringRequest sendInvitation = new StringRequest(Request.Method.POST, "https://www.invite-service.example/api/import/sendmailtofriend", rp.reqSendEmailInvitation(userId, emailIds, "API_SECRET_PLACEHOLDER", "API_KEY_PLACEHOLDER", "Gmail"), createSuccessListner(), createErrorListener());
				sendInvitation.setTag("sendmailtofriend");
				ApplicationController.getInstance().addToRequestQueue(sendInvitation);	
			}
			break;

		default:
			break;
		}
		if (newContent != null) 
		{
			switchFragment(newContent, newContent.getClass().getName());
		}
	}
	
	
	// set checked/uncheck checkall
	public void setCheckedUnCheckedALLMember() {
		int total = 0;
		// With a null or empty member list the box keeps its current state. Example: 2 of 3
		// selected gives total 2, not 3, so the box is cleared.
		if (list_member_main != null && list_member_main.size() > 0) 
		{
			for (int i = 0; i < list_member_main.size(); i++) 
			{
				if (list_member_main.get(i).isSelected())
					total = total + 1;
			}
			if (total == list_member_main.size())
				cb_select_all.setChecked(true);
			else
				cb_select_all.setChecked(false);
		}
	}

	// set checked/uncheck checkall
	public void setCheckedUnCheckedALLInvite() 
	{
		int total = 0;
		// Same rule for the invite list: the box is ticked only when total equals the list size,
		// and left alone when the list is empty.
		if (list_invite_main != null && list_invite_main.size() > 0) 
		{
			for (int i = 0; i < list_invite_main.size(); i++) 
			{

				if (list_invite_main.get(i).isSelected())
					total = total + 1;

			}
			if (total == list_invite_main.size())
				cb_select_all.setChecked(true);
			else
				cb_select_all.setChecked(false);
		}
	}

	/**
	 * Stores one row's selection on list_member_main; position is an index into that list. Only a
	 * deselect recounts. Because the row at position was just cleared, total is at most size minus
	 * one, so that branch always unticks the box. A select leaves the box as it was, even when it
	 * completes the list.
	 */
	public void setCheckBoxStatus(int position, boolean isSelected)
	{
		list_member_main.get(position).setSelected(isSelected);
		int total = 0;
		
		if (!isSelected) 
		{
			showProgressDialog();
			for (int i = 0; i < list_member_main.size(); i++) 
			{
				if (list_member_main.get(i).isSelected())
					total = total + 1;
			}
			dismissProgressDialog();
			if (total == list_member_main.size())
				cb_select_all.setChecked(true);
			else
				cb_select_all.setChecked(false);
		}


		// invite_adapter must already be set by a tab switch or a friends reply, or this call
		// throws.
		invite_adapter.notifyDataSetChanged();
		AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);

	}
	/**
	 * Marks every member as selected, then refreshes the adapter and list height; invite_adapter
	 * must be non-null here.
	 */
	public void setCheckAll() 
	{
		showProgressDialog();
		
		for (int i = 0; i < list_member_main.size(); i++) 
		{
			list_member_main.get(i).setSelected(true);
		}
		dismissProgressDialog();
		invite_adapter.notifyDataSetChanged();
		AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
	}
	
	/**
	 * Clears every member's selection and refreshes, with the same non-null adapter precondition
	 * as setCheckAll.
	 */
	public void setUnCheckAll() 
	{
		showProgressDialog();
		for (int i = 0; i < list_member_main.size(); i++) 
		{
			list_member_main.get(i).setSelected(false);
		}
		dismissProgressDialog();
		invite_adapter.notifyDataSetChanged();
		AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
	}
	
	
	// invite button
	
	public void setCheckBoxStatusForInviteButton(int position, boolean isSelected) 
	{
		// Counterpart of setCheckBoxStatus for list_invite_main, with the same rule: only a
		// deselect recounts, and that recount always unticks the box.
		list_invite_main.get(position).setSelected(isSelected);
		int total = 0;

		if (!isSelected) 
		{
			showProgressDialog();
			for (int i = 0; i < list_invite_main.size(); i++) 
			{
				if (list_invite_main.get(i).isSelected())
					total = total + 1;
			}
			dismissProgressDialog();
			if (total == list_invite_main.size())
				cb_select_all.setChecked(true);
			else
				cb_select_all.setChecked(false);
		}

		invite_adapter.notifyDataSetChanged();
		AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
	}

	/**
	 * Ticks every invite. Unlike the other bulk methods, it skips the refresh when invite_adapter
	 * is null.
	 */
	public void setCheckAllForInviteButton() {
		showProgressDialog();
		for (int i = 0; i < list_invite_main.size(); i++) 
		{
			list_invite_main.get(i).setSelected(true);
		}
		dismissProgressDialog();
		if(invite_adapter!=null)
		{
		invite_adapter.notifyDataSetChanged();
		}
		AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
	}

	/**
	 * Clears every invite's selection; invite_adapter must be non-null for the refresh.
	 */
	public void setUnCheckAllForInviteButton() 
	{
		showProgressDialog();
		for (int i = 0; i < list_invite_main.size(); i++) 
		{
			list_invite_main.get(i).setSelected(false);
		}
		dismissProgressDialog();
		invite_adapter.notifyDataSetChanged();
		AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
	}

	/**
	 * Does nothing once the fragment is detached (getActivity() returns null) or when it is hosted
	 * outside Mainmenu. Otherwise Mainmenu.switchContent receives the fragment and its tag.
	 */
	private void switchFragment(Fragment fragment, String tag) {
		if (getActivity() == null)
			return;

		if (getActivity() instanceof Mainmenu) {
			Mainmenu ra = (Mainmenu) getActivity();
			ra.switchContent(fragment, tag);
		}
	}


	/**
	 * Both requests share a listener built here. The reply type comes only from the two flags,
	 * checked in order, and each flag is cleared as its reply is read.
	 */
	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Closes the dialog first, whichever request this reply answers.
				dismissProgressDialog();
				gson = new Gson();
				
				if(isGetGmailFriend)
				{
					isGetGmailFriend = false;
					// Parsing walks return, then data_gmail, then the member and invite lists and
					// the totalinvited string. A reply missing the return or data level throws
					// here.
					JInviteGmail jinvite = gson.fromJson(response, JInviteGmail.class);
					JInviteGmail.Return_gmail ret = jinvite.getReturn();
					JInviteGmail.data_gmail data_ = ret.getData_gmail_();
					list_member =(ArrayList<JInviteGmail.member>) data_.getList_member();
					list_invite = (ArrayList<JInviteGmail.invite>) data_.getList_invite();
					tot_invited = data_.getTotalinvited();
					int tot_remaining_invite = 0;
					// The main lists are cleared rather than replaced, so they stay the same
					// objects across replies.
					if (list_member_main != null&& list_member_main.size() > 0)
					{
						list_member_main.clear();
					}
					if (list_invite_main != null && list_invite_main.size() > 0) 
					{
						list_invite_main.clear();
					}
					if (list_member != null && list_member.size() > 0) 
					{
						for (int i = 0; i < list_member.size(); i++) 
						{
							// Every member row starts unticked, and the select-all box is cleared
							// to match.
							list_member.get(i).setSelected(false);
							list_member_main.add(list_member.get(i));
							
						}
						cb_select_all.setChecked(false);
					}
					if (list_invite != null && list_invite.size() > 0) 
					{
						// The number of invite entries in this reply, shown as the remaining count
						// in the summary.
						tot_remaining_invite = list_invite.size();
						for (int i = 0; i < list_invite.size(); i++) 
						{
							list_invite.get(i).setSelected(false);
							// JInviteGmail.member is an inner class, so each copy needs an
							// enclosing JInviteGmail; only the email is carried over.
							JInviteGmail g = new JInviteGmail();
							JInviteGmail.member m = g.new member();
							m.setvEmail(list_invite.get(i).getvEmail());
							list_invite_main.add(m);
						}
					}
					if (invite_adapter != null) 
					{
						 invite_adapter =null;
					}
						
						
					// After each friends reply the adapter shows the invite list. checkAllFlag is
					// not changed here.
					if (list_invite_main != null) 
					{
						invite_adapter =   new InviteSocialWebAdapter(context,   list_invite_main, InviteFromSocialWebsiteFragment.this, "invite");
						lv_contact_list.setAdapter(invite_adapter);
						AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
					}
					else
					{
						invite_adapter = new InviteSocialWebAdapter(context,new ArrayList<JInviteGmail.member>(),InviteFromSocialWebsiteFragment.this,"invite");
						lv_contact_list.setAdapter(invite_adapter);
						AppUtil.setListViewHeightBasedOnChildren(lv_contact_list);
					}
					
					// The message parts are joined with single spaces around the numbers, so the
					// string resources supply any other spacing. They are read through context, as
					// the user may have left this screen before the reply came.
					String s1 = (context.getResources().getString(R.string.you_succ_invited))+ " " + tot_invited + " ";
					String s2 = context.getResources().getString(R.string.contacts_from);
					String s3 = (context.getResources().getString(R.string.you_can_invite)) + " "+ tot_remaining_invite + " ";
					String s4 = context.getResources().getString(R.string.remain_contact);
					str_invite_contact_msg = s1+s2+s3+s4;
					// Uses the size of list_member_main after the refill above.
					str_tooti_user_msg  = context.getResources().getString(R.string.you_have)	+ " " + list_member_main.size() + " "+ context.getResources().getString(R.string.contact_invite_as_friend);
					txt_invited_msg.setText(str_invite_contact_msg);
						
				}
				else if(isGetEmailInvitedUser)
				{
					isGetEmailInvitedUser = false;
					// The invitation reply carries only a message, shown as a long toast.
					JSendInvitationByEmail jsend_invi =  gson.fromJson(response, JSendInvitationByEmail.class);
					String msg = jsend_invi.getMsg();
					Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				}
				
			}
		};
	}
	
	private Response.ErrorListener createErrorListener() 
	{
		return new Response.ErrorListener() 
		{

			@Override
			public void onErrorResponse(VolleyError error) {
				dismissProgressDialog();
				Log.v("Error","error");
				Toaster.showShort(context, "Error in network");

			}
		};
	}
	private ProgressDialog pd;
	/**
	 * Keeps at most one dialog referenced by pd. A dialog already showing is dismissed and the
	 * reference dropped before a new one is shown with AppConstant.LOADING_MSG.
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
	 * Does nothing when pd is null, so listeners and tasks can call it whether or not a dialog was
	 * opened.
	 */
	public void dismissProgressDialog() {
		if (pd != null) {
			pd.dismiss();
			pd = null;
		}
	}
	TextView txt_invited_msg;

	@Override
	   public void onStart() 
	    {
	        super.onStart();
	        // The result of this connect arrives in onConnected or onConnectionFailed on this
	        // fragment.
	        mGoogleApiClient.connect();
	    }
	 
	 @Override
	    public void onStop() {
	        super.onStop();
	        // Disconnects only a connected client; one still connecting is left alone.
	        if (mGoogleApiClient.isConnected()) 
	        {
	            mGoogleApiClient.disconnect();
	        }
	    }
	 
	 /*---------------------------------Gplus Implementation--------------------*/

	    /**
	     * Method to resolve any signin errors
	     * */
	    private void resolveSignInError() {
	        // With no stored failure it simply connects again. A stored failure with a resolution
	        // opens the resolution activity under RC_SIGN_IN; if that intent cannot be sent,
	        // mIntentInProgress is cleared and the client reconnects. A stored failure without a
	        // resolution leads to nothing.
	        if (mConnectionResult != null) {
	            if (mConnectionResult.hasResolution()) {
	                try {
	                    mIntentInProgress = true;
	                    mConnectionResult.startResolutionForResult(getActivity(), RC_SIGN_IN);
	                } catch (IntentSender.SendIntentException e) {
	                    mIntentInProgress = false;
	                    mGoogleApiClient.connect();
	                }
	            }
	        } else {
	            mIntentInProgress = false;
	            mGoogleApiClient.connect();
	        }
	    }

		

		@Override
	    public void onConnectionFailed(ConnectionResult result) 
	    {
	        // A failure with no resolution gets the Play Services error dialog and is not stored.
	        if (!result.hasResolution()) {
	            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), getActivity(),0).show();
	            return;
	        }
	        // While a resolution activity is open, new failures are dropped, so only one
	        // resolution runs at a time.
	        if (!mIntentInProgress) {
	            // store mConnectionResult
	            mConnectionResult = result;
	            if (mSignInClicked) {
	                // The user has already clicked 'sign-in' so we attempt to
	                // resolve all
	                // errors until the user is signed in, or they cancel.
	                resolveSignInError();
	            }
	        }
	    }

	    @Override
	    public void onActivityResult(int requestCode, int responseCode,Intent intent) 
	    {
	        switch (requestCode) 
	        {
	        case RC_SIGN_IN:
	            // A resolution that did not return RESULT_OK clears mSignInClicked. Later failures
	            // are then stored but not resolved automatically.
	            if (responseCode != getActivity().RESULT_OK) {
	                mSignInClicked = false;
	            }

	            mIntentInProgress = false;

	            // connect() is skipped while a connection attempt is already under way.
	            if (!mGoogleApiClient.isConnecting()) {
	                mGoogleApiClient.connect();
	            }
	            break;
			// Any other request code, REQUEST_CODE_RESOLUTION included, is not handled here.
			default:
				break;
	        }
	    }

	    @Override
	    public void onConnected(Bundle arg0) {
	        // A connection ends the sign-in attempt and starts the chain: profile, token, contacts
	        // feed, then friends request.
	        mSignInClicked = false;
	        getProfileInformation();
	    }

	    /**
	     *  Fetching user's information name, email, profile pic
	     * */
		private void getProfileInformation() {
	        try 
	        {
	            // A null current person gives a toast and stops the chain before any token
	            // request.
	            if (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) 
	            {
	                Person currentPerson = Plus.PeopleApi
	                        .getCurrentPerson(mGoogleApiClient);
	                email = Plus.AccountApi.getAccountName(mGoogleApiClient);
	                personid = currentPerson.getId();
	                name = currentPerson.getDisplayName();
	                birthday=currentPerson.getBirthday();
	                location=currentPerson.getCurrentLocation();
	                google_id=currentPerson.getId();
	                // getImage is used without a check, so a person without an image throws here.
	                // The catch below logs it, and the token task is not started.
	                Person.Image img=currentPerson.getImage();
	                img_url=img.getUrl();
	                int gen=currentPerson.getGender();
	                // Gender code 0 maps to "male", 1 to "female", and any other value to "other".
	                if (gen==0) 
	                {
	                    gender="male";
	                }
	                else if (gen==1) 
	                {
	                   gender="female";
	                }
	                else
	                {
	                    gender="other";
	                }
	                // The profile values stay in fields; only GetTokenTask continues the chain.
	                new GetTokenTask().execute();
	            } 
	            else 
	            {
	                Toast.makeText(getActivity(),  "Person information is null", Toast.LENGTH_LONG).show();
	            }

	        } catch (Exception e) {
	            e.printStackTrace();

	        }
	    }

	    @Override
	    public void onConnectionSuspended(int arg0) {
	        // A suspended connection is reopened at once.
	        mGoogleApiClient.connect();
	    }


	public void getGmailFriendList()
	{
		String emailIds = "";
		String Names = "";
		// Same join as the Gmail-login path in onCreateView, applied to list_gmail_contacts. With
		// a null or empty list no request is made and no progress dialog is opened.
		if (list_gmail_contacts != null
				&& list_gmail_contacts.size() > 0) {
			int size = list_gmail_contacts
					.size();
			for (int i = 0; i < size; i++) {
				if (size == 1) {
					emailIds = list_gmail_contacts
							.get(i).getEmail();
					Names = list_gmail_contacts
							.get(i).getName();
					break;
				}
				if (i == size - 1) {
					String email_temp = list_gmail_contacts
							.get(i).getEmail();
					String names_temp = list_gmail_contacts
							.get(i).getName();
					emailIds = emailIds + email_temp;
					Names = Names + names_temp;
				} else {
					String email_temp = list_gmail_contacts
							.get(i).getEmail();
					String names_temp = list_gmail_contacts
							.get(i).getName();
					emailIds = emailIds + email_temp + ",";
					Names = Names + names_temp + ",";
				}
			}
			showProgressDialog();

			// Set before queueing so the shared success listener reads the reply as a friends
			// list.
			isGetGmailFriend = true;
			final StringRequest getGmailFriends = new StringRequest(Request.Method.POST, "https://www.invite-service.example/api/import/getgmailuserfriends", rp.reqGetgmailuserfriends(userId, emailIds, Names, "API_SECRET_PLACEHOLDER", "API_KEY_PLACEHOLDER"), createSuccessListner(), createErrorListener());
			getGmailFriends.setTag("getgmailuserfriends");
			ApplicationController.getInstance().addToRequestQueue(getGmailFriends);
		}
	}
	/**
	 * Sign-in into the Google + account
	 */
	private void signInWithGplus() 
	{
	    // A connected client goes straight to the profile. An idle one starts sign-in, and a
	    // client already connecting is left to report through the callbacks.
	    if (mGoogleApiClient.isConnected()) 
	    {
	        getProfileInformation();
	    }
	    else if (!mGoogleApiClient.isConnecting()) 
	    {
	        mSignInClicked = true;
	        resolveSignInError();
	    }
	}
	 /**
	   * Sign-out from google
	   * */
	  private void signOutFromGplus() {
	      // Clearing the default account before reconnecting stops the next connection from
	      // reusing the previous account.
	      if (mGoogleApiClient.isConnected()) {
	          Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
	          mGoogleApiClient.disconnect();
	          mGoogleApiClient.connect();
	      }
	  }


	  /**
	   * Revoking access from google
	   * */
	  private void revokeGplusAccess() {
	      // Revokes the granted access and disconnects. The callback reconnects once the revoke
	      // has completed.
	      if (mGoogleApiClient.isConnected()) {
	          Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
	          Plus.AccountApi.revokeAccessAndDisconnect(mGoogleApiClient)
	                  .setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {
	              @Override
	              public void onResult(com.google.android.gms.common.api.Status arg0) {
	                  Log.e(TAG, "User access revoked!");
	                  mGoogleApiClient.connect();
	              }

				
	          });
	      }
	  }
	@Override
	public void onResult(People.LoadPeopleResult arg0)
	{
        // On success each display name is logged. The buffer is closed in finally, so it is
        // released even if reading an entry throws.
        if (arg0.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS) {
            PersonBuffer personBuffer = arg0.getPersonBuffer();
            try {
                int count = personBuffer.getCount();
                for (int i = 0; i < count; i++) {
                    Log.d(TAG, "Display name: " + personBuffer.get(i).getDisplayName());
                }
            } finally {
                personBuffer.close();
            }
        } else {
            Log.e(TAG, "Error requesting people data: " + arg0.getStatus());
        }
		
	}

	/**
	 * Only the token is passed on. GetGoogleContacts builds its own feed URL from a string
	 * resource and the account name.
	 */
	public void getUserContacts(String access_token)
	{
		String email = Plus.AccountApi.getAccountName(mGoogleApiClient);
		String url = "https://www.google.com/m8/feeds/contacts/"+email+"/full?access_token="+access_token+"&alt=json&max-results=10000";
		new GetGoogleContacts(context).execute(access_token);
	}
	  /**
	   * Fetches the URL in uri[0] with a blocking GET. The body is returned as text only for
	   * status 200. Other statuses close the entity and, like protocol or I/O errors, yield null.
	   */
	  class UserContactsAsync extends AsyncTask<String, String, String> 
	  {

	        @Override
	        protected String  doInBackground(String... uri) {
	            HttpClient httpclient = new DefaultHttpClient();
	            HttpResponse response;
	            String responseString = null;
	            try {
	                response = httpclient.execute(new HttpGet(uri[0]));
	                StatusLine statusLine = response.getStatusLine();
	                if(statusLine.getStatusCode() == HttpStatus.SC_OK){
	                    ByteArrayOutputStream out = new ByteArrayOutputStream();
	                    response.getEntity().writeTo(out);
	                    out.close();
	                    responseString = out.toString();
	                } 
	                else
	                {
	                    //Closes the connection.
	                    response.getEntity().getContent().close();
	                    throw new IOException(statusLine.getReasonPhrase());
	                }
	            } catch (ClientProtocolException e) {
	            } catch (IOException e) {
	            }
	            return responseString;
	        }

	        @Override
	        protected void onPostExecute(String result)
	        {
	            super.onPostExecute(result);
	        }
	    }

	
	 /**
	  * Fetches the token off the main thread, with the progress dialog open from onPreExecute
	  * until onPostExecute.
	  */
	 private class GetTokenTask extends AsyncTask<Void /*params*/, Integer /*progess*/, String /*result*/> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressDialog();
			}
			
			@Override
			protected String doInBackground(Void... arg0) 
			{
				String token = null;
				
			    String account = Plus.AccountApi.getAccountName(mGoogleApiClient);

				final String CLIENT_ID = "YOUR_CLIENT_ID.apps.googleusercontent.com";
				final List<String> SCOPES = Arrays.asList(
					    "https://www.googleapis.com/auth/plus.login",
					    "https://www.googleapis.com/auth/plus.profile.emails.read"
					);
					final String scopesStr = String.format("oauth2:server:client_id:%s:api_scope:%s", CLIENT_ID, TextUtils.join(" ", SCOPES));
					
				try {
					// Requests the profile, email and contacts-feed scopes; GetGoogleContacts
					// needs the last one.
					String scope = "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email https://www.google.com/m8/feeds";
					token = GoogleAuthUtil.getToken(context, account, scope);

				} catch (UserRecoverableAuthException e) {
					// This error is recoverable, so we could fix this
					// by displaying the intent to the user.
					Log.w(TAG, "Error retrieving the token: "+ e.getMessage());
					Log.d(TAG, "Trying to solve the problem...");

					// The exception carries an intent for the user's consent. It is started under
					// REQUEST_CODE_RESOLUTION, and this run returns null.
					startActivityForResult(e.getIntent(),REQUEST_CODE_RESOLUTION);

				} catch (IOException e) {
					Log.e(TAG, "Unrecoverable I/O exception: " + e.getMessage(), e);

				} catch (GoogleAuthException e) {
					Log.e(TAG, "Unrecoverable authentication exception: " + e.getMessage(), e);
				}

				// null on any failure; onPostExecute turns that into a log line and sends no
				// contacts request.
				return token;
			}

			@Override
			protected void onPostExecute(String result) {
				dismissProgressDialog();
				if (result != null) {

					mToken = result;
					Log.d(TAG, "We have a token!");
					getUserContacts(mToken);
				} else {
					Log.d(TAG, "Can't retrieve any token");
				}
			}
		}

	 /**
	  * Reads the signed-in account's contacts feed in the background and turns each entry into a
	  * name and email Contact for getGmailFriendList.
	  */
	 private class GetGoogleContacts extends AsyncTask<String/*Params*/, String/*Progress*/, List<ContactEntry>/*Result*/> {

			private Context context;
			String email_temp;
			public GetGoogleContacts(Context context) {
				this.context = context;
			}
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				showProgressDialog();
				// The account name is read here on the main thread and used in the feed URL in the
				// background.
				email_temp = Plus.AccountApi.getAccountName(mGoogleApiClient);
			}
			
			@Override
			protected List<ContactEntry> doInBackground(String... params) 
			{
				String accessToken = params[0];
				ContactsService contactsService = new ContactsService("ZaldeTix");
				// Sends the OAuth token as a bearer token, and GData-Version 3.0 selects the feed
				// format version.
				contactsService.setHeader("Authorization", "Bearer " + accessToken);
				contactsService.setHeader("GData-Version", "3.0");
				URL feedUrl;
				List<ContactEntry> contactEntries = null;
				try 
				{
					// max-results=10000 caps one read at 10000 entries; contacts beyond that are
					// not fetched.
					feedUrl = new URL(context.getString(R.string.google_contacts_feed)+email_temp+"/full?max-results=10000");
					ContactFeed resultFeed = contactsService.getFeed(feedUrl, ContactFeed.class);
					contactEntries = resultFeed.getEntries();
					
				} catch (Exception e) {}
				// null after any failure, from building the URL to reading the feed; onPostExecute
				// reports that as no contacts found.
				return contactEntries;
			}

			@Override
			protected void onPostExecute(List<ContactEntry> googleContacts) {
				
				if (googleContacts != null && googleContacts.size() > 0) 
				{

					// A new list is built for each successful read.
					list_gmail_contacts = new ArrayList<Contact>();

					for (ContactEntry contactEntry : googleContacts) 
					{
						
						String name = "";
						String email = "";
						// Name choice: the full name if present, else the given name with its yomi
						// in parentheses, followed by the family name and its yomi. Example: given
						// "Ana" and family "Ruiz" without yomi give "Ana Ruiz". With no name at
						// all, the name stays empty.
						if (contactEntry.hasName())
						  {
						    Name tmpName = contactEntry.getName();
						    if (tmpName.hasFullName())
						    {
						      name = tmpName.getFullName().getValue();
						    } 
						    else if (tmpName.hasGivenName()) 
						    {
						      name = tmpName.getGivenName().getValue();
						      if (tmpName.getGivenName().hasYomi())
						      {
						        name += " (" + tmpName.getGivenName().getYomi() + ")";
						      }
						      if (tmpName.hasFamilyName()) 
						      {
						        name += " " + tmpName.getFamilyName().getValue();
						        if (tmpName.getFamilyName().hasYomi())
						        {
						          name += " (" + tmpName.getFamilyName().getYomi() + ")";
						        }
						      }
						    }
						  }

						
						List<Email> emails = contactEntry.getEmailAddresses();
						if (emails != null && emails.size() > 0) 
						{
							// Only the first email address is kept. A contact without one is still
							// added with an empty email.
							Email tempEmail = emails.get(0);
							email = tempEmail.getAddress();
						}

						
						Contact contact = new Contact(name, email);
						list_gmail_contacts.add(contact);

					}

				} else {
					Log.e(TAG, "No Contact Found.");
					Toast.makeText(context, "No Contact Found.",Toast.LENGTH_SHORT).show();
				}
				dismissProgressDialog();
				// Called in both branches; getGmailFriendList sends a request only when
				// list_gmail_contacts is non-empty.
				getGmailFriendList();
			}
		}

	 
	 public void replaceFragment(final Fragment fh) {
			// The Handler binds to the calling thread, the main thread for the action-bar clicks.
			// The FragmentTransecation call runs there after AppConstant.ANIMATION_DELAY.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					FragmentTransecation.fragmenTransction(fh,
							InviteFromSocialWebsiteFragment.this, "MainActivity");
				}
			}, AppConstant.ANIMATION_DELAY);
		}
	}
