// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient: a plain
// sign-in client with no network. connect() always succeeds: the callbacks hear onConnected from
// the main looper. The signed-in account is the setting "gms.account" (see Plus.AccountApi).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {

		private final List<ConnectionCallbacks> mCallbacks = new ArrayList<ConnectionCallbacks>();

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			mCallbacks.add(callbacks);
			return this;
		}

		/** The stand-in never fails to connect, so the listener is never called. */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public <O> Builder addApi(Api<O> api, O options) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mCallbacks);
		}
	}

	private final List<ConnectionCallbacks> mCallbacks;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mConnecting;
	private boolean mConnected;

	private GoogleApiClient(List<ConnectionCallbacks> callbacks) {
		mCallbacks = new ArrayList<ConnectionCallbacks>(callbacks);
	}

	public void connect() {
		if (mConnected || mConnecting) {
			return;
		}
		mConnecting = true;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// A disconnect() in between cancels this connect.
				if (!mConnecting) {
					return;
				}
				mConnecting = false;
				mConnected = true;
				for (ConnectionCallbacks callbacks : mCallbacks) {
					callbacks.onConnected(null);
				}
			}
		});
	}

	public void disconnect() {
		mConnecting = false;
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public boolean isConnecting() {
		return mConnecting;
	}
}
