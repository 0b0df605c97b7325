/*
 * Concrete binding for love_and_visitor_fragment that locates the root FrameLayout and three child
 * views once. On each rebind it paints becomeVip with a rounded-rectangle background from
 * ShapeUtil. invalidateAll raises bit 0 of mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags under the lock and applies the background only when that bit was set.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

public class LoveAndVisitorFragmentBindingImpl extends LoveAndVisitorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout and the list are found by id, at slots 2 and 3. Slot 0 is the
        // root, and slot 1, becomeVip, is found through the tag the layout gives views with
        // binding expressions, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.recycleview, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LoveAndVisitorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoveAndVisitorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            , (VerticalSwipeRefreshLayout) bindings[2]
            );
        // Clears the binding tag that was used to locate becomeVip; the root's tag is cleared the
        // same way below.
        this.becomeVip.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a flag raised by another thread while the
            // work below runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable becomeVipBackground = null;

        if ((dirtyFlags & 0x1L) != 0) {
                // Built anew on each pass where bit 0 is set, that is after construction or an
                // explicit invalidateAll, since nothing else here sets that bit.
                becomeVipBackground = ShapeUtil.getRoundedRectangle(R.color.love_ff7369, (float) 22.5);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.becomeVip, becomeVipBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
