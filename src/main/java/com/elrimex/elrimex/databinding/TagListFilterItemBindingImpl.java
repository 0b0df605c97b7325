/*
 * Shows one filter row: content displays the entity string and takes the bg_main color when the
 * shared ObservableInt equals this row's position. setSelected, setP and setEntity set bits 0x1,
 * 0x2 and 0x4 respectively, notify the property and request a rebind. A value change inside the
 * registered ObservableInt also sets 0x1 through onFieldChange. executeBindings takes the bits
 * under the lock, rewrites the text for 0x4 or 0x8 and the color for 0x1, 0x2 or 0x8.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;

public class TagListFilterItemBindingImpl extends TagListFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id. The root TextView lands in slot 0 of the 1-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TagListFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TagListFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view is itself the content TextView, and the 1 reserves observable slot 0 for
        // selected.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is part of both masks, 0xb and 0xc, so it refreshes both text and
                // color.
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
        // Ids 58, 19 and 61 route to setP, setEntity and setSelected. Other ids return false, and
        // (int) on a null value throws NullPointerException.
        if (58 == variableId) {
            setP((int) variable);
        }
        else if (19 == variableId) {
            setEntity((java.lang.String) variable);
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
    public void setP(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable java.lang.String Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableInt Selected) {
        // Registers selected in slot 0 and drops the previous one. A later set() on it then
        // reaches onFieldChange.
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
        // ObservableInt.set reports its change with field id 0, which sets the same bit as
        // replacing the object.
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
            // Copying and clearing under the lock keeps any bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedGetInt = 0;
        boolean selectedGetIntPosition = false;
        int contentTextColor = 0;
        int positionValue = mPosition;
        java.lang.String entity = mEntity;
        ObservableInt selected = mSelected;

        if ((dirtyFlags & 0xbL) != 0) {
                // A null selected leaves selectedGetInt at 0, so the row at position 0 is colored
                // as selected.
                if (selected != null) {
                    // read selected.get()
                    selectedGetInt = selected.get();
                }

                // read selected.get() == p
                selectedGetIntPosition = (selectedGetInt == positionValue);
                // Example: selected holds 3. The row with position 3 gets bg_main, and the row
                // with position 2 gets color_text_secondary.
                if((dirtyFlags & 0xbL) != 0) {
                    if(selectedGetIntPosition) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read selected.get() == p ? @color/bg_main : @color/color_text_secondary
                contentTextColor = getColorFromResource(content, selectedGetIntPosition ? R.color.bg_main : R.color.color_text_secondary);
        }
        // Only an entity change or a full refresh rewrites the text, so a selection change leaves
        // the text alone.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.content, entity);
        }
        // A position or selection change recolors the row without resetting its text.
        if ((dirtyFlags & 0xbL) != 0) {

            this.content.setTextColor(contentTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
