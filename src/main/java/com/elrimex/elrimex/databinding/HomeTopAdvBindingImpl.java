/*
 * Shows a banner from a BannerBean: its image URL is loaded into img and its closable flag makes
 * close visible or gone. setEntity stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings takes the pending bits and, on either 0x1 or the 0x2 full-invalidation bit,
 * rereads both values and applies them. The bean is not observed, so changes inside it reach the
 * views only after setEntity is called again.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class HomeTopAdvBindingImpl extends HomeTopAdvBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cv and adv are found by id at indices 3 and 4; the other slots of the 5-element array,
        // including the root at 0, come from binding tags.
        sViewsWithIds.put(R.id.cv, 3);
        sViewsWithIds.put(R.id.adv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeTopAdvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeTopAdvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so the entity is never registered for change listeners. The array
        // order is adv 4, close 2, cv 3 and img 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.close.setTag(null);
        this.img.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept here privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 matches the id setEntity passes to notifyPropertyChanged; any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.BannerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.BannerBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered through updateRegistration.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.BannerBean entity = mEntity;
        java.lang.String entityImgurl = null;
        int entityIsClosableViewVISIBLEViewGONE = 0;
        boolean entityIsClosable = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity leaves the URL null and closable false, so close becomes GONE and
            // loadImageNoDef receives null.
            if (entity != null) {
                // read entity.imageurl
                entityImgurl = entity.getImageurl();
                // read entity.closable
                entityIsClosable = entity.isClosable();
            }
            // Local bits 0x8 or 0x4 record which side of closable was taken; mDirtyFlags never
            // sees them.
            dirtyFlags |= entityIsClosable ? 0x8L : 0x4L;


            // read entity.closable ? View.VISIBLE : View.GONE
            entityIsClosableViewVISIBLEViewGONE = ((entityIsClosable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a bean with closable true gives View.VISIBLE for close, and a later setEntity
        // with closable false hides it on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.close.setVisibility(entityIsClosableViewVISIBLEViewGONE);
            com.elrimex.elrimex.common.NearByHelper.loadImageNoDef(this.img, entityImgurl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
