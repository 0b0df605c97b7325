/*
 * Fills the teacher row's footer from a BusinessGTLItem and an int type. setEntity and setType
 * store their value, set dirty bit 0x1 or 0x2 under the lock, notify property 19 or 80, and
 * request a rebind; invalidateAll sets bit 0x4. executeBindings snapshots and clears those bits,
 * then adds bits from 0x8 upward to record which branch each value took, so only the parts whose
 * inputs changed are recomputed and written. The entity drives the visibility of llMore and
 * vBlank, and the type drives the footer text, icon and divider.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.BusinessGTLItem;

public class ItemBusinessGtlTeacherBindingImpl extends ItemBusinessGtlTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views have ids in the table. Slots 1 to 5 are filled from the layout's
        // binding tags on the views that executeBindings writes.
        sViewsWithIds.put(R.id.dc, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View divider;

    public ItemBusinessGtlTeacherBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemBusinessGtlTeacherBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (com.elrimex.elrimex.view.draglibrary.DragContainer) bindings[6],
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (android.view.View) bindings[1]);
        // Clears each binding tag after mapping, so view tags are free for other use.
        this.ivMore.setTag(null);
        this.llMore.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.divider.setTag(null);
        this.more.setTag(null);
        this.vBlank.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means "recompute everything". The masks 0x5, 0x6 and 0x7 used in executeBindings
            // all include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else if (80 == variableId) {
            // Unboxes the value. A null throws NullPointerException and a non-Integer throws
            // ClassCastException.
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable BusinessGTLItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying property 19 lets registered property listeners see the new entity before the
        // rebind runs.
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
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.BusinessGTLItem entity = mEntity;
        int type = mType;
        int dividerVisibility = View.GONE;
        boolean typeEqualsOne = false;
        int llMoreVisibility = 0;
        int vBlankVisibility = 0;
        boolean typeEqualsZero = false;
        String moreText = null;
        String toggleText = null;
        Drawable toggleDrawable = null;

        // Mask 0x5 covers an entity change or a full rebind. If isShowMore is true, llMore is
        // VISIBLE and vBlank is GONE. A null entity counts as false and gives the opposite.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean entityShowMore = false;
            if (entity != null) {
                entityShowMore = entity.isShowMore();
            }
            // These branch bits are recorded but not read again in this method.
            dirtyFlags |= entityShowMore ? 0x1000L : 0x800L;
            llMoreVisibility = entityShowMore ? View.VISIBLE : View.GONE;
            dirtyFlags |= !entityShowMore ? 0x100L : 0x80L;
            vBlankVisibility = !entityShowMore ? View.VISIBLE : View.GONE;
        }
        // type 0 shows "view more" with the tab type name and the grey arrow;
        // other types show an expand/collapse toggle and hide the divider
        if ((dirtyFlags & 0x7L) != 0) {
            // This also runs on an entity-only change, because the view-more text depends on the
            // entity's tab type name.
            typeEqualsZero = type == 0;
            dirtyFlags |= typeEqualsZero ? 0x40L : 0x20L;
            if ((dirtyFlags & 0x6L) != 0) {
                // Sets 0x10000 and 0x4000 for type 0, or 0x8000 and 0x2000 otherwise. 0x8000 is
                // what later asks for the toggle drawable, so it is set only when the type is
                // dirty and nonzero.
                dirtyFlags |= typeEqualsZero ? 0x14000L : 0xa000L;
            }
            // Example: setType(1) alone leaves the divider GONE. An entity-only change computes
            // VISIBLE, but the divider is written only under the 0x6 guard.
            if ((dirtyFlags & 0x6L) == 0 || typeEqualsZero) {
                dividerVisibility = View.VISIBLE;
            }
        } else {
            dividerVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // With a null entity, string concatenation appends the text "null" after the literal.
            moreText = "查看更多" + (entity != null ? entity.getTabTypeName() : null);
        }
        // 0x20 (nonzero type) needs the toggle text and 0x8000 needs the drawable. An entity-only
        // change with a nonzero type recomputes the text but skips loading the drawable.
        if ((dirtyFlags & 0x8020L) != 0) {
            if (type == 1) {
                typeEqualsOne = true;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= typeEqualsOne ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= typeEqualsOne ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // Type 1 picks the first literal, and any other nonzero type picks the second.
                toggleText = typeEqualsOne ? "展开更多" : "收起";
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // Type 1 loads the down icon, and any other nonzero type loads the up icon.
                toggleDrawable = AppCompatResources.getDrawable(ivMore.getContext(),
                        typeEqualsOne ? R.drawable.icon_business_more_down : R.drawable.icon_business_more_up);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (!typeEqualsZero) {
                moreText = toggleText;
            }
        } else {
            // With no dirty bits, moreText stays null, but setText below is skipped in that case
            // anyway.
            moreText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setType(2) yields the up toggle icon, while type 0 always shows the grey
            // arrow.
            Drawable ivMoreDrawable = typeEqualsZero
                    ? AppCompatResources.getDrawable(ivMore.getContext(), R.drawable.icon_business_more_g)
                    : toggleDrawable;
            ImageViewBindingAdapter.setImageDrawable(this.ivMore, ivMoreDrawable);
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.llMore.setVisibility(llMoreVisibility);
            this.vBlank.setVisibility(vBlankVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Written on any change, because the text depends on both the entity and the type.
            TextViewBindingAdapter.setText(this.more, moreText);
        }
    }

    /**
     * invalidateAll in the constructor replaces this all-ones starting value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
