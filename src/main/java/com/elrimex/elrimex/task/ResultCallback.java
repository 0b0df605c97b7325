package com.elrimex.elrimex.task;

/**
 * Receives the result of a task on the main thread: the parsed response, or null when the request
 * failed.
 */
public interface ResultCallback {

    void onResult(Object result);
}
