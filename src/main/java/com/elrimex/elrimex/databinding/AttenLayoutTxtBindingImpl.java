/*
 * Implements the atten_layout_txt binding: a text row whose root height comes from the height
 * variable, and whose describe text, top line and bottom line come from the entity. setHeight and
 * setEntity each set their own dirty bit and request a rebind. executeBindings snapshots and
 * clears the bits, then updates only the views tied to bits that changed. A height change
 * therefore leaves the text and lines untouched, and an entity change leaves the height alone.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.AttentionModel;

public class AttenLayoutTxtBindingImpl extends AttenLayoutTxtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every view in this layout carries a binding expression, so no id-only views need mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View lineView;
    @NonNull
    private final TextView describeView;
    @NonNull
    private final View bottomLineView;
    /**
     * Bit 1 means height changed, bit 2 means entity changed, and bit 4 means a full rebind from
     * invalidateAll.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Slot 0 is the root, slot 1 the top line, slot 2 the describe text and slot 3 the bottom
     * line.
     */
    private AttenLayoutTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.lineView = (View)bindings[1];
        this.lineView.setTag((Object)null);
        this.describeView = (TextView)bindings[2];
        this.describeView.setTag((Object)null);
        this.bottomLineView = (View)bindings[3];
        this.bottomLineView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied to locals so the whole pass uses one consistent snapshot.
        int height = this.height;
        AttentionModel entity = this.entity;
        int bottomLineVisibility = 0;
        int lineVisibility = 0;
        String describe = null;
        // Mask 6 covers an entity change or a full rebind. A null entity leaves both lines GONE
        // and the describe text null.
        if ((dirtyFlags & 6L) != 0L) {
            boolean showBottomLine = false;
            boolean showLine = false;
            if (entity != null) {
                showBottomLine = entity.isShow_bottom_line();
                showLine = entity.isShowLine();
                describe = entity.getDescribe();
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (showBottomLine) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (showLine) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            bottomLineVisibility = showBottomLine ? View.VISIBLE : View.GONE;
            lineVisibility = showLine ? View.VISIBLE : View.GONE;
        }
        // Mask 5 covers a height change or a full rebind. For example, after only setHeight the
        // flags are 1: this block runs and the entity views are skipped.
        if ((dirtyFlags & 5L) != 0L) {
            NearByHelper.setLayoutHeight(this.rootLayout, height);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.lineView.setVisibility(lineVisibility);
            TextViewBindingAdapter.setText(this.describeView, describe);
            this.bottomLineView.setVisibility(bottomLineVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 matches both masks, so the next pass refreshes the height and every entity
            // view.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setEntity(@Nullable AttentionModel entity) {
        this.entity = entity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 23 routes to setHeight. The value must be a non-null Integer because it is unboxed to
        // int.
        if (23 == variableId) {
            this.setHeight((Integer)variable);
            return true;
        }
        if (19 == variableId) {
            this.setEntity((AttentionModel)variable);
            return true;
        }
        return false;
    }

    public AttenLayoutTxtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array in the order the private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
}
