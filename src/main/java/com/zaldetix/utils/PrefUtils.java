/*
 * Each save writes one key to the app's default shared preferences and commits it, and each get
 * reads one key back or returns the caller's default when the key is absent. Every helper goes
 * through the same default store, so a value saved by one helper can be read by the matching
 * getter elsewhere in the app.
 */
package com.zaldetix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default shared preferences.
 */
public class PrefUtils {

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void saveString(Context context, String key, String value) {
		// commit() writes before returning, so a getString right after sees the new value; its
		// boolean result is not checked.
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return getPreferences(context).getString(key, defValue);
	}

	public static void saveBoolean(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void saveLong(Context context, String key, long value) {
		getPreferences(context).edit().putLong(key, value).commit();
	}
}
