/*
 * Concrete binding for the tab row: a LinearLayout root with two id-mapped child views and a
 * BusinessGTLItem variable. The constructor maps three slots, hands slots 1 and 2 to the parent,
 * tags the root, then calls invalidateAll to schedule a first rebind. setVariable sends id 19 to
 * setEntity, which stores the entity without marking anything dirty. executeBindings only resets
 * the dirty flags, so the entity is not written to any view here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

public class ItemBusinessGtlTabBindingImpl extends ItemBusinessGtlTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root.
        sViewsWithIds.put(R.id.mi, 1);
        sViewsWithIds.put(R.id.mi_bottom_line, 2);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemBusinessGtlTabBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBusinessGtlTabBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1],
                (android.view.View) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's binding tag once mapping is done.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the only variable accepted. A value of another type throws ClassCastException,
        // and any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable BusinessGTLItem Entity) {
        this.mEntity = Entity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Taking the lock keeps this reset ordered with invalidateAll, which may be called
            // from another thread.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
