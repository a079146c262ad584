package com.baidu.mtjstatsdk;

/**
 * Settings of one app key in DataCore.configs.
 */
class DataCoreConfig {
    /** Seconds from a send request to the delayed send. */
    private final int sendInterval;
    /** The app's version name, known once DataCore has seen a Context. */
    volatile String versionName;

    DataCoreConfig(int sendInterval) {
        this.sendInterval = sendInterval;
    }

    int getSendInterval() {
        return sendInterval;
    }
}
