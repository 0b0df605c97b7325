/*
 * Styles a single-TextView tab. When the shared selected value equals this item's index, the view
 * gets the on background and text color; otherwise it gets the off ones. Its text is the name
 * variable. Setters and the selection observer only raise dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits, then updates just the parts whose inputs changed.
 * Observable slot 0 tracks the selection holder, so a set on it restyles the item.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;

public class HomePublishType1BindingImpl extends HomePublishType1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomePublishType1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the TextView is both the root and dianping, so no separate root field is
        // kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomePublishType1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.dianping.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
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
            if (28 == variableId) {
                setIndex((int) variable);
            }
            else if (55 == variableId) {
                setName((java.lang.String) variable);
            }
            else if (61 == variableId) {
                setSelected((androidx.databinding.ObservableInt) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableInt Selected) {
        // Moves the slot-0 listener to the new holder before storing it, so only that holder's
        // changes call onChangeSelected.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableInt Selected, int fieldId) {
        // Only a whole-value notification (field id 0) marks the selection dirty and asks for a
        // rebind; any other id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are snapshotted once so that the style and text steps use the same values.
        int index = mIndex;
        java.lang.String name = mName;
        ObservableInt selected = mSelected;
        int textColor = 0;
        Drawable background;

        // 0xb is invalidate 0x8 | index 0x2 | selected 0x1.
        if ((dirtyFlags & 0xbL) != 0) {
            // read selected.get() == index
            boolean isSelected = (selected != null ? selected.get() : 0) == index;
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isSelected ? 0xa0L : 0x50L;
            }
            background = AppCompatResources.getDrawable(dianping.getContext(),
                    isSelected ? R.drawable.bc_thread_on : R.drawable.bc_thread_off);
            textColor = ViewDataBinding.getColorFromResource(dianping, isSelected ? R.color.font_on : R.color.font_off);
        } else {
            // Only a placeholder: the write step below uses the same mask, so a null background is
            // never applied.
            background = null;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.dianping, background);
            this.dianping.setTextColor(textColor);
        }
        // 0xc is invalidate 0x8 | name 0x4, so a selection change leaves the text alone.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.dianping, name);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): index
        flag 2 (0x4L): name
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of selected.get() == index
    flag mapping end*/
}
