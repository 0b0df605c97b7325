/*
 * Shows a centered, cancelable dialog on construction whose confirm button opens a fixed web page
 * through WebviewLoadUtil and whose cancel button only closes it. The single constructor stores
 * the context and calls initView, which inflates, sizes, shows and wires the dialog in one pass.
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
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.RealVerifyDialogLayoutBinding;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class RealVeryDialog {
    private final Context mContext;
    private Dialog mDialog;

    public RealVeryDialog(Context mContext){
        this.mContext = mContext;
        initView();
    }

    public void initView(){
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewRoot = layoutInflater.inflate(R.layout.real_verify_dialog_layout,null);
        final RealVerifyDialogLayoutBinding mBinding = RealVerifyDialogLayoutBinding.bind(viewRoot);
        mDialog.setContentView(viewRoot);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);
        // A back press or an outside touch closes it too, without opening the page.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        mBinding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens the page with the constructor's context before dismissing; the dialog
                // keeps no result and posts no event.
                WebviewLoadUtil.addWebviewLoadJS(mContext,"https://www.portal.example/app/verify/detailReal?noshow=album");
                mDialog.dismiss();
            }
        });

        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mDialog.dismiss();
            }
        });
    }
}
