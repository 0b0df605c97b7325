/*
 * Binds a section header: setEntity stores a MapMyCircleData, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2 for a full refresh. executeBindings snapshots the bits
 * and, when either is under mask 0x3, writes the title text and shows or hides the "more" view.
 * The tv and recyclerView handles are mapped but no value is written to them here.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class MapMyForumLayoutBindingImpl extends MapMyForumLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv and recycler_view fill slots 3 and 4 by id. The root, title (slot 1) and more (slot
        // 2) are found through their layout tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    private long mDirtyFlags = -1L;
    public MapMyForumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MapMyForumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.more.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the entity bit 0x1; mask 0x3 in executeBindings accepts
                // both.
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
        // Only id 19 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout.
        boolean variableSet = true;
        // 19: entity
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.MapMyCircleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.MapMyCircleData Entity) {
        // The field is written before the dirty bit is set, so the pass that the rebind request
        // triggers reads the new entity.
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
        // Copying and clearing under the lock keeps a setEntity that arrives during the pass from
        // being lost; it sets a new bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        boolean entitySourcefromRecommend = false;
        com.elrimex.elrimex.model.MapMyCircleData entity = mEntity;
        int morevis = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the name null and the recommend flag false, so the title is
                // cleared and "more" stays VISIBLE.
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.sourcefromRecommend
                    entitySourcefromRecommend = entity.isSourcefromRecommend();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(entitySourcefromRecommend) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read entity.sourcefromRecommend ? View.GONE : View.VISIBLE
                morevis = ((entitySourcefromRecommend) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.more.setVisibility(morevis);
            // Both writes share one mask, so the title and the "more" visibility always change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entityName);
        }
    }
}
