/*
 * Shows a centered confirmation dialog on construction that either logs the user out or deletes
 * the account, chosen by the type field. Type 1 rewrites the message and confirm label, records a
 * statistics code and posts delUser on confirm or delUserCancel on cancel; any other type posts
 * doExitDialog on confirm and nothing on cancel. Both confirm events carry mUid as a Long, and
 * both buttons dismiss the dialog.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.ExitLayoutBinding;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class ExitDialog {
    private final Context mContext;
    private Dialog mDialog;
    private long mUid = 0;
    /**
     * Set only by the three-argument constructor; the two-argument one keeps 0, the logout case.
     */
    private int type = 0;

    public ExitDialog(Context mContext,long uid) {
        this.mContext = mContext;
        this.mUid = uid;
        initView();
    }

    /**
     * 初始化弹出框
     */
    public void initView() {
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewRoot = layoutInflater.inflate(R.layout.exit_layout, null);
        final ExitLayoutBinding mBinding = ExitLayoutBinding.bind(viewRoot);
        // The text is set before show, so the account-deletion wording is already in place when
        // the dialog first appears.
        if(type == 1){
            mBinding.markName.setText("确定删除当前账号吗？");
            mBinding.sure.setText("确定");
        }

        if(mBinding == null){
            return;
        }
        mDialog.setContentView(viewRoot);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        mBinding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if(type == 1){
                    CommonUtil.setStatistics("800003");
                    EventBus.getDefault().post(new MessageEvent("delUser",Long.valueOf(mUid)));
                }else {
                    EventBus.getDefault().post(new MessageEvent("doExitDialog",Long.valueOf(mUid)));
                }
                mDialog.dismiss();
            }
        });

        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Only the deletion flow tells listeners about a cancel; a cancelled logout
                // dismisses silently.
                if(type == 1){
                    EventBus.getDefault().post(new MessageEvent("delUserCancel"));
                }
                mDialog.dismiss();
            }
        });
    }

    public ExitDialog(Context mContext,int type,long uid) {
        this.mContext = mContext;
        this.type = type;
        this.mUid = uid;
        initView();
    }
}
