/*
 * Binds one ball-room entry from a board response to a card row: it reads the entity's image, name
 * and price, derives display strings, and pushes them into an image view and three text views.
 * State lives in the mDirtyFlags bits, where 0x1 marks a new entity and 0x2 a full refresh.
 * setEntity and invalidateAll set bits and request a rebind; executeBindings later takes a
 * snapshot of the bits, clears them and updates the views. Views are resolved once in the
 * constructor from the bindings array that mapBindings fills for the root view.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class ItemBusinessGtlHallItemBindingImpl extends ItemBusinessGtlHallItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 5 to 8 of the bindings array,
        // while slots 0 to 4 hold the root and the bound views; the constructor casts each slot to
        // its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv, 5);
        sViewsWithIds.put(R.id.table_num, 6);
        sViewsWithIds.put(R.id.check_date, 7);
        sViewsWithIds.put(R.id.v_blank, 8);
    }
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView mboundView3;

    public ItemBusinessGtlHallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBusinessGtlHallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Tags on the bound views are cleared once mapping is done, and setRootTag then tags the
        // root with this binding so it can be found again from the view.
        this.cl.setTag(null);
        this.img.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even while the entity is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still falls
                // inside the 0x3 mask that executeBindings tests.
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
        // Only variable id 19 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.BallRooms) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.BallRooms Entity) {
        this.entity = Entity;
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
        // Snapshot and clear under the lock, so a setEntity arriving during the update sets a
        // fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.BallRooms entity = this.entity;
        java.lang.String convertPrice = null;
        java.lang.String entityImg = null;
        boolean stringConvertGetEntityPriceGetEntityPriceEmpty = false;
        boolean entityPriceEmpty = false;
        java.lang.String entityPrice = null;
        java.lang.String entityImgMm640x = null;
        java.lang.String entityName = null;
        java.lang.String entityPriceEmptyPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all three strings stay null, so the image loader gets null
                // and the name text is cleared.
                if (entity != null) {
                    // read entity.img
                    entityImg = entity.getImg();
                    // read entity.price
                    entityPrice = entity.getPrice();
                    // read entity.name
                    entityName = entity.getName();
                }


                // read CommonUtil.imgToAtt3Size(entity.img, "m640x")
                entityImgMm640x = CommonUtil.imgToAtt3Size(entityImg, "m640x");
                // read entity.price == null
                entityPriceEmpty = (entityPrice) == (null);
                // read TextUtils.isEmpty(entity.price)
                stringConvertGetEntityPriceGetEntityPriceEmpty = android.text.TextUtils.isEmpty(entityPrice);
            if((dirtyFlags & 0x3L) != 0) {
                if(entityPriceEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringConvertGetEntityPriceGetEntityPriceEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: price "12" gives "|" and price text "12"; price null gives "" for both,
                // because isEmpty treats null as empty and the null check maps it to "".
                if (stringConvertGetEntityPriceGetEntityPriceEmpty) {
                    // read ""
                    convertPrice = "";
                }
                else {
                    // read "|"
                    convertPrice = "|";
                }

                // read entity.price == null ? "" : entity.price
                entityPriceEmptyPrice = ((entityPriceEmpty) ? ("") : (entityPrice));
        }

        // Views are written only when bit 0x1 or 0x2 was set; otherwise they keep their current
        // content.
        if ((dirtyFlags & 0x3L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadImage(this.img, entityImgMm640x);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, convertPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, entityPriceEmptyPrice);
        }
    }
}
