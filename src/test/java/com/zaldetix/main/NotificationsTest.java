/*
 * Exercises the notification screen against a running backend. Each test first posts likes or
 * visits for other users straight to the backend over HTTP. It then signs in user 1, opens the
 * screen from the action bar, and checks the feed rows, badges, type filters, search, reload and
 * the links out of a row. The helpers find the list's own adapter and render each row through
 * getView to read its title, so assertions see what the adapter would draw. The last test stops
 * the shared Volley queue so the count request is still pending when the screen is left.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.utils.Common.AppConstant;
import com.zaldetix.Adapter.Notification_adapter;

import org.junit.Test;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationsTest extends BackendTestCase {

	/** What another user does on their own device: a form post to the backend. */
	private void otherUser(String path, String form) throws IOException {
		// setDoOutput makes HttpURLConnection send a POST whose body is the UTF-8 form string
		// written on the next line.
		HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		// A status other than 200 fails here, before any screen opens, so a rejected setup post
		// never shows up later as a puzzling row mismatch.
		assertEquals(200, c.getResponseCode());
		// Reading the response code alone leaves the body unread; closing the input stream ends
		// the exchange.
		c.getInputStream().close();
	}

	/** Anna signed in, on the notification screen opened from the action bar, with the feeds loaded. */
	private static Mainmenu openNotifications() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		main.ib_userinfo_action_bar.performClick();
		afterAnimation();
		assertTrue(content(main) instanceof NotificationFragment);
		// The feeds arrive asynchronously and the adapter is set only then, so callers can read
		// rows as soon as this returns.
		waitFor(() -> feedAdapter(main) != null);
		return main;
	}

	private static ListView feedList(Mainmenu main) {
		return (ListView) main.findViewById(R.id.lv_nofication);
	}

	/**
	 * This returns null while the list has no adapter or holds another kind. ListView wraps its
	 * adapter in a HeaderViewListAdapter once headers or footers are added, so that wrapper is
	 * unwrapped first.
	 */
	private static Notification_adapter feedAdapter(Mainmenu main) {
		ListAdapter adapter = feedList(main).getAdapter();
		if (adapter instanceof HeaderViewListAdapter)
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		return adapter instanceof Notification_adapter ? (Notification_adapter) adapter : null;
	}

	/** The texts of the feed rows shown. */
	private static List<String> rows(Mainmenu main) {
		List<String> texts = new ArrayList<>();
		Notification_adapter adapter = feedAdapter(main);
		// An adapter must already be set; callers reach this after openNotifications or a waitFor
		// on the adapter.
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for every position, whatever
			// the list has laid out.
			View row = adapter.getView(i, null, feedList(main));
			texts.add(((TextView) row.findViewById(R.id.txt_title_ist)).getText().toString());
		}
		return texts;
	}

	private static View badge(Mainmenu main, int id) {
		return main.findViewById(id);
	}

	private void likeAndVisitAnna() throws IOException {
		// User 3 likes user 1 and user 5 visits user 1. The badge checks then expect exactly one
		// new like and one new visit.
		otherUser("/api/user/profileliked", "userid=3&friendid=1");
		otherUser("/api/user/addvisitor", "userid=5&trackinguserid=1");
	}

	@Test
	public void likeAndVisitByOthersShowAsFeedsAndBadges() throws IOException {
		likeAndVisitAnna();
		Mainmenu main = openNotifications();

		// The new visit and like come first, ahead of the feeds already stored. The
		// mutual-attraction and block badges stay GONE because nothing new of those types was
		// posted. A non-empty list has no footer.
		assertEquals(Arrays.asList("Emma visited your profile", "Chris liked you", "David liked you",
				"Mutual attraction with Louis", "Louis liked you", "Ben liked you"), rows(main));
		assertEquals(View.VISIBLE, badge(main, R.id.txt_badge_like).getVisibility());
		assertEquals("1", ((TextView) badge(main, R.id.txt_badge_like)).getText().toString());
		assertEquals(View.VISIBLE, badge(main, R.id.txt_badge_profile_visitor).getVisibility());
		assertEquals("1", ((TextView) badge(main, R.id.txt_badge_profile_visitor)).getText().toString());
		assertEquals(View.GONE, badge(main, R.id.txt_badge_mutual_attr).getVisibility());
		assertEquals(View.GONE, badge(main, R.id.txt_badge_block).getVisibility());
		assertEquals(0, feedList(main).getFooterViewsCount());
	}

	@Test
	public void tileFiltersTheWholeListToItsTypeAndHidesItsBadge() throws IOException {
		likeAndVisitAnna();
		Mainmenu main = openNotifications();

		// A tile restricts the list to its own type and hides only its own badge; the visitor
		// badge stays.
		main.findViewById(R.id.fr_user_like).performClick();
		assertEquals(Arrays.asList("Chris liked you", "David liked you", "Louis liked you", "Ben liked you"), rows(main));
		assertEquals(View.GONE, badge(main, R.id.txt_badge_like).getVisibility());
		assertEquals(View.VISIBLE, badge(main, R.id.txt_badge_profile_visitor).getVisibility());

		// The block type has no feeds, so the list is empty and shows the no-notification footer
		// text and the discover-people button.
		main.findViewById(R.id.fl_user_block).performClick();
		assertEquals(0, rows(main).size());
		assertEquals(AppConstant.NO_NOTIFICATION_YET,
				((TextView) main.findViewById(R.id.error_footer_text)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_discover_new_people).getVisibility());

		// Switching to a type that has feeds hides the discover button again.
		main.findViewById(R.id.fl_profile_visitors).performClick();
		assertEquals(Arrays.asList("Emma visited your profile"), rows(main));
		assertEquals(View.GONE, main.findViewById(R.id.iv_discover_new_people).getVisibility());
	}

	@Test
	public void searchOnKeyboardDoneShowsTheMatchingFeeds() throws IOException {
		likeAndVisitAnna();
		Mainmenu main = openNotifications();

		EditText search = (EditText) main.findViewById(R.id.et_noti_search);
		search.setText("chris");
		// The search runs on the keyboard's Done action, not on typing; its result comes back
		// asynchronously.
		search.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(() -> rows(main).size() == 1);
		assertEquals(Arrays.asList("Chris liked you"), rows(main));
	}

	@Test
	public void notificationButtonReloadsCountsAndFeeds() throws IOException {
		likeAndVisitAnna();
		Mainmenu main = openNotifications();
		// The first adapter is kept so the wait below can notice that the reload set a new one.
		Notification_adapter first = feedAdapter(main);

		otherUser("/api/user/addvisitor", "userid=7&trackinguserid=1");
		main.ib_userphoto_action_bar.performClick();
		waitFor(() -> feedAdapter(main) != first);
		assertEquals(Arrays.asList("Grace visited your profile", "Emma visited your profile", "Chris liked you"),
				rows(main).subList(0, 3));
		// There are seven rows: the six from before plus the visit posted after the screen opened.
		assertEquals(7, rows(main).size());
	}

	@Test
	public void feedAvatarOpensTheSendersProfileAndVideoFeedTheVideo() throws IOException {
		// A like on video 4 by user 3 becomes the top feed, and its row names the video.
		otherUser("/api/fame/likedvideo", "userid=3&videoid=4&liked=1");
		Mainmenu main = openNotifications();
		assertEquals("Chris liked your video \"Thames walk\"", rows(main).get(0));

		// The row is rendered fresh here, so its click listeners are the adapter's own.
		View row = feedAdapter(main).getView(0, null, feedList(main));
		row.findViewById(R.id.img_profile_feed).performClick();
		afterAnimation();
		Fragment profile = content(main);
		assertTrue(profile instanceof UserProfileFragment);
		// The sender's id travels to the profile screen in the fragment arguments.
		assertEquals("3", profile.getArguments().getString("user_id"));
		// The profile's replies must arrive before leaving: a screen left earlier throws on them.
		waitForReplies();

		main.onBackPressed();
		assertTrue(content(main) instanceof NotificationFragment);
		// Coming back rebuilds the notification screen, which loads its feeds again.
		waitFor(() -> feedAdapter(main) != null);
		feedAdapter(main).getView(0, null, feedList(main)).findViewById(R.id.fl_feed_video).performClick();
		afterAnimation();
		Fragment video = content(main);
		assertTrue(video instanceof MyVideoDetailFragment);
		// The video's id travels to the detail screen the same way.
		assertEquals("4", video.getArguments().getString("video_id"));
	}

	@Test
	public void leavingBeforeTheCountsArriveLoadsNoFeeds() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		// The menu's own requests finish first, so only the notification screen's request can be
		// held below.
		waitForReplies();
		// the counts wait in the queue until the screen is left
		RequestQueue queue = ApplicationController.getInstance().getRequestQueue();
		queue.stop();
		tap(main.ib_userinfo_action_bar);
		assertTrue(content(main) instanceof NotificationFragment);
		// The ListView is kept before leaving because findViewById no longer reaches it
		// afterwards.
		ListView left = feedList(main);
		main.onBackPressed();
		queue.start();
		waitForReplies();
		// A reply that arrives after the screen was left must not fill the old list.
		assertNull(left.getAdapter());
	}
}
