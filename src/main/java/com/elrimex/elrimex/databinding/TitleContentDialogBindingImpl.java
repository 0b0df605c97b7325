/*
 * Binds a dialog card to a TitleContentDialog model. Each rebind reads the model's title, content,
 * positive and negative texts, writes them into four TextViews, and hides any view whose text is
 * null. Setting the model or invalidating sets dirty bits in mDirtyFlags under a lock and requests
 * a rebind; executeBindings later takes and clears those bits. The two button TextViews get click
 * listeners that route through _internalCallbackOnClick, which reads the current model at click
 * time and calls its positive or negative handler.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class TitleContentDialogBindingImpl extends TitleContentDialogBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to fixed slots of the bindings array.
        // The two dividers take slots 5 and 6, after the root at 0 and the four bound text views
        // at 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_h, 5);
        sViewsWithIds.put(R.id.divider_v, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Listener for the positive view, built with source id 2 so a click reaches case 2 of
     * _internalCallbackOnClick; mCallback187 uses id 1 for the negative view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;

    public TitleContentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 7 to hold the root, the four bound TextViews and the two dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleContentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order: content is slot 2,
        // the dividers 5 and 6, negative 3, positive 4 and title 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to find these views while the bindings were mapped.
        this.content.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.negative.setTag(null);
        this.positive.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback187 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidate, so the first executeBindings fills the texts and also
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Both text updates test mask 0x3 and listener attachment
                // tests 0x2, so this one bit triggers every part of executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 50, the same id setModelView announces through notifyPropertyChanged.
        // Any other id returns false and changes nothing. A value of another type for id 50 fails
        // the cast with ClassCastException.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.kotlin.fragment.TitleContentDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.kotlin.fragment.TitleContentDialog ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x1 refreshes texts and visibility only. The click listeners need no
            // reattaching, because the callback reads mModelView at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 local fields), so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass then
        // marks the binding dirty again for the next pass instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelViewContent = null;
        int modelViewContentEmptyVISIBLEGONE = 0;
        java.lang.String modelViewTitle = null;
        java.lang.String modelViewNegativeContent = null;
        int modelViewTitleEmptyVISIBLEGONE = 0;
        int modelViewNegativeContentEmptyVISIBLEGONE = 0;
        int modelViewPositiveContentEmptyVISIBLEGONE = 0;
        com.elrimex.elrimex.kotlin.fragment.TitleContentDialog modelView = mModelView;
        java.lang.String modelViewPositiveContent = null;
        boolean modelViewContentEmpty = false;
        boolean modelViewTitleEmpty = false;
        boolean modelViewPositiveContentEmpty = false;
        boolean modelViewNegativeContentEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, so every text view is hidden.
                if (modelView != null) {
                    // read modelView.content
                    modelViewContent = modelView.getContent();
                    // read modelView.title
                    modelViewTitle = modelView.getTitle();
                    // read modelView.positiveContent
                    modelViewPositiveContent = modelView.getPositiveContent();
                    // read modelView.negativeContent
                    modelViewNegativeContent = modelView.getNegativeContent();
                }


                // read modelView.content == null
                modelViewContentEmpty = (modelViewContent) == null;
                // read modelView.title == null
                modelViewTitleEmpty = (modelViewTitle) == null;
                // read modelView.positiveContent == null
                modelViewPositiveContentEmpty = (modelViewPositiveContent) == null;
                // read modelView.negativeContent == null
                modelViewNegativeContentEmpty = (modelViewNegativeContent) == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewContentEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewPositiveContentEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelViewNegativeContentEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read modelView.content == null ? View.GONE : View.VISIBLE
                modelViewContentEmptyVISIBLEGONE = ((modelViewContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read modelView.title == null ? View.GONE : View.VISIBLE
                modelViewTitleEmptyVISIBLEGONE = ((modelViewTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read modelView.negativeContent == null ? View.GONE : View.VISIBLE
                modelViewNegativeContentEmptyVISIBLEGONE = ((modelViewNegativeContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read modelView.positiveContent == null ? View.GONE : View.VISIBLE
                modelViewPositiveContentEmptyVISIBLEGONE = ((modelViewPositiveContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: title "Delete item?", content null, positive "OK" and negative null show the
        // title and positive views, while content and negative become GONE. An empty string is not
        // null, so its view stays VISIBLE with no text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, modelViewContent);
            this.content.setVisibility(modelViewContentEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negative, modelViewNegativeContent);
            this.negative.setVisibility(modelViewNegativeContentEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positive, modelViewPositiveContent);
            this.positive.setVisibility(modelViewPositiveContentEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelViewTitle);
            this.title.setVisibility(modelViewTitleEmptyVISIBLEGONE);
        }
        // Listeners are attached only when bit 0x2 is set, which happens through invalidateAll and
        // not through setModelView.
        if ((dirtyFlags & 0x2L) != 0) {

            this.negative.setOnClickListener(mCallback187);
            this.positive.setOnClickListener(mCallback188);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 2 for the positive view, 1 for
        // the negative view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.kotlin.fragment.TitleContentDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                // A click that arrives before any model is set is ignored.
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.positiveClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.kotlin.fragment.TitleContentDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                // Same guard as case 2, for the negative view.
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.negativeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
