/*
 * Runnable that, when executed, fetches the game data object for the stored core, context and app
 * key and sets its account type; the constructor only captures these arguments.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountTypeTask implements Runnable {

    final BDGameDataCore core;
    final Context context;
    final String appKey;
    final int accountType;

    public AccountTypeTask(BDGameDataCore core, Context context, String appKey, int accountType) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
        this.accountType = accountType;
    }

    @Override
    public void run() {
        BDGameDataCore.getGameDataObject(core, context, appKey).setAccountType( accountType );
    }
}
