/*
 * Fills the three cards with background images from the style provider and turns taps on them into
 * provider page navigation. Setting the entity or the model view marks a dirty bit and asks for a
 * rebind. executeBindings then asks the provider for the image URL of indices 0, 1 and 2 and loads
 * them into the three ImageViews. Click listeners are attached only on a full rebind, each
 * carrying a source id. Every tap re-reads the current entity and provider, so later setter calls
 * change the target without reattaching listeners.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.SecondIndustryThreeStyleProvider;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.model.SecondFindThree;

public class HomeIndustryThreeLayoutBindingImpl extends HomeIndustryThreeLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots after the expression views:
        // divider_white goes to slot 7 and divider to slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_white, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback139;
    @Nullable
    private final View.OnClickListener mCallback138;
    @Nullable
    private final View.OnClickListener mCallback140;

    public HomeIndustryThreeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: 0 is the root ConstraintLayout, 1, 3 and 5 are the cards, 2, 4
        // and 6 are the ImageViews, and 7 and 8 are the dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeIndustryThreeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout observes no observable fields, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (View) bindings[8]
            , (View) bindings[7]
            );
        this.card0.setTag(null);
        this.card1.setTag(null);
        this.card2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 2);
        mCallback138 = new OnClickListener(this, 1);
        mCallback140 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind; together with 0x1 for the entity and 0x2 for the
                // model view, the mask 0x7 covers any change.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two declared variables; a value of the wrong
        // type makes the cast throw.
        if (19 == variableId) {
            setEntity((SecondFindThree) variable);
        }
        else if (50 == variableId) {
            setModelView((SecondIndustryThreeStyleProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable SecondFindThree Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable SecondIndustryThreeStyleProvider ModelView) {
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
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecondFindThree entity = mEntity;
        SecondIndustryThreeStyleProvider modelView = mModelView;
        String modelViewGetBgImgUrlEntityTwo = null;
        String modelViewGetBgImgUrlEntityOne = null;
        String modelViewGetBgImgUrlEntityZero = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Without a provider, all three URLs stay null and are still passed to the image
                // loader below.
                if (modelView != null) {
                    // read modelView.getBgImgUrl(entity, 2)
                    modelViewGetBgImgUrlEntityTwo = modelView.getBgImgUrl(entity, 2);
                    // read modelView.getBgImgUrl(entity, 0)
                    modelViewGetBgImgUrlEntityZero = modelView.getBgImgUrl(entity, 0);
                    // read modelView.getBgImgUrl(entity, 1)
                    modelViewGetBgImgUrlEntityOne = modelView.getBgImgUrl(entity, 1);
                }


        }
        // Listeners need no refresh on variable changes, because the click handler reads the
        // fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.card0.setOnClickListener(mCallback138);
            this.card1.setOnClickListener(mCallback139);
            this.card2.setOnClickListener(mCallback140);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            NearByHelper.loadImageNoDef(this.mboundView2, modelViewGetBgImgUrlEntityZero);
            NearByHelper.loadImageNoDef(this.mboundView4, modelViewGetBgImgUrlEntityOne);
            NearByHelper.loadImageNoDef(this.mboundView6, modelViewGetBgImgUrlEntityTwo);
        }
    }
    /**
     * sourceId selects the card: ids 1, 2 and 3 call gotoPage with index 0, 1 and 2. A null
     * provider makes the tap do nothing, while a null entity is still passed on. Example: tapping
     * card2 fires mCallback140 with id 3, which calls gotoPage(entity, 2).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // modelView
        SecondIndustryThreeStyleProvider modelView = mModelView;
        // modelView != null
        boolean modelViewJavaLangObjectNull = false;
        // entity
        SecondFindThree entity = mEntity;



        switch(sourceId) {
            case 1: {
                // modelView
                modelView = mModelView;
                // entity
                entity = mEntity;
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {
                    modelView.gotoPage(entity, 0);
                }
                break;
            }
            case 2: {
                // modelView
                modelView = mModelView;
                // entity
                entity = mEntity;
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {
                    modelView.gotoPage(entity, 1);
                }
                break;
            }
            case 3: {
                // modelView
                modelView = mModelView;
                // entity
                entity = mEntity;
                // modelView != null
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {
                    modelView.gotoPage(entity, 2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
