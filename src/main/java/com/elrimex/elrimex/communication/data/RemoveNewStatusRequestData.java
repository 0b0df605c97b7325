/*
 * Request that names one medal by medalId for the removeNewStatus endpoint, whose path is fixed
 * when the object is built.
 */
package com.elrimex.elrimex.communication.data;

public class RemoveNewStatusRequestData extends JSONRequestData {

    private String medalId;

    public String getMedalId() {
        return medalId;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }

    public RemoveNewStatusRequestData() {
        super();
        setRequestUrl("#dynamic/api/medal/removeNewStatus");
    }

}
