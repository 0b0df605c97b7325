/*
 * Concrete binding for select_dialog_item that writes the entity string into its single TextView,
 * which is also the layout root. A bit mask, mDirtyFlags, records what changed and is guarded by
 * synchronized(this). setEntity sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings takes
 * and clears the mask, then pushes mEntity to the view when either bit is set. setVariable routes
 * variable id 44 to setM and id 19 to setEntity.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.view.dialog.SelectDialog;

public class SelectDialogItemBindingImpl extends SelectDialogItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SelectDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root TextView is the only view exposed. The id table is null since
        // no non-root view has to be found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to find the view, then queues the first bind so the
        // text shows without any setter call.
        this.del.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after this the mask is 0x4, and 0x4 & 0x6 is non-zero, so
                // executeBindings sets the text even if mEntity is still null.
                mDirtyFlags = 0x4L;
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
        // Any other id leaves variableSet false, which tells the caller that this layout has no
        // such variable.
        if (44 == variableId) {
            setM((SelectDialog) variable);
        }
        else if (19 == variableId) {
            setEntity((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable SelectDialog Dialog) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read mDialog.
        this.mDialog = Dialog;
    }
    @Override
    public void setEntity(@Nullable String Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 marks the entity as changed. requestRebind then schedules executeBindings
            // rather than running it immediately.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
            // Snapshots and resets the mask under the lock. A setter that runs during binding then
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entity = mEntity;

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.del, entity);
        }
    }
    /**
     * Every bit is set before the constructor body runs; invalidateAll then narrows the mask to
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
