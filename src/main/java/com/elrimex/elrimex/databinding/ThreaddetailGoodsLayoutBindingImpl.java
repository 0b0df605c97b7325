/*
 * Concrete binding for threaddetail_goods_layout that copies one OtherShopGoodsInfo onto the card.
 * setEntity stores the entity and sets dirty bit 0x1, and invalidateAll sets 0x2 for the initial
 * pass. executeBindings reads the reserve price, preference flag, name, source and cover once. It
 * derives the prefixed original-price text, a visibility and a text colour, then writes them to
 * the views when either bit is set. buy, del and shadow are only held as references; no value is
 * bound to them.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ThreaddetailGoodsLayoutBindingImpl extends ThreaddetailGoodsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views with no expression get fixed slots 7 to 9; the bound views fill slots 0 to 6,
        // and mapBindings allocates 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 7);
        sViewsWithIds.put(R.id.buy, 8);
        sViewsWithIds.put(R.id.del, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView6;

    public ThreaddetailGoodsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ThreaddetailGoodsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 goodsDetailLayout (root), 1 img, 2 fromTag, 3 goodsDes, 4 price, 5 oPrice,
        // 6 an unnamed View kept as mboundView6, 7 shadow, 8 buy, 9 del.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[7]
            );
        this.fromTag.setTag(null);
        this.goodsDes.setTag(null);
        this.goodsDetailLayout.setTag(null);
        this.img.setTag(null);
        // mboundView6 has no public field; its visibility follows showPreference together with
        // price.
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.oPrice.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // The first pass uses flag 0x2, so every bound view is filled even if setEntity is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones initial value and any pending 0x1.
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
        // 19 is the id for entity, the same value setEntity passes to notifyPropertyChanged; other
        // ids return false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.OtherShopGoodsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.OtherShopGoodsInfo Entity) {
        // Written before the flag is set, so the rebind triggered below reads the new entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copy and clear under the lock so a setEntity during the rebind leaves its flag for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.elrimex.elrimex.model.OtherShopGoodsInfo entity = mEntity;
        // Defaults apply when entity is null: null strings and false for showPreference, which
        // hide price and mboundView6 and choose color_text.
        java.lang.String entityReservePrice = null;
        int entityShowPreferenceViewVISIBLEViewGONE = 0;
        int entityShowPreferenceTextViewAndroidColorColorGoodsOColorTextViewAndroidColorColorText = 0;
        java.lang.String entitySource = null;
        java.lang.String javaLangStringEntityReservePrice = null;
        boolean entityShowPreference = false;
        java.lang.String entityName = null;
        java.lang.String entityCover = null;
        // 0x3 covers the entity bit and the initial bit, e.g. after invalidateAll dirtyFlags is
        // 0x2, 0x2 & 0x3 is nonzero, and the values are derived.
        if ((dirtyFlags & 0x3L) != 0) {



                // Getters are called only on a non-null entity.
                if (entity != null) {
                    // read entity.reservePrice
                    entityReservePrice = entity.getReserve_price();
                    // read entity.showPreference
                    entityShowPreference = entity.showPreference();
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.source
                    entitySource = entity.getSource();
                    // read entity.cover
                    entityCover = entity.getCover();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Sets bits by branch: 0x8 and 0x20 when showPreference is true, 0x4 and 0x10
                    // when false.
                    if(entityShowPreference) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read '原价：￥' + entity.reservePrice
                        javaLangStringEntityReservePrice = (("\u539f\u4ef7\uff1a\uffe5" 
                            + entityReservePrice));
                // read entity.showPreference ? View.VISIBLE : View.GONE
                entityShowPreferenceViewVISIBLEViewGONE = ((entityShowPreference) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.showPreference ? @color/goods_o_color : @color/color_text
                entityShowPreferenceTextViewAndroidColorColorGoodsOColorTextViewAndroidColorColorText = ((entityShowPreference) ? (getColorFromResource(oPrice, R.color.goods_o_color)) : (getColorFromResource(oPrice, R.color.color_text)));
        }
        // Writes use the same 0x3 test, so a pass with neither bit set leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromTag, entitySource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsDes, entityName);
            // Loads the cover into img through NearByHelper with a corner argument of 2; a null
            // cover is passed through as is.
            com.elrimex.elrimex.common.NearByHelper.loadImageCorners(this.img, entityCover, 2);
            // Example: showPreference true shows mboundView6 and price and colours oPrice with
            // goods_o_color; false sets both to GONE and uses color_text.
            this.mboundView6.setVisibility(entityShowPreferenceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oPrice, javaLangStringEntityReservePrice);
            // The colour was resolved against oPrice through getColorFromResource.
            this.oPrice.setTextColor(entityShowPreferenceTextViewAndroidColorColorGoodsOColorTextViewAndroidColorColorText);
            this.price.setVisibility(entityShowPreferenceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
