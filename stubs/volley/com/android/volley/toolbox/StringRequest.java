// Replacement for Volley's com.android.volley.toolbox.StringRequest: the served Volley
// (com.mcxiaoke.volley:library:1.0.19) lacks the constructor that takes the form parameters,
// which the app calls. Compiled from a source root, this class shadows the jar's.
package com.android.volley.toolbox;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

public class StringRequest extends Request<String> {

	private Listener<String> mListener;
	private final HashMap<String, String> mParams;

	public StringRequest(int method, String url, HashMap<String, String> params,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
		mParams = params;
	}

	@Override
	protected Map<String, String> getParams() {
		return mParams;
	}

	@Override
	protected void onFinish() {
		super.onFinish();
		mListener = null;
	}

	@Override
	protected void deliverResponse(String response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}
}
