package com.baidu.mtjstatsdk;

/**
 * A page record: a started page view waiting in AsyncEventDispatcher for its end, or a row of
 * EventStore.
 */
class PageRecord {
    long time;
    String pageName;
    String referrer;

    long id;
    String pageId;
    String event;

    PageRecord(AsyncEventDispatcher owner) {
    }

    PageRecord(long id, String pageId, String event) {
        this.id = id;
        this.pageId = pageId;
        this.event = event;
    }
}
