/*
 * Concrete binding for my_forbid_layout that copies the content string into forbidTxtOne and wires
 * two click listeners. Each setter sets a bit in mDirtyFlags and calls requestRebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits were set. Clicks arrive through _internalCallbackOnClick with a source id, and id 2
 * calls onBack on the current fragment when one is set.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.utils.ClickUtil;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;

public class MyForbidLayoutBindingImpl extends MyForbidLayoutBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only my_forbid_img has no binding expression, so it alone is found by id, at slot 3;
        // slots 1 and 2 hold views located through their binding tags instead.
        sViewsWithIds.put(R.id.my_forbid_img, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;

    public MyForbidLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyForbidLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // These two views carry expressions and were found by tag, so their binding tags are
        // cleared once mapping is done.
        this.forbidBack.setTag(null);
        this.forbidTxtOne.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback145 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x4, so the first pass installs the listeners and the padding and also
        // writes content, which stays null until setContent is called.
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (13 == variableId) {
            // The cast throws ClassCastException if a value other than a String is passed for id
            // 13.
            setContent((String) variable);
        }
        else if (84 == variableId) {
            setV((com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.content = Content;
        // The write is synchronized because executeBindings reads and clears the same field under
        // this lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules a pass instead of updating the text view now, so several setter calls before
        // the next frame lead to one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment V) {
        this.fragment = V;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings tests only 0x4 and 0x5, so a new fragment
            // changes no view; the click handler reads the field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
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
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.content;
        // In this class bit 0x4 is set only by invalidateAll, so the listeners and the top padding
        // are applied once per full invalidation, not on every content change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forbidBack.setOnClickListener(mCallback145);
            this.mboundView0.setOnClickListener(mCallback144);
            // Sets the root's top padding to the value of DensityUtil.getStatusBarHeight().
            ViewBindingAdapter.setPaddingTop(this.mboundView0, DensityUtil.getStatusBarHeight());
        }
        // Mask 0x5 covers content (0x1) and full invalidation (0x4). After setContent alone the
        // flags are 0x1, so 0x1 & 0x4 is 0 and the listeners are skipped, while 0x1 & 0x5 is 1 and
        // the text is set.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forbidTxtOne, content);
        }
    }

    // Source 1 is the root layout, source 2 the back button.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ClickUtil.empty();
                break;
            }
            case 2: {
                // Read into a local so the null check and the call see the same reference; with no
                // fragment set, the click does nothing.
                MyHomePageFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): v
        flag 2 (0x4L): null
        flag mapping end*/
}
