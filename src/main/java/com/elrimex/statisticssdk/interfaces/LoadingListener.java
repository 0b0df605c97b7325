package com.elrimex.statisticssdk.interfaces;

/**
 * Told when a statistics code has been taken into the buffer.
 */
public interface LoadingListener {

    void onWriteSucc();
}
