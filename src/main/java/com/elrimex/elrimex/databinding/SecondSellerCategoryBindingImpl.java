/*
 * Fills the seller category cell from a BizIndustryItem and forwards root clicks to a
 * SecondLouSellerProvider. Each setter stores its value, ORs its bit into mDirtyFlags, notifies
 * its property id and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then updates only the views whose inputs changed: the icon and the name for the entity or
 * initial flag, and the click listener only for the initial flag. A click comes back through
 * mCallback60 into _internalCallbackOnClick, which reads the provider and entity current at click
 * time.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SecondSellerCategoryBindingImpl extends SecondSellerCategoryBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public SecondSellerCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SecondSellerCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial flag. It passes both the 0x6 mask and the 0x4 mask, so a full
                // invalidate rebinds the icon, the name and the click listener.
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
        // 50 and 19 are the same ids that setModelView and setEntity report through
        // notifyPropertyChanged. Any other id returns false so the caller can tell it was not
        // accepted.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BizIndustryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x1 matches neither the 0x6 nor the 0x4 mask, so changing only the provider
            // rebinds no view. The new provider takes effect at the next click, because the
            // callback reads mModelView then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.BizIndustryItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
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
            // Copying and clearing in one synchronized block means that a setter called during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCategoryIcon = null;
        java.lang.String entityCategoryName = null;
        com.elrimex.elrimex.model.BizIndustryItem entity = mEntity;

        // Mask 0x6 is entity (0x2) or initial (0x4). A null entity leaves both strings null, and
        // they are passed as null to NearByHelper.loadImageDef and setText.
        if ((dirtyFlags & 0x6L) != 0) {
                if (entity != null) {
                    // read entity.categoryIcon
                    entityCategoryIcon = entity.getCategoryIcon();
                    // read entity.categoryName
                    entityCategoryName = entity.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadImageDef(this.img, entityCategoryIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityCategoryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on the first pass or after invalidateAll, since no setter sets 0x4.
            this.mboundView0.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider modelView = mModelView;
        // modelView != null
        boolean modelViewJavaLangObjectNull = false;
        com.elrimex.elrimex.model.BizIndustryItem entity = mEntity;

        // Nothing is called when no provider is set. The entity is passed as it stands, even if
        // null.
        modelViewJavaLangObjectNull = (modelView) != (null);
        if (modelViewJavaLangObjectNull) {
            modelView.gotoTypeDetail(entity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): modelView
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
