package com.baidu.mtjstatsdk;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import app.strings2.StringTable;

/**
 * Base of the page-record stores: one table in the database that SdkDatabaseHelper keeps under
 * the directory SdkContextWrapper resolves on external storage.
 */
abstract class SqlStore {

    private final SdkDatabaseHelper helper;

    /**
     * Opens the database and creates the table if it is missing. When external storage is not
     * mounted, ensureOpen throws its NullPointerException and no store is made.
     */
    SqlStore(String tableName, String createTableSql) {
        helper = new SdkDatabaseHelper(new SdkContextWrapper(), tableName);
        if (helper.ensureOpen()) {
            helper.execute(createTableSql);
        }
    }

    public abstract ArrayList<PageRecord> queryPages(int startId, int maxRecordCnt);

    public abstract long insert(String pageId, String pageName);

    public abstract boolean deletePage(long id);

    /**
     * Rows whose column is at least start, in ascending order of that column, at most maxCount
     * of them. The caller closes the cursor.
     */
    protected synchronized Cursor queryRange(String column, int start, int maxCount) {
        return helper.query(null, column + " >= ?", new String[]{String.valueOf(start)},
                null, null, column + " ASC", String.valueOf(maxCount));
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    protected synchronized long insertRow(ContentValues values) {
        return helper.insert(null, values);
    }

    protected synchronized boolean deleteById(long id) {
        return helper.delete(StringTable.KWpCRʽˏᵢᵔˏʻˆˏˉᴵⁱʻᴵTcaaz() + " = ?",
                new String[]{String.valueOf(id)}) > 0;
    }
}
