/*
 * Login and sign-up screen: onCreate inflates the layout, looks up its fields and buttons through
 * a ViewFinder rooted at the scroll view, and routes the email, Facebook and sign-up buttons to
 * onClick. The email button copies the typed username and password into string fields. The sign-up
 * button works in two steps, first revealing an extra username field, then reading all three
 * fields on a later press.
 */
package com.zaldetix.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.androidedittext.widget.FormEditText;
import com.zaldetix.Model.Notification;
import com.zaldetix.utils.GenerliseClass;
import com.utils.view.ViewFinder;

import java.util.ArrayList;

public class ScringoLoginSighnup extends FragmentActivity implements View.OnClickListener {

	private final String TAG = ScringoLoginSighnup.class.getName();
	// variable
	ScrollView sc_login;
	RelativeLayout login_rl_root;
	ViewFinder finder;
	ListView lv_chatlist;
	ArrayList<Notification> listNotification;
	FormEditText et_scringo_login_username, et_scringo_login_password, et_scringo_username;
	Button btn_scringo_login_email, btn_scringo_login_facebook, btn_scringo_sighnup;
	String str_et_scringo_login_username, str_et_scringo_login_password, str_et_scringo_username;
	TextView tv_scringo_username;

	// end

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scringo_login);

		sc_login = (ScrollView) findViewById(R.id.sc_login);
		login_rl_root = (RelativeLayout) findViewById(R.id.login_rl_root);
		finder = new ViewFinder(sc_login);
		lv_chatlist = (ListView) finder.find(R.id.fl_chat_list);
		et_scringo_login_username = (FormEditText) finder.find(R.id.et_scringo_login_username);
		et_scringo_login_password = (FormEditText) finder.find(R.id.et_scringo_login_password);
		btn_scringo_login_email = (Button) finder.find(R.id.btn_scringo_login_email);
		btn_scringo_login_facebook = (Button) finder.find(R.id.btn_scringo_login_facebook);
		btn_scringo_sighnup = (Button) finder.find(R.id.btn_scringo_sighnup);
		tv_scringo_username = (TextView) finder.find(R.id.tv_scringo_username);
		et_scringo_username = (FormEditText) finder.find(R.id.et_scringo_username);

		// on click
		btn_scringo_login_email.setOnClickListener(this);
		btn_scringo_login_facebook.setOnClickListener(this);
		btn_scringo_sighnup.setOnClickListener(this);
		// end
		GenerliseClass.setBackground(login_rl_root, this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_scringo_login_email:
			str_et_scringo_login_password = et_scringo_login_password.getText().toString();
			str_et_scringo_login_username = et_scringo_login_username.getText().toString();
			break;
		case R.id.btn_scringo_sighnup:
			// The visibility of the username field records which sign-up step is current: while it
			// is gone, a press shows it and its label and hides both login buttons; once visible,
			// a press reads the three typed values instead.
			if (et_scringo_username.getVisibility() == View.GONE) {
				et_scringo_username.setVisibility(View.VISIBLE);
				tv_scringo_username.setVisibility(View.VISIBLE);
				btn_scringo_login_email.setVisibility(View.GONE);
				btn_scringo_login_facebook.setVisibility(View.GONE);
			} else {
				str_et_scringo_login_password = et_scringo_login_password.getText().toString();
				str_et_scringo_login_username = et_scringo_login_username.getText().toString();
				str_et_scringo_username = et_scringo_username.getText().toString();
			}
			break;
		default:
			break;
		}

	}
}
