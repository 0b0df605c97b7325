/*
 * Binds LoveUserInfo rows and acts as each row's modeView, so the layout can use the helpers for
 * age, height, photo, time and lock state. Lock state combines the item's allowLock with the page
 * type and the response set through setmUserInfo. Locked items with status 0 and
 * avatar_audit_status 1 are blurred. mTidRecord tracks the uids of loaded rows and is updated on
 * every addData and setNewData.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.communication.data.JSONResponseData;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.databinding.LoveVisitItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.LoveUserInfo;
import com.elrimex.elrimex.util.RecordSetUtil;

import java.util.Collection;
import java.util.List;

public class LoveAndVisitorAdapter extends SimpleItemAdapter<LoveUserInfo> {
    private LoveUserInfoResponseData mUserInfo;
    private int mPageType = 0;
    /**
     * Records are keyed by uid, and uids of zero or below count as illegal.
     */
    private final RecordSetUtil.RecordSet mTidRecord = new RecordSetUtil.RecordSet<LoveUserInfo, Long>() {
        @Override
        public Long getValue(LoveUserInfo item) {
            return item.getUid();
        }

        @Override
        public boolean illegal(Long aLong) {
            return aLong <= 0;
        }
    };

    public LoveAndVisitorAdapter() {
        // Starts with no data; rows arrive through setNewData or addData.
        super(R.layout.love_visit_item, null);
    }

    public void setPageType(int pageType) {
        this.mPageType = pageType;
    }

    public void setmUserInfo(LoveUserInfoResponseData userInfo) {
        this.mUserInfo = userInfo;
    }

    /**
     * Page type 2 unlocks whenever the response code is 100; any other page type also needs a
     * non-zero vip_user. For example, page type 0 with code 100 and vip_user 0 returns true, which
     * is locked. A missing response always locks.
     */
    public boolean isVisitLock() {
        int pageType = this.mPageType;
        JSONResponseData userInfoResponseData = this.mUserInfo;
        if (pageType == 2) {
            return userInfoResponseData == null || userInfoResponseData.getCode() != 100;
        }
        return userInfoResponseData == null || !(userInfoResponseData.getCode() == 100 && this.mUserInfo.getVip_user() != 0);
    }

    public int heightVisible(LoveUserInfo item) {
        if (item.getStatus() == 0 && item.getHeight() > 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    @Override
    public void convert(ModelViewHolder helper, LoveUserInfo item) {
        LoveVisitItemBinding binding = (LoveVisitItemBinding) helper.getBinding();
        binding.setEntity(item);
        binding.setBlur(isblur(item));
        binding.setModeView(this);
        binding.executePendingBindings();
    }

    @Override
    public void addData(@NonNull Collection<? extends LoveUserInfo> newData) {
        // The record is updated before the base adapter receives the batch.
        mTidRecord.addValuesRemoveDuplicate(newData);
        super.addData(newData);
    }

    @Override
    public void setNewData(@Nullable List<LoveUserInfo> data) {
        // Clearing first keeps uids from the replaced list out of the record.
        mTidRecord.clear();
        mTidRecord.addValuesRemoveDuplicate(data);
        super.setNewData(data);
    }

    /**
     * Returns false both for rows where getPhoto returns the avatar (status 0, avatar_audit_status
     * 1) and for locked rows; otherwise true.
     */
    public boolean noPhotoTgVisible(LoveUserInfo item) {
        if (item.getStatus() == 0 && item.getAvatar_audit_status() == 1)
            return false;
        else if (isItemLock(item))
            return false;
        else
            return true;
    }

    /**
     * True only for rows that meet getPhoto's avatar condition and are also locked.
     */
    public boolean isblur(LoveUserInfo item) {
        if (item.getStatus() == 0 && item.getAvatar_audit_status() == 1) {
            return isItemLock(item);
        } else {
            return false;
        }
    }

    public boolean isItemLock(LoveUserInfo item) {
        return item.allowLock() && isVisitLock();
    }

    /**
     * Status -1 gives the incomplete text; 0 and any other status give the cancel text.
     */
    public String getDetailErrTip(LoveUserInfo item) {
        switch (item.getStatus()) {
            case -1:
                return App.instance.getResources().getString(R.string.love_incomplete);
            case 0:
            default:
                return App.instance.getResources().getString(R.string.love_cancel);
        }
    }

    public String getAgeStr(LoveUserInfo item) {
        return item.getAge() + "岁";
    }

    public String getHeightStr(LoveUserInfo item) {
        return item.getHeight() + "cm";
    }

    public String getPhoto(LoveUserInfo item) {
        if (item.getStatus() == 0 && item.getAvatar_audit_status() == 1)
            return item.getAvatar();
        else
            return null;
    }

    /**
     * Page type 0, the default, shows a prefixed date only; other page types show the date with
     * hours and minutes.
     */
    public String getTimeStr(LoveUserInfo item) {
        if (this.mPageType == 0) {
            return "最近访问: " + DateUtil.getYMD(item.getUpdated_at(), "yyyy-MM-dd");
        } else {
            return DateUtil.getYMD(item.getUpdated_at(), "yyyy-MM-dd HH:mm");
        }

    }

}
