/*
 * Binds one ThreadNormalData item and a HomeSingleImgProvider to a single-image list layout. Each
 * setter stores its value, ORs in a dirty bit (0x1 data, 0x2 position, 0x4 model view) and
 * requests a rebind; invalidateAll uses 0x8 for a full refresh. executeBindings then takes and
 * clears those bits, recomputes only the values whose inputs changed, and writes them to the
 * views. Two click callbacks route through _internalCallbackOnClick to the provider and read the
 * current fields at click time. mDirtyFlags is only touched while holding the binding's own lock.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.generated.callback.OnClickListener;

public class HomeSingleImgLayoutBindingImpl extends HomeSingleImgLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only views without bound expressions are listed here, in slots 4–6. Slots 0–3 are the
        // root and the three views that have bindings, and the constructor clears their tags once
        // they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.tags_layout, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback167;

    public HomeSingleImgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: index 0 is the root ConstraintLayout, 1–3 are the
        // bound views, and 4–6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeSingleImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setData registers the data
        // object into. The casts must follow the superclass constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.elrimex.elrimex.view.LinesAdaptiveTextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (com.elrimex.elrimex.view.flowlayout.TagFlowLayout) bindings[6]
                , (com.elrimex.elrimex.view.HomeThreadTopView) bindings[4]
                );
        this.advTip.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.palyBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for
        // a root click, 2 for an image click.
        mCallback167 = new OnClickListener(this, 2);
        // Sets 0x8, so the first pass applies the one-time margin and root listener. Because 0x8
        // is inside masks 0x9 and 0xd, that pass also computes visibility and image; with null
        // data both views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes every mask that
                // executeBindings checks.
                mDirtyFlags = 8L;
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
        // The ids 60, 50 and 17 are the ones the matching setters pass to notifyPropertyChanged.
        // An unknown id returns false. A null value for id 60 throws on unboxing to int.
        if (60 == variableId) {
            setPosition((Integer) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider) variable);
        }
        else if (17 == variableId) {
            setData((com.elrimex.elrimex.model.ThreadNormalData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so changing position alone updates no view.
            // Position is read only when a click fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.elrimex.elrimex.model.ThreadNormalData Data) {
        // Moves the observer in slot 0 to the new object, so that later change notifications from
        // it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.elrimex.elrimex.model.ThreadNormalData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.elrimex.elrimex.model.ThreadNormalData Data, int fieldId) {
        // Only field id 0 marks the data dirty and returns true. Any other property id returns
        // false, which requests no rebind.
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
            // Taking a snapshot and clearing under the lock means a setter called during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int advTipVisibility = 0;
        int palyBtnVisibility = 0;
        java.lang.String modelViewGetSingleImgData = null;
        com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider modelView = mModelView;
        com.elrimex.elrimex.model.ThreadNormalData data = mData;
        boolean modelViewImgClickableData = false;
        boolean dataIsHoldVideo = false;
        int dataGetAdvShowType = 0;
        boolean dataAdvShowTypeGT0 = false;

        // 0x9 means the data or a full invalidation changed. With null data the defaults stay
        // false and 0, so both views end up GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                if (data != null) {
                    // read data.isHoldVideo()
                    dataIsHoldVideo = data.isHoldVideo();
                    // read data.getAdvShowType()
                    dataGetAdvShowType = data.getAdvShowType();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(dataIsHoldVideo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.isHoldVideo() ? View.VISIBLE : View.GONE
                palyBtnVisibility = ((dataIsHoldVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read data.getAdvShowType() > 0
                dataAdvShowTypeGT0 = dataGetAdvShowType > 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(dataAdvShowTypeGT0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read data.getAdvShowType() > 0 ? View.VISIBLE : View.GONE
                advTipVisibility = ((dataAdvShowTypeGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd covers data, model view or full invalidation, because the image URL and clickability
        // depend on both. A null modelView leaves the URL null and clickable false.
        if ((dirtyFlags & 0xdL) != 0) {



                if (modelView != null) {
                    // read modelView.getSingleImg(data)
                    modelViewGetSingleImgData = modelView.getSingleImg(data);
                    // read modelView.imgClickable(data)
                    modelViewImgClickableData = modelView.imgClickable(data);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.advTip.setVisibility(advTipVisibility);
            this.palyBtn.setVisibility(palyBtnVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadImage3RCorners(this.img, modelViewGetSingleImgData);
            // The library adapter sets the listener and then applies the clickable flag, so a
            // false result keeps the image from taking clicks.
            ViewBindingAdapter.setOnClick(this.img, mCallback167, modelViewImgClickableData);
        }
        // Only invalidateAll sets 0x8, so the margin and root listener are applied on the first
        // bind and after full invalidations, never on a single field change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.img, com.elrimex.elrimex.common.ElderSetting.getScaleDPtoPx(4.0F));
            this.mboundView0.setOnClickListener(mCallback166);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest data and position are used. While no
        // provider is set, clicks are ignored.
        switch(sourceId) {
            case 1: {
                com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider modelView = mModelView;
                int position = mPosition;
                com.elrimex.elrimex.model.ThreadNormalData data = mData;



                if (modelView != null) {
                    // read modelView.gotoDetail(data, position)
                    modelView.gotoDetail(data, position);
                }
                break;
            }
            case 2: {
                com.elrimex.elrimex.adapter.multitypeprovider.HomeSingleImgProvider modelView = mModelView;
                int position = mPosition;
                com.elrimex.elrimex.model.ThreadNormalData data = mData;



                if (modelView != null) {
                    // read modelView.imgClick(data, position)
                    modelView.imgClick(data, position);
                }
                break;
            }
        }
    }
}
