/*
 * Implements the edit-user-info binding by finding the 26 id-bearing views plus the root in one
 * pass over the hierarchy, passing them to the superclass constructor, and keeping a single dirty
 * flag. The public constructor runs mapBindings and feeds its array to the private constructor.
 * That constructor clears the root's tag, stores the binding on the root, and calls invalidateAll.
 * A rebind writes no view values; it only clears mDirtyFlags.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class EditUserinfoLayoutBindingImpl extends EditUserinfoLayoutBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings looks for none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 26 and the array needs 27 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.avatar_layout, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.name_layout, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.sex_layout, 6);
        sViewsWithIds.put(R.id.sex, 7);
        sViewsWithIds.put(R.id.secret_sex, 8);
        sViewsWithIds.put(R.id.birth_layout, 9);
        sViewsWithIds.put(R.id.birthday, 10);
        sViewsWithIds.put(R.id.secret, 11);
        sViewsWithIds.put(R.id.life_layout, 12);
        sViewsWithIds.put(R.id.lifestage, 13);
        sViewsWithIds.put(R.id.intro_layout, 14);
        sViewsWithIds.put(R.id.into_tip, 15);
        sViewsWithIds.put(R.id.person_intro, 16);
        sViewsWithIds.put(R.id.live_city_layout, 17);
        sViewsWithIds.put(R.id.city, 18);
        sViewsWithIds.put(R.id.regtime, 19);
        sViewsWithIds.put(R.id.account_id, 20);
        sViewsWithIds.put(R.id.account_copy, 21);
        sViewsWithIds.put(R.id.erwei_layout, 22);
        sViewsWithIds.put(R.id.erwei_copy, 23);
        sViewsWithIds.put(R.id.choice_left, 24);
        sViewsWithIds.put(R.id.intro, 25);
        sViewsWithIds.put(R.id.choice_right, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks root once with mapBindings, sizing the array at 27 to cover slot 0 plus the 26 mapped
     * ids.
     */
    public EditUserinfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot that sViewsWithIds gave the matching id. For example,
     * R.id.account_copy is put at 21, so bindings[21] becomes accountCopy. Argument order must
     * follow the superclass constructor, and the 0 means no observable fields are watched.
     */
    private EditUserinfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.elrimex.elrimex.view.TitleBar) bindings[1]
            );
        // Slot 0 is the layout root. Its mapping tag is cleared, and setRootTag then stores this
        // binding on root so a later bind on the same view can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use; any nonzero value makes hasPendingBindings
                // report true.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // under.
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
            return variableSet;
    }


    /**
     * With a local field count of 0, no observable is registered, so there is never a change to
     * rebind on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag under the lock; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
