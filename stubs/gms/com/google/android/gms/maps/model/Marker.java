// Stand-in for Google Play services' com.google.android.gms.maps.model.Marker: a marker kept by
// the stand-in GoogleMap. Showing its info window asks the map to render it.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

	private final LatLng position;
	private final String title;
	private final String snippet;
	private BitmapDescriptor icon;
	private boolean infoWindowShown;
	private final Consumer<Marker> onShowInfoWindow;

	public Marker(MarkerOptions options, Consumer<Marker> onShowInfoWindow) {
		this.position = options.position;
		this.title = options.title;
		this.snippet = options.snippet;
		this.icon = options.icon;
		this.onShowInfoWindow = onShowInfoWindow;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	/** The map renders the window (through its InfoWindowAdapter) before it counts as shown. */
	public void showInfoWindow() {
		onShowInfoWindow.accept(this);
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}
}
