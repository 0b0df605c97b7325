package com.elrimex.elrimex.core;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Task queue for LoadData's executor: a waiting task is put at the head, so the newest waiting
 * task runs first.
 */
public class LIFOLinkedBlockingDeque<T> extends LinkedBlockingDeque<T> {

    @Override
    public boolean offer(T t) {
        return super.offerFirst(t);
    }
}
