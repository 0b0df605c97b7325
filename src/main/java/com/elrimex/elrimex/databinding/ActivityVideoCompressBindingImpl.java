/*
 * Implements the binding for activity_video_compress. Its constructor has mapBindings fill an
 * eight-slot array, using sViewsWithIds to place each identified child. It then hands the children
 * to the parent constructor in parameter order and keeps the root ConstraintLayout. With no
 * variables or observed fields, invalidateAll only sets a dirty bit and schedules a rebind, and
 * executeBindings only clears that bit.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the seven ids take slots 1 to 7; that gives the 8 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_blank, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.filter_layout, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.record_preview, 6);
        sViewsWithIds.put(R.id.progress_bar1, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoCompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace of slot to parameter: cover is slot 3, filter_layout 4, progress_bar1 7,
        // record_preview 6, title_bar 5, v_top_blank 1 and video_view 2. A wrong slot either
        // throws ClassCastException at these casts or binds a view of the same type to the wrong
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.elrimex.elrimex.view.filter.ImageFilterSelectView) bindings[4]
            , (com.elrimex.elrimex.common.RoundProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.elrimex.elrimex.view.TitleBar) bindings[5]
            , (android.view.View) bindings[1]
            , (org.wysaid.view.VideoPlayerGLSurfaceView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag records this binding on the root view so
        // DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so 1 means a full rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; any id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the entire binding pass, since no view receives a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
