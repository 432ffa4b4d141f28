/*
 * Writes log lines under one fixed app tag with the caller's tag prefixed to the message. Debug
 * lines are skipped while IS_DEBUG_MODE is false; errors and warnings always log.
 */
package com.zaldetix.utils;

import android.util.Log;

public class LogUtils {
	private static final String APP_TAG = "## Countdown ##";
	private static final Boolean IS_DEBUG_MODE = false;

	public static void debug(String tag, String message) {
		if (IS_DEBUG_MODE) {
			Log.d(APP_TAG, tag + " : " + message);
		}
	}

	public static void error(String tag, String message, Exception ex) {
		Log.e(APP_TAG, tag + " : " + message);
		if (ex != null) {
			Log.e(APP_TAG, ex.toString());
			// Each stack frame goes out as its own log line.
			for (StackTraceElement stack : ex.getStackTrace()) {
				Log.e(APP_TAG, stack.toString());
			}
		}
	}

	public static void warning(String tag, String message, Exception ex) {
		Log.w(APP_TAG, tag + " : " + message);
		if (ex != null) {
			Log.w(APP_TAG, ex.toString());
			for (StackTraceElement stack : ex.getStackTrace()) {
				Log.w(APP_TAG, stack.toString());
			}
		}
	}

	public static Boolean isDebugMode() {
		return IS_DEBUG_MODE;
	}
}
