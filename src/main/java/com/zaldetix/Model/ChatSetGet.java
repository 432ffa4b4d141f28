package com.zaldetix.Model;

/**
 * One chat message: who sent it and its text.
 */
public class ChatSetGet {
	private String from;

	private String text;

	public String getFrom() {
		return from;
	}

	public String getText() {
		return text;
	}
}
