/*
 * Implements the ranking-list binding: it keeps the image URL and activity in fields and tracks
 * which of them changed in a bit set. On each binding pass it shows or hides the title image,
 * loads the URL into it and sets its height. Setters and invalidateAll mark bits and request a
 * rebind. executeBindings takes and clears the bits under the object lock, then applies only the
 * view updates those bits call for. No observable fields are watched, so onFieldChange never marks
 * anything.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivityRankingListBindingImpl extends ActivityRankingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1, the root and the
        // title image, have no entry here, so mapBindings finds those views through their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.abl, 4);
        sViewsWithIds.put(R.id.collapsing, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRankingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count, one per index 0 to 6 used in the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.elrimex.elrimex.view.VerticalSwipeRefreshLayout) bindings[3]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located the root and title image, now that both are held in fields.
        this.mboundView0.setTag(null);
        this.titleImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies both values, even while they are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidate-all bit. 0x4 satisfies both
                // the 0x5 and 0x7 checks in executeBindings, so every view update runs.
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
        // 27 and 50 are the ids the setters pass to notifyPropertyChanged for imgurl and
        // modelView. Any other id returns false so the caller knows the value was not taken.
        if (27 == variableId) {
            setImgurl((String) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.RankingListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImgurl(@Nullable String Imgurl) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new URL. That bit drives the image load, the visibility change and the height update.
        this.mImgurl = Imgurl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.RankingListActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x2 on its own triggers only the height update, because the image and visibility
            // steps check 0x5.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter called during the pass marks the
        // next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgurl = mImgurl;
        int imgurlIsEmptyViewGONEViewVISIBLE = 0;
        int modelViewTopPicHeightInt0 = 0;
        com.elrimex.elrimex.activity.RankingListActivity modelView = mModelView;

        // Example: after setModelView alone the bits are 0x2. That passes this 0x7 check but fails
        // the inner 0x5 check, so only the height is recomputed from the current URL.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                        // read CommonUtil.isEmpty(imgurl)
                        boolean imgurlIsEmpty = com.elrimex.elrimex.common.CommonUtil.isEmpty(imgurl);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(imgurlIsEmpty) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read CommonUtil.isEmpty(imgurl) ? View.GONE : View.VISIBLE
                        imgurlIsEmptyViewGONEViewVISIBLE = ((imgurlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // With no activity set, the height stays 0 and is still passed to setLayoutHeight
                // below.
                if (modelView != null) {
                        // read modelView.getTopPicHeight(imgurl)
                        modelViewTopPicHeightInt0 = modelView.getTopPicHeight(imgurl);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image is loaded even when the URL is empty; the visibility line that follows
            // then hides the view.
            com.elrimex.elrimex.common.NearByHelper.loadImage(this.titleImage, imgurl);
            this.titleImage.setVisibility(imgurlIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits, so the height follows both a new URL and a new
            // activity.
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(this.titleImage, modelViewTopPicHeightInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imgurl
        flag 1 (0x2L): modelView
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): CommonUtil.isEmpty(imgurl) is false
        flag 4 (0x10L): CommonUtil.isEmpty(imgurl) is true
    */
}
