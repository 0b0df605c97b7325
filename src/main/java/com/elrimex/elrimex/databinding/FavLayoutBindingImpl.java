/*
 * Implements the fav_layout binding with three click listeners, each reporting to
 * _internalCallbackOnClick with its own source id, which then calls the bound MyFavActivity. The
 * listeners and the status-bar margins are applied only when bit 0x2 is set, and only
 * invalidateAll sets it. setV sets only bit 0x1, so changing the activity triggers a pass that
 * updates no view. Each click reads mV afresh, so the activity set most recently before the click
 * receives it.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FavLayoutBindingImpl extends FavLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;

    public FavLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views from the layout's binding tags: 0 is the root
        // ConstraintLayout, 1 title, 2 back, 3 titleRightTxt, 4 titleSearch and 5 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FavLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.back.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.titleRightTxt.setTag(null);
        this.titleSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback171 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback172 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback170 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the listeners and sets the margins.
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
        // 84 matches the id setV passes to notifyPropertyChanged. A non-MyFavActivity value throws
        // ClassCastException, null is accepted and leaves the clicks doing nothing, and any other
        // id returns false.
        if (84 == variableId) {
            setV((com.elrimex.elrimex.kotlin.activity.MyFavActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setV(@Nullable com.elrimex.elrimex.kotlin.activity.MyFavActivity V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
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
        // Only the invalidate bit gates this block; none of these calls read mV, so a later setV
        // does not repeat them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.back.setOnClickListener(mCallback170);
                // Worked example: with a 72 px status bar and dp2px(44.0f) returning 132,
                // container gets a 204 px top margin and title gets 72 px. The title then sits
                // just below the status bar and the content below the 44 dp bar.
                com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.container, (com.elrimex.elrimex.kotlin.utils.DensityUtil.getStatusBarHeight() + com.elrimex.elrimex.kotlin.utils.DensityUtil.dp2px(44.0f)));
                com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.title, com.elrimex.elrimex.kotlin.utils.DensityUtil.getStatusBarHeight());
            this.titleRightTxt.setOnClickListener(mCallback171);
            this.titleSearch.setOnClickListener(mCallback172);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // v != null
                boolean vJavaLangObjectNull = false;
                // v
                com.elrimex.elrimex.kotlin.activity.MyFavActivity v = mV;



                vJavaLangObjectNull = (v) != (null);
                if (vJavaLangObjectNull) {




                    v.onEdit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // v != null
                boolean vJavaLangObjectNull = false;
                // v
                com.elrimex.elrimex.kotlin.activity.MyFavActivity v = mV;



                vJavaLangObjectNull = (v) != (null);
                if (vJavaLangObjectNull) {




                    v.onSearch();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // v != null
                boolean vJavaLangObjectNull = false;
                // v
                com.elrimex.elrimex.kotlin.activity.MyFavActivity v = mV;



                vJavaLangObjectNull = (v) != (null);
                if (vJavaLangObjectNull) {




                    v.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): v
        flag 1 (0x2L): null
    flag mapping end*/
}
