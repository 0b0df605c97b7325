/*
 * Constructing the object pops up a 200dp-square, non-cancelable transparent dialog and plays a
 * one-shot scale animation on its love view. The dialog closes when the animation ends or is
 * cancelled. Nothing is stored on the instance, so every construction plays its own independent
 * pop-up.
 */
package com.elrimex.elrimex.view.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.databinding.LoveLayoutBinding;

public class ClickLoveShow {
    public ClickLoveShow(Context context){
        showLoveAnimation(context);
    }

    public void showLoveAnimation(Context context){
        Dialog dialog = new Dialog(context, R.style.transparentDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.love_layout, null);
        LoveLayoutBinding binding = (LoveLayoutBinding) DataBindingUtil.bind(dialogView);

        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // dp2px turns 200dp into pixels for the current screen density.
        window.setLayout(DensityUtil.dp2px(200F),DensityUtil.dp2px(200F));
        // The user cannot close it early; only the animator listener below dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Starting at zero scale keeps the view invisible until the first animation frame.
        binding.love.setScaleX(0F);
        binding.love.setScaleY(0F);
        dialog.show();

        ValueAnimator animator = new ValueAnimator();
        // Scales from 0 up to 2.5 and back to 2.0 over 500 ms, ending at twice the normal size.
        // The interpolator eases the whole run rather than each segment.
        animator.setFloatValues(0F, 2.5F,2.0F);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float current = (float) animation.getAnimatedValue();
            binding.love.setScaleY(current);
            binding.love.setScaleX(current);
        });
        animator.start();
        // Registered after start(); only the end and cancel callbacks act, and both close the
        // dialog.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
