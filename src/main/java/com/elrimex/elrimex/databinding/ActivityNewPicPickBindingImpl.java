/*
 * Concrete binding for activity_new_pic_pick that only looks up views: it has no variables, no
 * observed fields and no binding expressions. The constructor maps the inflated tree into a
 * 17-slot array and hands the id-mapped slots to the base class. After that, executeBindings only
 * clears the dirty flags, so every rebind applies nothing.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ActivityNewPicPickBindingImpl extends ActivityNewPicPickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no included sub-layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id views fill slots 1 to 16; slot 0 is the root, taken separately as mboundView0.
        sViewsWithIds.put(R.id.layout_actionbar_root, 1);
        sViewsWithIds.put(R.id.camerasdk_title_rlyt_left, 2);
        sViewsWithIds.put(R.id.img_1, 3);
        sViewsWithIds.put(R.id.camerasdk_title_rlyt_right, 4);
        sViewsWithIds.put(R.id.camerasdk_title_txv_right_text, 5);
        sViewsWithIds.put(R.id.dropdown, 6);
        sViewsWithIds.put(R.id.camerasdk_actionbar_title, 7);
        sViewsWithIds.put(R.id.title_down, 8);
        sViewsWithIds.put(R.id.camera_footer, 9);
        sViewsWithIds.put(R.id.button_complate, 10);
        sViewsWithIds.put(R.id.preview, 11);
        sViewsWithIds.put(R.id.gv_list, 12);
        sViewsWithIds.put(R.id.noPermission, 13);
        sViewsWithIds.put(R.id.noTv, 14);
        sViewsWithIds.put(R.id.toSetting, 15);
        sViewsWithIds.put(R.id.loading, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewPicPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNewPicPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observer slots are needed. Arguments follow the base constructor's parameter order,
        // not slot order: slot 10 (button_complate) comes first and slot 8 (title_down) second to
        // last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.GridView) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        // The root's inflation tag is cleared, then setRootTag stores this binding on it so it can
        // be found from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags; 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidation and the next executeBindings.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply; clearing the flags under the lock only ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
