/*
 * Styles the two tab views tv1 and tv2 from the picType ObservableInt of the bound
 * OptimisedPicFragment, giving one the on look and the other the off look. State lives in the
 * mDirtyFlags bit mask guarded by synchronized(this): 0x1 means picType changed, 0x2 a new model
 * was set, 0x4 a full redraw. setModelView, onFieldChange and invalidateAll set bits and request a
 * rebind; executeBindings later takes and clears the mask, re-registers on the current picType and
 * writes backgrounds and text colours.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.fragment.OptimisedPicFragment;

public class FragmentOptimisePicBindingImpl extends FragmentOptimisePicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression are placed into these slots of the bindings array;
        // slots 0 to 2 (root, tv1, tv2) are found through the tags the layout gives views carrying
        // expressions. R.id.layout fills slot 3, which the constructor passes as layout2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentOptimisePicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 5 slots, one for each view this
        // binding knows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOptimisePicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 allows one watched observable, picType, which executeBindings
        // registers in slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags served only to find these views, so they are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // object.
        setRootTag(root);
        // Starts fully dirty so the first executeBindings fills tv1 and tv2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other bits, which is harmless because 0x4
                // alone passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id this layout uses for modelView; any other id is refused and false
        // is returned so the caller knows the variable is not part of this layout.
        if (50 == variableId) {
            setModelView((OptimisedPicFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable OptimisedPicFragment ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the modelView property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one updateRegistration gave to picType; no other slot is registered, so
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewPicType((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewPicType(ObservableInt ModelViewPicType, int fieldId) {
        // fieldId 0 is the whole-object change ObservableInt reports on set(); returning true
        // makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; a null model leaves picType null and its value 0, which styles
        // the tabs as for any value other than 2.
        OptimisedPicFragment modelView = mModelView;
        Drawable modelViewPicTypeInt3DrawableSearchPicBackgroundOnTv1GetContextModelViewPicTypeInt1DrawableSearchPicBackgroundOff = null;
        int modelViewPicTypeInt3ColorBgMainTv1GetContextModelViewPicTypeInt1ColorColorText = 0;
        ObservableInt modelViewPicType = null;
        int modelViewPicTypeInt3ColorColorTextTv2GetContextModelViewPicTypeInt1ColorBgMain = 0;
        int modelViewPicTypeInt1 = 0;
        Drawable modelViewPicTypeInt3DrawableSearchPicBackgroundOnTv1GetContextModelViewPicTypeInt1DrawableSearchPicBackgroundOffTv2GetContext = null;
        boolean modelViewPicTypeInt3 = false;

        // 0x7 covers picType change, new model and full redraw; any of them recomputes every value
        // below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (modelView != null) {
                        // read modelView.picType
                        modelViewPicType = modelView.picType;
                }
            // Registering on each pass moves the listener from the old picType to the current one,
            // or drops it when null, so later set() calls reach onFieldChange.
            updateRegistration(0, modelViewPicType);

                if (modelViewPicType != null) {
                    // read ModelView.PicType.get()
                    modelViewPicTypeInt1 = modelViewPicType.get();
                }

                // read ModelView.PicType.get() == 2
                modelViewPicTypeInt3 = (modelViewPicTypeInt1) == (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewPicTypeInt3) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read ModelView.PicType.get() == 2 ? @color/bg_main : @color/color_text
                modelViewPicTypeInt3ColorBgMainTv1GetContextModelViewPicTypeInt1ColorColorText = getColorFromResource(tv1, (modelViewPicTypeInt3) ? (R.color.bg_main) : (R.color.color_text));

                // read ModelView.PicType.get() == 2 ? @color/color_text : @color/bg_main
                modelViewPicTypeInt3ColorColorTextTv2GetContextModelViewPicTypeInt1ColorBgMain = getColorFromResource(tv2, (modelViewPicTypeInt3) ? (R.color.color_text) : (R.color.bg_main));

                // read ModelView.PicType.get() == 2 ? @drawable/search_pic_background_on : @drawable/search_pic_background_off
                modelViewPicTypeInt3DrawableSearchPicBackgroundOnTv1GetContextModelViewPicTypeInt1DrawableSearchPicBackgroundOff = AppCompatResources.getDrawable(tv1.getContext(), (modelViewPicTypeInt3) ? (R.drawable.search_pic_background_on) : (R.drawable.search_pic_background_off));

                // read ModelView.PicType.get() == 2 ? @drawable/search_pic_background_off : @drawable/search_pic_background_on
                modelViewPicTypeInt3DrawableSearchPicBackgroundOnTv1GetContextModelViewPicTypeInt1DrawableSearchPicBackgroundOffTv2GetContext = AppCompatResources.getDrawable(tv2.getContext(), (modelViewPicTypeInt3) ? (R.drawable.search_pic_background_off) : (R.drawable.search_pic_background_on));
        }
        // Example: picType 2 gives tv1 search_pic_background_on with bg_main text and tv2
        // search_pic_background_off with color_text; picType 0 reverses both views.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.tv1, modelViewPicTypeInt3DrawableSearchPicBackgroundOnTv1GetContextModelViewPicTypeInt1DrawableSearchPicBackgroundOff);
            this.tv1.setTextColor(modelViewPicTypeInt3ColorBgMainTv1GetContextModelViewPicTypeInt1ColorColorText);
            ViewBindingAdapter.setBackground(this.tv2, modelViewPicTypeInt3DrawableSearchPicBackgroundOnTv1GetContextModelViewPicTypeInt1DrawableSearchPicBackgroundOffTv2GetContext);
            this.tv2.setTextColor(modelViewPicTypeInt3ColorColorTextTv2GetContextModelViewPicTypeInt1ColorBgMain);
        }
    }
    /**
     * All bits set at construction, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the mask with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
