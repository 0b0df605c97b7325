/*
 * Collects click statistics and moves them through a pipeline. Key codes are queued and folded by
 * a key-code task into batches on a send queue. A send task uploads each batch, and a write task
 * stores a batch locally when it can't be sent. One shared executor runs all of these tasks, and
 * the tasks report back through the handler with integer message codes that start the next stage.
 * State passes between them through static fields of ShareStatic (the queues, the running flags,
 * the click buffer and its counter). init must run before any statisticsDate call, because those
 * calls read the configuration.
 */
package com.elrimex.statisticssdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.elrimex.statisticssdk.interfaces.LoadingListener;
import com.elrimex.statisticssdk.model.SendData;
import com.elrimex.statisticssdk.model.Statistics;
import com.elrimex.statisticssdk.tasks.HandleKeyCodeTask;
import com.elrimex.statisticssdk.tasks.SendTask;
import com.elrimex.statisticssdk.tasks.TraversalTask;
import com.elrimex.statisticssdk.tasks.WriteTask;
import com.elrimex.statisticssdk.util.AlarmManagerUtil;
import com.elrimex.statisticssdk.util.DateTool;
import com.elrimex.statisticssdk.util.ShareStatic;
import com.elrimex.statisticssdk.util.WebClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LoadData {

    /**
     * 设置默认线程优先级
     */
    public static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY - 1;

    /**
     * Broadcasts with this action reach updateReceiver, which init registers; each one calls
     * timeSendData.
     */
    public static final String ALARM_SEND_DATA = "com.elrimex.statisticssdk.core.senddata";

    private StatisticsConfiguration configuration;

    private static LoadData instance = null;

    private static final String ERROR_INIT_CONFIG_WITH_NULL = "初始化配置出错";

    private ExecutorService loadingExecutor;

    /**
     * stop sets this only when a final batch still has to be sent, so the 260 message that follows
     * the drained send queue finishes the shutdown instead of being ignored.
     */
    private boolean isCmdStop  = false;

    private Context context;

    /**
     * Created with the no-argument Handler constructor, so messages run on the Looper of the
     * thread that first built the instance. Codes: 257 starts file traversal, 258 a send, 259 a
     * write, 260 means the send queue is drained. Other codes, such as 513 from TraversalTask,
     * fall to default and do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 257:
                    initData();
                    break;
                case 258:
                    sendData();
                    break;
                case 259:
                    startWrite();
                    break;
                case 260:
                    if(isCmdStop) {//如果是结束操作且发送队列已处理完，则退出此模块
                        doStop();
                    }
                    break;
                default:
            }
        }
    };

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(ALARM_SEND_DATA)) {
                timeSendData();
            }
        }
    };


    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls get the same
     * object.
     */
    public static synchronized LoadData getInstance() {
        if (instance == null) {
            instance = new LoadData();
        }
        return instance;
    }

    private void initData() {
        TraversalTask traversalTask = new TraversalTask(handler,configuration.fileUtil);
        initExecutorsIfNeed();
        loadingExecutor.submit(traversalTask);
    }

    /**
     * Builds a new pool after doStop has shut the old one down, so tasks submitted later still
     * run.
     */
    private void initExecutorsIfNeed() {
        if (loadingExecutor == null || loadingExecutor.isShutdown()) {
            loadingExecutor = createExecutor();
        }
    }

    /**
     * Core and max size are both threadPoolSize (5), and the work queue holds threadPoolSize-2 (3)
     * waiting tasks. With 5 tasks running and 3 queued, a further submit throws
     * RejectedExecutionException. Threads come from the configuration's factory, which sets their
     * priority.
     */
    private ExecutorService createExecutor() {
        return new ThreadPoolExecutor(configuration.threadPoolSize, configuration.threadPoolSize,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(configuration.threadPoolSize-2),
                configuration.loadDataThreadFactory);
    }

    /**
     * Only one send task runs at a time: SendTask sets the flag in its constructor and clears it
     * at the end of run. While it runs, newly queued batches are left for its loop to pick up.
     */
    private void sendData(){
        if (!ShareStatic.isSendTheadRunning) {
            SendTask sendTask = new SendTask(configuration,WebClient.getInstance(),handler);
            initExecutorsIfNeed();
            loadingExecutor.submit(sendTask);
        }
    }

    /**
     * Same single-task guard as sendData, using the write flag.
     */
    private void startWrite(){
        if (!ShareStatic.isWriteTheadRunning) {
            WriteTask writeTask = new WriteTask(configuration.fileUtil);
            initExecutorsIfNeed();
            loadingExecutor.submit(writeTask);
        }
    }

    /**
     * Runs on each alarm broadcast. If clicks are buffered, the buffer is swapped out, the counter
     * is reset and the buffer's text is queued as one batch under the current user file. A send is
     * started either way, so batches still in the send queue get another try.
     */
    private void timeSendData(){
        if(ShareStatic.on_click_num != 0){
            StringBuilder buffered = ShareStatic.kcSb;
            ShareStatic.kcSb = new StringBuilder();
            ShareStatic.on_click_num = 0;
            SendData sd = new SendData();
            sd.sendInfo = buffered.toString();
            sd.fileName = ShareStatic.userFileName;
            ShareStatic.sendQuene.push(sd);
        }
        sendData();
    }

    /**
     * shutdownNow interrupts running tasks, and the receiver is unregistered here, so this must
     * run only once for each init.
     */
    private void doStop() {
        if(loadingExecutor!=null){
            loadingExecutor.shutdownNow();
        }
        context.unregisterReceiver(updateReceiver);
    }


    /**
     * 初始化配置
     */
    public synchronized void init(StatisticsConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException(ERROR_INIT_CONFIG_WITH_NULL);
        }
        // The configuration and its context must be stored before the receiver or any task uses
        // them.
        this.configuration = configuration;
        this.context = configuration.context;
        IntentFilter mFilter = new IntentFilter();  //初始化广播
        mFilter.addAction(ALARM_SEND_DATA);
        mFilter.setPriority(Integer.MAX_VALUE);
        context.registerReceiver(updateReceiver,mFilter);
        AlarmManagerUtil am = AlarmManagerUtil.getInstance(context);
        // Starts the periodic broadcast that drives timeSendData.
        am.sendUpdateBroadcast();
        // Traversal is started through message 257, so initData runs on the handler's thread
        // rather than inside this synchronized call.
        handler.sendEmptyMessage(257);
    }

    /**
     * Queues the click through the key-code path, then flushes the shared buffer as a batch right
     * away. The key-code task runs asynchronously, so the buffer read here holds only what that
     * task has appended by this point.
     */
    public void statisticsDate(Statistics sic,boolean isClick){
        String rKeyCode = sic.toString();
        statisticsDate(rKeyCode,null);
        SendData sd = new SendData();
        sd.sendInfo = ShareStatic.kcSb.toString();
        sd.fileName = ShareStatic.userFileName;
        ShareStatic.sendQuene.push(sd);//累加日志存入缓存
        ShareStatic.on_click_num = 0;
        ShareStatic.kcSb = new StringBuilder();
        sendData();
    }

    public void statisticsDate(Statistics sic,LoadingListener ll){
        String keyCode = "";
        keyCode = sic.toString();
        statisticsDate(keyCode,ll);
    }

    /**
     * With no baseInfo the uid passed on is empty, so the task names the user file "-yyyyMMdd.TXT"
     * for the current date.
     */
    public void statisticsDate(String keyCode,LoadingListener ll){
        ShareStatic.keyCodeQuene.push(keyCode);//累加日志存入缓存
        if (!ShareStatic.isKeyCodeTheadRunning) {
            HandleKeyCodeTask keyCodeTask = new HandleKeyCodeTask(handler,ll,
                    configuration.baseInfo == null ? "" : configuration.baseInfo.uid);
            initExecutorsIfNeed();
            loadingExecutor.submit(keyCodeTask);
        }
    }

    /**
     * Stores the raw key as Topkey, then prefixes it with DateTool.getTime() and an underscore:
     * "home" becomes "<time>_home".
     */
    public void statisticsDate(String keyCode){
        ShareStatic.Topkey = keyCode;
        String time = DateTool.getTime();
        keyCode = time+ "_" + keyCode;
        statisticsDate(keyCode,null);
    }
    /**
     * When nothing is buffered, it tears down at once. Otherwise it queues the buffer as a final
     * batch, sets isCmdStop and sends, and doStop then runs when SendTask posts 260.
     */
    public void stop(){
        AlarmManagerUtil am = AlarmManagerUtil.getInstance(context);
        am.cancelUpdateBroadcast();
        if(ShareStatic.on_click_num == 0){
            doStop();
            return;
        }
        SendData sd = new SendData();
        sd.sendInfo = ShareStatic.kcSb.toString();
        sd.fileName = ShareStatic.userFileName;
        ShareStatic.sendQuene.push(sd);//累加日志存入缓存
        ShareStatic.on_click_num = 0;
        ShareStatic.kcSb = new StringBuilder();
        isCmdStop = true;
        sendData();
    }

}
