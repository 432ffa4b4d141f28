/*
 * Drives the video screens reached from the main menu: recording and uploading, another user's
 * list, deleting, the league ranked by category, rating, liking, moving between videos in the
 * detail list, and recovery after failed requests. Every lookup goes through content(main), the
 * fragment shown now, and rows are read by building them from the list's adapter, so they need no
 * layout pass. Some tests add a backend path to backend.failing and clear it before going on. Two
 * tests check that a category picked during or after a detail load still shows that category's own
 * first video.
 */
package com.zaldetix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.utils.view.FragmentTransecation;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class VideosTest extends BackendTestCase {

	/**
	 * It reads the fragment's own view tree, so it throws if the fragment has not built its view
	 * yet.
	 */
	private static TextView text(Fragment f, int id) {
		return (TextView) f.getView().findViewById(id);
	}

	private static ListView list(Mainmenu main, int id) {
		// The list is resolved from the fragment shown now, so after a screen switch the same id
		// finds the new screen's list.
		return (ListView) content(main).getView().findViewById(id);
	}

	private static int rows(Mainmenu main, int id) {
		ListView list = list(main, id);
		// -1 marks a list with no adapter yet, so a wait for 0 rows cannot pass before the list
		// has loaded.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	/** The row as the list shows it. */
	private static View row(Mainmenu main, int id, int pos) {
		ListView list = list(main, id);
		// The row is built fresh with no convert view, so it reflects the adapter's current data
		// even before the list lays out.
		return list.getAdapter().getView(pos, null, list);
	}

	private static String rowText(Mainmenu main, int id, int pos, int textId) {
		return ((TextView) row(main, id, pos).findViewById(textId)).getText().toString();
	}

	private static void openRow(Mainmenu main, int id, int pos) {
		ListView list = list(main, id);
		// The position is passed as the row id as well, so a handler that reads the id gets the
		// position.
		list.performItemClick(row(main, id, pos), pos, pos);
	}

	/** The menu's profile row, then the profile header's videos button. */
	private static MyVideoFragment openMyVideos(Mainmenu main, int videos) {
		// The second lookup runs on whatever fragment the first tap put in place, which is the
		// profile editor with its header photo.
		tap(main.findViewById(R.id.ll_profile_edit));
		tap(content(main).getView().findViewById(R.id.ib_userphoto));
		assertTrue(content(main) instanceof MyVideoFragment);
		// The count must be exact, so a caller passing the seeded number also proves no video is
		// missing or extra.
		waitFor(() -> rows(main, R.id.lv_my_video) == videos);
		return (MyVideoFragment) content(main);
	}

	/** The menu's league row; waits until the first video's detail has loaded below the list. */
	private static LeagueListFragment openLeague(Mainmenu main) {
		tap(main.findViewById(R.id.rl_league));
		LeagueListFragment league = (LeagueListFragment) content(main);
		// The list and the title below it are both required, because the list can arrive before
		// the first video's detail.
		waitFor(() -> rows(main, R.id.lv_my_video_detail) > 0
				&& text(league, R.id.tv_video_title).getText().length() > 0);
		return league;
	}

	/** Opens a league row's detail and waits for it to show that video and its category list. */
	private static MyVideoDetailFragment openFromLeague(Mainmenu main, int pos) {
		// The title is read before the click, so the wait can tell the new detail from anything
		// shown before.
		String title = rowText(main, R.id.lv_my_video_detail, pos, R.id.tv_title);
		openRow(main, R.id.lv_my_video_detail, pos);
		MyVideoDetailFragment detail = (MyVideoDetailFragment) content(main);
		// The same list id is used on the detail screen, so its category list must also be filled
		// before returning.
		waitFor(() -> text(detail, R.id.tv_video_title).getText().toString().equals(title)
				&& rows(main, R.id.lv_my_video_detail) > 0);
		return detail;
	}

	/** Records through the camera app, which hands back a file, as the capture screen asks it to. */
	private static void record(Mainmenu main, String title, int category, String desc) throws IOException {
		View v = content(main).getView();
		((EditText) v.findViewById(R.id.et_video_name)).setText(title);
		((Spinner) v.findViewById(R.id.sp_video_category)).setSelection(category);
		((EditText) v.findViewById(R.id.et_video_desc)).setText(desc);
		// The button must start the capture activity for a result, and the action check below
		// fails if anything else was started first.
		v.findViewById(R.id.btn_record_video).performClick();

		// Robolectric records the intent without running it; taking it here lets the test answer
		// that exact request.
		ShadowActivity.IntentForResult recording = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recording.intent.getAction());
		File file = File.createTempFile("recorded", ".mp4");
		// A short byte run is written to a temp file, and its file URI becomes the result's data.
		Files.write(file.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2' });
		// RESULT_OK goes back to the activity as the answer to the recorded request.
		shadowOf(main).receiveResult(recording.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	@Test
	public void recordedVideoIsUploadedListedAndOpens() throws IOException {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		MyVideoFragment videos = openMyVideos(main, 1);

		tap(videos.getView().findViewById(R.id.btn_cam_video));
		assertTrue(content(main) instanceof CaptureVideoFragment);
		record(main, "Harbour swim", 1, "Cold water.");

		// After the upload the list screen must be back with one video more than the seeded one.
		waitFor(() -> content(main) instanceof MyVideoFragment && rows(main, R.id.lv_my_video) == 2);
		// The list's order is not assumed, so the new title may be in either row.
		int pos = rowText(main, R.id.lv_my_video, 0, R.id.tv_title).equals("Harbour swim") ? 0 : 1;
		assertEquals("Harbour swim", rowText(main, R.id.lv_my_video, pos, R.id.tv_title));
		openRow(main, R.id.lv_my_video, pos);
		MyVideoDetailFragment detail = (MyVideoDetailFragment) content(main);
		waitFor(() -> text(detail, R.id.tv_video_title).getText().toString().equals("Harbour swim"));
		assertEquals("(funny)", text(detail, R.id.tv_video_type).getText().toString());
		// Spinner position 1 shows as the type "(funny)", and the count is 1 right after the first
		// opening.
		assertEquals("1", text(detail, R.id.tv_watch).getText().toString());
	}

	@Test
	public void anotherUsersVideosAreTheirsWithoutDelete() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openProfileOf(main, "emma");
		// The profile's videos button opens the same list fragment as the user's own videos.
		tap(content(main).getView().findViewById(R.id.btn_user_videos));

		assertTrue(content(main) instanceof MyVideoFragment);
		waitFor(() -> rows(main, R.id.lv_my_video) == 1);
		assertEquals("Cat vs cucumber", rowText(main, R.id.lv_my_video, 0, R.id.tv_title));
		// On another user's video the delete icon keeps its space (INVISIBLE), while the camera
		// bar is removed (GONE).
		assertEquals(View.INVISIBLE, row(main, R.id.lv_my_video, 0).findViewById(R.id.img_remove_video).getVisibility());
		assertEquals(View.GONE, content(main).getView().findViewById(R.id.v_bottom_cam_video).getVisibility());
	}

	@Test
	public void deletingAVideoAsksThenRemovesIt() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openMyVideos(main, 1);

		row(main, R.id.lv_my_video, 0).findViewById(R.id.img_remove_video).performClick();
		// Pressing yes in the confirm dialog sends the delete.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
		// no other video can be picked for deleting before the reply
		Dialog wait = ShadowDialog.getLatestDialog();
		// The newest dialog after yes must be a showing progress dialog, and it must close once
		// the list is empty.
		assertTrue(wait instanceof ProgressDialog && wait.isShowing());
		waitFor(() -> rows(main, R.id.lv_my_video) == 0);
		assertFalse(wait.isShowing());
		assertEquals("Video deleted successfully", ShadowToast.getTextOfLatestToast());

		// it was the only one of its category in the league
		LeagueListFragment league = openLeague(main);
		// Tab 4 is the deleted video's category, and its list must load with 0 rows rather than
		// stay at -1.
		league.getView().findViewById(R.id.tv_videotype_4).performClick();
		waitFor(() -> rows(main, R.id.lv_my_video_detail) == 0);
	}

	@Test
	public void leagueListsACategoryBestRatedFirstAndCountsTheFirstView() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		LeagueListFragment league = openLeague(main);

		// The first category has three seeded videos in falling rating order, and each row's
		// serial number is its rank counted from 1.
		assertEquals(3, rows(main, R.id.lv_my_video_detail));
		assertEquals("Rooftop sunset", rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_title));
		assertEquals("Paris at night", rowText(main, R.id.lv_my_video_detail, 1, R.id.tv_title));
		assertEquals("Guitar cover", rowText(main, R.id.lv_my_video_detail, 2, R.id.tv_title));
		assertEquals("3", rowText(main, R.id.lv_my_video_detail, 2, R.id.txt_serial_no));
		// the first video's player shows above the tabs, and its view counts at once
		assertTrue(league.getView().findViewById(R.id.fl_my_video_detail_frame).isShown());
		assertEquals("121", rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_watch));

		// The wait keys on the new first title, because the row count alone could still match the
		// old list.
		league.getView().findViewById(R.id.tv_videotype_2).performClick();
		waitFor(() -> rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_title).equals("Cat vs cucumber"));
		// After the pick, the first tab is expected to read "funny".
		assertEquals("funny", text(league, R.id.tv_videotype_1).getText().toString());
		assertEquals("Dance practice", rowText(main, R.id.lv_my_video_detail, 1, R.id.tv_title));
		assertEquals(2, rows(main, R.id.lv_my_video_detail));
	}

	/** Touches the last of the ten stars of the video's rating bar. */
	private static RatingBar touchLastStar(MyVideoDetailFragment detail) {
		RatingBar bar = (RatingBar) detail.getView().findViewById(R.id.ratingbar_video);
		// Without a laid-out width, the x of 0.95 times the width below would be 0 and would land
		// on the first star.
		assertTrue(bar.getWidth() > 0);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_UP at 95% of the width falls in the tenth of ten equal stars (90 to
		// 100%); on a 500 px bar that is x = 475, with y = 1 inside the top edge.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * 0.95f, 1, 0));
		return bar;
	}

	@Test
	public void ratingChangesTheAverageAndTheLeaguesOrder() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openLeague(main);
		MyVideoDetailFragment detail = openFromLeague(main, 2);
		// The third league video starts at an average of 3.5.
		assertEquals("3.5", text(detail, R.id.tv_rating).getText().toString());

		RatingBar bar = touchLastStar(detail);
		assertEquals(10f, bar.getRating(), 0f);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
		// After a rating of 10 is confirmed, the shown average must become 4.8.
		waitFor(() -> text(detail, R.id.tv_rating).getText().toString().equals("4.8"));
		assertEquals("You rated video successfully", ShadowToast.getTextOfLatestToast());

		openLeague(main);
		// The new average moves the video from third place to first.
		assertEquals("Guitar cover", rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_title));
		assertEquals("4.8", rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_rating));
	}

	@Test
	public void aLikeCountsOncePerUser() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openLeague(main);
		MyVideoDetailFragment detail = openFromLeague(main, 0);
		assertEquals("14", text(detail, R.id.tv_like_center).getText().toString());

		tap(main.ib_user_video_action_bar);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_like).performClick();
		// The first like raises the count from 14 to 15.
		waitFor(() -> text(detail, R.id.tv_like_center).getText().toString().equals("15"));
		assertEquals("You liked video successfully", ShadowToast.getTextOfLatestToast());

		tap(main.ib_user_video_action_bar);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_like).performClick();
		// A repeat like only brings the already-liked toast, and the count must stay at 15 on the
		// detail and in the league row.
		waitFor(() -> "You already liked this video".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("15", text(detail, R.id.tv_like_center).getText().toString());

		openLeague(main);
		// Row 0 is the video opened from position 0 above.
		assertEquals("15", rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_like));
	}

	@Test
	public void aRowBelowTheDetailOpensThatVideoAndCountsItsView() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openLeague(main);
		MyVideoDetailFragment detail = openFromLeague(main, 0);
		// The count is read before the click, so the expected text is that number plus one, for
		// example "57" becoming "58".
		String views = rowText(main, R.id.lv_my_video_detail, 1, R.id.tv_watch);

		openRow(main, R.id.lv_my_video_detail, 1);
		waitFor(() -> text(detail, R.id.tv_video_title).getText().toString().equals("Paris at night"));
		assertEquals(String.valueOf(Integer.parseInt(views) + 1), rowText(main, R.id.lv_my_video_detail, 1, R.id.tv_watch));
		// The detail's own count must equal the updated row.
		assertEquals(rowText(main, R.id.lv_my_video_detail, 1, R.id.tv_watch), text(detail, R.id.tv_watch).getText().toString());
	}

	@Test
	public void videosOpenedWithAUserIdAloneAreListed() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		// The fragment is built with only a user_id, without the "self" flag the profile path
		// sets, and must still list that user's videos.
		MyVideoFragment videos = new MyVideoFragment();
		Bundle args = new Bundle();
		args.putString("user_id", "1");
		videos.setArguments(args);
		// The fragment shown now is passed along with the new one and its tag.
		FragmentTransecation.fragmenTransction(videos, content(main), "videos");

		waitFor(() -> rows(main, R.id.lv_my_video) == 1);
		assertEquals("Thames walk", rowText(main, R.id.lv_my_video, 0, R.id.tv_title));
	}

	@Test
	public void aFailedRatingLeavesTheNextCategoryToShow() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		openLeague(main);
		MyVideoDetailFragment detail = openFromLeague(main, 2);

		// Requests to paths in backend.failing fail; the set is cleared right after the reply so
		// later requests succeed.
		backend.failing.add("/api/fame/ratevideo");
		touchLastStar(detail);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
		waitForReplies();
		backend.failing.clear();

		// The tab is reached through the detail's view, and picking it must still load its list
		// after the failed rating.
		detail.getView().findViewById(R.id.tv_videotype_2).performClick();
		waitFor(() -> rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_title).equals("Cat vs cucumber"));
		// Afterwards the rating shows 3.5, the value shown before the refused rating.
		assertEquals("3.5", text(detail, R.id.tv_rating).getText().toString());
	}

	/** The league's second category tab; waits for its list and its first video's detail. */
	private static void pickFunny(Mainmenu main, LeagueListFragment league) {
		league.getView().findViewById(R.id.tv_videotype_2).performClick();
		// Both the first row and the title must be the category's first video; after
		// waitForReplies the title is checked again, so a late reply for the earlier video cannot
		// have replaced it.
		waitFor(() -> rowText(main, R.id.lv_my_video_detail, 0, R.id.tv_title).equals("Cat vs cucumber")
				&& text(league, R.id.tv_video_title).getText().toString().equals("Cat vs cucumber"));
		waitForReplies();
		assertEquals("Cat vs cucumber", text(league, R.id.tv_video_title).getText().toString());
	}

	@Test
	public void aCategoryPickedWhileTheFirstVideoLoadsShowsItsOwnFirstVideo() throws InterruptedException {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		main.findViewById(R.id.rl_league).performClick();
		// a task at a time, to tap as soon as the list is in, while its first video's view count
		// and detail are still on their way
		long deadline = System.currentTimeMillis() + 10000;
		// Main-looper tasks run one at a time instead of using tap, and the loop stops once the
		// list has rows, so the first video's requests can still be pending.
		while (!(content(main) instanceof LeagueListFragment) || rows(main, R.id.lv_my_video_detail) <= 0) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// When nothing is queued, a 1 ms sleep lets background replies post their results; the
			// 10-second deadline bounds the loop.
			if (shadowOf(Looper.getMainLooper()).isIdle())
				Thread.sleep(1);
			else
				shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// The category is picked while the first video's replies are pending, and pickFunny checks
		// that they did not replace the picked category's video.
		pickFunny(main, (LeagueListFragment) content(main));
	}

	@Test
	public void aCategoryPickedAfterAFailedDetailShows() {
		Mainmenu main = openMainmenu("1", "anna@example.com", "anna123");
		// With the detail request failing, the league list still loads but no title arrives.
		backend.failing.add("/api/fame/getvideodetail");
		tap(main.findViewById(R.id.rl_league));
		LeagueListFragment league = (LeagueListFragment) content(main);
		waitFor(() -> rows(main, R.id.lv_my_video_detail) > 0);
		waitForReplies();
		assertEquals("", text(league, R.id.tv_video_title).getText().toString());
		backend.failing.clear();

		// The same category pick must still show its first video after the failed load.
		pickFunny(main, league);
	}
}
