/*
 * Drives the visibility of the topic tag layout and its tip text from the isShowTopic flag of the
 * post-select layout. setIsShowTopic and invalidateAll each set a bit in mDirtyFlags (0x1 and 0x2)
 * and request a rebind. executeBindings takes and clears the bits under the instance lock and, if
 * either was set, applies VISIBLE or GONE to both views together. No fields are observed, so
 * changes only come through the setter.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LayoutMainPostSelectBindingImpl extends LayoutMainPostSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_post_select_bg, 3);
        sViewsWithIds.put(R.id.rv_post_select, 4);
        sViewsWithIds.put(R.id.iv_post_select_cancel, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMainPostSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 is tip, 2 is tflTopic, and 3–5 are the
        // background, RecyclerView and cancel button found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMainPostSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.elrimex.elrimex.view.flowlayout.TagFlowLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tflTopic.setTag(null);
        this.tip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because executeBindings tests the mask 0x3, which
                // includes it.
                mDirtyFlags = 0x2L;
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
        if (37 == variableId) {
            // This is an unboxing cast: a null value throws NullPointerException and a non-Boolean
            // throws ClassCastException. Other ids return false.
            setIsShowTopic((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowTopic(boolean IsShowTopic) {
        this.mIsShowTopic = IsShowTopic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits raised during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowTopic = mIsShowTopic;
        int isShowTopicVISIBLEInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    if(isShowTopic) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read isShowTopic ? View.VISIBLE : View.GONE
                isShowTopicVISIBLEInt0 = ((isShowTopic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setIsShowTopic(false) leaves bit 0x1, so both views get View.GONE, which
        // removes them from layout rather than just hiding them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tflTopic.setVisibility(isShowTopicVISIBLEInt0);
            this.tip.setVisibility(isShowTopicVISIBLEInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
