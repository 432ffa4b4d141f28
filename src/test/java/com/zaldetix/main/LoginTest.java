/*
 * Signs in through the Login activity against the test backend, then checks what it stores in
 * PrefUtils and which activity it starts. typeAndSignIn builds a fresh activity, fills both fields
 * and clicks login, and leaves the waiting to each test. Success shows as the activity finishing;
 * failure shows as a toast. The stored username also marks logout: "0" means logged out, while a
 * saved username and password sign in without a click.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.utils.Common.AppConstant;
import com.zaldetix.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTestCase {

	private Login typeAndSignIn(String email, String password) {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_email)).setText(email);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		return login;
	}

	@Test
	public void signInSavesTheLoginAndOpensMainmenu() {
		// Ben is user id "2" on the backend. The id is kept under the raw key "userid" and the
		// email under PREF_USERNAME.
		Login login = typeAndSignIn("ben@example.com", "ben123");
		waitFor(login::isFinishing);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(Mainmenu.class.getName(), next.getComponent().getClassName());
		assertEquals("2", PrefUtils.getString(login, "userid", ""));
		assertEquals("ben@example.com", PrefUtils.getString(login, AppConstant.PREF_USERNAME, ""));
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStays() {
		Login login = typeAndSignIn("ben@example.com", "wrong");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// A failed sign-in stores no id, so the default "" comes back.
		assertEquals("", PrefUtils.getString(login, "userid", ""));
	}

	@Test
	public void emptyFieldIsRefusedBeforeSending() {
		Login login = typeAndSignIn("ben@example.com", "");
		// There is no wait here: the empty-field check and its toast run inside the click, before
		// any request is sent.
		assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void savedLoginSignsInAtOnceButNotAfterLogout() {
		// "0" is the value logout writes to PREF_USERNAME, and Login must treat it as no saved
		// login.
		PrefUtils.saveString(org.robolectric.RuntimeEnvironment.getApplication(), AppConstant.PREF_USERNAME, "0");
		Login loggedOut = Robolectric.buildActivity(Login.class).setup().get();
		// Idling the main looper runs whatever Login posted on start; since nothing was started,
		// the automatic sign-in was skipped.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(loggedOut).getNextStartedActivity());

		PrefUtils.saveString(loggedOut, AppConstant.PREF_USERNAME, "anna@example.com");
		PrefUtils.saveString(loggedOut, AppConstant.PREF_PASSWORD, "anna123");
		// The new activity reads the saved username and password on setup and signs in without a
		// click; "1" is Anna's id.
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		waitFor(login::isFinishing);
		assertEquals("1", PrefUtils.getString(login, "userid", ""));
	}
}
