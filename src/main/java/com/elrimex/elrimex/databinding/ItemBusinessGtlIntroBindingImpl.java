/*
 * Binds a BusinessGTLItem to an item view, and its only bound effect is to show or hide llMore
 * according to the item's showMore value. The constructor maps the view tree into a fixed array,
 * hands the views to the base class and invalidates everything. setEntity stores the item and
 * raises a dirty bit. executeBindings later takes and clears the dirty bits under the object's
 * lock and sets the visibility.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

public class ItemBusinessGtlIntroBindingImpl extends ItemBusinessGtlIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by resource id. Slot 0 (the root) and slot 1 (llMore) are found
        // through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intro, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
    }
    @NonNull
    private final ConstraintLayout clRoot;

    public ItemBusinessGtlIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three views found by id, plus the root and llMore.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tag used to locate this view, so the tag is free for other code.
        this.llMore.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // Forces a first bind even before any entity is supplied. With no entity, llMore ends up
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here, instead of OR-ing, replaces the all-ones start value with the
                // single invalidate bit that executeBindings checks.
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
        // Any other id returns false, so the caller knows this layout has no such variable. A
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        // 19 is the id of the "entity" variable
        if (19 == variableId) {
            setEntity((BusinessGTLItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable BusinessGTLItem Entity) {
        this.entity = Entity;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits in one locked step means a setEntity that arrives
            // mid-bind sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int entityShowMoreViewGONEViewVISIBLE = 0;
        BusinessGTLItem entity = this.entity;
        boolean entityShowMore = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity, showMore stays false. Example: showMore true gives VISIBLE;
                // showMore false, or no entity, gives GONE.
                if (entity != null) {
                    // read entity.showMore
                    entityShowMore = entity.isShowMore();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(entityShowMore) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read entity.showMore ? View.VISIBLE : View.GONE
                entityShowMoreViewGONEViewVISIBLE = ((entityShowMore) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.llMore.setVisibility(entityShowMoreViewGONEViewVISIBLE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): entity.showMore ? View.VISIBLE : View.GONE
        flag 3 (0x8L): entity.showMore ? View.VISIBLE : View.GONE
    flag mapping end*/
}
