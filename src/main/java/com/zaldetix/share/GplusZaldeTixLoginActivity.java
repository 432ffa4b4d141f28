/*
 * Signs the user in with their Google account. Once connected, the person's profile is copied into
 * fields. A background task then gets a token and reads the account's contacts into a static list.
 * Back on the main thread, the profile is posted to the server, and the reply decides whether the
 * sign-in is stored and Mainmenu opens. The fields must be filled before the task starts, and the
 * progress dialog it opens is closed by whichever reply listener runs.
 */
package com.zaldetix.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gdata.client.contacts.ContactsService;
import com.google.gdata.data.contacts.ContactEntry;
import com.google.gdata.data.contacts.ContactFeed;
import com.google.gdata.data.extensions.Email;
import com.google.gson.Gson;
import com.zaldetix.Model.Contact;
import com.zaldetix.Model.JLogin;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.Mainmenu;
import com.zaldetix.main.R;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign in with the Google account: reads the account's contacts for the invite screen, posts the
 * account to gpluslogin (which signs in, or registers a new user) and opens Mainmenu.
 */
public class GplusZaldeTixLoginActivity extends Activity implements GoogleApiClient.ConnectionCallbacks {

	private static final String TAG = "GplusZaldeTixLoginActivity";
	/**
	 * Set in onPostExecute before the sign-in request goes out. If reading the feed fails, it
	 * holds only the contacts read before the failure, or none.
	 */
	public static List<Contact> gmail_contacts_and_email;
	private GoogleApiClient mGoogleApiClient;
	private String name, email, gender, birthday, location, google_id, img_url;
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built once here; onStart connects it and onStop disconnects it, so onConnected can run
		// again after each restart.
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addApi(Plus.API, new Plus.PlusOptions.Builder().build()).addScope(Plus.SCOPE_PLUS_LOGIN).build();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mGoogleApiClient.isConnected())
			mGoogleApiClient.disconnect();
	}

	@Override
	public void onConnected(Bundle arg0) {
		Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
		email = Plus.AccountApi.getAccountName(mGoogleApiClient);
		name = currentPerson.getDisplayName();
		birthday = currentPerson.getBirthday();
		location = currentPerson.getCurrentLocation();
		google_id = currentPerson.getId();
		img_url = currentPerson.getImage().getUrl();
		// Gender 0 becomes "male" and 1 becomes "female"; any other value, such as 2, becomes
		// "other".
		int gen = currentPerson.getGender();
		if (gen == 0)
			gender = "male";
		else if (gen == 1)
			gender = "female";
		else
			gender = "other";
		// Started last because doInBackground reads email and onPostExecute reads the other fields
		// set above.
		new GetGoogleContacts().execute();
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		// Reconnecting leads to onConnected again, which starts a new contacts task and a new
		// sign-in request.
		mGoogleApiClient.connect();
	}

	/**
	 * Gets the token and reads the account's contacts feed off the main thread, then signs in.
	 */
	private class GetGoogleContacts extends AsyncTask<Void, Void, List<Contact>> {

		@Override
		protected void onPreExecute() {
			pd = ProgressDialog.show(GplusZaldeTixLoginActivity.this, null, AppConstant.LOADING_MSG);
		}

		@Override
		protected List<Contact> doInBackground(Void... arg0) {
			List<Contact> contacts = new ArrayList<Contact>();
			try {
				// GoogleAuthUtil.getToken blocks on the network, which is why the token and feed
				// are fetched in doInBackground and not on the main thread.
				String token = GoogleAuthUtil.getToken(GplusZaldeTixLoginActivity.this, email, "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email https://www.google.com/m8/feeds");
				ContactsService contactsService = new ContactsService("ZaldeTix");
				contactsService.setHeader("Authorization", "Bearer " + token);
				contactsService.setHeader("GData-Version", "3.0");
				URL feedUrl = new URL(getString(R.string.google_contacts_feed) + email + "/full?max-results=10000");
				for (ContactEntry contactEntry : contactsService.getFeed(feedUrl, ContactFeed.class).getEntries()) {
					// Entries without a full name or an address are still added, with empty
					// strings in those places.
					String contact_name = "";
					String contact_email = "";
					if (contactEntry.hasName() && contactEntry.getName().hasFullName())
						contact_name = contactEntry.getName().getFullName().getValue();
					List<Email> emails = contactEntry.getEmailAddresses();
					// Only the first address of a contact is kept.
					if (emails != null && emails.size() > 0)
						contact_email = emails.get(0).getAddress();
					contacts.add(new Contact(contact_name, contact_email));
				}
			} catch (Exception e) {
				// Any failure is only logged: the contacts gathered so far are returned, and
				// sign-in goes ahead anyway.
				Log.e(TAG, "Could not read the contacts: " + e.getMessage(), e);
			}
			return contacts;
		}

		@Override
		protected void onPostExecute(List<Contact> contacts) {
			gmail_contacts_and_email = contacts;
			StringRequest reqGplusLogin = new StringRequest(Method.POST, "https://www.datingapp.example/api/user/gpluslogin",
					new RequestParams().reqGplusLogin(email, name, location, birthday, gender, "SECRET_KEY_PLACEHOLDER", "ACCESS_TOKEN_PLACEHOLDER", img_url, "", google_id),
					createSuccessListner(), createErrorListener());
			ApplicationController.getInstance().addToRequestQueue(reqGplusLogin);
		}
	}

	private Response.Listener<String> createSuccessListner() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Dismissed before parsing so the dialog closes whichever branch follows.
				pd.dismiss();
				JLogin.Return reply = new Gson().fromJson(response, JLogin.class).getReturn();
				// The status is compared with "success" ignoring case; any other status shows the
				// server's msg instead.
				if (reply.getStatus().equalsIgnoreCase(AppConstant.SUCCESS_CONST)) {
					PrefUtils.saveString(GplusZaldeTixLoginActivity.this, AppConstant.PREF_GMAIL_LOGIN, "true");
					// The flag and the user id stored here are what later launches read from
					// preferences.
					PrefUtils.saveString(GplusZaldeTixLoginActivity.this, "userid", reply.getUserid());
					startActivity(new Intent(GplusZaldeTixLoginActivity.this, Mainmenu.class));
				} else {
					Toaster.showLong(GplusZaldeTixLoginActivity.this, reply.getMsg());
				}
				// The activity finishes in both branches, so after a refused sign-in the user is
				// back on the screen that started this one.
				finish();
			}
		};
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				pd.dismiss();
				// A network or server error ends the attempt the same way, with a toast and no
				// stored flag.
				Toaster.showLong(GplusZaldeTixLoginActivity.this, "Could not reach the server");
				finish();
			}
		};
	}
}
