package com.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Reports the text of an EditText when the keyboard's Done key is pressed.
 */
public class KeyBoardUtils {

	public interface EditNameDialogListener {
		void onFinishEditDialog(String inputText);
	}

	/**
	 * On Done the keyboard is hidden and the listener gets the field's text. Other editor
	 * actions are left to the EditText.
	 */
	public static void keyBoardActionDone(final EditText editText, final Activity activity,
			final EditNameDialogListener listener) {
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					hideKeyboard(activity, editText);
					listener.onFinishEditDialog(editText.getText().toString());
					return true;
				}
				return false;
			}
		});
	}

	private static void hideKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
