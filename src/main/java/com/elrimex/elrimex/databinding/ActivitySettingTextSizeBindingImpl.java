/*
 * Implements the text-size settings binding with a bit mask of dirty flags. Each setter ORs in one
 * bit, invalidateAll sets the full-refresh bit, and executeBindings takes and clears the mask
 * under the lock. It then re-applies only the view groups whose mask overlaps the taken bits. The
 * mode view supplies six font sizes, keyed by a base size and the level, plus the indicator width,
 * while the selected flag swaps panel visibility and two label colours. Two click listeners route
 * through _internalCallbackOnClick to the current mode view's pageSelect.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SettingTextSizeActivity;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two listener objects can call back into this binding
 * with their source id.
 */
public class ActivitySettingTextSizeBindingImpl extends ActivitySettingTextSizeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only by id go into slots 18 to 28 of the 29-slot array that mapBindings
        // fills; lower slots are found through view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_blank, 18);
        sViewsWithIds.put(R.id.titleBar, 19);
        sViewsWithIds.put(R.id.container, 20);
        sViewsWithIds.put(R.id.avatar, 21);
        sViewsWithIds.put(R.id.img1, 22);
        sViewsWithIds.put(R.id.img2, 23);
        sViewsWithIds.put(R.id.img3, 24);
        sViewsWithIds.put(R.id.avatar2, 25);
        sViewsWithIds.put(R.id.img4, 26);
        sViewsWithIds.put(R.id.avatar3, 27);
        sViewsWithIds.put(R.id.seekBar, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback148;
    @Nullable
    private final View.OnClickListener mCallback149;

    public ActivitySettingTextSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array, one past the highest slot, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingTextSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing. Each cast picks
        // one view out of its slot.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[17]
            , (com.elrimex.elrimex.view.RulerSeekbar) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.allLayout.setTag(null);
        this.content1.setTag(null);
        this.fromLayout.setTag(null);
        this.fromLayout2.setTag(null);
        this.fromLayout3.setTag(null);
        this.indicator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title1.setTag(null);
        this.title2.setTag(null);
        this.title3.setTag(null);
        this.username.setTag(null);
        this.username2.setTag(null);
        this.username3.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick: 1 calls
        // pageSelect(true) and 2 calls pageSelect(false).
        mCallback149 = new OnClickListener(this, 2);
        // Replaces the all-ones initial mask with the full-refresh bit, so the first
        // executeBindings applies every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone lies in every mask that
                // executeBindings tests (0xd, 0x9, 0xa and 0x8), so pending single bits add
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh one, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored. A null passed for the boolean or int id throws when unboxed.
        boolean variableSet = true;
        if (48 == variableId) {
            setModeView((SettingTextSizeActivity) variable);
        }
        else if (61 == variableId) {
            setSelected((boolean) variable);
        }
        else if (42 == variableId) {
            setLevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModeView(@Nullable SettingTextSizeActivity ModeView) {
        // The field is written before its bit is set. notifyPropertyChanged informs property
        // listeners under the same id that setVariable matches, and requestRebind schedules
        // executeBindings.
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x2 here feeds only the visibility and colour block of executeBindings.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setLevel(int Level) {
        // Bit 0x4 triggers the size lookups but not the indicator width.
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks a binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means that a setter running during
            // the rest of this method leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.activity.SettingTextSizeActivity modeView = mModeView;
        boolean selected = mSelected;
        int level = mLevel;
        // These are the defaults when modeView is null: every size stays 0f and the width stays 0,
        // and these values are still applied below.
        int androidxDatabindingViewDataBindingSafeUnboxModeViewIndicatorWidth = 0;
        float androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb12Level = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb18Level = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb16Level = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize12Level = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize16Level = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize14Level = 0f;

        // 0xd covers modeView (0x1), level (0x4) and full refresh (0x8), so selected alone (0x2)
        // skips all lookups. For example, setLevel(3) leaves only 0x4: the six sizes are re-read
        // with level 3, but the indicator width is neither read nor applied.
        if ((dirtyFlags & 0xdL) != 0) {

                // The width depends only on modeView, so it is read under the narrower 0x9 mask.
                if ((dirtyFlags & 0x9L) != 0 && modeView != null) {
                    // read modeView.indicatorWidth
                    androidxDatabindingViewDataBindingSafeUnboxModeViewIndicatorWidth = modeView.getIndicatorWidth();
                }

                if (modeView != null) {
                    // read modeView.showFontSizeWeb(12,level)
                    androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb12Level = modeView.getShowFontSizeWeb(12, level);
                    // read modeView.showFontSizeWeb(18,level)
                    androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb18Level = modeView.getShowFontSizeWeb(18, level);
                    // read modeView.showFontSizeWeb(16,level)
                    androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb16Level = modeView.getShowFontSizeWeb(16, level);
                    // read modeView.showFontSize(12,level)
                    androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize12Level = modeView.getShowFontSize(12, level);
                    // read modeView.showFontSize(16,level)
                    androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize16Level = modeView.getShowFontSize(16, level);
                    // read modeView.showFontSize(14,level)
                    androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize14Level = modeView.getShowFontSize(14, level);
                }
            }

        // The background and the click listeners never change, so they are set only on a full
        // refresh. Clicks read mModeView at the moment they happen, so a later setModeView needs
        // no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, ShapeUtil.getRoundedStrokeRectangle(R.color.post_hint_color, 0.5f, 1.5f));
            this.mboundView2.setOnClickListener(mCallback148);
            this.mboundView3.setOnClickListener(mCallback149);
        }
        // Runs when selected changed (0x2) or on a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // extra dirty bits for the two branches of selected
            dirtyFlags |= ((selected) ? (2720L) : (1360L));

            // When selected is true, allLayout shows and
            // mboundView11 hides, and the label colors swap the other way round when it is false.
            this.allLayout.setVisibility(((selected) ? (View.VISIBLE) : (View.GONE)));
            this.mboundView11.setVisibility(((selected) ? (View.GONE) : (View.VISIBLE)));
            this.mboundView2.setTextColor(((selected) ? (getColorFromResource(this.mboundView2, R.color.color_text)) : (getColorFromResource(this.mboundView2, R.color.post_hint_color))));
            this.mboundView3.setTextColor(((selected) ? (getColorFromResource(this.mboundView3, R.color.post_hint_color)) : (getColorFromResource(this.mboundView3, R.color.color_text))));
        }
        // Texts share sizes in pairs. For example, fromLayout and fromLayout2 both use
        // showFontSize(12), while fromLayout3 and username3 both use the web lookup for 12.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setTextSize(this.content1, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb16Level);
            TextViewBindingAdapter.setTextSize(this.fromLayout, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize12Level);
            TextViewBindingAdapter.setTextSize(this.fromLayout2, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize12Level);
            TextViewBindingAdapter.setTextSize(this.fromLayout3, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb12Level);
            TextViewBindingAdapter.setTextSize(this.mboundView16, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb16Level);
            TextViewBindingAdapter.setTextSize(this.title1, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize16Level);
            TextViewBindingAdapter.setTextSize(this.title2, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize16Level);
            TextViewBindingAdapter.setTextSize(this.title3, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb18Level);
            TextViewBindingAdapter.setTextSize(this.username, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize14Level);
            TextViewBindingAdapter.setTextSize(this.username2, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSize14Level);
            TextViewBindingAdapter.setTextSize(this.username3, androidxDatabindingViewDataBindingSafeUnboxModeViewShowFontSizeWeb12Level);
        }
        // Applied only when modeView changed or on a full refresh, matching the read under the
        // same mask above.
        if ((dirtyFlags & 0x9L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.setLayoutWidth(this.indicator, androidxDatabindingViewDataBindingSafeUnboxModeViewIndicatorWidth);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener: 1 comes from mboundView2's listener and
        // 2 from mboundView3's.
        switch(sourceId) {
            case 1: {
                // modeView
                com.elrimex.elrimex.activity.SettingTextSizeActivity modeView = mModeView;
                // modeView != null
                boolean modeViewJavaLangObjectNull = false;



                // A null mode view turns the click into a no-op.
                modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {




                    modeView.pageSelect(true);
                }
                break;
            }
            case 2: {
                // modeView != null
                boolean modeViewJavaLangObjectNull = false;
                // modeView
                com.elrimex.elrimex.activity.SettingTextSizeActivity modeView = mModeView;



                // Same guard as case 1, so a click before setModeView does nothing.
                modeViewJavaLangObjectNull = (modeView) != (null);
                if (modeViewJavaLangObjectNull) {




                    modeView.pageSelect(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modeView
        flag 1 (0x2L): selected
        flag 2 (0x4L): level
        flag 3 (0x8L): null
    flag mapping end*/
}
