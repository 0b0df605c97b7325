/*
 * Binds one row of a business list layout to a BusinessGTLItem entity and an int type, mapping
 * both onto view visibility, an icon and a label. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later snapshots those bits, clears them, and
 * updates only the views whose inputs changed. Entity alone decides whether the more row or the
 * blank spacer shows, type alone decides the icon and mboundView4, and the label depends on both.
 * The constructor clears view tags and calls invalidateAll, so the first pass sets every view.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlEnvBindingImpl extends ItemBusinessGtlEnvBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 of the seven-slot bindings array holds rv, which has an id but no bound
        // expression; the other slots hold the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBusinessGtlEnvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a seven-element array, indexed by
        // the numbers the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlEnvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must stay in step with the layout and sViewsWithIds, or the wrong view
        // gets cast. The 0 local fields match onFieldChange, which tracks nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.ivMore.setTag(null);
        this.llMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.more.setTag(null);
        this.vBlank.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidate bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the masks 0x5, 0x6 and 0x7 tested in executeBindings, so
                // this one bit recomputes both entity- and type-dependent views. Plain assignment
                // discards any leftover branch bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings copies and zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 80 are the binding ids of entity and type; any other id leaves the state
        // untouched and returns false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else if (80 == variableId) {
            // The cast unboxes an Integer, so a null variable throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.BusinessGTLItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 is in masks 0x5 and 0x7 but not 0x6, so an entity change never reloads the
            // icon or touches mboundView4.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of id 19 at once; the views only change in the scheduled rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 is in masks 0x6 and 0x7 but not 0x5, so a type change leaves llMore and
            // vBlank alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the entity object are not seen until
        // a setter is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during this pass sets a
            // fresh bit and gets its own later pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.BusinessGTLItem entity = this.mEntity;
        int type = this.mType;
        boolean entityIsShowMore = false;
        boolean typeEqual0 = false;
        boolean typeEqual1 = false;
        int entityIsShowMoreViewVISIBLEViewGONE = 0;
        int entityIsShowMoreViewGONEViewVISIBLE = 0;
        // Starts as VISIBLE so type 0 needs no assignment; only a non-zero type sets it to GONE
        // below.
        int typeEqual0ViewVISIBLEViewGONE = android.view.View.VISIBLE;
        java.lang.String moreText = null;
        java.lang.String typeEqual1MoreText = null;
        android.graphics.drawable.Drawable typeEqual1Drawable = null;
        android.graphics.drawable.Drawable ivMoreDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null entity counts as showMore false, giving llMore GONE and vBlank VISIBLE.
                if (entity != null) {
                    // read entity.showMore
                    entityIsShowMore = entity.isShowMore();
                }
            // The bits set here and below record which side of each conditional applies; later
            // blocks test some of them to decide what to compute.
            if(entityIsShowMore) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if(entityIsShowMore) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
                // read entity.isShowMore() ? View.VISIBLE : View.GONE
                entityIsShowMoreViewVISIBLEViewGONE = ((entityIsShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.isShowMore() ? View.GONE : View.VISIBLE
                entityIsShowMoreViewGONEViewVISIBLE = ((entityIsShowMore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Runs when either input or the invalidate bit is dirty, because the label needs type even
        // when only entity changed.
        if ((dirtyFlags & 0x7L) != 0) {

                // read type == 0
                typeEqual0 = (type) == (0);
            if(typeEqual0) {
                    // 0x40 selects the tab-name label below; 0x20 selects the type-1 branch.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // In the non-zero case this sets 0x8000 as part of 0xa000, which later triggers the
            // drawable lookup. That happens only when type or invalidate is dirty, so an
            // entity-only change keeps the current icon.
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqual0) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }
                if (!typeEqual0) {
                    // read type == 0 ? View.VISIBLE : View.GONE
                    typeEqual0ViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }

        // Only for type 0: the fixed prefix is joined with the entity's tab name.
        if ((dirtyFlags & 0x40L) != 0) {
                // read "查看更多" + entity.tabTypeName
                moreText = ("查看更多") + ((entity != null) ? (entity.getTabTypeName()) : (null));
        }

        // Entered for a non-zero type, via 0x20 for the text and 0x8000 for the icon. Type 1 gives
        // the first literal and the down icon; any other non-zero value, such as 2 or -1, gives
        // the second literal and the up icon.
        if ((dirtyFlags & 0x8020L) != 0) {

                // read type == 1
                typeEqual1 = (type) == (1);
            if((dirtyFlags & 0x20L) != 0) {
                if(typeEqual1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(typeEqual1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                // read type == 1 ? "展开更多" : "收起"
                typeEqual1MoreText = ((typeEqual1) ? ("展开更多") : ("收起"));
            }
            if((dirtyFlags & 0x8000L) != 0) {
                // read type == 1 ? @drawable/icon_business_more_down : @drawable/icon_business_more_up
                typeEqual1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMore.getContext(), (typeEqual1) ? (R.drawable.icon_business_more_down) : (R.drawable.icon_business_more_up));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // type 0 shows "查看更多" + tab name, any other type the expand/collapse text
                if (!typeEqual0) {
                    moreText = typeEqual1MoreText;
                }
        }
        else {
                // Reached only when no input bit is set; the final setText block is skipped then
                // too, so this null is never applied.
                moreText = null;
        }
        // Type 0 shows icon_business_more_g and a visible mboundView4; other types show the icon
        // chosen above and hide mboundView4.
        if ((dirtyFlags & 0x6L) != 0) {

                // read type == 0 ? @drawable/icon_business_more_g : (type == 1 ? @drawable/icon_business_more_down : @drawable/icon_business_more_up)
                ivMoreDrawable = (typeEqual0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMore.getContext(), R.drawable.icon_business_more_g)) : (typeEqual1Drawable);
                ImageViewBindingAdapter.setImageDrawable(this.ivMore, ivMoreDrawable);
                this.mboundView4.setVisibility(typeEqual0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The two views are opposites: exactly one of llMore and vBlank is visible.
                this.llMore.setVisibility(entityIsShowMoreViewVISIBLEViewGONE);
                this.vBlank.setVisibility(entityIsShowMoreViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The label is set whenever either input changes, since it depends on type and, for
            // type 0, on the entity's tab name.
            TextViewBindingAdapter.setText(this.more, moreText);
        }
    }
    // dirty flag: 0x1 entity, 0x2 type, 0x4 invalidate all; higher bits record which branch of a conditional was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
