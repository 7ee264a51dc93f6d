/*
 * Defines the schema of the single Media table and builds raw SQL statements for it as strings.
 * Text values are escaped by doubling single quotes and then wrapped in quotes, while numbers are
 * concatenated directly. DatabaseHelper runs the create and drop statements, and DatabaseManager
 * runs the drop, create, delete, select-all and select-by-download statements.
 */
package com.mivavio.data.db;

import android.provider.BaseColumns;

public final class DatabaseEntry implements BaseColumns {

    /**
     * Plain identifiers: in an expression SQLite reads a single-quoted name as a string literal.
     */
    public static final String TABLE_NAME = "Media";
    public static final String COLUMN_DOWNLOAD_ID = "download";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_JSON = "json";

    /**
     * Both id and json are declared varchar(255), but SQLite does not enforce that length.
     */
    private static final String TEXT_TYPE = " varchar(255)";
    private static final String COMMA_SEP = ",";
    /**
     * Produces: CREATE TABLE Media (download int,id varchar(255),json varchar(255) ). No
     * key or unique constraint exists, so one id can have several rows.
     */
    public static final String SQL_CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
    		COLUMN_DOWNLOAD_ID + " int" + COMMA_SEP +
    		COLUMN_ID + TEXT_TYPE + COMMA_SEP +
            COLUMN_JSON + TEXT_TYPE +
    		" )";
    public static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final String CREATE_ENTRY(String mediaId, int downloadId, String json) {
        // A null mediaId or json is written as unquoted NULL, and downloadId goes in as a bare
        // number.
        return "INSERT INTO " + TABLE_NAME + "(" + COLUMN_ID + ",'json','download') VALUES (" + quote(mediaId) + "," + quote(json) + "," + downloadId + ")";
    }

    private static String escape(String value) {
        // Example: it's becomes it''s, which SQLite reads back as it's inside quotes.
        return value == null ? null : value.replace("'", "''");
    }

    private static String quote(String value) {
        return value == null ? "NULL" : "'" + escape(value) + "'";
    }

    public static final String UPDATE_ENTRY(String mediaId, String json) {
        // These builders wrap escape() in quotes themselves, so a null argument becomes the text
        // 'null' rather than SQL NULL.
        return "UPDATE " + TABLE_NAME + " SET " + COLUMN_JSON + "='" + escape(json) + "' WHERE " + COLUMN_ID + "='" + escape(mediaId) + "'";
    }

    public static final String SELECT_ENTRY(String mediaId) {
        return "SELECT " + COLUMN_JSON + " FROM " + TABLE_NAME + " WHERE " + COLUMN_ID + "='" + escape(mediaId) + "'";
    }

    public static final String SELECT_DOWNLOAD_ID(String mediaId) {
        return "SELECT " + COLUMN_DOWNLOAD_ID + " FROM " + TABLE_NAME + " WHERE " + COLUMN_ID + "='" + escape(mediaId) + "'";
    }

    public static final String SELECT_MEDIA_ID(long downloadId) {
        // The number is compared as quoted text, and the int column's numeric affinity converts
        // '42' to 42 before the comparison.
        return "SELECT " + COLUMN_ID + " FROM " + TABLE_NAME + " WHERE " + COLUMN_DOWNLOAD_ID + "='" + downloadId + "'";
    }

    public static final String DELETE_ENTRY(String mediaId) {
        return "DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_ID + "=" + "'" + escape(mediaId) + "'";
    }

    public static final String SELECT_ALL() {
        return "SELECT " + COLUMN_ID + " FROM " + TABLE_NAME;
    }
}
