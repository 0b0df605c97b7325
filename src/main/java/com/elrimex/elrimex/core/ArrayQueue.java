/*
 * A bounded first-in, first-out queue that holds at most 2000 items. Pushing while full drops the
 * item without any error, and popping while empty returns null instead of blocking.
 */
package com.elrimex.elrimex.core;

import java.util.concurrent.ArrayBlockingQueue;

public class ArrayQueue<T> {

    private static final int MAX_LIST = 2000;
    private ArrayBlockingQueue<T> sendQueue;

    public ArrayQueue() {
        sendQueue = new ArrayBlockingQueue<T>(MAX_LIST);
    }

    public synchronized void push(T t) {
        if (sendQueue != null) {
            sendQueue.offer(t);
        }
    }

    public synchronized T pop() {
        T t = null;
        if (sendQueue != null && sendQueue.size() > 0) {
            t = sendQueue.poll();;
        }
        return t;
    }

	public int getQueueSize() {
		return sendQueue.size();
	}
}
