/*
 * Concrete binding for base_function_notice_layout that, on a pending pass, gives the button a
 * rounded background built from colorPrimary with radius 8. Only the title has an entry in the
 * static id table; the root ConstraintLayout in slot 0 and the button in slot 1 fill their slots
 * without one. invalidateAll sets the single dirty bit 0x1, which makes executeBindings build and
 * apply the drawable. A pass that finds the bit clear leaves the background as it was.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class BaseFunctionNoticeLayoutBindingImpl extends BaseFunctionNoticeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title takes slot 2, after the root at 0 and the button at 1, which is why
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BaseFunctionNoticeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseFunctionNoticeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[2]
            );
        // The button and the root reach their slots without an id in the table; their tags are
        // cleared here once the views have been taken.
        this.btn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so an invalidateAll that runs after
            // this point sets 0x1 again and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable roundedRectangleDrawableJavaColorPrimary8f = null;
        if ((dirtyFlags & 0x1L) != 0) {

                // read com.elrimex.elrimex.common.ShapeUtil.getRoundedRectangle(@androidx.annotation.ColorRes int,float)
                roundedRectangleDrawableJavaColorPrimary8f = com.elrimex.elrimex.common.ShapeUtil.getRoundedRectangle(R.color.colorPrimary, 8.0f);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Uses the same bit test as above, so a null drawable from a skipped build never
            // reaches the button.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btn, roundedRectangleDrawableJavaColorPrimary8f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
