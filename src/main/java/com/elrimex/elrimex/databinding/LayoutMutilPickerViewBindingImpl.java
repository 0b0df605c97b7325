/*
 * Binds the MultiPickerView layout. It maps the inflated tree into typed fields, hooks cancel and
 * submit to click listeners, and forwards each click to cancel() or submit() on the picker stored
 * at click time. A single dirty-flag word, guarded by synchronized(this), carries requests from
 * invalidateAll and setModeView to executeBindings: 0x1 means a new modeView and 0x2 means a full
 * rebind. Only the 0x2 bit changes views, because the click handlers look the picker up each time
 * they run.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LayoutMutilPickerViewBindingImpl extends LayoutMutilPickerViewBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Here content_container is one of the id-mapped views, in slot 3, with topbar in slot 4
        // and optionspicker in slot 5. The root slot 0 is the FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.optionspicker, 5);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnClickListener mCallback64;

    public LayoutMutilPickerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is outmostContainer, 1 and 2 are cancel and submit, and 3 to
        // 5 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMutilPickerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the lookup tags on the tagged views only, and contentContainer is not among them
        // because it was found by id. setRootTag registers this binding on the root.
        this.cancel.setTag(null);
        this.outmostContainer.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Sets the word to 0x2 so that the first binding pass installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including a lone 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 48 is handled; for any other id the method returns false.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.view.apppickerview.MultiPickerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.view.apppickerview.MultiPickerView ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            // From a clear word this gives 0x1. Id 48 is then reported to listeners through
            // notifyPropertyChanged.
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
            // Capturing and clearing under one lock keeps a concurrent setter's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so cancel receives the id-1 listener and submit the
        // id-2 listener. A later setModeView alone leaves 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                this.cancel.setOnClickListener(mCallback64);
                this.submit.setOnClickListener(mCallback65);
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
                com.elrimex.elrimex.view.apppickerview.MultiPickerView modeView = mModeView;



                // The picker was copied into a local once, so the check and the call act on the
                // same object even if it is replaced concurrently. With no picker set, the click
                // does nothing.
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
                com.elrimex.elrimex.view.apppickerview.MultiPickerView modeView = mModeView;



                // Same pattern as the cancel case, ending in submit() on the locally read picker.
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
