/*
 * Shows a full-screen spinner dialog on construction and rotates the loading view from 0 to 360
 * degrees every 3000 ms on a linear, endlessly restarting ValueAnimator. The class registers
 * itself as the dialog's dismiss listener, so whenever the dialog closes, whether through dismiss,
 * a back press or an outside touch, onDismiss cancels the animator and drops it.
 */
package com.elrimex.elrimex.view.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.DialogLoadingBinding;

public class LoadingDialog implements DialogInterface.OnDismissListener{

    private Dialog mDialog;
    private ValueAnimator animator;

    public LoadingDialog(Context context) {
        initDialog(context);
    }

    /**
     * Cancelling stops the update callbacks that write to the binding; nulling the field makes a
     * second call do nothing.
     */
    private void removeAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 初始化弹出框
     */
    public void initDialog(Context context) {
        mDialog = new Dialog(context, R.style.transparentDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View viewRoot = layoutInflater.inflate(R.layout.dialog_loading, null);
        final DialogLoadingBinding mBinding = DialogLoadingBinding.bind(viewRoot);
        mDialog.setContentView(viewRoot);
        Window window = mDialog.getWindow();
        // Fills the screen in both directions, unlike the wrap-content message dialogs beside it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setOnDismissListener(this);
        mDialog.show();

        animator = ValueAnimator.ofFloat(0, 360f);
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> mBinding.loading.setRotation((Float) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * The animator is not stopped here; that happens in onDismiss once the dialog reports it
     * closed.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (null != mDialog) {
            return mDialog.isShowing();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        removeAnimator();
    }
}
