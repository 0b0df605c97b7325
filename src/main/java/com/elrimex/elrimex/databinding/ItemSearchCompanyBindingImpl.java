/*
 * Concrete binding for the shop search row. It locates four views, keeps the shop entity and, on
 * each rebind, shows the shop's logo in the rounded image and its name in the text view. There are
 * no observable fields, so only setEntity (bit 0x1) and invalidateAll (bit 0x2) cause a pass, and
 * either bit rewrites both views.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.GetShopCircleListResponseData;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public class ItemSearchCompanyBindingImpl extends ItemSearchCompanyBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider line has no binding tag, so it is found by its id and placed in slot 3 of the
     * bindings array.
     */
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 3);
    }
    // views
    @NonNull
    private final TextView mboundView2;

    public ItemSearchCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 for the root layout, 1 for the logo image, 2 for the name text view and
        // 3 for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing in this row is observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.iv.setTag(null);
        this.llItemTypechb.setTag(null);
        // The name label is held only in this class; the base class exposes just the logo, the
        // divider and the root.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with the entity bit 0x1 it forms the 0x3
                // mask that executeBindings tests.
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
        // Variable id 19 is the entity. Any other id returns false to report that it was not
        // handled.
        if (19 == variableId) {
            setEntity((GetShopCircleListResponseData.ShopsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable GetShopCircleListResponseData.ShopsEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
        String entityGetShopName = null;
        GetShopCircleListResponseData.ShopsEntity entity = this.entity;
        String entityGetShopLogo = null;

        // A null entity leaves both the name and the raw logo string null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.getShop_name()
                    entityGetShopName = entity.getShop_name();
                    // read entity.getShop_logo()
                    entityGetShopLogo = entity.getShop_logo();
                }


                // read CommonUtil.completingUrl(entity.getShop_logo())
                entityGetShopLogo = CommonUtil.completingUrl(entityGetShopLogo);
        }
        // The logo URL passed on has already gone through CommonUtil.completingUrl, which is
        // called even for a null entity, with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {

            NearByHelper.loadImage(this.iv, entityGetShopLogo);
            TextViewBindingAdapter.setText(this.mboundView2, entityGetShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
