/*
 * Opens or creates DownloadedMedia.db at schema version 1 through SQLiteOpenHelper. Any version
 * change, up or down, drops the Media table and recreates it empty, so stored rows are lost.
 */
package com.mivavio.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "DownloadedMedia.db";
	
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DatabaseEntry.SQL_CREATE_TABLE);
		Log.d("Unity","Created the table!");
	}
	
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(DatabaseEntry.SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Sending downgrades through onUpgrade avoids the base class's default downgrade, which
		// throws.
		onUpgrade(db, oldVersion, newVersion);
	}
}
