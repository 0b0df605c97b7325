package com.elrimex.statisticssdk.model;

/**
 * What every statistics request reports about the app and its user (SendData.toAssembly reads it).
 */
public class BaseInfo {

    public String app_version = "";
    public String device_id = "";
    public String uid = "";
    public String market_id = "";
    public String cityCode = "";
}
