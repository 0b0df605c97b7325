/*
 * Keeps one category text view in step with isSelect and a CircleBBsItemResponseData entity, using
 * a bit mask of dirty flags. The setters store a value, set bit 0x1 or 0x2, notify under the ids
 * that setVariable accepts, and request a rebind. executeBindings takes and clears the mask, swaps
 * the background when isSelect or a full invalidation is pending, and sets the text from the
 * entity's shown name when the entity or a full invalidation is pending. The text color is never
 * bound here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemPostSelectTextNewBindingImpl extends ItemPostSelectTextNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPostSelectTextNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: the root at 0 and tvCategoryName at 1, which the super call reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostSelectTextNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategoryName.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first pass applies the background for isSelect false and
        // clears the text for a null entity.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. A null for id 33
        // fails on unboxing to boolean, a wrong type throws ClassCastException, and other ids
        // return false.
        if (33 == variableId) {
            setIsSelect((boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.CircleBBsItemResponseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelect(boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            // The OR merges this bit with any still pending, so setting both variables before a
            // pass updates the background and the text in that one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.CircleBBsItemResponseData Entity) {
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
            // Reading and clearing under one lock means a setter that runs during the pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelect = mIsSelect;
        com.elrimex.elrimex.communication.data.CircleBBsItemResponseData entity = mEntity;
        java.lang.String tvCategoryNameShowNameString = null;
        android.graphics.drawable.Drawable tvCategoryNameAndroidViewViewDrawableTvCategoryNameIsSelectRBg91TvCategoryNameIsSelectRBg91 = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (isSelect) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null entity leaves the string null, and that clears the text below.
                if (entity != null) {
                    // read entity.showName
                    tvCategoryNameShowNameString = entity.getShowName();
                }
        }
        // When isSelect is true the drawable is r_35_bg_91, otherwise r_35_bg_f7, resolved from
        // the view's context.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isSelect ? @drawable/r_35_bg_91 : @drawable/r_35_bg_f7
                tvCategoryNameAndroidViewViewDrawableTvCategoryNameIsSelectRBg91TvCategoryNameIsSelectRBg91 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCategoryName.getContext(), isSelect ? R.drawable.r_35_bg_91 : R.drawable.r_35_bg_f7);
        }
        // Mask 0x5 is bit 0x1 for isSelect plus 0x4 for invalidateAll. After setEntity alone the
        // mask is 0x2, and 0x2 & 0x5 is 0, so the background stays.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCategoryName, tvCategoryNameAndroidViewViewDrawableTvCategoryNameIsSelectRBg91TvCategoryNameIsSelectRBg91);
        }
        // Mask 0x6 is the entity bit plus 0x4. After setIsSelect alone the mask is 0x1, and 0x1 &
        // 0x6 is 0, so the text is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, tvCategoryNameShowNameString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): entity
    flag mapping end*/
}
