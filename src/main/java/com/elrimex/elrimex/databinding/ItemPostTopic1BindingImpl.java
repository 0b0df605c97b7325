/*
 * Concrete binding for item_post_topic_1 that renders a ThreadTag: tv shows its name, and
 * canBusiness decides which of two image views appears and which background picLayout gets.
 * setEntity sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings handles both under one
 * mask and rewrites every bound view each time. No observable fields are registered, so later
 * changes inside the same ThreadTag reach the views only after setEntity or invalidateAll is
 * called again.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ThreadTag;

public class ItemPostTopic1BindingImpl extends ItemPostTopic1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // delete is found by its id in slot 4 of the mapped array; the other four views fill slots
        // 0 to 3 and have their tags cleared in the constructor, while executeBindings never
        // touches delete.
        sViewsWithIds.put(R.id.delete, 4);
    }

    public ItemPostTopic1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPostTopic1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.img1.setTag(null);
        this.img2.setTag(null);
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
        // 19 is the only id accepted and it routes to setEntity; any other id returns false.
        if (19 == variableId) {
            setEntity((ThreadTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable ThreadTag Entity) {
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
        android.graphics.drawable.Drawable entityCanBusinessEqual1PicLayoutAndroidxAppcompatContentResResAppcompatResourcesGetDrawableAndroidxAppcompatContentResResViewContextPicLayoutR_drawable_post_topic_business_bgPicLayoutR_drawable_post_topic_bg = null;
        java.lang.String entityName = null;
        int entityCanBusinessEqual1View8View0 = 0;
        int entityCanBusiness = 0;
        boolean intEntityCanBusinessEqual11 = false;
        // A null entity leaves canBusiness at 0 and the name and logo URL null, so the
        // non-business form renders with empty text.
        ThreadTag entity = this.entity;
        java.lang.String entityLogoImgUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (entity != null) {
                // read entity.canBusiness
                entityCanBusiness = entity.getCanBusiness();
                // read entity.name
                entityName = entity.getName();
                // read entity.logoImgUrl
                entityLogoImgUrl = entity.getLogoImgUrl();
            }


            // read entity.canBusiness == 1
            intEntityCanBusinessEqual11 = (entityCanBusiness) == (1);
            // 0xa8 is 0x80|0x20|0x8 and 0x54 is 0x40|0x10|0x4; they mark, in this local copy,
            // which side of canBusiness == 1 was taken for each of the three dependent values.
            if((dirtyFlags & 0x3L) != 0) {
                if(intEntityCanBusinessEqual11) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }


            // read entity.canBusiness == 1 ? View.VISIBLE : View.GONE
            entityCanBusinessEqual1View8View0 = ((intEntityCanBusinessEqual11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read entity.canBusiness == 1 ? @drawable/post_topic_business_bg : @drawable/post_topic_bg
            entityCanBusinessEqual1PicLayoutAndroidxAppcompatContentResResAppcompatResourcesGetDrawableAndroidxAppcompatContentResResViewContextPicLayoutR_drawable_post_topic_business_bgPicLayoutR_drawable_post_topic_bg = ((intEntityCanBusinessEqual11) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(picLayout.getContext(), R.drawable.post_topic_business_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(picLayout.getContext(), R.drawable.post_topic_bg)));
        }
        // Only exactly 1 selects the business form: canBusiness 1 gives img1 GONE, img2 VISIBLE
        // and post_topic_business_bg, while 0, 2 or a null entity give img1 VISIBLE, img2 GONE and
        // post_topic_bg.
        if ((dirtyFlags & 0x3L) != 0) {

            this.img1.setVisibility(intEntityCanBusinessEqual11 ? android.view.View.GONE : android.view.View.VISIBLE);
            // The logo URL, which may be null, is handed to NearByHelper.loadBusinessTagImg on
            // every pass, even when img2 is then hidden.
            com.elrimex.elrimex.common.NearByHelper.loadBusinessTagImg(this.img2, entityLogoImgUrl);
            this.img2.setVisibility(entityCanBusinessEqual1View8View0);
            // The drawable was fetched through AppCompatResources with picLayout's context, so it
            // resolves against that view's theme.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.picLayout, entityCanBusinessEqual1PicLayoutAndroidxAppcompatContentResResAppcompatResourcesGetDrawableAndroidxAppcompatContentResResViewContextPicLayoutR_drawable_post_topic_business_bgPicLayoutR_drawable_post_topic_bg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flags 2, 4, 6 (0x4L, 0x10L, 0x40L): entity.canBusiness != 1
        flags 3, 5, 7 (0x8L, 0x20L, 0x80L): entity.canBusiness == 1
    flag mapping end*/
}
