/*
 * Links an inflated activity_msg_set layout to ActivityMsgSetBinding and keeps the two images in
 * step with modelView.set. A bind reads set, registers a listener on it in local slot 0, and shows
 * one image while hiding the other. A later change to set reaches onFieldChange, which raises bit
 * 0x1 and triggers a fresh bind. Replacing modelView raises bit 0x2 and also rebinds,
 * re-registering the listener on the new object's set.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.activity_msg_set: each view is found by its id. The check of each choice (img1
 * everyone, img2 those who follow me) shows modelView.set (true: everyone); the choices call
 * MsgSetActivity.onClick from the layout.
 */
public class ActivityMsgSetBindingImpl extends ActivityMsgSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 follow the casts in the private constructor. With the root at 0, that gives
        // the size 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img1, 1);
        sViewsWithIds.put(R.id.img2, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.v_top_blank, 4);
    }

    @NonNull
    private final android.view.View mboundView0;

    public ActivityMsgSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMsgSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0 holds modelView.set.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.elrimex.elrimex.view.TitleBar) bindings[3]
            , (android.view.View) bindings[4]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        invalidateAll();
    }

    /** Dirty bits: 0x1 set changed, 0x2 modelView replaced, 0x4 everything. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask tested in executeBindings, so a full invalidation
            // always rewrites both images.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.modelView is accepted; the value is cast to MsgSetActivity, so another type
        // throws ClassCastException. Other ids return false.
        if (com.elrimex.elrimex.BR.modelView == variableId) {
            setModelView((com.elrimex.elrimex.activity.MsgSetActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.MsgSetActivity modelView) {
        this.mModelView = modelView;
        synchronized (this) {
            // Locked so this bit is not lost to a concurrent executeBindings that is clearing the
            // flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.elrimex.elrimex.BR.modelView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. fieldId 0 is the whole-object change that an
        // ObservableBoolean reports when set, so that is the one change that counts.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, and it then schedules a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variable once, so the rest of the bind works on one consistent value even if
        // setModelView runs meanwhile.
        com.elrimex.elrimex.activity.MsgSetActivity modelView = mModelView;
        androidx.databinding.ObservableBoolean set = modelView == null ? null : modelView.set;
        // Runs on every bind, so a replaced modelView moves the listener to its own set. A null
        // set drops the listener held on the previous one.
        updateRegistration(0, set);
        // A null modelView or null set counts as false.
        boolean everyone = set != null && set.get();
        // Any of the three bits passes. Example: set true gives img1 VISIBLE and img2 INVISIBLE.
        // Setting it to false then raises 0x1 through onFieldChange, and the next bind swaps them.
        // INVISIBLE keeps each image's space in the layout.
        if ((dirtyFlags & 0x7L) != 0) {
            img1.setVisibility(everyone ? View.VISIBLE : View.INVISIBLE);
            img2.setVisibility(everyone ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
