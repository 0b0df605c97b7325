/*
 * Response describing an app version with version, file_url, appid and un_appid, all Strings and
 * all null until set.
 */
package com.elrimex.elrimex.communication.data;

public class GetUniAppVersionResponseData extends JSONResponseData {
    /**
     * version is a String, so any ordering of versions is left to the caller to parse and compare.
     */
    private String version;
    private String file_url;
    private String appid;
    private String un_appid;

    public String getAppid() {
        return appid;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getUn_appid() {
        return un_appid;
    }

    public String getVersion() {
        return version;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setUn_appid(String un_appid) {
        this.un_appid = un_appid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
