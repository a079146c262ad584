/*
 * Runnable that, when executed, fetches the game data object for the stored core, context and app
 * key and sets its account gender; the constructor only captures these arguments.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountGenderTask implements Runnable{
    final BDGameDataCore core;
    final Context context;
    final String appKey;
    final int accountGender;

    public AccountGenderTask(BDGameDataCore core, Context context, String appKey, int accountGender) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
        this.accountGender = accountGender;
    }

    @Override
    public void run() {
        BDGameDataCore.getGameDataObject(core, context, appKey).setAccountGender(accountGender);
    }
}
