/*
 * Drains the key-code queue into the shared click buffer. Because UP_MAX_NUM is 1, every second
 * code closes a batch: the buffer plus that code goes to the send queue, the counter and buffer
 * are reset, and message 258 starts a send. After each code, a listener callback is posted to the
 * handler's thread.
 */
package com.elrimex.statisticssdk.tasks;

import android.os.Handler;

import com.elrimex.statisticssdk.interfaces.LoadingListener;
import com.elrimex.statisticssdk.model.SendData;
import com.elrimex.statisticssdk.util.ShareStatic;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HandleKeyCodeTask implements Runnable {

    private LoadingListener loadingListener;
    private Handler handler;
    private static final int UP_MAX_NUM = 1;
    Date currentTime = new Date();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

    /**
     * Sets the running flag before submission so LoadData won't start a second task. It also
     * renames userFileName to "<uid>-yyyyMMdd.TXT" for the current date each time a task is
     * created.
     */
    public HandleKeyCodeTask(Handler handler,LoadingListener ll,String uId) {
        this.handler = handler;
        this.loadingListener = ll;
        String dateString = formatter.format(currentTime);
        ShareStatic.userFileName = uId+"-"+dateString+".TXT";
        ShareStatic.isKeyCodeTheadRunning = true;
    }

    @Override
    public void run() {
        while (ShareStatic.keyCodeQuene.getQueueSize() != 0) {
            final String keyCode = ShareStatic.keyCodeQuene.pop();
            // Trace from an empty buffer: "a" is appended and the count becomes 1. Then "b" meets
            // count >= 1, so the batch "a,b" is queued for sending and the buffer and count are
            // reset.
            if(ShareStatic.on_click_num >= UP_MAX_NUM)//到达上传最大值
            {
                SendData sd = new SendData();
                ShareStatic.kcSb.append(",").append(keyCode);
                sd.sendInfo = ShareStatic.kcSb.toString();
                sd.fileName = ShareStatic.userFileName;
                ShareStatic.sendQuene.push(sd);//累加日志存入缓存
                ShareStatic.on_click_num = 0;
                ShareStatic.kcSb = new StringBuilder();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingListener != null)
                            loadingListener.onWriteSucc();
                    }
                });
                String utime = ShareStatic.userFileName;
                handler.sendEmptyMessage(258);
            }else {
                if(ShareStatic.kcSb.length() == 0)
                    ShareStatic.kcSb.append(keyCode);
                else
                    ShareStatic.kcSb.append(","+keyCode);
                ShareStatic.on_click_num++;
                String tmp = ShareStatic.kcSb.toString();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingListener != null)
                            loadingListener.onWriteSucc();
                    }
                });
            }
        }
        // Cleared once the queue is empty, so the next statisticsDate call submits a new task.
        ShareStatic.isKeyCodeTheadRunning = false;
   }
}
