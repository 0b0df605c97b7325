/*
 * Wraps a HongbaoDataBean created at construction, so getData() is non-null unless setData(null)
 * is called.
 */
package com.elrimex.elrimex.communication.data;

public class RedPackageShowResponseData extends JSONResponseData {

    private HongbaoDataBean data = new HongbaoDataBean();

    public HongbaoDataBean getData() {
        return data;
    }


    public void setData(HongbaoDataBean data) {
        this.data = data;
    }

}
