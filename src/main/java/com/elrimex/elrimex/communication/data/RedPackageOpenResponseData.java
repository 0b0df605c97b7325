/*
 * Holds a HongbaoDataBean payload and an int errorId, which reads 0 until set, on top of
 * JSONResponseData.
 */
package com.elrimex.elrimex.communication.data;

public class RedPackageOpenResponseData extends JSONResponseData {
    /**
     * Created up front, so getData() is non-null until setData(null).
     */
    private HongbaoDataBean data = new HongbaoDataBean();

    private int errorId;

    public HongbaoDataBean getData() {
        return data;
    }

    public int getErrorId() {
        return errorId;
    }

    public void setData(HongbaoDataBean data) {
        this.data = data;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }
}
