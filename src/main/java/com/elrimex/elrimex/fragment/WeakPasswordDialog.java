/*
 * Shows a modal prompt telling the user the password is too weak, which neither the back key nor
 * an outside touch can close. "再想想" just dismisses it. "修改密码" marks the choice as positive, opens
 * PwdAuthActivity for a result through the host activity, then dismisses. On dismissal the
 * external listener runs only when the positive button was not used, so the caller can tell a
 * decline from a switch to the password screen.
 */
package com.elrimex.elrimex.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PwdAuthActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.SetNoticeLayoutBinding;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class WeakPasswordDialog extends BaseDialogFragment {

    private Context context;
    /**
     * Set before the positive dismiss so that onDismiss skips the external listener.
     */
    private boolean isPositive = false;
    private DialogInterface.OnDismissListener mOnClickListener;

    public static void setIsPositive(WeakPasswordDialog dialog, boolean isPositive) {
        dialog.isPositive = isPositive;
    }

    public static WeakPasswordDialog getInstance() {
        return new WeakPasswordDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so onCreateView can convert the 30dp padding to pixels.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true on back-key down consumes the key, so the dialog stays open.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // A transparent window background lets the layout draw its own card inside the 30dp inset.
        window.setBackgroundDrawable(new ColorDrawable(0));
        int padding = CommonUtil.dp2px(context, 30);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Darkens the screen behind the dialog to 58%.
        lp.dimAmount = 0.58f;
        SetNoticeLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.set_notice_layout, container, false);
        binding.title.setText("温馨提示");
        binding.content.setText("您当前账号的密码过于简单，为了您的账户安全，建议修改。");
        binding.negative.setText("再想想");
        binding.positive.setText("修改密码");
        binding.negative.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                dismiss();
            }
        });
        binding.positive.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setIsPositive(WeakPasswordDialog.this, true);
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), PwdAuthActivity.class);
                    // Started from the host activity, so request code 1001 comes back to the
                    // activity's onActivityResult and not to this dialog.
                    getActivity().startActivityForResult(intent, 1001);
                }

                // Runs after isPositive is set, so onDismiss sees the positive choice.
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires for the negative button or any other dismissal, but never after a positive choice.
        if (mOnClickListener != null && !isPositive) {
            mOnClickListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnClickListener = listener;
    }
}
