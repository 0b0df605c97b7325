// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; the answer channel for a mini-program event.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
