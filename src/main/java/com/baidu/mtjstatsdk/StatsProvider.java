/*
 * Supplies the process-wide StatsClient. It prefers a ReflectiveStatsClient wrapping an instance
 * of a class loaded through ClientLoader, and falls back to DefaultStatsClient when loading,
 * instantiation or the class-name check fails. The result is cached in a static field.
 * startLoading runs on every call, including cached ones, and returns early once its thread has
 * started.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import app.strings2.StringDecoder.StringTable;

public class StatsProvider {
    private static StatsClient instance;

    public synchronized static StatsClient getInstance(Context context) {
        Logger.logDebug(StringTable.eocKAᵎـٴᵔٴˋﹶᵎˆʻᵢـᴵᐧᐧʾˎـfwqMP());
        StatsClient client = instance;
        if (client == null) {
            try {
                Class<?> clazz = ClientLoader.loadClass(context,
                        StringTable.ghpnzⁱᐧˏˏٴﹳʾʾـʼᵔᵎˈٴⁱqwaYZ());
                if (clazz != null) {
                    // newInstance requires an accessible no-argument constructor; any failure is
                    // caught below and leads to DefaultStatsClient.
                    Object obj = clazz.newInstance();
                    client = new ReflectiveStatsClient(obj);
                    Logger.logDebug(StringTable.ltdqMᵎﹳﾞʽʿᐧˉʽˎˏᵔᐧٴⁱˏᵎuKnGw());
                }
            } catch (Exception error) {
                Logger.logDebug(error);
            }
        }
        if (client == null) {
            client = new DefaultStatsClient();
            Logger.logDebug(StringTable.wYQnkᵎᐧﹳⁱﹶﾞˉʾˑـᐧˏיFgJqR());
        }
        instance = client;
        ClientLoader.startLoading(context, client);
        Logger.logDebug(StringTable.hOrphˊᵔˊᵢˊٴﾞʻﹶˆᐧˈeCUjL());
        return client;
    }

    
    /**
     * Clearing the field makes the next getInstance try the loader again. ClientLoader's cached
     * loader and loaded flag are left as they are.
     */
    public synchronized static void reset() {
        instance = null;
    }

}
