// Stand-in for Google Play services' com.google.android.gms.common.SignInButton: a plain Button.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public final class SignInButton extends Button {

	public SignInButton(Context context) {
		super(context);
	}

	public SignInButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
