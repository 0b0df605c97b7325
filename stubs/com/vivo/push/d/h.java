// Stand-in for the vivo push SDK (com.vivo.push, obfuscated names the tree's pieces use): no push service here; rebuilds a g from the buffer.
package com.vivo.push.d;

final class h implements com.vivo.push.restructure.request.a.a.b.a<g> {
    @Override
    public g a(com.vivo.push.restructure.request.a.a.a source) {
        return new g(source);
    }
}
