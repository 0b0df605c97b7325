/*
 * Process-wide state shared across the SDK. It holds flags for whether each background loop runs,
 * a click counter, keyword text, and the three bounded queues for sending, writing and keyword
 * codes.
 */
package com.elrimex.statisticssdk.util;

import com.elrimex.statisticssdk.model.SendData;
import com.elrimex.statisticssdk.model.WriteData;

/**
 * 公共静态参数类
 *
 */
public class ShareStatic {
    public static volatile boolean isSendTheadRunning = false;//数据发送进程是否启动
    public static volatile boolean isWriteTheadRunning = false;
    public static volatile boolean isKeyCodeTheadRunning = false;
    public static volatile int on_click_num = 0;//从应用启动到上次发送后点击量的累计
    public static volatile String Topkey = "";//关键词
    public static volatile String userFileName = "";//当前用户名的日志文件
    public static volatile StringBuilder kcSb = new StringBuilder();
    /**
     * Each queue holds at most 2000 items; FileUtil fills sendQuene from cached files.
     */
    public static ArrayQueue<SendData> sendQuene  = new ArrayQueue<SendData>();//发送服务器数据队列
    public static ArrayQueue<WriteData> writeQuene =new ArrayQueue<WriteData>();//写日志缓存数据队列
    public static ArrayQueue<String> keyCodeQuene = new ArrayQueue<String>();//待写入关键词队列
}
