/*
 * Shows a guide built by Builder as a run of pages, one GuideLayout at a time, added full size to
 * the anchor or, by default, the window's decor view. If the anchor isn't a ViewGroup, the layer
 * goes on its root view. show checks and then sets a per-label flag in shared preferences, so each
 * label appears once unless alwaysShow is set. Each GuideLayout paints the page background with
 * holes over its highlights and calls next on taps. next swaps in the following page or removes
 * the layer and tells the listener.
 */
package com.elrimex.elrimex.view.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrimex.elrimex.view.guide.model.GuidePage;
import com.elrimex.elrimex.view.guide.model.HighLight;

/**
 * Shows the pages of a guide one after the other as a layer over the anchor view (or the
 * window), with holes over the highlighted views, and removes it.
 */
public class Controller {

    /**
     * Name of the preferences file that holds one boolean per guide label.
     */
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private final SharedPreferences prefs;
    private ViewGroup parent;
    private GuideLayout currentLayout;
    /**
     * Index into builder.pages of the page on screen.
     */
    private int pageIndex;
    /**
     * Guards remove, so onRemoved fires at most once per show.
     */
    private boolean showing;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void show() {
        // Returns early when this label was shown before or when there are no pages; the listener
        // isn't told in either case.
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) return;
        if (builder.pages.isEmpty()) return;
        View anchor = builder.anchor != null ? builder.anchor : builder.activity.getWindow().getDecorView();
        parent = anchor instanceof ViewGroup ? (ViewGroup) anchor : (ViewGroup) anchor.getRootView();
        // The label is marked as shown before the first page is added, so a later show skips it
        // even if this one is removed at once.
        prefs.edit().putBoolean(builder.label, true).apply();
        pageIndex = 0;
        showing = true;
        showPage();
        if (builder.listener != null) builder.listener.onShowed(this);
    }

    private void showPage() {
        // The previous page's layout is detached first, so only one page is attached at a time.
        if (currentLayout != null) parent.removeView(currentLayout);
        currentLayout = new GuideLayout(builder.activity, builder.pages.get(pageIndex));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(currentLayout, lp);
    }

    /** Goes to the next page, or removes the guide after the last one. */
    void next() {
        // E.g. with 3 pages, next from index 1 shows index 2, and next from index 2 removes the
        // guide.
        if (pageIndex + 1 < builder.pages.size()) {
            pageIndex++;
            showPage();
        } else {
            remove();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public View getCurrentLayout() {
        return currentLayout;
    }

    public void remove() {
        // A second call, or a call before show succeeded, does nothing.
        if (!showing) return;
        showing = false;
        if (currentLayout != null && parent != null) parent.removeView(currentLayout);
        if (builder.listener != null) builder.listener.onRemoved(this);
    }

    /** One page on screen: the background with its holes, the tip layout and the tap handling. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            // FrameLayout skips onDraw by default; this turns it on.
            setWillNotDraw(false);
            // With a software layer, the CLEAR paint makes this view's own pixels transparent, so
            // the holes show the views below.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            Rect padding = builder.paddingRect;
            // The padding keeps the tip layout out of the margin that onDraw also leaves
            // unpainted.
            if (padding != null) setPadding(padding.left, padding.top, padding.right, padding.bottom);
            if (page.getLayoutResId() != 0) {
                View tip = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
                addView(tip);
                // Each listed id found inside the tip moves to the next page when tapped; ids not
                // in the layout are skipped.
                for (int id : page.getClickToDismissIds()) {
                    View target = tip.findViewById(id);
                    if (target != null) target.setOnClickListener(v -> next());
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect padding = builder.paddingRect;
            int left = padding != null ? padding.left : 0;
            int top = padding != null ? padding.top : 0;
            int right = padding != null ? padding.right : 0;
            int bottom = padding != null ? padding.bottom : 0;
            int save = canvas.save();
            // Clipping to the area inside the padding rect keeps the margins uncovered.
            canvas.clipRect(left, top, getWidth() - right, getHeight() - bottom);
            canvas.drawColor(page.getBackgroundColor());
            for (HighLight highLight : page.getHighLights()) {
                // The rect is recomputed on every draw from screen positions, relative to this
                // layer.
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        // The diameter is the longer side of the rect, so the circle covers the
                        // whole view; e.g. 100 by 40 gives a radius of 50.
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                        break;
                    default:
                        canvas.drawRect(rect, clearPaint);
                }
            }
            canvas.restoreToCount(save);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the finger lift counts as a tap, and a highlight's own listener takes the tap
            // before the page-wide advance.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (HighLight highLight : page.getHighLights()) {
                    if (highLight.getOptions() != null && highLight.getOptions().onClickListener != null
                            && highLight.getRectF(this).contains(event.getX(), event.getY())) {
                        highLight.getOptions().onClickListener.onClick(this);
                        return true;
                    }
                }
                // With everywhereCancelable off, a tap outside highlight listeners doesn't change
                // the page.
                if (page.isEverywhereCancelable()) {
                    next();
                    return true;
                }
            }
            // With allowDownViewClick the taps that the layer does not use reach the views under it.
            return !page.isAllowDownViewClick();
        }
    }
}
