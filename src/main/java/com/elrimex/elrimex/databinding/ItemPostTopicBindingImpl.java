/*
 * Binds one ThreadTag to a row of four views: a delete icon, a logo image, a text label and the
 * ConstraintLayout root whose background changes. Setting the entity or invalidating sets dirty
 * bits, and requestRebind schedules executeBindings. That method copies and clears the bits under
 * the lock, then writes only the views those bits cover. The entity's IsSelect ObservableBoolean
 * is registered as local field 0, so toggling it re-runs executeBindings for the text colour
 * alone. Text, visibility, logo and background change only when the entity is set or everything is
 * invalidated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.ThreadTag;

public class ItemPostTopicBindingImpl extends ItemPostTopicBinding {

    /**
     * There are no included layouts and no id-only views, so sViewsWithIds is null and every bound
     * view is located through its binding tag.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final  SparseIntArray sViewsWithIds = null;

    public ItemPostTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree, and the private constructor
        // reads its slots by index, so the count and the indices must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPostTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable tracked, the entity's IsSelect. Slot 0
        // is the root layout, 1 the logo, 2 the label and 3 the delete icon.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The binding tags were needed only to locate views in mapBindings; they are cleared once
        // the views are held in fields.
        this.delete.setTag(null);
        this.img.setTag(null);
        this.picLayout.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Queues a full first pass. With no entity the row still gets both icons GONE, the
        // post_topic_bg background, null text and the font_off colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks tested in executeBindings, so every
                // view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones start value, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is handled, by routing it to setEntity. Any other id returns false,
        // telling the caller the value was not applied.
        if (19 == variableId) {
            setEntity((ThreadTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable ThreadTag Entity) {
        this.entity = Entity;
        synchronized(this) {
            // 0x2 marks the entity as replaced, which drives every view update, unlike 0x1, which
            // covers only the selection state.
            mDirtyFlags |= 0x2L;
        }
        // The binding's own observers are notified with the same id 19 that setVariable accepts,
        // and only then is executeBindings scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the IsSelect observable registered in executeBindings; the constructor
        // declared only one local field.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityIsSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityIsSelect(ObservableBoolean EntityIsSelect, int fieldId) {
        // ObservableBoolean reports a value change with field id 0. Only then is 0x1 set and true
        // returned, which asks the framework to rebind.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one entity even if setEntity runs
        // meanwhile.
        ThreadTag entity = this.entity;
        int entityCanBusiness = 0;
        boolean entityShow_delete = false;
        String entityGetLogoImgUrl = null;
        boolean entityCanBusinessInt1 = false;
        int deleteVisibility = 0;
        int imgVisibility = 0;
        Drawable picLayoutBackground = null;
        ObservableBoolean entityIsSelect = null;
        boolean booleanIsSelectGet = false;
        int tvTextColor = 0;
        String entityGetShowName = null;
        String entityGetName = null;
        String tvText = null;

        // 0x7 covers the three real inputs: 0x1 selection, 0x2 entity and 0x4 invalidate. Bits
        // from 0x20 upward are set within this pass only, to record which branch each condition
        // took.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                    // A null entity leaves the defaults: canBusiness 0, no delete icon and a null
                    // logo URL.
                    if (entity != null) {
                        // read entity.canBusiness
                        entityCanBusiness = entity.getCanBusiness();
                        // read entity.isShow_delete()
                        entityShow_delete = entity.isShow_delete();
                        // read entity.getLogoImgUrl()
                        entityGetLogoImgUrl = entity.getLogoImgUrl();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(entityShow_delete) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read (entity.canBusiness) == (1)
                    entityCanBusinessInt1 = (entityCanBusiness) == (1);
                    // read entity.isShow_delete() ? (View.VISIBLE) : (View.GONE)
                    deleteVisibility = (entityShow_delete) ? (View.VISIBLE) : (View.GONE);
                // A business tag (canBusiness == 1) sets 0x4000, which later selects getName().
                // Any other value sets 0x2000, which selects getShowName().
                if((dirtyFlags & 0x6L) != 0) {
                    if(entityCanBusinessInt1) {
                            dirtyFlags |= 0x4110L;
                    }
                    else {
                            dirtyFlags |= 0x2088L;
                    }
                }
                if((dirtyFlags & 0x40L) != 0) {
                    if(entityCanBusinessInt1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read (entity.canBusiness) == (1) ? (View.VISIBLE) : (View.GONE)
                    imgVisibility = (entityCanBusinessInt1) ? (View.VISIBLE) : (View.GONE);
                // read AppCompatResources.getDrawable(picLayout.getContext(), (entity.canBusiness) == (1) ? (R.drawable.post_topic_business_bg) : (R.drawable.post_topic_bg))
                picLayoutBackground = AppCompatResources.getDrawable(picLayout.getContext(), entityCanBusinessInt1 ? R.drawable.post_topic_business_bg : R.drawable.post_topic_bg);
            }

                // This also runs for a selection-only change, so the current IsSelect object is
                // re-read whenever any input is dirty.
                if (entity != null) {
                    // read entity.IsSelect
                    entityIsSelect = entity.getIsSelect();
                }
                // Registers the observable as local field 0 so that its later changes reach
                // onFieldChange.
                updateRegistration(0, entityIsSelect);

                if (entityIsSelect != null) {
                    // read entity.IsSelect.get()
                    booleanIsSelectGet = entityIsSelect.get();
                }
            // 0x40 means selected and gates the business colour below; 0x20 means unselected.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanIsSelectGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // When selected, the colour depends on canBusiness. It is re-read from the entity because
        // a selection-only pass (0x1) skipped the block that reads it. With no entity it falls
        // back to 0, which gives color_text.
        if ((dirtyFlags & 0x40L) != 0) {
                // read (entity.canBusiness) == (1)
                boolean canBusinessSelected = (entity != null ? entity.getCanBusiness() : entityCanBusiness) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(canBusinessSelected) {
                        dirtyFlags |= 0x4110L;
                }
                else {
                        dirtyFlags |= 0x2088L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(canBusinessSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read (entity.canBusiness) == (1) ? (ViewDataBinding.getColorFromResource(tv, R.color.tag_business_text)) : (ViewDataBinding.getColorFromResource(tv, R.color.color_text))
                tvTextColor = ViewDataBinding.getColorFromResource(tv, canBusinessSelected ? R.color.tag_business_text : R.color.color_text);
                entityCanBusinessInt1 = canBusinessSelected;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // unselected tags always use the "off" colour
            if (!booleanIsSelectGet) {
                tvTextColor = ViewDataBinding.getColorFromResource(tv, R.color.font_off);
            }
        }
        else {
            // This branch is reached only when none of 0x1, 0x2 or 0x4 is dirty. The setTextColor
            // call below is skipped in that case, so this value is never shown.
            tvTextColor = 0;
        }

        // Each name is fetched only when the branch bit set above asks for it, so a pass calls
        // only the getter its text choice needs.
        if ((dirtyFlags & 0x2000L) != 0 && entity != null) {
            // read entity.getShowName()
            entityGetShowName = entity.getShowName();
        }
        if ((dirtyFlags & 0x4000L) != 0 && entity != null) {
            // read entity.getName()
            entityGetName = entity.getName();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read (entity.canBusiness) == (1) ? (entity.getName()) : (entity.getShowName())
            tvText = entityCanBusinessInt1 ? entityGetName : entityGetShowName;
        }

        // Example: canBusiness 1, show_delete false and IsSelect true give delete GONE, logo
        // VISIBLE, post_topic_business_bg, text getName() and colour tag_business_text. With
        // IsSelect false, the colour becomes font_off instead.
        if ((dirtyFlags & 0x6L) != 0) {
            this.delete.setVisibility(deleteVisibility);
            NearByHelper.loadBusinessTagImg(this.img, entityGetLogoImgUrl);
            this.img.setVisibility(imgVisibility);
            ViewBindingAdapter.setBackground(this.picLayout, picLayoutBackground);
            TextViewBindingAdapter.setText(this.tv, tvText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The colour is written for any dirty input, so a selection toggle alone recolours the
            // label without touching the text, icons or background.
            this.tv.setTextColor(tvTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
