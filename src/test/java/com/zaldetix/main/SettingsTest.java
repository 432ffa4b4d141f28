/*
 * Drives the settings screens against the backend. It covers discovery settings (distance, age
 * range, who to show, place, discovery switch), notification toggles, the terms and privacy
 * dialogs, and the discovery screen reached from the profile. It also covers timing cases where
 * the Volley queue is stopped or the backend is down. Toggles report their state through a "true"
 * or "false" tag. RangeSeekBar thumbs are moved by synthetic touch drags whose positions x()
 * computes from a value. Most tests save, then reopen settings, so the values checked are the ones
 * the backend sent back.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.flingswipe.SwipeFlingAdapterView;
import com.utils.view.RangeSeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;


public class SettingsTest extends BackendTestCase {

	/**
	 * These are the eight toggles of the notification part, each read through its tag.
	 */
	private static final int[] NOTIFICATION_TOGGLES = {R.id.img_toggle_mutu_attr, R.id.img_toggle_new_msg,
			R.id.img_toggle_like_you, R.id.img_toggle_video_likes, R.id.img_toggle_photo_likes,
			R.id.img_toggle_profile_visitor, R.id.img_toggle_mutu_activity, R.id.img_toggle_in_app_vibration};

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * This overload exists because a Dialog is not a View and has its own findViewById.
	 */
	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** Opens settings from the menu; the discovery settings have loaded on return. */
	private static void openSettings(Mainmenu main) {
		main.findViewById(R.id.rl_setting).performClick();
		// Running the pending transaction puts the settings views in place before the discovery
		// settings reply is awaited.
		main.getSupportFragmentManager().executePendingTransactions();
		waitForReplies();
	}

	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		// The event is placed at the view's vertical middle, with the same down and event time and
		// no meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
		view.dispatchTouchEvent(event);
		// dispatchTouchEvent handles the event at once, so it can be returned to the pool right
		// after.
		event.recycle();
	}

	/** Drags on the bar from one spot to another. */
	private static void drag(View bar, float fromX, float toX) {
		touch(bar, MotionEvent.ACTION_DOWN, fromX);
		// A single move halfway between the two points lets the bar see a drag rather than a bare
		// down and up.
		touch(bar, MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
		touch(bar, MotionEvent.ACTION_UP, toX);
	}

	/** Where a value sits on a bar going from min to max (the thumbs' radius is kept free at each end). */
	private static float x(View bar, int value, int min, int max) {
		float radius = 12 * bar.getResources().getDisplayMetrics().density;
		// Example: at density 1 the radius is 12 px. On a 300 px bar from 13 to 19, the value 15
		// sits at 12 + 2 × 276 / 6 = 104.
		return radius + (value - min) * (bar.getWidth() - 2 * radius) / (max - min);
	}

	private static RangeSeekBar<?> rangeBar(ViewGroup parent) {
		// Only direct children are searched, and the first RangeSeekBar wins.
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) instanceof RangeSeekBar)
				return (RangeSeekBar<?>) parent.getChildAt(i);
		}
		throw new AssertionError("no range bar");
	}

	private static void chooseShow(Mainmenu main, int radioId) {
		main.findViewById(R.id.rl_show_men_women).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		popup.findViewById(radioId).performClick();
		// The choice takes effect only through the dialog's save button.
		popup.findViewById(R.id.tv_save).performClick();
	}

	/** Picks the country, then the city, in the country dialog. */
	private static void choosePlace(Mainmenu main, String country, String city) {
		main.findViewById(R.id.tv_country_dialoge).performClick();
		// The country dialog is a DialogFragment tagged country_list, and it is shown
		// asynchronously.
		waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("country_list") != null);
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("country_list");
		ListView list = (ListView) dialog.getDialog().findViewById(R.id.lv_country_list);
		shadowOf(list).performItemClick(position(list, country));
		// Picking a country reloads the same list with its cities, each shown as "city,country";
		// the wait lasts until that row exists.
		waitFor(() -> list.getAdapter() != null && position(list, city + "," + country) >= 0);
		shadowOf(list).performItemClick(position(list, city + "," + country));
	}

	/** The position of the row showing the text, -1 if none. */
	private static int position(ListView list, String shown) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is rendered fresh and searched for a TextView whose text matches exactly.
			if (shows(list.getAdapter().getView(i, null, list), shown))
				return i;
		}
		return -1;
	}

	/**
	 * This is a depth-first search; a TextView that does not match ends its branch.
	 */
	private static boolean shows(View view, String shown) {
		if (view instanceof TextView)
			return ((TextView) view).getText().toString().equals(shown);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), shown))
					return true;
			}
		}
		return false;
	}

	private static void saveDiscovery(Mainmenu main) {
		main.findViewById(R.id.btn_notification_save).performClick();
		// It waits for any toast, then requires that toast to be the success message.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("success", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void discoverySettingsAreSavedAndShownOnReopening() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openSettings(main);
		// These are the values stored for user 1 before the test changes anything.
		assertEquals("Within 20 Km", text(main, R.id.txt_distance_detail));
		assertEquals("24-45", text(main, R.id.txt_age_detail));
		assertEquals("Guys and girls", text(main, R.id.txt_men_women));
		assertEquals("London,United Kingdom", text(main, R.id.tv_city_set));
		assertEquals("true", main.findViewById(R.id.img_toggle_discovery).getTag());

		((SeekBar) main.findViewById(R.id.seekbar_distance)).setProgress(0);
		// At progress 0 the distance text names the chosen city instead of a distance in km.
		assertEquals("Within London", text(main, R.id.txt_distance_detail));
		choosePlace(main, "France", "Paris");
		assertEquals("Paris,France", text(main, R.id.tv_city_set));
		// the age bar goes from 13 to 19: the lower thumb to 15, then the upper one to 18
		RangeSeekBar<?> ages = rangeBar((ViewGroup) main.findViewById(R.id.rl_age));
		// Both drags start at the top end, the first one pixel short of it. The asserted 15-18
		// shows that the first drag moved the lower thumb and the second the upper.
		drag(ages, x(ages, 19, 13, 19) - 1, x(ages, 15, 13, 19));
		drag(ages, x(ages, 19, 13, 19), x(ages, 18, 13, 19));
		assertEquals("15-18", text(main, R.id.txt_age_detail));
		chooseShow(main, R.id.rb_men);
		assertEquals("Guys", text(main, R.id.txt_men_women));
		// This click switches discovery off; the tag "false" is checked after reopening.
		main.findViewById(R.id.img_toggle_discovery).performClick();
		saveDiscovery(main);

		openSettings(main);
		assertEquals("Within Paris", text(main, R.id.txt_distance_detail));
		assertEquals(0, ((SeekBar) main.findViewById(R.id.seekbar_distance)).getProgress());
		assertEquals("15-18", text(main, R.id.txt_age_detail));
		assertEquals("Guys", text(main, R.id.txt_men_women));
		assertEquals("Paris,France", text(main, R.id.tv_city_set));
		assertEquals("false", main.findViewById(R.id.img_toggle_discovery).getTag());
		main.findViewById(R.id.rl_show_men_women).performClick();
		// The dialog, once reopened, has the saved choice checked.
		assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_men)).isChecked());
	}

	@Test
	public void nearByCardsFollowTheSavedDiscoverySettings() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openSettings(main);
		((SeekBar) main.findViewById(R.id.seekbar_distance)).setProgress(0);
		choosePlace(main, "France", "Paris");
		chooseShow(main, R.id.rb_men);
		saveDiscovery(main);

		main.findViewById(R.id.rl_near_by_you).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		SwipeFlingAdapterView cards = (SwipeFlingAdapterView) main.findViewById(R.id.frame);
		// The cards load asynchronously; the wait lasts until an adapter is set and a card is
		// selected.
		waitFor(() -> cards.getAdapter() != null && cards.getSelectedView() != null);
		// the men of Paris: Louis only, where London gave Emma, Ben and Grace
		assertEquals(1, cards.getAdapter().getCount());
		assertTrue(text(cards.getSelectedView(), R.id.tv_name_).startsWith("Louis ,"));
		assertEquals("Paris", text(cards.getSelectedView(), R.id.tv_add_));
	}

	@Test
	public void notificationTogglesAreSavedAndShownAgain() {
		Mainmenu main = openMainmenu("2", "ben@example.com", "ben123");
		openSettings(main);
		main.findViewById(R.id.txt_setting).performClick();
		afterAnimation();
		waitForReplies();
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_setting_part).getVisibility());
		// Every notification toggle is on for user 2 before any change.
		for (int id : NOTIFICATION_TOGGLES)
			assertEquals("true", main.findViewById(id).getTag());

		main.findViewById(R.id.img_toggle_new_msg).performClick();
		main.findViewById(R.id.img_toggle_photo_likes).performClick();
		main.findViewById(R.id.img_toggle_in_app_vibration).performClick();
		// Vibration is clicked twice, so it ends on again and only two toggles are saved as off.
		main.findViewById(R.id.img_toggle_in_app_vibration).performClick();
		main.findViewById(R.id.btn_setting_save).performClick();
		waitForReplies();

		openSettings(main);
		main.findViewById(R.id.txt_setting).performClick();
		afterAnimation();
		waitForReplies();
		for (int id : NOTIFICATION_TOGGLES) {
			boolean off = id == R.id.img_toggle_new_msg || id == R.id.img_toggle_photo_likes;
			// The resource entry name is the assertion message, so a failure names the toggle.
			assertEquals(main.getResources().getResourceEntryName(id), off ? "false" : "true", main.findViewById(id).getTag());
		}
	}

	@Test
	public void termsAndPrivacyPagesShowTheirTitleAndBody() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openSettings(main);

		main.findViewById(R.id.rl_terms_of_service).performClick();
		waitForReplies();
		Dialog terms = ShadowDialog.getLatestDialog();
		assertEquals("Terms and Conditions", text(terms, R.id.tv_msg_popup_title));
		String body = text(terms, R.id.tv_msg);
		assertTrue(body, body.contains("By using the app you agree to treat other members with respect."));
		// The body is shown as rendered text, with no raw HTML tags left.
		assertFalse(body, body.contains("<p>"));
		terms.findViewById(R.id.tv_ok).performClick();
		// OK dismisses the dialog.
		assertFalse(terms.isShowing());

		main.findViewById(R.id.rl_privacy_policy).performClick();
		waitForReplies();
		Dialog privacy = ShadowDialog.getLatestDialog();
		assertEquals("Privacy Policy", text(privacy, R.id.tv_msg_popup_title));
		assertTrue(text(privacy, R.id.tv_msg).contains("Your position is used only to find people near you."));
	}

	@Test
	public void discoveryScreenFromTheProfileShowsItsTwoBarsWithTheirTexts() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		main.findViewById(R.id.ll_profile_edit).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		waitForReplies();
		main.findViewById(R.id.iv_edit_discorysetting).performClick();
		afterAnimation();
		main.getSupportFragmentManager().executePendingTransactions();
		afterAnimation();
		// Reaching the discovery screen needs the animation, the pending transactions and the
		// animation again before it is the content.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DiscoverySettingFragment);

		assertEquals("My settings", text(main.findViewById(R.id.include_section_mysetting), R.id.txt_section));
		assertEquals("Other settings", text(main.findViewById(R.id.include_section_other), R.id.txt_section));
		// The age range starts at the full 10-100.
		assertEquals("10-100", text(main, R.id.tv_age_value));
		((SeekBar) main.findViewById(R.id.sb_distance)).setProgress(35);
		assertEquals("Within 35 km", text(main, R.id.tv_km_));

		RangeSeekBar<?> ages = rangeBar((ViewGroup) main.findViewById(R.id.rl_age_seekbar_dual));
		// Drag positions depend on layout, so the bar must have a width and sit below the two-bar
		// container.
		assertTrue(ages.getWidth() > 0 && ages.getTop() >= main.findViewById(R.id.rl_two_seekbar_container).getBottom());
		drag(ages, x(ages, 10, 10, 100), x(ages, 28, 10, 100));
		// Dragging the top thumb down from 100 to 55, after the lower one went from 10 to 28,
		// gives 28-55.
		drag(ages, x(ages, 100, 10, 100), x(ages, 55, 10, 100));
		assertEquals("28-55", text(main, R.id.tv_age_value));
	}

	@Test
	public void aFailedPageLeavesTheNotificationTogglesToLoad() throws Exception {
		Mainmenu main = openMainmenu("2", "ben@example.com", "ben123");
		openSettings(main);
		// With the backend stopped, the terms request fails.
		backend.stop();
		main.findViewById(R.id.rl_terms_of_service).performClick();
		waitForReplies();

		// The restarted backend serves the notification tab, whose toggles still load after the
		// failed page.
		backend = Backend.start(18080);
		tap(main.findViewById(R.id.txt_setting));
		waitForReplies();
		for (int id : NOTIFICATION_TOGGLES)
			assertEquals("true", main.findViewById(id).getTag());
	}

	@Test
	public void notificationTabTappedWhileTheDiscoverySettingsLoadShowsBoth() {
		Mainmenu main = openMainmenu("2", "ben@example.com", "ben123");
		waitForPictures();
		// the requests wait in the queue until both are sent
		RequestQueue queue = ApplicationController.getInstance().getRequestQueue();
		// Holding the queue lets the discovery request and the notification tab's request both
		// wait, then both be sent together.
		queue.stop();
		main.findViewById(R.id.rl_setting).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		tap(main.findViewById(R.id.txt_setting));
		queue.start();
		waitForReplies();
		// Both replies are applied: the stored age range and every toggle.
		assertEquals("22-38", text(main, R.id.txt_age_detail));
		for (int id : NOTIFICATION_TOGGLES)
			assertEquals("true", main.findViewById(id).getTag());
	}

	@Test
	public void leavingBeforeTheDiscoverySettingsArrive() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		main.findViewById(R.id.rl_setting).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		// Cancel leaves settings before the discovery settings reply has come back.
		main.findViewById(R.id.btn_setting_cancel).performClick();
		assertTrue(content(main) instanceof LandingListLikeTest);
		waitForReplies();
		// The late reply must not change the screen that was returned to.
		assertTrue(content(main) instanceof LandingListLikeTest);
	}
}
