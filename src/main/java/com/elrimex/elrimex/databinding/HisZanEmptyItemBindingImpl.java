/*
 * Shows one of two message strings in the item's TextView depending on the int type: 0 picks
 * his_zan_empty and any other value picks his_zan_lock_empty. setType, or setVariable with id 80,
 * stores the value, sets flag 0x1 and requests a rebind. executeBindings then copies and clears
 * the dirty flags under the lock and writes the chosen string. invalidateAll sets 0x2 instead,
 * which still forces the text to be recomputed because that work is checked against 0x3.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class HisZanEmptyItemBindingImpl extends HisZanEmptyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids mapped, only the two slots read in the private constructor are filled, as
        // the count of 2 allows.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HisZanEmptyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root LinearLayout at 0 and the message TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HisZanEmptyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it leaves the type bit 0x1 clear but still passes
                // the 0x3 check in executeBindings.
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
        // 80 is the variable id of "type"
        if (80 == variableId) {
            // The value is unboxed directly, so it must be a non-null Integer.
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 80 is the same id that setVariable checks, so listeners on the type property hear the
        // change.
        notifyPropertyChanged(80);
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
            // Copying and resetting under one lock means a setType arriving during this pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        boolean typeEqEnumHisZanList_0 = false;

        java.lang.String typeIsHisZanListResourcesGetStringHisZanEmptyMboundView1AndroidStringHisZanLockEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read type == 0
                typeEqEnumHisZanList_0 = type == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(typeEqEnumHisZanList_0) {
                        // 0x8 and 0x4 only record which branch was taken; nothing later in this
                        // method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read type == 0 ? @string/his_zan_empty : @string/his_zan_lock_empty
                typeIsHisZanListResourcesGetStringHisZanEmptyMboundView1AndroidStringHisZanLockEmpty = ((type == 0) ? mboundView1.getResources().getString(R.string.his_zan_empty) : mboundView1.getResources().getString(R.string.his_zan_lock_empty));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither the type bit nor the invalidate-all bit is set, leaving the
            // current text in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeIsHisZanListResourcesGetStringHisZanEmptyMboundView1AndroidStringHisZanLockEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
