/*
 * Implements the face page item binding. setImgurl and setSelected each store a value, set a bit
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, then updates only the views the set bits touch. Bit 0x1 is the image, 0x2 is the
 * selection, and 0x4 is set by invalidateAll to force both updates. The image value goes to
 * NearByHelper's loader, and the selection picks the image's background color.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;

public class FaceLayoutPageItemBindingImpl extends FaceLayoutPageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FaceLayoutPageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the layout's binding tags: slot 0 holds the root
        // FrameLayout and slot 1 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FaceLayoutPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.img.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings applies both the image and the background
        // even though no setter has run yet.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 61 are the same ids the setters pass to notifyPropertyChanged. Unboxing a null or
        // a value of the wrong type throws, and any other id returns false.
        if (27 == variableId) {
            setImgurl((int) variable);
        }
        else if (61 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgurl(int Imgurl) {
        this.mImgurl = Imgurl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setter that runs after this snapshot
            // sets its bit again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int imgurl = mImgurl;
        boolean selected = mSelected;
        int selectedImgBackgroundJavalangObjectNullimgRcolorWhiteImgRcolorFaceDivider = 0;

        // Example: after setSelected(true) only 0x2 is set. This block runs and picks
        // face_divider, while the 0x5 test below fails and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {



                if (selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }



                    // read selected ? @color/face_divider : @color/color_white
                    selectedImgBackgroundJavalangObjectNullimgRcolorWhiteImgRcolorFaceDivider = ((selected) ? (getColorFromResource(img, R.color.face_divider)) : (getColorFromResource(img, R.color.color_white)));
        }
        // Runs for a new imgurl or after invalidateAll, never for a selection change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            NearByHelper.loadImageWithoutDefault(this.img, imgurl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.img, Converters.convertColorToDrawable(selectedImgBackgroundJavalangObjectNullimgRcolorWhiteImgRcolorFaceDivider));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imgurl
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected ? @color/face_divider : @color/color_white
        flag 4 (0x10L): selected ? @color/face_divider : @color/color_white
    flag mapping end*/
}
