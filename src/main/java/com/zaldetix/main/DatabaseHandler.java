/*
 * Keeps each user's unread message count in one SQLite table on the device. updateUnreadMsgCount
 * adds to a user's count, creating the row at zero first, and getUnreadMsgCount reads it back.
 */
package com.zaldetix.main;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat users' unread message counts, kept on the device.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "zaldetix_chat";
	private static final String TABLE_UNREAD = "unread_msg";

	/**
	 * The name given is not used: every caller shares the one database.
	 */
	public DatabaseHandler(Context context, String name, CursorFactory factory, int version) {
		super(context, DATABASE_NAME, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// user_id is the primary key, so each user has at most one row; the INSERT OR IGNORE below
		// relies on this to skip users already stored.
		db.execSQL("CREATE TABLE " + TABLE_UNREAD + " (user_id TEXT PRIMARY KEY, unread_count INTEGER NOT NULL DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table, so every stored count is lost before the table is made
		// again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_UNREAD);
		onCreate(db);
	}

	/**
	 * Adds count to the user's unread messages.
	 */
	public void updateUnreadMsgCount(String userId, int count) {
		SQLiteDatabase db = getWritableDatabase();
		// The insert is ignored when the row exists, so the update always finds exactly one row:
		// counts 3 then 2 for a new user give 0, then 3, then 5.
		db.execSQL("INSERT OR IGNORE INTO " + TABLE_UNREAD + " (user_id, unread_count) VALUES (?, 0)", new Object[] { userId });
		db.execSQL("UPDATE " + TABLE_UNREAD + " SET unread_count = unread_count + ? WHERE user_id = ?", new Object[] { count, userId });
	}

	public int getUnreadMsgCount(String userId) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT unread_count FROM " + TABLE_UNREAD + " WHERE user_id = ?", new String[] { userId });
		// moveToFirst is false when no row matches, so an unknown user reads as 0.
		int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return count;
	}
}
