// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; the answer channel back to a mini-program.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
