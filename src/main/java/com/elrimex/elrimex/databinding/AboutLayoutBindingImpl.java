/*
 * Concrete binding for about_layout that finds its views by id and hands them to
 * AboutLayoutBinding's constructor. A static table maps each view id to a slot in the array filled
 * by mapBindings, with slot 0 holding the root RelativeLayout. The private constructor then casts
 * each slot to its field's type in the parent's parameter order. The layout has no variables or
 * observed fields, so rebinding only tracks a dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 * Every access to the flag is synchronized on the instance.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class AboutLayoutBindingImpl extends AboutLayoutBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings gets nothing to resolve for
     * them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indexes 1 to 30 are used here and
        // index 0 is the root, which is why mapBindings is asked for 31 slots. Adding a view with
        // an id needs a new entry here, a larger count and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_blank, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.about_top_layout, 3);
        sViewsWithIds.put(R.id.fleamarket_text, 4);
        sViewsWithIds.put(R.id.soft_version_text, 5);
        sViewsWithIds.put(R.id.version_text, 6);
        sViewsWithIds.put(R.id.soft_copyright_text, 7);
        sViewsWithIds.put(R.id.logo_img, 8);
        sViewsWithIds.put(R.id.weixin_line, 9);
        sViewsWithIds.put(R.id.weixin_layout, 10);
        sViewsWithIds.put(R.id.weixin_name_text, 11);
        sViewsWithIds.put(R.id.line_about, 12);
        sViewsWithIds.put(R.id.rl_internet, 13);
        sViewsWithIds.put(R.id.company_internet_text, 14);
        sViewsWithIds.put(R.id.company_url, 15);
        sViewsWithIds.put(R.id.rl_internet_line, 16);
        sViewsWithIds.put(R.id.rl_phone, 17);
        sViewsWithIds.put(R.id.customer_service_phone_text, 18);
        sViewsWithIds.put(R.id.company_phone, 19);
        sViewsWithIds.put(R.id.rl_phone_line, 20);
        sViewsWithIds.put(R.id.sdk_rule, 21);
        sViewsWithIds.put(R.id.sdk_text, 22);
        sViewsWithIds.put(R.id.line, 23);
        sViewsWithIds.put(R.id.record, 24);
        sViewsWithIds.put(R.id.record_tv1, 25);
        sViewsWithIds.put(R.id.tv, 26);
        sViewsWithIds.put(R.id.line2, 27);
        sViewsWithIds.put(R.id.support, 28);
        sViewsWithIds.put(R.id.support_text, 29);
        sViewsWithIds.put(R.id.nineteenicon, 30);
    }
    /**
     * The root RelativeLayout from slot 0, kept separately because the parent class has no field
     * for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AboutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns the views in an array of 31 entries,
        // indexed as in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private AboutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the sViewsWithIds entry for the view that the parent parameter
        // expects. For example, the first parameter, aboutTopLayout, takes bindings[3], which is
        // R.id.about_top_layout. The 0 passed as local field count means no observables are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.elrimex.elrimex.view.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or lookup from that view finds
        // this instance.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass is scheduled, replacing the all-ones
        // initial flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout needs; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; the flag set above is what hasPendingBindings reports until
        // that run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings resets the flag to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variables, so nothing is stored, yet every id is reported as accepted
        // by returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the rebind pass only clears the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
