/*
 * Concrete binding for the thread tag chip that styles its single TextView from the selection flag
 * and fills its text from the tag's name. Each setter stores its value, sets its own dirty bit
 * under the lock, notifies property observers and requests a rebind. executeBindings then
 * snapshots the bits and updates only the affected attributes. Bit 0x1 is isSelectNow, 0x2 is
 * entity and 0x4 is full invalidation, so mask 0x5 covers styling and mask 0x6 covers text.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ThreadTag;

public class ItemGtlTagBindingImpl extends ItemGtlTagBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views: both slots come from binding tags, the root in slot 0 and content in
     * slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public ItemGtlTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size, matching the root and the content view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGtlTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find the two views.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which both masks in executeBindings include.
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
        if (34 == variableId) {
            // The cast is auto-unboxed into the primitive setter, so a null value for id 34 throws
            // NullPointerException.
            setIsSelectNow((Boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((ThreadTag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelectNow(boolean IsSelectNow) {
        this.mIsSelectNow = IsSelectNow;
        // The bit is set after storing the value, so the scheduled pass reads the new flag.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable ThreadTag entity) {
        this.mEntity = entity;
        synchronized(this) {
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
        boolean isSelectNow = false;
        Drawable contentBackground = null;
        java.lang.String entityName = null;
        com.elrimex.elrimex.model.ThreadTag entity = null;
        int contentTextColor = 0;

        // Snapshot and clear under the lock, so a setter called mid-pass schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isSelectNow = mIsSelectNow;
        entity = mEntity;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: selected uses tag_bg with text_primary, and unselected uses tag_bg_n with
            // color_text_secondary; both resources resolve against the TextView's context.
            contentBackground = (AppCompatResources.getDrawable(content.getContext(), isSelectNow ? R.drawable.tag_bg:R.drawable.tag_bg_n));
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelectNow) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
                contentTextColor = ((isSelectNow) ? (ViewDataBinding.getColorFromResource(content, R.color.text_primary)) : (ViewDataBinding.getColorFromResource(content, R.color.color_text_secondary)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null entity leaves entityName null, and that null is still passed to setText
            // rather than the update being skipped.
            if (entity != null) {
                entityName = entity.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Background and text color are written in the same branch, so they always reflect the
            // same selection state.
            ViewBindingAdapter.setBackground(this.content, contentBackground);
            this.content.setTextColor(contentTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.content, entityName);
        }
    }
}
