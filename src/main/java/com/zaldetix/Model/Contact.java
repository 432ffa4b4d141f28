package com.zaldetix.Model;

/**
 * A name and e-mail address read from the contacts feed.
 */
public class Contact {
	private String name;

	private String email;

	public Contact(String name, String email) {
		this.name = name;
		this.email = email;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}
}
