/*
 * Request for a diary's base configuration, keyed by fid and tid as longs. Both stay 0 until set,
 * and the endpoint begins with a #dynamic marker.
 */
package com.elrimex.elrimex.communication.data;

/**
 * Desc:接口说明：取到日志的相关配置
 */

public class GetDiaryBaseConfigRequestData extends JSONRequestData {
    private long fid; // 日志fid
    private long tid; // 日志tid

    public GetDiaryBaseConfigRequestData() {
        setRequestUrl("#dynamic/api/app/getDiaryBaseConfig");
    }

    public long getFid() {
        return fid;
    }

    public long getTid() {
        return tid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
