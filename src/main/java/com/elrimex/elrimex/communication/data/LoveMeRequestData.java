package com.elrimex.elrimex.communication.data;

public class LoveMeRequestData extends JSONRequestData {
    private boolean ilove;
    private int page;

    /**
     * ilove true asks for the users I love, false for the users who love me.
     */
    public LoveMeRequestData(boolean ilove, int page) {
        this.ilove = ilove;
        this.page = page;
        setRequestUrl("#dynamic/api/love/loveMe");
    }
}
