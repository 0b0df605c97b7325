/*
 * Implements the new_post_edit_txt binding, keeping the bold and underline icons in step with two
 * ObservableBoolean fields, isBold and underline, of the bound NewPostTxtEditView. Changes are
 * tracked as bits in mDirtyFlags. setModelView, invalidateAll and callbacks from the registered
 * observables each set a bit and request a rebind. executeBindings later takes and clears the
 * bits, rereads only the affected values and swaps in the matching on or off drawable. Local field
 * slots 0 and 1 hold the underline and isBold observables, and onFieldChange dispatches by that
 * slot number.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class NewPostEditTxtBindingImpl extends NewPostEditTxtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two views that carry plain ids to binding slots 3 and 4. Slots 0 to 2 (layout2,
        // bold, underline) are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
    }

    public NewPostEditTxtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the two icons and the two id-mapped views. The private
        // constructor then unpacks the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewPostEditTxtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, one each for underline and isBold.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags used to find these three views during mapping.
        this.bold.setTag(null);
        this.layout2.setTag(null);
        this.underline.setTag(null);
        setRootTag(root);
        // Forces a first pass that computes both drawables even before a model is set. With no
        // model, both icons get their off drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value. 0x8 alone passes both
                // the 0xd and 0xe masks, so both icons are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one queued by an observable callback, means executeBindings
            // has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the same variable id that setModelView passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.view.appcombo.NewPostTxtEditView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.view.appcombo.NewPostTxtEditView ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new model rereads underline and isBold
            // together.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners on this binding about variable 50; the rebind itself is only
        // scheduled by the next line.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. A slot other
        // than 0 or 1 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewUnderline((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelViewIsBold((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewUnderline(ObservableBoolean ModelViewUnderline, int fieldId) {
        // Only a change reported with field id 0, as a set on the ObservableBoolean gives, marks
        // underline dirty. Returning true lets ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewIsBold(ObservableBoolean ModelViewIsBold, int fieldId) {
        // Works like the underline handler but sets 0x2, which only the 0xe mask used for the bold
        // icon includes.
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
            // The flags are taken and zeroed under the lock. A change that arrives while bindings
            // run therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelViewUnderlineJavaLangObjectNewPostUnderlineOnModelViewUnderlineJavaLangObjectNewPostUnderlineOff = null;
        android.graphics.drawable.Drawable modelViewIsBoldJavaLangObjectNewPostBoldOnModelViewIsBoldJavaLangObjectNewPostBoldOff = null;
        com.elrimex.elrimex.view.appcombo.NewPostTxtEditView modelView = mModelView;
        boolean modelViewUnderlineGet = false;
        ObservableBoolean modelViewIsBold = null;
        ObservableBoolean modelViewUnderline = null;
        boolean modelViewIsBoldGet = false;

        // 0xf covers the four input bits; any of them means at least one icon may need a new
        // drawable.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is underline (0x1), model (0x4) and invalidateAll (0x8), so an isBold-only
            // change (0x2) skips this block. Example: after setModelView the flags are 0x4, and
            // 0x4 & 0xd is nonzero, so underline is reread.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read ModelView.underline
                    modelViewUnderline = (modelView != null) ? modelView.underline : null;
                    // Moves the slot 0 listener to the current observable, or to none when there
                    // is no model. Later set calls on the observable then reach onFieldChange.
                    updateRegistration(0, modelViewUnderline);


                    // With a null model or a null observable the value stays false, so the off
                    // drawable is chosen.
                    if (modelViewUnderline != null) {
                        // read ModelView.underline.get()
                        modelViewUnderlineGet = modelViewUnderline.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelViewUnderlineGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read ModelView.underline.get() ? @drawable/new_post_underline_on : @drawable/new_post_underline_off
                    modelViewUnderlineJavaLangObjectNewPostUnderlineOnModelViewUnderlineJavaLangObjectNewPostUnderlineOff = AppCompatResources.getDrawable(this.underline.getContext(), modelViewUnderlineGet ? R.drawable.new_post_underline_on : R.drawable.new_post_underline_off);
            }
            // 0xe is isBold (0x2), model (0x4) and invalidateAll (0x8), so an underline-only
            // change (0x1) leaves the bold icon untouched.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read ModelView.isBold
                    modelViewIsBold = (modelView != null) ? modelView.isBold : null;
                    // Registers isBold in slot 1 so that its changes route to
                    // onChangeModelViewIsBold.
                    updateRegistration(1, modelViewIsBold);


                    if (modelViewIsBold != null) {
                        // read ModelView.isBold.get()
                        modelViewIsBoldGet = modelViewIsBold.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelViewIsBoldGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read ModelView.isBold.get() ? @drawable/new_post_bold_on : @drawable/new_post_bold_off
                    modelViewIsBoldJavaLangObjectNewPostBoldOnModelViewIsBoldJavaLangObjectNewPostBoldOff = AppCompatResources.getDrawable(this.bold.getContext(), modelViewIsBoldGet ? R.drawable.new_post_bold_on : R.drawable.new_post_bold_off);
            }
        }
        // Uses the same mask as the read block, so the bold drawable is applied only in a pass
        // that just computed it.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bold, modelViewIsBoldJavaLangObjectNewPostBoldOnModelViewIsBoldJavaLangObjectNewPostBoldOff);
        }
        // The underline icon follows the same rule with mask 0xd. When only isBold changed, the
        // underline image is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.underline, modelViewUnderlineJavaLangObjectNewPostUnderlineOnModelViewUnderlineJavaLangObjectNewPostUnderlineOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ModelView.underline
        flag 1 (0x2L): ModelView.isBold
        flag 2 (0x4L): ModelView
        flag 3 (0x8L): null
        flag 4 (0x10L): ModelView.isBold.get() false
        flag 5 (0x20L): ModelView.isBold.get() true
        flag 6 (0x40L): ModelView.underline.get() false
        flag 7 (0x80L): ModelView.underline.get() true
    flag mapping end*/
}
