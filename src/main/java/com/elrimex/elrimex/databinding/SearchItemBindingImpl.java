/*
 * Binds one search_item row. The entity supplies the title text, the tag text and image, and
 * line1's visibility. The SearchAdapter model view decides tag visibility and the title's maximum
 * width for that entity. setEntity sets bit 0x1, setModelView sets bit 0x2 and invalidateAll sets
 * bit 0x4, and each requests a rebind. executeBindings snapshots the bits and updates only the
 * views whose inputs changed.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchItemBindingImpl extends SearchItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five views (root plus four) are located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 root, 1 tag, 2 tagTv, 3 title, 4 line1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.line1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tag.setTag(null);
        this.tagTv.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It overlaps both guard masks below, so every view
                // is written on the first pass.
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
        // Id 19 is the entity and id 50 is the model view. Any other id returns false and changes
        // nothing.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.BbsSearchKeyData) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.SearchAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.BbsSearchKeyData Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Entity changes use bit 0x1, which both the 0x5 and 0x7 guards test, because the
            // model view results also depend on the entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.SearchAdapter ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x2 appears only in the 0x7 mask. For example, a lone setModelView gives 0x2 &
            // 0x5 == 0 and 0x2 & 0x7 != 0, so only the visibility and width calls run.
            mDirtyFlags |= 0x2L;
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
            // Flags are taken and reset under the lock, so setter calls made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityKey = null;
        int entity_isShowLineLineVISIBLEGONE = 0;
        com.elrimex.elrimex.adapter.SearchAdapter modelView = mModelView;
        java.lang.String entityTag = null;
        boolean entity_isShowLine = false;
        int modelViewShowTag_1IntIMAGEVISIBLEGONE = 0;
        int modelViewGetMaxTitleWidthInt = 0;
        com.elrimex.elrimex.communication.data.BbsSearchKeyData entity = mEntity;
        int modelViewShowTag_1IntIMAGEVISIBLEGONETitleTvEmpty = 0;

        // 0x7 means any input changed.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the entity changed or a full refresh was requested. A null entity leaves
            // tag and key null and isShowLine false.
            if ((dirtyFlags & 0x5L) != 0) {
                if (entity != null) {
                    // read entity.tag
                    entityTag = entity.getTag();
                    // read entity.isShowLine()
                    entity_isShowLine = entity.isShowLine();
                    // read entity.key
                    entityKey = entity.getKey();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entity_isShowLine) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read entity.isShowLine() ? View.VISIBLE : View.GONE
                entity_isShowLineLineVISIBLEGONE = entity_isShowLine ? View.VISIBLE : View.GONE;
            }

            // A null model view skips all three calls, so the values stay 0. That sets the title's
            // max width to 0, and because View.VISIBLE is 0, both tag views become visible.
            if (modelView != null) {
                // read modelView.showTag_1(entity)
                modelViewShowTag_1IntIMAGEVISIBLEGONETitleTvEmpty = modelView.showTag_1(entity);
                // read modelView.getMaxTitleWidth(entity)
                modelViewGetMaxTitleWidthInt = modelView.getMaxTitleWidth(entity);
                // read modelView.showTag(entity)
                modelViewShowTag_1IntIMAGEVISIBLEGONE = modelView.showTag(entity);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.line1.setVisibility(entity_isShowLineLineVISIBLEGONE);
            // The image is handed to SearchAdapter.searchShowTag together with the entity, which
            // may be null.
            com.elrimex.elrimex.adapter.SearchAdapter.searchShowTag(this.tag, entity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTv, entityTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityKey);
        }
        // These writes run on any change. The results come from the model view combined with the
        // current entity.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tag.setVisibility(modelViewShowTag_1IntIMAGEVISIBLEGONE);
            this.tagTv.setVisibility(modelViewShowTag_1IntIMAGEVISIBLEGONETitleTvEmpty);
            this.title.setMaxWidth(modelViewGetMaxTitleWidthInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
