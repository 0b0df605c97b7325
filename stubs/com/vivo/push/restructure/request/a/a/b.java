// Stand-in for the vivo push SDK (com.vivo.push, obfuscated names the tree's pieces use): no push service here; a request object that writes itself into the buffer; a<T> rebuilds one from it.
package com.vivo.push.restructure.request.a.a;

public interface b {
    void a(com.vivo.push.restructure.request.a.a.a target);

    interface a<T> {
        T a(com.vivo.push.restructure.request.a.a.a source);
    }
}
