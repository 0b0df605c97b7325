/*
 * Implements the ModelInfoEntity item binding. setEntity stores the entity, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings then copies the entity's strname into the name label. Bit
 * 0x2 marks a full refresh, set by invalidateAll. Only the name label is bound; the card, image,
 * row and blank views are just exposed as fields.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import com.elrimex.elrimex.R;

public class ItemMainPostSelectBindingImpl extends ItemMainPostSelectBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids fill slots 2 to 5 of the six-slot array; slot 0 is the root and slot 1
        // the name label, which mapBindings finds from the layout.
        sViewsWithIds.put(R.id.cv, 2);
        sViewsWithIds.put(R.id.ll_item_post_select_rent_house, 3);
        sViewsWithIds.put(R.id.iv_item_img, 4);
        sViewsWithIds.put(R.id.v_blank, 5);
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemMainPostSelectBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMainPostSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Only the root and the name label have their tags cleared; the views located by id are
        // left alone.
        this.cl.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 matches the id setEntity reports; any other id returns false and changes nothing.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@androidx.annotation.Nullable com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps a pending full refresh (0x2) when the entity is set before the first pass.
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
            // Snapshot and reset happen under the lock, so a setEntity arriving during the update
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity entity = mEntity;
        java.lang.String entityGetStrname = null;

        // 0x3 matches either an entity change or a full refresh. A null entity leaves the name
        // null, and that null is what is passed to the label.
        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    // read entity.strname
                    entityGetStrname = entity.getStrname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, entityGetStrname);
        }
    }
}
