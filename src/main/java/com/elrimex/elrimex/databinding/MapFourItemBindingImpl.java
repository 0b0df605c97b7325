/*
 * Fills an item's icon and title from an ItemListBean. The icon URL is trimmed and sent to
 * NearByHelper.loadImageDef, and the name is written with TextViewBindingAdapter.setText.
 * setEntity and setVariable set dirty bit 0x1, invalidateAll sets 0x2, and requestRebind leads to
 * executeBindings. That pass takes and clears the flags under a lock and rewrites both views when
 * either bit is set.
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

import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.ItemListBean;

public class MapFourItemBindingImpl extends MapFourItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All three views are found through layout tags: the root in slot
        // 0, the icon in slot 1 and the title in slot 2, hence the 3 slots.
        sViewsWithIds = null;
    }

    public MapFourItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapFourItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The tags that were used to find the views are cleared once mapping is done.
        this.icon.setTag(null);
        this.itemBg.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This marks the binding dirty so the first pass writes the views even when no entity has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the bit not tied to the entity. It replaces pending flags instead of
                // adding to them, and the 0x3 mask in executeBindings treats both bits alike.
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
        // Only variable id 19 is accepted, the id that setEntity passes to notifyPropertyChanged.
        // Other ids return false, and a value of another type fails the cast.
        if (19 == variableId) {
            setEntity((ItemListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable ItemListBean Entity) {
        this.entity = Entity;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so an entity stored during
            // a pass keeps 0x1 set for a further pass.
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
            // Copying and zeroing the flags together means a change arriving after this point
            // starts a fresh set of flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityIcon_url = null;
        String entityName = null;
        ItemListBean entity = this.entity;

        // Mask 0x3 covers both bits. For example, 0x2 from the constructor gives 0x2 & 0x3 = 2, so
        // both views are written.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null entity leaves both values null. The trim step below skips a null URL, and a
            // value such as " a.png " becomes "a.png" before it reaches the loader.
            if (entity != null) {
                // read entity.icon_url
                entityIcon_url = entity.getIcon_url();
                // read entity.name
                entityName = entity.getName();
            }


            // read entity.icon_url.trim()
            entityIcon_url = (entityIcon_url)!= null?(entityIcon_url).trim():null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written even when the values are null, so the title text becomes
            // empty for a null entity or a null name.
            NearByHelper.loadImageDef(this.icon, entityIcon_url);
            TextViewBindingAdapter.setText(this.title, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
