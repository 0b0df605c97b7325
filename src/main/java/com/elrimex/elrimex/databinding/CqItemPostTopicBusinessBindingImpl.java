/*
 * Binds a business tag to an item. It loads the tag's image through NearByHelper, shows its name
 * as text, and picks a background and text color by whether the tag is checked. setEntity and
 * field changes on the tag set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings swaps
 * the mask to zero under the lock, reads the entity once, and applies all four view updates
 * together whenever either bit is set.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class CqItemPostTopicBusinessBindingImpl extends CqItemPostTopicBusinessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public CqItemPostTopicBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CqItemPostTopicBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on slot order: slot 0 is the container, slot 1 the image and slot 2 the
        // text view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.img.setTag(null);
        this.picLayout.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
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
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.model.TagCommon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.TagCommon Entity) {
        // Registering in slot 0 routes change events from the tag to case 0 of onFieldChange,
        // which raises bit 0x1.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 19 changed, then requests a rebind to
        // apply the new value.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.model.TagCommon) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.model.TagCommon Entity, int fieldId) {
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
            // Taking and zeroing the mask in one locked step means a bit raised during the view
            // update survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityChecked = false;
        java.lang.String entityImg = null;
        android.graphics.drawable.Drawable picLayoutAndroidDrawablePostTopicBackgroundEntityIsCheckedDrawableTagBusinessBgDrawablePostTopicBusinessBg = null;
        int tvAndroidColorTagBusinessTextAndroidColorFontOff = 0;
        com.elrimex.elrimex.kotlin.model.TagCommon entity = mEntity;
        java.lang.String entityName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the image and name null and checked false, so the views
                // fall back to the unchecked background and color.
                if (entity != null) {
                    // read entity.img
                    entityImg = entity.getImg();
                    // read entity.isChecked()
                    entityChecked = entity.isChecked();
                    // read entity.name
                    entityName = entity.getName();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // entityChecked decides the look further down: a checked tag gets
                    // post_topic_business_bg and tag_business_text, while an unchecked or null tag
                    // gets post_topic_bg and font_off, with the drawable loaded using the
                    // container's context.
                    if(entityChecked) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read entity.isChecked() ? @drawable/post_topic_business_bg : @drawable/post_topic_bg
                picLayoutAndroidDrawablePostTopicBackgroundEntityIsCheckedDrawableTagBusinessBgDrawablePostTopicBusinessBg = ((entityChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(picLayout.getContext(), R.drawable.post_topic_business_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(picLayout.getContext(), R.drawable.post_topic_bg)));
                // read entity.isChecked() ? @color/tag_business_text : @color/font_off
                tvAndroidColorTagBusinessTextAndroidColorFontOff = ((entityChecked) ? (getColorFromResource(tv, R.color.tag_business_text)) : (getColorFromResource(tv, R.color.font_off)));
        }
        // Mask 0x3 means either the entity bit or the invalidate bit is set. After invalidateAll
        // the mask is 0x2, so all four views are refreshed even if the entity is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadBusinessTagImg(this.img, entityImg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.picLayout, picLayoutAndroidDrawablePostTopicBackgroundEntityIsCheckedDrawableTagBusinessBgDrawablePostTopicBusinessBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, entityName);
            // The color is an int already resolved from the resource, so it is set directly rather
            // than through an adapter.
            this.tv.setTextColor(tvAndroidColorTagBusinessTextAndroidColorFontOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
