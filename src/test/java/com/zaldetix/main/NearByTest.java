/*
 * Drives the near-by screen: the swipe stack of people near the device, with like and skip buttons
 * and touch swipes. It also covers paging, search by name, and the single stack LandingListLike.
 * The cards helper reads the stack's selected view. top gives its name line, such as "Emma ,31",
 * or "" with no card, and waitForTop polls until the given first name is on top. click settles
 * after each button press so that delayed fragment changes and swipe animations finish. Several
 * tests stop the backend and start it again on port 18080 to check that failed requests leave
 * later replies working.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flingswipe.SwipeFlingAdapterView;
import com.utils.Common.AppConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

public class NearByTest extends BackendTestCase {

	/** Lets animations and the screens' delayed fragment changes run. */
	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	private static SwipeFlingAdapterView cards(Mainmenu main) {
		return (SwipeFlingAdapterView) main.findViewById(R.id.frame);
	}

	/** The name line of the top card, "" without cards. */
	private static String top(Mainmenu main) {
		// getSelectedView is the top card and is null once the stack is empty.
		View card = cards(main).getSelectedView();
		return card == null ? "" : ((TextView) card.findViewById(R.id.tv_name_)).getText().toString();
	}

	private static void waitForTop(Mainmenu main, String firstName) {
		// A first name, a space, a comma and digits: "Emma ,31" matches "Emma", and any age is
		// accepted.
		waitFor(() -> top(main).matches(firstName + " ,\\d+"));
	}

	private static String count(Mainmenu main, int id) {
		// The caller must make sure a card is on top, or this throws.
		return ((TextView) cards(main).getSelectedView().findViewById(id)).getText().toString();
	}

	private static void click(Mainmenu main, int id) {
		main.findViewById(id).performClick();
		settle();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and move events are built with the same time for both stamps; recycle returns each
		// event to the pool once dispatched.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void likeAndSkipTheCardsThenTheNextPageThenTheInviteButton() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		// nearest first, three a page: Emma, Ben, Grace, then Harry and Chris
		waitForTop(main, "Emma");
		assertEquals("London", ((TextView) cards(main).getSelectedView().findViewById(R.id.tv_add_)).getText().toString());
		assertEquals("3", count(main, R.id.tv_came_watch));
		assertEquals("1", count(main, R.id.tv_like_landing));
		// The invite button stays hidden while cards remain.
		assertEquals(View.GONE, main.findViewById(R.id.iv_invite_friend).getVisibility());

		click(main, R.id.btn_landing_skip);
		waitForTop(main, "Ben");
		click(main, R.id.btn_landing_skip);
		waitForTop(main, "Grace");
		assertEquals("0", count(main, R.id.tv_like_landing));
		// the last card of the page: it shows the like stamp, its like is sent, and the next page comes
		View grace = cards(main).getSelectedView();
		main.findViewById(R.id.btn_landing_like).performClick();
		// The like stamp shows before the looper is idled. Grace is the last card of the first
		// page of three, so after settling the second page brings Harry.
		assertEquals(View.VISIBLE, grace.findViewById(R.id.iv_like).getVisibility());
		assertEquals(View.INVISIBLE, grace.findViewById(R.id.iv_dislike).getVisibility());
		settle();
		waitForTop(main, "Harry");
		click(main, R.id.btn_landing_skip);
		waitForTop(main, "Chris");
		click(main, R.id.btn_landing_skip);
		waitFor(() -> main.findViewById(R.id.iv_invite_friend).getVisibility() == View.VISIBLE);
		// After the last card the like button is invisible and the invite button shows.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_landing_like).getVisibility());
		click(main, R.id.iv_invite_friend);
		assertTrue(content(main) instanceof InviteMainFragment);

		// opened again: Grace has the like, the skipped Emma and Ben none more
		Mainmenu again = openMainmenu("1", "anna@example.com", "anna123");
		waitForTop(again, "Emma");
		// Emma's like count is still "1" and Ben's "0", while Grace's rose from "0" to "1" through
		// Anna's like.
		assertEquals("1", count(again, R.id.tv_like_landing));
		click(again, R.id.btn_landing_skip);
		waitForTop(again, "Ben");
		assertEquals("0", count(again, R.id.tv_like_landing));
		click(again, R.id.btn_landing_skip);
		waitForTop(again, "Grace");
		assertEquals("1", count(again, R.id.tv_like_landing));
	}

	@Test
	public void theCardsAreThePeopleNearTheDevicesPosition() {
		Location paris = new Location(LocationManager.GPS_PROVIDER);
		paris.setLatitude(48.8566);
		paris.setLongitude(2.3522);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The Paris position becomes the GPS provider's last known location before the main menu
		// opens; the stack then holds one card, Louis.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);

		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		waitForTop(main, "Louis");
		assertEquals(1, cards(main).getAdapter().getCount());
	}

	@Test
	public void swipingLeftOnWhoLikedYouOpensTheMutualAttraction() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		waitForTop(main, "Emma");
		click(main, R.id.btn_landing_skip);
		waitForTop(main, "Ben");

		View card = cards(main).getSelectedView();
		touch(card, MotionEvent.ACTION_DOWN, 300, 300);
		touch(card, MotionEvent.ACTION_MOVE, 200, 300);
		// A drag of 100 px to the left already shows the like stamp; the drag goes on to x=0 and
		// is released, throwing out Ben's card. Ben likes Anna, so this opens the detail screen
		// for the pair.
		assertEquals(View.VISIBLE, card.findViewById(R.id.iv_like).getVisibility());
		touch(card, MotionEvent.ACTION_MOVE, 0, 300);
		touch(card, MotionEvent.ACTION_UP, 0, 300);
		settle();
		waitFor(() -> content(main) instanceof MutualAttractionDetailFragment);

		assertEquals("Anna", ((TextView) main.findViewById(R.id.txt_mutual_own_name)).getText().toString());
		assertEquals("Ben", ((TextView) main.findViewById(R.id.txt_mutual_opposite_name)).getText().toString());
		// Both photos load later, so the test polls until both image views hold bitmaps.
		waitFor(() -> ((ImageView) main.findViewById(R.id.iv_mutual_own)).getDrawable() instanceof BitmapDrawable
				&& ((ImageView) main.findViewById(R.id.iv_mutual_opposite)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void tappingACardOpensThatPersonsProfile() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		waitForTop(main, "Emma");
		View card = cards(main).getSelectedView();
		touch(card, MotionEvent.ACTION_DOWN, 100, 100);
		// A down and an up at the same point, with no move between them, count as a tap. The tap
		// opens Emma's profile with id "5", her name and an image url.
		touch(card, MotionEvent.ACTION_UP, 100, 100);
		settle();
		Fragment profile = content(main);
		assertTrue(profile instanceof UserProfileFragment);
		assertEquals("5", profile.getArguments().getString("user_id"));
		assertEquals("Emma", profile.getArguments().getString("uname"));
		assertNotNull(profile.getArguments().getString("imgurl"));
	}

	@Test
	public void searchByNameShowsTheFoundPeopleOrThatNoneWasFound() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		waitForTop(main, "Emma");
		EditText search = (EditText) main.findViewById(R.id.et_noti_search);

		search.setText("nobody");
		// The keyboard's done action searches as the button does. With no match,
		// DATA_NOT_AVAILABLE shows as a toast and the cards stay.
		search.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor(() -> AppConstant.DATA_NOT_AVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(content(main) instanceof LandingListLikeTest);

		search.setText("gra");
		click(main, R.id.btn_noti_search);
		waitFor(() -> content(main) instanceof MutualAttraction);
		settle();
		// "gra" matches only Grace. The result opens in MutualAttraction, with "from_search" set
		// to the string "true".
		assertEquals("true", content(main).getArguments().getString("from_search"));
		ListView list = (ListView) main.findViewById(R.id.lv_mutual_attr);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(((TextView) row.findViewById(R.id.txt_title_ist)).getText().toString().startsWith("Grace,"));
	}

	/** To the profile editor from the menu and back, so the screen's view is made anew. */
	private static void awayAndBack(Mainmenu main) {
		waitForReplies();
		main.findViewById(R.id.ll_profile_edit).performClick();
		assertTrue(content(main) instanceof EditProfileFragment);
		waitForReplies();
		main.onBackPressed();
	}

	private static int cards(LandingListLike stack) {
		// The helper counts the child views of fl_landing_image, and gives 0 while the fragment
		// has no view.
		return stack.getView() == null ? 0 : ((ViewGroup) stack.getView().findViewById(R.id.fl_landing_image)).getChildCount();
	}

	@Test
	public void theSingleStackLikesOnlyItsCardsAndLoadsThemAgainOnReturn() throws Exception {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		waitForTop(main, "Emma");
		waitForReplies();
		// A LandingListLike built with 0 is switched in directly. It shows three cards, and a like
		// removes the top one.
		LandingListLike stack = new LandingListLike(0);
		main.switchContent(stack, null);
		waitFor(() -> cards(stack) == 3);
		stack.getView().findViewById(R.id.btn_landing_like).performClick();
		waitFor(() -> cards(stack) == 2);
		awayAndBack(main);
		assertTrue(content(main) == stack);
		waitForReplies();
		// The returned fragment is the same object with a rebuilt view, and it loads three cards
		// again, the liked one among them.
		assertEquals(3, cards(stack));

		// skipped empty, the stack has no card left to like: Ben, who likes Anna, is no match
		for (int i = 0; i < 3; i++) {
			stack.getView().findViewById(R.id.btn_landing_skip).performClick();
		}
		assertEquals(0, cards(stack));
		// A like with no card left sends no like for Ben, so Anna's match list still has exactly
		// one row.
		stack.getView().findViewById(R.id.btn_landing_like).performClick();
		waitForReplies();
		MutualAttraction matches = new MutualAttraction();
		main.switchContent(matches, null);
		waitForReplies();
		assertEquals(1, ((ListView) matches.getView().findViewById(R.id.lv_mutual_attr)).getAdapter().getCount());
		main.onBackPressed();
		waitForReplies();
		// Back on the stack, the three cards are loaded again.
		assertEquals(3, cards(stack));

		// a like that fails leaves the profile's reply on return to the profile
		backend.stop();
		// This like fails with the backend stopped. After a restart and a trip away and back, the
		// stack loads three cards as before.
		stack.getView().findViewById(R.id.btn_landing_like).performClick();
		waitForReplies();
		backend = Backend.start(18080);
		awayAndBack(main);
		waitForReplies();
		assertEquals(3, cards(stack));
	}

	@Test
	public void aFailedLikeOrSearchLeavesTheNextRepliesToTheCards() throws Exception {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		waitForTop(main, "Emma");
		waitForReplies();
		// the like and the search fail; the next page and, on return, the profile still load
		backend.stop();
		// The like fails with the backend stopped, yet Emma's card leaves the stack, so Ben is on
		// top below.
		click(main, R.id.btn_landing_like);
		waitForReplies();
		((EditText) main.findViewById(R.id.et_noti_search)).setText("gra");
		click(main, R.id.btn_noti_search);
		// The failed search leaves the content on the cards, as the check further down confirms.
		waitForReplies();
		backend = Backend.start(18080);

		waitForTop(main, "Ben");
		click(main, R.id.btn_landing_skip);
		waitForTop(main, "Grace");
		click(main, R.id.btn_landing_skip);
		waitForTop(main, "Harry");
		assertTrue(content(main) instanceof LandingListLikeTest);

		awayAndBack(main);
		// The rebuilt view shows Harry, the card on top when the test left.
		waitForTop(main, "Harry");
	}
}
