/*
 * Observable like and share state for data binding that is also Serializable. Setters for the
 * bound fields fire a change notification so bound views refresh, while setTidPid and setZanInfo
 * fire none.
 */
package com.elrimex.elrimex.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.elrimex.elrimex.database.entity.ZanInfoEntity;

import java.io.Serializable;

public class ZanAndShareData extends BaseObservable implements Serializable {
    protected String tidPid;
    @Bindable
    protected boolean zan;
    @Bindable
    protected int zanCount = 0;
    @Bindable
    protected int shareCount;
    protected ZanInfoEntity zan_info;             //点赞详情

    public int getShareCount() {
        return shareCount;
    }

    public String getTidPid() {
        return tidPid;
    }

    public int getZanCount() {
        return zanCount;
    }

    public ZanInfoEntity getZanInfo() {
        return zan_info;
    }

    public boolean isZan() {
        return zan;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
        // The notification comes after the write, so observers read the new value.
        notifyPropertyChanged(64);
    }

    public void setTidPid(String tidPid) {
        this.tidPid = tidPid;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
        notifyPropertyChanged(88);
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
        notifyPropertyChanged(89);
    }

    public void setZanInfo(ZanInfoEntity zanInfo) {
        this.zan_info = zanInfo;
    }

    /**
     * Sets the liked flag to add, then adds one to the count, or subtracts one only if the count
     * is above 0. For example, unliking at 0 leaves the count at 0 and zan false.
     */
    public void zanStatusUpdate(boolean add) {
        setZan(add);
        if (add) {
            setZanCount(zanCount+1);
        } else if (zanCount > 0){
            setZanCount(zanCount-1);
        }
    }
}
