/*
 * Binds the activity_simple_functioin layout and has no variables: its only binding work is to
 * give the quit view a rounded background. The constructor finds the views with mapBindings,
 * passes them to the base class and then calls invalidateAll, which sets the one dirty bit. The
 * next executeBindings pass builds the background and clears the bit, and because no setter sets
 * that bit again, the background is rebuilt only after another invalidateAll call.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ActivitySimpleFunctioinBindingImpl extends ActivitySimpleFunctioinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by id; slot 1, the quit view, is found by its tag, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.pageLayout, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySimpleFunctioinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySimpleFunctioinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrimex.elrimex.kotlin.view.AppPageRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The quit view's tag is cleared after mapping because that tag was used to find it.
        this.quit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; setting it replaces the all-ones starting
                // value, so hasPendingBindings stays true until the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so a new rounded rectangle in color_primary with radius
        // 6.0F is made once for each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {


                // read ShapeUtil.getRoundedRectangle(R.color.color_primary, 6)
                android.graphics.drawable.Drawable quitBackground = com.elrimex.elrimex.common.ShapeUtil.getRoundedRectangle(com.elrimex.elrimex.R.color.color_primary, 6.0F);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.quit, quitBackground);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
