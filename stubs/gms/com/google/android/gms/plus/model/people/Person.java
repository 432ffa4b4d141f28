// Stand-in for Google Play services' com.google.android.gms.plus.model.people.Person: the
// signed-in account's person. The stand-in knows only its id and name; the rest is unknown.
package com.google.android.gms.plus.model.people;

public final class Person {

	/** Gender code for "other" (0 is male, 1 female). */
	private static final int GENDER_OTHER = 2;

	private final String mId;
	private final String mDisplayName;

	public Person(String id, String displayName) {
		mId = id;
		mDisplayName = displayName;
	}

	public String getId() {
		return mId;
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public String getBirthday() {
		return null;
	}

	public String getCurrentLocation() {
		return null;
	}

	/** An image without a URL: the stand-in has no profile photo. */
	public Image getImage() {
		return new Image();
	}

	public int getGender() {
		return GENDER_OTHER;
	}

	public static final class Image {

		public String getUrl() {
			return null;
		}
	}
}
