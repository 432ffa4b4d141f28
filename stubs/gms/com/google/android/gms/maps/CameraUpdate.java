// Stand-in for Google Play services' com.google.android.gms.maps.CameraUpdate: the point a camera
// move aims at.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

	final LatLng target;

	CameraUpdate(LatLng target) {
		this.target = target;
	}
}
