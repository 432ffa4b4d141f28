package com.zaldetix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
	/**
	 * Checks for an active network connection
	 * 
	 * @param context
	 *            Contextual object
	 * @param allowRoaming
	 *            Boolean indicating whether or not a roaming network counts
	 *            as connected
	 * 
	 * @return Boolean indicating whether or not the device has internet access
	 */
	public static boolean hasConnectivity(Context context, boolean allowRoaming) {
		ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMan.getActiveNetworkInfo();
		// Returns false when there is no active network or it is not connected. A roaming network
		// passes only when allowRoaming is true.
		if (netInfo != null && netInfo.isConnected() && (allowRoaming || !netInfo.isRoaming())) {
			return true;
		}

		return false;
	}
}
