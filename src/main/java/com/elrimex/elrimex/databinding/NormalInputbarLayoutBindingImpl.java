/*
 * Implements the normal_inputbar_layout binding for a layout whose views come as an array of
 * roots. The constructor maps 24 views into slots, hands them to the parent fields, and creates
 * one click callback with this binding as its listener. With no variables or observables, the only
 * binding work is attaching that callback to normalInputLayout. This happens on the
 * executeBindings pass after invalidateAll sets the single dirty bit.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class NormalInputbarLayoutBindingImpl extends NormalInputbarLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the 23 id-bearing views to slots 1 through 23. Slot 0 is normalInputLayout, which
        // is found by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_input_topnavbg, 1);
        sViewsWithIds.put(R.id.detail_face_layout, 2);
        sViewsWithIds.put(R.id.face_top_line, 3);
        sViewsWithIds.put(R.id.face1, 4);
        sViewsWithIds.put(R.id.face2, 5);
        sViewsWithIds.put(R.id.face3, 6);
        sViewsWithIds.put(R.id.face4, 7);
        sViewsWithIds.put(R.id.face5, 8);
        sViewsWithIds.put(R.id.face6, 9);
        sViewsWithIds.put(R.id.tianping_sep_line, 10);
        sViewsWithIds.put(R.id.rl_tianping, 11);
        sViewsWithIds.put(R.id.tianping_img, 12);
        sViewsWithIds.put(R.id.default_button, 13);
        sViewsWithIds.put(R.id.normal_input_send_layout, 14);
        sViewsWithIds.put(R.id.normal_input_text, 15);
        sViewsWithIds.put(R.id.normal_tiezhi_add_layout, 16);
        sViewsWithIds.put(R.id.normal_tiezhi_no, 17);
        sViewsWithIds.put(R.id.normal_input_at, 18);
        sViewsWithIds.put(R.id.normal_expression_layout, 19);
        sViewsWithIds.put(R.id.normal_goods_layout, 20);
        sViewsWithIds.put(R.id.normal_goods_num_dot, 21);
        sViewsWithIds.put(R.id.normal_input_send, 22);
        sViewsWithIds.put(R.id.normal_input_button, 23);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public NormalInputbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 24 slots hold the tagged normalInputLayout plus the 23 id-mapped views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 24, sIncludes, sViewsWithIds));
    }
    private NormalInputbarLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root, and the 0 reserves no observable slots. Each cast
        // picks a slot from the id map; for example slot 13 is default_button and is passed first,
        // as defaultButton.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (com.elrimex.elrimex.view.edittext.AppEditText) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tag on the one tagged view after mapping.
        this.normalInputLayout.setTag(null);
        // Records this binding on each root view, not just the first.
        setRootTag(roots);
        // Built once, with this binding as the listener and 1 as its source id, and kept in a
        // final field for the binding's lifetime.
        mCallback49 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Assigning it replaces the all-ones starting value, so the
                // next pass attaches the click listener.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the single flag.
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
        // No observables are registered here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means the listener is attached once
            // per invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit. After the constructor's call, the listener is set on
        // the first pass and not again unless invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {

            this.normalInputLayout.setOnClickListener(mCallback49);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
