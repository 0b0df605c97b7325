/*
 * Holds two strings, picurl and threadurl, each starting empty, so the getters return "" rather
 * than null until a setter runs.
 */
package com.elrimex.elrimex.communication.data;

public class FansTopData implements IResponseData{
    private String picurl = "";
    private String threadurl = "";

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getThreadurl() {
        return threadurl;
    }

    public void setThreadurl(String threadurl) {
        this.threadurl = threadurl;
    }

}
