/*
 * Shows a search result that groups several shops: the first two shop logos, a third logo only
 * when the list holds more than two shops, and a name line produced by the adapter. setEntity and
 * setModeView each set their own dirty bit and request a rebind. executeBindings snapshots the
 * bits, reads the shop list under mask 0x5 and asks the adapter for the text under mask 0x7. A
 * branch bit then decides whether the third shop is read. The dirty-bit field is the state shared
 * between the setters and the binding pass.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class SearchPostItemBusinessMultBindingImpl extends SearchPostItemBusinessMultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the shape view is found by id, at slot 5; mapBindings fills slots 0 to 4 from the
        // views the layout tags for binding.
        sViewsWithIds.put(R.id.shape, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SearchPostItemBusinessMultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchPostItemBusinessMultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.avatar1.setTag(null);
        this.avatar2.setTag(null);
        this.avatar3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first scheduled bind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. That bit falls inside both the 0x5 and 0x7 masks, so the next pass
     * recomputes the logos, the visibility and the name.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 19 goes to setEntity and 48 goes to setModeView; any other id returns false, and
     * a wrongly typed value fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SearchPostModel) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.SearchPostAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostModel Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Unlike setEntity, this sets bit 0x2, which only the 0x7 mask includes, so a change of
     * adapter on its own refreshes the name text and leaves the avatars untouched.
     */
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.SearchPostAdapter ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so setter calls made during the pass schedule a
     * fresh pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.elrimex.elrimex.model.SearchPostModel.ShopInfo> entityShopInfoList = null;
        com.elrimex.elrimex.model.SearchPostModel.ShopInfo secondShop = null;
        java.lang.String secondShopShop_logo = null;
        java.lang.String firstShopShop_logo = null;
        com.elrimex.elrimex.model.SearchPostModel.ShopInfo firstShop = null;
        boolean is3Shop = false;
        java.lang.String thirdShopShop_logo = null;
        com.elrimex.elrimex.model.SearchPostModel.ShopInfo thirdShop = null;
        int avatar3Visibility = 0;
        int sizeEntityShopInfoList = 0;
        java.lang.String avatar3Logo = null;
        java.lang.CharSequence nameText = null;

        // Both variables are read once into locals, so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        com.elrimex.elrimex.model.SearchPostModel entity = this.entity;
        com.elrimex.elrimex.adapter.SearchPostAdapter modeView = this.modeView;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    if (entity != null) {
                        // read entity.shopInfoList
                        entityShopInfoList = entity.getShopInfoList();
                    }

                    // With a null entity or a null list, the size stays 0 and both shops stay
                    // null. is3Shop is then false, and the first two avatars receive null logos.
                    if (entityShopInfoList != null) {
                        // read entity.shopInfoList.size
                        sizeEntityShopInfoList = entityShopInfoList.size();
                        // read entity.shopInfoList[1]
                        secondShop = entityShopInfoList.get(1);
                        // read entity.shopInfoList[0]
                        firstShop = entityShopInfoList.get(0);
                    }
                    // read entity.shopInfoList.size > 2
                    is3Shop = (sizeEntityShopInfoList) > (2);
                // The branch bit chosen here steers the third-shop read. More than two shops sets
                // 0x50, which includes 0x40, while two or fewer sets 0x28, which does not.
                if((dirtyFlags & 0x5L) != 0) {
                    if(is3Shop) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }

                    // read entity.shopInfoList[1].shop_logo
                    if (secondShop != null) {
                        secondShopShop_logo = secondShop.getShop_logo();
                    }
                    // read entity.shopInfoList[0].shop_logo
                    if (firstShop != null) {
                        firstShopShop_logo = firstShop.getShop_logo();
                    }
                    // read (entity.shopInfoList.size > 2) ? View.VISIBLE:View.GONE
                    avatar3Visibility = ((is3Shop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs under mask 0x7, so the name text is recomputed when either the entity or the
            // adapter changes; the entity passed may be null, and with a null adapter nameText
            // stays null.
            if (modeView != null) {
                // read modeView.getShopMultContent(entity)
                nameText = modeView.getShopMultContent(entity);
            }
        }

        // Reads the third shop only when 0x40 was set above. For example, a list of three shops
        // gives size 3 and is3Shop true, the flags gain 0x50, and index 2 is read and its logo
        // kept. A list of two gives 0x28, and the read is skipped.
        if ((dirtyFlags & 0x40L) != 0) {

                if (entityShopInfoList != null) {
                    // read entity.shopInfoList[2]
                    thirdShop = entityShopInfoList.get(2);
                }

                // read entity.shopInfoList[2].shop_logo
                if (thirdShop != null) {
                    thirdShopShop_logo = thirdShop.getShop_logo();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // the third avatar only gets a logo when there are more than two shops
                avatar3Logo = ((is3Shop) ? (thirdShopShop_logo) : (null));
        }
        // Each of the three avatars gets a NearByHelper.loadImageRound call, including avatar3
        // with a null logo when it is hidden, and avatar3's visibility is set in the same step.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadImageRound(this.avatar1, firstShopShop_logo);
            com.elrimex.elrimex.common.NearByHelper.loadImageRound(this.avatar2, secondShopShop_logo);
            com.elrimex.elrimex.common.NearByHelper.loadImageRound(this.avatar3, avatar3Logo);
            this.avatar3.setVisibility(avatar3Visibility);
        }
        // The name is set whenever the entity bit, the adapter bit or the full-rebind bit is
        // dirty.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
    // dirty flag: bit 0 entity, bit 1 modeView, bit 2 rebind everything; higher bits record which branch was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
