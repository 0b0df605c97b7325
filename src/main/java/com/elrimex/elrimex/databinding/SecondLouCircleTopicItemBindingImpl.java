/*
 * Binds a topic tag row: the adapter decides the title's maximum width and the image's visibility
 * for the current entity, while the entity supplies the title text and an image resource id. Each
 * setter sets its own dirty bit and requests a rebind; executeBindings snapshots the bits and
 * updates only the views whose inputs changed.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SecondLouCircleTopicItemBindingImpl extends SecondLouCircleTopicItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id alone, so every slot of the bindings array belongs to the
        // root or a bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SecondLouCircleTopicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the tag image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SecondLouCircleTopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 stands for the adapter, 0x2 the entity and 0x4 a full invalidate; the constructor
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false without touching state, and a value of the wrong type fails
        // in the cast.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.SecondLouTagAdapter) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SecondTagData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.SecondLouTagAdapter ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SecondTagData Entity) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.adapter.SecondLouTagAdapter modelView = mModelView;
        java.lang.String entityShowTagName = null;
        int modelViewGetMaxTitleWidth = 0;
        com.elrimex.elrimex.model.SecondTagData entity = mEntity;
        int entityPropertyResourceId = 0;
        int modelViewTagImgVisiable = 0;

        // Mask 0x7 recomputes the adapter-derived values when either variable changes. For
        // example, after only setEntity the flags are 0x2, and 0x2 & 0x7 is non-zero, so width and
        // visibility are recomputed with the new entity.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null adapter leaves both values at 0, which is View.VISIBLE for the image and
                // a maximum width of 0 for the title.
                if (modelView != null) {
                    // read modelView.getMaxTitleWidth(entity)
                    modelViewGetMaxTitleWidth = modelView.getMaxTitleWidth(entity);
                    // read modelView.tagImgVisiable(entity)
                    modelViewTagImgVisiable = modelView.tagImgVisiable(entity);
                }
        }
        // Mask 0x6 skips this block when only the adapter changed (flags 0x1), since the text and
        // image depend on the entity alone.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null entity, the title gets null text and the image loader receives
                // resource id 0.
                if (entity != null) {
                    // read entity.show_tag_name
                    entityShowTagName = entity.getShow_tag_name();
                    // read entity.propertyResourceId
                    entityPropertyResourceId = entity.getPropertyResourceId();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // tagImgVisiable's result goes straight to setVisibility, so it must be one of the
            // View visibility constants.
            this.tag.setVisibility(modelViewTagImgVisiable);
            this.title.setMaxWidth(modelViewGetMaxTitleWidth);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when the entity bit or invalidate bit is set, so swapping the adapter
            // alone never reloads the image.
            com.elrimex.elrimex.common.NearByHelper.loadImageWithoutDefault(this.tag, entityPropertyResourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityShowTagName);
        }
    }
}
