/*
 * Binds the WheelDialog picker layout. It maps the inflated tree into the typed fields, attaches
 * click listeners to cancel and submit, and forwards each click to cancel() or submit() on
 * whichever dialog is stored at that moment. Its only mutable state is one dirty-flag word guarded
 * by synchronized(this): bit 0x1 marks a new modeView and bit 0x2 marks a full rebind.
 * invalidateAll and setModeView set bits and request a rebind, and executeBindings later takes and
 * clears them. Only the 0x2 bit causes view work, because the listeners read the dialog when a
 * click happens, not when the views are bound.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LayoutMutilPickerView2BindingImpl extends LayoutMutilPickerView2Binding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id, and the number is their slot in the
        // bindings array. topbar lands in slot 3 and optionspicker in slot 4, which matches the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.optionspicker, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback40;

    public LayoutMutilPickerView2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root container, slots 1 and 2 are the
        // tagged cancel and submit views, and slots 3 and 4 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMutilPickerView2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then tags the
        // root, so a later bind on the same view returns this binding.
        this.cancel.setTag(null);
        this.contentContainer.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Sets the dirty word to 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones starting
                // value and leaves only bit 0x2 set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setModeView alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 48 is accepted. Any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.view.dialog.WheelDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.view.dialog.WheelDialog ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            // Example: with nothing pending the flags go from 0 to 0x1. The id 48 sent to
            // notifyPropertyChanged is the same id that setVariable accepts.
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
            // Copying and zeroing under the lock keeps any flag another thread sets while views
            // are updated for the next pass instead of wiping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit triggers work. After construction the flags are 0x2 and the
        // listeners get attached; a later setModeView alone leaves 0x1, and nothing here changes.
        if ((dirtyFlags & 0x2L) != 0) {
                this.cancel.setOnClickListener(mCallback39);
                this.submit.setOnClickListener(mCallback40);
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
                com.elrimex.elrimex.view.dialog.WheelDialog modeView = mModeView;



                // The field was read once above, so this check and the call below see the same
                // dialog even if setModeView replaces it in between. With no dialog set, the click
                // is ignored.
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
                com.elrimex.elrimex.view.dialog.WheelDialog modeView = mModeView;



                // Same single read and null check as the cancel case, here leading to submit().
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
