/*
 * Runnable that records an account id for an app key in two places: first on the in-memory game
 * data object, then in persistent storage through BDGStoreTools.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGStoreTools;
import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountIdSaveTask implements Runnable {

    final BDGameDataCore core;
    final Context context;
    final String appKey;
    final String accountId;

    public AccountIdSaveTask(BDGameDataCore core, Context context, String appKey, String accountId) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
        this.accountId = accountId;
    }

    @Override
    public void run() {
        BDGameDataCore.getGameDataObject(core, context, appKey).setAccountId(accountId);
        // The stored copy is what AccountIdLoadTask reads back later for the same app key.
        BDGStoreTools.instance().setAccountIDWithAppKey(context, accountId, appKey);
    }
}
