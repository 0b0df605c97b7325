/*
 * Schedules and cancels a repeating wakeup alarm that broadcasts one fixed action once a minute.
 * Both methods build an equal intent with request code 0 and the same flag. So the cancel call
 * matches the pending intent that the schedule call registered.
 */
package com.elrimex.statisticssdk.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmManagerUtil {
	private Context context;//上下文环境
	private AlarmManager alarmManager;//定时器
	/**
	 * 每分钟扫描一次队列缓存发送日志
	 */
	private static final long UP_MAX_TIME = 1*60*1000;
	private static AlarmManagerUtil instance;
	
	public AlarmManagerUtil(Context context){
		this.context = context;
		alarmManager = getAlarmManager();
	}
	
	/**
	 * Lazily creates one shared instance; the context passed on any later call is ignored.
	 */
	public static AlarmManagerUtil getInstance(Context context){
		if(instance==null){
			instance = new AlarmManagerUtil(context);
		}
		return instance;
	}
	
	/**
	 * 返回alarmManager
	 * @return
	 */
	public AlarmManager getAlarmManager() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}
	
	/**
	 * 启动提交数据定时广播
	 */
	public void sendUpdateBroadcast() {
		// Using elapsed realtime now as the trigger makes the first broadcast fire at once. The
		// wakeup alarm type keeps it firing while the device sleeps.
		long triggerAtTime = SystemClock.elapsedRealtime();
		Intent i = new Intent();
		i.setAction("com.elrimex.statisticssdk.core.senddata");
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		//每分钟广播一次
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, UP_MAX_TIME, pending);
	}
	
	/**
	 * 取消提交数据定时广播
	 */
	public void cancelUpdateBroadcast(){
		Intent i = new Intent();
		i.setAction("com.elrimex.statisticssdk.core.senddata");
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pending);
	}
	
	
}
