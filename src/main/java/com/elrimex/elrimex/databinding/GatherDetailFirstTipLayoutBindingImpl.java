/*
 * Concrete binding for gather_detail_first_tip_layout whose only job is to give two views rounded
 * backgrounds. The constructor maps three slots with no id table: the root tipsFirstTime in slot
 * 0, an unnamed View in slot 1 and create in slot 2. It then sets dirty bit 0x1. When
 * executeBindings runs with that bit set, it builds two drawables with
 * ShapeUtil.getRoundedRectangle and sets them as backgrounds through
 * ViewBindingAdapter.setBackground. No variables exist, so only invalidateAll sets the bit again,
 * and each time it does, new drawables are built.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GatherDetailFirstTipLayoutBindingImpl extends GatherDetailFirstTipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table because every mapped view carries a binding tag, so mapBindings
        // finds all three through those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView1;

    public GatherDetailFirstTipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 matches slots 0 (root), 1 (the unnamed View) and 2 (create).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GatherDetailFirstTipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the layout root, so tipsFirstTime and the root view passed in refer to the
        // same ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.create.setTag(null);
        // Kept only as a private field because it has a bound background but no public name.
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        // Clearing these tags removes the binding markers used during mapping; setRootTag then
        // records this binding on the root.
        this.tipsFirstTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for the constant backgrounds, so setting it
                // makes the next pass rebuild both drawables.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a second call with nothing new
            // pending does no work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable createJavaLangObjectNullCreateColorPrimary32Dot5 = null;
        android.graphics.drawable.Drawable mboundView1JavaLangObjectNullMboundView1ColorColorLightGreen25 = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // read create.colorPrimary.32.5
                createJavaLangObjectNullCreateColorPrimary32Dot5 = com.elrimex.elrimex.common.ShapeUtil.getRoundedRectangle(com.elrimex.elrimex.R.color.colorPrimary, 32.5f);

                // read mboundView1_color.color_light_green.25
                mboundView1JavaLangObjectNullMboundView1ColorColorLightGreen25 = com.elrimex.elrimex.common.ShapeUtil.getRoundedRectangle(com.elrimex.elrimex.R.color.color_light_green, 25f);
        }
        // Uses the same bit test as the block above, so both backgrounds are applied exactly when
        // both drawables were just built.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.create, createJavaLangObjectNullCreateColorPrimary32Dot5);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1JavaLangObjectNullMboundView1ColorColorLightGreen25);
        }
    }
    /**
     * All bits start set as pending until invalidateAll in the constructor narrows the flags to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
