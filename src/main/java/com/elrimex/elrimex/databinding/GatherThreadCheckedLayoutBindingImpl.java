/*
 * Fills one selectable row from a GatherThreadCheckedModel: cover image and its visibility, a
 * picture count badge, a play button, a checked marker, a background color, and a title requested
 * from GatherThreadAddRemoveActivity. setEntity registers the model as an observable so its
 * changes mark dirty bits, while setModelView only marks a bit. executeBindings later applies only
 * the views whose inputs changed. The title is the only view that depends on the activity, so a
 * new activity refreshes the title alone.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity;
import com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel;

public class GatherThreadCheckedLayoutBindingImpl extends GatherThreadCheckedLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is needed: all six views, slots 0 to 5, are found through their tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.view.View mboundView5;

    /**
     * Bits: 0x1 entity, 0x2 modelView, 0x4 full refresh. Bits 0x8 to 0x1000 are only set on the
     * local copy in executeBindings to record each branch taken.
     */
    private long mDirtyFlags = -1L;

    public GatherThreadCheckedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 5 is the checked marker; it has no public field and is kept only as mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GatherThreadCheckedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setEntity for the entity.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.img.setTag(null);
        this.imgNum.setTag(null);
        this.layout.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.palyBtn.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both guards of executeBindings (0x5 and 0x7), so a full refresh
                // redraws every view.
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
        // Variable id 19 goes to the entity and 50 to the activity; any other id returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel Entity) {
        // Moves observable slot 0 to the new entity, so later property changes arrive through
        // onFieldChange; a null entity leaves the slot empty.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.kotlin.activity.GatherThreadAddRemoveActivity ModelView) {
        // The activity is not observed; only bit 0x2 is marked, which refreshes the title.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel Entity, int fieldId) {
        // Only fieldId 0 marks the entity dirty; any other property id returns false and causes no
        // rebind.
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
        // Takes and clears the pending bits under the lock, so changes made during the update
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GatherThreadCheckedModel entity = mEntity;
        GatherThreadAddRemoveActivity modelView = mModelView;
        String entityImg = null;
        String entityPicNumText = null;
        CharSequence modelViewGetSubjectEntity = null;
        int imgVisibility = 0;
        int imgNumVisibility = 0;
        int playBtnVisibility = 0;
        int checkedVisibility = 0;
        int layoutBackgroundColor = 0;

        // 0x7 is any input; the title needs both entity and activity, so it is recomputed for
        // either.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null entity every value keeps its default: no video, not checked, picNum 0.
            // That gives a hidden play button and marker, a white background, and a hidden badge
            // reading "0".
            if ((dirtyFlags & 0x5L) != 0) {
                boolean entityHoldVideo = false;
                boolean entityChecked = false;
                int entityPicNum = 0;
                if (entity != null) {
                    entityHoldVideo = entity.getHoldVideo();
                    entityImg = entity.getImg();
                    entityChecked = entity.getChecked();
                    entityPicNum = entity.getPicNum();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityHoldVideo) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityChecked) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                playBtnVisibility = entityHoldVideo ? View.VISIBLE : View.GONE;
                boolean entityImgEmpty = CommonUtil.isEmpty(entityImg);
                checkedVisibility = entityChecked ? View.VISIBLE : View.GONE;
                // Checked rows use gather_checked_bg and unchecked rows color_white, resolved
                // against the layout view's resources.
                layoutBackgroundColor = ViewDataBinding.getColorFromResource(layout,
                        entityChecked ? R.color.gather_checked_bg : R.color.color_white);
                entityPicNumText = String.valueOf(entityPicNum);
                // For example, picNum 1 hides the badge, while picNum 4 shows it with the text
                // "4".
                boolean entityPicNumGreaterThan1 = entityPicNum > 1;
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityImgEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(entityPicNumGreaterThan1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // The cover is hidden when CommonUtil.isEmpty reports the image string empty, and
                // shown otherwise.
                imgVisibility = entityImgEmpty ? View.GONE : View.VISIBLE;
                imgNumVisibility = entityPicNumGreaterThan1 ? View.VISIBLE : View.GONE;
            }

            if (modelView != null) {
                // The entity is passed even when null; a null activity leaves the title null.
                modelViewGetSubjectEntity = modelView.getSubject(entity);
            }
        }
        // All entity-driven views share the 0x5 guard, so a pass caused only by a new activity
        // (0x2) leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadImage3RCorners(this.img, entityImg);
            this.img.setVisibility(imgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgNum, entityPicNumText);
            this.imgNum.setVisibility(imgNumVisibility);
            // The resolved color int is wrapped in a drawable because setBackground takes a
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layout, androidx.databinding.adapters.Converters.convertColorToDrawable(layoutBackgroundColor));
            this.mboundView5.setVisibility(checkedVisibility);
            this.palyBtn.setVisibility(playBtnVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, so a new activity alone (0x2) still updates the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelViewGetSubjectEntity);
        }
    }
}
