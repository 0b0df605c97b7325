/*
 * Concrete binding for myfav_item that finds its eleven views once and binds no data to them.
 * mapBindings fills an eleven-slot array from the id table: slot 0 is the root ConstraintLayout
 * and slots 1 to 10 are the identified views. The private constructor casts these into the
 * superclass fields in the parameter order it expects. A dirty-flag long guarded by
 * synchronized(this) links invalidateAll, hasPendingBindings and executeBindings, and since no
 * views are bound, executeBindings only clears it.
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
import com.elrimex.elrimex.communication.data.MyFavoriteResponseData;

public class MyfavItemBindingImpl extends MyfavItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must agree with the index cast in the constructor; R.id.ll_favdel maps to
        // slot 8, which becomes llFavdel.
        sViewsWithIds.put(R.id.myfav_title, 1);
        sViewsWithIds.put(R.id.board_name, 2);
        sViewsWithIds.put(R.id.yeka_sharelayout, 3);
        sViewsWithIds.put(R.id.share_icon, 4);
        sViewsWithIds.put(R.id.yeka_pinglun, 5);
        sViewsWithIds.put(R.id.replyIcon, 6);
        sViewsWithIds.put(R.id.replyNum, 7);
        sViewsWithIds.put(R.id.ll_favdel, 8);
        sViewsWithIds.put(R.id.favdel, 9);
        sViewsWithIds.put(R.id.line, 10);
    }

    public MyfavItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root plus the ten ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MyfavItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            );
        // view is slot 0, the root, so this clears the root's plain tag before setRootTag links
        // the root to this binding.
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor after the all-ones field initializer, so the flags
                // start at 0x2 and a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 19; any other id returns false and changes nothing.
        if (19 == variableId) {
            setEntity((MyFavoriteResponseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable MyFavoriteResponseData Entity) {
        // Stores the reference only; with no dirty bit and no rebind request, the row's views are
        // not updated from it.
        this.mEntity = Entity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
