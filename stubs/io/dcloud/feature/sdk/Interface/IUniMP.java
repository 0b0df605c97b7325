// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; a running mini-program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    boolean sendUniMPEvent(String event, Object data);

    String getAppid();
}
