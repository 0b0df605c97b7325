/*
 * Uploads queued batches one at a time with an HTTP GET, pausing 500 ms after each success. A
 * batch goes to the write queue when no network is available or after repeated failures. When the
 * queue is empty, the task posts 260 so LoadData can finish a pending stop.
 */
package com.elrimex.statisticssdk.tasks;

import android.os.Handler;

import com.elrimex.statisticssdk.core.StatisticsConfiguration;
import com.elrimex.statisticssdk.model.SendData;
import com.elrimex.statisticssdk.model.WriteData;
import com.elrimex.statisticssdk.util.CommonUtil;
import com.elrimex.statisticssdk.util.ShareStatic;
import com.elrimex.statisticssdk.util.WebClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SendTask implements Runnable {

    Handler handler;
    StatisticsConfiguration config;
    WebClient webClient;

    public SendTask(StatisticsConfiguration config,WebClient webClient,Handler handler) {
        // Set in the constructor, before the task is submitted, so LoadData.sendData sees it right
        // away.
        ShareStatic.isSendTheadRunning = true;
        this.config = config;
        this.webClient = webClient;
        this.handler = handler;
    }

    /**
     * Message 259 makes LoadData start a WriteTask on the handler's thread for the batch just
     * queued.
     */
    private void pushInWriteQueue(SendData sd)
    {
        WriteData wd = new WriteData();
        wd.fileName = sd.fileName;
        wd.info = sd.sendInfo;
        ShareStatic.writeQuene.push(wd);
        handler.sendEmptyMessage(259);
    }

    @Override
    public void run() {
        while (ShareStatic.sendQuene.getQueueSize() != 0) {
            final SendData sd = ShareStatic.sendQuene.pop();
            // Null batches and batches with empty text are dropped without being sent or stored.
            if (sd == null || CommonUtil.isEmpty(sd.sendInfo))
                continue;
            if (!CommonUtil.isNetworkAvailable(config.context)) {
                pushInWriteQueue(sd);
                continue;
            }
            try {
                Date currentTime = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
                Map<String, String> params = sd.toAssembly(config);
                // sdt records the send time to the minute, in the form yyyy-MM-dd-HH-mm.
                params.put("sdt", formatter.format(currentTime));
                webClient.doGet("https://stats.example/dm_app_click.gif", params);
                Thread.sleep(500L);
            } catch (Exception e) {
                // A failed batch is put back with send_fail_num 1, 2, then 3, and the same loop
                // retries it. A failure at 3 moves it to the write queue, so there are at most
                // four attempts. An interrupted sleep after shutdownNow also lands here.
                if (sd.send_fail_num >= 3) {
                    pushInWriteQueue(sd);
                } else {
                    sd.send_fail_num++;
                    ShareStatic.sendQuene.push(sd);
                }
            }
        }
        // 260 is posted before the flag is cleared.
        handler.sendEmptyMessage(260);//通知主线程发送队列已处理完
        ShareStatic.isSendTheadRunning = false;
    }
}
