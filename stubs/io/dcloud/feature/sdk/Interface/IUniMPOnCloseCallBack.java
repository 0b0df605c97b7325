// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; a host callback.
package io.dcloud.feature.sdk.Interface;

public interface IUniMPOnCloseCallBack {
    void onClose(String appId);
}
