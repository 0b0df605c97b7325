/*
 * Builds the change_pwd_layout binding by finding twenty-four views in one pass and handing them
 * to the parent constructor. A static table pairs each view id with a slot in the array that
 * mapBindings fills, and slot 0 is reserved for the root LinearLayout. The private constructor
 * reads the slots back in the order the parent expects. No variable or observable field is bound,
 * so invalidateAll, requestRebind and executeBindings only set and clear a single dirty bit.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ChangePwdLayoutBindingImpl extends ChangePwdLayoutBinding  {

    /**
     * This layout has no included layouts, so the table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Values 1 to 23 fill every slot
        // after the root, which is why mapBindings is told the array holds 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar_layout, 1);
        sViewsWithIds.put(R.id.my_back_layout, 2);
        sViewsWithIds.put(R.id.title_left, 3);
        sViewsWithIds.put(R.id.titlebar_txt, 4);
        sViewsWithIds.put(R.id.my_right_layout, 5);
        sViewsWithIds.put(R.id.my_setting2, 6);
        sViewsWithIds.put(R.id.nav_line, 7);
        sViewsWithIds.put(R.id.use_layout, 8);
        sViewsWithIds.put(R.id.old_pwd_layout, 9);
        sViewsWithIds.put(R.id.oldpwd_text, 10);
        sViewsWithIds.put(R.id.oldpwd_edittext, 11);
        sViewsWithIds.put(R.id.search_clear, 12);
        sViewsWithIds.put(R.id.newpwd_text, 13);
        sViewsWithIds.put(R.id.newpwd_edittext, 14);
        sViewsWithIds.put(R.id.search_clear1, 15);
        sViewsWithIds.put(R.id.renewpwd_text, 16);
        sViewsWithIds.put(R.id.renewpwd_edittext, 17);
        sViewsWithIds.put(R.id.search_clear2, 18);
        sViewsWithIds.put(R.id.wrong_pwd, 19);
        sViewsWithIds.put(R.id.wrong_txt, 20);
        sViewsWithIds.put(R.id.show_pwd, 21);
        sViewsWithIds.put(R.id.choose_turn, 22);
        sViewsWithIds.put(R.id.find_btn, 23);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ChangePwdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the filled array. That array feeds
        // the private constructor, so every view is looked up before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ChangePwdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot from the static table. For example, chooseTurn takes index
        // 22 because choose_turn was put with 22. If a table value changes without the matching
        // index here, a field receives the wrong view or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[22]
            , (Button) bindings[23]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[7]
            , (EditText) bindings[14]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[9]
            , (EditText) bindings[11]
            , (TextView) bindings[10]
            , (EditText) bindings[17]
            , (TextView) bindings[16]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[18]
            , (TextView) bindings[21]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[20]
            );
        // Index 0 is the root, which has no entry in the id table, so it is kept in a private
        // field.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses. Assigning it replaces the all-ones
                // value the field started with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until the next executeBindings, because only those two
            // methods write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true whatever variableId is passed.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views, so clearing the flags is the whole pass,
            // and hasPendingBindings returns false again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
