package com.baidu.mtjstatsdk;

/**
 * How logs are sent; BasicStoreTools stores the ordinal. APP_START (0, the default) only sends
 * when a session or the cache load asks for it.
 */
enum SendStrategy {
    APP_START,
    /** Once a day. */
    TIMER,
    /** Every sendStrategyTime hours. */
    INTERVAL
}
