package com.zaldetix.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.utils.Common.AppConstant;
import com.zaldetix.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	@After
	public void stopBackend() {
		backend.stop();
	}

	/**
	 * Runs the main looper until the condition holds; fails after ten seconds.
	 */
	public static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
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
	 * Saves the user as signed in and opens the main screen, as Login does.
	 */
	public static Mainmenu openMainmenu(String userId, String email, String password) {
		PrefUtils.saveString(RuntimeEnvironment.getApplication(), "userid", userId);
		PrefUtils.saveString(RuntimeEnvironment.getApplication(), AppConstant.PREF_USERNAME, email);
		PrefUtils.saveString(RuntimeEnvironment.getApplication(), AppConstant.PREF_PASSWORD, password);
		return Robolectric.buildActivity(Mainmenu.class).setup().get();
	}
}
