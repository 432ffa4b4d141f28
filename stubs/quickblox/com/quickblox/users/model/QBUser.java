// Stand-in for QuickBlox's com.quickblox.users.model.QBUser: a chat user's data. The stand-in chat
// service is never reached, so no user is ever filled in.
package com.quickblox.users.model;

public class QBUser {

	private Integer id;
	private String login;
	private String fullName;

	public Integer getId() {
		return id;
	}

	public String getLogin() {
		return login;
	}

	public String getFullName() {
		return fullName;
	}
}
