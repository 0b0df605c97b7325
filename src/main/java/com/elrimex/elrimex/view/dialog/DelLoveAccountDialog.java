/*
 * Constructing the object immediately shows a 300dp-wide centered dialog for closing the account.
 * On confirm it dismisses and calls LoveHelper.zhuxiaoLoveUser with the stored reason, observing
 * the result on the main thread. On success it shows a toast and posts a VipCloseAccountEvent. The
 * subscription is tied to the context's lifecycle through AutoDispose, so the context must be a
 * LifecycleOwner.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.LoveHelper;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.DelLoveAccountDialogBinding;
import com.elrimex.elrimex.model.eventbus.VipCloseAccountEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class DelLoveAccountDialog {
    private Dialog mDialog;
    private final Context mContext;
    /**
     * Passed unchanged to the request; the one-argument constructor leaves it null.
     */
    private String reason;

    public DelLoveAccountDialog(Context context,String reason){
        mContext = context;
        this.reason = reason;
        initDialog();
    }

    public void initDialog(){
        mDialog = new Dialog(mContext, R.style.MiddleDialog);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.del_love_account_dialog, null);
        DelLoveAccountDialogBinding binding = DelLoveAccountDialogBinding.bind(dialogView);
        mDialog.setContentView(dialogView);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setLayout(DensityUtil.dp2px(300F), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        binding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDialog.dismiss();
            }
        });

        // The dialog is dismissed first, so it is already gone when the result arrives; the toast
        // and event depend only on the response.
        binding.del.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDialog.dismiss();
                // The context is cast to LifecycleOwner at click time, so a context that is not
                // one throws ClassCastException here. AutoDispose disposes the subscription at the
                // matching lifecycle end, so a late result is dropped.
                LoveHelper.zhuxiaoLoveUser(reason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                        .subscribe(data -> {
                            // Only a successful response acts; any other result leaves the user
                            // with no feedback.
                            if(data.isSuccess()){
                                // Toast reads "account closure under review".
                                ToastShow.show(mContext,"注销审核中");
                                EventBus.getDefault().post(new VipCloseAccountEvent());
                            }
                        });
            }
        });
    }

    /**
     * Leaves reason null, so the request is made with a null reason.
     */
    public DelLoveAccountDialog(Context context){
        mContext = context;
        initDialog();
    }
}
