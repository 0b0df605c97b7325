/*
 * Carries fid, tid and cityname, fixed by the constructor, plus pid, isPicType and showKeyboard,
 * which are adjusted through chained setters that return this.
 */
package com.elrimex.elrimex.model;

import com.elrimex.elrimex.common.CommonUtil;

public class DetailParam {
    private long fid;
    private long tid;
    /**
     * Defaults to "0", so getPid returns a string even if setPid is never called.
     */
    private String pid = "0";
    private String cityname;
    private boolean isPicType;
    private boolean showKeyboard;

    public DetailParam(long fid, long tid, String cityname) {
        this.fid = fid;
        this.tid = tid;
        this.cityname = cityname;
    }

    public String getCityname() {
        return cityname;
    }

    public long getFid() {
        return fid;
    }

    public String getPid() {
        return pid;
    }

    public long getTid() {
        return tid;
    }

    public boolean isPicType() {
        return isPicType;
    }

    public boolean isShowKeyboard() {
        return showKeyboard;
    }

    public DetailParam setPicType(boolean picType) {
        isPicType = picType;
        return this;
    }

    public DetailParam setPid(String pid) {
        // An argument that CommonUtil.isEmpty reports as empty is stored as "0" instead; for
        // example setPid("") leaves pid as "0", while setPid("12") stores "12".
        this.pid = CommonUtil.isEmpty(pid) ? "0" : pid;
        return this;
    }

    public DetailParam setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
        return this;
    }

}
