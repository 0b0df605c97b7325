/*
 * Shows the entity's key word in the name TextView. setEntity stores the item, sets dirty bit 0x1
 * and schedules a rebind. Later, executeBindings copies and clears the flags under the lock. If
 * bit 0x1 or the invalidate-all bit 0x2 is set, it then copies getKey_word into the text view.
 * mapBindings finds both views without an id table, and they fill slots 0 and 1.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.communication.data.GetAutoReplyContentResponseData;

public class ChatBottomItemBindingImpl extends ChatBottomItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatBottomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the FrameLayout root and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChatBottomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the two views.
        this.key.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept separate from the entity bit 0x1, so
                // executeBindings refreshes the text even if setEntity was never called.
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
        // 19 is the same id that setEntity reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable was not taken.
        if (19 == variableId) {
            setEntity((GetAutoReplyContentResponseData.ItemsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable GetAutoReplyContentResponseData.ItemsBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The OR keeps any pending invalidate-all bit. For example, the flags are 0x2 after
            // invalidateAll and become 0x3 after this call.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 19 before the rebind is scheduled.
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
            // Copying and clearing under the lock means a setEntity that arrives during this pass
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetAutoReplyContentResponseData.ItemsBean entity = mEntity;
        String entityKey_word = null;

        // Mask 0x3 matches either bit. A null entity leaves entityKey_word null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    entityKey_word = entity.getKey_word();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setEntity the flags are 0x1; since 0x1 & 0x3 is nonzero, name
            // receives the entity's key word.
            TextViewBindingAdapter.setText(this.name, entityKey_word);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
