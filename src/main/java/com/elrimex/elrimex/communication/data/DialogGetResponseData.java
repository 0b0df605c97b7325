/*
 * Response wrapper whose data list holds the DialogDataBean entries; data stays null until it is
 * set.
 */
package com.elrimex.elrimex.communication.data;

import java.util.List;

public class DialogGetResponseData extends JSONResponseData {
    private List<DialogDataBean> data;

    public List<DialogDataBean> getData() {
        return data;
    }

    public void setData(List<DialogDataBean> data) {
        this.data = data;
    }
}
