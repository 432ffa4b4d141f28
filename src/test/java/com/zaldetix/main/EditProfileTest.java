/*
 * Tests the profile editor end to end against the local backend. Each test signs a user in and
 * opens the profile from the menu. It then edits basic info, the about text, interests or the
 * profile picture, saves, and often reopens the profile to check that the values were kept.
 * Helpers drive the birth date picker, the country and category list dialogs and the interest
 * chips. waitForPictures follows each step that sends requests, so replies and images have arrived
 * before anything is asserted.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.utils.Common.AppConstant;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.Backend;

/**
 * Native graphics give bitmaps real pixels, so colour can tell pictures apart by their top-left
 * pixel.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest extends BackendTestCase {

	/** Opens the profile from the menu and waits for the profile and its photos. */
	private static void openProfile(Mainmenu main) {
		// Waits before the click as well as after it: first for the main screen's own replies,
		// then for the profile data and its photos.
		waitForPictures();
		main.findViewById(R.id.ll_profile_edit).performClick();
		assertTrue(content(main) instanceof EditProfileFragment);
		waitForPictures();
	}

	/** Taps an icon whose action runs after its animation. */
	private static void tapIcon(Mainmenu main, int id) {
		// tap waits out the icon animation delay, after which the icon's editor is shown.
		tap(main.findViewById(id));
	}

	private static View dialogView(Mainmenu main, String tag) {
		// Pending transactions run first, so a dialog fragment just added by a click can be found
		// by its tag.
		main.getSupportFragmentManager().executePendingTransactions();
		return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getView();
	}

	private static void pickBirthDate(Mainmenu main, Calendar date) {
		main.findViewById(R.id.et_birthdate).performClick();
		main.getSupportFragmentManager().executePendingTransactions();
		// The birth date field opens its picker as the dialog fragment tagged dialog.
		DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) main.getSupportFragmentManager()
				.findFragmentByTag("dialog")).getDialog();
		picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		// The positive button confirms the date; idling afterwards lets whatever that posts run.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * One day before the anniversary, so the age is exactly the given number of years: today less
	 * 16 years and a day gives age 16, not 15.
	 */
	private static Calendar yearsAgo(int years) {
		Calendar date = Calendar.getInstance();
		date.add(Calendar.YEAR, -years);
		date.add(Calendar.DAY_OF_MONTH, -1);
		return date;
	}

	/** The row of a shown list holding that text. */
	private static View row(ListView list, String text) {
		// Idles first so the list has laid out its rows; only the rows currently shown are
		// searched, not the whole adapter.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Category value rows hold a checkbox labelled with the text; other rows are a
			// TextView or a group whose first child is the label.
			TextView label = (TextView) row.findViewById(R.id.chb_category_interest);
			if (label == null) {
				label = row instanceof TextView ? (TextView) row : (TextView) ((ViewGroup) row).getChildAt(0);
			}
			if (label.getText().toString().equals(text)) {
				return row;
			}
		}
		throw new AssertionError("no row " + text);
	}

	private static void tapRow(ListView list, String text) {
		View row = row(list, text);
		// performItemClick needs the adapter position, and the same number is passed as the id.
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, position);
	}

	/** The chip of that interest in the open interests editor. */
	private static View chip(Mainmenu main, String name) {
		ViewGroup chips = (ViewGroup) main.findViewById(R.id.flow_layout);
		for (int i = 0; i < chips.getChildCount(); i++) {
			// Chips are matched by their txt_interest text; an AssertionError is thrown if no chip
			// matches.
			if (((TextView) chips.getChildAt(i).findViewById(R.id.txt_interest)).getText().toString().equals(name)) {
				return chips.getChildAt(i);
			}
		}
		throw new AssertionError("no chip " + name);
	}

	private static int colour(ImageView view) {
		// Compares pictures by their top-left pixel, so the view must hold a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
	}

	@Test
	public void basicInfoSavedAndShownAgain() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfile(main);
		// The shown name carries a trailing comma.
		assertEquals("Anna,", text(main, R.id.txt_user_nmae));
		assertEquals("19+", text(main, R.id.txt_user_age));
		assertEquals("London", text(main, R.id.txt_user_location));

		tapIcon(main, R.id.iv_edit_baseinfo);
		assertEquals("12/04/1994", text(main, R.id.et_birthdate));
		// the editor fills its row
		ViewGroup row = (ViewGroup) main.findViewById(R.id.rl_about_user);
		// The last child of the row is the editor, and its width must equal the row's.
		assertEquals(row.getWidth(), row.getChildAt(row.getChildCount() - 1).getWidth());
		((EditText) main.findViewById(R.id.et_scringo_login_username)).setText("Annabel");
		Calendar birth = yearsAgo(16);
		pickBirthDate(main, birth);
		// Together with the spinner and the img_show_mutu toggle, this choice is checked again
		// after reopening: gender Male, position 3 and tag off.
		main.findViewById(R.id.btn_profile_male).performClick();
		((Spinner) main.findViewById(R.id.sp_cate_list)).setSelection(3);
		main.findViewById(R.id.img_show_mutu).performClick();
		main.findViewById(R.id.txt_location_country).performClick();
		waitForPictures();
		ListView places = (ListView) dialogView(main, "country_list").findViewById(R.id.lv_country_list);
		// Tapping a country loads its places, so waitForPictures runs before the place row is
		// tapped; the place fills the city field with the text before the comma.
		tapRow(places, "United Kingdom");
		waitForPictures();
		tapRow(places, "Manchester,United Kingdom");
		assertEquals("Manchester", text(main, R.id.et_location_city));
		main.findViewById(R.id.btn_edit_save).performClick();
		waitForPictures();
		assertEquals("Basic info saved", ShadowToast.getTextOfLatestToast());
		assertEquals("Annabel,", text(main, R.id.txt_user_nmae));
		// The age shown is worked out from the picked date: 16 years and a day ago gives 16.
		assertEquals("16", text(main, R.id.txt_user_age));
		assertEquals("Manchester", text(main, R.id.txt_user_location));

		openProfile(main);
		assertEquals("Annabel,", text(main, R.id.txt_user_nmae));
		// After reopening, the saved gender appears in AppConstant.USER_GENDER.
		assertEquals("Male", AppConstant.USER_GENDER);
		tapIcon(main, R.id.iv_edit_baseinfo);
		// The birth date comes back written in DATE_FORMATE.
		assertEquals(new SimpleDateFormat(AppConstant.DATE_FORMATE, Locale.US).format(birth.getTime()),
				text(main, R.id.et_birthdate));
		assertEquals("Manchester", text(main, R.id.et_location_city));
		assertEquals(3, ((Spinner) main.findViewById(R.id.sp_cate_list)).getSelectedItemPosition());
		assertEquals("off", main.findViewById(R.id.img_show_mutu).getTag());
	}

	@Test
	public void anAgeUnderThirteenIsRefusedAndATypedCityIsFoundByName() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfile(main);
		tapIcon(main, R.id.iv_edit_baseinfo);
		((EditText) main.findViewById(R.id.et_scringo_login_username)).setText("Annie");
		// Age 12 is refused with a toast and nothing is saved, so the shown name stays the old
		// one.
		pickBirthDate(main, yearsAgo(12));
		main.findViewById(R.id.btn_edit_save).performClick();
		waitForPictures();
		assertEquals("Age must be between 13 to 17", ShadowToast.getTextOfLatestToast());
		assertEquals("Anna,", text(main, R.id.txt_user_nmae));

		// Age 13 is accepted, and a city typed without being picked from the list is still saved
		// and shown.
		pickBirthDate(main, yearsAgo(13));
		((EditText) main.findViewById(R.id.et_location_city)).setText("Birmingham");
		main.findViewById(R.id.btn_edit_save).performClick();
		waitForPictures();
		assertEquals("Annie,", text(main, R.id.txt_user_nmae));
		assertEquals("13", text(main, R.id.txt_user_age));
		assertEquals("Birmingham", text(main, R.id.txt_user_location));
	}

	@Test
	public void aboutMeSavedAndShownAgain() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfile(main);
		assertEquals("Coffee lover and weekend hiker.", text(main, R.id.txt_user_about));
		tapIcon(main, R.id.iv_edit_aboutus);
		// The editor opens holding the current about text.
		assertEquals("Coffee lover and weekend hiker.", text(main, R.id.et_infoAbout_edit));
		((EditText) main.findViewById(R.id.et_infoAbout_edit)).setText("Jazz on Sundays.");
		main.findViewById(R.id.btn_editAbout_save).performClick();
		waitForPictures();
		assertEquals("Jazz on Sundays.", text(main, R.id.txt_user_about));

		openProfile(main);
		assertEquals("Jazz on Sundays.", text(main, R.id.txt_user_about));
	}

	@Test
	public void typedInterestAddedAndRemoved() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfile(main);
		assertEquals("Coffee , Hiking , Jazz , Board games", text(main, R.id.txt_user_interest));
		tapIcon(main, R.id.iv_edit_interest);
		((EditText) main.findViewById(R.id.et_interest_interest)).setText("Chess");
		main.findViewById(R.id.ib_interest_save).performClick();
		waitForPictures();
		// A typed interest is appended at the end, joined with " , ".
		assertEquals("Coffee , Hiking , Jazz , Board games , Chess", text(main, R.id.txt_user_interest));

		tapIcon(main, R.id.iv_edit_interest);
		// A chip's remove button deletes that interest straight away, with no save step.
		chip(main, "Board games").findViewById(R.id.btn_edit_interest).performClick();
		waitForPictures();
		assertEquals("Coffee , Hiking , Jazz , Chess", text(main, R.id.txt_user_interest));
	}

	@Test
	public void interestsRemovedAndOneChosenFromTheCategories() {
		Mainmenu main = openMainmenu("2", "ben@example.com", "ben123");
		openProfile(main);
		assertEquals("Rock , Football", text(main, R.id.txt_user_interest));
		tapIcon(main, R.id.iv_edit_interest);
		chip(main, "Rock").findViewById(R.id.btn_edit_interest).performClick();
		waitForPictures();
		chip(main, "Football").findViewById(R.id.btn_edit_interest).performClick();
		waitForPictures();
		// With every interest removed, the summary is an empty string.
		assertEquals("", text(main, R.id.txt_user_interest));

		main.findViewById(R.id.txt_interest_choosefromlist).performClick();
		waitForPictures();
		// Picking a category opens its values in the dialog tagged CAT_VALUE.
		tapRow((ListView) dialogView(main, "CAT").findViewById(R.id.lv_catgory_interest), "Sports");
		View values = dialogView(main, "CAT_VALUE");
		ListView list = (ListView) values.findViewById(R.id.lv_catgory_interest);
		// The row is tapped and its checkbox clicked before saving, and the saved interests are
		// then Tennis alone.
		tapRow(list, "Tennis");
		((CheckBox) row(list, "Tennis").findViewById(R.id.chb_category_interest)).performClick();
		values.findViewById(R.id.btn_category_save).performClick();
		waitForPictures();
		assertEquals("Tennis", text(main, R.id.txt_user_interest));

		openProfile(main);
		assertEquals("Tennis", text(main, R.id.txt_user_interest));
	}

	@Test
	public void profilePictureSetFromThePhotoPopup() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfile(main);
		ImageView slot = (ImageView) main.findViewById(R.id.img_myfavorites);
		// Colour of the current profile picture, kept to tell it apart from the chosen photo.
		int first = colour(slot);
		main.findViewById(R.id.fl_image_myfavorites).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		waitForPictures();
		// The popup's horizontal strip lists the photos; the second one differs in colour from the
		// current picture.
		ImageView second = (ImageView) ((ViewGroup) popup.findViewById(R.id.ll_horizontal_image_list)).getChildAt(1);
		int chosen = colour(second);
		assertTrue(chosen != first);
		second.performClick();
		popup.findViewById(R.id.btn_set_profile_pic).performClick();
		waitForPictures();
		assertEquals(main.getString(R.string.profile_changed_message), ShadowToast.getTextOfLatestToast());
		assertEquals(chosen, colour(slot));
		// The sliding menu's static image view shows the new picture as well.
		assertEquals(chosen, colour(SlidingMenuFragment.img_sliding_profile));

		openProfile(main);
		assertEquals(chosen, colour((ImageView) main.findViewById(R.id.img_myfavorites)));
		// After reopening, the first photo slot holds the picture that was the profile picture
		// before.
		assertEquals(first, colour((ImageView) main.findViewById(R.id.img_profile_first)));
	}

	@Test
	public void discoverySettingsIconOpensDiscoverySettings() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfile(main);
		tapIcon(main, R.id.iv_edit_discorysetting);
		assertTrue(content(main) instanceof DiscoverySettingFragment);
	}

	@Test
	public void aFailedCountryListHidesItsDialogAndTheNextReplyOpensNoList() throws Exception {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfile(main);
		tapIcon(main, R.id.iv_edit_baseinfo);
		// With the backend stopped, the country list request fails.
		backend.stop();
		main.findViewById(R.id.txt_location_country).performClick();
		waitForReplies();
		// The failed request leaves no dialog showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Restarted on the same port as in the setup, so the app's address setting reaches it
		// again.
		backend = Backend.start(18080);
		main.findViewById(R.id.btn_edit_save).performClick();
		waitForPictures();
		assertEquals("Basic info saved", ShadowToast.getTextOfLatestToast());
		// The failed request leaves no country list dialog to appear later.
		assertNull(main.getSupportFragmentManager().findFragmentByTag("country_list"));
	}

	@Test
	public void leavingBeforeTheProfileArrives() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		waitForPictures();
		main.findViewById(R.id.ll_profile_edit).performClick();
		assertTrue(content(main) instanceof EditProfileFragment);
		// Goes back before the profile reply arrives; after the replies are in, the previous
		// screen is still the one shown.
		main.onBackPressed();
		waitForReplies();
		assertTrue(content(main) instanceof LandingListLikeTest);
	}
}
