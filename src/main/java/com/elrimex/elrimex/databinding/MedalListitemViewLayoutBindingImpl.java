/*
 * Concrete binding that shows up to two medal images from a list. The setters store the model view
 * or the list, set their dirty bit, notify listeners and request a rebind. executeBindings decides
 * visibility from the list alone: medal1 is hidden when the list is null or empty, and medal2 when
 * it is null or has fewer than two entries. It then loads the two image urls that the model view
 * returns for indices 0 and 1. Every read and write of mDirtyFlags happens under the binding's
 * lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.view.MedalListItemView;

import java.util.List;

public class MedalListitemViewLayoutBindingImpl extends MedalListitemViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The layout has several top-level views, so they arrive as an array. roots[0] serves as the
     * binding root, and setRootTag links each root to this binding.
     */
    public MedalListitemViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private MedalListitemViewLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (ImageView) bindings[1]
            );
        this.medal1.setTag(null);
        this.medal2.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x7 and 0x6, so a full refresh recomputes visibility and
                // reloads both images.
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
        // The ids match the ones the setters pass to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (50 == variableId) {
            setModelView((MedalListItemView) variable);
        }
        else if (47 == variableId) {
            setMedals((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable MedalListItemView ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x7, so a new model view reloads the images without touching
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setMedals(@Nullable List Medals) {
        this.mMedals = Medals;
        synchronized(this) {
            // 0x2 falls in both 0x6 and 0x7, so a new list updates visibility as well as the
            // images.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedalListItemView modelView = mModelView;
        List medals = mMedals;
        String modelViewGetMedalsImg0 = null;
        String modelViewGetMedalsImg1 = null;
        boolean medalsEqNull = false;
        boolean medalsSizeEq0 = false;
        boolean medalsSizeInt2 = false;
        int medalsSize = 0;
        int medal1Visible = View.VISIBLE;
        int medal2Visible = View.VISIBLE;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // A null list sets 0x400 and 0x10. Otherwise 0x200 and 0x8 are set, and those two
                // bits enable the size tests below.
                medalsEqNull = (medals)==(null);
                if(medalsEqNull) {
                        dirtyFlags |= 0x410L;
                }
                else {
                        dirtyFlags |= 0x208L;
                }
            }
                // getImg is called even when medals is null. With a null model view both urls stay
                // null but are still passed to loadMedalImg.
                if (modelView != null) {
                    modelViewGetMedalsImg1 = modelView.getImg(medals, 1);
                    modelViewGetMedalsImg0 = modelView.getImg(medals, 0);
                }
        }
        // the size checks are only needed when medals is not null
        if ((dirtyFlags & 0x208L) != 0) {
                if (medals != null) {
                    medalsSize = medals.size();
                }
                // Example: a one-element list sets 0x208, so a size of 1 makes medalsSizeEq0 false
                // and medalsSizeInt2 true. medal1 stays visible and medal2 becomes GONE.
                medalsSizeEq0 = (dirtyFlags & 0x200L) != 0 && (medalsSize)==(0);
                medalsSizeInt2 = (dirtyFlags & 0x8L) != 0 && (medalsSize) < (2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null list skips the size block, so both size flags stay false and hiding rests on
            // medalsEqNull alone.
            boolean hideMedal2 = medalsEqNull || medalsSizeInt2;
            boolean hideMedal1 = medalsEqNull || medalsSizeEq0;
            if(hideMedal2) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(hideMedal1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            medal2Visible = ((hideMedal2) ? (View.GONE) : (View.VISIBLE));
            medal1Visible = ((hideMedal1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only a list change or a full refresh reaches here, so visibility keeps its last
            // value when only the model view changed.
            this.medal1.setVisibility(medal1Visible);
            this.medal2.setVisibility(medal2Visible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three input bits, so both images reload even when only the model
            // view changed.
            NearByHelper.loadMedalImg(this.medal1, modelViewGetMedalsImg0);
            NearByHelper.loadMedalImg(this.medal2, modelViewGetMedalsImg1);
        }
    }
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4. Bits above 0x4 appear only
     * on the local copy in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelView
        flag 1 (0x2L): medals
        flag 2 (0x4L): null
        flag 3 (0x8L): medals.size() < 2
        flag 4 (0x10L): medals==null for medal2
        flag 5 (0x20L): medal1 visible
        flag 6 (0x40L): medal1 gone
        flag 7 (0x80L): medal2 visible
        flag 8 (0x100L): medal2 gone
        flag 9 (0x200L): medals.size()==0
        flag 10 (0x400L): medals==null for medal1
    flag mapping end*/
}
