/*
 * Binds setting_layout, where the only bound content is two TextViews in slots 1 and 2. They show
 * the state_on or state_off string depending on ElderSetting.isOpen() and TeenageSetting.isOpen().
 * Those static checks are not observed, so the text changes only when invalidateAll sets bit 0x1
 * and a rebind runs. executeBindings takes and clears the flags under the lock before writing. The
 * other 31 views come from sViewsWithIds in slots 3 to 33, with slot 0 the root LinearLayout.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.TeenageSetting;

public class SettingLayoutBindingImpl extends SettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here; the root and the two bound text
        // views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_blank, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.choose_city_layout, 5);
        sViewsWithIds.put(R.id.textView1, 6);
        sViewsWithIds.put(R.id.choose_city, 7);
        sViewsWithIds.put(R.id.avatar_arrow, 8);
        sViewsWithIds.put(R.id.lay1, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.renzhen_layout, 11);
        sViewsWithIds.put(R.id.textView111, 12);
        sViewsWithIds.put(R.id.renzhenTxt, 13);
        sViewsWithIds.put(R.id.avatar_arrow1, 14);
        sViewsWithIds.put(R.id.private_setting, 15);
        sViewsWithIds.put(R.id.lay2, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.msg_setting, 18);
        sViewsWithIds.put(R.id.push_setting, 19);
        sViewsWithIds.put(R.id.lay3, 20);
        sViewsWithIds.put(R.id.tv3, 21);
        sViewsWithIds.put(R.id.elder_mode, 22);
        sViewsWithIds.put(R.id.setting_teenage, 23);
        sViewsWithIds.put(R.id.clear_chat, 24);
        sViewsWithIds.put(R.id.address_turn, 25);
        sViewsWithIds.put(R.id.setting_advise, 26);
        sViewsWithIds.put(R.id.private_rule, 27);
        sViewsWithIds.put(R.id.personal, 28);
        sViewsWithIds.put(R.id.other_sdk, 29);
        sViewsWithIds.put(R.id.resources, 30);
        sViewsWithIds.put(R.id.about_us_rlayout, 31);
        sViewsWithIds.put(R.id.more_count_layout, 32);
        sViewsWithIds.put(R.id.logout_layout, 33);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public SettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: root at 0, the two bound TextViews at 1 and 2, and the id-only views at 3 to
        // 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private SettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no observable object is ever registered with this binding.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ToggleButton) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.elrimex.elrimex.view.TitleBar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[3]
            );
        // These three views get no public field and can only be reached through the binding; their
        // binding tags are cleared once they are found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Without this first invalidation the two state texts would never be filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the bit every test in executeBindings reads.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so a field change is never accepted. Only invalidateAll can mark
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so an invalidateAll during the pass sets 0x1
        // again and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNinteenlouMsceSettingElderSettingIsOpen1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxNinteenlouMsceSettingTeenageSettingIsOpen1 = null;

        if ((dirtyFlags & 0x1L) != 0) {
            if((dirtyFlags & 0x1L) != 0) {
                if(TeenageSetting.isOpen()) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x1L) != 0) {
                if(ElderSetting.isOpen()) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
        }
        // Each isOpen() is called again here, separately from the checks above. Example:
        // ElderSetting open and TeenageSetting closed gives mboundView1 the state_on text and
        // mboundView2 the state_off text. Strings come from each view's own resources, so they
        // follow its current configuration.
        if ((dirtyFlags & 0x1L) != 0) {

                // read ElderSetting.isOpen() ? @string/state_on : @string/state_off
                androidxDatabindingViewDataBindingSafeUnboxNinteenlouMsceSettingElderSettingIsOpen1 = ((ElderSetting.isOpen()) ? mboundView1.getResources().getString(R.string.state_on) : mboundView1.getResources().getString(R.string.state_off));
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxNinteenlouMsceSettingElderSettingIsOpen1);

                // read TeenageSetting.isOpen() ? @string/state_on : @string/state_off
                androidxDatabindingViewDataBindingSafeUnboxNinteenlouMsceSettingTeenageSettingIsOpen1 = ((TeenageSetting.isOpen()) ? mboundView2.getResources().getString(R.string.state_on) : mboundView2.getResources().getString(R.string.state_off));
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxNinteenlouMsceSettingTeenageSettingIsOpen1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
