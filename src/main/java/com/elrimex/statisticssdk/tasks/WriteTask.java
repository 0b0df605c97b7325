/*
 * Drains the write queue into local files through FileUtil, pausing 500 ms after each write. A
 * failed item is requeued until its write_fail_num reaches 3 and is then dropped.
 */
package com.elrimex.statisticssdk.tasks;

import com.elrimex.statisticssdk.model.WriteData;
import com.elrimex.statisticssdk.util.FileUtil;
import com.elrimex.statisticssdk.util.ShareStatic;

public class WriteTask implements Runnable {

    FileUtil fileUtil;

    public WriteTask(FileUtil fileUtil) {
        ShareStatic.isWriteTheadRunning = true;
        this.fileUtil = fileUtil;
    }

    @Override
    public void run() {
        while (ShareStatic.writeQuene.getQueueSize() != 0) {
            WriteData wd = ShareStatic.writeQuene.pop();
            if(wd == null)
                continue;
            try {
                fileUtil.writeValue(wd);//输入到本地文件中
                Thread.sleep(500L);
            } catch (Exception e) {
                // Counts 0, 1 and 2 are requeued and retried in this loop; a failure at 3 drops
                // the item, so there are at most four attempts.
                if (wd.write_fail_num >= 3) {
                    continue;
                } else {
                    wd.write_fail_num++;
                    ShareStatic.writeQuene.push(wd);
                }
            }

        }
        // Cleared once the queue is empty, so the next 259 message starts a new task.
        ShareStatic.isWriteTheadRunning = false;
    }
}
