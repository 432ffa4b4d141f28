/*
 * Drives the map screen reached from the near-by cards. The tests cover markers built from the
 * people near Anna, their info windows, and clicks through to a profile. They also cover the
 * location updates the map fragment asks for, the map with all providers off, and the map after
 * the activity is recreated. openMap waits for the cards before pressing the map button and
 * returns the GoogleMap only once it has markers. settle advances the main looper by a second so
 * delayed transactions and animations run.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MapTest extends BackendTestCase {

	/**
	 * Each test sets this, and leaveTheMap reads it; a test that ends on a recreated activity must
	 * assign the live one.
	 */
	private Mainmenu main;

	/** The map keeps its GoogleMap until its view goes: a test that stopped on the map leaves it. */
	@After
	public void leaveTheMap() {
		// This runs only if the map is still the content. executePendingTransactions runs the pop
		// at once, so the map's view is gone before the next test.
		if (main != null && content(main) instanceof MapFragment) {
			main.onBackPressed();
			main.getSupportFragmentManager().executePendingTransactions();
		}
	}

	private static void settle() {
		// idleFor moves the looper clock forward 1000 ms, running tasks posted with a delay up to
		// then as well as ready ones.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	/** Opens the map from the near-by screen's map button and waits for the markers. */
	private static GoogleMap openMap(Mainmenu main) {
		// The like button becoming visible is taken as the sign that the cards screen has loaded.
		waitFor(() -> main.findViewById(R.id.btn_landing_like).getVisibility() == View.VISIBLE);
		main.findViewById(R.id.ll_map).performClick();
		settle();
		assertTrue(content(main) instanceof MapFragment);
		// The GoogleMap belongs to the SupportMapFragment with id R.id.map inside MapFragment's
		// layout, found through the activity's fragment manager.
		GoogleMap map = ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		waitFor(() -> !map.getMarkers().isEmpty());
		return map;
	}

	private static Marker marker(GoogleMap map, String firstName) {
		for (Marker marker : map.getMarkers()) {
			// Titles read "Name,age", so matching the name plus a comma keeps "Emma" from matching
			// a longer name that starts with it.
			if (marker.getTitle().startsWith(firstName + ",")) {
				return marker;
			}
		}
		// A missing marker fails the test and names the person.
		throw new AssertionError("no marker for " + firstName);
	}

	@Test
	public void thePeopleNearByBecomeMarkersAndPhotosGoesBack() {
		main = openMainmenu("1", "anna@example.com", "anna123");
		GoogleMap map = openMap(main);
		settle();

		List<String> titles = new ArrayList<String>();
		for (Marker marker : map.getMarkers()) {
			// The trailing ",digits" is turned into ",age" so the check does not depend on ages.
			// The order of titles is the order in which the map holds the markers.
			titles.add(marker.getTitle().replaceAll(",\\d+$", ",age"));
		}
		assertEquals("[Emma,age, Ben,age, Grace,age, Harry,age, Chris,age]", titles.toString());
		// Emma's position is compared within 1e-6 degrees.
		assertEquals(51.5033, marker(map, "Emma").getPosition().latitude, 1e-6);
		assertEquals(-0.1196, marker(map, "Emma").getPosition().longitude, 1e-6);

		main.findViewById(R.id.ll_photos).performClick();
		settle();
		assertTrue(content(main) instanceof LandingListLikeTest);
	}

	@Test
	public void aMarkerShowsItsInfoWindowWhoseClickOpensThatProfile() {
		main = openMainmenu("1", "anna@example.com", "anna123");
		GoogleMap map = openMap(main);
		Marker emma = marker(map, "Emma");

		map.clickMarker(emma);
		View window = map.getShownInfoWindow();
		assertEquals(emma.getTitle(), ((TextView) window.findViewById(R.id.title)).getText().toString());
		assertEquals("Wants to chat to guys between 24-38 in London",
				((TextView) window.findViewById(R.id.snippet)).getText().toString());
		// getCreatedFromResId gives the resource the background was made from: icon_onlin for
		// Emma, icon_offlin for Chris below.
		assertEquals(R.drawable.icon_onlin,
				shadowOf(window.findViewById(R.id.iv_online).getBackground()).getCreatedFromResId());

		Marker chris = marker(map, "Chris");
		map.clickMarker(chris);
		window = map.getShownInfoWindow();
		assertEquals("Wants to make new friends with girls between 25-42 in London",
				((TextView) window.findViewById(R.id.snippet)).getText().toString());
		assertEquals(R.drawable.icon_offlin,
				shadowOf(window.findViewById(R.id.iv_online).getBackground()).getCreatedFromResId());
		// tapped again, the window closes
		map.clickMarker(chris);
		assertNull(map.getShownInfoWindow());

		map.clickMarker(emma);
		// Clicking Emma's open info window leads to her profile, user_id "5".
		map.clickInfoWindow(emma);
		settle();
		Fragment profile = content(main);
		assertTrue(profile instanceof UserProfileFragment);
		assertEquals("5", profile.getArguments().getString("user_id"));
		// The profile's replies must arrive before leaving: a screen left earlier throws on them.
		waitForReplies();

		// back on the map, its new map has the markers again
		main.onBackPressed();
		settle();
		assertTrue(content(main) instanceof MapFragment);
		GoogleMap again = ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		// The recreated map fragment has a new GoogleMap, which must be fetched again; it gets all
		// five markers again.
		waitFor(() -> again.getMarkers().size() == 5);
	}

	private static boolean mapListens(LocationManager locations) {
		// The location manager's shadow lists the listeners passed to requestLocationUpdates; the
		// map counts only if MapFragment itself is among them.
		for (LocationListener listener : shadowOf(locations).getRequestLocationUpdateListeners()) {
			if (listener instanceof MapFragment)
				return true;
		}
		return false;
	}

	@Test
	public void theMapListensForTheLocationOnlyWhileItShows() {
		main = openMainmenu("1", "anna@example.com", "anna123");
		LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
		openMap(main);
		assertTrue(mapListens(locations));
		main.findViewById(R.id.ll_photos).performClick();
		settle();
		assertTrue(content(main) instanceof LandingListLikeTest);
		// Leaving the map removes its listener and reopening adds it again, so the registration
		// follows the fragment being shown.
		assertFalse(mapListens(locations));
		openMap(main);
		assertTrue(mapListens(locations));
	}

	@Test
	public void theMapShowsThePeopleWithEveryLocationProviderOff() {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With every provider disabled the map still shows all five people, so the people fetch
		// does not wait for a location fix.
		for (String provider : locations.getAllProviders()) {
			shadowOf(locations).setProviderEnabled(provider, false);
		}
		main = openMainmenu("1", "anna@example.com", "anna123");
		assertEquals(5, openMap(main).getMarkers().size());
	}

	@Test
	public void turningTheScreenWhileTheMapShowsLeavesTheMapWorking() {
		Mainmenu turned = openMainmenu("1", "anna@example.com", "anna123");
		openMap(turned);
		waitForReplies();
		// recreate destroys this activity and builds a new one, found afterwards through the
		// static fragmentManager and the fragment in the content frame.
		turned.recreate();
		settle();
		assertTrue(turned.isDestroyed());
		// main gets the new activity so that leaveTheMap backs out of the live one.
		main = (Mainmenu) Mainmenu.fragmentManager.findFragmentById(R.id.content_frame).getActivity();
		assertTrue(main != turned);
		waitForReplies();
		openMap(main);
	}
}
