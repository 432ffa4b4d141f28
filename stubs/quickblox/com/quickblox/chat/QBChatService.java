// Stand-in for QuickBlox's com.quickblox.chat.QBChatService: the chat service is never reached,
// so no one is signed in to chat and there is no session to end.
package com.quickblox.chat;

import com.quickblox.users.model.QBUser;

import org.jivesoftware.smack.SmackException;

public class QBChatService {

	private static QBChatService sInstance;

	public static synchronized QBChatService getInstance() {
		if (sInstance == null) {
			sInstance = new QBChatService();
		}
		return sInstance;
	}

	private QBChatService() {
	}

	/** The signed-in chat user: null, as no one signs in to the stand-in. */
	public QBUser getUser() {
		return null;
	}

	public void logout() throws SmackException.NotConnectedException {
	}

	public void destroy() {
		synchronized (QBChatService.class) {
			sInstance = null;
		}
	}
}
