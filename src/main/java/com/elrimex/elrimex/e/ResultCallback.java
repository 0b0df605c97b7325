package com.elrimex.elrimex.e;

/**
 * The task result callback under the name the post screen uses; it is task.ResultCallback.
 */
public interface ResultCallback extends com.elrimex.elrimex.task.ResultCallback {
}
