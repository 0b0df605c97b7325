/*
 * Fills one picture item from a UserPostData and sends clicks to a HisZanImageProvider. Setting
 * entity sets flag 0x1 and registers it as observed slot 0, so whole-object change notices mark it
 * dirty again; setting modeView sets 0x2, and invalidateAll sets 0x4. executeBindings reads the
 * first image url, the picture-count text and holdVideo from the entity, asks the provider whether
 * to show the count, and writes only the views whose inputs are dirty. The click listener built in
 * the constructor reads the current fields at click time, so it sees a new entity or provider
 * without a rebind.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HisZanImgItemBindingImpl extends HisZanImgItemBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback185;

    public HisZanImgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: container at 0, img at 1, imgNum at 2, playBtn at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HisZanImgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; entity uses slot 0 of it.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        this.img.setTag(null);
        this.imgNum.setTag(null);
        this.playBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback185 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every output check in executeBindings includes that bit, so
                // all views are written.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id of "entity", 48 that of "modeView"
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.UserPostData) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.multitypeprovider.HisZanImageProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.UserPostData Entity) {
        // Registers entity in local slot 0 so its change notices reach onFieldChange.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 19 matches the entity id checked in setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HisZanImageProvider ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.communication.data.UserPostData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice, field id 0, marks entity dirty; notices for single properties
     * return false and cause no rebind.
     */
    private boolean onChangeEntity(com.elrimex.elrimex.communication.data.UserPostData Entity, int fieldId) {
        // 0 is the id for a change of the whole object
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
            // Copying and resetting under the lock means a setter racing with this pass leaves a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.UserPostData entity = mEntity;
        boolean entityHoldVideo = false;
        int adapterShowPicNum = 0;
        int playBtnEntityHoldVideoVISIBLEGONE = 0;
        java.lang.String imgNumEntityPicNum = null;
        java.lang.String entityImgUrlsIndex0 = null;
        com.elrimex.elrimex.adapter.multitypeprovider.HisZanImageProvider modeView = mModeView;

        if ((dirtyFlags & 0x7L) != 0) {


            // Entity values are read only when entity changed or all was invalidated; on a
            // modeView-only change (0x2) they keep their defaults, but their views are not written
            // either, as those writes also wait on 0x5.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (entity != null) {
                        // read entity.holdVideo
                        entityHoldVideo = entity.isHoldVideo();
                        // read entity.picNum
                        imgNumEntityPicNum = entity.getPicNum();
                        // read entity.imgUrls
                        java.util.ArrayList<java.lang.String> entityImgUrls = entity.getImgUrls();


                        // read entity.imgUrls[0]
                        if (entityImgUrls != null) {
                            entityImgUrlsIndex0 = entityImgUrls.get(0);
                        }
                    }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(entityHoldVideo) {
                            // 0x10 and 0x8 only record the branch taken; no later check reads
                            // them.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read entity.holdVideo ? View.VISIBLE : View.GONE
                    playBtnEntityHoldVideoVISIBLEGONE = ((entityHoldVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Runs for any of the three bits, so the provider is asked again whenever entity
                // or modeView changes; the entity passed may be null.
                if (modeView != null) {
                    // read modeView.showPicNum(entity)
                    adapterShowPicNum = modeView.showPicNum(entity);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on invalidate-all, since the listener object never changes.
            this.container.setOnClickListener(mCallback185);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The provider's return value is used as a visibility code; with no provider it stays
            // 0, View.VISIBLE.
            this.imgNum.setVisibility(adapterShowPicNum);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // entityImgUrlsIndex0 is null when entity or its url list is null.
            com.elrimex.elrimex.common.NearByHelper.loadImage3RCorners(this.img, entityImgUrlsIndex0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgNum, imgNumEntityPicNum);
            this.playBtn.setVisibility(playBtnEntityHoldVideoVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // entity
        com.elrimex.elrimex.communication.data.UserPostData entity = mEntity;
        // modeView != null
        boolean modeViewJavaLangObjectNull = false;
        // modeView
        com.elrimex.elrimex.adapter.multitypeprovider.HisZanImageProvider modeView = mModeView;

        // sourceId is not checked because this binding builds only one callback; with no provider
        // the click is dropped, otherwise the current entity, possibly null, goes to gotoDetial.
        modeViewJavaLangObjectNull = (modeView) != (null);
        if (modeViewJavaLangObjectNull) {
            modeView.gotoDetial(entity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): modeView
        flag 2 (0x4L): null
        flag 3 (0x8L): entity.holdVideo ? View.VISIBLE : View.GONE
        flag 4 (0x10L): entity.holdVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
