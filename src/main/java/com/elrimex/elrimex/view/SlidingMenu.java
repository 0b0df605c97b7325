/*
 * Moves a content frame sideways over a menu frame to reveal the menu, driven by touch or by
 * calls. The content frame's translationX is the one position value that drag, animation, fade,
 * shadow and hit tests all read. A drag runs from onInterceptTouchEvent, which records the start
 * and decides when to take the gesture, to onTouchEvent, which moves the content and settles it on
 * release. menuShowing holds the target state, and the menu frame stays invisible except while a
 * slide, a drag or an open menu shows it.
 */
package com.elrimex.elrimex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Side menu that lies behind the activity's content. attachToActivity moves the content into
 * this view; the menu (setMenu) sits on the left (mode 0), on the right (mode 1) or on both sides
 * (mode 2), and the content slides away to show it, by a horizontal drag or showMenu/showContent.
 * The menu is as wide as this view minus the behind offset.
 */
public class SlidingMenu extends FrameLayout {

    /**
     * Menu side values for setMode; only RIGHT is tested for direction, so LEFT_RIGHT slides the
     * same way as LEFT but gets a full-width menu frame.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    /**
     * Values for setTouchModeAbove: MARGIN lets a drag open the menu only from a 48dp strip at the
     * menu's edge, FULLSCREEN from anywhere, NONE never; an open menu can always be dragged shut.
     */
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    /**
     * Values for attachToActivity's slideStyle: SLIDING_WINDOW wraps the decor view's first child,
     * and any other value wraps the content view's first child.
     */
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    /**
     * Added first, so it is drawn under aboveView and shows only where the content has moved
     * aside.
     */
    private final FrameLayout behindView;
    /**
     * Holds the content; its translationX is the slide position.
     */
    private final FrameLayout aboveView;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    /**
     * Width in px of the part of this view that the menu does not cover.
     */
    private int behindOffset;
    /**
     * How far the menu fades when closed: 0 keeps it fully opaque, 1 makes it transparent when the
     * content is not moved.
     */
    private float fadeDegree;
    private Drawable shadowDrawable;
    /**
     * Set at the start of a slide rather than at its end, so it holds the target state while an
     * animation runs.
     */
    private boolean menuShowing;

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Content translation when the gesture went down; drag positions are relative to it.
     */
    private float startTranslation;
    /**
     * True once a move has passed the drag tests; it stays true until UP or CANCEL.
     */
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        behindView = new FrameLayout(context);
        aboveView = new FrameLayout(context);
        addView(behindView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(aboveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Hidden until a slide or drag starts, so nothing shows behind the content at rest.
        behindView.setVisibility(INVISIBLE);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Both the width and the gravity of the menu frame depend on the mode.
        layoutBehind();
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
        layoutBehind();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setMenu(int layoutResId) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutResId, behindView, false));
    }

    public void setMenu(View menu) {
        behindView.removeAllViews();
        behindView.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View content) {
        aboveView.removeAllViews();
        aboveView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Puts this view in the activity: SLIDING_CONTENT wraps the content view (below the title),
     * SLIDING_WINDOW wraps the whole window content.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // A second call does nothing, so the content is taken from its parent only once.
        if (getParent() != null) {
            return;
        }
        ViewGroup parent;
        if (slideStyle == SLIDING_WINDOW) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        // The wrapped view is the parent's first child; when there is none, this view is added
        // with empty content.
        View content = parent.getChildAt(0);
        if (content != null) {
            parent.removeView(content);
            setContent(content);
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int menuWidth() {
        // Before the first layout getWidth is 0, so the screen width stands in; e.g. width 1080
        // and offset 200 give a menu 880 px wide.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // The result is never negative, even when the offset is wider than the view.
        return Math.max(0, width - behindOffset);
    }

    private void layoutBehind() {
        // The cast holds because the constructor added behindView with FrameLayout params.
        LayoutParams lp = (LayoutParams) behindView.getLayoutParams();
        lp.width = mode == LEFT_RIGHT ? LayoutParams.MATCH_PARENT : menuWidth();
        lp.gravity = (mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP;
        behindView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new width changes menuWidth, so the menu frame is resized after the current layout
        // pass rather than inside it.
        post(this::layoutBehind);
        if (menuShowing) {
            // Keeps an open menu fully open at the new width.
            aboveView.setTranslationX(openTranslation());
        }
    }

    /** Where the content stands while the menu shows: left for a right menu, right otherwise. */
    private float openTranslation() {
        // With an 880 px menu this is -880 in RIGHT mode and +880 in LEFT and LEFT_RIGHT.
        return mode == RIGHT ? -menuWidth() : menuWidth();
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        slideTo(true);
    }

    public void showContent() {
        slideTo(false);
    }

    public void toggle() {
        slideTo(!menuShowing);
    }

    private void slideTo(boolean open) {
        menuShowing = open;
        // The menu must be visible for the whole slide, including a slide that closes it.
        behindView.setVisibility(VISIBLE);
        float target = open ? openTranslation() : 0f;
        aboveView.animate().translationX(target).setDuration(250)
                .setUpdateListener(a -> updateFade())
                .withEndAction(() -> {
                    // Reads the field, not the argument, so a slide that reopens the menu
                    // mid-animation keeps it visible.
                    if (!menuShowing) {
                        behindView.setVisibility(INVISIBLE);
                    }
                }).start();
    }

    private void updateFade() {
        int width = menuWidth();
        // Fraction of the menu uncovered, capped at 1; a zero width counts as closed.
        float shown = width == 0 ? 0f : Math.min(1f, Math.abs(aboveView.getTranslationX()) / width);
        // Example with fadeDegree 0.4: closed gives alpha 0.6, half open 0.8, fully open 1.
        behindView.setAlpha(1f - fadeDegree * (1f - shown));
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Taking the gesture here sends its UP to onTouchEvent, which closes the menu
                // because no drag started.
                startTranslation = aboveView.getTranslationX();
                // A tap on the visible strip of content closes the menu.
                return menuShowing && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                // The test uses where the finger went down, not where it is now.
                if (!canDragFrom(downX)) {
                    return false;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A drag needs a horizontal move past the touch slop, larger than the vertical
                // move, in the direction that opens or closes the menu.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && dragAllowed(dx)) {
                    dragging = true;
                    behindView.setVisibility(VISIBLE);
                    // Returning true takes the rest of the gesture from the children.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN makes the gesture's later events come here when no child took
                // them.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // When the events came straight here rather than through interception, the
                    // same drag tests are run from here.
                    onInterceptTouchEvent(ev);
                }
                if (dragging) {
                    float open = openTranslation();
                    float t = startTranslation + ev.getX() - downX;
                    // Keeps t between 0 and the open position; e.g. with open 880, a 1000 px move
                    // gives 880 and a -50 px move from 0 gives 0.
                    t = open < 0 ? Math.max(open, Math.min(0f, t)) : Math.min(open, Math.max(0f, t));
                    aboveView.setTranslationX(t);
                    updateFade();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Settles on the nearer end: with an 880 px menu, a release past 440 px opens
                    // it and anything less closes it.
                    slideTo(Math.abs(aboveView.getTranslationX()) > menuWidth() / 2f);
                } else if (menuShowing) {
                    // A tap on the content strip of an open menu closes it.
                    showContent();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isOnContent(float x) {
        float t = aboveView.getTranslationX();
        // A negative t means the content moved left, so it covers x below width + t; e.g. width
        // 1080 and t -880 give x < 200.
        return t < 0 ? x < getWidth() + t : x > t;
    }

    private boolean canDragFrom(float x) {
        if (menuShowing) {
            return true;
        }
        if (touchModeAbove == TOUCHMODE_NONE) {
            return false;
        }
        if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        // Margin mode: only a drag that starts near the menu's edge opens it.
        int margin = (int) (48 * getResources().getDisplayMetrics().density);
        return mode == RIGHT ? x > getWidth() - margin : x < margin;
    }

    private boolean dragAllowed(float dx) {
        if (menuShowing) {
            // An open menu can only be dragged toward closed.
            return mode == RIGHT ? dx > 0 : dx < 0;
        }
        return mode == RIGHT ? dx < 0 : dx > 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The shadow is drawn after the children so it lies on top of them.
        super.dispatchDraw(canvas);
        float t = aboveView.getTranslationX();
        if (shadowDrawable != null && t != 0f) {
            int shadowWidth = (int) (10 * getResources().getDisplayMetrics().density);
            // The shadow lies just outside the content's edge next to the menu; e.g. t 880 with a
            // 30 px shadow gives bounds 850 to 880.
            int edge = t < 0 ? (int) (getWidth() + t) : (int) t - shadowWidth;
            shadowDrawable.setBounds(edge, 0, edge + shadowWidth, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
