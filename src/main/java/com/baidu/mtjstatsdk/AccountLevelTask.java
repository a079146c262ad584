/*
 * Runnable that, when executed, fetches the game data object for the stored core, context and app
 * key and sets its account level; the constructor only captures these arguments.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountLevelTask implements Runnable{
    final BDGameDataCore core;
    final Context context;
    final String appKey;
    final int accountLevel;

    public AccountLevelTask(BDGameDataCore core, Context context, String appKey, int accountLevel) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
        this.accountLevel = accountLevel;
    }

    @Override
    public void run() {
        BDGameDataCore.getGameDataObject(core, context, appKey).setAccountLevel(accountLevel);
    }
}
