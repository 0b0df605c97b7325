/*
 * Connects the two strings to the text views. setTitle and setContent store the value, OR a dirty
 * bit (0x1 for title, 0x2 for content) and request a rebind. executeBindings later copies only the
 * strings whose bit is set, or both if the all-invalid bit 0x4 is set. The mapBindings array has
 * three slots: the root at 0, tv_title at 1 found by id, and tvContent at 2 found by its binding
 * tag, which the constructor clears. setVariable routes BR.title and BR.content to the setters,
 * and all pending state lives in mDirtyFlags under the instance lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.permission_explain_layout: each view is found by its id or by its binding_N tag.
 * title is shown in tvTitle, content is shown in tvContent.
 */
public class PermissionExplainLayoutBindingImpl extends PermissionExplainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_title has an id entry, so slot 2 is located by its tag.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    @NonNull
    private final android.view.View mboundView0;

    public PermissionExplainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PermissionExplainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // tvContent was found by tag, and the tag is dropped once the reference is held.
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings, so the first pass writes title and
            // content, even when both are still null.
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
        // null is accepted and later shows as empty text. A non-String value for either id throws
        // ClassCastException.
        if (com.elrimex.elrimex.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (com.elrimex.elrimex.BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the view updates, because requestRebind only
        // schedules executeBindings.
        notifyPropertyChanged(com.elrimex.elrimex.BR.title);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String content) {
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.elrimex.elrimex.BR.content);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setter called during the view writes
            // sets a fresh bit and gets its own rebind, instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x5 means title or all. Example: after only setTitle, the flags are 0x1, so 0x1&0x5 is 1
        // and tvTitle is written, while 0x1&0x6 is 0 and tvContent is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            // mTitle is read outside the lock, so the text is whatever the field holds now, which
            // may be newer than the bit that caused this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, mContent);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
