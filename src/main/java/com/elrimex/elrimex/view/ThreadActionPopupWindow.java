/*
 * Popup window, full screen width and 130 dp high, whose layout is data-bound with this window as
 * its model. show dims the owning activity's window, then places the popup below the anchor, or
 * above it when the space below is under 180 dp, switching between the aTop and aBottom views to
 * match. dismiss restores full window alpha. lostInterest and report dismiss first, then call the
 * listener. The context must be an Activity, since it is cast to one.
 */
package com.elrimex.elrimex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.ThreadCloseActionLayoutBinding;

public class ThreadActionPopupWindow extends PopupWindow {
    private final Activity context;
    private ThreadCloseActionLayoutBinding binding;
    private final UninterestedUploadListener listener;
    private final int heigth;

    public ThreadActionPopupWindow(Context c, UninterestedUploadListener listener) {
        super(c);
        // Casting fails with ClassCastException if the context is not an Activity.
        this.context = (Activity)c;
        this.listener = listener;
        // Converted to pixels once; show also uses it as the upward offset.
        this.heigth = CommonUtil.dp2px(context, 130.0F);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(heigth);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        // Gives the popup a transparent background.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(getView());
    }

    /**
     * Sets the window alpha, 0.8 from show and 1 from dismiss, and adds the dim-behind flag before
     * applying the attributes.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgcolor;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private View getView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.thread_close_action_layout,
            null,
            false
        );
        // Hands this window to the layout's binding variable, so the layout can reach its public
        // methods.
        binding.setModelView(this);
        return binding.getRoot();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores alpha after closing, so every way of dismissing undoes the dimming from show.
        darkenBackground(1f);
    }

    public void lostInterest() {
        // Closes before the callback, so the listener runs with the popup already gone.
        dismiss();
        if (this.listener != null) {
            this.listener.uninterest();
        }
    }

    public void report() {
        dismiss();
        if (this.listener != null) {
            this.listener.report();
        }
    }

    public void show(View parent) {
        darkenBackground(0.8f);
        Rect rect = new Rect();
        // Uses the anchor's visible rect in screen coordinates to measure the space below it.
        parent.getGlobalVisibleRect(rect);
        int windowHeight = CommonUtil.getScreen(context).s_height;
        int spaceBelow = windowHeight - rect.bottom;
        int offsetY = 0;
        // With little room below, the offset moves the popup up by its own height plus the
        // anchor's height, so it sits just above the anchor. For example, a 300 px anchor and a
        // 390 px popup give an offset of -690.
        if (spaceBelow < CommonUtil.dp2px(context, 180.0F)) {
            binding.aTop.setVisibility(View.GONE);
            binding.aBottom.setVisibility(View.VISIBLE);
            offsetY = - this.heigth - parent.getHeight();
        } else {
            binding.aTop.setVisibility(View.VISIBLE);
            binding.aBottom.setVisibility(View.GONE);
        }
        // offsetY is measured from the anchor's bottom edge; 0 puts the popup directly below it.
        this.showAsDropDown(parent, 0, offsetY);
    }

    public interface UninterestedUploadListener {
        void uninterest();
        void report();
    }
}
