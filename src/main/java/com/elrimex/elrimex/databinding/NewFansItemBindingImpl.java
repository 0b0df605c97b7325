/*
 * Concrete binding for new_fans_item, which has no variables. It maps nine slots into the
 * superclass fields: the root in slot 0 and eight views found by id in slots 1 to 8. Its
 * dirty-flag methods share mDirtyFlags under the object's lock. A rebind only clears that flag,
 * because nothing in the layout takes a value from data.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.MedalListItemView;

public class NewFansItemBindingImpl extends NewFansItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The eight children are looked up by id; the root is not in this map and always fills
        // slot 0.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.fans_new, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.medal, 4);
        sViewsWithIds.put(R.id.brief, 5);
        sViewsWithIds.put(R.id.attention, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.img, 8);
    }

    public NewFansItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewFansItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // attention comes from slot 6 and view from slot 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (MedalListItemView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            );
        // The root is exposed through the `view` field, so this class needs no separate root
        // field, and only the root's tag is cleared.
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, since there are no variables.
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
        // Any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, and afterwards hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
