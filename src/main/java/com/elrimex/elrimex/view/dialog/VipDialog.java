/*
 * Plain dialog that shows the sex string given to the constructor in a centered, wrap-content
 * window. Its confirm button only dismisses it.
 */
package com.elrimex.elrimex.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.VipDialogBinding;

public class VipDialog extends Dialog {

    private final Context mContext;
    private String mSex;

    public VipDialog(Context context, String sex) {
        super(context);
        mContext = context;
        mSex = sex;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressLint("InflateParams") View innerView = LayoutInflater.from(mContext).inflate(R.layout.vip_dialog, null);
        VipDialogBinding binding = VipDialogBinding.bind(innerView);
        // If binding fails, no content view is set and the dialog stays empty.
        if (binding == null) {
            return;
        }
        setContentView(innerView);
        /*
         * 获取窗口對象,設置窗口大小
         */
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The text is taken from the constructor argument once. Changing it needs a new dialog.
        binding.sex.setText(mSex);
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
