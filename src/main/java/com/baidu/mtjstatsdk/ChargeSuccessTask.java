package com.baidu.mtjstatsdk;

import com.baidu.mtjstatsdk.game.BDGameDataCore;
import com.baidu.mtjstatsdk.game.BDGameDataObject;

/**
 * Passes one charge-success value to the given game data object when run.
 */
public class ChargeSuccessTask implements Runnable {

    final BDGameDataCore core;
    final BDGameDataObject dataObject;
    final String value;

    public ChargeSuccessTask(BDGameDataCore core, BDGameDataObject oj, String value) {
        this.core = core;
        dataObject = oj;
        this.value = value;
    }

    @Override
    public void run() {
        dataObject.onChargeSuccess(value);
    }

}
