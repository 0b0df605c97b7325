/*
 * Binds a BusinessBookDialog object and an int type to the views of a linear-layout dialog. The
 * type decides which input fields are shown, and the dialog object receives after-text-changed
 * events from three EditTexts. The setters OR a dirty bit into mDirtyFlags and request a rebind:
 * 0x1 for the dialog object, 0x2 for the type, and 0x4 for a full invalidation. executeBindings
 * later snapshots and clears those bits under the lock, then applies only the view updates whose
 * bits are set.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class BusinessBookDialogBindingImpl extends BusinessBookDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids carry no binding expression, so they go in the fixed slots 6–9 of the bindings
        // array. Slots 0–5 hold the root and the views the constructor casts directly.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tip, 7);
        sViewsWithIds.put(R.id.code_tv, 8);
        sViewsWithIds.put(R.id.booking, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private BusinessBookDialogBindingImpl.AfterTextChangedImpl mModelViewAfterTextChanged;

    public BusinessBookDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 10, so indices 0–9 must cover every slot used by the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BusinessBookDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields to watch. The casts must match the slots above:
        // bindings[9] is booking, [8] code_tv, [7] tip and [6] title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            );
        // Clearing the tags drops the layout's binding markers once each view has been captured
        // into its field.
        this.connectDress.setTag(null);
        this.connectName.setTag(null);
        this.connectTv.setTag(null);
        this.dateTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // This starts with the full-invalidation bit set, so the first executeBindings applies
        // visibility and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks used in executeBindings (0x5 and 0x6), so a full
                // invalidation reruns every branch.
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
        // 50 and 80 are the variable ids for modelView and type. Any other id returns false so the
        // caller knows this layout has no such variable.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.view.BusinessBookDialog) variable);
        }
        else if (80 == variableId) {
            // Casting the Object to int unboxes an Integer. A null throws NullPointerException and
            // a non-Integer throws ClassCastException.
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.view.BusinessBookDialog ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's modelView property are told it changed before the rebind is
        // queued.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so a field change never makes this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed atomically. A setter that runs during the rest of the
            // pass then sets fresh bits and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.view.BusinessBookDialog modelView = mModelView;
        int type = mType;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged modelViewAfterTextChanged = null;
        int typeIsOneVisibility = 0;
        int typeIsZeroVisibility = 0;

        // Bit 0x5 means the dialog object changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
                if (modelView != null) {
                    // One listener object is created lazily and reused; setValue only retargets
                    // it. With a null dialog object, modelViewAfterTextChanged stays null and the
                    // watchers below get null.
                    if (mModelViewAfterTextChanged == null) {
                        mModelViewAfterTextChanged = new com.elrimex.elrimex.databinding.BusinessBookDialogBindingImpl.AfterTextChangedImpl();
                    }
                    modelViewAfterTextChanged = mModelViewAfterTextChanged.setValue(modelView);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: type 0 shows dateTv and hides connectDress and connectName. Type 1 does
                // the reverse. Any other value, such as 2, hides all three.
                boolean typeIsZero = (type) == (0);
                boolean typeIsOne = (type) == (1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(typeIsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(typeIsOne) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                typeIsZeroVisibility = typeIsZero ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                typeIsOneVisibility = typeIsOne ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // connectTv and verificationCode are never hidden by the type.
            this.connectDress.setVisibility(typeIsOneVisibility);
            this.connectName.setVisibility(typeIsOneVisibility);
            this.dateTv.setVisibility(typeIsZeroVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // One listener serves connectName, connectTv and verificationCode. The dialog object
            // therefore gets every edit through a single afterTextChanged call that carries only
            // the Editable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.connectName, null, null, modelViewAfterTextChanged, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.connectTv, null, null, modelViewAfterTextChanged, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null, modelViewAfterTextChanged, null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.elrimex.elrimex.view.BusinessBookDialog value;
        /**
         * Returning null for a null target gives the caller no listener at all, rather than one
         * whose afterTextChanged would dereference null.
         */
        public AfterTextChangedImpl setValue(com.elrimex.elrimex.view.BusinessBookDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) { 
            // value is non-null here whenever this object was handed out, because setValue returns
            // this only for a non-null value.
            this.value.afterTextChanged(editable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
