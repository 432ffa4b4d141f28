// Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap: keeps its markers and
// fires the listeners, draws nothing and has no location source. Its "device" side, for a test to
// act as a tap would, is clickMarker, clickInfoWindow and getMarkers; getShownInfoWindow is the
// view that a device would draw as the open info window.
package com.google.android.gms.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	private final List<Marker> mMarkers = new ArrayList<Marker>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Marker mShownMarker;
	private View mShownWindow;
	private InfoWindowAdapter mInfoWindowAdapter;
	private OnMarkerClickListener mOnMarkerClickListener;
	private OnMapClickListener mOnMapClickListener;
	private OnInfoWindowClickListener mOnInfoWindowClickListener;
	private OnCameraChangeListener mOnCameraChangeListener;

	GoogleMap() {
	}

	public final Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, this::renderInfoWindow);
		mMarkers.add(marker);
		return marker;
	}

	public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		mInfoWindowAdapter = adapter;
	}

	public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
		mOnMarkerClickListener = listener;
	}

	public final void setOnMapClickListener(OnMapClickListener listener) {
		mOnMapClickListener = listener;
	}

	public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		mOnInfoWindowClickListener = listener;
	}

	public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
		mOnCameraChangeListener = listener;
	}

	public final void moveCamera(CameraUpdate update) {
		cameraMovedTo(update.target);
	}

	public final void setMyLocationEnabled(boolean enabled) {
	}

	/** Null: the stand-in has no location fix. */
	public final Location getMyLocation() {
		return null;
	}

	/** Acts as a tap on the marker: its listener first, else the default (window shown, camera moved). */
	public void clickMarker(Marker marker) {
		if (mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker)) {
			return;
		}
		marker.showInfoWindow();
		cameraMovedTo(marker.getPosition());
	}

	/** Acts as a tap on the marker's info window, which can only be tapped while it is shown. */
	public void clickInfoWindow(Marker marker) {
		if (marker.isInfoWindowShown() && mOnInfoWindowClickListener != null) {
			mOnInfoWindowClickListener.onInfoWindowClick(marker);
		}
	}

	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(mMarkers);
	}

	/** The info window view the adapter gave for the marker whose window is shown, else null. */
	public View getShownInfoWindow() {
		return mShownMarker != null && mShownMarker.isInfoWindowShown() ? mShownWindow : null;
	}

	/** One info window at a time; the adapter's contents are asked for when it gives no window. */
	private void renderInfoWindow(Marker marker) {
		if (mShownMarker != null && mShownMarker != marker) {
			mShownMarker.hideInfoWindow();
		}
		mShownMarker = marker;
		mShownWindow = mInfoWindowAdapter == null ? null : mInfoWindowAdapter.getInfoWindow(marker);
		if (mInfoWindowAdapter != null && mShownWindow == null) {
			mShownWindow = mInfoWindowAdapter.getInfoContents(marker);
		}
	}

	/** As on a device, the camera change is reported after the move, from the main looper. */
	private void cameraMovedTo(LatLng target) {
		final CameraPosition position = new CameraPosition(target);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mOnCameraChangeListener != null) {
					mOnCameraChangeListener.onCameraChange(position);
				}
			}
		});
	}
}
