/*
 * Concrete binding for thread_close_action_layout that turns taps on the lostInterest and report
 * frames into calls on the current ThreadActionPopupWindow. The constructor maps the view tree,
 * creates two click wrappers with ids 1 and 2 and marks the binding dirty. executeBindings
 * attaches those wrappers only when the initial bit is set. On a tap, _internalCallbackOnClick
 * picks the action by id and reads mModelView then, so replacing the model needs no listener
 * change.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ThreadCloseActionLayoutBindingImpl extends ThreadCloseActionLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views without bound behaviour get fixed slots 3 to 5; the root at slot 0 and the
        // clickable frames at slots 1 and 2 are not listed here but still arrive in the 6-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a_top, 3);
        sViewsWithIds.put(R.id.a_bottom, 4);
        sViewsWithIds.put(R.id.bg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    @Nullable
    private final android.view.View.OnClickListener mCallback174;

    public ThreadCloseActionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ThreadCloseActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tags on the root and the two clickable frames, then records this binding on
        // root.
        this.lostInterest.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.report.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback174 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Sets the initial flag so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, not 0x1; the listeners depend on 0x2 alone and modelView is
                // read at tap time, so this is enough for a full refresh.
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
        // 50 is the id for modelView, the same value setModelView passes to notifyPropertyChanged;
        // any other id returns false.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.view.ThreadActionPopupWindow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.view.ThreadActionPopupWindow ModelView) {
        // The field is written before the flag and notification, so observers and the next rebind
        // see the new value; bit 0x1 gates nothing in executeBindings.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set during the rebind for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is present, e.g. after setModelView alone
        // dirtyFlags is 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lostInterest.setOnClickListener(mCallback173);
            this.report.setOnClickListener(mCallback174);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reading mModelView into a local once means a concurrent setModelView cannot turn it
            // null between the check and the call.
            case 1: {
                // localize variables for thread safety
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;
                // modelView
                com.elrimex.elrimex.view.ThreadActionPopupWindow modelView = mModelView;



                modelViewJavaLangObjectNull = (modelView) != (null);
                // A tap before any model is set does nothing.
                if (modelViewJavaLangObjectNull) {


                    modelView.lostInterest();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.view.ThreadActionPopupWindow modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                // Same local-copy null check as case 1, here guarding report().
                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.report();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelView
        flag 1 (0x2L): null
    flag mapping end*/
}
