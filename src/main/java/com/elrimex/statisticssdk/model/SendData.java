package com.elrimex.statisticssdk.model;

import com.elrimex.statisticssdk.core.StatisticsConfiguration;

import java.util.HashMap;
import java.util.Map;

public class SendData {

    public int send_fail_num = 0;
    public String userCode = ""; //用户登陆信息
    public String sendInfo;
    public String fileName = "";

    /**
     * 组装统计参数
     */
    public Map<String,String> toAssembly(StatisticsConfiguration config)
    {
        // config.baseInfo must not be null here.
        Map<String,String> params = new HashMap<String,String>();
        params.put("os", "2");
        params.put("ver", config.baseInfo.app_version);
        params.put("devid",config.baseInfo.device_id);
        // A non-empty userCode takes the place of the configured uid.
        params.put("uid",("".equals(userCode) ? config.baseInfo.uid : userCode));
        params.put("mid",config.baseInfo.market_id);
        params.put("city",config.baseInfo.cityCode);
        params.put("dm_code", sendInfo);
        return params;
    }


}
