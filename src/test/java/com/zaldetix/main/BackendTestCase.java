package com.zaldetix.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.flingswipe.SwipeFlingAdapterView;

import com.utils.Common.AppConstant;
import com.zaldetix.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Starts the backend replacement for each test, on the address the app's setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start(18080);
	}

	/**
	 * Requests still open are cancelled first, so their replies can't reach the next test.
	 */
	@After
	public void stopBackend() {
		RequestQueue queue = ApplicationController.getInstance().getRequestQueue();
		queue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		queue.stop();
		backend.stop();
	}

	/**
	 * Runs the main looper until the condition holds, its clock going on as the wait goes on (as
	 * on a device, so what a reply posts for later runs too); fails after ten seconds.
	 */
	public static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Waits until every request sent (pictures included) has had its reply.
	 */
	public static void waitForReplies() {
		waitFor(() -> {
			final int[] open = {0};
			ApplicationController.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> request) {
					open[0]++;
					return false;
				}
			});
			return open[0] == 0;
		});
	}

	/**
	 * Waits until every request sent (pictures included) has had its reply, then lets the image
	 * loader hand out the pictures it holds back for 100 ms.
	 */
	public static void waitForPictures() {
		waitForReplies();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Lets the fragment changes that the screens post after their icon animation run.
	 */
	public static void afterAnimation() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstant.ANIMATION_DELAY));
	}

	/**
	 * Taps the view and lets the icon animation's delay pass, as the screens wait for it.
	 */
	public static void tap(View v) {
		v.performClick();
		afterAnimation();
	}

	/**
	 * The screen shown in the main screen's content frame.
	 */
	public static Fragment content(Mainmenu main) {
		main.getSupportFragmentManager().executePendingTransactions();
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	public static String text(Mainmenu main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Finds the person by name from the near-by screen, opens the profile from the results and
	 * waits for it to load.
	 */
	public static UserProfileFragment openProfileOf(Mainmenu main, String name) {
		waitFor(() -> ((SwipeFlingAdapterView) main.findViewById(R.id.frame)).getSelectedView() != null);
		((EditText) main.findViewById(R.id.et_noti_search)).setText(name);
		main.findViewById(R.id.btn_noti_search).performClick();
		waitFor(() -> content(main) instanceof MutualAttraction);
		ListView results = (ListView) main.findViewById(R.id.lv_mutual_attr);
		results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
		afterAnimation();
		UserProfileFragment profile = (UserProfileFragment) content(main);
		waitFor(() -> !text(main, R.id.txt_user_city).isEmpty());
		return profile;
	}

	/**
	 * Saves the user as signed in and opens the main screen, as Login does.
	 */
	public static Mainmenu openMainmenu(String userId, String email, String password) {
		PrefUtils.saveString(RuntimeEnvironment.getApplication(), "userid", userId);
		PrefUtils.saveString(RuntimeEnvironment.getApplication(), AppConstant.PREF_USERNAME, email);
		PrefUtils.saveString(RuntimeEnvironment.getApplication(), AppConstant.PREF_PASSWORD, password);
		return Robolectric.buildActivity(Mainmenu.class).setup().get();
	}
}
