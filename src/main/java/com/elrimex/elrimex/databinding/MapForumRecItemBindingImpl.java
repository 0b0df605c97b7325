/*
 * Fills the forum-item views from a CircleBBsItemResponseData. Its cover is sent to the ImageView
 * through NearByHelper.loadImageCorners, and its name goes to a TextView. setEntity and
 * setVariable store the entity and set bit 0x1, and invalidateAll sets bit 0x2. requestRebind
 * leads to executeBindings, which copies and clears the flags under a lock and rewrites both views
 * when either bit is set. The atten view is mapped but never written here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public class MapForumRecItemBindingImpl extends MapForumRecItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only atten is found by id, in slot 3. img and name are found through their layout tags
        // in slots 1 and 2, and the root takes slot 0, which gives the size 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.atten, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MapForumRecItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapForumRecItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.img.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags that were used to find views are cleared after mapping.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // This marks the binding dirty so the first pass writes the views even if no entity is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the bit not tied to the entity. It replaces any pending flags instead
                // of adding to them, and that does no harm because executeBindings tests both bits
                // with one mask.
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
        // Only variable id 19 is accepted, the same id that setEntity reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // applied. A value of another type fails the cast.
        if (19 == variableId) {
            setEntity((CircleBBsItemResponseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable CircleBBsItemResponseData Entity) {
        this.entity = Entity;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses. An entity set while a
            // pass runs therefore leaves 0x1 set and causes another pass.
            mDirtyFlags |= 0x1L;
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
            // The flags are copied and zeroed together, so a change made after this point starts a
            // fresh set of flags and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityName = null;
        String entityCover = null;
        CircleBBsItemResponseData entity = this.entity;

        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the views are filled. After setEntity alone the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null entity both values stay null and are still sent to the views below. The
            // name text becomes empty, and the null cover goes to the loader unchanged.
            if (entity != null) {
                // read entity.name
                entityName = entity.getName();
                // read entity.cover
                entityCover = entity.getCover();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            NearByHelper.loadImageCorners(this.img, entityCover, 7);
            TextViewBindingAdapter.setText(this.name, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
