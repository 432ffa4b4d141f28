/*
 * Checks navigation in Mainmenu. The sliding menu's rows replace the content fragment, the
 * settings cancel button returns to the landing cards, and the logout row asks in a dialog before
 * finishing into Login. Every test starts with Anna's account, whose first content is
 * LandingListLikeTest.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.utils.Common.AppConstant;
import com.zaldetix.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainmenuTest extends BackendTestCase {

	@Test
	public void menuRowOpensItsScreenAndTheHeaderShowsTheUser() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		assertTrue(content(main) instanceof LandingListLikeTest);
		// The header name comes from a reply, so the static view is polled until it reads "Anna".
		waitFor(() -> SlidingMenuFragment.tv_sliding_user_name.getText().toString().equals("Anna"));

		// The action bar logo opens the sliding menu; choosing a row closes it again.
		main.img_logo_action_bar.performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		main.findViewById(R.id.rl_setting).performClick();
		assertTrue(content(main) instanceof SettingFragment);
		assertTrue(!main.getSlidingMenu().isMenuShowing());

		main.findViewById(R.id.btn_setting_cancel).performClick();
		assertTrue(content(main) instanceof LandingListLikeTest);
	}

	@Test
	public void logoutAsksThenSignsOutWithoutReopeningTheLastScreen() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		main.findViewById(R.id.rl_setting).performClick();
		Fragment settings = content(main);

		main.findViewById(R.id.rl_logout).performClick();
		// Tapping logout only shows the dialog; the content stays the same fragment object until
		// the user answers.
		assertSame(settings, content(main));
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.tv_yes).performClick();
		waitFor(main::isFinishing);
		assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Logout writes "0" to PREF_USERNAME, which Login reads as logged out.
		assertEquals("0", PrefUtils.getString(main, AppConstant.PREF_USERNAME, ""));
	}

	@Test
	public void logoutRowAnsweredNoLeavesBackToThePreviousScreen() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		main.findViewById(R.id.rl_setting).performClick();
		assertTrue(content(main) instanceof SettingFragment);

		main.findViewById(R.id.rl_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
		// After "no", one back press from settings reaches the landing screen.
		main.onBackPressed();
		assertTrue(content(main) instanceof LandingListLikeTest);
	}
}
