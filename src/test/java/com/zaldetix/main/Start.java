/*
 * Signs in through the login screen under Robolectric, then opens the main menu, and for each
 * screen prints its visible texts and draws its window into a 480 by 800 PNG. Native graphics mode
 * makes the drawing produce real pixels. The menu is captured only after the sliding menu's user
 * name reads the signed-in user's name and pictures have settled.
 */
package com.zaldetix.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the backend replacement, then the launcher activity under Robolectric; prints the
 * texts on screen and writes screenshots under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends BackendTestCase {

	@Test
	public void start() throws Exception {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		show(login, "login");

		((EditText) login.findViewById(R.id.et_login_email)).setText("anna@example.com");
		((EditText) login.findViewById(R.id.et_login_password)).setText("anna123");
		login.findViewById(R.id.btn_login).performClick();
		// The click may either start another activity or finish the login screen, but only
		// finishing is asserted.
		waitFor(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
		assertTrue(login.isFinishing());

		Mainmenu main = Robolectric.buildActivity(Mainmenu.class).setup().get();
		// tv_sliding_user_name is a static field, so it stays null until the menu fragment builds
		// its view, and the condition checks that before reading the text.
		waitFor(() -> SlidingMenuFragment.tv_sliding_user_name != null
				&& SlidingMenuFragment.tv_sliding_user_name.getText().toString().equals("Anna"));
		waitForPictures();
		show(main, "mainmenu");
	}

	private static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName());
		printTexts(root);
		// The window is measured and laid out at exactly 480x800, the bitmap's size, so the image
		// does not depend on any earlier layout pass.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the stream constructor throws if
		// target/ does not exist there.
		try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void printTexts(View view) {
		// The walk is depth first, and a view that is not VISIBLE is skipped together with all its
		// children.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text falls back to the hint, so empty fields still print their prompt;
			// nothing prints when both are empty or the hint is null.
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0)
				System.out.println("  " + shown);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
