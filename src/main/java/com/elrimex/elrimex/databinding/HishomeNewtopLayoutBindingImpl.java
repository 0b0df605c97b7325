/*
 * Collects the 106 views of one inflated layout into typed references and runs a binding cycle
 * that changes none of them. A static table ties 105 view ids to array slots. The public
 * constructor has mapBindings walk the root and fill an array by that table. The private
 * constructor casts each slot to its widget type and hands all of them to the superclass, with
 * slot 0, which no id maps to, passed as the root ConstraintLayout. The only mutable state is a
 * dirty-flag word kept under the instance lock: invalidateAll sets it and asks for a rebind, and
 * executeBindings zeroes it, so hasPendingBindings is true from construction or any invalidateAll
 * until the next executeBindings.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class HishomeNewtopLayoutBindingImpl extends HishomeNewtopLayoutBinding  {

    /**
     * Null because no included layouts are mapped, so mapBindings builds no nested bindings from
     * this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array that mapBindings fills. Slots 1
     * to 105 are each used once, and the constructor reads every slot back by these same numbers,
     * so renumbering an entry here must be matched by the cast that reads it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id appBarLayout lands in bindings[1], which the constructor
        // casts to AppBarLayout and passes as the second view argument.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.hishome_layout_top, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.home_bg, 5);
        sViewsWithIds.put(R.id.up_mask, 6);
        sViewsWithIds.put(R.id.changbg_tip, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.head_layout, 9);
        sViewsWithIds.put(R.id.white_view, 10);
        sViewsWithIds.put(R.id.name_layout, 11);
        sViewsWithIds.put(R.id.his_name, 12);
        sViewsWithIds.put(R.id.my_banzhu, 13);
        sViewsWithIds.put(R.id.my_spec_atten, 14);
        sViewsWithIds.put(R.id.my_spec_txt, 15);
        sViewsWithIds.put(R.id.mark_name, 16);
        sViewsWithIds.put(R.id.mark_icon, 17);
        sViewsWithIds.put(R.id.his_honor, 18);
        sViewsWithIds.put(R.id.location_layout, 19);
        sViewsWithIds.put(R.id.location, 20);
        sViewsWithIds.put(R.id.ll_daren_layout, 21);
        sViewsWithIds.put(R.id.ll_shop, 22);
        sViewsWithIds.put(R.id.shop_daren, 23);
        sViewsWithIds.put(R.id.shop_daren_desc, 24);
        sViewsWithIds.put(R.id.ll_daren, 25);
        sViewsWithIds.put(R.id.daren, 26);
        sViewsWithIds.put(R.id.daren_desc, 27);
        sViewsWithIds.put(R.id.ll_info, 28);
        sViewsWithIds.put(R.id.sex, 29);
        sViewsWithIds.put(R.id.boyGirl, 30);
        sViewsWithIds.put(R.id.ageText, 31);
        sViewsWithIds.put(R.id.ll_grand, 32);
        sViewsWithIds.put(R.id.his_grand_level, 33);
        sViewsWithIds.put(R.id.his_grand_name, 34);
        sViewsWithIds.put(R.id.ll_shop_rank, 35);
        sViewsWithIds.put(R.id.shop_rank_desc, 36);
        sViewsWithIds.put(R.id.intro_text_layout, 37);
        sViewsWithIds.put(R.id.intro_text, 38);
        sViewsWithIds.put(R.id.down_arrow, 39);
        sViewsWithIds.put(R.id.up_arrow, 40);
        sViewsWithIds.put(R.id.ll_normal_msg, 41);
        sViewsWithIds.put(R.id.shop_msg, 42);
        sViewsWithIds.put(R.id.his_edit, 43);
        sViewsWithIds.put(R.id.ll_atten, 44);
        sViewsWithIds.put(R.id.his_atten, 45);
        sViewsWithIds.put(R.id.img_atten, 46);
        sViewsWithIds.put(R.id.line, 47);
        sViewsWithIds.put(R.id.rank_layout, 48);
        sViewsWithIds.put(R.id.rank_icon, 49);
        sViewsWithIds.put(R.id.rank_num, 50);
        sViewsWithIds.put(R.id.rank_arrow, 51);
        sViewsWithIds.put(R.id.honor_layout, 52);
        sViewsWithIds.put(R.id.honor_icon, 53);
        sViewsWithIds.put(R.id.honor_name, 54);
        sViewsWithIds.put(R.id.img_honor4, 55);
        sViewsWithIds.put(R.id.img_honor3, 56);
        sViewsWithIds.put(R.id.img_honor2, 57);
        sViewsWithIds.put(R.id.img_honor1, 58);
        sViewsWithIds.put(R.id.imgHonorArrow, 59);
        sViewsWithIds.put(R.id.fan_layout, 60);
        sViewsWithIds.put(R.id.zuan_layout, 61);
        sViewsWithIds.put(R.id.zuan_num, 62);
        sViewsWithIds.put(R.id.zuan_intro, 63);
        sViewsWithIds.put(R.id.quan_layout, 64);
        sViewsWithIds.put(R.id.quan_num, 65);
        sViewsWithIds.put(R.id.quan_intro, 66);
        sViewsWithIds.put(R.id.atten_layout, 67);
        sViewsWithIds.put(R.id.atten_num, 68);
        sViewsWithIds.put(R.id.atten_intro, 69);
        sViewsWithIds.put(R.id.fans_layout, 70);
        sViewsWithIds.put(R.id.fans_num, 71);
        sViewsWithIds.put(R.id.fans_intro, 72);
        sViewsWithIds.put(R.id.img, 73);
        sViewsWithIds.put(R.id.his_avatar, 74);
        sViewsWithIds.put(R.id.crown, 75);
        sViewsWithIds.put(R.id.hishome_decennial, 76);
        sViewsWithIds.put(R.id.daren_tag, 77);
        sViewsWithIds.put(R.id.toolbar, 78);
        sViewsWithIds.put(R.id.normal_back_layout, 79);
        sViewsWithIds.put(R.id.my_backbtn, 80);
        sViewsWithIds.put(R.id.his_more_search, 81);
        sViewsWithIds.put(R.id.his_more_layout, 82);
        sViewsWithIds.put(R.id.title_bar, 83);
        sViewsWithIds.put(R.id.my_title_backbtn, 84);
        sViewsWithIds.put(R.id.title_avatar, 85);
        sViewsWithIds.put(R.id.titlebar_txt, 86);
        sViewsWithIds.put(R.id.his_top_atten, 87);
        sViewsWithIds.put(R.id.his_top_search, 88);
        sViewsWithIds.put(R.id.his_top_more, 89);
        sViewsWithIds.put(R.id.title_underline, 90);
        sViewsWithIds.put(R.id.magic_indicator, 91);
        sViewsWithIds.put(R.id.viewpager, 92);
        sViewsWithIds.put(R.id.my_forbid, 93);
        sViewsWithIds.put(R.id.title_left_layout, 94);
        sViewsWithIds.put(R.id.title_left, 95);
        sViewsWithIds.put(R.id.my_forbid_img, 96);
        sViewsWithIds.put(R.id.forbid_txt_one, 97);
        sViewsWithIds.put(R.id.forbid_txt_two, 98);
        sViewsWithIds.put(R.id.atten_tip, 99);
        sViewsWithIds.put(R.id.member_all, 100);
        sViewsWithIds.put(R.id.tip_avatar, 101);
        sViewsWithIds.put(R.id.layout, 102);
        sViewsWithIds.put(R.id.member_name, 103);
        sViewsWithIds.put(R.id.member_intro, 104);
        // The highest slot is 105, which is why the public constructor sizes the array at 106.
        sViewsWithIds.put(R.id.atten_tip_btn, 105);
    }

    /**
     * Takes a layout root that is already inflated; the optional component goes unchanged to
     * mapBindings and to the superclass.
     */
    public HishomeNewtopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 106 is the array length: slot 0 for the root plus the 105 id slots. The views are
        // located here, once, before the delegated constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order, so the two
     * lists must stay aligned. A slot cast to the wrong widget type throws ClassCastException, and
     * a swapped pair of the same type silently assigns the wrong view.
     */
    private HishomeNewtopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, matching onFieldChange, which handles
        // none. bindings[0] appears near the end as the root ConstraintLayout, and bindings[8]
        // appears as the Space.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[69]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.FrameLayout) bindings[99]
            , (android.widget.TextView) bindings[105]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[72]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[87]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[102]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.elrimex.elrimex.view.magicindicator.AppMagicIndicator) bindings[91]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[100]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[103]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[93]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (android.widget.TextView) bindings[66]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.Space) bindings[8]
            , (android.widget.ImageView) bindings[101]
            , (android.widget.ImageView) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.ImageView) bindings[95]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (android.view.View) bindings[90]
            , (android.widget.TextView) bindings[86]
            , (androidx.appcompat.widget.Toolbar) bindings[78]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (com.elrimex.elrimex.view.NoScrollViewPager) bindings[92]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[63]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            );
        // Clears the plain tag on the slot-0 view, held in the superclass field root, after
        // mapBindings has used it to locate that view.
        this.root.setTag(null);
        // Stores this binding on the root view, so the library can return this same instance when
        // later asked for that view's binding.
        setRootTag(root);
        // Runs after every view is assigned; it marks the binding dirty and requests the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the flag word with 1 instead of OR-ing in a bit, which is enough because a single
     * bit stands for the whole layout and any nonzero value counts as pending.
     */
    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so no thread sees a
        // torn update of the 64-bit long written from another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the library to schedule executeBindings rather than
        // running the pass inline.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. That holds from construction, and again after each
     * invalidateAll, until executeBindings zeroes the word.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, so every change notification is declined with false and
     * causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This class has no variable fields, so the value is dropped and true is returned for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no expressions to evaluate, so a binding pass only clears the dirty word; the
     * views keep whatever state the calling code gives them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing here is what makes hasPendingBindings turn false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
