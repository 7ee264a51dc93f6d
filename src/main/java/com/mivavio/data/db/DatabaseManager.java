/*
 * Keeps one static writable database handle for the Media table and offers static calls to insert,
 * update, look up and delete rows by media id or download id. InitializeDatabase must run first,
 * because every other public call reads the static db field. Inserts, updates and lookups by media
 * id use ContentValues or bound parameters, while the other calls run SQL strings from
 * DatabaseEntry. Lookups read only the first matching row.
 */
package com.mivavio.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
	public static SQLiteDatabase db;
	static private Context context;

	public static void InitializeDatabase(Context c, String path) {
		context = c;
		DatabaseHelper DbHelper = new DatabaseHelper(context);
		// On the first open, getWritableDatabase creates the table through
		// DatabaseHelper.onCreate.
		db = DbHelper.getWritableDatabase();
		Log.d("Unity", db.getPath());
		
		//Test the version of the database
		Cursor cursor = db.rawQuery("select sqlite_version() AS sqlite_version", null);
		if (cursor.moveToNext()) {
			cursor.getString(0);
		}
		cursor.close();
		
		//Test the table of the database.
		int count = 0;
		// Logs column 0 of each row, which is the download column because it is declared first.
		cursor = db.rawQuery("select * from 'Media'", null);
		while (cursor.moveToNext()) {
			Log.d("Unity", cursor.getString(0));
			count += 1;
		}
		cursor.close();
	}

	static boolean isTableExists(SQLiteDatabase db, String tableName)
	{
	    if (tableName == null || db == null || !db.isOpen())
	    {
	        return false;
	    }
	    // Counts sqlite_master rows of type table with this name, so a count above 0 means the
	    // table exists.
	    Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", tableName});
	    if (!cursor.moveToFirst())
	    {
	        cursor.close();
	        return false;
	    }
	    int count = cursor.getInt(0);
	    cursor.close();
	    return count > 0;
	}

	public static void InsertMedia(String mediaId, int downloadId, String json) {
		ContentValues cv = new ContentValues();
		cv.put(DatabaseEntry.COLUMN_DOWNLOAD_ID, downloadId);
		cv.put(DatabaseEntry.COLUMN_ID, mediaId);
		cv.put(DatabaseEntry.COLUMN_JSON, json);
		// No uniqueness constraint exists, so inserting the same mediaId twice leaves two rows,
		// and the lookups below see only the first.
		db.insert("Media", null, cv);
	}

	public static void UpdateMedia(String mediaId, String json) {
		ContentValues cv = new ContentValues();
		cv.put(DatabaseEntry.COLUMN_JSON, json);
		// Rewrites json on every row with this mediaId and leaves download unchanged.
		db.update("Media", cv, DatabaseEntry.COLUMN_ID + "=?", new String[] { mediaId });
	}

	public static String RetrieveMedia(String mediaId) {
		String name = "";
		String getSQL = "SELECT " + DatabaseEntry.COLUMN_JSON + " FROM " + DatabaseEntry.TABLE_NAME + " WHERE " + DatabaseEntry.COLUMN_ID + "=?";
		Cursor cursor = db.rawQuery(getSQL, new String[] { mediaId });
		if (cursor.moveToNext()) {
			name = cursor.getString(0);
		}
		cursor.close();
		return name;
	}

	public static long RetrieveDownloadId(String mediaId) {
		String name = "";
		String getSQL = "SELECT " + DatabaseEntry.COLUMN_DOWNLOAD_ID + " FROM " + DatabaseEntry.TABLE_NAME + " WHERE " + DatabaseEntry.COLUMN_ID + "=?";
		Cursor cursor = db.rawQuery(getSQL, new String[] { mediaId });
		if (cursor.moveToNext()) {
			name = cursor.getString(0);
		}
		cursor.close();
		int number = 0;
		try {
			// The int column was read as a string and is parsed back here. No row (empty string)
			// or text outside int range leaves the result at 0.
			number = Integer.parseInt(name);
		}
		catch (Exception ex) {
			
		}
		return number;
	}
	
	public static String RetrieveMediaId(long downloadId) {
		String name = "";
		String getSQL = DatabaseEntry.SELECT_MEDIA_ID(downloadId);
		Cursor cursor = db.rawQuery(getSQL, null);
		if (cursor.moveToNext()) {
			name = cursor.getString(0);
		}
		cursor.close();
		return name;
	}

	public static void DeleteAllMedia() {
		// Dropping and recreating the table clears every row in two statements.
		db.execSQL(DatabaseEntry.SQL_DELETE_ENTRIES);
		db.execSQL(DatabaseEntry.SQL_CREATE_TABLE);
	}

	public static void DeleteMedia(String mediaId) {
		String deleteSQL = DatabaseEntry.DELETE_ENTRY(mediaId);
		db.execSQL(deleteSQL);
	}

	public static String[] RetrieveAllMedia() {
		List<String> idReturn = new ArrayList<String>();
		int count = 0;
		String getSQL = DatabaseEntry.SELECT_ALL();
		Cursor cursor = db.rawQuery(getSQL, null);
		while (cursor.moveToNext()) {
			idReturn.add(cursor.getString(0));
			count += 1;
		}
		cursor.close();
		return idReturn.toArray(new String[idReturn.size()]);
	}
}
