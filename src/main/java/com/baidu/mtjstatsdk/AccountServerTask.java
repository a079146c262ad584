/*
 * Runnable that, when executed, fetches the game data object for the stored core, context and app
 * key and sets its account server; the constructor only captures these arguments.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountServerTask implements Runnable {

    final BDGameDataCore core;
    final Context context;
    final String appKey;
    final String accountServer;

    public AccountServerTask(BDGameDataCore core, Context context, String appKey, String accountServer) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
        this.accountServer = accountServer;
    }

    @Override
    public void run() {
        BDGameDataCore.getGameDataObject(core, context, appKey).setAccountServer(accountServer);
    }

}
