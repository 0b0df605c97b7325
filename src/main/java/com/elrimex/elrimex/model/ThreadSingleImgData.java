/*
 * ThreadNormalData subtype that adds nothing and only forwards to the parent constructor.
 */
package com.elrimex.elrimex.model;

public class ThreadSingleImgData extends ThreadNormalData {

    public ThreadSingleImgData(ThreadNormalData data) {
        super(data);
    }
}
