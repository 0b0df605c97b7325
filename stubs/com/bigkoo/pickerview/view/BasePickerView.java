// Stand-in for Android-PickerView (com.bigkoo.pickerview): the picker panel shown at the bottom of the Activity's window, over a dimmed background.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final FrameLayout mRootView;
    private final FrameLayout mContentContainer;
    private boolean mShowing;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setClickable(true);
        mRootView.setOnClickListener(v -> {
            if (mPickerOptions.outSideCancelable) {
                dismiss();
            }
        });
        mContentContainer = new FrameLayout(context);
        mContentContainer.setClickable(true);
        mContentContainer.setBackgroundColor(0xFFFFFFFF);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Inflates the custom layout (if any) and returns the wheels it holds under the given id names;
     * wheels it lacks are made and added to a row at its end.
     */
    protected List<WheelView> setUpContent(String containerName, String... wheelNames) {
        View content = null;
        // With no layout resource, this stub adds only bare wheels, with no title and no confirm
        // or cancel buttons. The library inflates its own default layout with those buttons, so
        // here only the app's own code ever calls returnData.
        if (mPickerOptions.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, mContentContainer, false);
            mContentContainer.addView(content);
        }
        ViewGroup row = null;
        if (content != null) {
            int containerId = context.getResources().getIdentifier(containerName, "id", context.getPackageName());
            View found = containerId != 0 ? content.findViewById(containerId) : null;
            if (found instanceof ViewGroup) {
                row = (ViewGroup) found;
            }
        }
        List<WheelView> wheels = new ArrayList<>();
        for (String name : wheelNames) {
            WheelView wheel = null;
            if (content != null) {
                int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                View found = id != 0 ? content.findViewById(id) : null;
                if (found instanceof WheelView) {
                    wheel = (WheelView) found;
                }
            }
            if (wheel == null) {
                if (row == null) {
                    row = new LinearLayout(context);
                    ((LinearLayout) row).setOrientation(LinearLayout.HORIZONTAL);
                    if (content instanceof LinearLayout && ((LinearLayout) content).getOrientation() == LinearLayout.VERTICAL) {
                        ((ViewGroup) content).addView(row, new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                        mContentContainer.addView(row, lp);
                    }
                }
                wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorOut(mPickerOptions.textColorOut);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setDividerType(mPickerOptions.dividerType);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setCyclic(false);
            wheels.add(wheel);
        }
        if (content != null && mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(content);
        }
        return wheels;
    }

    private ViewGroup decorContent() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).findViewById(android.R.id.content);
        }
        return null;
    }

    /**
     * Show and dismiss add and remove the overlay at once, with no animation. The library animates
     * the panel in and out.
     */
    public void show() {
        if (mShowing) {
            return;
        }
        ViewGroup parent = decorContent();
        if (parent == null) {
            return;
        }
        parent.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** The panel holding the picker; its parent is the full-window overlay. */
    public ViewGroup getDialogContainerLayout() {
        return mContentContainer;
    }
}
