/*
 * Binds a fifteen-view dialog layout to one HongbaoDialog model. It loads the background of bg
 * from the model's url and routes taps on seven views to the model's onClickAction. The
 * constructor unpacks the mapped views, builds one click listener per source id and calls
 * invalidateAll, so the first executeBindings both loads the background and attaches the
 * listeners. setModelView stores the model and raises bit 0x1. executeBindings then copies and
 * clears mDirtyFlags under the object lock and reapplies only the parts whose bits are set. Taps
 * come back through _internalCallbackOnClick, which reads the model at tap time.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.HongbaoDialog;
import com.elrimex.elrimex.generated.callback.OnClickListener;

public class HongbaoDialogBindingImpl extends HongbaoDialogBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array. Slots 0 to 8 are filled by mapBindings from the layout's own markers, which is
        // why the array holds 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card1, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.card2, 11);
        sViewsWithIds.put(R.id.tv3, 12);
        sViewsWithIds.put(R.id.money, 13);
        sViewsWithIds.put(R.id.tv4, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Used with a root that is already inflated. mapBindings walks the root once and returns the
     * 15-slot array that the private constructor unpacks.
     */
    public HongbaoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HongbaoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable object is watched. Each cast
        // argument's position must match the parameter order of the superclass constructor, so a
        // slot index changed here changes which view field it fills.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the markers that mapBindings used to find these views, so they do not stay on the
        // views.
        this.bg.setTag(null);
        this.close1.setTag(null);
        this.close2.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.open.setTag(null);
        this.tv2.setTag(null);
        this.withdraw.setTag(null);
        // Tags the root with this binding instance so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must run after the listeners exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (50 == variableId) {
            setModelView((HongbaoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable HongbaoDialog ModelView) {
        this.modelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelViewUrl = null;
        com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the url stays null and is still handed to the image loader.
                if (modelView != null) {
                    // read modelView.url
                    modelViewUrl = modelView.url;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadHongbaoBg(this.bg, modelViewUrl);
        }
        // The listeners depend on no variable, so only a full invalidation reattaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            // Seven views share four actions. Traced through the source ids in
            // _internalCallbackOnClick, tv2 and img1 give 0, open gives 1, close1 and close2 give
            // 2, and withdraw and img2 give 3.
            this.close1.setOnClickListener(mCallback4);
            this.close2.setOnClickListener(mCallback7);
            this.img1.setOnClickListener(mCallback2);
            this.img2.setOnClickListener(mCallback6);
            this.open.setOnClickListener(mCallback3);
            this.tv2.setOnClickListener(mCallback1);
            this.withdraw.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // modelView
                com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

















                    modelView.onClickAction(0);
                }
                break;
            }
            case 2: {
                // modelView
                com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

















                    modelView.onClickAction(0);
                }
                break;
            }
            case 3: {
                // modelView
                com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

















                    modelView.onClickAction(1);
                }
                break;
            }
            case 4: {
                // modelView
                com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

















                    modelView.onClickAction(2);
                }
                break;
            }
            case 5: {
                // modelView
                com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

















                    modelView.onClickAction(3);
                }
                break;
            }
            case 6: {
                // modelView
                com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

















                    modelView.onClickAction(3);
                }
                break;
            }
            case 7: {
                // modelView
                com.elrimex.elrimex.fragment.HongbaoDialog modelView = this.modelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

















                    modelView.onClickAction(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelView
        flag 1 (0x2L): null
    flag mapping end*/
}
