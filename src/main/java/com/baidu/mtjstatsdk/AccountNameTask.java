/*
 * Runnable that, when executed, fetches the game data object for the stored core, context and app
 * key and sets its account name; the constructor only captures these arguments.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountNameTask implements Runnable {

    final BDGameDataCore core;
    final Context context;
    final String appKey;
    final String accountName;

    public AccountNameTask(BDGameDataCore core, Context context, String appKey, String accountName) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
        this.accountName = accountName;
    }

    @Override
    public void run() {
        BDGameDataCore.getGameDataObject(core, context, appKey).setAccountName( accountName );
    }
}
