/*
 * Shows a centered, cancelable two-button dialog as soon as it is constructed; initView inflates
 * the layout, sizes the window to its content, shows it and attaches the click handlers.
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
import com.elrimex.elrimex.databinding.OpenLoveinfoDialogLayoutBinding;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class OpenLoveInfoDialog {
    private final Context mContext;
    private Dialog mDialog;

    public OpenLoveInfoDialog(Context mContext){
        this.mContext = mContext;
        initView();
    }

    public void initView(){
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View viewRoot = layoutInflater.inflate(R.layout.open_loveinfo_dialog_layout,null);
        final OpenLoveinfoDialogLayoutBinding mBinding = OpenLoveinfoDialogLayoutBinding.bind(viewRoot);
        mDialog.setContentView(viewRoot);
        Window window = mDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        window.setGravity(Gravity.CENTER);
        // A back press or a touch outside also closes it, so closing needs no button press.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // Confirm and cancel behave the same: each only dismisses, and neither posts an event or
        // reports which button was pressed, so a caller cannot tell them apart.
        mBinding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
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
