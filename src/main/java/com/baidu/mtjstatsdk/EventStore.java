package com.baidu.mtjstatsdk;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import app.strings2.StringTable;

/**
 * Page-record store built on SqlStore with two fixed names.
 */
class EventStore extends SqlStore {

    public EventStore() {
        super(
                StringTable.BYGcGʻˑʿᐧˈـˎʾᵔˉˋᐧˎˋᵔיJFPmy(),
                StringTable.XCuipﹶᐧⁱᵎʽﹳˑʼˈˉˎـˑʿˈﹶjakbX());
    }

    @Override
    public ArrayList<PageRecord> queryPages(int startId, int maxRecordCnt) {
        Cursor cursor = this.queryRange(StringTable.JtOnbˈᵎᐧʼﹶʼˆˆˈﹳʿᵢᵔـˋˊᐧﹶcRRzz(), startId, maxRecordCnt);
        ArrayList<PageRecord> events = readRows(cursor);
        // readRows leaves the cursor open, so it is closed here.
        if (cursor != null) {
            cursor.close();
        }
        return events;
    }

    @Override
    public long insert(String pageId, String pageName) {
        ContentValues contentValues = new ContentValues();
        // Only these two columns are set; the id read back in readRows is not supplied here.
        contentValues.put(StringTable.gBEknˊˑʿʻʼᵔٴˑˉʻqmKab(), pageId);
        contentValues.put(StringTable.SBLGeﾞʻʻˑʼʾˈᐧʻʻʾﹳⁱʼـᵢUKLDZ(), pageName);
        return this.insertRow(contentValues);
    }

    @Override
    public boolean deletePage(long id) {
        return this.deleteById(id);
    }

    private ArrayList<PageRecord> readRows(Cursor cursor) {
        ArrayList<PageRecord> list = new ArrayList<PageRecord>();

        // A null or empty cursor yields an empty list, never null.
        if (cursor == null) {
            return list;
        }
        if (cursor.getCount() == 0) {
            return list;
        }
        int idIndex = cursor.getColumnIndex(StringTable.KWpCRʽˏᵢᵔˏʻˆˏˉᴵⁱʻᴵTcaaz());
        int pageIdIndex = cursor.getColumnIndex(StringTable.nXFadˆᵔˎᵎʽˊᵢﹶUztml());
        int eventIndex = cursor.getColumnIndex(StringTable.CmUwaٴﹳᴵˎﹳᵎˈﹶˏـʼʻﹳˋʿˉᵎʼⁱיDMbhu());
        while (cursor.moveToNext()) {
            // Values are passed in PageRecord's constructor order: the id, then the two string
            // columns.
            long id = cursor.getLong(idIndex);
            String pageId = cursor.getString(pageIdIndex);
            String event = cursor.getString(eventIndex);
            list.add(new PageRecord(id, pageId, event));
        }
        return list;
    }
}
