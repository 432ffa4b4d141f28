package com.utils.view;

import android.app.Activity;
import android.view.View;

/**
 * Looks views up by id inside one root: a view, or the content of an activity.
 */
public class ViewFinder {
	private final View view;
	private final Activity activity;

	public ViewFinder(View view) {
		this.view = view;
		this.activity = null;
	}

	public ViewFinder(Activity activity) {
		this.view = null;
		this.activity = activity;
	}

	/**
	 * Returns the view with the id as the type the caller assigns it to, or null when no view
	 * under the root has the id.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T find(int id) {
		if (view != null) {
			return (T) view.findViewById(id);
		}
		return (T) activity.findViewById(id);
	}
}
