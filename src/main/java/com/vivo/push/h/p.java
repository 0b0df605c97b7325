/*
 * Handles a message by casting it to com.vivo.push.b.m and handing a new q_2 task to
 * com.vivo.push.t.a.
 */
package com.vivo.push.h;

import android.content.Context;

final class p extends ab {
    public p(com.vivo.push.v message) {
        super(message);
    }

    @Override
    public final void a(com.vivo.push.v message) {
        com.vivo.push.b.m pushMessage = (com.vivo.push.b.m) message;
        com.vivo.push.t.a(new q_2(this, pushMessage));
    }

    /**
     * Exposes the inherited a_4 field as a Context.
     */
    public static Context a(p instance) {
        return instance.a_4;
    }
}
