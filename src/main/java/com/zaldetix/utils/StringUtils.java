package com.zaldetix.utils;

import java.util.List;
import java.util.regex.Pattern;

public final class StringUtils {
	/** Matches a lowercase letter followed by an uppercase letter */
	private static final Pattern PATTERN = Pattern.compile("([a-z])([A-Z])");

	private StringUtils() {
	}

	public static String empty() {
		return "";
	}

	public static <T> String join(List<T> items) {
		return join(items, ',');
	}

	public static <T> String join(List<T> items, char delimiter) {
		return join(items, String.valueOf(delimiter));
	}

	public static <T> String join(List<T> items, String delimiter) {
		// A null or empty list yields null, not "".
		String joined = null;

		if (items != null && items.size() > 0) {
			StringBuilder builder = new StringBuilder();
			boolean first = true;

			for (T item : items) {
				if (!first) {
					// A delimiter goes before every item but the first, so ["", "a"] gives ",a".
					builder.append(delimiter);
				}
				first = false;

				// A null item throws NullPointerException.
				builder.append(item.toString());
			}

			joined = builder.toString();
		}

		return joined;
	}

	public static String splitIntoWords(String camelString) {
		// "camelCaseString" becomes "camel Case String". Runs of capitals are not split, so
		// "HTTPServer" stays unchanged.
		return PATTERN.matcher(camelString).replaceAll("$1 $2");
	}
}
