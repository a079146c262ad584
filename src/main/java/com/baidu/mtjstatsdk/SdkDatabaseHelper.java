package com.baidu.mtjstatsdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.strings2.StringTable;

/**
 * Helper for one database file at version 1, with every query bound to the table named at
 * construction.
 */
class SdkDatabaseHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;
    private String tableName;

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only caches the handle; no tables are created here.
        database = db;
    }

    /**
     * Reopens when the cached handle is null or closed, and reports whether a usable handle is now
     * held.
     */
    public synchronized boolean ensureOpen() {
        boolean needOpen = (database == null || !database.isOpen());
        if (needOpen) {
            try {
                database = getWritableDatabase();
            } catch (NullPointerException e) {
                // The original exception is replaced by one with a fixed message.
                throw new NullPointerException(StringTable.ADcrdיᵔʿˋˆٴʿˊⁱʿʿـʻﾞˎʻMUVzp());
            }
        }
        return (database != null && database.isOpen());
    }

    @Override
    public synchronized void close() {
        // The cached reference is cleared after closing so ensureOpen reopens it next time.
        super.close();
        if (database != null) {
            database.close();
            database = null;
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    public SdkDatabaseHelper(Context context, String table) {
        super(context, StringTable.hgjFMᵔʿﹳﹳᵔᵔـᵔᵔˈʿdbogO(), null, 1);
        tableName = table;
    }

    public void execute(String cmd) {
        getWritableDatabase().execSQL(cmd);
    }

    /**
     * Needs database set first, by ensureOpen or onCreate, as do query, insert and delete. Returns
     * 0 when the query yields no row.
     */
    public final int count() {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(StringTable.OEatmˎʼᐧיﹶˊיﹳﹳˑⁱˈˑᵢˏˋⁱﾞnWJzh() + tableName, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public Cursor query(String[] fields,
                        String where, String[] values, String groupBy,
                        String having, String orderBy, String limit) {
        return database.query(tableName, fields, where, values, groupBy, having, orderBy, limit);
    }

    public long insert(String field, ContentValues values) {
        return database.insert(tableName, field, values);
    }

    public int delete(String where, String[] values) {
        return database.delete(tableName, where, values);
    }
}
