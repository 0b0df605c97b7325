/*
 * Implements the image item binding; the only value it pushes to the views is isVideo, which makes
 * a second ImageView inside the root ConstraintLayout VISIBLE or GONE. setIsVideo sets bit 0x2 and
 * invalidateAll sets bit 0x4, each followed by a rebind request. executeBindings clears the bits
 * and reapplies the visibility when either bit is present.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ItemBusinessGtlImgBindingImpl extends ItemBusinessGtlImgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // cv and iv_img are found by id into slots 2 and 3; slots 0 and 1, the root and the second
        // ImageView, come from binding tags, giving the four slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemBusinessGtlImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags are cleared after lookup; mboundView0 and mboundView1 are private because the
        // parent class does not expose them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is included in the 0x6 mask that executeBindings
                // tests.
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
        // Unknown ids return false; for id 39 the cast unboxes, so null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (19 == variableId) {
            setEntity((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setIsVideo((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable java.lang.String Entity) {
        // Stored only: no dirty bit is set and executeBindings never reads it, so it changes no
        // view here.
        this.entity = Entity;
    }
    @Override
    public void setIsVideo(boolean IsVideo) {
        this.isVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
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
            // Clearing under the lock lets a setIsVideo call that arrives mid-pass start a new
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVideo = this.isVideo;
        int mboundView1Visibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                // read isVideo? View.VISIBLE : View.GONE
                mboundView1Visibility = ((isVideo) ? (mboundView1.VISIBLE) : (mboundView1.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: isVideo false gives GONE, so mboundView1 takes no space in the
            // ConstraintLayout.
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
