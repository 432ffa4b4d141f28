package com.zaldetix.Model;

/**
 * One list entry: its text, its date, an image URL and a flag.
 */
public class Notification {
	private String text;

	private String date;

	private String imageurl;

	private boolean flag;

	public Notification(String text, String date, String imageurl, boolean flag) {
		this.text = text;
		this.date = date;
		this.imageurl = imageurl;
		this.flag = flag;
	}
}
