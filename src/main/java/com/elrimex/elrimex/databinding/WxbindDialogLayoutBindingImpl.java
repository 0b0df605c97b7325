/*
 * Writes the content string into markName and the title string into markText, and hides markText
 * when the title counts as empty. setContent and setTitle store the value, set bit 0x1 or 0x2 in
 * mDirtyFlags and request a rebind; invalidateAll sets 0x4, which lies in both masks.
 * executeBindings takes and clears the bits under the lock and updates only the view whose mask
 * (0x5 for content, 0x6 for title) they touch. The cancel, line and sure views are found by id and
 * get no data from this class.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class WxbindDialogLayoutBindingImpl extends WxbindDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id go to slots 3 to 5; markText at 1 and markName at 2 are found by
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.sure, 5);
    }

    @NonNull
    private final CardView mboundView0;

    private long mDirtyFlags = -1L;

    public WxbindDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the card root at 0, the two tagged text views at 1 and 2, and the id-mapped
        // views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WxbindDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Only the tag-located views have their tags cleared; the cancel, line and sure views are
        // left untouched.
        this.markName.setTag(null);
        this.markText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 still refreshes both text views, because 0x4 lies
                // in both the 0x5 and 0x6 masks.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 maps to content and 78 to title; any other id returns false and changes nothing.
        if (13 == variableId) {
            setContent((String) variable);
        }
        else if (78 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;
        String title = mTitle;
        int markTextVisibility = 0;

        // Example: setTitle with a value that CommonUtil.isEmpty reports as empty sets 0x2, this
        // branch runs, and markText becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                // read CommonUtil.isEmpty(title)
                boolean titleEmpty = CommonUtil.isEmpty(title);
            if((dirtyFlags & 0x6L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // hide the title when it is empty
                if (titleEmpty) {
                        markTextVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The content goes into markName unchanged, with no empty check, so its visibility is
            // never touched.
            TextViewBindingAdapter.setText(this.markName, content);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.markText, title);
            // Visibility is written on every title pass, and 0 is View.VISIBLE, so a later
            // non-empty title brings a hidden markText back.
            this.markText.setVisibility(markTextVisibility);
        }
    }
}
