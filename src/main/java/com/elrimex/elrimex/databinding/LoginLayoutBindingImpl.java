/*
 * Wraps the inflated login layout: a static table gives twenty-five view ids slot numbers,
 * mapBindings fills a 26-slot array from the root view, and the private constructor casts each
 * slot to its widget type and passes it to the superclass. Slot 0 holds the root ConstraintLayout,
 * which is kept here instead. No variables or observable fields are bound, so the dirty flag only
 * records whether a rebind is owed. invalidateAll sets the flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;

public class LoginLayoutBindingImpl extends LoginLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is reserved for the root view, and the highest
        // slot, 25, is why mapBindings is asked for 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_blank, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.login_type, 3);
        sViewsWithIds.put(R.id.userid_layout, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.name_clear_btn, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.pwd_clear_btn, 9);
        sViewsWithIds.put(R.id.show_pwd, 10);
        sViewsWithIds.put(R.id.wrong_pwd, 11);
        sViewsWithIds.put(R.id.login_btn, 12);
        sViewsWithIds.put(R.id.forget_pwd, 13);
        sViewsWithIds.put(R.id.abnormal, 14);
        sViewsWithIds.put(R.id.wx_login, 15);
        sViewsWithIds.put(R.id.qq_login, 16);
        sViewsWithIds.put(R.id.sina_login, 17);
        sViewsWithIds.put(R.id.law_layout, 18);
        sViewsWithIds.put(R.id.law_choose, 19);
        sViewsWithIds.put(R.id.law_tip, 20);
        sViewsWithIds.put(R.id.law_user, 21);
        sViewsWithIds.put(R.id.law_sep, 22);
        sViewsWithIds.put(R.id.law_private, 23);
        sViewsWithIds.put(R.id.phone_bind, 24);
        sViewsWithIds.put(R.id.resource, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by the slot numbers in
        // sViewsWithIds, so the count passed here must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: R.id.password sits in
        // slot 8 but is passed twelfth, cast to EditText. A cast that does not match the inflated
        // widget throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ToggleButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ToggleButton) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (com.elrimex.elrimex.view.TitleBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view in slot 0 is already captured, so its plain tag is cleared.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so the initial pass runs without
        // any caller asking for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and setting it means a rebind is owed.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, rather than running it inline.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
