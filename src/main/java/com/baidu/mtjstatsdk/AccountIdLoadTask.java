/*
 * Runnable that reads the account id saved for an app key from BDGStoreTools and, when one exists,
 * copies it onto the game data object for that core, context and key.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mtjstatsdk.game.BDGStoreTools;
import com.baidu.mtjstatsdk.game.BDGameDataCore;

public class AccountIdLoadTask implements Runnable {

    final BDGameDataCore core;
    final Context context;
    final String appKey;

    public AccountIdLoadTask(BDGameDataCore core, Context context, String appKey) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        String accountId = BDGStoreTools
                .instance().getAccountIDWithAppKey(context, appKey);
        // A null or empty stored id is skipped, so a missing saved value never overwrites an
        // account id the data object already holds.
        if (!TextUtils.isEmpty(accountId)) {
            BDGameDataCore.getGameDataObject(core,context, appKey).setAccountId(accountId);
        }
    }
}
