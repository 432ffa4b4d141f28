package com.zaldetix.utils;

/**
 * Thrown when an activity could not be started (see IntentUtils.ActivityIntentBuilder).
 */
public class ActivityStartException extends Exception {

	public ActivityStartException(String message) {
		super(message);
	}

	public ActivityStartException(Throwable cause) {
		super(cause);
	}
}
