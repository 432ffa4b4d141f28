// Stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthUtil: no network; the
// OAuth token is the setting "gms.auth.token" (a system property, default "local-token").
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {

	private GoogleAuthUtil() {
	}

	public static String getToken(Context context, String accountName, String scope)
			throws IOException, UserRecoverableAuthException, GoogleAuthException {
		return System.getProperty("gms.auth.token", "local-token");
	}
}
