// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the outcome of a
// call, as a CommonStatusCodes code.
package com.google.android.gms.common.api;

public final class Status implements Result {

	private final int mStatusCode;

	public Status(int statusCode) {
		mStatusCode = statusCode;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	@Override
	public Status getStatus() {
		return this;
	}

	@Override
	public String toString() {
		return "Status{statusCode=" + mStatusCode + "}";
	}
}
