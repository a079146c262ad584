package com.baidu.mtjstatsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One session: its start (the first page's start), its end and the page views in it.
 */
class SessionData {
    static final String START = "start";
    static final String END = "end";
    static final String PAGES = "pages";
    static final String PAGE_NAME = "name";
    static final String PAGE_DURATION = "duration";
    static final String PAGE_START = "start";

    private long startTime = 0;
    private long endTime = 0;
    private JSONArray pages = new JSONArray();

    synchronized void addPageView(String name, long span, long start) {
        if (startTime <= 0) {
            startTime = start;
        }
        try {
            JSONObject page = new JSONObject();
            page.put(PAGE_NAME, name);
            page.put(PAGE_DURATION, span);
            page.put(PAGE_START, start);
            pages.put(page);
        } catch (JSONException e) {
            Logger2.info(e);
        }
    }

    synchronized void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(START, startTime);
            json.put(END, endTime);
            json.put(PAGES, new JSONArray(pages.toString()));
        } catch (JSONException e) {
            Logger2.info(e);
        }
        return json;
    }

    synchronized void reset() {
        startTime = 0;
        endTime = 0;
        pages = new JSONArray();
    }
}
