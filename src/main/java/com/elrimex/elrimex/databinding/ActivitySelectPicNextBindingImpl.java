/*
 * Keeps two parts of the picture-selection follow-up screen shown or hidden according to the
 * showTop and showBottom ObservableBooleans of the SelectPicNextActivity held as modelView.
 * Setting modelView or changing either observable only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and recomputes only the visibilities
 * they affect. showTop drives mboundView1, and showBottom drives baseActionLayout.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivitySelectPicNextBindingImpl extends ActivitySelectPicNextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 11 are the views found by id; slots 0 to 2 are the root, mboundView1 and
        // baseActionLayout, which have no entry here. That makes the 12 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mViewPager, 3);
        sViewsWithIds.put(R.id.complete, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.num, 6);
        sViewsWithIds.put(R.id.layout_action_msk, 7);
        sViewsWithIds.put(R.id.action_msk, 8);
        sViewsWithIds.put(R.id.layout_action_crop, 9);
        sViewsWithIds.put(R.id.action_crop, 10);
        sViewsWithIds.put(R.id.tempvew, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ActivitySelectPicNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPicNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve observable slot 0 for showTop and slot 1 for showBottom.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (com.elrimex.elrimex.view.NoScrollViewPager) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // Tags are cleared on the three views that have no entry in sViewsWithIds once they are
        // held in fields.
        this.baseActionLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Inner ConstraintLayout whose visibility follows showTop.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xd and 0xe masks, so a full refresh recomputes both
                // visibilities.
                mDirtyFlags = 0x8L;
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
        // Only variable id 50 is accepted; any other id returns false.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.SelectPicNextActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.SelectPicNextActivity ModelView) {
        this.modelView = ModelView;
        synchronized(this) {
            // 0x4 also lies in both masks, so a new modelView refreshes the top and bottom parts
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is showTop, 1 is
        // showBottom.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewShowTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelViewShowBottom((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewShowTop(androidx.databinding.ObservableBoolean ModelViewShowTop, int fieldId) {
        // fieldId 0 is the whole-value notification an ObservableBoolean sends on set().
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewShowBottom(androidx.databinding.ObservableBoolean ModelViewShowBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change that arrives mid-pass set fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        int baseActionLayoutVisibility = 0;
        com.elrimex.elrimex.activity.SelectPicNextActivity modelView = this.modelView;
        int topLayoutVisibility = 0;

        androidx.databinding.ObservableBoolean modelViewShowBottom = null;

        androidx.databinding.ObservableBoolean modelViewShowTop = null;
        boolean modelViewShowTopGet = false;
        boolean modelViewShowBottomGet = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, meaning showTop changed, modelView changed, or a full
            // refresh; a showBottom change alone leaves the top untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    modelViewShowTop = ((modelView != null) ? modelView.showTop : null);
                    // Registering on each pass moves observation to the current modelView's
                    // showTop, or drops it when modelView is null.
                    updateRegistration(0, modelViewShowTop);
                    if (modelViewShowTop != null) {
                        // read modelView.showTop.get()
                        modelViewShowTopGet = modelViewShowTop.get();
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= modelViewShowTopGet ? 0x80L : 0x40L;
                    }
                    // read (modelViewShowTop) ? (View.VISIBLE) : (View.GONE)
                    topLayoutVisibility = ((modelViewShowTopGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. Example: showBottom.set(true) sets 0x2, so this branch runs
            // while the showTop branch is skipped because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xeL) != 0) {
                    modelViewShowBottom = modelView != null ? modelView.showBottom : null;
                    updateRegistration(1, modelViewShowBottom);
                    if (modelViewShowBottom != null) {
                        // read modelView.showBottom.get()
                        modelViewShowBottomGet = modelViewShowBottom.get();
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        dirtyFlags |= modelViewShowBottomGet ? 0x20L : 0x10L;
                    }
                // read (modelViewShowBottom) ? (View.VISIBLE) : (View.GONE)
                baseActionLayoutVisibility = ((modelViewShowBottomGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only when their own inputs were dirty, so the visibility of a part
        // that was not recomputed keeps its last value.
        if ((dirtyFlags & 0xeL) != 0) {
            this.baseActionLayout.setVisibility(baseActionLayoutVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(topLayoutVisibility);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): modelView.showTop
        flag 1 (0x2L): modelView.showBottom
        flag 2 (0x4L): modelView
        flag 3 (0x8L): null
        flag 4 (0x10L): modelView.showBottom.get() is false
        flag 5 (0x20L): modelView.showBottom.get() is true
        flag 6 (0x40L): modelView.showTop.get() is false
        flag 7 (0x80L): modelView.showTop.get() is true
    flag mapping end*/
}
