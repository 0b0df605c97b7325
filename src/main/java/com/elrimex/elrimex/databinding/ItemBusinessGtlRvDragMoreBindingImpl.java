/*
 * Binds an entity and an int type to a row that holds a drag container, a list and a "more"
 * control. Each setter sets dirty bit 0x1 or 0x2 and queues a rebind; executeBindings then
 * recomputes only what depends on the changed bits. entity.isShowMore() switches llMore against
 * vBlank, while type picks the text and icon of the more control and decides whether mboundView4
 * shows. No observable fields are registered, so a pass runs only after a setter call or
 * invalidateAll.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlRvDragMoreBindingImpl extends ItemBusinessGtlRvDragMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * dc and rv are found by id and placed in slots 6 and 7. Slots 0 to 5 come from binding tags,
     * which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dc, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public ItemBusinessGtlRvDragMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index from 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlRvDragMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (com.elrimex.elrimex.view.draglibrary.DragContainer) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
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
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4, the all bit, which every mask in executeBindings includes, so the pass after
     * construction fills every bound view.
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
     * Only ids 19 (entity) and 80 (type) are accepted; any other id returns false. Id 80 needs a
     * non-null Integer for the unboxing cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else if (80 == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so setter calls made during the pass queue
     * another pass rather than being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityIsShowMore = false;
        boolean typeEq0 = false;
        boolean typeEq1 = false;
        com.elrimex.elrimex.model.BusinessGTLItem entity = mEntity;
        int entityIsShowMoreViewVISIBLEViewGONE = 0;
        int entityIsShowMoreViewGONEViewVISIBLE = 0;
        int typeEq0ViewVISIBLEViewGONE = 0;
        int type = mType;
        java.lang.String standardString = null;
        java.lang.String typeEq1Text = null;
        java.lang.String moreText = null;
        android.graphics.drawable.Drawable typeEq1Drawable = null;
        android.graphics.drawable.Drawable ivMoreDrawable = null;

        // Mask 0x5 means the entity or the all bit changed. llMore and vBlank always get opposite
        // visibility, so only one of them is shown. A null entity reads as false, which shows
        // vBlank.
        if ((dirtyFlags & 0x5L) != 0) {

                if (entity != null) {
                    // read entity.isShowMore()
                    entityIsShowMore = entity.isShowMore();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(entityIsShowMore) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(entityIsShowMore) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read entity.isShowMore() ? View.VISIBLE : View.GONE
                entityIsShowMoreViewVISIBLEViewGONE = ((entityIsShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read entity.isShowMore() ? View.GONE : View.VISIBLE
                entityIsShowMoreViewGONEViewVISIBLE = ((entityIsShowMore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x7 includes the entity because the type 0 label uses the entity's tab type name.
        // The local bit 0x40 (type 0) or 0x20 (any other type) decides below which label is built.
        if ((dirtyFlags & 0x7L) != 0) {

                // read type == 0
                typeEq0 = (type) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                if(typeEq0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x6 leaves out the entity, because the icon and mboundView4 depend on type
            // alone. For a non-zero type, 0xa000 includes 0x8000, which gates the drawable lookup
            // below.
            if ((dirtyFlags & 0x6L) != 0) {
                if(typeEq0) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // read type == 0 ? View.VISIBLE : View.GONE
                typeEq0ViewVISIBLEViewGONE = ((typeEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only for type 0, so the tab type name is read only when the label needs it.
        if ((dirtyFlags & 0x40L) != 0) {
                // read "查看更多" + entity.getTabTypeName()
                standardString = ("查看更多") + ((entity != null) ? (entity.getTabTypeName()) : (null));
        }
        // Bit 0x20 needs type == 1 for the text and bit 0x8000 needs it for the icon; both bits
        // mean type is not 0.
        if ((dirtyFlags & 0x8020L) != 0) {

                // read type == 1
                typeEq1 = (type) == (1);
            if ((dirtyFlags & 0x20L) != 0) {
                if(typeEq1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if(typeEq1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 0x20L) != 0) {
                // read type == 1 ? "展开更多" : "收起"
                typeEq1Text = ((typeEq1) ? ("展开更多") : ("收起"));
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read type == 1 ? @drawable/icon_business_more_down : @drawable/icon_business_more_up
                typeEq1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMore.getContext(), (typeEq1) ? (R.drawable.icon_business_more_down) : (R.drawable.icon_business_more_up));
            }
        }
        // For example, type 0 gives the fixed prefix followed by the tab type name, type 1 gives
        // the first fixed literal, and type 2 or -1 gives the second.
        if ((dirtyFlags & 0x7L) != 0) {
                // read type == 0 ? "查看更多" + entity.getTabTypeName() : (type == 1 ? "展开更多" : "收起")
                moreText = ((typeEq0) ? (standardString) : (typeEq1Text));
        }
        // For example, type 0 shows icon_business_more_g, type 1 shows icon_business_more_down,
        // and any other value shows icon_business_more_up.
        if ((dirtyFlags & 0x6L) != 0) {
                // read type == 0 ? @drawable/icon_business_more_g : (type == 1 ? @drawable/icon_business_more_down : @drawable/icon_business_more_up)
                ivMoreDrawable = ((typeEq0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMore.getContext(), R.drawable.icon_business_more_g)) : (typeEq1Drawable));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMore, ivMoreDrawable);
            // mboundView4 is VISIBLE only when type is 0, and GONE otherwise.
            this.mboundView4.setVisibility(typeEq0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.llMore.setVisibility(entityIsShowMoreViewVISIBLEViewGONE);
            this.vBlank.setVisibility(entityIsShowMoreViewGONEViewVISIBLE);
        }
        // The text is also refreshed when only the entity changes, because the type 0 label embeds
        // its tab type name.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.more, moreText);
        }
    }
    // dirty flag
    // 0x1L: entity, 0x2L: type, 0x4L: all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
