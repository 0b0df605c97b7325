/*
 * Hosts a filter picker panel built from a horizontal RecyclerView with a FilterAdapter and a name
 * label that glides sideways whenever the selection changes. One touch listener covers the whole
 * panel. A horizontal swipe longer than 100 pixels steps to the next or previous filter, and any
 * shorter touch slides the panel away. Each adapter change first starts the label animation and is
 * then relayed to the outer listener. showFilters and hideFilters slide the panel vertically by
 * its own height and report the new visibility through onShowListener.
 */
package com.elrimex.elrimex.view.filter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;

public class ImageFilterSelectView extends FrameLayout {
    public interface onShowListener{
        void onShow(boolean show);
    }

    private RecyclerView mFilterListView;
    private FilterAdapter mAdapter;

    /**
     * When false, hideFilters returns at once, so short taps leave the panel open.
     */
    private boolean mCanHide = true;

    private onShowListener mOnshowListener;

    private TextView mFilterName;
    private FilterAdapter.onFilterChangeListener onFilterChangeListener;


    public ImageFilterSelectView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ImageFilterSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageFilterSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ImageFilterSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // Inflating into this frame makes the layout's children findable with findViewById below.
        LayoutInflater.from(getContext()).inflate(R.layout.filter_layout, this);
        mFilterListView = (RecyclerView) findViewById(R.id.filter_listView);
        mFilterName = (TextView) findViewById(R.id.filter_name);

        // As a clickable child, the dark area consumes touches on itself, so they neither hide the
        // panel nor switch filters.
        findViewById(R.id.dark_area).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing here, just intercept event
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterListView.setLayoutManager(layoutManager);

        mAdapter = new FilterAdapter(context);
        mFilterListView.setAdapter(mAdapter);

        // The label animation starts first; the outer listener is optional here.
        mAdapter.setOnFilterChangeListener(new FilterAdapter.onFilterChangeListener() {
            @Override
            public void onFilterChanged(FilterAdapter.FilterData filterConfig, boolean isToRight) {
                showFilterName(isToRight);
                if(onFilterChangeListener != null){
                    onFilterChangeListener.onFilterChanged(filterConfig, isToRight);
                }
            }
        });


        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming, so ACTION_UP reaches this listener.
        setOnTouchListener(new OnTouchListener() {

            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Example: a touch down at x = 500 and up at x = 350 moves 150, which
                        // exceeds 100, and since 350 < 500 toRight is true, so a leftward swipe
                        // selects the next filter. A cancel is judged the same way as a release.
                        if(Math.abs(event.getX() - downX) > 100){
                            switchNextFilter(event.getX() < downX);
                        } else {
                            hideFilters();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Kept so a new selection can cancel the previous label animation.
     */
    public ValueAnimator filterAnimator;
    private void showFilterName(final boolean toRight){

        // With a label 400 pixels wide, offset is 100, and the value runs from 100 down to -100.
        final int offset = mFilterName.getWidth() / 4;
        // A running animation is cancelled and the label hidden, so the new name starts its pass
        // from the beginning.
        if(filterAnimator != null && filterAnimator.isRunning()){
            mFilterName.setVisibility(INVISIBLE);
            filterAnimator.cancel();
        }

        mFilterName.setText(mAdapter.getFilterName());
        filterAnimator = ValueAnimator.ofInt(offset, -offset);
        filterAnimator.setDuration(1500);
        filterAnimator.setInterpolator(new DecelerateInterpolator());
        filterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (int)animation.getAnimatedValue();
                // Reaching the final value hides the label.
                if(value == -offset){
                    mFilterName.setVisibility(INVISIBLE);
                    return;
                }

                // Alpha rises from 0 at either end to 1.3 when value is 0; with offset 100 and
                // value 50 it is (100 - 50) / 100 * 1.3 = 0.65.
                float alpha = ((float)(offset - Math.abs(value)) / (float) offset) * 1.3f;
                // For toRight the label travels from +offset to -offset, right to left; otherwise
                // the sign flips and it travels left to right.
                int offsetX = toRight ? value : (-value);

                mFilterName.setTranslationX(offsetX);
                mFilterName.setAlpha(alpha);
                mFilterName.requestLayout();
            }
        });
        mFilterName.setVisibility(VISIBLE);
        filterAnimator.start();
    }

    /**
     * Scrolls the list only when the adapter returned a real index, since it returns -1 for an
     * empty list.
     */
    private void switchNextFilter(boolean toRight){
        int selected = mAdapter.startNextFilter(toRight);
        if(selected >= 0){
            mFilterListView.smoothScrollToPosition(selected);
        }
    }

    public void setCanHide(boolean canHide){
        mCanHide = canHide;
    }

    private void hideFilters(){
        if(!mCanHide){
            return;
        }

        // Slides the panel down by its own height. Both a normal end and a cancel hide it and
        // report false, so listeners are told either way.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0f, this.getHeight());
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                requestLayout();
                if(mOnshowListener != null) {
                    mOnshowListener.onShow(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setVisibility(INVISIBLE);
                requestLayout();
                if(mOnshowListener != null) {
                    mOnshowListener.onShow(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }


    public void setOnFilterChangeListener(FilterAdapter.onFilterChangeListener onFilterChangeListener){

        this.onFilterChangeListener = onFilterChangeListener;
    }


    public void setOnshowListener(onShowListener listener){
        mOnshowListener = listener;
    }


    public void showFilters() {
        // The reverse slide, with no mCanHide check. The panel becomes visible and reports true at
        // the start, so it is seen while sliding in.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", this.getHeight(), 0f);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
                requestLayout();
                if(mOnshowListener != null) {
                    mOnshowListener.onShow(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}
