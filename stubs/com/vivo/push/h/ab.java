// Stand-in for the vivo push SDK (com.vivo.push, obfuscated names the tree's pieces use): no push service here; base of the message handlers.
package com.vivo.push.h;

import android.content.Context;

public abstract class ab implements Runnable {
    protected Context a_4;
    private final com.vivo.push.v mMessage;

    public ab(com.vivo.push.v message) {
        mMessage = message;
    }

    protected abstract void a(com.vivo.push.v message);

    @Override
    public void run() {
        a(mMessage);
    }
}
