/*
 * Links the decoration-info layout to a DiaryBeforeFragment. The three editable content fields
 * share one after-text watcher that calls afterTextChangedNormal, and taps on three other content
 * views call selectCompany(0), selectCompany(1) or selectStyle. setModelView and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings consumes the bits under the lock,
 * refreshing the watchers when either bit is set and attaching the click listeners only on a full
 * invalidation. The three listeners are built once and route through _internalCallbackOnClick by
 * source id, reading the fragment at click time.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class LayoutDiaryDecorationInfoBindingImpl extends LayoutDiaryDecorationInfoBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression get fixed slots 7 to 13, after the root at 0 and the
        // six bound content views at 1 to 6.
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_tip_1, 8);
        sViewsWithIds.put(R.id.tv_tip_2, 9);
        sViewsWithIds.put(R.id.tv_tip_3, 10);
        sViewsWithIds.put(R.id.tv_tip_4, 11);
        sViewsWithIds.put(R.id.tv_tip_5, 12);
        sViewsWithIds.put(R.id.tfl_typechb, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private AfterTextChangedImpl mModelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Each click listener carries the source id given in the constructor: 1 for tvContent, 2 for
     * tvContent1 and 3 for tvContent5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Starts fully set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutDiaryDecorationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indexes 0 to 13, filled from the tagged views and the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutDiaryDecorationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrimex.elrimex.view.flowlayout.TagFlowLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the marker tags on the root and on the six content views, the ones carrying
        // binding expressions.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvContent1.setTag(null);
        this.tvContent2.setTag(null);
        this.tvContent3.setTag(null);
        this.tvContent4.setTag(null);
        this.tvContent5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both masks in executeBindings, so a full invalidation reapplies
                // the watchers and all three click listeners.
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
        // Only variable id 50 is accepted; any other id returns false and leaves the binding
        // unchanged.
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
            // Bit 0x1 alone refreshes the text watchers but skips the click-listener step, which
            // tests 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a concurrent setModelView is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView = mModelView;
        AfterTextChangedImpl modelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // Example: with dirtyFlags 0x1 the watcher is retargeted to the new fragment; with a null
        // fragment the local stays null, so all three fields lose their after-text callback.
        if ((dirtyFlags & 0x3L) != 0) {



                if (modelView != null) {
                    // read ModelView::afterTextChangedNormal(android.text.Editable)
                    modelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mModelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mModelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mModelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(modelView));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One AfterTextChangedImpl instance serves all three fields, so afterTextChangedNormal
            // is handed only the edited Editable, not the view it came from.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)modelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)modelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvContent4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)modelViewAfterTextChangedNormalAndroidXDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full invalidation; a new fragment needs no new listener because
            // each click reads mModelView.
            this.tvContent.setOnClickListener(mCallback46);
            this.tvContent1.setOnClickListener(mCallback47);
            this.tvContent5.setOnClickListener(mCallback48);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch copies mModelView to a local and calls the fragment only when it is
        // non-null, so taps before setModelView do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ModelView
                com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView = mModelView;
                // ModelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.selectCompany(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ModelView
                com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView1 = mModelView;
                // ModelView != null
                boolean modelViewJavaLangObjectNull1 = false;



                modelViewJavaLangObjectNull1 = (modelView1) != (null);
                if (modelViewJavaLangObjectNull1) {




                    modelView1.selectStyle();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ModelView
                com.elrimex.elrimex.fragment.DiaryBeforeFragment modelView2 = mModelView;
                // ModelView != null
                boolean modelViewJavaLangObjectNull2 = false;



                modelViewJavaLangObjectNull2 = (modelView2) != (null);
                if (modelViewJavaLangObjectNull2) {




                    // tvContent passes 0 and tvContent1 passes 1 to the same selectCompany method.
                    modelView2.selectCompany(0);
                }
                break;
            }
        }
    }
    /**
     * A cached adapter reused across passes: setValue retargets it and returns null for a null
     * fragment, so no callback is installed.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.elrimex.elrimex.fragment.DiaryBeforeFragment value;
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.afterTextChangedNormal(arg0); 
        }
        public AfterTextChangedImpl setValue(com.elrimex.elrimex.fragment.DiaryBeforeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
