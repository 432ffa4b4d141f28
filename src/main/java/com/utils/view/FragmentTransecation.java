package com.utils.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zaldetix.main.R;

/**
 * Swaps the fragment shown in Mainmenu's content frame.
 */
public class FragmentTransecation {

	/**
	 * Replaces the current fragment in the content frame with the new one and puts the change
	 * on the back stack under the tag, so Back shows the current fragment again.
	 */
	public static void fragmenTransction(Fragment fragment, Fragment current, String tag) {
		FragmentTransaction ft = current.getFragmentManager().beginTransaction();
		ft.replace(R.id.content_frame, fragment);
		ft.addToBackStack(tag);
		ft.commit();
	}
}
