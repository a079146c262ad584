/*
 * Runnable that records use of an item by passing its id and count to onUse of a data object
 * resolved by the caller before construction.
 */
package com.baidu.mtjstatsdk;

import com.baidu.mtjstatsdk.game.BDGameDataCore;
import com.baidu.mtjstatsdk.game.BDGameDataObject;

public class ItemUseTask implements Runnable {

    final BDGameDataCore core;
    final BDGameDataObject dataObject;
    final String itemId;
    final int count;

    public ItemUseTask(BDGameDataCore core, BDGameDataObject dataObject, String itemId, int count) {
        this.core = core;
        this.dataObject = dataObject;
        this.itemId = itemId;
        this.count = count;
    }

    @Override
    public void run() {
        dataObject.onUse(itemId, count);
    }

}
