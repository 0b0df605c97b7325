/*
 * Holds the settings that LoadData and its tasks read: a context, optional BaseInfo, a FileUtil
 * and the thread factory for the loader pool. Builder collects the values, and the private
 * constructor copies them out through Builder's static getters. setFileUtil reads baseInfo, so it
 * must come after setBaseInfo for the uid to be used. createDefault sets only the context, leaving
 * baseInfo and fileUtil null.
 */
package com.elrimex.statisticssdk.core;

import android.content.Context;

import com.elrimex.statisticssdk.model.BaseInfo;
import com.elrimex.statisticssdk.util.FileUtil;

import java.util.concurrent.ThreadFactory;

public final class StatisticsConfiguration {



    /**
     * LoadData uses this for both core and maximum pool size and derives the queue capacity from
     * it (5 - 2 = 3).
     */
    public final int threadPoolSize = 5;
    public final FileUtil fileUtil;
    public final BaseInfo baseInfo;
    public final Context context;
    public final ThreadFactory loadDataThreadFactory;

    private StatisticsConfiguration(final Builder builder) {
        fileUtil = builder.getFileUtil(builder);
        baseInfo = builder.getBaseInfo(builder);
        context = builder.getContext(builder);
        // threadPriority has no setter, so every pool thread gets 4, one below
        // Thread.NORM_PRIORITY (5).
        loadDataThreadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                thread.setPriority(builder.getThreadPriority(builder));
                return thread;
            }
        };
    }

    /**
     * 加载配置
     */
    public static class Builder {

        private Context context;
        private BaseInfo baseInfo;
        private FileUtil fileUtil;
        private static final int DEFAULT_THREAD_PRIORITY = 4;
        private int threadPriority = DEFAULT_THREAD_PRIORITY;

        public static BaseInfo getBaseInfo(Builder builder)
        {
            return builder.baseInfo;
        }

        public static Context getContext(Builder builder){
            return builder.context;
        }

        public static FileUtil getFileUtil(Builder builder){
            return builder.fileUtil;
        }

        public static int getThreadPriority(Builder builder){
            return builder.threadPriority;
        }

        public Builder(Context context){
            this.context = context;
        }

        public StatisticsConfiguration build() {
            return new StatisticsConfiguration(this);
        }

        public Builder setBaseInfo(BaseInfo baseInfo) {
            this.baseInfo = baseInfo;
            return this;
        }

        /**
         * Uses whatever baseInfo is set at this moment; called before setBaseInfo, the FileUtil is
         * created with an empty uid.
         */
        public Builder setFileUtil(){
            fileUtil = FileUtil.getInstance(
                    baseInfo==null?"":baseInfo.uid,context);
            return this;
        }

    }

    /**
     * With fileUtil null, TraversalTask's call throws, which it catches and reports as message
     * 513.
     */
    public static StatisticsConfiguration createDefault(Context context) {
        return new Builder(context).build();
    }

}
