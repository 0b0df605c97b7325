/*
 * Binds the BottomSelectDialog list layout. It maps the inflated tree into typed fields, attaches
 * one click listener each to cancel and submit, and sends each click to cancel() or submit() on
 * the dialog stored when the click arrives. A dirty-flag word, read and written under
 * synchronized(this), links setters to executeBindings: 0x1 records a new modeView and 0x2
 * requests a full rebind. Only 0x2 produces view work, so replacing the dialog never touches the
 * views.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.dialog.BottomSelectDialog;

public class LayoutMutilPickerView3BindingImpl extends LayoutMutilPickerView3Binding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title is placed in slot 3 and rv in slot 4 of the bindings array. These views are found
        // by id, not by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback175;
    @Nullable
    private final View.OnClickListener mCallback176;

    public LayoutMutilPickerView3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array holds the root in slot 0, cancel and submit in slots 1 and 2, and
        // the id-mapped title and rv after them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMutilPickerView3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the lookup tags from the mapped views. setRootTag lets a later bind on the root
        // find this binding again.
        this.cancel.setTag(null);
        this.contentContainer.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback176 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Leaves the word at 0x2 so that the first executeBindings wires the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value instead of adding to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, even one that executeBindings will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 48 and returns false for every other id, so the caller learns the
        // variable does not belong to this layout.
        if (48 == variableId) {
            setModeView((BottomSelectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable BottomSelectDialog ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            // Setting 0x1 on a word that was 0 gives 0x1. notifyPropertyChanged then reports the
            // same id 48 that setVariable handles.
            mDirtyFlags |= 0x1L;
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
            // The word is taken and reset together, so a bit set concurrently lands either in this
            // pass or in the next one, never in neither.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the listeners are installed here. A dialog
        // change alone gives 0x1, which this test skips.
        if ((dirtyFlags & 0x2L) != 0) {
                this.cancel.setOnClickListener(mCallback175);
                this.submit.setOnClickListener(mCallback176);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // modeView != null
                boolean modeViewJavaLangObjectNull = false;
                // modeView
                BottomSelectDialog modeView = mModeView;



                // The single read of mModeView above keeps this check and the call consistent if
                // the field changes in between. A null dialog turns the click into a no-op.
                modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {




                    modeView.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modeView != null
                boolean modeViewJavaLangObjectNull = false;
                // modeView
                BottomSelectDialog modeView = mModeView;



                // Mirrors the cancel case but calls submit() on the same locally read dialog.
                modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {




                    modeView.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeView
        flag 1 (0x2L): null
    flag mapping end*/
}
