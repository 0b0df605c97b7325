/*
 * Concrete binding for phone_login_layout that finds each id-bearing view once, at construction,
 * and hands them to the abstract base. The static id table tells mapBindings which array slot each
 * view id lands in, and the private constructor then casts the slots to their widget types. The
 * layout binds no variables and observes no fields. Its dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a single bit.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class PhoneLoginLayoutBindingImpl extends PhoneLoginLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 is left for the
        // root, so ids start at 1, and the 26 entries plus the root give the 27 slots passed
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_blank, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.login_type, 3);
        sViewsWithIds.put(R.id.login_type_tip, 4);
        sViewsWithIds.put(R.id.num_layout, 5);
        sViewsWithIds.put(R.id.phone_quhao, 6);
        sViewsWithIds.put(R.id.phone_num, 7);
        sViewsWithIds.put(R.id.clear, 8);
        sViewsWithIds.put(R.id.tip_view, 9);
        sViewsWithIds.put(R.id.login_layout, 10);
        sViewsWithIds.put(R.id.login_anim, 11);
        sViewsWithIds.put(R.id.login_btn, 12);
        sViewsWithIds.put(R.id.law_layout, 13);
        sViewsWithIds.put(R.id.law_choose, 14);
        sViewsWithIds.put(R.id.law_tip, 15);
        sViewsWithIds.put(R.id.law_user, 16);
        sViewsWithIds.put(R.id.law_sep, 17);
        sViewsWithIds.put(R.id.law_private, 18);
        sViewsWithIds.put(R.id.tiaoguo, 19);
        sViewsWithIds.put(R.id.renzhen_txt, 20);
        sViewsWithIds.put(R.id.other_type, 21);
        sViewsWithIds.put(R.id.wx_login, 22);
        sViewsWithIds.put(R.id.qq_login, 23);
        sViewsWithIds.put(R.id.sina_login, 24);
        sViewsWithIds.put(R.id.phone_bind, 25);
        sViewsWithIds.put(R.id.resource, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PhoneLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 27 views, indexed by the
        // table above. sIncludes is null, so no included binding layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PhoneLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, not table order. For example,
        // R.id.clear maps to 8, so bindings[8] becomes the ImageButton clear, the first view
        // argument. The local field count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ToggleButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (com.elrimex.elrimex.view.ZpPhoneEditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (com.elrimex.elrimex.view.TitleBar) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[22]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag after mapBindings has read it. setRootTag then records this
        // binding on root, so later lookups from that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which here only resets
        // the flag.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so no change marks it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
