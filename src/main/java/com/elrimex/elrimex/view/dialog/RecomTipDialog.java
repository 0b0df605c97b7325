/*
 * Builds a centered, cancelable tip dialog from the recomtip_exit_layout view and shows it as soon
 * as the object is constructed. Its confirm button posts a MessageEvent tagged "RecomTipDialog" on
 * the default EventBus, then closes the dialog.
 */
package com.elrimex.elrimex.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.RecomtipExitLayoutBinding;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.view.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

public class RecomTipDialog {
    private Dialog mDialog;
    private final Context mContext;

    /**
     * Constructing the object is enough to show the dialog; there is no separate show call.
     */
    public RecomTipDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    /**
     * Each call builds and shows a new Dialog and replaces the mDialog reference.
     */
    public void initDialog() {
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        @SuppressLint("InflateParams") View innerView = LayoutInflater.from(mContext).inflate(R.layout.recomtip_exit_layout, null);
        RecomtipExitLayoutBinding binding = RecomtipExitLayoutBinding.bind(innerView);
        // When binding fails, the method returns before the content is set or the dialog is shown.
        if (null == binding){
            return;
        }
        mDialog.setContentView(innerView);
        /*
         * 获取窗口對象,設置窗口大小
         */
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        binding.sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // The event is posted before the dismiss, so subscribers hear of the confirm even
                // while the dialog is still closing.
                EventBus.getDefault().post(new MessageEvent("RecomTipDialog"));
                mDialog.dismiss();
            }
        });
    }
}
