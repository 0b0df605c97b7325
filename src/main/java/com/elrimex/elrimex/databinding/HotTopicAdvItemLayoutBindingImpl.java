/*
 * Loads one list item's advertisement image from its entity into ivAdv through
 * NearByHelper.loadImage3RCorners. setEntity stores the entity and raises bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and calls the image
 * loader whenever either bit is set. bg and vBottomLine are only looked up by id and never bound.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class HotTopicAdvItemLayoutBindingImpl extends HotTopicAdvItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are listed by id. ivAdv in slot 1 and the root in
        // slot 0 come from the layout's markers, giving four slots.
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.v_bottom_line, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HotTopicAdvItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HotTopicAdvItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the entity is not observed. A change inside an entity
        // already set is not shown until setEntity is called again.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.ivAdv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so the next executeBindings loads the image even if setEntity was never
                // called; in that case the url passed is null.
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
        // Only id 19, the id setEntity notifies, is accepted; other ids return false and change
        // nothing.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.HotTopicThreadResponseData.AdsListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.HotTopicThreadResponseData.AdsListEntity Entity) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.HotTopicThreadResponseData.AdsListEntity entity = mEntity;
        java.lang.String entityImg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.img
                    entityImg = entity.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadImage3RCorners(this.ivAdv, entityImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
