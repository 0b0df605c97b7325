/*
 * Binds the share dialog layout to a PostToShareDialog and routes six clicks back to it. The
 * constructor maps the view tree into a 29-slot array. Slot 0 is the root, slots 1 to 6 are the
 * back label and five share rows, and slots 7 to 28 come from sViewsWithIds. It creates six click
 * listeners, each carrying this binding and a source id, and then schedules a full bind.
 * executeBindings attaches those listeners once, on the _all flag. A click arrives in
 * _internalCallbackOnClick, which reads the current mModelView and calls onClickAction with an
 * index from 0 to 5.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class PostToShareDialogBindingImpl extends PostToShareDialogBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views reached purely by id are listed here, in slots 7 to 28. The six clickable
        // views fill slots 1 to 6 without an entry.
        sViewsWithIds.put(R.id.layout1, 7);
        sViewsWithIds.put(R.id.layout2, 8);
        sViewsWithIds.put(R.id.star, 9);
        sViewsWithIds.put(R.id.tv, 10);
        sViewsWithIds.put(R.id.circle, 11);
        sViewsWithIds.put(R.id.end, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.img, 14);
        sViewsWithIds.put(R.id.auditing, 15);
        sViewsWithIds.put(R.id.tv1, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.tv3, 19);
        sViewsWithIds.put(R.id.mRecyclerView, 20);
        sViewsWithIds.put(R.id.share_layout, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.tv4, 23);
        sViewsWithIds.put(R.id.img1, 24);
        sViewsWithIds.put(R.id.img2, 25);
        sViewsWithIds.put(R.id.img3, 26);
        sViewsWithIds.put(R.id.img4, 27);
        sViewsWithIds.put(R.id.img5, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public PostToShareDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: one root, six clickable views and 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PostToShareDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's argument order. For example, back is bindings[6], shareWx
        // is bindings[1] and mRecyclerView is bindings[20].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags on the six clickable views and the root, so that the only tag left is
        // the one setRootTag puts on the root next.
        this.back.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sharePyq.setTag(null);
        this.shareQq.setTag(null);
        this.shareSx.setTag(null);
        this.shareWb.setTag(null);
        this.shareWx.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 5);
        // Each listener's second argument is the sourceId that comes back to
        // _internalCallbackOnClick, and it differs from the field's number. For example,
        // mCallback13 above carries 5, mCallback11 carries 3 and mCallback9 carries 1.
        mCallback11 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // Called after every listener field is assigned, so the bind it schedules never attaches a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the _all flag (0x2), replacing the all-ones initial value of
                // mDirtyFlags; the model flag 0x1 belongs to setModelView.
                mDirtyFlags = 0x2L;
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
        // Id 50 is the model variable, the same id setModelView passes to notifyPropertyChanged.
        // Any other id returns false and stores nothing.
        if (50 == variableId) {
            // An object of another type makes this cast throw ClassCastException.
            setModelView((com.elrimex.elrimex.fragment.PostToShareDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.fragment.PostToShareDialog ModelView) {
        // The field is written before the flag is raised, so any bind or click that follows sees
        // the new dialog.
        this.mModelView = ModelView;
        synchronized(this) {
            // OR keeps a pending 0x2. executeBindings acts only on 0x2, so a later model change
            // alone gives a pass that just clears flags; that suffices because listeners read
            // mModelView when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no change
        // is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setModelView during this pass
            // raises a fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags 0x3 from construction plus an early setModelView attach the
        // listeners, while 0x1 alone from a later setModelView skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback14);
            this.sharePyq.setOnClickListener(mCallback10);
            this.shareQq.setOnClickListener(mCallback11);
            this.shareSx.setOnClickListener(mCallback13);
            this.shareWb.setOnClickListener(mCallback12);
            this.shareWx.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from shareWx and sends action 0, id 2 from sharePyq sends 1, and id 3
        // from shareQq sends 2. Id 4 from shareWb sends 3, id 5 from shareSx sends 4 and id 6 from
        // back sends 5. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.fragment.PostToShareDialog modelView = mModelView;
                // modelView.onClickAction(0)



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // With no model set, the click is dropped instead of throwing.
                    modelView.onClickAction(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.PostToShareDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView.onClickAction(1)



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Same pattern as case 1, only the action index differs.
                    modelView.onClickAction(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.fragment.PostToShareDialog modelView = mModelView;
                // modelView.onClickAction(2)



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.PostToShareDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView.onClickAction(3)



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.PostToShareDialog modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView.onClickAction(4)



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.onClickAction(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.fragment.PostToShareDialog modelView = mModelView;
                // modelView.onClickAction(5)



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // The back label reaches the dialog through the same method as the share rows,
                    // distinguished only by index 5.
                    modelView.onClickAction(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelView
        flag 1 (0x2L): _all
    flag mapping end*/
}
