package com.baidu.mtjstatsdk;

/**
 * The debug-log switch; SdkFlags.debugMode holds it for every app key.
 */
class DebugConfig {

    private DebugConfig() {
    }

    static boolean isEnabled(String appKey) {
        return SdkFlags.debugMode;
    }
}
