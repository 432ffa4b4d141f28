package com.zaldetix.Model;

/**
 * One want-to-meet choice: the label shown and the id sent to the server.
 */
public class WantoMeetModel {
	private String name;

	private String value;

	public WantoMeetModel(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
