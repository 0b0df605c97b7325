/*
 * Implements the hd_album_item binding: it keeps the image view and fills it from the album's
 * first picture URL. setEntity and change events from the entity set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock, then
 * passes the trimmed URL to NearByHelper.loadImageDef. invalidateAll marks everything dirty, so
 * the next pass reloads the image even when no entity has changed.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;

public class HdAlbumItemBindingImpl extends HdAlbumItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // card0 has no binding expression, so it is found by view id and put in slot 2 of the
        // bindings array; slot 0 is the root and slot 1 the image view.
        sViewsWithIds.put(R.id.card0, 2);
    }
    @NonNull
    private final android.widget.ImageView mboundView1;

    public HdAlbumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: root, image view and card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HdAlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the one the entity is registered in.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags the layout used to mark bound views, once those views have been mapped.
        this.itemBg.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass runs even if setEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces the initial all-ones value; bit 0x2 is enough because
            // executeBindings tests mask 0x3.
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
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.AlbumInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.AlbumInfo Entity) {
        // Registers the entity as observable field 0, so its change events come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 19 is the same id that setVariable routes to setEntity.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.model.AlbumInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.model.AlbumInfo Entity, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared inside one lock, so a setter running during this pass sets its bit
            // again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.AlbumInfo entity = mEntity;
        java.lang.String val = null;
        // Example: with a null entity or a null URL, val stays null and loadImageDef still gets
        // null; with " a.jpg " it gets "a.jpg".
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.first_pic_url
                    val = entity.getFirst_pic_url();
                }


                if (val != null) {
                    // read entity.first_pic_url.trim()
                    val = val.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            NearByHelper.loadImageDef(this.mboundView1, val);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
