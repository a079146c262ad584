/*
 * Runnable that carries one charge request, made of order id, product id, amount, count and type,
 * and forwards it to onChargeRequest of a data object that the caller resolves before construction
 * rather than at run time.
 */
package com.baidu.mtjstatsdk;

import com.baidu.mtjstatsdk.game.BDGameDataCore;
import com.baidu.mtjstatsdk.game.BDGameDataObject;

public class ChargeRequestTask implements Runnable {

    final BDGameDataCore core;
    final BDGameDataObject dataObject;
    final String orderId;
    final String productId;
    final double amount;
    final int count;
    final int type;

    public ChargeRequestTask(BDGameDataCore core, BDGameDataObject dataObject, String orderId, String productId, double amount, int count,
                             int type) {
        this.core = core;
        this.dataObject = dataObject;
        this.orderId = orderId;
        this.productId = productId;
        this.amount = amount;
        this.count = count;
        this.type = type;
    }

    @Override
    public void run() {
        dataObject.onChargeRequest(orderId, productId, amount, count,
                type);
    }

}
