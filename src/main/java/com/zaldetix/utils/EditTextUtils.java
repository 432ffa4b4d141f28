package com.zaldetix.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextUtils {

	/**
	 * Work to run from an editor action; its result tells whether the action was consumed.
	 */
	public interface BooleanRunnable {
		boolean run();
	}

	/**
	 * Runs the runnable when the keyboard's Done key is pressed in the field. Its result is
	 * returned to the field, so false lets the field go on with its default Done handling.
	 */
	public static void onDone(EditText editText, final BooleanRunnable runnable) {
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					return runnable.run();
				}
				return false;
			}
		});
	}
}
