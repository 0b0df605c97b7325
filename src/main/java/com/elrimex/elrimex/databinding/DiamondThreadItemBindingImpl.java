/*
 * Builds the concrete binding for diamond_thread_item by mapping fifteen view ids to slots 1 to 15
 * and letting mapBindings collect the views into a sixteen-slot array. The private constructor
 * casts each slot into the parent's fields, including slot 0, the root, which becomes the field
 * named view. The layout has no variables, so mDirtyFlags only tracks whether a rebind is pending.
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class DiamondThreadItemBindingImpl extends DiamondThreadItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps an id to its slot; mapBindings writes the matching view into that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.thread_subject, 2);
        sViewsWithIds.put(R.id.yeka_image_layout, 3);
        sViewsWithIds.put(R.id.card_img, 4);
        sViewsWithIds.put(R.id.yeka_image, 5);
        sViewsWithIds.put(R.id.picNum, 6);
        sViewsWithIds.put(R.id.play_btn, 7);
        sViewsWithIds.put(R.id.infoImg_layout, 8);
        sViewsWithIds.put(R.id.created_time, 9);
        sViewsWithIds.put(R.id.dia_view, 10);
        sViewsWithIds.put(R.id.dia_num, 11);
        sViewsWithIds.put(R.id.info_txt, 12);
        sViewsWithIds.put(R.id.txt_time, 13);
        sViewsWithIds.put(R.id.txt_view, 14);
        sViewsWithIds.put(R.id.txt_num, 15);
    }

    public DiamondThreadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 must exceed the highest slot, 15, or a slot would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DiamondThreadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: bindings[4], the view with id card_img, comes
        // first as cardImg, and bindings[0], the root, goes to the field named view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.elrimex.elrimex.view.SpannableTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // The root is the field view, so its mapping tag is cleared here before setRootTag links
        // this binding to it.
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taking the lock keeps this write from racing with the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still pending; the initial all-ones value counts
            // too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is answered with true, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables to apply, resetting the flag under the lock is all the rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
