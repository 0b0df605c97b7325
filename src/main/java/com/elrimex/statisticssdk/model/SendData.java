/*
 * A batch of comma-joined key codes waiting to be uploaded, with its target file name and the
 * retry count that SendTask uses; toAssembly turns it into query parameters.
 */
package com.elrimex.statisticssdk.model;

import com.elrimex.statisticssdk.core.StatisticsConfiguration;

import java.util.HashMap;
import java.util.Map;

public class SendData {

    /**
     * SendTask adds one for each failed upload; once it reaches 3, the next failure moves the
     * batch to the write queue.
     */
    public int send_fail_num = 0;
    public String userCode = ""; //用户登陆信息
    public String sendInfo;
    public String fileName = "";

    /**
     * 组装统计参数
     */
    public Map<String,String> toAssembly(StatisticsConfiguration config)
    {
        // A configuration without base info (the default one) sends its empty values.
        BaseInfo baseInfo = config.baseInfo == null ? new BaseInfo() : config.baseInfo;
        Map<String,String> params = new HashMap<String,String>();
        params.put("os", "2");
        params.put("ver", baseInfo.app_version);
        params.put("devid",baseInfo.device_id);
        // A non-empty userCode takes the place of the base uid; the default "" falls back to
        // baseInfo.uid.
        params.put("uid",("".equals(userCode) ? baseInfo.uid : userCode));
        params.put("mid",baseInfo.market_id);
        params.put("city",baseInfo.cityCode);
        params.put("dm_code", sendInfo);
        return params;
    }


}
