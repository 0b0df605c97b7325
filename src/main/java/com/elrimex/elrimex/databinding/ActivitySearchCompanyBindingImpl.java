/*
 * Keeps the company-search screen's views in step with a SearchCompanyActivity held as the
 * modeView variable. setModeView and changes to the activity's isSearch ObservableBoolean only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and does only the work they call for. A new modeView re-points two reusable
 * listener stubs at the activity and hooks them to the cancel and delete clicks and to the edit
 * field's after-text-changed event, while isSearch alone decides whether delete is shown.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivitySearchCompanyBindingImpl extends ActivitySearchCompanyBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills: line goes to slot 4
     * and rv_content to slot 5. Together with slots 0 to 3 this makes the 6 entries requested in
     * the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.rv_content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ActivitySearchCompanyBindingImpl.OnClickListenerImpl modeViewOnClickListener;
    /**
     * Both stubs are created lazily on the first bind that has a non-null modeView, and later
     * binds reuse them.
     */
    private ActivitySearchCompanyBindingImpl.AfterTextChangedImpl modeViewAfterTextChanged;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // isSearch. The casts fix which array slot must hold which view type.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags now that the views are held in fields.
        this.cancel.setTag(null);
        this.delete.setTag(null);
        this.edit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings wires the listeners and sets
        // delete's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks, so a full refresh runs every branch
                // of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted; any other id returns false to tell the caller it was
        // not handled.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.activity.SearchCompanyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.activity.SearchCompanyActivity ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            // 0x2 marks a new modeView, which makes executeBindings rewire the listeners as well
            // as recompute visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isSearch registration made by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeModeViewIsSearch((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeViewIsSearch(androidx.databinding.ObservableBoolean ModeViewIsSearch, int fieldId) {
        // fieldId 0 is the whole-value notification, which is what an ObservableBoolean sends when
        // set() changes it.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.activity.SearchCompanyActivity modeView = this.modeView;
        int modeViewIsSearchInt0Int8 = 0;
        ActivitySearchCompanyBindingImpl.AfterTextChangedImpl modeViewAfterTextChangedValue = null;
        ActivitySearchCompanyBindingImpl.OnClickListenerImpl modeViewOnClickValue = null;
        androidx.databinding.ObservableBoolean modeViewIsSearch = null;
        boolean modeViewIsSearchGet = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null modeView the stubs are left alone and both values stay null. The
                // click listeners and text watcher set below are then cleared.
                if (modeView != null) {
                    // read modeView::afterTextChanged
                    if (modeViewAfterTextChanged == null) {
                        modeViewAfterTextChanged = new ActivitySearchCompanyBindingImpl.AfterTextChangedImpl();
                    }
                    modeViewAfterTextChangedValue = modeViewAfterTextChanged.setValue(modeView);
                    // read modeView::onClick
                    if (modeViewOnClickListener == null) {
                        modeViewOnClickListener = new ActivitySearchCompanyBindingImpl.OnClickListenerImpl();
                    }
                    modeViewOnClickValue = modeViewOnClickListener.setValue(modeView);
                }
            }
            // read modeView.isSearch
            modeViewIsSearch = (modeView != null) ? modeView.isSearch : null;
            // Registering again on each pass moves observation to the current activity's isSearch,
            // or drops it when modeView is null.
            updateRegistration(0, modeViewIsSearch);
            if (modeViewIsSearch != null) {
                modeViewIsSearchGet = modeViewIsSearch.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= modeViewIsSearchGet ? 0x10L : 0x8L;
            }
            // read modeView.isSearch.get() ? 0 : 8
            modeViewIsSearchInt0Int8 = (modeViewIsSearchGet) ? View.VISIBLE : View.GONE;
        }
        // Listeners are rewired only for a new modeView or a full refresh; an isSearch change
        // alone skips this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancel.setOnClickListener(modeViewOnClickValue);
            // Only the after-text-changed callback is supplied; the before and on-text-changed
            // slots are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, null, null, modeViewAfterTextChangedValue, null);
            // cancel and delete share one stub, so the activity's onClick receives both and has
            // the view argument to tell them apart.
            this.delete.setOnClickListener(modeViewOnClickValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.delete.setVisibility(modeViewIsSearchInt0Int8);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.elrimex.elrimex.activity.SearchCompanyActivity value;
        /**
         * Returns null for a null activity, so the caller gets no listener rather than a stub with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.elrimex.elrimex.activity.SearchCompanyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Forwards after-text-changed events from edit to the activity last passed to setValue.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.elrimex.elrimex.activity.SearchCompanyActivity value;
        public AfterTextChangedImpl setValue(com.elrimex.elrimex.activity.SearchCompanyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterTextChanged(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): modeView.isSearch
        flag 1 (0x2L): modeView
        flag 2 (0x4L): null
        flag 3 (0x8L): modeView.isSearch.get() is false
        flag 4 (0x10L): modeView.isSearch.get() is true
    flag mapping end*/
}
