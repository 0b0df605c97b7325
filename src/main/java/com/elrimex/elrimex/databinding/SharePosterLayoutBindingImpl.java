/*
 * Concrete poster binding. The public constructor walks the root once with mapBindings into a
 * 21-slot array, and the private one passes those views to the base class. The dirty flag drives a
 * bind pass that has nothing to set, because the layout declares no variables or observed fields.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class SharePosterLayoutBindingImpl extends SharePosterLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 20, and slot 0 is the root, which gives the 21 slots asked
        // of mapBindings. Adding another view with an id needs a new slot here and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_bg, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.share_bg, 3);
        sViewsWithIds.put(R.id.intro_top, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.his_avatar, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.brief, 8);
        sViewsWithIds.put(R.id.bg_change, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.erwei_icon, 12);
        sViewsWithIds.put(R.id.share_desc, 13);
        sViewsWithIds.put(R.id.desc, 14);
        sViewsWithIds.put(R.id.ll_share_layout, 15);
        sViewsWithIds.put(R.id.ll_share_wx, 16);
        sViewsWithIds.put(R.id.ll_share_pyq, 17);
        sViewsWithIds.put(R.id.ll_share_qq, 18);
        sViewsWithIds.put(R.id.ll_share_save, 19);
        sViewsWithIds.put(R.id.cancel, 20);
    }

    public SharePosterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Using this(...) lets the scan finish before the private constructor assigns any field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SharePosterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters, not slot order. bgChange comes first but takes
        // bindings[9], because R.id.bg_change maps to 9, and shareBgLayout takes bindings[0], the
        // root itself.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (com.elrimex.elrimex.common.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // shareBgLayout is the root, so its tag is cleared before setRootTag records this binding
        // on the root view.
        this.shareBgLayout.setTag(null);
        setRootTag(root);
        // Leaves exactly one dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for any id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the base class, so no change notice can arrive
        // and none triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set from the start, so pending work is reported even before invalidateAll
     * replaces the flags with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
