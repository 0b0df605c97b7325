/*
 * Shows a fixed, centered prompt asking the user to turn on push notifications, and lets the
 * dialog queue drive it through the Dialog interface. show() attaches it to the fragment manager
 * of App.mTopActivity, so that activity must be set before the call. onCreateView then styles the
 * window, wires the two buttons and records that the prompt appeared. Both buttons log a
 * statistics event and dismiss; only the open button first sends the user to settings through
 * FirstDialogUtil.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.PushDialog1Binding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.util.automaticSorting.Dialog;
import com.elrimex.elrimex.util.automaticSorting.OnDismissListener;
import com.elrimex.elrimex.util.automaticSorting.OnShowListener;
import com.elrimex.elrimex.view.OnSingleClickListener;

/**
 * 未开启推送dialog
 */
public class PushDialog extends BaseDialogFragment implements Dialog {

    private PushDialog1Binding binding;

    /**
     * The arguments are an empty Bundle; the dialog takes no parameters.
     */
    public static PushDialog getInstance() {
        PushDialog dialog = new PushDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void dismiss(boolean isCrowdOut) {
    }

    /**
     * Always returns true; nothing in this class holds the dialog back.
     */
    @Override
    public boolean isCanShow() {
        return true;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismiss) {

    }

    @Override
    public void setOnShowListener(OnShowListener onShow) {

    }

    @Override
    public void show() {
        super.show(App.mTopActivity.getSupportFragmentManager(), "push_dialog_1");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() can be null when the fragment is not shown as a dialog, hence the guard. The
        // window feature request works here because DialogFragment sets the dialog's content only
        // after onCreateView returns.
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.push_dialog_1, container, false);
        binding.to.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("400006_%s", "open");
                FirstDialogUtil.goToSetting(getContext());
                dismiss();
            }
        });

        binding.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("400006_%s", "close");
                dismiss();
            }
        });
        CommonUtil.setStatistics("400006_%s", "show");
        // Stores the current time in milliseconds under a key that includes the user id, so each
        // account keeps its own timestamp of when this prompt was last shown.
        SpUtil.editor().putLong("PUSH_DIALOG_HOME_" + LoginUser.getUserId(), System.currentTimeMillis())
                .apply();
        return binding.getRoot();
    }
}
