/*
 * Concrete binding for activity_new_pic_edit that wires five clickable views to
 * NewPicEditActivity.onClick and shows or hides actionLayout from the model's observable show
 * flag. Setting the model, or a change to show, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the model, re-registers
 * the show observer in slot 0 and applies the visibility. Click listeners are attached only on a
 * full rebind, but each one reads mModelView when it fires, so replacing the model needs no
 * reattachment.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivityNewPicEditBindingImpl extends ActivityNewPicEditBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to fixed slots 7 to 13 of the 14-entry bindings array; slots 0 to 6 hold the
     * root and the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.mask_action_layout, 8);
        sViewsWithIds.put(R.id.mask_type_2, 9);
        sViewsWithIds.put(R.id.mask_type_1, 10);
        sViewsWithIds.put(R.id.mask_cancel, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.base_action_layout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;

    public ActivityNewPicEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Has the library walk the inflated tree and fill a 14-slot array, placing the id views by
        // sViewsWithIds and the expression views by their own slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNewPicEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable, modelView.show, is tracked in slot 0.
        // Arguments follow the base constructor's parameter order: for example slot 1 is
        // actionLayout, slot 5 is cancel and slot 7 is img.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.elrimex.elrimex.view.MosaicView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the slot tags left on these views during inflation, then setRootTag stores this
        // binding on the root so it can be found from the view later.
        this.actionLayout.setTag(null);
        this.cancel.setTag(null);
        this.complete.setTag(null);
        this.layoutMaskCancel.setTag(null);
        this.layoutMaskType1.setTag(null);
        this.layoutMaskType2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source id that _internalCallbackOnClick switches on. Id 1 goes
        // to layoutMaskType2, 2 to layoutMaskType1, 3 to layoutMaskCancel, 4 to cancel and 5 to
        // complete, as wired in executeBindings.
        mCallback180 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallback179 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback177 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback181 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 5);
        // Forces the first executeBindings to attach the listeners and compute visibility even if
        // no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ors the flags. 0x4 alone still passes both the 0x7
                // visibility check and the 0x4 listener check.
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
        // 50 is the only variable id this layout accepts; any other id leaves the binding
        // untouched and returns false.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.NewPicEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.NewPicEditActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Only 0x2 is set, so the next pass recomputes visibility for the new model but keeps
            // the listeners already attached, which read mModelView at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the show observable registered in executeBindings; no other slot exists,
            // so any other id falls through to false.
            case 0 :
                return onChangeModelViewShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelViewShow(androidx.databinding.ObservableBoolean ModelViewShow, int fieldId) {
        // Only field id 0 sets 0x1 and returns true, which lets the base class schedule a rebind;
        // any other id is ignored.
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
        // Snapshotting and clearing the flags under the lock means a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelViewShowViewVISIBLEViewGONE = 0;
        com.elrimex.elrimex.activity.NewPicEditActivity modelView = mModelView;
        androidx.databinding.ObservableBoolean modelViewShow = null;
        boolean modelViewShowGet = false;

        // A model change (0x2), a show change (0x1) or a full rebind (0x4) each recompute
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves modelViewShow null, which drops any earlier show
                // registration and yields GONE.
                if (modelView != null) {
                    // read modelView.show
                    modelViewShow = modelView.show;
                }
                // Registering on every pass moves the observer to the current model's show object,
                // so a replaced model's flag no longer reaches this binding.
                updateRegistration(0, modelViewShow);


                if (modelViewShow != null) {
                    // read modelView.show.get()
                    modelViewShowGet = modelViewShow.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewShowGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read modelView.show.get() ? View.VISIBLE : View.GONE
                modelViewShowViewVISIBLEViewGONE = ((modelViewShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting a model whose show is true gives dirty 0x2 and actionLayout becomes
            // VISIBLE. Later setting show to false gives 0x1 and the view becomes GONE.
            this.actionLayout.setVisibility(modelViewShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the first pass or after invalidateAll. The listeners hold no model
            // reference, so they need no refresh when the model changes.
            this.cancel.setOnClickListener(mCallback180);
            this.complete.setOnClickListener(mCallback181);
            this.layoutMaskCancel.setOnClickListener(mCallback179);
            this.layoutMaskType1.setOnClickListener(mCallback178);
            this.layoutMaskType2.setOnClickListener(mCallback177);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null model makes any click do nothing. The value sent to onClick differs from the
        // source id: 1 sends 1, 2 sends 0, 3 sends 2, 4 sends 3 and 5 sends 4.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.NewPicEditActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Click on layoutMaskType2.
                    modelView.onClick(((int) 1));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.NewPicEditActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Click on layoutMaskType1.
                    modelView.onClick(((int) 0));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.NewPicEditActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Click on layoutMaskCancel.
                    modelView.onClick(((int) 2));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.NewPicEditActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Click on cancel.
                    modelView.onClick(((int) 3));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.activity.NewPicEditActivity modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Click on complete.
                    modelView.onClick(((int) 4));
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L modelView.show, 0x2L modelView, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
