/*
 * Binds a CommentShareActivity to the comment dialog. Six clickable views forward clicks to the
 * activity's onClickAction with a fixed index. The activity's showWx ObservableBoolean decides
 * whether the layoutWx and layoutPyq rows are shown. The constructor captures views, builds one
 * click listener per source id and invalidates everything. executeBindings installs the listeners
 * only on a full invalidation and recomputes visibility when the observable, the activity or the
 * whole binding changes.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class BusinessCommentDialogBindingImpl extends BusinessCommentDialogBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids need no expression and take slots 7–17. Slots 1–6 are the views with click or
        // visibility bindings, and slot 0 is the root.
        sViewsWithIds.put(R.id.loading, 7);
        sViewsWithIds.put(R.id.layout1, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.tv_success, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.layout_share, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.iv_wx, 14);
        sViewsWithIds.put(R.id.iv_pyq, 15);
        sViewsWithIds.put(R.id.iv_chat, 16);
        sViewsWithIds.put(R.id.iv_copy, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallbackChat;
    @Nullable
    private final android.view.View.OnClickListener mCallbackWx;
    @Nullable
    private final android.view.View.OnClickListener mCallbackClose;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCopy;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPyq;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDetail;

    public BusinessCommentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 18 covers indices 0–17, the highest being iv_copy at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BusinessCommentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings uses for
        // showWx.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.close.setTag(null);
        this.detail.setTag(null);
        this.layoutChat.setTag(null);
        this.layoutCopy.setTag(null);
        this.layoutPyq.setTag(null);
        this.layoutWx.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackChat = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 5);
        // Each listener carries a source id that _internalCallbackOnClick turns into an action
        // index: close 1→0, detail 2→1, wx 3→2, pyq 4→3, chat 5→4, copy 6→5.
        mCallbackWx = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallbackClose = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallbackCopy = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 6);
        mCallbackPyq = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallbackDetail = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before this call, because the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit in the listener mask, and it also falls in the 0x7
                // visibility mask.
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
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.CommentShareActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.CommentShareActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x2 reruns only the visibility branch. The listeners stay valid because they
            // read mModelView when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showWx observable registered in executeBindings. Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewShowWx((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewShowWx(androidx.databinding.ObservableBoolean ModelViewShowWx, int fieldId) {
        // Id 0 is the catch-all id that ObservableBoolean reports when its value is set. Any other
        // id leaves the flags unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.activity.CommentShareActivity modelView = mModelView;
        int modelViewShowWxVisibleModelViewShowWxGone = 0;
        boolean modelViewShowWx = false;
        androidx.databinding.ObservableBoolean modelViewShowWx1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (modelView != null) {
                    // read modelView.showWx
                    modelViewShowWx1 = modelView.showWx;
                }
                // This runs even when the activity is null. Slot 0 then moves to the current
                // observable or is cleared, so a replaced activity or showWx field stops being
                // observed.
                updateRegistration(0, modelViewShowWx1);

                // A missing activity or observable leaves modelViewShowWx false, which hides both
                // share rows.
                if (modelViewShowWx1 != null) {
                    // read modelView.showWx.get()
                    modelViewShowWx = modelViewShowWx1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelViewShowWx) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read modelView.showWx ? View.VISIBLE : View.GONE
                modelViewShowWxVisibleModelViewShowWxGone = ((modelViewShowWx) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener objects are final, so they only need installing on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.close.setOnClickListener(mCallbackClose);
            this.detail.setOnClickListener(mCallbackDetail);
            this.layoutChat.setOnClickListener(mCallbackChat);
            this.layoutCopy.setOnClickListener(mCallbackCopy);
            this.layoutPyq.setOnClickListener(mCallbackPyq);
            this.layoutWx.setOnClickListener(mCallbackWx);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: showWx true makes layoutWx and layoutPyq VISIBLE, while false or null makes
            // them GONE. layoutChat and layoutCopy are never hidden here.
            this.layoutPyq.setVisibility(modelViewShowWxVisibleModelViewShowWxGone);
            this.layoutWx.setVisibility(modelViewShowWxVisibleModelViewShowWxGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        com.elrimex.elrimex.activity.CommentShareActivity modelView = mModelView;
        boolean modelViewJavaLangObjectNull = false;

        modelViewJavaLangObjectNull = (modelView) != (null);
        // With no activity bound, a click is dropped without any call.
        if (modelViewJavaLangObjectNull) {

            // Example: tapping layoutCopy fires source 6, which calls onClickAction(5). An unknown
            // source id does nothing.
            switch(sourceId) {
                case 5: {
                    modelView.onClickAction(4);
                    break;
                }
                case 3: {
                    modelView.onClickAction(2);
                    break;
                }
                case 1: {
                    modelView.onClickAction(0);
                    break;
                }
                case 6: {
                    modelView.onClickAction(5);
                    break;
                }
                case 4: {
                    modelView.onClickAction(3);
                    break;
                }
                case 2: {
                    modelView.onClickAction(1);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
