/*
 * Binds a DecorationDialog object to a dialog layout made of text views, images and a select
 * toggle, and sends clicks on four views back to that dialog. A 64-bit dirty mask records what
 * changed: 0x1 when the observed isSelect flag changes, 0x2 when a new modelView is set, and 0x4
 * for a full refresh. setModelView, onFieldChange and invalidateAll set these bits and request a
 * rebind. executeBindings then takes the mask and clears it under the lock, and recomputes only
 * the view values whose bits are set. Clicks pass through numbered listener objects into
 * _internalCallbackOnClick, which turns ids 1 to 4 into onClickAction(0) to onClickAction(3).
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;

/**
 * Implements the callback Listener interface so that each numbered OnClickListener created in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
public class DecorationDialogLayoutBindingImpl extends DecorationDialogLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only card_view and tv2 are looked up by id, into slots 10 and 11 of the bindings array.
        // Slots 0 to 9 are filled by mapBindings for the root and for the views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.tv2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public DecorationDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, slots 0 to 11; a larger id in sViewsWithIds
        // would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DecorationDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the isSelect ObservableBoolean, registered
        // as field 0 in executeBindings. The casts fix the slot order: 4 alreadyWorn, 10 cardView,
        // 9 close, 8 img, 6 know, 1 name, 7 see, 5 select, 2 time, 3 tv, 11 tv2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings read to find these views, which frees each view's tag
        // for other uses.
        this.alreadyWorn.setTag(null);
        this.close.setTag(null);
        this.img.setTag(null);
        this.know.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.see.setTag(null);
        this.select.setTag(null);
        this.time.setTag(null);
        this.tv.setTag(null);
        // Ties the root view to this binding, so a later bind call on the same root returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback94 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallback92 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback93 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback91 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the listeners and fills
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of ORing it loses nothing, because every block in
                // executeBindings tests a mask that contains 0x4 (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single 0x1 from an isSelect change, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50: id of the modelView variable
        if (50 == variableId) {
            // The cast fails for any object that is not a DecorationDialog. A null passes through
            // and leaves the views empty on the next pass.
            setModelView((com.elrimex.elrimex.fragment.DecorationDialog) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.fragment.DecorationDialog ModelView) {
        // The field is stored before the bit is set, so a rebind triggered by the bit reads the
        // new object.
        this.mModelView = ModelView;
        synchronized(this) {
            // 0x2 selects the 0x7 and 0x6 blocks but not the 0x4 block, so the listeners are not
            // attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the isSelect ObservableBoolean registered through updateRegistration(0,
            // ...) in executeBindings.
            case 0 :
                return onChangeModelViewIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewIsSelect(androidx.databinding.ObservableBoolean ModelViewIsSelect, int fieldId) {
        // Field id 0 is the whole-object change that ObservableBoolean reports when its value is
        // set. Only bit 0x1 is raised, so a toggle recomputes the select drawable and skips the
        // 0x6 text and image block.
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
        // Taking and clearing the mask under one lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelViewMedalName = null;
        java.lang.String modelViewMedalCreated_at = null;
        android.graphics.drawable.Drawable selectViewDrawableIsSelectSelectViewAndroidDrawableDecorationSelectOnSelectViewAndroidDrawableDecorationSelectOff = null;
        androidx.databinding.ObservableBoolean modelViewIsSelect = null;
        // mModelView is read once into a local, so a concurrent setModelView cannot mix two
        // dialogs in one pass.
        com.elrimex.elrimex.fragment.DecorationDialog modelView = mModelView;
        android.text.Spanned modelViewText = null;
        java.lang.String timeViewResourcesGetStringR_StringDecoration_dialog_timeModelViewUpdateTimeModelViewMedalCreated_at = null;
        boolean modelViewIsSelectGet = false;
        java.lang.String modelViewMedalColor_icon_url = null;
        java.lang.CharSequence modelViewUpdateTimeModelViewMedalCreated_at = null;
        com.elrimex.elrimex.communication.data.Medal modelViewMedal = null;
        android.text.Spanned modelViewDecoration = null;
        int modelViewType = 0;

        // Runs on any of 0x1, 0x2 or 0x4, because the select drawable depends both on which
        // modelView is set and on its isSelect value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (modelView != null) {
                    // read modelView.isSelect
                    modelViewIsSelect = modelView.isSelect;
                }
                // Moves the change listener to the current isSelect object and drops it from any
                // earlier one; with a null value, nothing stays observed.
                updateRegistration(0, modelViewIsSelect);


                // When modelView or isSelect is null the flag stays false, so the select icon
                // falls back to decoration_select_off.
                if (modelViewIsSelect != null) {
                    // read modelView.isSelect.get()
                    modelViewIsSelectGet = modelViewIsSelect.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewIsSelectGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read AppCompatResources.getDrawable(select.getContext(), modelView.isSelect.get()? R.drawable.decoration_select_on:R.drawable.decoration_select_off)
                selectViewDrawableIsSelectSelectViewAndroidDrawableDecorationSelectOnSelectViewAndroidDrawableDecorationSelectOff = AppCompatResources.getDrawable(this.select.getContext(), modelViewIsSelectGet ? R.drawable.decoration_select_on : R.drawable.decoration_select_off);
        }
        // Runs only for a new modelView (0x2) or a full refresh (0x4); an isSelect toggle alone
        // (0x1) leaves these values untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no modelView, text and medal stay null and type stays 0, and the text views
                // are cleared below.
                if (modelView != null) {
                    // read modelView.text
                    modelViewText = modelView.getText();
                    // read modelView.type
                    modelViewType = modelView.type;
                    // read modelView.medal
                    modelViewMedal = modelView.medal;
                }
                // read modelView.getDecoration(modelView.type)
                modelViewDecoration = modelView != null ? modelView.getDecoration(modelViewType) : null;


                // A null medal leaves name, creation date and icon url null. updateTime is still
                // called with that null date whenever modelView is present.
                if (modelViewMedal != null) {
                    // read modelView.medal.name
                    modelViewMedalName = modelViewMedal.getName();
                    // read modelView.medal.created_at
                    modelViewMedalCreated_at = modelViewMedal.getCreated_at();
                    // read modelView.medal.color_icon_url
                    modelViewMedalColor_icon_url = modelViewMedal.getColor_icon_url();
                }
                // read modelView.updateTime(modelView.medal.created_at)
                modelViewUpdateTimeModelViewMedalCreated_at = modelView != null ? modelView.updateTime(modelViewMedalCreated_at) : null;


                // read String.format(time.getResources().getString(R.string.decoration_dialog_time), modelView.updateTime(modelView.medal.created_at))
                timeViewResourcesGetStringR_StringDecoration_dialog_timeModelViewUpdateTimeModelViewMedalCreated_at = java.lang.String.format(this.time.getResources().getString(R.string.decoration_dialog_time), modelViewUpdateTimeModelViewMedalCreated_at);
        }
        // Listeners are attached only on a full refresh, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback94);
            this.know.setOnClickListener(mCallback92);
            this.see.setOnClickListener(mCallback93);
            this.select.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable is always non-null here when this block runs, since it was computed in
            // the matching 0x7 block above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.select, selectViewDrawableIsSelectSelectViewAndroidDrawableDecorationSelectOnSelectViewAndroidDrawableDecorationSelectOff);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // These views use the values from the 0x6 block and share its mask, so they never read
            // the defaults left by a skipped block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alreadyWorn, modelViewDecoration);
            NearByHelper.loadImageDef(this.img, modelViewMedalColor_icon_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelViewMedalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeViewResourcesGetStringR_StringDecoration_dialog_timeModelViewUpdateTimeModelViewMedalCreated_at);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, modelViewText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is select, 2 is know, 3 is see and 4 is close, each mapped to onClickAction with
        // its id minus one.
        switch(sourceId) {
            case 1: {
                // modelView
                com.elrimex.elrimex.fragment.DecorationDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                // A click that arrives before setModelView, or after it was set to null, is
                // ignored.
                if (modelViewJavaLangObjectNull) {

                    modelView.onClickAction(0);
                }
                break;
            }
            case 2: {
                // modelView
                com.elrimex.elrimex.fragment.DecorationDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

                    modelView.onClickAction(1);
                }
                break;
            }
            case 3: {
                // modelView
                com.elrimex.elrimex.fragment.DecorationDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

                    modelView.onClickAction(2);
                }
                break;
            }
            case 4: {
                // modelView
                com.elrimex.elrimex.fragment.DecorationDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {

                    modelView.onClickAction(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
