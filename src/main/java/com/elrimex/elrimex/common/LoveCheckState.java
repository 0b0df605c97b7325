/*
 * Checks whether the current user's dating profile allows full use and, if not, shows one dialog
 * that leads to the fix. checkUserState tests the profile in a fixed order and hands the first
 * failing case to showStateDialog. That dialog's confirm button opens the guide, makes the profile
 * public on the server or opens the avatar edit page. The context must be an AppCompatActivity,
 * since it is cast to one for the fragment manager and to LifecycleOwner for AutoDispose.
 */
package com.elrimex.elrimex.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.activity.LoveRegisterGuideActivity;
import com.elrimex.elrimex.communication.data.LoveUserInfoResponseData;
import com.elrimex.elrimex.communication.data.UpdateIsPrivateResponseData;
import com.elrimex.elrimex.fragment.CommonDialogFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoveCheckState {
    public Context context;

    public LoveCheckState(Context context) {
        this.context = context;
    }

    /**
     * Returns true when the caller should stop. That happens for null info, or when a dialog is
     * shown for a code other than 100, thread_private 1 or avatar_status 2, checked in that order
     * so only the first failing case applies; false means every check passed.
     */
    public boolean checkUserState(LoveUserInfoResponseData currentUserInfo) {
        if (currentUserInfo == null) {
            return true;
        }
        if (currentUserInfo.getCode() != 100) {
            return showStateDialog(1, "你尚未完善相亲资料卡，完善信息是真诚相亲的第一步", "去完善", currentUserInfo);
        }
        if (currentUserInfo.getThread_private() == 1) {
            return showStateDialog(2, "你关闭了相亲资料卡，开启后可使用全部功能", "一键设置公开", currentUserInfo);
        }
        if (currentUserInfo.getAvatar_status()==2) {
            return showStateDialog(3, "头像审核未通过，请重新上传", "上传头像", currentUserInfo);
        }
        return false;
    }

    public boolean showStateDialog(int state, String content, String gotoTip, LoveUserInfoResponseData currentUserInfo) {
        // Without a context no dialog can be shown, but true is still returned so the caller
        // stops.
        if (context == null) {
            return true;
        }
        CommonDialogFragment.instance("", content, gotoTip, "下次再说", new CommonDialogFragment.ClickListener() {
            @Override
            public void onConfirm() {
                switch (state) {
                    case 1:
                        if (currentUserInfo != null) {
                            LoveRegisterGuideActivity.start(context, currentUserInfo.getThread_private());
                        }
                        break;
                    case 2:
                        if (currentUserInfo != null && currentUserInfo.getTid() > 0) {
                            // The city comes from the second part of the parsed thread url, or
                            // from an empty string when there is none, and is mapped by
                            // CommonUtil.getDominToCity.
                            String[] values = StringUtil.getThreadInfo(currentUserInfo.getThread_url());
                            String city = CommonUtil.getDominToCity(context, values.length > 1 ? values[1] : "");
                            // The subscription is disposed with the activity lifecycle; on success
                            // the local flag is cleared, so a later checkUserState passes this
                            // check without refetching.
                            LoveHelper.updateIsPrivate(currentUserInfo.getTid(), city, 0)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                                    .subscribe(responseData -> {
                                        UpdateIsPrivateResponseData data = responseData;
                                        if (data.isSuccess()) {
                                            if (context != null) ToastShow.show(context, "设置成功");
                                            currentUserInfo.setThread_private(0);
                                        }
                                    });
                        }
                        break;
                    case 3:
                        // Opens the avatar edit page on the domain mapped from the current city.
                        WebviewLoadUtil.globalLoadUrl(context, "https://" + CommonUtil.getCityToDomin(context, AppContent.getCityName()) + "/valueApp/loveluckynum/wap/edit");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        }).show(((AppCompatActivity) context).getSupportFragmentManager(), "checkUserStateFragment");
        return true;
    }
}
