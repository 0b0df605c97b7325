/*
 * Carries a target user id and an operation code for the updateMyUserBlock path, which is set in
 * the constructor.
 */
package com.elrimex.elrimex.communication.data;

public class UpdateMyUserBlockRequestData extends JSONRequestData {
    /**
     * opration is an int code with no range checked here. Both it and banUid start at 0.
     */
    private int opration;
    private long banUid;

    public UpdateMyUserBlockRequestData() {
        super();
        setRequestUrl("#dynamic/api/user/updateMyUserBlock");
    }

    public long getBanUid() {
        return banUid;
    }

    public int getOpration() {
        return opration;
    }

    public void setBanUid(long banUid) {
        this.banUid = banUid;
    }

    public void setOpration(int opration) {
        this.opration = opration;
    }

}
