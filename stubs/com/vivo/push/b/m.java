// Stand-in for the vivo push SDK (com.vivo.push, obfuscated names the tree's pieces use): no push service here; a message that carries a notification.
package com.vivo.push.b;

public class m extends com.vivo.push.v {
    public m(int command) {
        super(command);
    }
}
