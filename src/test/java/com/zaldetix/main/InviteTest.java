/*
 * Drives the invite screens of Mainmenu against the test backend. The tests open the menu's invite
 * row, move to the Google contacts list, select and invite contacts, and resend from the invited
 * list. They also sign in through the Google login activity and leave the contacts screen while
 * its request is held back. Each test starts a main menu through the base class, then checks the
 * current content fragment and the text of row views built by the list adapters.
 * openInviteFromGoogle returns the contacts screen only once its list has a row, so callers can
 * read the rows at once.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.utils.Common.AppConstant;
import com.zaldetix.share.GplusZaldeTixLoginActivity;
import com.zaldetix.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InviteTest extends BackendTestCase {

	/** The rows the list shows, as the text of one of their views. */
	private static List<String> rows(View screen, int listId, int textId) {
		ListView list = (ListView) screen.findViewById(listId);
		List<String> texts = new ArrayList<String>();
		// The adapter is read on every pass and may still be null before a reply fills the list;
		// the loop then ends at once with an empty result, which lets waitFor poll this helper.
		// Each row is built with getView(i, null, list), so the result does not depend on which
		// children the list has laid out.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
		return texts;
	}

	/** The menu's invite row, then the invited list's button to the Google contacts. */
	private static View openInviteFromGoogle(Mainmenu main) {
		main.findViewById(R.id.rl_invite).performClick();
		assertTrue(content(main) instanceof InviteMainFragment);
		tap(main.findViewById(R.id.btn_invite_friends));
		assertTrue(content(main) instanceof InviteFromSocialWebsiteFragment);
		final View screen = content(main).getView();
		// The wait needs at least one row, so callers never see an empty adapter from before the
		// contacts reply.
		waitFor(() -> rows(screen, R.id.lv_contact_list, R.id.txt_invite_emailid).size() > 0);
		return screen;
	}

	@Test
	public void googleContactsSplitIntoMembersAndPeopleToInvite() {
		// By default the list shows the contacts to invite, here three emails, and the message
		// counts none invited yet and three still allowed.
		View screen = openInviteFromGoogle(openMainmenu("1", "anna@example.com", "anna123"));
		assertEquals(Arrays.asList("olivia.green@mail.example", "sam.white@mail.example", "nina.black@mail.example"),
				rows(screen, R.id.lv_contact_list, R.id.txt_invite_emailid));
		assertEquals("You have invited 0 contacts from your address book. You can still invite 3 more contacts.",
				((TextView) screen.findViewById(R.id.txt_invited_msg)).getText().toString());

		// btn_tooti_user switches the same list view to the contacts who are already members.
		// Their rows carry a user name rather than an email, so the text id changes to
		// txt_invite_username.
		screen.findViewById(R.id.btn_tooti_user).performClick();
		assertEquals(Arrays.asList("Ben Jones"), rows(screen, R.id.lv_contact_list, R.id.txt_invite_username));
	}

	@Test
	public void selectedContactsAreInvitedAndShowInTheInvitedList() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		View screen = openInviteFromGoogle(main);
		ListView contacts = (ListView) screen.findViewById(R.id.lv_contact_list);
		// Rows 0 and 1 (olivia.green and sam.white) are checked on freshly built, detached row
		// views. The later count of 2 holds only because these clicks reach the adapter's
		// selection.
		contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.cb_invite).performClick();
		contacts.getAdapter().getView(1, null, contacts).findViewById(R.id.cb_invite).performClick();
		screen.findViewById(R.id.btn_connect_to_selected).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		// With two selected the toast says "contacts"; the single resend below gives "contact".
		assertEquals("Invitation sent to 2 contacts", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(content(main) instanceof InviteMainFragment);
		final View invited = content(main).getView();
		waitFor(() -> rows(invited, R.id.lv_invited_contacts, R.id.txt_emailid).size() > 0);
		// sam.white, selected second, is listed first in the invited list.
		assertEquals(Arrays.asList("sam.white@mail.example", "olivia.green@mail.example"),
				rows(invited, R.id.lv_invited_contacts, R.id.txt_emailid));

		// Clearing the earlier toast makes the wait below wait for the resend's own toast instead
		// of returning at once.
		ShadowToast.reset();
		ListView list = (ListView) invited.findViewById(R.id.lv_invited_contacts);
		// Row 1 of the invited list is olivia.green, so its resend sends one invitation.
		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_resend).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Invitation sent to 1 contact", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signInWithGoogleKeepsTheContactsAndOpensMainmenu() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		login.findViewById(R.id.btn_login_gplus).performClick();
		Intent gplusIntent = shadowOf(login).getNextStartedActivity();
		// The Google activity is built from the exact intent Login started, so any extras Login
		// put on it reach it.
		GplusZaldeTixLoginActivity gplus = Robolectric.buildActivity(GplusZaldeTixLoginActivity.class, gplusIntent).setup().get();
		// The activity finishes once sign-in is done; only then are the next intent, the
		// preference and the static contact list checked.
		waitFor(gplus::isFinishing);

		Intent next = shadowOf(gplus).getNextStartedActivity();
		assertEquals(Mainmenu.class.getName(), next.getComponent().getClassName());
		// The flag is stored as the string "true", not as a boolean.
		assertEquals("true", PrefUtils.getString(gplus, AppConstant.PREF_GMAIL_LOGIN, ""));
		// The static list holds five contacts, more than the three offered for invitation above;
		// index 2 is olivia.green.
		assertEquals(5, GplusZaldeTixLoginActivity.gmail_contacts_and_email.size());
		assertEquals("olivia.green@mail.example", GplusZaldeTixLoginActivity.gmail_contacts_and_email.get(2).getEmail());

		// The new user the sign-in registered is the one the main screen shows
		Robolectric.buildActivity(Mainmenu.class, next).setup();
		// tv_sliding_user_name is a static view, polled until the new user's name arrives.
		waitFor(() -> SlidingMenuFragment.tv_sliding_user_name.getText().toString().equals("tester"));
	}

	@Test
	public void leavingBeforeTheContactsAreSplitKeepsTheAppGoing() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		// Replies of the main menu are drained first, so once the queue is stopped the only
		// request with this tag is the contacts split.
		waitForReplies();
		main.findViewById(R.id.rl_invite).performClick();
		assertTrue(content(main) instanceof InviteMainFragment);
		waitForReplies();
		tap(main.findViewById(R.id.btn_invite_friends));
		assertTrue(content(main) instanceof InviteFromSocialWebsiteFragment);
		View screen = content(main).getView();

		// a slow network: the split's reply comes after the user went back
		RequestQueue queue = ApplicationController.getInstance().getRequestQueue();
		// A stopped Volley queue keeps new requests without delivering them. cancelAll with a
		// filter that always returns false cancels nothing; here it only counts queued requests by
		// tag.
		queue.stop();
		waitFor(() -> {
			final int[] split = {0};
			queue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> request) {
					if ("getgmailuserfriends".equals(request.getTag()))
						split[0]++;
					return false;
				}
			});
			// Polled until exactly one "getgmailuserfriends" request is queued: the split was
			// sent, and its reply cannot arrive yet.
			return split[0] == 1;
		});
		// The user goes back before the reply. After start() the held reply reaches a fragment
		// that no longer shows, and the invite main screen must still be the content.
		screen.findViewById(R.id.btn_back).performClick();
		assertTrue(content(main) instanceof InviteMainFragment);
		queue.start();
		waitForReplies();
		assertTrue(content(main) instanceof InviteMainFragment);
	}
}
