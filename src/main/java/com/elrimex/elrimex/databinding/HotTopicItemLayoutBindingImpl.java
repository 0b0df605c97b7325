/*
 * Fills one hot topic row from a ThreadNormalData entity and forwards two kinds of tap to a
 * HotTopicAdapter. The entity is the single observed local field, so a change notification from
 * it, like setEntity, sets bit 0x1. setPosition and setModeView set 0x2 and 0x4, and invalidateAll
 * sets 0x8. executeBindings refreshes text, image and visibility only under mask 0x9 and attaches
 * listeners only under 0x8, because position and modeView are read only when a tap arrives. Taps
 * on mboundView1 and from reach _internalCallbackOnClick through listeners with source ids 1 and
 * 2.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ThreadNormalData;

public class HotTopicItemLayoutBindingImpl extends HotTopicItemLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content and v_bottom_line are the only views found by id. Slots 0 to 7 come from the
        // layout's markers, ten slots in all.
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.v_bottom_line, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views have no id. mboundView1 gets the row tap listener, and mboundView3 is visible
     * only for entities that hold a video.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback142;
    @Nullable
    private final View.OnClickListener mCallback143;

    public HotTopicItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HotTopicItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching the entity through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the markers that mapBindings used to find these views, so they do not stay on the
        // views.
        this.from.setTag(null);
        this.fromTip.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.reply.setTag(null);
        this.views.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback143 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 drives the listener block and, through mask 0x9, the view refresh, so one
                // full rebind covers everything.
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

    /**
     * Only a notification with field id 0 marks the entity dirty and returns true. Any other field
     * id returns false and leaves the row unchanged, even when that property is displayed.
     */
    private boolean onChangeEntity(ThreadNormalData Entity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setPosition((int) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ThreadNormalData) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.adapter.HotTopicAdapter) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ThreadNormalData Entity) {
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.adapter.HotTopicAdapter ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((ThreadNormalData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<java.lang.String> entityImgList = null;
        java.lang.String javaLangStringEntityImgListZeroImgList = null;
        com.elrimex.elrimex.model.ThreadNormalData entity = mEntity;
        boolean javaLangIntegerEntityViewsGt0 = false;
        int entityViews = 0;
        boolean entityIsHoldVideo = false;
        java.lang.String entityFname = null;
        boolean commonUtilIsEmptyEntityFname = false;
        int entityViewsViewsVISIBLEViewsGONE = 0;
        int entityRepliesViewsVISIBLEViewsGONE = 0;
        int entityIsHoldVideoViewVISIBLEViewGONE = 0;
        boolean javaLangIntegerEntityRepliesGt0 = false;
        int entityReplies = 0;
        int commonUtilIsEmptyEntityFnameViewGONEViewVISIBLE = 0;

        // Every value derived from the entity is computed only when the entity changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {


                if (entity != null) {
                    // read entity.imgList
                    entityImgList = entity.getImgList();
                    // read entity.holdVideo
                    entityIsHoldVideo = entity.isHoldVideo();
                    // read entity.views
                    entityViews = entity.getViews();
                    // read entity.fname
                    entityFname = entity.getFname();
                    // read entity.replies
                    entityReplies = entity.getReplies();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(entityIsHoldVideo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read entity.holdVideo ? View.VISIBLE : View.GONE
                entityIsHoldVideoViewVISIBLEViewGONE = ((entityIsHoldVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.views > 0
                javaLangIntegerEntityViewsGt0 = (entityViews) > (0);


                // read CommonUtil.isEmpty(entity.fname)
                commonUtilIsEmptyEntityFname = com.elrimex.elrimex.common.CommonUtil.isEmpty(entityFname);

                // read entity.replies > 0
                javaLangIntegerEntityRepliesGt0 = (entityReplies) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(javaLangIntegerEntityRepliesGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(commonUtilIsEmptyEntityFname) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(javaLangIntegerEntityViewsGt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // getFromList returns null for an index past the end. An entity with an empty
                // image list therefore loads a null url instead of throwing.
                if (entityImgList != null) {
                    // read entity.imgList[0]
                    javaLangStringEntityImgListZeroImgList = androidx.databinding.ViewDataBinding.getFromList(entityImgList, 0);
                }
                // read entity.replies > 0 ? View.VISIBLE : View.GONE
                entityRepliesViewsVISIBLEViewsGONE = ((javaLangIntegerEntityRepliesGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read CommonUtil.isEmpty(entity.fname) ? View.GONE : View.VISIBLE
            commonUtilIsEmptyEntityFnameViewGONEViewVISIBLE = ((commonUtilIsEmptyEntityFname) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read entity.views > 0 ? View.VISIBLE : View.GONE
                entityViewsViewsVISIBLEViewsGONE = ((javaLangIntegerEntityViewsGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation. They read mPosition, mEntity and
        // mModeView when tapped, so changes to those need no rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.from.setOnClickListener(mCallback143);
            this.mboundView1.setOnClickListener(mCallback142);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, entityFname);
            // from and fromTip share one visibility: both are GONE when CommonUtil.isEmpty reports
            // the name empty, and VISIBLE otherwise.
            this.from.setVisibility(commonUtilIsEmptyEntityFnameViewGONEViewVISIBLE);
            this.fromTip.setVisibility(commonUtilIsEmptyEntityFnameViewGONEViewVISIBLE);
            // Only the first entry of imgList is shown.
            com.elrimex.elrimex.common.NearByHelper.loadImage3RCorners(this.img, javaLangStringEntityImgListZeroImgList);
            this.mboundView3.setVisibility(entityIsHoldVideoViewVISIBLEViewGONE);
            this.reply.setVisibility(entityRepliesViewsVISIBLEViewsGONE);
            this.views.setVisibility(entityViewsViewsVISIBLEViewsGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // position
                int position = mPosition;
                // entity
                com.elrimex.elrimex.model.ThreadNormalData entity = mEntity;
                // modeView
                com.elrimex.elrimex.adapter.HotTopicAdapter modeView = mModeView;
                // modeView != null
                boolean modeViewJavaLangObjectNull = false;



                modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {




                    modeView.onClick(0, entity, position);
                }
                break;
            }
            case 2: {
                // position
                int position = mPosition;
                // entity
                com.elrimex.elrimex.model.ThreadNormalData entity = mEntity;
                // modeView
                com.elrimex.elrimex.adapter.HotTopicAdapter modeView = mModeView;
                // modeView != null
                boolean modeViewJavaLangObjectNull = false;



                modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {




                    modeView.onClick(1, entity, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): position
        flag 2 (0x4L): modeView
        flag 3 (0x8L): null
        flag 4 (0x10L): entity.replies > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): entity.replies > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): entity.views > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): entity.views > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): CommonUtil.isEmpty(entity.fname) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): CommonUtil.isEmpty(entity.fname) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): entity.holdVideo ? View.VISIBLE : View.GONE
        flag 11 (0x800L): entity.holdVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
