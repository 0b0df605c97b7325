// Stand-in for the vivo push SDK (com.vivo.push, obfuscated names the tree's pieces use): no push service here; the task that would show a pushed notification; with no push service it has nothing to show.
package com.vivo.push.h;

final class q_2 implements Runnable {
    private final p mHandler;
    private final com.vivo.push.b.m mMessage;

    q_2(p handler, com.vivo.push.b.m message) {
        mHandler = handler;
        mMessage = message;
    }

    @Override
    public void run() {
    }
}
