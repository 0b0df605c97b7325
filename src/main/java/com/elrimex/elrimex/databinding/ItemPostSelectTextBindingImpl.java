/*
 * Keeps a single category text view in step with isSelect and a Tags entity, using a bit mask of
 * dirty flags. Each setter stores its value, sets bit 0x1 or 0x2, notifies under the id that
 * setVariable takes, and requests a rebind. executeBindings takes and clears the mask, reloads
 * background and text color only when isSelect or a full invalidation is pending, and sets the
 * text only when the entity or a full invalidation is pending.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemPostSelectTextBindingImpl extends ItemPostSelectTextBinding {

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

    public ItemPostSelectTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: the root at 0 and tvCategoryName at 1, which the super call below
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostSelectTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategoryName.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first pass writes background, color and text from the
        // defaults: isSelect false and a null entity.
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
            // Any bit left set counts as pending work, including 0x4 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the ones the setters pass to notifyPropertyChanged. A null for id 33 fails
        // when unboxed to boolean, a wrong type throws ClassCastException, and any other id
        // returns false.
        if (33 == variableId) {
            setIsSelect((boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.Tags) variable);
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
            // The OR merges this bit with bits still pending, so two setter calls made before a
            // pass are applied in that one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.Tags Entity) {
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
            // Snapshot and clear happen together under the lock, so a setter that runs during the
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelect = mIsSelect;
        com.elrimex.elrimex.model.Tags entity = mEntity;
        java.lang.String tvCategoryNameNameString = null;
        int tvCategoryNameAndroidColorTextPrimaryTvCategoryNameAndroidColorColorText = 0;
        android.graphics.drawable.Drawable tvCategoryNameAndroidViewViewDrawableTvCategoryNameIsSelectR4Cp10TvCategoryNameIsSelectR4Cp10 = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (isSelect) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null entity leaves the string null, and the text is then cleared.
                if (entity != null) {
                    // read entity.name
                    tvCategoryNameNameString = entity.getName();
                }
        }
        // Mask 0x5 is bit 0x1 for isSelect plus 0x4 for invalidateAll. After setEntity alone the
        // mask is 0x2, and 0x2 & 0x5 is 0, so only the text below changes.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isSelect ? @color/text_primary : @color/color_text
                tvCategoryNameAndroidColorTextPrimaryTvCategoryNameAndroidColorColorText = isSelect ? getColorFromResource(tvCategoryName, R.color.text_primary) : getColorFromResource(tvCategoryName, R.color.color_text);
                // read isSelect ? @drawable/r_4_cp_10 : @drawable/r_4_f5
                tvCategoryNameAndroidViewViewDrawableTvCategoryNameIsSelectR4Cp10TvCategoryNameIsSelectR4Cp10 = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCategoryName.getContext(), isSelect ? R.drawable.r_4_cp_10 : R.drawable.r_4_f5);
        }
        // When isSelect is true this applies r_4_cp_10 with text_primary; when it is false, r_4_f5
        // with color_text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCategoryName, tvCategoryNameAndroidViewViewDrawableTvCategoryNameIsSelectR4Cp10TvCategoryNameIsSelectR4Cp10);
            this.tvCategoryName.setTextColor(tvCategoryNameAndroidColorTextPrimaryTvCategoryNameAndroidColorColorText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, tvCategoryNameNameString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): entity
    flag mapping end*/
}
