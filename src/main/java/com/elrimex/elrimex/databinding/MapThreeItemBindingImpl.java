/*
 * Fills an item row from an ItemListBean: setEntity stores it, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2 for a full refresh. executeBindings snapshots the bits
 * and, when either is under mask 0x3, loads the trimmed icon URL into the icon view and writes
 * name and description into the two text lines. The arrow and card are mapped for callers, but
 * nothing is written to them here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class MapThreeItemBindingImpl extends MapThreeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // card0 and arrow fill slots 4 and 5 by id; the root (0), icon (1), tip1 (2) and tip2 (3)
        // are found through layout tags that the constructor clears.
        sViewsWithIds.put(R.id.card0, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }
    @NonNull
    private final android.widget.ImageView iconView;

    private long mDirtyFlags = -1L;
    public MapThreeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MapThreeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.itemBg.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.tip1.setTag(null);
        this.tip2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, separate from the entity bit 0x1.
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
        // Any id other than 19 returns false and leaves the entity untouched.
        boolean variableSet = true;
        // 19: entity
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.ItemListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ItemListBean Entity) {
        // The field is stored before the dirty bit is set, so the scheduled pass reads the new
        // entity.
        this.mEntity = Entity;
        synchronized(this) {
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
        // Snapshot and clear under the lock so that an entity set during the pass raises a new bit
        // instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        java.lang.String entityIsDesc = null;
        com.elrimex.elrimex.communication.data.ItemListBean entity = mEntity;
        java.lang.String entityGetIcon_url = null;

        // For example, flags of 0x1 after setEntity or 0x2 after invalidateAll both pass 0x3, so
        // every bound view refreshes either way.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves name, description and URL all null, so both texts are
                // cleared and the image loader gets a null URL.
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.getIcon_url()
                    entityGetIcon_url = entity.getIcon_url();
                    // read entity.getDesc()
                    entityIsDesc = entity.getDesc();
                }


                // read entity.getIcon_url().trim()
                if (entityGetIcon_url != null) {
                    // Strips leading and trailing whitespace before loading. A URL stored with a
                    // trailing space or newline is passed without it, and a null URL stays null.
                    entityGetIcon_url = entityGetIcon_url.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadImageNoDef(this.iconView, entityGetIcon_url);
            // The name goes to tip1 and the description to tip2; both writes happen in the same
            // pass as the icon load.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip1, entityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip2, entityIsDesc);
        }
    }
}
