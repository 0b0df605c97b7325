/*
 * Fills a seller card from a ReMerchantInfoBean, sizes the root ShadowLayout from an int width,
 * and sends root clicks to a SecondLouSellerProvider. Each setter ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then picks view
 * updates with masks that combine those bits with the initial flag 0x8. Entity fields feed the
 * avatar, the content, the image and the name. The provider and entity together produce the number
 * text, and the width sets the layout width. Clicks reach _internalCallbackOnClick through
 * mCallback73.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SecondSellerItemBindingImpl extends SecondSellerItemBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.elrimex.elrimex.view.ShadowLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public SecondSellerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus the five child views, all located by binding tags since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SecondSellerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (com.elrimex.elrimex.view.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.number.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xd, 0x9, 0xa and 0x8), so
                // invalidateAll rebinds every view and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 19, 87 and 52 are the same ones that setEntity, setWidth and setModleiew report
        // through notifyPropertyChanged. Any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ReMerchantInfoBean) variable);
        }
        else if (87 == variableId) {
            // The cast and unboxing throw if the value is null or not an Integer.
            setWidth((java.lang.Integer) variable);
        }
        else if (52 == variableId) {
            setModleiew((com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ReMerchantInfoBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setWidth(int Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setModleiew(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider Modleiew) {
        this.mModleiew = Modleiew;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means that a setter running during binding leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.ReMerchantInfoBean entity = mEntity;
        java.lang.String entityBoardCover = null;
        java.lang.String entityLogoUrl = null;
        java.lang.String entityBoardName = null;
        java.lang.CharSequence desStrEntity = null;
        java.lang.String entityActivityText = null;
        com.elrimex.elrimex.model.Board entityBoard = null;
        int width = mWidth;
        com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider modleiew = mModleiew;

        // 0xd is entity (0x1), modleiew (0x4) or initial (0x8). Only a width-only change (0x2)
        // skips the field reads.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 limits the entity reads to an entity change or the first pass. The board fields
            // are read only when both the entity and its board are non-null; otherwise the cover
            // and name stay null.
            if ((dirtyFlags & 0x9L) != 0) {
                if (entity != null) {
                    // read entity.board
                    entityBoard = entity.getBoard();
                    // read entity.logo_url
                    entityLogoUrl = entity.getLogo_url();
                    // read entity.activity_text
                    entityActivityText = entity.getActivity_text();
                }

                if (entityBoard != null) {
                    // read entity.board.cover
                    entityBoardCover = entityBoard.getCover();
                    // read entity.board.name
                    entityBoardName = entityBoard.getName();
                }
            }

            // getDesStr receives the entity even when it is null. If only the provider changed
            // (0x4), then 0x4 & 0x9 = 0, so only the number text is refreshed.
            if (modleiew != null) {
                // read SecondLouSellerProvider.getDesStr(entity)
                desStrEntity = modleiew.getDesStr(entity);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null entity or board passes null strings to the NearByHelper loaders and to
            // setText.
            com.elrimex.elrimex.common.NearByHelper.loadImageRound(this.avatar, entityBoardCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, entityActivityText);
            com.elrimex.elrimex.common.NearByHelper.loadImage(this.img, entityLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityBoardName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is width (0x2) or initial (0x8). On the first pass, mWidth is still 0 unless
            // setWidth ran before, and that value goes to setLayoutWidth.
            com.elrimex.elrimex.common.NearByHelper.setLayoutWidth(this.mboundView0, width);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only for the initial flag, because no setter sets 0x8.
            this.mboundView0.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the wider 0xd mask because the text depends on both the entity and the
            // provider.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, desStrEntity);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // modleiew != null
        boolean modleiewJavaLangObjectNull = false;
        com.elrimex.elrimex.adapter.multitypeprovider.SecondLouSellerProvider modleiew = mModleiew;
        com.elrimex.elrimex.model.ReMerchantInfoBean entity = mEntity;

        // With no provider set, the click does nothing. The entity is read at click time and
        // passed to gotoDetail even if null.
        modleiewJavaLangObjectNull = (modleiew) != (null);
        if (modleiewJavaLangObjectNull) {
            modleiew.gotoDetail(entity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): width
        flag 2 (0x4L): modleiew
        flag 3 (0x8L): null
    flag mapping end*/
}
