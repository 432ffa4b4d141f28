/*
 * Builds Intents for common system actions (dialing, email, maps, picking or taking a picture,
 * opening a web address) and for launching a given activity class. ActivityIntentBuilder wraps one
 * explicit Intent, ORs launch flags into it through chained calls, and starts it from an Activity
 * context with a transition override. IntentBuilder does the same for an implicit Intent by action
 * and extras. startActivityByIntent asks the package manager whether any activity resolves the
 * Intent before starting it. Each builder hands back its single mutable Intent.
 */
package com.zaldetix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public final class IntentUtils {
	private IntentUtils() {
	}

	public static ActivityIntentBuilder createActivityIntent(Context context, Class<? extends Activity> activityClass) {
		return new ActivityIntentBuilder(context, activityClass);
	}

	public static Intent newDialNumberIntent(String phoneNumber) {
		// Only spaces are stripped before the tel: prefix is added, so "555 12 34" becomes
		// "tel:5551234" while dashes or brackets stay. A null number throws NullPointerException.
		return new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replace(" ", "")));
	}

	public static Intent newEmailIntent(String address, String subject, String body) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { address });
		intent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		// message/rfc822 is the standard MIME type of an email message, so handlers declaring it
		// are matched.
		intent.setType("message/rfc822");
		return intent;
	}

	public static Intent newMapIntent(String query, String label) {
		StringBuilder uriString = new StringBuilder();
		// The query is URI-encoded so spaces and reserved characters such as '&' cannot break the
		// query string.
		uriString.append("geo:0,0?q=").append(Uri.encode(query));

		if (TextUtils.isEmpty(label) == false) {
			String labelFormat = "(%s)";
			// The encoded label goes in parentheses right after the encoded query, e.g.
			// "geo:0,0?q=Main%20St(Office)&hl=en".
			uriString.append(String.format(labelFormat, Uri.encode(label)));
		}

		// Adds the default locale's language code, e.g. "en", after the query and any label.
		uriString.append("&hl=").append(Locale.getDefault().getLanguage());

		return new Intent(Intent.ACTION_VIEW, Uri.parse(uriString.toString()));
	}

	public static Intent newSelectPictureIntent(String chooseAppTitle) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");

		if (TextUtils.isEmpty(chooseAppTitle) == false) {
			// A chooser wraps the pick only when a title is given; otherwise the plain ACTION_PICK
			// Intent is returned.
			intent = Intent.createChooser(intent, chooseAppTitle);
		}

		return intent;
	}

	public static Intent newTakePictureIntent(File file) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		return intent;
	}

	public static Intent newWebIntent(String url) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	}

	/**
	 * Starts the intent only if an activity is available to handle it
	 * 
	 * @param context
	 *            Contextual object
	 * @param intent
	 *            Intent intent
	 */
	public static void startActivityByIntent(Context context, Intent intent) {

		// When no activity matches, nothing is started and the caller gets no signal.
		if (isIntentAvailable(context, intent)) {
			context.startActivity(intent);
		}
	}

	/**
	 * Flags accumulate in one Intent through addFlags, which ORs them, so the order of the flag
	 * calls does not matter.
	 */
	public static class ActivityIntentBuilder {
		private final Context activityContext;
		private final Intent intent;

		public ActivityIntentBuilder(Context context, Class<? extends Activity> activityClass) {
			this.activityContext = context;
			this.intent = new Intent(context, activityClass);
		}

		public ActivityIntentBuilder clearTop() {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			return this;
		}

		public Intent get() {
			// Returns the live Intent, not a copy, so later flag calls still change it.
			return intent;
		}

		public ActivityIntentBuilder newTask() {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			return this;
		}

		public ActivityIntentBuilder noAnimation() {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			return this;
		}

		public ActivityIntentBuilder noHistory() {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			return this;
		}

		/**
		 * Returns false instead of throwing when the context is not an Activity or the launch
		 * fails.
		 */
		public boolean start() {
			boolean result = false;

			try {
				// Resource id 0 for both transitions means no animation.
				startWithAnimation(0, 0);
				result = true;
			}
			catch (Exception e) {
				// Ignore this business
			}

			return result;
		}

		public void startWithAnimation() throws ActivityStartException {
			startWithAnimation(android.R.anim.fade_in, android.R.anim.fade_out);
		}

		public void startWithAnimation(int enterAnimation, int exitAnimation) throws ActivityStartException {
			try {
				if (activityContext instanceof Activity) {
					Activity parentActivity = (Activity) activityContext;
					parentActivity.startActivity(intent);
					// overridePendingTransition has to come right after startActivity to apply to
					// that launch.
					parentActivity.overridePendingTransition(enterAnimation, exitAnimation);
				}
				else {
					// This throw is caught below and wrapped again, so the caller sees an
					// ActivityStartException whose cause is this one.
					throw new ActivityStartException("Context must of type Activity");
				}
			}
			catch (Exception ex) {
				throw new ActivityStartException(ex);
			}
		}
	}

	/**
	 * Putting an extra twice under the same name keeps only the last value.
	 */
	public static class IntentBuilder {
		private final Intent intent;

		public IntentBuilder(String action) {
			intent = new Intent(action);
		}

		public IntentBuilder add(String name, boolean[] value) {
			intent.putExtra(name, value);
			return this;
		}

		public IntentBuilder add(String name, CharSequence[] value) {
			intent.putExtra(name, value);
			return this;
		}

		public IntentBuilder add(String name, int value) {
			intent.putExtra(name, value);
			return this;
		}

		public IntentBuilder add(String name, int[] value) {
			intent.putExtra(name, value);
			return this;
		}

		public IntentBuilder add(String name, Serializable value) {
			intent.putExtra(name, value);
			return this;
		}

		public IntentBuilder add(String name, String value) {
			intent.putExtra(name, value);
			return this;
		}

		public Intent toIntent() {
			return intent;
		}

	}

	/**
	 * Checks whether or not an activity can handle the given intent
	 * 
	 * @param context
	 *            Contextual object
	 * @param intent
	 *            Intent to test
	 * 
	 * @return True if the intent is available and False if not
	 */
	private static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		// MATCH_DEFAULT_ONLY counts only activities with CATEGORY_DEFAULT, the ones startActivity
		// can resolve an implicit Intent to.
		return resolveInfos.size() > 0;
	}

}
