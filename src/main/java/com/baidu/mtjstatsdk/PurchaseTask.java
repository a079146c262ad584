/*
 * Runnable that records a purchase by passing the item id, count and integer price to onPurchase
 * of a data object resolved by the caller before construction.
 */
package com.baidu.mtjstatsdk;

import com.baidu.mtjstatsdk.game.BDGameDataCore;
import com.baidu.mtjstatsdk.game.BDGameDataObject;

public class PurchaseTask implements Runnable {

    final BDGameDataCore core;
    final BDGameDataObject dataObject;
    final String itemId;
    final int count;
    final int price;

    public PurchaseTask(BDGameDataCore core, BDGameDataObject dataObject, String itemId, int count, int price) {
        this.core = core;
        this.dataObject = dataObject;
        this.itemId = itemId;
        this.count = count;
        this.price = price;
    }

    @Override
    public void run() {
        dataObject.onPurchase(itemId, count, price);
    }
}
