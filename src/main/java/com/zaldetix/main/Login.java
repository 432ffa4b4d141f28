/*
 * onCreate wires the two buttons and calls login at once when a saved username exists. A tap on
 * the login button first checks that both fields are filled. login keeps the email and password in
 * fields and posts them with Volley. The success listener reads the Gson-parsed status: on success
 * it stores the user id under "userid", which the other screens read, along with the credentials,
 * then starts Mainmenu and finishes; otherwise it shows the server's message.
 */
package com.zaldetix.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.zaldetix.Model.JLogin;
import com.zaldetix.share.GplusZaldeTixLoginActivity;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.Toaster;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;

/**
 * The launcher: signs in with email and password, or at once with the saved ones, and opens
 * Mainmenu.
 */
public class Login extends Activity implements OnClickListener {

	EditText et_login_email, et_login_password;
	Button btn_login, btn_login_gplus;
	String username, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		et_login_email = (EditText) findViewById(R.id.et_login_email);
		et_login_password = (EditText) findViewById(R.id.et_login_password);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login_gplus = (Button) findViewById(R.id.btn_login_gplus);
		btn_login.setOnClickListener(this);
		btn_login_gplus.setOnClickListener(this);

		// Logout overwrites the saved login with "0"
		String savedUsername = PrefUtils.getString(this, AppConstant.PREF_USERNAME, "");
		String savedPassword = PrefUtils.getString(this, AppConstant.PREF_PASSWORD, "");
		// An empty username, or the "0" written at logout, means no saved login, so the form stays
		// for manual entry.
		if (!savedUsername.equals("") && !savedUsername.equals("0"))
			login(savedUsername, savedPassword);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Only the email is trimmed; the password is sent exactly as typed, spaces included.
			String email = et_login_email.getText().toString().trim();
			String pass = et_login_password.getText().toString();
			if (email.equals("") || pass.equals(""))
				Toaster.showShort(this, "Please enter email and password");
			else
				login(email, pass);
			break;
		case R.id.btn_login_gplus:
			startActivity(new Intent(this, GplusZaldeTixLoginActivity.class));
			break;
		}
	}

	private void login(String email, String pass) {
		// Kept in fields so the success listener, which receives only the response, can save the
		// credentials that produced it.
		username = email;
		password = pass;
		StringRequest reqLogin = new StringRequest(Method.POST, "https://www.datingapp.example/api/user/login",
				new RequestParams().reqLogin(email, pass, "SECRET_KEY_PLACEHOLDER", "ACCESS_TOKEN_PLACEHOLDER"),
				createSuccessListner(), createErrorListener());
		ApplicationController.getInstance().addToRequestQueue(reqLogin);
	}

	private Listener<String> createSuccessListner() {
		return new Listener<String>() {
			@Override
			public void onResponse(String response) {
				JLogin.Return reply = new Gson().fromJson(response, JLogin.class).getReturn();
				// The status is compared to SUCCESS_CONST ignoring case; any other status shows
				// the server's msg and leaves the form in place.
				if (reply.getStatus().equalsIgnoreCase(AppConstant.SUCCESS_CONST)) {
					PrefUtils.saveString(Login.this, "userid", reply.getUserid());
					PrefUtils.saveString(Login.this, AppConstant.PREF_USERNAME, username);
					PrefUtils.saveString(Login.this, AppConstant.PREF_PASSWORD, password);
					startActivity(new Intent(Login.this, Mainmenu.class));
					// finish ends this activity, so pressing back in Mainmenu does not return to
					// the login form.
					finish();
				} else {
					Toaster.showLong(Login.this, reply.getMsg());
				}
			}
		};
	}

	private ErrorListener createErrorListener() {
		return new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Every Volley failure, such as no network, a timeout or a server error, gives
				// this same toast, and the form stays for another try.
				Toaster.showLong(Login.this, "Could not reach the server");
			}
		};
	}
}
