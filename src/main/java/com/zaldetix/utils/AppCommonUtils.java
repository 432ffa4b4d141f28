package com.zaldetix.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared progress dialog: showing a new one dismisses the one before.
 */
public class AppCommonUtils {
	private static ProgressDialog progressDialog;

	public static void showProgressDialog(Context context, String message) {
		hideProgressDialog(context);
		progressDialog = ProgressDialog.show(context, null, message);
	}

	public static void hideProgressDialog(Context context) {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
	}
}
