/*
 * Request body for the dialog-get endpoint. The constructor fixes the request path, and the caller
 * sets positionType and positionData (0 and null until set), the same pair DialogDataBean carries.
 */
package com.elrimex.elrimex.communication.data;

public class DialogGetRequestData extends JSONRequestData {
    private int positionType;
    private String positionData;

    public DialogGetRequestData() {
        setRequestUrl("#dynamic/usercrmapi/operatetool/dialog/get");
    }

    public String getPositionData() {
        return positionData;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionData(String positionData) {
        this.positionData = positionData;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }
}
