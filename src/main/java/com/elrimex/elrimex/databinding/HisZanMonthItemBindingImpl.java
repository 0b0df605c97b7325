/*
 * Shows a month and a year string, both produced by a HisZanMonthProvider from the bound Date.
 * setDate sets flag 0x1, setModeView sets 0x2 and invalidateAll sets 0x4, and each requests a
 * rebind that recomputes and rewrites both texts together. No variable is observed for later
 * changes, so changing the Date object in place is not shown until a setter or invalidateAll runs
 * again.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HisZanMonthItemBindingImpl extends HisZanMonthItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HisZanMonthItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root ConstraintLayout at 0, month at 1, year at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HisZanMonthItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange ignores every notice.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.month.setTag(null);
        this.year.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 checks in executeBindings, so the first pass writes
                // both texts.
                mDirtyFlags = 0x4L;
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
        // 18 is the variable id of "date", 48 that of "modeView"
        if (18 == variableId) {
            // A null value is accepted and stored; a value that is not a Date fails the cast.
            setDate((java.util.Date) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.multitypeprovider.HisZanMonthProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable java.util.Date Date) {
        this.mDate = Date;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a date and a provider set before one rebind
            // are both applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HisZanMonthProvider ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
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
            // Copying and resetting under the lock means a setter called during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.util.Date date = mDate;
        com.elrimex.elrimex.adapter.multitypeprovider.HisZanMonthProvider modeView = mModeView;

        java.lang.String modeViewGetMonthStringDate = null;
        java.lang.String modeViewGetYearStringDate = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read modeView.getMonthString(date)
                modeViewGetMonthStringDate = (((modeView != null)) ? (modeView.getMonthString(date)) : (null));
                // read modeView.getYearString(date)
                modeViewGetYearStringDate = (((modeView != null)) ? (modeView.getYearString(date)) : (null));
        }
        // Both views are written for any dirty bit, because each string depends on both date and
        // modeView.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, modeViewGetMonthStringDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year, modeViewGetYearStringDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): modeView
        flag 2 (0x4L): null
    flag mapping end*/
}
