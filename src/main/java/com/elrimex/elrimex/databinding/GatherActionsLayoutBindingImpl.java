/*
 * Concrete binding for gather_actions_layout that routes clicks on cancel to the stored
 * GatherActionDialog. The constructor maps the tree into three slots (root, cancel, rv) and
 * creates a callback OnClickListener tied to this object with source id 1. It then sets dirty bit
 * 0x2 so the first executeBindings installs that listener on cancel. setModelView (directly or
 * through setVariable with id 50) only stores the dialog and marks bit 0x1. A click calls
 * _internalCallbackOnClick, which reads mModelView at that moment and calls cancle() on it when it
 * is non-null.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class GatherActionsLayoutBindingImpl extends GatherActionsLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only rv appears in the id table; cancel reaches slot 1 through the tag it carries as a
        // bound view, which is why its tag is cleared below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback168;

    public GatherActionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root at slot 0, cancel at 1 and rv at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GatherActionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag that marked cancel as a bound view during mapping.
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and drops any pending 0x1, which is harmless because bit 0x1
                // triggers no view update in executeBindings.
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
        // 50 is the same id setModelView passes to notifyPropertyChanged; any other id leaves the
        // binding unchanged and returns false.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.kotlin.fragment.GatherActionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.kotlin.fragment.GatherActionDialog ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // OR keeps a pending 0x2, so a rebind right after construction still installs the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock so that changes made during binding start a
        // new dirty set rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 leads to work; for example, after setModelView alone the flags are 0x1 and
        // the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancel.setOnClickListener(mCallback168);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // ModelView
        com.elrimex.elrimex.kotlin.fragment.GatherActionDialog modelView = mModelView;
        // ModelView != null
        boolean modelViewJavaLangObjectNull;
        modelViewJavaLangObjectNull = (modelView) != (null);
        if (modelViewJavaLangObjectNull) {
            // sourceId is not checked because this binding creates only one callback.
            modelView.cancle();
        }
    }
    /**
     * All bits start set as pending; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ModelView
        flag 1 (0x2L): null
    flag mapping end*/
}
