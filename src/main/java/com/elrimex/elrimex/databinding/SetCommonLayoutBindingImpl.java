/*
 * Concrete binding for set_common_layout whose one binding expression hides the size row when
 * ElderSetting.isOpen() is true. mapBindings fills seven slots: the root LinearLayout at 0, size
 * at 1 through its binding tag, and the other views at 2 to 6 through the id table. The single
 * dirty bit 0x1 in mDirtyFlags, guarded by synchronized(this), is set by invalidateAll and
 * consumed by executeBindings. executeBindings re-reads the setting on each pass. setVariable
 * ignores its arguments.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.view.TitleBar;

public class SetCommonLayoutBindingImpl extends SetCommonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot index. These views carry no binding expression, so they are
        // reached by id rather than by tag.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tg_mobile, 3);
        sViewsWithIds.put(R.id.cache, 4);
        sViewsWithIds.put(R.id.clipBoard, 5);
        sViewsWithIds.put(R.id.tg_adv, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public SetCommonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SetCommonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the parent in its parameter order: cache 4, clipBoard 5, size 1,
        // tgAdv 6, tgMobile 3, titleBar 2.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ToggleButton) bindings[6]
            , (ToggleButton) bindings[3]
            , (TitleBar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and size were tagged, so only their tags are cleared.
        this.size.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Within this class only this method and the initial value set bit 0x1, so
                // ElderSetting is read again only when invalidateAll runs.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and stores nothing, as the layout declares no variables.
            return variableSet;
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
        // These defaults are not applied when bit 0x1 is clear.
        int sizeVisibility = View.VISIBLE;
        boolean elderModeOpen = false;

        if ((dirtyFlags & 0x1L) != 0) {
            // Example: isOpen() true gives GONE, which takes the row out of the layout instead of
            // leaving a blank gap; false gives VISIBLE.
            elderModeOpen = ElderSetting.isOpen();
            // the size option is hidden while elder mode is on
            sizeVisibility = elderModeOpen ? View.GONE : View.VISIBLE;

            this.size.setVisibility(sizeVisibility);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
