/*
 * Keeps the more_bbs item views in step with isSelect and entity through a bit mask of dirty
 * flags. Each setter stores its value, sets its own bit, notifies property listeners under the id
 * that setVariable accepts, and requests a rebind. executeBindings then snapshots and clears the
 * mask and updates only the views whose inputs changed. isSelect picks vBg's background drawable
 * and tvName's text color, and entity supplies the name and description text; bit 0x4 from
 * invalidateAll stands for every input.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemPostSelectMoreBbsBindingImpl extends ItemPostSelectMoreBbsBinding {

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

    public ItemPostSelectMoreBbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root at 0, then the views the super call reads as vBg from
        // slot 1, tvName from 2 and tvDes from 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostSelectMoreBbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        this.tvName.setTag(null);
        this.vBg.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set in place of the all-ones start value, so the first pass applies
        // every view from the defaults: false for isSelect and null for entity.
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
        // These ids match the ones the setters pass to notifyPropertyChanged. A null value for id
        // 33 fails when unboxed to boolean, and a value of the wrong type throws
        // ClassCastException.
        if (33 == variableId) {
            setIsSelect((boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.CircleBBsItemResponseData) variable);
        }
        else {
            // Unknown ids are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelect(boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            // The OR keeps bits from earlier calls, so several setter calls made before one pass
            // are applied together in that pass.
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
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit and gets its own rebind, so its change is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelect = mIsSelect;
        com.elrimex.elrimex.communication.data.CircleBBsItemResponseData entity = mEntity;
        java.lang.String tvDesDescription = null;
        java.lang.String tvNameName = null;
        android.graphics.drawable.Drawable vBgAndroidViewViewDrawableVBgIsSelectRCpWRLineE2WVBgIsSelectRCpWRLineE2W = null;
        int tvNameAndroidColorTextPrimaryTvNameAndroidColorColorText = 0;

        // Mask 0x5 is bit 0x1 for isSelect plus 0x4 for invalidateAll. After setEntity alone the
        // mask is 0x2, and 0x2 & 0x5 is 0, so the drawable and color are not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {



                if (isSelect) {
                    dirtyFlags |= 0x50L;
                }
                else {
                    dirtyFlags |= 0x28L;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null entity leaves both strings null, and that clears the two text views
                // below.
                if (entity != null) {
                    // read entity.name
                    tvNameName = entity.getName();
                    // read entity.description
                    tvDesDescription = entity.getDescription();
                }
        }
        // When isSelect is false this resolves r_4_line_e2_w for vBg and color_text for tvName,
        // each from that view's context.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isSelect ? @drawable/r_4_line_cp_w : @drawable/r_4_line_e2_w
                vBgAndroidViewViewDrawableVBgIsSelectRCpWRLineE2WVBgIsSelectRCpWRLineE2W = androidx.appcompat.content.res.AppCompatResources.getDrawable(vBg.getContext(), isSelect ? R.drawable.r_4_line_cp_w : R.drawable.r_4_line_e2_w);
                // read isSelect ? @color/text_primary : @color/color_text
                tvNameAndroidColorTextPrimaryTvNameAndroidColorColorText = isSelect ? getColorFromResource(tvName, R.color.text_primary) : getColorFromResource(tvName, R.color.color_text);
        }
        // After setIsSelect alone the mask is 0x1, and 0x1 & 0x6 is 0, so the text views keep
        // their current text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, tvDesDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvName.setTextColor(tvNameAndroidColorTextPrimaryTvNameAndroidColorColorText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vBg, vBgAndroidViewViewDrawableVBgIsSelectRCpWRLineE2WVBgIsSelectRCpWRLineE2W);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): entity
    flag mapping end*/
}
