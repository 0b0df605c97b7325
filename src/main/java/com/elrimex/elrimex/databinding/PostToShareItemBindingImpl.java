/*
 * Binds one page-config entry to a share-list item, loading the entry's image URL into the image
 * view through NearByHelper.loadImage and showing its display name in the text view. setEntity
 * stores the entity, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the dirty flags under the lock, and then pushes both values if
 * either bit is set. A null entity leaves the URL and the name null, and both are still passed to
 * the views.
 */
package com.elrimex.elrimex.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PostToShareItemBindingImpl extends PostToShareItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PostToShareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 3-slot array that the private constructor reads as index 0 the root
        // layout, 1 the image and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostToShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass pushes values even if setEntity is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 still falls inside the 0x3 mask, so every binding
                // is redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones starting value that the field holds before invalidateAll
            // replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id for entity; any other id returns false, so the caller can tell the variable
        // was not taken.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetThreadPageConfigResponseData.PageConfigsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetThreadPageConfigResponseData.PageConfigsBean entity) {
        // Only the flag update is locked; the field itself is written outside the lock.
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter that runs during this pass sets fresh bits
            // for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityDisplayName = null;
        com.elrimex.elrimex.communication.data.GetThreadPageConfigResponseData.PageConfigsBean entity = mEntity;
        java.lang.String entityImageUrl = null;

        // 0x3 is entity changed (0x1) or full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.display_name
                    entityDisplayName = entity.getDisplay_name();
                    // read entity.image_url
                    entityImageUrl = entity.getImage_url();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called even when the URL is null, for example after setEntity(null), so the image
            // view is updated in that case too.
            com.elrimex.elrimex.common.NearByHelper.loadImage(this.img, entityImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
