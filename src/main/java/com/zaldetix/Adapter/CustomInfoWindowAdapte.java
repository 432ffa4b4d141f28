/*
 * Supplies Google Map info windows. One view, inflated in the constructor, is filled and returned
 * for every marker. render fills it from the marker title and the '&'-separated snippet fields,
 * and loads the photo through the shared Volley ImageLoader. render also stores the marker in
 * MapFragment.static_marker, and getInfoContents later hides and reshows that shared marker. The
 * map draws an info window as a snapshot, so this reshow is how a photo that arrives later becomes
 * visible.
 */
package com.zaldetix.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaldetix.main.ApplicationController;
import com.zaldetix.main.MapFragment;
import com.zaldetix.main.R;
import com.zaldetix.main.UserProfileFragment;

public class CustomInfoWindowAdapte implements GoogleMap.InfoWindowAdapter {

	/**
	 * This single view is shared by every marker, so each render overwrites what the previous
	 * marker showed.
	 */
	private final View mContents;
	ImageLoader imageLoader;
	private DisplayImageOptions options;
	Context contxt;

	public CustomInfoWindowAdapte(Activity context) {
		mContents = context.getLayoutInflater().inflate(
				R.layout.custom_info_window, null);
		imageLoader = ApplicationController.getImageLoaderVolley();
		contxt = context;

		// These Universal Image Loader options set a launcher stub image, memory and disk caching,
		// and RGB_565 bitmaps.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).cacheInMemory()
				.cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	/**
	 * Because this returns a non-null view, the map uses it as the whole window and does not call
	 * getInfoContents itself.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		render(marker, mContents);
		return mContents;
	}

	/**
	 * This is reached only through render's image callback, and it always returns null.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		// Hiding and showing the window makes the map call getInfoWindow, and so render, again.
		// The repeated load then finds the bitmap in the cache and responds with isImmediate true,
		// so the redraw does not repeat.
		if (MapFragment.static_marker != null
				&& MapFragment.static_marker.isInfoWindowShown()) {
			MapFragment.static_marker.hideInfoWindow();
			MapFragment.static_marker.showInfoWindow();
		}
		return null;
	}

	private void render(final Marker marker, View view) {

		// Records the marker for getInfoContents, so only the most recently rendered marker can be
		// redrawn.
		MapFragment.static_marker = marker;

		String title = marker.getTitle();
		String detail = marker.getSnippet();

		TextView titleUi = ((TextView) view.findViewById(R.id.title));

		titleUi.setText(title);
		// The snippet holds the '&' fields in MapFragment.setUpMap's order: 0 city for
		// setMeetAttraction, 1 photo URL, 2 user id, 3 wish code, 4 min age, 5 max age, 6 wanted
		// gender, 7 online flag, 8 gender. Fewer than eight fields, or a null snippet, throw.
		String[] separated = detail.split("&");
		String photourl = separated[1];
		String vid_url = separated[2];
		String iwant = separated[3];
		String iwant_minage = separated[4];
		String iwant_maxage = separated[5];
		String eShowOnlineStatus = separated[7];
		String iWantGender = separated[6];
		TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
		ImageView iv_online = (ImageView) view.findViewById(R.id.iv_online);
		final ImageView iv_userprofile = (ImageView) view
				.findViewById(R.id.iv_userprofile);

		// "Yes" in any case shows the online icon. Every other value shows offline.
		if (eShowOnlineStatus.equalsIgnoreCase("Yes")) {
			iv_online.setBackgroundResource(R.drawable.icon_onlin);
		} else {

			iv_online.setBackgroundResource(R.drawable.icon_offlin);
		}

		// Maps known codes to phrases. An unknown code such as "99" passes through unchanged.
		if (iwant.equalsIgnoreCase("0")) {
			iwant = "meet all";
		} else if (iwant.equalsIgnoreCase("86")) {
			iwant = "date";
		} else if (iwant.equalsIgnoreCase("85")) {
			iwant = "make new friends with";
		} else if (iwant.equalsIgnoreCase("88")) {
			iwant = "chat to";
		}
		UserProfileFragment.setMeetAttraction(iwant, iwant_minage,
				iwant_maxage, iWantGender, snippetUi, separated[0]);

		// The text "null" counts as missing, just like an empty or null value, and shows the
		// no-image picture.
		if (photourl != null && !photourl.equalsIgnoreCase("null") && !photourl.equalsIgnoreCase("")) {

			imageLoader.get(photourl, new ImageLoader.ImageListener() {

				@Override
				public void onErrorResponse(VolleyError error) {

					// Errors are only logged.
					Log.e("My photo grid",
							"Image Load Error: " + error.getMessage());
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response,
						boolean isImmediate) {

					if (response.getBitmap() != null) {
						iv_userprofile
								.setImageBitmap(response.getBitmap());
						// Redraws the window so a bitmap that arrived later becomes visible; one
						// from the cache is set before the window is drawn.
						if (!isImmediate) {
							getInfoContents(marker);
						}
					} else {
						// This branch is also taken on Volley's immediate call for an uncached
						// image, so the placeholder shows until the photo arrives.
						iv_userprofile.setImageResource(R.drawable.bg_no_image);
					}
				}
			});
		} else {
			iv_userprofile.setImageResource(R.drawable.bg_no_image);
		}
	}

}
