/*
 * Binds a DiaryBeforeFragment model to the diary wedding info layout: tvContent shows the model's
 * time text and forwards clicks to selectTime, while tvContent3 and tvContent4 send each edit to
 * afterTextChangedNormal. Setting the model, a change in its observed time field, or invalidateAll
 * each raise a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the instance lock and updates only the views those bits affect. The bits are
 * 0x1 for a time change, 0x2 for a new model and 0x4 for a full invalidation.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LayoutDiaryWeddingInfoBindingImpl extends LayoutDiaryWeddingInfoBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tv_tip_1, 5);
        sViewsWithIds.put(R.id.tv_tip_2, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private AfterTextChangedImpl mModelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback164;

    public LayoutDiaryWeddingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1–3 are tvContent, tvContent3 and
        // tvContent4, and 4–6 are the tip TextViews found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDiaryWeddingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the model's time field through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvContent3.setTag(null);
        this.tvContent4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every branch in executeBindings tests a mask
                // containing 0x4, so a full pass follows.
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
        // Accepts only the id that setModelView reports to notifyPropertyChanged. A value that is
        // not a DiaryBeforeFragment throws ClassCastException, null is allowed, and any other id
        // returns false.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.fragment.DiaryBeforeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.fragment.DiaryBeforeFragment ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewTime(androidx.databinding.ObservableField<java.lang.String> ModelViewTime, int fieldId) {
        // Only fieldId 0 raises bit 0x1, which refreshes tvContent's text without rebuilding the
        // text watchers. Other ids return false.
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
            // Bits are taken and cleared under the lock, so a bit raised while views are being
            // updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelViewTimeGet = null;
        com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView = mModelView;
        boolean modelViewTimeJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> modelViewTime = null;
        com.elrimex.elrimex.databinding.LayoutDiaryWeddingInfoBindingImpl.AfterTextChangedImpl modelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The watcher is rebuilt only for a new model or invalidateAll (0x6). A bare time
                // change (0x1) skips it.
                if ((dirtyFlags & 0x6L) != 0) {
                        // One cached AfterTextChangedImpl is re-pointed at the current model and
                        // shared by both EditTexts.
                        if (modelView != null) {
                            // read modelView::afterTextChangedNormal
                            modelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mModelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mModelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new com.elrimex.elrimex.databinding.LayoutDiaryWeddingInfoBindingImpl.AfterTextChangedImpl()) : mModelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(modelView));
                        }
                }


                if (modelView != null) {
                    // read modelView.time
                    modelViewTime = modelView.time;
                }
                // Re-registering on every pass moves observation of slot 0 to the current model's
                // time field, or to nothing when the model is null.
                updateRegistration(0, modelViewTime);


                if (modelViewTime != null) {
                    // read modelView.time.get()
                    modelViewTimeGet = modelViewTime.get();
                }


                // read modelView.time.get() == null
                modelViewTimeJavaLangObjectNull = (modelViewTimeGet) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read modelView.time.get() == null ? "" : modelView.time.get()
                modelViewTimeGet = ((modelViewTimeJavaLangObjectNull) ? ("") : (modelViewTimeGet));
        }
        // Only invalidateAll sets 0x4, so the click listener is attached at a full invalidation,
        // not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvContent.setOnClickListener(mCallback164);
        }
        // Example: a null model, or time.get() returning null, leaves tvContent with the empty
        // string rather than null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelViewTimeGet);
        }
        // With a null model the after-text callback passed here is null, so edits in either
        // EditText reach no fragment.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)modelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)modelViewAfterTextChangedNormalAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.elrimex.elrimex.fragment.DiaryBeforeFragment value;
        /**
         * Returns null for a null value so the result can stand for no callback. Here it is only
         * called with a non-null model.
         */
        public AfterTextChangedImpl setValue(com.elrimex.elrimex.fragment.DiaryBeforeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChangedNormal(arg0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once so the null check and the call use the same model. Without a model the click
        // is ignored, and sourceId is never consulted.
        com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView = mModelView;
        // modelView != null
        boolean modelViewJavaLangObjectNull = false;



        modelViewJavaLangObjectNull = (modelView) != (null);
        if (modelViewJavaLangObjectNull) {




            modelView.selectTime();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
