/*
 * Concrete binding for video_player_layout with a single root view. mapBindings fills two slots:
 * slot 0 is the root TopToBottomFinishLayout and slot 1 is the view with id videoPlayer. There are
 * no variables, so the flag methods only track whether a rebind is pending, and executeBindings
 * clears that state.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class VideoPlayerLayoutBindingImpl extends VideoPlayerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only videoPlayer is located by id; the root in slot 0 is found through its tag.
        sViewsWithIds.put(R.id.videoPlayer, 1);
    }

    public VideoPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus videoPlayer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrimex.elrimex.view.TopToBottomFinishLayout) bindings[0]
            , (cn.jzvd.JZVideoPlayerStandard) bindings[1]
            );
        // layout_2 is the root itself, from slot 0; its tag is cleared before setRootTag stores
        // this binding on it.
        this.layout_2.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for all pending work; executeBindings resets it to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
