/*
 * Concrete binding for code_login_layout. At construction it gathers the twelve id'd views in a
 * single mapBindings pass over the root, hands them to the parent's fields and marks one bind as
 * pending. The layout has no variables and no expressions, so setVariable, onFieldChange and
 * executeBindings do no view work; executeBindings only clears the pending flag that
 * hasPendingBindings reports.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class CodeLoginLayoutBindingImpl extends CodeLoginLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot; slot 0 is the root, so ids fill slots 1 to 12, and the
        // constructor casts slot N to the type expected at that argument position.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.login_type, 2);
        sViewsWithIds.put(R.id.tip_layout, 3);
        sViewsWithIds.put(R.id.tipView, 4);
        sViewsWithIds.put(R.id.phone_num, 5);
        sViewsWithIds.put(R.id.code_view, 6);
        sViewsWithIds.put(R.id.login_btn, 7);
        sViewsWithIds.put(R.id.resend, 8);
        sViewsWithIds.put(R.id.law_layout, 9);
        sViewsWithIds.put(R.id.user_law, 10);
        sViewsWithIds.put(R.id.tiaoguo, 11);
        sViewsWithIds.put(R.id.renzhen_txt, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CodeLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CodeLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no observable slots, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (com.elrimex.elrimex.view.verification.VerificationCodeView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.elrimex.elrimex.view.ZpPhoneEditText) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.elrimex.elrimex.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since it is the only view this class keeps a field for
        // here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single pending bit is enough, because executeBindings has no expressions to
                // choose between.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; hasPendingBindings then returns false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x1 before any bind pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
