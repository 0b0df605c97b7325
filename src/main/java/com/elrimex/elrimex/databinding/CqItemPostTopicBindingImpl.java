/*
 * Shows a tag's display name in a text view and keeps it current. setEntity registers the tag for
 * change events, stores it, sets dirty bit 0x1 and requests a rebind. Field changes on the tag set
 * the same bit, and invalidateAll sets 0x2. executeBindings takes and clears the mask under the
 * lock, then writes the name when either bit is set.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class CqItemPostTopicBindingImpl extends CqItemPostTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the delete icon is placed by id, in slot 2; the root and the text view take slots 0
        // and 1 without entries here.
        sViewsWithIds.put(R.id.delete, 2);
    }

    public CqItemPostTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CqItemPostTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.picLayout.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.model.TagCommon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.TagCommon Entity) {
        // Registration slot 0 matches case 0 in onFieldChange, so later changes on the tag arrive
        // at onChangeEntity.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.model.TagCommon) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.model.TagCommon Entity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under one lock means a change flagged during the view
            // update leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityDisplayName = null;
        com.elrimex.elrimex.kotlin.model.TagCommon entity = mEntity;

        // Mask 0x3 covers both the entity bit 0x1 and the invalidate bit 0x2. For example, after
        // invalidateAll the mask is 0x2; since 0x2 & 0x3 is nonzero, the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the name null, so the text view is cleared rather than
                // keeping the old name.
                if (entity != null) {
                    // read entity.displayName
                    entityDisplayName = entity.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, entityDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
