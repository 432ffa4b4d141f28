// Stand-in for QuickBlox's com.quickblox.chat.model.QBDialog: a chat dialog's data. The stand-in
// chat service is never reached, so no dialog is ever filled in.
package com.quickblox.chat.model;

import java.util.ArrayList;
import java.util.List;

public class QBDialog {

	private String name;
	private QBDialogType type;
	private String lastMessage;
	private final List<Integer> occupants = new ArrayList<Integer>();

	public String getName() {
		return name;
	}

	public QBDialogType getType() {
		return type;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public List<Integer> getOccupants() {
		return occupants;
	}
}
