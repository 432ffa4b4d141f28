/*
 * Single-method callback that receives a response string and an Android Context.
 */
package com.utils.Common;

import android.content.Context;

public interface RequestResponse {

	public void getResponse(String response,Context mContext);
}
