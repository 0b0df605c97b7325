/*
 * Shows a prompt that asks the user to allow notifications, titled with one of two app names; it
 * cannot be cancelled by the back key or an outside tap. onCreateView styles the window and
 * inflates the layout. The negative button calls FirstDialogUtil.goToSetting and then dismisses,
 * while the positive button only dismisses. The creator can register a dismiss listener, and
 * onDismiss passes every close, from either button, on to it after the framework's own handling.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.SetNoticeLayoutBinding;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.Locale;

/**
 * 请求消息通知权限弹框
 */
public class SetNoticeDialog extends BaseDialogFragment {
    /**
     * Stored in onAttach and read in onCreateView for the padding conversion; this works because a
     * fragment is always attached before its view is created.
     */
    private Context context;
    /**
     * Despite its name, holds the listener given to setOnDismissListener; it stays null if none is
     * set.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    public static SetNoticeDialog getInstance() {
        SetNoticeDialog dialog = new SetNoticeDialog();
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for a back-key press consumes it, so together with setCancelable(false)
        // only the buttons can close the dialog.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN));
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int padding = CommonUtil.dp2px(context, 30);
        // The padding is applied to the decor view while the layout below fills the width, which
        // leaves that margin around the content on every side.
        window.getDecorView().setPadding(padding, padding, padding, padding);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getAttributes().dimAmount = 0.58f;

        SetNoticeLayoutBinding binding = DataBindingUtil.inflate(inflater,R.layout.set_notice_layout, container, false);
        // The name depends on CommonUtil.isElrimexPackage() and is placed inside the quoted title.
        String appName = CommonUtil.isElrimexPackage() ? "示例论坛" : "示例商城";
        binding.title.setText(String.format(Locale.CHINA, "“%s”想给您发送通知", appName));

        binding.negative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Settings are opened first and then the dialog dismisses, which also runs
                // onDismiss and any registered listener.
                FirstDialogUtil.goToSetting(getContext());
                dismiss();
            }
        });

        binding.positive.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClickListener != null) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnClickListener = listener;
    }
}
