/*
 * Result of opening or loading a uni-app mini program. It carries the app ids plus either a
 * success flag or a running IUniMP handle, along with optional message, share data and wgt
 * strings.
 */
package com.elrimex.elrimex.model;

import io.dcloud.feature.sdk.Interface.IUniMP;

public class UniAppEntity {
    private String uniAppId;
    private String appId;
    private String shareData;
    private IUniMP uniMP;
    private boolean success;
    private String message;
    private String wgt;

    /**
     * Leaves uniMP null and records only the outcome.
     */
    public UniAppEntity(boolean success, String appId, String uniAppId) {
        this.success = success;
        this.appId = appId;
        this.uniAppId = uniAppId;
    }

    /**
     * success keeps its default of false unless setSuccess is called later.
     */
    public UniAppEntity(IUniMP uniMP, String appId, String uniAppId) {
        this.uniMP = uniMP;
        this.appId = appId;
        this.uniAppId = uniAppId;
    }

    public String getAppId() {
        return appId;
    }

    public String getMessage() {
        return message;
    }

    public String getShareData() {
        return shareData;
    }

    public String getUniAppId() {
        return uniAppId;
    }

    public IUniMP getUniMP() {
        return uniMP;
    }

    public String getWgt() {
        return wgt;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns this so the message can be chained onto a constructor call; setWgt does the same,
     * while the other setters return nothing.
     */
    public UniAppEntity setMessage(String message) {
        this.message = message;
        return this;
    }

    public void setShareData(String shareData) {
        this.shareData = shareData;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUniAppId(String uniAppId) {
        this.uniAppId = uniAppId;
    }

    public void setUniMP(IUniMP uniMP) {
        this.uniMP = uniMP;
    }

    public UniAppEntity setWgt(String wgt) {
        this.wgt = wgt;
        return this;
    }
}
