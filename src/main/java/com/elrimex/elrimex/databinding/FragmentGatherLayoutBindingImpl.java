/*
 * Binds the fragment_gather_layout view tree to an included empty-state binding and a
 * RecyclerView, and feeds that empty binding a tip string chosen from the isMine variable. Changes
 * mark bits in mDirtyFlags under the instance lock. executeBindings later reads and clears those
 * bits, pushes the needed values into the included binding, and then runs that binding's own pass.
 * Both invalidateAll and hasPendingBindings also reach into the included binding, so it rebinds
 * and reports pending work together with this one.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class FragmentGatherLayoutBindingImpl extends FragmentGatherLayoutBinding {

    /**
     * Slot 0 (the root) includes gather_empty_layout, whose binding is stored in slot 1 of the
     * array built by mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts   sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final android.util.SparseIntArray                            sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] { "gather_empty_layout" }, new int[] { 1 }, new int[] { R.layout.gather_empty_layout });
        // Only the view with id rv is mapped, to slot 2; the root and the include take slots 0 and
        // 1, so three slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGatherLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the highest slot used plus one, or the casts in the private
        // constructor index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGatherLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 lets the included binding be observed as local field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1, (com.elrimex.elrimex.databinding.GatherEmptyLayoutBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        // Registers the included binding as a child, so it is tied to this binding's rebind cycle.
        setContainedBinding(empty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x4 only, the bit that forces one-time setup. With 0x4
                // set, executeBindings both calls setFromHome(true) and recomputes the tip, since
                // 0x4 & 0x6 is not zero.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is handled; any other id returns false to the caller.
        if (31 == variableId) {
            // The cast unboxes the argument, so a null or non-Boolean value throws instead of
            // being stored.
            setIsMine((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsMine(boolean IsMine) {
        this.mIsMine = IsMine;
        synchronized(this) {
            // Bit 0x2 marks isMine as changed. executeBindings only recomputes the tip when 0x2 or
            // 0x4 is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData inside the included layout follows the same lifecycle.
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.elrimex.elrimex.databinding.GatherEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.elrimex.elrimex.databinding.GatherEmptyLayoutBinding Empty, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1 and reports a change; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMine = this.mIsMine;
        java.lang.String emptyTipsAndroidStringGatherEmptyTipAndroidStringGatherHomeEmptyTip = null;

        // Example: after setIsMine(true) alone, the flags are 0x2, and 0x2 & 0x6 is 2, so this
        // block runs and picks gather_home_empty_tip. Because 0x4 is unset, setFromHome is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (isMine) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                if (isMine) {
                    emptyTipsAndroidStringGatherEmptyTipAndroidStringGatherHomeEmptyTip = getRoot().getResources().getString(R.string.gather_home_empty_tip);
                } else {
                    emptyTipsAndroidStringGatherEmptyTipAndroidStringGatherHomeEmptyTip = getRoot().getResources().getString(R.string.gather_empty_tip);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.empty.setFromHome(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same 0x6 mask as the computation above, so the tip is never pushed when it
            // was left null.
            this.empty.setTips(emptyTipsAndroidStringGatherEmptyTipAndroidStringGatherHomeEmptyTip);
        }
        // Runs the included binding's pending work after its values have been set here.
        executeBindingsOn(this.empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): isMine
        flag 2 (0x4L): null
        flag 3 (0x8L): isMine false
        flag 4 (0x10L): isMine true
    flag mapping end*/
}
