/*
 * Binds one designer entry to a card: the entity's name and image, plus a selection-dependent
 * background, inner image visibility and stroke overlay, all driven by the entity's
 * ObservableBoolean select flag. setEntity and changes to that flag set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and rewrites
 * only the views each bit covers. Bit 0x1 marks a select-flag change, 0x2 a new entity, and 0x4 a
 * full refresh from invalidateAll.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public class DesignerItemBindingImpl extends DesignerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final View mboundView5;

    public DesignerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the layout into an array indexed by binding
        // slot, which the private constructor then casts to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DesignerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observable fields; its single slot is the entity's select
        // flag, registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the lookup tags mapBindings used to find each view, so the views keep no binding
        // tag after setup.
        this.cv.setTag(null);
        this.img.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass draws a consistent state even before any entity
        // is set: select reads as false, giving off drawables and hidden views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x4 falls inside both masks 0x7 and 0x6, a full refresh rewrites every
                // view, including name and image.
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
        // 19 is the id this binding uses for the entity variable; any other id is ignored and
        // reported back as false.
        if (19 == variableId) {
            setEntity((GetBoardAdditionalResponseData.DesignersEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable GetBoardAdditionalResponseData.DesignersEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the entity property changed, then schedules
        // executeBindings rather than updating views here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the select flag registered by updateRegistration in
                // executeBindings; no other field is watched.
                return onChangeEntitySelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntitySelect(ObservableBoolean EntitySelect, int fieldId) {
        // fieldId 0 means the whole ObservableBoolean changed. Setting only 0x1 refreshes the
        // selection-dependent views, while name and image stay untouched because 0x1 & 0x6 is 0.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entitySelectGet = false;
        String entityDesignerName = null;
        ObservableBoolean entitySelect = null;
        String entityDesignerImg = null;
        GetBoardAdditionalResponseData.DesignersEntity entity = this.entity;

        if ((dirtyFlags & 0x7L) != 0) {
                // Name and image are read only for a new entity or a full refresh; with a null
                // entity both stay null, so the name text is cleared and the image helper gets
                // null.
                if ((dirtyFlags & 0x6L) != 0 && entity != null) {
                    // read entity.designerName
                    entityDesignerName = entity.getDesignerName();
                    // read entity.designerImg
                    entityDesignerImg = entity.getDesignerImg();
                }
                // The select flag is read on every dirty pass, not just for a new entity, because
                // its listener registration below must always match the current entity.
                if (entity != null) {
                    // read entity.select
                    entitySelect = entity.getSelect();
                }
            // Moves the field-0 listener to the current entity's flag, or drops it when there is
            // none, so later set() calls reach onFieldChange.
            updateRegistration(0, entitySelect);

                // read EntitySelect.get()
                if (entitySelect != null) {
                    entitySelectGet = entitySelect.get();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(entitySelectGet) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }
        }
        int entitySelectMboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = 0;
        int entitySelectMboundView5AndroidVisibilityVISIBLEMboundView5AndroidVisibilityGONE = 0;
        Drawable entitySelectMboundView1AndroidDrawableDesignerOnEntitySelectMboundView1AndroidDrawableDesignerOffMboundView1AndroidDrawableGetDrawable = null;
        Drawable entitySelectMboundView5AndroidDrawableDesignerStrokeOnEntitySelectMboundView5AndroidDrawableDesignerStrokeOffMboundView5AndroidDrawableGetDrawable = null;

        // entitySelectGet stays false when the entity or its flag is null, which selects GONE and
        // the off drawables.
        if ((dirtyFlags & 0x7L) != 0) {
            // read entitySelectGet ? View.VISIBLE : View.GONE
            entitySelectMboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = ((entitySelectGet) ? (View.VISIBLE) : (View.GONE));
            // read entitySelectGet ? View.VISIBLE : View.GONE
            entitySelectMboundView5AndroidVisibilityVISIBLEMboundView5AndroidVisibilityGONE = ((entitySelectGet) ? (View.VISIBLE) : (View.GONE));
            // read entitySelectGet ? @drawable/designer_on : @drawable/designer_off
            entitySelectMboundView1AndroidDrawableDesignerOnEntitySelectMboundView1AndroidDrawableDesignerOffMboundView1AndroidDrawableGetDrawable = AppCompatResources.getDrawable(mboundView1.getContext(), (entitySelectGet) ? R.drawable.designer_on : R.drawable.designer_off);
            // read entitySelectGet ? @drawable/designer_stroke_on : @drawable/designer_stroke_off
            entitySelectMboundView5AndroidDrawableDesignerStrokeOnEntitySelectMboundView5AndroidDrawableDesignerStrokeOffMboundView5AndroidDrawableGetDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), (entitySelectGet) ? R.drawable.designer_stroke_on : R.drawable.designer_stroke_off);
        }
        // Example: flipping the flag gives dirty 0x1, so this block is skipped and only the block
        // below redraws backgrounds and visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            NearByHelper.loadImage(this.img, entityDesignerImg);
            TextViewBindingAdapter.setText(this.name, entityDesignerName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, entitySelectMboundView1AndroidDrawableDesignerOnEntitySelectMboundView1AndroidDrawableDesignerOffMboundView1AndroidDrawableGetDrawable);
            this.mboundView3.setVisibility(entitySelectMboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE);
            ViewBindingAdapter.setBackground(this.mboundView5, entitySelectMboundView5AndroidDrawableDesignerStrokeOnEntitySelectMboundView5AndroidDrawableDesignerStrokeOffMboundView5AndroidDrawableGetDrawable);
            this.mboundView5.setVisibility(entitySelectMboundView5AndroidVisibilityVISIBLEMboundView5AndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
