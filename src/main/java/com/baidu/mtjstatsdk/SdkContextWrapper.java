package com.baidu.mtjstatsdk;

import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import app.strings2.StringTable;

// Resolves database files under a directory on external storage.
class SdkContextWrapper extends ContextWrapper {

    /**
     * There is no base context, so any inherited method that delegates to it throws
     * NullPointerException.
     */
    public SdkContextWrapper() {
        super(null);
    }

    @Override
    public File getDatabasePath(String dbName) {
        String state = FileUtils.getStorageState();
        // Returns null unless external storage reports the one expected state.
        if (!StringTable.NUqyQˆﹳᵢʼـʻˎـˉᵔdWrCf().equals(state)) {
            return null;
        }
        String dir = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + StringTable.bOogYᵔיﹳʾˊˋʼᴵⁱᐧʽʾacrQe();
        File databaseDir = new File(dir);
        if (!databaseDir.exists()) {
            // The result of mkdirs is ignored; a failure shows up as the file still not existing
            // below.
            databaseDir.mkdirs();
        }
        File dbFile = new File(dir + File.separator + dbName);
        if (!dbFile.exists()) {
            try {
                dbFile.createNewFile();
            } catch (IOException e) {
                // The IOException is only logged; the exists check that follows turns it into a
                // null return.
                Logger.logWarn(e);
            }
        }
        if (!dbFile.exists()) {
            return null;
        }
        return dbFile;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        File dbPath = getDatabasePath(name);
        // A missing or read-only file becomes an exception rather than a null database.
        if (dbPath == null || !dbPath.canWrite()) {
            throw new RuntimeException(StringTable.bouTuʿˊˊʿʻﹳˋﹶﹳᵢʼˆˑʻᴵˎbFbZP());
        }
        // mode and factory are ignored; it always opens with a null factory.
        return SQLiteDatabase.openOrCreateDatabase(dbPath, null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        File dbPath = getDatabasePath(name);
        if (dbPath == null || !dbPath.canWrite()) {
            throw new RuntimeException(StringTable.csanPﾞᐧˊﹳיˈﹳיʻˑˆᵎpWjHe());
        }
        // errorHandler is also dropped here.
        return SQLiteDatabase.openOrCreateDatabase(dbPath, null);
    }
}
