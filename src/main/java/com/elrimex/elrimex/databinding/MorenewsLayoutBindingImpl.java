/*
 * Binds the morenews_layout views, none of which has a binding expression, so the binding only
 * locates views and tracks a dirty flag. mapBindings fills nine slots, with the LinearLayout root
 * at slot 0 and the eight id-bearing views at slots 1 to 8, and the constructor casts these and
 * passes them to the superclass. There are no variables or observed fields, so executeBindings
 * only clears the flag.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MorenewsLayoutBindingImpl extends MorenewsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor reads for that view's
        // type; for example, the RecyclerView id maps to 6 and bindings[6] is cast to
        // RecyclerView.
        sViewsWithIds.put(com.elrimex.elrimex.R.id.forum_left_btn_layout, 1);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.title_text, 2);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.add_btn, 3);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.share_btn, 4);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.mRefreshLayout, 5);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.mRecyclerView, 6);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.no_publish_layout, 7);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.my_feed_Refresh, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MorenewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the root slot plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MorenewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then marks root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for a full invalidate.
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
        synchronized(this) {
            // No view depends on the flag, so clearing it only makes hasPendingBindings report
            // false until the next invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
