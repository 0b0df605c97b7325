/*
 * Binds an inflated activity_diary_before tree into a four-slot array. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 3 are the title bar, the scroll view and the inner linear
 * layout. It also accepts the modeView variable, either by name through setModeView or by numeric
 * id through setVariable. The dirty flag in mDirtyFlags is set by invalidateAll and cleared by
 * executeBindings. Nothing in executeBindings reads mModeView, so the stored fragment does not
 * affect any view here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivityDiaryBeforeBindingImpl extends ActivityDiaryBeforeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.sv_content, 2);
        // ll_content gets slot 3 and sv_content slot 2, and the constructor's casts depend on
        // these exact indices.
        sViewsWithIds.put(R.id.ll_content, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiaryBeforeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 fits the root and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDiaryBeforeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is alphabetical, so slot 3 (llContent) is passed before
        // slot 2 (svContent).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (com.elrimex.elrimex.view.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout sets 0x2 rather than 0x1; either nonzero value makes
                // hasPendingBindings true until executeBindings resets the flag to 0.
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
        // 48 is the generated id of the modeView variable
        if (48 == variableId) {
            // An object that is not a DiaryBeforeFragment makes the cast throw ClassCastException,
            // and null is accepted and stored as-is.
            setModeView((com.elrimex.elrimex.fragment.DiaryBeforeFragment) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.fragment.DiaryBeforeFragment ModeView) {
        // Stores only the reference; mDirtyFlags is left as it was and no rebind is requested.
        this.mModeView = ModeView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so no change marks it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; because no expressions read the variable, no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
