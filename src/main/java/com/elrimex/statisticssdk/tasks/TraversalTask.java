/*
 * Runs FileUtil.traversalFiles on a pool thread and passes it the handler. Any exception,
 * including the one from a null fileUtil, is reported as message 513.
 */
package com.elrimex.statisticssdk.tasks;

import android.os.Handler;

import com.elrimex.statisticssdk.util.FileUtil;

public class TraversalTask implements Runnable {

    Handler handler;
    FileUtil fileUtil;

    public TraversalTask(Handler handler,FileUtil fileUtil) {
        this.handler = handler;
        this.fileUtil = fileUtil;
    }

    @Override
    public void run() {
        try {
            fileUtil.traversalFiles(handler);
        } catch (Exception e) {
            handler.sendEmptyMessage(513);
        }
    }
}
