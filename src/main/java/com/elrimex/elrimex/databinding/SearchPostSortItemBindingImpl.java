/*
 * Styles one sort option from a SearchPostSortModel: the name text, plus a background on the root
 * FrameLayout and a text color on the name, both picked by the model's observable isSelect flag.
 * setEntity sets bit 0x2, a change to isSelect sets 0x1 through listener slot 0, and invalidateAll
 * sets 0x4. executeBindings restyles under mask 0x7 but rewrites the text only under 0x6, so a
 * selection toggle keeps the current name.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class SearchPostSortItemBindingImpl extends SearchPostSortItemBinding
{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // No views need id-based slots, so mapBindings sizes and fills the array from the layout
        // alone.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public SearchPostSortItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Two slots: 0 is the root FrameLayout and 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchPostSortItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The count of 1 reserves listener slot 0 for the isSelect observable registered in
        // executeBindings.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1]);
                this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks used by executeBindings, so the first pass sets the style and
            // the text.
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
        // Only id 19, the entity, is accepted. Every other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SearchPostSortModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostSortModel Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new entity refreshes both the
            // style and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 matches the slot filled by updateRegistration(0, ...) below.
            case 0 :
                return onChangeEntityIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityIsSelect(androidx.databinding.ObservableBoolean EntityIsSelect, int fieldId) {
        // ObservableBoolean reports value changes with field id 0. Only those mark 0x1 and return
        // true, which tells the caller that a rebind is needed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable entityIsSelectGetBooleanTrueAndroidDrawableSearchPostSortBackgroundOnAndroidDrawableSearchPostSortBackground = null;
        java.lang.String entityName = null;
        androidx.databinding.ObservableBoolean entityIsSelect = null;
        com.elrimex.elrimex.model.SearchPostSortModel entity = mEntity;
        int entityIsSelectGetBooleanTrueAndroidColorBgMainAndroidColorFontOff = 0;
        java.lang.Boolean entityIsSelectGet = false;

        // Runs for a selection change, a new entity or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {
            if(entity != null) {
                // read entity.isSelect
                entityIsSelect = entity.getIsSelect();
            }
            // Moves listener slot 0 to the current entity's isSelect. With a null entity or a null
            // flag, null is passed and nothing is observed.
            updateRegistration(0, entityIsSelect);


            // A missing flag leaves entityIsSelectGet false, which picks the unselected drawable
            // and the font_off color.
            if (entityIsSelect != null) {
                // read entity.isSelect.get()
                entityIsSelectGet = entityIsSelect.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(entityIsSelectGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read entity.isSelect.get()?search_post_sort_background_on:search_post_sort_background
            entityIsSelectGetBooleanTrueAndroidDrawableSearchPostSortBackgroundOnAndroidDrawableSearchPostSortBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(),(entityIsSelectGet)?R.drawable.search_post_sort_background_on:R.drawable.search_post_sort_background);
            // read entity.isSelect.get()?bg_main:font_off
            entityIsSelectGetBooleanTrueAndroidColorBgMainAndroidColorFontOff = androidx.databinding.ViewDataBinding.getColorFromResource(name, (entityIsSelectGet)?R.color.bg_main:R.color.font_off);
        }
        // Only a new entity or a full invalidation reads the name again, so a change to isSelect
        // alone does not touch the text.
        if ((dirtyFlags & 0x6L) != 0) {
            if(entity != null) {
                // read entity.name
                entityName = entity.getName();
            }


        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Unlike the all-item binding, the background is set on the root FrameLayout rather
            // than on the name TextView.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, entityIsSelectGetBooleanTrueAndroidDrawableSearchPostSortBackgroundOnAndroidDrawableSearchPostSortBackground);
            this.name.setTextColor(entityIsSelectGetBooleanTrueAndroidColorBgMainAndroidColorFontOff);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null entity gives a null name, which is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityName);
        }
    }
    // 0x1: entity.isSelect, 0x2: entity, 0x4: invalidate all; higher bits mark the evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
