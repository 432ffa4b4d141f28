// Replacement for the FormEditText widget (com.androidedittext.widget.FormEditText): an EditText
// whose testValidity() checks only that it is filled in.
package com.androidedittext.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class FormEditText extends EditText {

	private static final String EMPTY_ERROR = "Required";

	public FormEditText(Context context) {
		super(context);
	}

	public FormEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** False, with an error shown on the field, when it is empty; true otherwise. */
	public boolean testValidity() {
		if (getText().length() == 0) {
			setError(EMPTY_ERROR);
			return false;
		}
		return true;
	}
}
