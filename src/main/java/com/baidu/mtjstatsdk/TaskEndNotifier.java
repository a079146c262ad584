/*
 * Runnable that reports the end of a game task, giving its id, a success flag and an error string,
 * to onTaskEnd of a data object resolved by the caller before construction.
 */
package com.baidu.mtjstatsdk;

import com.baidu.mtjstatsdk.game.BDGameDataCore;
import com.baidu.mtjstatsdk.game.BDGameDataObject;

public class TaskEndNotifier implements Runnable {

    final BDGameDataCore core;
    final BDGameDataObject dataObject;
    final String taskId;
    final boolean success;
    final String error;

    public TaskEndNotifier(BDGameDataCore core, BDGameDataObject dataObject, String taskId, boolean success, String error) {
        this.core = core;
        this.dataObject = dataObject;
        this.taskId = taskId;
        this.success = success;
        this.error = error;
    }

    @Override
    public void run() {
        dataObject.onTaskEnd(taskId, success, error);
    }

}
