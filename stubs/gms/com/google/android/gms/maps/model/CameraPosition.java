// Stand-in for Google Play services' com.google.android.gms.maps.model.CameraPosition: where the
// map's camera points.
package com.google.android.gms.maps.model;

public final class CameraPosition {

	public final LatLng target;

	public CameraPosition(LatLng target) {
		this.target = target;
	}
}
