/*
 * Binds a layout whose image view shows one of two drawables depending on a boolean select
 * variable. setIsSelect stores the value, sets dirty bit 0x1 under the instance lock and requests
 * a rebind. executeBindings later takes and clears the pending flags, and when bit 0x1 or 0x2 is
 * set it loads the matching drawable through AppCompatResources and applies it to the image view.
 * invalidateAll sets only bit 0x2, which is enough to pass the 0x3 mask, so the first bind draws
 * the image.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class LayoutTypeagrBindingImpl extends LayoutTypeagrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two text views are looked up by ID, into binding slots 2 and 3; slot 0 is the
        // root and slot 1 the image view, whose tags the constructor clears after mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_typagr_agree_tip, 2);
        sViewsWithIds.put(R.id.tv_typagr, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTypeagrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers slots 0 to 3; the private constructor below casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTypeagrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivTypagr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the image is set even if setIsSelect is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the full-rebind flag 0x2, which
                // executeBindings treats like a change of isSelect.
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
        // Only variable ID 33 belongs to this layout; any other ID returns false. Casting a null
        // variable to boolean unboxes it and throws NullPointerException.
        if (33 == variableId) {
            setIsSelect((boolean) variable);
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
            // Setting the bit inside the lock keeps it from being lost while executeBindings is
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            // Copying and zeroing under the lock means a setter called during binding marks a
            // fresh flag for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelect = this.mIsSelect;
        android.graphics.drawable.Drawable ivTypagrAndroidDrawableIconTypagrGouIvTypagrAndroidDrawableIconTypagrDef = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so with isSelect
        // still false icon_typagr_def is loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (isSelect) {
                    ivTypagrAndroidDrawableIconTypagrGouIvTypagrAndroidDrawableIconTypagrDef = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivTypagr.getContext(), R.drawable.icon_typagr_gou);
            } else {
                    ivTypagrAndroidDrawableIconTypagrGouIvTypagrAndroidDrawableIconTypagrDef = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivTypagr.getContext(), R.drawable.icon_typagr_def);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTypagr, ivTypagrAndroidDrawableIconTypagrGouIvTypagrAndroidDrawableIconTypagrDef);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): null
        flag mapping end*/
}
