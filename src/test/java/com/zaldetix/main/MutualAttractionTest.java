/*
 * Checks the mutual attraction list in several forms. Another user's list is reached from their
 * profile, and the signed-in user's own list through the profile editor. The tests also cover the
 * list's header buttons, the empty state, and the per-row toggle, whose state must survive reloads
 * and failed sends. rowsAdapter waits for the list to get an adapter and unwraps the
 * HeaderViewListAdapter that wraps it, so names and row build fresh row views from
 * MutualAttaction_adapter. A toggle's state is read from the tag on img_tog_list, "on" or "off".
 * Some tests stop the shared backend and start a new one on port 18080, or put a bare HttpServer
 * on that port.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.utils.Common.AppConstant;
import com.zaldetix.Adapter.MutualAttaction_adapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

public class MutualAttractionTest extends BackendTestCase {

	private static ListView list(Mainmenu main) {
		// The list is looked up on the activity on each call because a rebuilt screen brings a new
		// list view; the result is null while no list screen shows.
		return (ListView) main.findViewById(R.id.lv_mutual_attr);
	}

	/** The list's rows once a reply has filled it. */
	private static MutualAttaction_adapter rowsAdapter(Mainmenu main) {
		// The list itself may be null before the fragment's view exists, hence both checks.
		waitFor(() -> list(main) != null && list(main).getAdapter() != null);
		ListAdapter adapter = list(main).getAdapter();
		if (adapter instanceof HeaderViewListAdapter)
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		return (MutualAttaction_adapter) adapter;
	}

	private static View row(Mainmenu main, int position) {
		return rowsAdapter(main).getView(position, null, list(main));
	}

	private static List<String> names(Mainmenu main) {
		List<String> texts = new ArrayList<>();
		// rowsAdapter is called on each pass, so every row comes from the current adapter.
		for (int i = 0; i < rowsAdapter(main).getCount(); i++) {
			texts.add(((TextView) row(main, i).findViewById(R.id.txt_title_ist)).getText().toString());
		}
		return texts;
	}

	/** The signed-in user's own list, opened from the menu's profile row and the profile's header. */
	private static void openOwnList(Mainmenu main) {
		// Pending replies are drained before each screen change.
		waitForReplies();
		main.findViewById(R.id.ll_profile_edit).performClick();
		assertTrue(content(main) instanceof EditProfileFragment);
		waitForReplies();
		// In the profile editor ib_user_video opens the user's own list; on the list screen the
		// same id opens MyVideoFragment, as the next test shows.
		main.findViewById(R.id.ib_user_video).performClick();
		afterAnimation();
		assertTrue(content(main) instanceof MutualAttraction);
	}

	private static String toggle(View row) {
		return (String) row.findViewById(R.id.img_tog_list).getTag();
	}

	@Test
	public void aLikeBackPutsThePairInBothUsersLists() {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openProfileOf(anna, "ben");
		anna.findViewById(R.id.btn_user_like).performClick();
		// The toast shows that the like's reply has arrived before the lists are checked.
		waitFor(() -> "You liked Ben".equals(ShadowToast.getTextOfLatestToast()));

		// txt_user_mutual on Ben's profile opens Ben's list with his id "2"; after the like, Anna
		// is his one pair.
		anna.findViewById(R.id.txt_user_mutual).performClick();
		afterAnimation();
		Fragment bens = content(anna);
		assertTrue(bens instanceof MutualAttraction);
		assertEquals("2", bens.getArguments().getString("user_id"));
		assertEquals(Arrays.asList("Anna,19+"), names(anna));
		// On another user's list both the row toggle and the settings header are hidden.
		assertEquals(View.GONE, row(anna, 0).findViewById(R.id.img_tog_list).getVisibility());
		assertEquals(View.GONE, anna.findViewById(R.id.header_title_setting).getVisibility());

		openOwnList(anna);
		// Anna's own list now has Ben first, then Louis, and the rows show the toggle and each
		// person's subtitle.
		assertEquals(Arrays.asList("Ben,19+", "Louis,19+"), names(anna));
		assertEquals(View.VISIBLE, row(anna, 0).findViewById(R.id.img_tog_list).getVisibility());
		assertEquals("Wants to date people in London", ((TextView) row(anna, 0).findViewById(R.id.txt_sub_title)).getText().toString());

		// A row click opens that person's profile, passing user_id and uname as arguments.
		list(anna).performItemClick(row(anna, 0), 0, 0);
		afterAnimation();
		Fragment profile = content(anna);
		assertTrue(profile instanceof UserProfileFragment);
		assertEquals("2", profile.getArguments().getString("user_id"));
		assertEquals("Ben", profile.getArguments().getString("uname"));
	}

	@Test
	public void headerAndActionBarButtonsOpenTheirScreens() {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openOwnList(anna);
		// Called only to wait until the list has filled before using the header buttons.
		rowsAdapter(anna);
		waitForReplies();
		anna.findViewById(R.id.ib_user_video).performClick();
		afterAnimation();
		assertTrue(content(anna) instanceof MyVideoFragment);
		waitForReplies();
		anna.onBackPressed();
		assertTrue(content(anna) instanceof MutualAttraction);
		waitForReplies();
		anna.findViewById(R.id.ib_userphoto).performClick();
		afterAnimation();
		assertTrue(content(anna) instanceof MyPhoto);
		waitForReplies();
		anna.onBackPressed();
		waitForReplies();
		anna.findViewById(R.id.ib_user_mutual_att).performClick();
		afterAnimation();
		assertTrue(content(anna) instanceof EditProfileFragment);
		waitForReplies();
		anna.onBackPressed();
		waitForReplies();
		// ib_userinfo_action_bar is a field of Mainmenu; it opens the notifications screen.
		anna.ib_userinfo_action_bar.performClick();
		afterAnimation();
		assertTrue(content(anna) instanceof NotificationFragment);
	}

	@Test
	public void anEmptyListShowsTheFooterAndTheDiscoverButton() {
		Mainmenu emma = openMainmenu("5", "emma@example.com", "emma123");
		openOwnList(emma);
		rowsAdapter(emma);
		// Emma's list is empty: the count is 0, the footer shows DATA_NOT_AVAILABLE, and the
		// discover button leads back to the cards.
		assertEquals(0, rowsAdapter(emma).getCount());
		assertEquals(AppConstant.DATA_NOT_AVAILABLE, ((TextView) emma.findViewById(R.id.error_footer_text)).getText().toString());
		View discover = emma.findViewById(R.id.iv_discover_new_people);
		assertEquals(View.VISIBLE, discover.getVisibility());
		discover.performClick();
		afterAnimation();
		assertTrue(content(emma) instanceof LandingListLikeTest);
	}

	@Test
	public void theToggleStateSurvivesAReload() {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openOwnList(anna);
		View louis = row(anna, 0);
		assertEquals("on", toggle(louis));

		// The adapter shown now is kept so that the wait after reopening can tell a new adapter
		// from this one.
		MutualAttaction_adapter shown = rowsAdapter(anna);
		louis.findViewById(R.id.img_tog_list).performClick();
		// The row is rebuilt from the adapter, so "off" comes from the adapter's data, not only
		// from the clicked view.
		waitFor(() -> "off".equals(toggle(row(anna, 0))));

		openOwnList(anna);
		// Reopening fetches again and builds a new adapter; "off" there shows the change was saved
		// on the server.
		waitFor(() -> rowsAdapter(anna) != shown);
		assertEquals("off", toggle(row(anna, 0)));
	}

	@Test
	public void aToggleAfterAFailedSendShowsWhatWasSaved() throws Exception {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openOwnList(anna);
		View louis = row(anna, 0);
		assertEquals("on", toggle(louis));

		waitForReplies();
		backend.stop();
		louis.findViewById(R.id.img_tog_list).performClick();
		// With the backend stopped, the tag flips to "off" at once, before any reply; the wait
		// then lasts until the progress dialog closes after the failed send.
		assertEquals("off", toggle(louis));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		backend = Backend.start(18080);

		louis.findViewById(R.id.img_tog_list).performClick();
		// The second click, with the backend running again, leaves "on" in the view, in a rebuilt
		// row once the dialog closes, and in the reloaded list.
		assertEquals("on", toggle(louis));
		MutualAttaction_adapter shown = rowsAdapter(anna);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("on", toggle(row(anna, 0)));

		openOwnList(anna);
		waitFor(() -> rowsAdapter(anna) != shown);
		assertEquals("on", toggle(row(anna, 0)));
	}

	@Test
	public void aFailedToggleShowsTheSavedStateInTheList() throws Exception {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openOwnList(anna);
		// Here the list's attached children are used instead of fresh views, to show that the row
		// on screen itself changes back.
		waitFor(() -> list(anna).getChildCount() > 0 && "on".equals(toggle(list(anna).getChildAt(0))));

		waitForReplies();
		backend.stop();
		list(anna).getChildAt(0).findViewById(R.id.img_tog_list).performClick();
		assertEquals("off", toggle(list(anna).getChildAt(0)));
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		backend = Backend.start(18080);

		// After the failed send, the attached row goes from "off" back to "on", the state the
		// server still holds.
		waitFor(() -> "on".equals(toggle(list(anna).getChildAt(0))));
	}

	@Test
	public void anEmptyReplyShowsTheFooterAndTheDiscoverButton() throws Exception {
		Mainmenu anna = openMainmenu("1", "anna@example.com", "anna123");
		openOwnList(anna);
		list(anna).performItemClick(row(anna, 0), 0, 0);
		afterAnimation();
		assertTrue(content(anna) instanceof UserProfileFragment);
		waitForReplies();

		// back on the list, whose new fetch the server answers with an empty body
		backend.stop();
		// This server answers every path with status 200 and no body (length -1), and "Connection:
		// close" stops connections being reused.
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		empty.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Connection", "close");
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		empty.start();
		try {
			// Back on the list a new fetch runs, and the empty body leads to the same empty state
			// as an empty list.
			anna.onBackPressed();
			assertTrue(content(anna) instanceof MutualAttraction);
			waitForReplies();
			assertEquals(0, rowsAdapter(anna).getCount());
			assertEquals(AppConstant.DATA_NOT_AVAILABLE, ((TextView) anna.findViewById(R.id.error_footer_text)).getText().toString());
			assertEquals(View.VISIBLE, anna.findViewById(R.id.iv_discover_new_people).getVisibility());
		} finally {
			empty.stop(0);
			backend = Backend.start(18080);
		}
	}
}
