/*
 * Bounded FIFO buffer of at most 2000 items, with synchronized push and a pop that returns null
 * when empty.
 */
package com.elrimex.statisticssdk.util;

import java.util.concurrent.ArrayBlockingQueue;

public class ArrayQueue<T> {
	private static final int MAX_LIST = 2000;//最大队列容量
	private ArrayBlockingQueue<T> sendQueue =new ArrayBlockingQueue<T>(MAX_LIST);
	
	/**
	 * 获得当前队列大小
	 * @return
	 */
	public int getQueueSize(){
		return sendQueue.size();
	}
	
	/**
	 * 获得队底数据
	 */
	public  synchronized T pop(){
		T t = null;
		if(sendQueue!=null&&sendQueue.size()>0){
			t = sendQueue.poll();
		}
		
		return t;
	}
	
	/**
	 * 存入数据
	 * @param t
	 */
	public synchronized void push(T t){
		if(sendQueue!=null){
			// offer never blocks; once 2000 items are held, the new item is silently dropped.
			sendQueue.offer(t);
		}
	}
	
	
}
