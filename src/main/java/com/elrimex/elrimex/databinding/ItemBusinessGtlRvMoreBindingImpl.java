/*
 * Keeps the views of the item_business_gtl_rv_more layout in step with the bound entity and type
 * by tracking pending changes in a bit mask. setEntity and setType store their value, set bit 0x1
 * or 0x2 and request a rebind, while invalidateAll replaces the mask with 0x4 to mean everything
 * changed. executeBindings later takes and clears the mask under the lock and writes only the
 * views whose inputs are marked. The entity's show-more flag switches between the more row and the
 * blank view, and the type chooses the label, the icon and the visibility of the extra view.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlRvMoreBindingImpl extends ItemBusinessGtlRvMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rv is found by id, at slot 6. Slots 0 to 5 come from the layout's binding tags, so
        // the constructor's casts depend on this numbering.
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public ItemBusinessGtlRvMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus six views, and the filled array is handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlRvMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that were used while mapping. rv is not cleared because it was found by
        // id instead.
        this.ivMore.setTag(null);
        this.llMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.more.setTag(null);
        this.vBlank.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the first executeBindings writes every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones start value and any pending bits
                // with the single "everything" bit, which every mask tested in executeBindings
                // includes.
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
        // 19 and 80 are the ids used for entity and type in notifyPropertyChanged. Any other id
        // returns false, so a caller can tell the variable does not belong to this layout. A null
        // value for id 80 throws when it is unboxed to int.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else if (80 == variableId) {
            setType((Integer) variable);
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
        // Notifies property listeners with the same id that setVariable accepts, then schedules
        // executeBindings.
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
        // The local field count is 0, so no observable fields are registered, and only the setters
        // and invalidateAll ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is copied and then zeroed under the lock, a change that arrives
            // during this pass lands in the fresh mask and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        com.elrimex.elrimex.model.BusinessGTLItem entity = mEntity;
        int type = mType;
        // local field
        int mboundView4Visibility = android.view.View.GONE;
        boolean typeOne = false;
        int llMoreVisibility;
        int vBlankVisibility;
        boolean typeZero;

        if ((dirtyFlags & 0x5L) != 0) {
            boolean entityShowMore;
            // A null entity counts as showMore false, which hides the more row and shows the blank
            // view.
            if (entity != null) {
                // read entity.showMore
                entityShowMore = entity.isShowMore();
            } else {
                entityShowMore = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (entityShowMore) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read entity.showMore ? View.VISIBLE : View.GONE
            llMoreVisibility = entityShowMore ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (!entityShowMore) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read !entity.showMore ? View.VISIBLE : View.GONE
            vBlankVisibility = !entityShowMore ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            // Placeholder values. When neither the entity nor everything is dirty, the 0x5 write
            // below is skipped, so these are never applied.
            llMoreVisibility = 0;
            vBlankVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // type == 0
            typeZero = type == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (typeZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (typeZero) {
                    dirtyFlags |= 0x14000L;
                } else {
                    dirtyFlags |= 0xA000L;
                }
            }
            // the extra view is only visible for type 0
            if ((dirtyFlags & 0x6L) == 0 || typeZero) {
                mboundView4Visibility = android.view.View.VISIBLE;
            }
        } else {
            typeZero = false;
            mboundView4Visibility = 0;
        }

        // For type 0 the label is a fixed prefix followed by the entity's tab type name.
        java.lang.String moreText = (dirtyFlags & 0x40L) != 0
                ? "\u67e5\u770b\u66f4\u591a" + (entity != null ? entity.getTabTypeName() : null)
                : null;
        java.lang.String typeOneText;
        Drawable typeOneDrawable;
        if ((dirtyFlags & 0x8020L) != 0) {
            // type == 1
            if (type == 1) {
                typeOne = true;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (typeOne) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (typeOne) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            typeOneText = (dirtyFlags & 0x20L) != 0
                    ? (typeOne ? "\u5c55\u5f00\u66f4\u591a" : "\u6536\u8d77")
                    : null;
            typeOneDrawable = (dirtyFlags & 0x8000L) != 0
                    ? AppCompatResources.getDrawable(ivMore.getContext(),
                    typeOne ? R.drawable.icon_business_more_down : R.drawable.icon_business_more_up)
                    : null;
        } else {
            typeOneText = null;
            typeOneDrawable = null;
        }

        // A non-zero type replaces the type-0 label. When nothing relevant is dirty the label is
        // cleared, but it is not written to the view.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!typeZero) {
                moreText = typeOneText;
            }
        } else {
            moreText = null;
        }
        // Type 0 uses icon_business_more_g. Other types reuse the up or down icon picked above.
        Drawable ivMoreDrawable = (dirtyFlags & 0x6L) != 0
                ? (typeZero ? AppCompatResources.getDrawable(ivMore.getContext(), R.drawable.icon_business_more_g) : typeOneDrawable)
                : null;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivMore, ivMoreDrawable);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.llMore.setVisibility(llMoreVisibility);
            this.vBlank.setVisibility(vBlankVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.more, moreText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
