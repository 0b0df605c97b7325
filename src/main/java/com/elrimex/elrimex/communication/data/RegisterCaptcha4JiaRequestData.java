/*
 * Request that carries one business id to the registerCaptcha4Jia endpoint, whose path is fixed
 * once in the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class RegisterCaptcha4JiaRequestData extends JSONRequestData{

    private String businessId;

    public RegisterCaptcha4JiaRequestData() {
        super();
        setRequestUrl("#dynamic/api/other/registerCaptcha4Jia");
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
