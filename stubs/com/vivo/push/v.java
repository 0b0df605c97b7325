// Stand-in for the vivo push SDK (com.vivo.push, obfuscated names the tree's pieces use): no push service here; a push command message.
package com.vivo.push;

public class v {
    private final int mCommand;

    public v(int command) {
        mCommand = command;
    }

    public final int b() {
        return mCommand;
    }
}
