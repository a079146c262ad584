/*
 * Runnable that reports the start of a game task by passing its id to onTaskStart of a data object
 * resolved by the caller before construction.
 */
package com.baidu.mtjstatsdk;

import com.baidu.mtjstatsdk.game.BDGameDataCore;
import com.baidu.mtjstatsdk.game.BDGameDataObject;

public class TaskStartNotifier implements Runnable {

    final BDGameDataCore core;
    final BDGameDataObject dataObject;
    final String taskId;

    public TaskStartNotifier(BDGameDataCore core, BDGameDataObject dataObject, String taskId) {
        this.core = core;
        this.dataObject = dataObject;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        dataObject.onTaskStart(taskId);
    }

}
