package com.zaldetix.utils;

import java.util.Calendar;

public class AgeCalculation {

	/**
	 * Whole years from the birth date (month 1 to 12) to today; the year is counted only once
	 * the birthday has been reached.
	 */
	public static int calculateMyAge(int year, int month, int day) {
		Calendar today = Calendar.getInstance();
		int age = today.get(Calendar.YEAR) - year;
		int todayMonth = today.get(Calendar.MONTH) + 1;
		if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
			age--;
		}
		return age;
	}
}
