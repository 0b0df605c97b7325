/*
 * Concrete binding for locate_or_not_layout that connects two clickable views to the fragment held
 * in mModeView. Each of the two OnClickListener wrappers carries a source id, and
 * _internalCallbackOnClick switches on that id to call closeClick (id 1, the ImageView) or
 * locateClick (id 2, the locate TextView). executeBindings applies the listeners and a rounded
 * white background only when flag 0x2 is set, which happens on invalidateAll. setModeView raises
 * 0x1, which changes no views because the callbacks fetch mModeView at click time.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class LocateOrNotLayoutBindingImpl extends LocateOrNotLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only title, content and divider_h are listed by id. Slots 1 and 2, the ImageView and the
        // locate TextView, are filled without id entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.divider_h, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback146;
    @Nullable
    private final View.OnClickListener mCallback147;

    public LocateOrNotLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, image 1, locate 2, title 3, content 4, divider_h 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LocateOrNotLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the bound views carried in the layout before the binding takes them
        // over.
        this.locate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback146 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        // The second constructor argument is the source id: 1 for mCallback146, which goes on the
        // image, and 2 for mCallback147, which goes on locate. _internalCallbackOnClick switches
        // on these ids.
        mCallback147 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 so the first executeBindings installs both listeners and the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that executeBindings checks, so this one assignment forces every
                // view assignment to run again.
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
        // 48 is the same id passed to notifyPropertyChanged in setModeView. Any other id returns
        // false so the caller knows this layout lacks that variable.
        if (48 == variableId) {
            setModeView((com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            // executeBindings never tests 0x1. Setting a new fragment therefore changes no views;
            // the clicks simply pick it up from mModeView.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 48 hear about the change before the rebind is requested.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during the pass sets
        // new bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable drawableBgShape = null;
        if ((dirtyFlags & 0x2L) != 0) {
            // The background is built from the white color resource with radius 8.0F, and only on
            // full invalidation, so a modeView change does not rebuild it.
            drawableBgShape = com.elrimex.elrimex.common.ShapeUtil.getRoundedRectangle(R.color.color_white, 8.0F);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are installed once. Because they read mModeView when clicked, swapping the
            // fragment needs no reinstall.
            this.locate.setOnClickListener(mCallback147);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, drawableBgShape);
            this.mboundView1.setOnClickListener(mCallback146);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mModeView into a local so the null check and the call use the same
        // reference. For example, a tap on the image sends source 1 and calls closeClick, or is
        // ignored if no fragment was set.
        switch(sourceId) {
            case 1: {
                com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment modeView = mModeView;
                boolean modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {
                    modeView.closeClick();
                }
                break;
            }
            case 2: {
                com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment modeView = mModeView;
                boolean modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {
                    modeView.locateClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeView
        flag 1 (0x2L): null
    flag mapping end
    */
}
