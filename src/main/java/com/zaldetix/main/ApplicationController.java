/*
 * Keeps one process-wide instance, set in onCreate. Screens use it to reach a lazily built Volley
 * queue and an image loader on that same queue. The queue's HTTP stack rewrites matching backend
 * hosts to the configured server before each request. The class also holds a shared map of chat
 * users by id and finds the other occupant of a private dialog.
 */
package com.zaldetix.main;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quickblox.chat.QBChatService;
import com.quickblox.chat.model.QBDialog;
import com.quickblox.users.model.QBUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the Volley request queue and image loader that every screen uses, and
 * the chat users of the dialogs.
 */
public class ApplicationController extends Application {

	public static final String TAG = "VolleyPatterns";

	/**
	 * Null until the system calls onCreate; getInstance and getImageLoaderVolley depend on it.
	 */
	private static ApplicationController sInstance;

	private RequestQueue mRequestQueue;

	private ImageLoader mImageLoader;

	private Map<Integer, QBUser> dialogsUsers = new HashMap<Integer, QBUser>();

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	public static synchronized ApplicationController getInstance() {
		return sInstance;
	}

	/**
	 * Every *.example address of the backend is sent to the server address setting instead.
	 */
	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			final String server = getString(R.string.server_address);
			mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
				@Override
				public String rewriteUrl(String originalUrl) {
					// The pattern matches the scheme and a host ending in .example only when a
					// slash or the end of the string follows, and replaces them with the server
					// setting; the path and query stay unchanged.
					return originalUrl.replaceFirst("^https?://[^/]*\\.example(?=/|$)", server);
				}
			}));
		}
		return mRequestQueue;
	}

	public <T> void addToRequestQueue(Request<T> req) {
		// A request with its own tag keeps it; all others share TAG.
		if (req.getTag() == null)
			req.setTag(TAG);
		getRequestQueue().add(req);
	}

	public static ImageLoader getImageLoaderVolley() {
		ApplicationController app = getInstance();
		if (app.mImageLoader == null) {
			app.mImageLoader = new ImageLoader(app.getRequestQueue(), new ImageLoader.ImageCache() {
				// By default LruCache counts entries, so it holds at most 20 bitmaps, whatever
				// their size.
				private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return app.mImageLoader;
	}

	public Map<Integer, QBUser> getDialogsUsers() {
		return dialogsUsers;
	}

	/**
	 * The occupant of a private dialog who is not the signed-in chat user.
	 */
	public Integer getOpponentIDForPrivateDialog(QBDialog dialog) {
		// Stays -1 when every occupant is the signed-in user, for example in a dialog with no
		// other member.
		Integer opponentID = -1;
		for (Integer userID : dialog.getOccupants()) {
			if (!userID.equals(QBChatService.getInstance().getUser().getId())) {
				opponentID = userID;
				break;
			}
		}
		return opponentID;
	}
}
