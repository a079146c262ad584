/*
 * Runnable that, when executed, fetches the game data object for the stored core, context and app
 * key and sets its account age; the constructor only captures these arguments.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountAgeTask  implements Runnable{
    final BDGameDataCore core;
    final Context context;
    final String appKey;
    final int accountAge;

    public AccountAgeTask(BDGameDataCore core, Context context, String appKey, int accountAge) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
        this.accountAge = accountAge;
    }

    @Override
    public void run() {
        BDGameDataCore.getGameDataObject(core, context, appKey).setAccountAge(accountAge);
    }
}
