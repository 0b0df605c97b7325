/*
 * Concrete binding for medal_growp_item that turns a Medal and a MedalDetailGrowpAdapter into the
 * look of the item. Each setter stores its value, sets its own dirty bit, notifies listeners and
 * requests a rebind. executeBindings later snapshots and clears those bits, then recomputes only
 * what they cover. Padding and the visibility of the second ImageView come from the adapter for
 * the current position. The icon loaded into img is the medal's color icon when it is awarded and
 * its plain icon otherwise. mDirtyFlags is the shared state, and every access to it is
 * synchronized on the binding.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.MedalDetailGrowpAdapter;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.Medal;

public class MedalGrowpItemBindingImpl extends MedalGrowpItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, the slot order comes from the layout itself: slot 0 is the root
        // ConstraintLayout, 1 is img and 2 is the other ImageView, as the casts below expect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public MedalGrowpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MedalGrowpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.img.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both masks in executeBindings, 0xd and 0xa, include
                // it, so every view is set again.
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
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. A null passed with id 60 throws when it is unboxed to
        // int.
        if (60 == variableId) {
            setPosition((Integer) variable);
        }
        else if (19 == variableId) {
            setEntity((Medal) variable);
        }
        else if (50 == variableId) {
            setModelView((MedalDetailGrowpAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable Medal Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new entity reloads the icon but leaves padding and
            // divider visibility alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable MedalDetailGrowpAdapter ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new adapter recomputes padding and divider visibility
            // but does not reload the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position also falls only in 0xd, since the icon depends on the entity and not on
            // where the item sits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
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
            // The bits are swapped out under the lock, so a setter called during this pass marks a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        Medal entity = mEntity;
        MedalDetailGrowpAdapter modelView = mModelView;
        String entityIsAwardedBooleanEntityColor_icon_urlEntityIcon_url = null;
        int modelViewDividerVisble = 0;
        int modelViewGetImgPadding = 0;
        boolean entityIsAwarded = false;
        String entityColor_icon_url = null;
        String entityIcon_url = null;

        if ((dirtyFlags & 0xdL) != 0) {
                // With a null adapter both values stay 0, which means zero padding and a
                // visibility of 0, the value of View.VISIBLE.
                if (modelView != null) {
                    modelViewDividerVisble = modelView.dividerVisble(position);
                    modelViewGetImgPadding = modelView.getImgPadding(position);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (entity != null) {
                    // A null entity counts as not awarded, so the plain-icon branch is taken and
                    // the url stays null.
                    entityIsAwarded = entity.isAwarded();
                }
                // choose which icon url is needed below
                if(entityIsAwarded) {
                        // The local bits 0x20 and 0x10 pick which of the two getters runs below,
                        // so only the needed url is fetched. For example, setEntity with an
                        // awarded medal gives 0x2, then 0x22 here, so only getColor_icon_url is
                        // called.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (entity != null) {
                    entityIcon_url = entity.getIcon_url();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (entity != null) {
                    entityColor_icon_url = entity.getColor_icon_url();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            entityIsAwardedBooleanEntityColor_icon_urlEntityIcon_url = ((entityIsAwarded) ? (entityColor_icon_url) : (entityIcon_url));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setPadding(this.img, modelViewGetImgPadding);
            this.mboundView2.setVisibility(modelViewDividerVisble);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The url is null when the entity is null. The default_img drawable is resolved from
            // img's context on each such pass and passed along with the url.
            NearByHelper.loadImgCenterInside(this.img, entityIsAwardedBooleanEntityColor_icon_urlEntityIcon_url,
                AppCompatResources.getDrawable(img.getContext(), R.drawable.default_img), null
            );
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x8. Bits 0x10 and 0x20 are
     * only ever set on the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): entity
        flag 2 (0x4L): modelView
        flag 3 (0x8L): null
        flag 4 (0x10L): entity not awarded
        flag 5 (0x20L): entity awarded
    flag mapping end*/
}
