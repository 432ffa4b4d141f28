// Stand-in for QuickBlox's com.quickblox.chat.model.QBDialogType.
package com.quickblox.chat.model;

public enum QBDialogType {
	PUBLIC_GROUP, GROUP, PRIVATE
}
