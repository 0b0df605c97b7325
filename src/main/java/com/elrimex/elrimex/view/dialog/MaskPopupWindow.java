/*
 * Extends PopupWindow so that, when a non-zero mask color is set, each show call first adds a
 * full-screen view of that color to the WindowManager before the popup's own window, and dismiss
 * removes it again. maskView doubles as the state flag: non-null means a mask is attached, which
 * keeps repeated show calls from stacking masks. setMaskColor has to be called before showing for
 * the mask to appear.
 */
package com.elrimex.elrimex.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MaskPopupWindow extends PopupWindow {
    @Nullable
    private View maskView;
    private int maskColor;
    @NotNull
    private final Context context;

    /**
     * 在弹窗下方铺一层全屏遮罩，颜色为 0 时不添加
     */
    private final void addMaskView() {
        if (maskColor == 0 || maskView != null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        if (context instanceof Activity) {
            // Without an Activity context the token stays null, and the panel window is added with
            // no token.
            params.token = ((Activity) context).getWindow().getDecorView().getWindowToken();
        }
        // Uses the platform toast window animation for the mask appearing and disappearing.
        params.windowAnimations = android.R.style.Animation_Toast;
        maskView = new View(context);
        maskView.setBackgroundColor(maskColor);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(maskView, params);
    }

    @Override
    public void showAsDropDown(@Nullable View anchor) {
        addMaskView();
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(@Nullable View anchor, int xoff, int yoff) {
        addMaskView();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(@Nullable View anchor, int xoff, int yoff, int gravity) {
        addMaskView();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(@Nullable View parent, int gravity, int x, int y) {
        addMaskView();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Removes the mask before the popup itself; setting the field to null lets the next show
        // add a fresh one.
        if (maskView != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(maskView);
            maskView = null;
        }
        super.dismiss();
    }

    public final int getMaskColor() {
        return maskColor;
    }

    public final void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public MaskPopupWindow(@NotNull Context context) {
        super(context);
        this.context = context;
    }
}
