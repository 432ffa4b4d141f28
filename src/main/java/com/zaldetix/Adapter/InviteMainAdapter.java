/*
 * Lists contacts who were already invited by email and lets the user send each one the invitation
 * again. getView fills a row with the address, a formatted invite date and a one-based serial
 * number, and wires the resend button to post a Volley request through the application-wide
 * request queue. The click handler and the success listener share the isGetEmailInvitedUser flag:
 * the click sets it, and a response is parsed and shown as a toast only while it is set. The user
 * id sent with each request is read from preferences once, in the constructor.
 */
package com.zaldetix.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Model.JInvitedContact;
import com.zaldetix.Model.JSendInvitationByEmail;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.R;
import com.zaldetix.utils.AppUtil;
import com.zaldetix.utils.PrefUtils;
import com.utils.Common.RequestParams;

import java.util.ArrayList;

public class InviteMainAdapter extends BaseAdapter {

	private final Context context;
	private ArrayList<JInvitedContact.Invitedcontact1> list_friend;
	private static final String CLASS_TAG = "FindFriendAdapter";
	private RequestParams rp;
	private String userId;
	protected Gson gson;
	protected boolean isGetEmailInvitedUser = false;

	public InviteMainAdapter(Context context, ArrayList<JInvitedContact.Invitedcontact1> values) {
		this.context = context;
		this.list_friend = values;
		rp = new RequestParams();
		// Read once, with an empty-string default; a later change to the stored value is not seen
		// by this adapter.
		userId = PrefUtils.getString(this.context, "userid", "");
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.inflator_invite_friend, null);
		TextView txt_emailid = (TextView) gridView.findViewById(R.id.txt_emailid);
		TextView txt_serial_no = (TextView) gridView.findViewById(R.id.txt_serial_no);
		TextView txt_date = (TextView) gridView.findViewById(R.id.txt_date);
		Button btn_resend = (Button) gridView.findViewById(R.id.btn_resend);

		txt_emailid.setText(list_friend.get(position).getvSocialValue());
		// The raw dtAddedDate string is put into display form by AppUtil.strindToDate and prefixed
		// with "Invited on ".
		txt_date.setText("Invited on " + AppUtil.strindToDate(list_friend.get(position).getDtAddedDate()));
		txt_serial_no.setText(String.valueOf(position + 1));

		btn_resend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Set before the request is queued so that the success listener will parse this
				// response.
				isGetEmailInvitedUser = true;
				StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://www.datingapp.example/api/import/sendmailtofriend",
						rp.reqSendEmailInvitation(userId, list_friend.get(position).getvSocialValue(), "testsecret", "123456",
								"Gmail"), createSuccessListner(), createErrorListener());
				// The tag groups these requests so the queue can cancel them together by tag.
				jsonObjectRequest.setTag("sendmailtofriend");
				ApplicationController.getInstance().addToRequestQueue(jsonObjectRequest);
			}
		});
		return gridView;
	}

	@Override
	public int getCount() {
		return list_friend.size();
	}

	@Override
	public JInvitedContact.Invitedcontact1 getItem(int position) {
		return list_friend.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				Log.v("InviteMainFragment", "error getting response");
				Toast.makeText(context, "Error in network", Toast.LENGTH_SHORT).show();
			}
		};
	}

	/**
	 * Method to create our Success Listener for response callbacks
	 */
	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				gson = new Gson();
				if (isGetEmailInvitedUser) {
					// Cleared first, so each time the flag is set it allows exactly one parse; the
					// server's msg field becomes the toast text.
					isGetEmailInvitedUser = false;
					JSendInvitationByEmail jsend_invi = gson.fromJson(response, JSendInvitationByEmail.class);
					String msg = jsend_invi.getMsg();
					Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				}
			}
		};
	}

}
