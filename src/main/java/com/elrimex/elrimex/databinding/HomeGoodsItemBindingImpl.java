/*
 * Fills one goods card from a GoodsInfo: the image view gets a resized picture url, and the title
 * shows the name or is hidden when the name is empty. Bit 0x1 marks a new entity and 0x2 a full
 * invalidate; setEntity sets its bit and requests a rebind, and executeBindings reads and clears
 * the bits under the lock. No observables are watched, so changes inside an existing GoodsInfo
 * appear only after setEntity or invalidateAll.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeGoodsItemBindingImpl extends HomeGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: all three views, the card at 0, the image at 1 and the title at 2,
        // are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView titleView;

    public HomeGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array that mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone selects every bind, since the only mask checked is 0x3.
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
        // Only id 19 is accepted; a non-null value of another type makes the cast throw
        // ClassCastException.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.GoodsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.GoodsInfo Entity) {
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
        synchronized(this) {
            // Bits set while the views are being updated stay in mDirtyFlags and schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.GoodsInfo entity = this.entity;
        java.lang.String entityGetName = null;
        java.lang.String entityGetPic = null;
        boolean EntityGetNameJavaLangStringBoolean = false;
        java.lang.String commonUtilImgToAtt3SizeEntityGetPicM320xMString = null;
        int titleViewEntityGetNameJavaLangStringBooleanVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves name and pic null, so the image and the title are bound
                // with nulls.
                if (entity != null) {
                    // read Entity.name
                    entityGetName = entity.getName();
                    // read Entity.pic
                    entityGetPic = entity.getPic();
                }

                // read CommonUtil.isEmpty(Entity.name)
                EntityGetNameJavaLangStringBoolean = com.elrimex.elrimex.common.CommonUtil.isEmpty(entityGetName);
                // read CommonUtil.imgToAtt3Size(Entity.pic, "m320x")
                commonUtilImgToAtt3SizeEntityGetPicM320xMString = com.elrimex.elrimex.common.CommonUtil.imgToAtt3Size(entityGetPic, "m320x");
            if((dirtyFlags & 0x3L) != 0) {
                if(EntityGetNameJavaLangStringBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read CommonUtil.isEmpty(Entity.name) ? View.GONE : View.VISIBLE
                titleViewEntityGetNameJavaLangStringBooleanVisibleGone = ((EntityGetNameJavaLangStringBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a GoodsInfo named "Tea" shows "Tea" with the title VISIBLE. When
        // CommonUtil.isEmpty reports the name empty, the text is still set but the title is GONE.
        // The picture url always passes through imgToAtt3Size with "m320x" before it is loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadImage(this.imageView, commonUtilImgToAtt3SizeEntityGetPicM320xMString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityGetName);
            this.titleView.setVisibility(titleViewEntityGetNameJavaLangStringBooleanVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
