package com.zaldetix.share;

import android.app.Activity;

import com.zaldetix.Model.Contact;

import java.util.List;

/**
 * Sign in with the Google account; keeps the account's contacts for the invite screen.
 */
public class GplusZaldeTixLoginActivity extends Activity {

	public static List<Contact> gmail_contacts_and_email;
}
