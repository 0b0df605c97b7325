/*
 * Concrete binding for select_dialog_layout whose only bound work is giving the RecyclerView a
 * background drawable from ShapeUtil. mapBindings fills three slots: the root LinearLayout at 0,
 * rv at 1 and btn at 2, with btn found by id. mDirtyFlags, guarded by synchronized(this), uses bit
 * 0x2 to mean a full invalidate. executeBindings takes and clears the mask and, when that bit is
 * set, builds and applies the drawable. setVariable accepts only id 44 and routes it to setM,
 * which stores the dialog without marking anything dirty.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.view.dialog.SelectDialog;

public class SelectDialogLayoutBindingImpl extends SelectDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn has an id and no binding expression, so it is found through this table. The root and
        // rv are located through their binding tags.
        sViewsWithIds.put(R.id.btn, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SelectDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, rv and btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and rv carried binding tags, so only those tags are cleared; btn was found
        // by id.
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x2 & 0x2 is non-zero, so the next executeBindings rebuilds the rv
                // background and sets it.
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
        if (44 == variableId) {
            setM((SelectDialog) variable);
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
        // Only bit 0x2 matters here; any other bit left over from the initial all-ones mask has no
        // effect.
        long backgroundDirty = dirtyFlags & 0x2L;
        // The drawable is built only when it will be applied, so a pass with the bit clear creates
        // nothing. ShapeUtil gets the white colour resource and the float values 10, 10, 0 and 0
        // as given.
        Drawable rvBackground = backgroundDirty != 0
                ? ShapeUtil.getRoundedRectangle(R.color.color_white, 10.0f, 10.0f, 0.0f, 0.0f)
                : null;

        if (backgroundDirty != 0) {
            ViewBindingAdapter.setBackground(this.rv, rvBackground);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
