/*
 * Concrete binding for item_post_selected_des that shows the text of modeView.selectedDes in an
 * inner TextView and hides the whole root when that text is empty. Three sources mark work:
 * invalidateAll sets 0x4, setModeView sets 0x2, and a change of the observed selectedDes field
 * sets 0x1 through onFieldChange. executeBindings copies and clears those bits under the lock,
 * points the observer at whatever field the current modeView holds, reads its value, and applies
 * visibility and text in one pass.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PosttoActivity;

public class ItemPostSelectedDesBindingImpl extends ItemPostSelectedDesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tip is found by its id and placed in slot 2 of the mapped array; slots 0 and 1 hold the
        // root and the inner TextView that receives the text.
        sViewsWithIds.put(R.id.tip, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemPostSelectedDesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostSelectedDesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which updateRegistration uses
        // for selectedDes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 48 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false.
        if (48 == variableId) {
            setModeView((PosttoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable PosttoActivity ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedDes((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedDes(androidx.databinding.ObservableField<String> SelectedDes, int fieldId) {
        // Only fieldId 0 counts as a change of the observed value; any other id returns false
        // without setting a dirty bit.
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
            // Taking a snapshot and zeroing it under the lock means a change that arrives during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectedDesModeViewSelectedDesGet = null;
        androidx.databinding.ObservableField<java.lang.String> selectedDesModeView = null;
        boolean selectedDesGetIsEmptyJavaLangStringModeViewSelectedDes = false;
        PosttoActivity modeView = mModeView;

        // Mask 0x7 covers all three input bits, so setting modeView, changing selectedDes or
        // invalidating each recompute everything; there is no narrower path.
        if ((dirtyFlags & 0x7L) != 0) {


            if (modeView != null) {
                // read modeView.selectedDes
                selectedDesModeView = modeView.selectedDes;
            }
            // Called even when the field is null, so the observed slot always follows the field of
            // the current modeView.
            updateRegistration(0, selectedDesModeView);


            if (selectedDesModeView != null) {
                // read modeView.selectedDes.get()
                selectedDesModeViewSelectedDesGet = selectedDesModeView.get();
            }

            // Null and "" both count as empty; for example, a null modeView yields null text,
            // isEmpty returns true, and the root is set to GONE.
            selectedDesGetIsEmptyJavaLangStringModeViewSelectedDes = android.text.TextUtils.isEmpty(selectedDesModeViewSelectedDesGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(selectedDesGetIsEmptyJavaLangStringModeViewSelectedDes) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hides the root itself, not only the text, so an empty description takes the whole
            // row out of the layout.
            this.mboundView0.setVisibility((selectedDesGetIsEmptyJavaLangStringModeViewSelectedDes) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, selectedDesModeViewSelectedDesGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeView.selectedDes
        flag 1 (0x2L): modeView
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(modeView.selectedDes.get()) is false
        flag 4 (0x10L): TextUtils.isEmpty(modeView.selectedDes.get()) is true
    flag mapping end*/
}
