/*
 * Implements the medal list item binding. Each setter stores its variable, sets a dirty bit and
 * requests a rebind, and executeBindings later turns those bits into view updates. The two medal
 * slots are shown or hidden by the list size, and their images load through
 * NearByHelper.loadMedalImg with the strings getImg returns for indexes 0 and 1. mDirtyFlags is
 * shared state guarded by synchronized(this): 0x1 marks the model view, 0x2 the list, and 0x4 a
 * full invalidation.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MedalListitemViewLayoutKBindingImpl extends MedalListitemViewLayoutKBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MedalListitemViewLayoutKBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings collects two view slots across the root array, and the private constructor
        // casts slot 0 to medal1 and slot 1 to medal2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MedalListitemViewLayoutKBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.medal1.setTag(null);
        this.medal2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since the 0x7 and 0x6 masks in executeBindings both
                // include 0x4 and so refresh every view.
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
        // 50 routes to setModelView and 47 to setMedals. Any other id returns false, so the caller
        // sees the variable was not consumed.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.view.MedalListItemViewK) variable);
        }
        else if (47 == variableId) {
            setMedals((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.view.MedalListItemViewK ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setMedals(@Nullable java.util.List Medals) {
        this.mMedals = Medals;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter running during this pass sets
            // a fresh bit for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean medalsNull = false;
        boolean medalsEmpty = false;
        boolean medalsBelowTwo = false;
        com.elrimex.elrimex.view.MedalListItemViewK modelView = mModelView;
        java.util.List medals = mMedals;
        int medal2Visibility = 0;
        int medal1Visibility = 0;
        java.lang.String modelViewGetImgMedalsInt1 = null;
        java.lang.String modelViewGetImgMedalsInt0 = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                // read medals == null
                medalsNull = (medals) == (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (medalsNull) {
                            // These bits record which branch applied; 0x200 and 0x8 are read below
                            // to gate the size checks for a non-null list.
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8L;
                    }
                }
            }

                // With a null model view both strings stay null and are still passed to
                // loadMedalImg below.
                if (modelView != null) {
                    // read modelView.getImg(medals,1)
                    modelViewGetImgMedalsInt1 = modelView.getImg(medals, 1);
                    // read modelView.getImg(medals,0)
                    modelViewGetImgMedalsInt0 = modelView.getImg(medals, 0);
                }
        }
        // the list size only matters when medals is not null
        if ((dirtyFlags & 0x208L) != 0) {
            int medalsSize = 0;
            if (medals != null) {
                medalsSize = medals.size();
            }
            // Example: a one-item list gives size 1, so medalsEmpty is false and medalsBelowTwo is
            // true, and medal1 shows while medal2 is hidden. Two or more items show both slots.
            medalsEmpty = ((dirtyFlags & 0x200L) != 0) && medalsSize == 0;
            medalsBelowTwo = ((dirtyFlags & 0x8L) != 0) && medalsSize < 2;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null list hides both slots, and the size flags stay false on that path.
            boolean hideMedal2 = medalsNull ? true : medalsBelowTwo;
            boolean hideMedal1 = medalsNull ? true : medalsEmpty;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hideMedal2 ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hideMedal1 ? 0x40L : 0x20L;
            }

            medal2Visibility = ((hideMedal2) ? (View.GONE) : (View.VISIBLE));
            // A hidden slot is GONE, so it takes up no space.
            medal1Visibility = ((hideMedal1) ? (View.GONE) : (View.VISIBLE));
        }
        // A change to the model view alone leaves visibility as it is and only reloads images.
        if ((dirtyFlags & 0x6L) != 0) {

            this.medal1.setVisibility(medal1Visibility);
            this.medal2.setVisibility(medal2Visibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadMedalImg(this.medal1, modelViewGetImgMedalsInt0);
            com.elrimex.elrimex.common.NearByHelper.loadMedalImg(this.medal2, modelViewGetImgMedalsInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
