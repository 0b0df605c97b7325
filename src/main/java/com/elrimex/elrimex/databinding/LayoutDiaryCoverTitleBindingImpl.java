/*
 * Connects the cover and title layout to a DiaryBeforeFragment. Edits in the title field are
 * forwarded to the fragment's beforeTextChanged and afterTextChanged, and a tap on the cover image
 * calls selectCover. setModelView and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and executeBindings later takes and clears those bits under the lock and reapplies only the
 * parts they cover. The single click listener reads the current fragment at click time, so it need
 * not be replaced when the fragment changes.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LayoutDiaryCoverTitleBindingImpl extends LayoutDiaryCoverTitleBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots from mapBindings:
        // tv_cover_add at 3 and tv_num at 4, after the tagged views at 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cover_add, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private AfterTextChangedImpl mModelViewAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private BeforeTextChangedImpl mModelViewBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutDiaryCoverTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array with the root layout at 0, the cover image at 1, the
        // title field at 2 and the id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDiaryCoverTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the marker tags mapBindings used to find these views; the root's tag is then set
        // by setRootTag.
        this.etTitle.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped here, but 0x2 passes both
                // masks in executeBindings and every part is reapplied.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the only variable id accepted; any other id returns false so the caller can tell
        // that nothing was set.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.fragment.DiaryBeforeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelView(@Nullable com.elrimex.elrimex.fragment.DiaryBeforeFragment ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x1 re-runs the text watcher step but not the click listener step, whose mask is
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModelView arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView = mModelView;
        AfterTextChangedImpl modelViewAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        BeforeTextChangedImpl modelViewBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged = null;

        // Example: after only setModelView, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero so the
        // watchers are rebuilt, while 0x1 & 0x2 is zero so the click listener is left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment both locals stay null, so setTextWatcher receives null
                // callbacks for the title field.
                if (modelView != null) {
                    // read ModelView::beforeTextChanged(java.lang.CharSequence, int, int, int)
                    modelViewBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged = (((mModelViewBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged == null) ? (mModelViewBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged = new BeforeTextChangedImpl()) : mModelViewBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged).setValue(modelView));
                    // read ModelView::afterTextChanged(android.text.Editable)
                    modelViewAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mModelViewAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mModelViewAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mModelViewAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(modelView));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The on-text-changed and inverse slots get null, so only the before and after
            // callbacks reach the fragment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)modelViewBeforeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)modelViewAfterTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCover.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ModelView
        com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView = mModelView;
        // ModelView != null
        boolean modelViewJavaLangObjectNull = false;



        // The check and the call use the same local reference, so a field swap between them cannot
        // cause a null call.
        modelViewJavaLangObjectNull = (modelView) != (null);
        if (modelViewJavaLangObjectNull) {




            modelView.selectCover();
        }
    }
    public static class BeforeTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged{
        private com.elrimex.elrimex.fragment.DiaryBeforeFragment value;
        @Override
        public void beforeTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.beforeTextChanged(arg0, arg1, arg2, arg3); 
        }
        public BeforeTextChangedImpl setValue(com.elrimex.elrimex.fragment.DiaryBeforeFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller installs no callback rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.elrimex.elrimex.fragment.DiaryBeforeFragment value;
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.afterTextChanged(arg0); 
        }
        public AfterTextChangedImpl setValue(com.elrimex.elrimex.fragment.DiaryBeforeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
