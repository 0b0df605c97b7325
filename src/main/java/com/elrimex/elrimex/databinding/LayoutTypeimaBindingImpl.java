/*
 * Binds a layout with a tip TextView, a RecyclerView and a divider to a TYPIMAPostModelView, and
 * shows the tip only while the model's showTip ObservableBoolean is true. Setting the model or
 * changing showTip sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears those bits, moves the observer onto the current showTip and writes the tip's visibility.
 * The constructor ends with invalidateAll so that the first pass runs even before any model is
 * set.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.postmodel.postmodelview.TYPIMAPostModelView;

public class LayoutTypeimaBindingImpl extends LayoutTypeimaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots in the bindings array. Slot 0 is the root, and slot 1, the
        // tip, is not listed here, so mapBindings finds it by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRecyclerView, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTypeimaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTypeimaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for showTip.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tip.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding call on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 50, the same id that setModelView notifies, is accepted; any other id stores
        // nothing and returns false.
        if (50 == variableId) {
            setModelView((TYPIMAPostModelView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable TYPIMAPostModelView modelView) {
        this.mModelView = modelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewShowTip((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which data binding sends for a whole-value change such as
     * ObservableBoolean.set, marks showTip dirty; returning true makes the framework schedule a
     * rebind.
     */
    private boolean onChangeModelViewShowTip(ObservableBoolean ModelViewShowTip, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TYPIMAPostModelView modelView = mModelView;
        int modelViewShowTipVisibility = 0;
        boolean modelViewShowTipIsGetBoolean0 = false;
        ObservableBoolean modelViewShowTip = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (modelView != null) {
                    // read modelView.showTip
                    modelViewShowTip = modelView.showTip;
                }
                // Moves local slot 0's listener to the current showTip; passing null, when the
                // model or its showTip is null, drops the old listener.
                updateRegistration(0, modelViewShowTip);


                if (modelViewShowTip != null) {
                    // read modelView.showTip.get()
                    modelViewShowTipIsGetBoolean0 = modelViewShowTip.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // 0 is View.VISIBLE and 8 is View.GONE; with a null model or a null showTip the
                // flag stays false, so the tip is hidden.
                if(modelViewShowTipIsGetBoolean0) {
                        dirtyFlags |= 0x10L;
                    modelViewShowTipVisibility = 0;
                }
                else {
                        dirtyFlags |= 0x8L;
                    modelViewShowTipVisibility = 8;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tip.setVisibility(modelViewShowTipVisibility);
        }
    }
    // dirty flag: 0x1 modelView.showTip, 0x2 modelView, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
