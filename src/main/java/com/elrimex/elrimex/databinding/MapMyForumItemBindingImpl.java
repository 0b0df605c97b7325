/*
 * Fills a forum item row from its entity. setEntity stores the item, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x4 for a full refresh. executeBindings snapshots and
 * clears the bits, then updates the views whose inputs are covered by them. Mask 0x5 accepts
 * either bit, so the name, cover and new-thread marker refresh on both an entity change and a full
 * refresh. The marker's oval background depends on no variable and is drawn only on bit 0x4.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class MapMyForumItemBindingImpl extends MapMyForumItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all four views through their layout tags, filling
        // slots 0 to 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * All bits set marks the binding as pending until the constructor's invalidateAll narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;
    public MapMyForumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MapMyForumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Slot 1 is the image, slot 2 the marker view and slot 3 the name, matching the casts
        // passed to the super constructor. Their layout tags are cleared once found.
        this.img.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.name.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is kept apart from the entity bit 0x1 so executeBindings can tell a full
                // refresh from a plain entity change.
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
        // 19: entity, 73: spanCount
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.CircleBBsItemResponseData) variable);
        }
        else if (73 == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws instead of being
            // stored.
            setSpanCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.CircleBBsItemResponseData Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSpanCount(int SpanCount) {
        // Only stores the value: it sets no dirty bit and requests no rebind, unlike setEntity.
        this.mSpanCount = SpanCount;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setEntity that arrives mid-pass sets a fresh
        // bit and schedules another pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        android.graphics.drawable.Drawable tagDrawable = null;
        com.elrimex.elrimex.communication.data.CircleBBsItemResponseData entity = mEntity;
        java.lang.String entityCover = null;
        boolean entityNewTidIntBoolean = false;
        int newTidInt = 0;
        int tagVis = 0;

        // For example, after only setEntity the flags are 0x1. 0x1 & 0x5 is nonzero, so text,
        // image and visibility update, but 0x1 & 0x4 is zero, so the background is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves name and cover null and newTidInt at 0, which makes the
                // marker GONE below.
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.cover
                    entityCover = entity.getCover();
                    // read entity.newTidInt
                    newTidInt = entity.getNewTidInt();
                }


                // read entity.newTidInt > 0
                entityNewTidIntBoolean = (newTidInt) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(entityNewTidIntBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read entity.newTidInt > 0 ? View.VISIBLE : View.GONE
                tagVis = ((entityNewTidIntBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Built only on a full refresh because it uses fixed colours and needs no entity data.
            tagDrawable = com.elrimex.elrimex.common.ShapeUtil.getOval(R.color.red_dot, R.color.color_white, 2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadImageCorners(this.img, entityCover, 7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityName);
            this.tag.setVisibility(tagVis);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs after the visibility update, but only on the first pass or after invalidateAll,
            // never on a plain entity change.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tag, tagDrawable);
        }
    }
}
