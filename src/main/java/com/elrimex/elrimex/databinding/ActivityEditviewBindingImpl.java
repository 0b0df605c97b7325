/*
 * Connects an inflated edit-screen view tree to the typed fields of ActivityEditviewBinding. A
 * static table gives each view ID a slot, mapBindings fills a 20-slot array from the root, and the
 * private constructor casts each slot into a superclass field. No variables are bound and
 * executeBindings writes to no view, so the dirty-flag methods only track whether a rebind was
 * requested: invalidateAll sets the flag and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ActivityEditviewBindingImpl extends ActivityEditviewBinding  {

    /**
     * No included layouts, so mapBindings receives null and maps only views of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1–19 are indices into the array mapBindings returns, and slot 0 holds the root
        // ConstraintLayout, which is why 20 slots are requested; changing a slot number here
        // requires changing the matching cast index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.complete, 2);
        sViewsWithIds.put(R.id.action_layout, 3);
        sViewsWithIds.put(R.id.mask_action_layout, 4);
        sViewsWithIds.put(R.id.layout_mask_type_2, 5);
        sViewsWithIds.put(R.id.mask_type_2, 6);
        sViewsWithIds.put(R.id.layout_mask_type_1, 7);
        sViewsWithIds.put(R.id.mask_type_1, 8);
        sViewsWithIds.put(R.id.layout_mask_cancel, 9);
        sViewsWithIds.put(R.id.mask_cancel, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.base_action_layout, 12);
        sViewsWithIds.put(R.id.layout_action_msk, 13);
        sViewsWithIds.put(R.id.action_msk, 14);
        sViewsWithIds.put(R.id.layout_action_crop, 15);
        sViewsWithIds.put(R.id.action_crop, 16);
        sViewsWithIds.put(R.id.tempvew, 17);
        sViewsWithIds.put(R.id.cancel, 18);
        sViewsWithIds.put(R.id.tar_background, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be mapped before super can receive them, so the public constructor builds
        // the array and hands it to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEditviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example
        // bindings[16] (action_crop) comes first and bindings[3] second. A wrong index either
        // throws ClassCastException at run time or silently stores the wrong view in a field of
        // the same type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[2]
            , (com.elrimex.elrimex.view.MosaicView) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup of the binding from that view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x1 is the only flag this class uses and any
                // nonzero value means pending.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so clearing the flag makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
