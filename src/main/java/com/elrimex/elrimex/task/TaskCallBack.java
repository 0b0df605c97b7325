package com.elrimex.elrimex.task;

/**
 * Callers use this as a raw type in the tasks, so T is not checked at compile time. Cast data to
 * the type that task passes.
 */
public interface TaskCallBack<T> {
	/***
	 * 任务完成后的回调
	 * @param data
	 */
	public void onTaskDataCallback(T data);
}
