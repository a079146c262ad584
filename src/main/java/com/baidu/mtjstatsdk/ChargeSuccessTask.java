package com.baidu.mtjstatsdk;

import com.baidu.mtjstatsdk.game.BDGameDataCore;
import com.baidu.mtjstatsdk.game.BDGameDataObject;

/**
 * Passes the order id of a successful charge to the given game data object when run.
 */
public class ChargeSuccessTask implements Runnable {

    final BDGameDataCore core;
    final BDGameDataObject dataObject;
    final String orderId;

    public ChargeSuccessTask(BDGameDataCore core, BDGameDataObject dataObject, String orderId) {
        this.core = core;
        this.dataObject = dataObject;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        dataObject.onChargeSuccess(orderId);
    }

}
