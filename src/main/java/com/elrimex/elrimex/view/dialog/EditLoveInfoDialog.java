/*
 * Shows a centered two-button dialog on construction; confirm hands a URL to
 * WebviewLoadUtil.addWebviewLoadJS with the stored context and then dismisses, while cancel only
 * dismisses. Both constructors end in initView, which inflates the layout, sizes the window to its
 * content, shows it and attaches the click handlers in one pass.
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
import com.elrimex.elrimex.databinding.EditLoveinfoDialogLayoutBinding;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class EditLoveInfoDialog {
    private final Context mContext;
    private Dialog mDialog;
    private long mUid = 0;

    public EditLoveInfoDialog(Context mContext,long uid){
        this.mContext = mContext;
        this.mUid = uid;
        initView();
    }

    public void initView(){
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewRoot = layoutInflater.inflate(R.layout.edit_loveinfo_dialog_layout,null);
        final EditLoveinfoDialogLayoutBinding mBinding = EditLoveinfoDialogLayoutBinding.bind(viewRoot);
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
                // Opens the page through WebviewLoadUtil with the dialog's context first and then
                // closes the dialog, so one confirm press does both.
                WebviewLoadUtil.addWebviewLoadJS(mContext,"http://");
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

    /**
     * Leaves mUid at its initializer of 0.
     */
    public EditLoveInfoDialog(Context mContext){
        this.mContext = mContext;
        initView();
    }
}
