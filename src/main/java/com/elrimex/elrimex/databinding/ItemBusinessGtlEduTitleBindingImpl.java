/*
 * Implements the title item binding, which updates a single view: tvTip gets the title entity's
 * getTitleContent(). setTitleEntity sets dirty bit 0x2 and requests a rebind, while invalidateAll
 * sets 0x4. executeBindings reads and clears the bits under the instance lock and sets the text
 * when either bit is present. The item entity is stored, but nothing here reads it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.model.BusinessGTLTitle;

public class ItemBusinessGtlEduTitleBindingImpl extends ItemBusinessGtlEduTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_more is looked up by id, at slot 2; the root at slot 0 and tvTip at slot 1 have
        // no id entry.
        sViewsWithIds.put(R.id.tv_more, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemBusinessGtlEduTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlEduTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is kept privately because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (19 == variableId) {
            setEntity((BusinessGTLItem) variable);
        }
        else if (79 == variableId) {
            setTitleEntity((BusinessGTLTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setEntity(@Nullable BusinessGTLItem Entity) {
        this.mEntity = Entity;
    }
    @Override
    public void setTitleEntity(@Nullable BusinessGTLTitle TitleEntity) {
        this.mTitleEntity = TitleEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessGTLTitle titleEntity = mTitleEntity;
        String titleEntityTitleContent = null;

        // A null title entity leaves the content null, so the tip shows no text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (titleEntity != null) {
                    titleEntityTitleContent = titleEntity.getTitleContent();
                }
        }
        // Mask 0x6 covers 0x2 from setTitleEntity and 0x4 from invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTip, titleEntityTitleContent);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
