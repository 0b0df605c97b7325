/*
 * Wraps an inflated notice layout. The public constructor runs mapBindings over the root to fill a
 * two-slot array: slot 0 is the root and slot 1 is the view with id content. The private
 * constructor hands slot 1 to the parent and keeps the root. Setting the entity, either directly
 * or through setVariable, stores it, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then only clears the flags, so no view is written from the entity here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Binds R.layout.notice_layout_notice: each view is found by its id or by its binding_N tag.
 * The variables are kept for the callers, which fill the views themselves.
 */
public class NoticeLayoutNoticeBindingImpl extends NoticeLayoutNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by the id content, and slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.content, 1);
    }

    @NonNull
    private final android.view.View mboundView0;

    public NoticeLayoutNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NoticeLayoutNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.view.View) bindings[0];
        // The root was found by its binding tag, which is cleared once the reference is held.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so a later bind or getBinding on the same root
        // can return this instance.
        setRootTag(root);
        // Java runs the field initializer for mDirtyFlags right after super returns, so this call
        // overwrites that all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 already stands for every value being stale.
            // Any pending entity bit is replaced.
            mDirtyFlags = 0x2L;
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
        // Only BR.entity is accepted, and any other id returns false. null passes the cast, but a
        // non-ChatLog value throws ClassCastException.
        if (com.elrimex.elrimex.BR.entity == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.ChatLog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog entity) {
        this.mEntity = entity;
        synchronized (this) {
            // Bit 0x1 marks the entity as changed. hasPendingBindings reports true until
            // executeBindings zeroes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.elrimex.elrimex.BR.entity);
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
            // Zeroing under the lock makes hasPendingBindings return false. Nothing reads the
            // copied flags, and no view is touched.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
