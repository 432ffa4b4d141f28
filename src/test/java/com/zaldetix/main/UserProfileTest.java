/*
 * Checks the profile one signed-in user opens of another: the shown details, the visit that
 * reaches the visited user's notification feed, a gift sent from a category-filtered grid, opening
 * their videos, and the gift grid adapter when a cell is reused. Each test signs in with
 * openMainmenu, opens a profile by name with openProfileOf, and acts on the main menu activity's
 * views. Several tests then sign in as a second user to see what the backend kept. feeds opens the
 * notification screen and reads the row titles straight from its adapter.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.zaldetix.Adapter.Gift_GridAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfileTest extends BackendTestCase {

	/**
	 * Gives whole years from the ISO date to today, so the expected name line follows the clock; a
	 * birth date one day short of its 30th anniversary gives 29.
	 */
	private static int age(String dob) {
		return Period.between(LocalDate.parse(dob), LocalDate.now()).getYears();
	}

	/** The texts of the feed rows of the signed-in user's notification screen. */
	private static List<String> feeds(Mainmenu main) {
		// The action bar's user button opens the notification screen, and afterAnimation lets that
		// switch finish before the list is looked up.
		main.ib_userinfo_action_bar.performClick();
		afterAnimation();
		ListView list = (ListView) main.findViewById(R.id.lv_nofication);
		waitFor(() -> list.getAdapter() != null);
		ListAdapter adapter = list.getAdapter();
		// A list with headers or footers wraps its adapter, and the wrapper's count includes those
		// extra rows, so the inner adapter is unwrapped first.
		if (adapter instanceof HeaderViewListAdapter)
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built from the adapter with no convert view, so rows that are not laid
			// out on screen are read too.
			View row = adapter.getView(i, null, list);
			texts.add(((TextView) row.findViewById(R.id.txt_title_ist)).getText().toString());
		}
		return texts;
	}

	@Test
	public void openingShowsThePersonAndRecordsTheVisit() {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		UserProfileFragment profile = openProfileOf(anna, "emma");
		// The profile is opened by name but carries the id; id 5 is the account signed in below to
		// read the feed.
		assertEquals("5", profile.getArguments().getString("user_id"));

		assertEquals("Emma, " + age("1996-06-18"), text(anna, R.id.txt_user_name));
		assertEquals("London", text(anna, R.id.txt_user_city));
		assertEquals("About: Baker, reader, always up for a chat.", text(anna, R.id.txt_user_about));
		assertEquals("Interests: Baking, Pop", text(anna, R.id.txt_user_interest));
		assertEquals("Wants to chat to guys between 24-38 in London", text(anna, R.id.txt_user_meet));
		assertEquals(3, ((LinearLayout) anna.findViewById(R.id.ll_user_photos)).getChildCount());
		assertEquals("Videos (1)", text(anna, R.id.btn_user_videos));
		assertEquals("Gifts received: 0", text(anna, R.id.txt_user_gifts));
		assertEquals("Mutual attractions: 0", text(anna, R.id.txt_user_mutual));

		// Signing in as the visited user shows the visit the backend stored, not just state held
		// in the first activity.
		Mainmenu emma = openMainmenu("5", "emma@example.com", "emma123");
		assertTrue(feeds(emma).contains("Anna visited your profile"));
	}

	@Test
	public void aGiftOfTheChosenCategoryShowsOnTheirProfile() {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openProfileOf(anna, "ben");
		anna.findViewById(R.id.btn_user_send_gift).performClick();
		GridView gifts = (GridView) anna.findViewById(R.id.gv_gift);
		waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() == 3);

		Spinner categories = (Spinner) anna.findViewById(R.id.sp_gift_category);
		// Choosing the second category must drop the grid from three gifts to two.
		categories.setSelection(1);
		waitFor(() -> gifts.getAdapter().getCount() == 2);
		// A cell freshly built for position 0 is passed, since the grid may have laid out no child
		// views.
		gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
		anna.findViewById(R.id.btn_gift_send).performClick();
		waitFor(() -> "Chocolate box sent to Ben".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> text(anna, R.id.txt_user_gifts).equals("Gifts received: 1"));
		// The gift panel must be hidden (GONE) once the send has succeeded.
		assertEquals(View.GONE, anna.findViewById(R.id.ll_gift_panel).getVisibility());

		// A third user opening the same profile sees the stored count and exactly one gift view.
		Mainmenu emma = openMainmenu("5", "emma@example.com", "emma123");
		openProfileOf(emma, "ben");
		waitFor(() -> text(emma, R.id.txt_user_gifts).equals("Gifts received: 1"));
		assertEquals(1, ((LinearLayout) emma.findViewById(R.id.ll_user_gifts)).getChildCount());
	}

	@Test
	public void theirVideosOpenForThatPerson() {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openProfileOf(anna, "emma");
		anna.findViewById(R.id.btn_user_videos).performClick();
		afterAnimation();
		// The videos screen replaces the profile as content, with arguments marking it as another
		// user's list ("self" is "no") for id 5.
		Fragment videos = content(anna);
		assertTrue(videos instanceof MyVideoFragment);
		assertEquals("no", videos.getArguments().getString("self"));
		assertEquals("5", videos.getArguments().getString("user_id"));

		// coming back from their videos is no second visit
		anna.getSupportFragmentManager().popBackStackImmediate();
		// Going back reshows the profile, and waitForReplies lets its requests finish before the
		// feed is checked for a single visit entry.
		waitForReplies();
		Mainmenu emma = openMainmenu("5", "emma@example.com", "emma123");
		assertEquals(1, Collections.frequency(feeds(emma), "Anna visited your profile"));
	}

	private static Bitmap giftImage(View cell) {
		// The cast assumes the gift image holds a BitmapDrawable; any other drawable type makes it
		// throw.
		return ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.iv_gift)).getDrawable()).getBitmap();
	}

	@Test
	public void aReusedGiftCellShowsItsNewGiftsImage() {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		UserProfileFragment profile = openProfileOf(anna, "ben");
		anna.findViewById(R.id.btn_user_send_gift).performClick();
		GridView gifts = (GridView) anna.findViewById(R.id.gv_gift);
		waitFor(() -> gifts.getAdapter() != null && gifts.getAdapter().getCount() == 3);
		waitForPictures();

		// The grid's gifts on a loader of their own, where only the second gift's image is held.
		final Map<String, Bitmap> held = new HashMap<>();
		// Volley's ImageLoader checks getBitmap before it requests a URL and calls putBitmap when
		// a load completes, so a URL is in this map only after its own load.
		ImageLoader loader = new ImageLoader(ApplicationController.getInstance().getRequestQueue(), new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return held.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				held.put(url, bitmap);
			}
		});
		// The adapter is built on the profile's own gift list, so its positions match the grid on
		// screen.
		Gift_GridAdapter adapter = new Gift_GridAdapter(anna, profile.list_gifts, loader, profile);
		// Loading the second gift first puts its image under its URL in the map.
		View second = adapter.getView(1, null, gifts);
		waitForPictures();

		// As a scrolled grid does, a cell still loading the first gift's image is handed the second.
		View cell = adapter.getView(0, null, gifts);
		// The cell for position 0 is rebound to position 1 before position 0's load is awaited.
		// The check passes only if that late result does not replace position 1's image.
		adapter.getView(1, cell, gifts);
		waitForPictures();
		// assertSame compares identity: both cells must show the very Bitmap held for the second
		// gift.
		assertSame(giftImage(second), giftImage(cell));
	}
}
