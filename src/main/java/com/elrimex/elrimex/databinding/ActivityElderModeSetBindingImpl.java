/*
 * Applies the open flag of ActivityElderModeSetBinding to the elder-mode settings views. setOpen
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, then, when either bit is set, chooses
 * the switch text, text color and background, the preview image, the detail text and the tip's
 * visibility from open. setVariable routes id 57 to setOpen, so binding by id and calling the
 * setter take the same path.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ShapeUtil;

public class ActivityElderModeSetBindingImpl extends ActivityElderModeSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these two views are located by ID; slots 0–4 are filled by mapBindings without
        // entries in this table, giving the 7 slots requested below.
        sViewsWithIds.put(R.id.v_top_blank, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityElderModeSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityElderModeSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[6]
            , (android.view.View) bindings[5]
            );
        // The tag is cleared on each view that executeBindings writes to, once mapBindings has
        // mapped it.
        this.detail.setTag(null);
        this.elderSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, distinct from setOpen's 0x1; executeBindings
                // tests the mask 0x3, so either bit recomputes every view.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            // 57 is the same id setOpen passes to notifyPropertyChanged; any other id returns
            // false and leaves the binding unchanged.
            if (57 == variableId) {
                // The cast unboxes a Boolean, so a null variable throws NullPointerException and a
                // value of another type throws ClassCastException.
                setOpen((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOpen(boolean Open) {
        this.open = Open;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property 57 that open changed; the views are updated
        // later, when the requested rebind runs executeBindings.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setOpen arriving mid-pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass reflects the same value, even if open changes
        // meanwhile.
        boolean open = this.open;
        int colorFromResourceOpenViewElderSwitchBgMainColorColorWhite = 0;
        android.graphics.drawable.Drawable openDialogElderModeOpenDialogBackGroundElderPreviewCloseElderPreviewOpen = null;
        String openElderSwitchAndroidStringElderModeCloseElderSwitchGetResourcesGetStringElderModeOpen = null;
        int detailAndroidInt0Int8 = 0;
        java.lang.CharSequence openDetailResourcesGetStringElderOpenDescribeDetailResourcesGetStringElderCloseDescribe = null;
        android.graphics.drawable.Drawable openDetailTextColorElderSwitchGetBackgroundDetailTextColorElderSwitchGetBgOpenDetailTextColorElderSwitchGetBackgroundDetailTextColorElderSwitchGetBg = null;
        Drawable roundedRectangle = null;
        Drawable roundedStrokeRectangle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if ((dirtyFlags & 0x3L) != 0) {
                    // mark which background shape has to be built
                    if(open) {
                            // Worked example: with open true, 0x2aa8 contains 0x800 but not 0x400,
                            // so only the stroked rectangle is built below; with open false,
                            // 0x1554 contains 0x400 but not 0x800, so only the filled rectangle is
                            // built.
                            dirtyFlags |= 0x2aa8L;
                    }
                    else {
                            dirtyFlags |= 0x1554L;
                    }
                }


                    // Switch text is bg_main when open and white when closed, chosen to contrast
                    // with the background selected further down.
                    colorFromResourceOpenViewElderSwitchBgMainColorColorWhite = ViewDataBinding.getColorFromResource(elderSwitch, open ? R.color.bg_main : R.color.color_white);
                    openDialogElderModeOpenDialogBackGroundElderPreviewCloseElderPreviewOpen = AppCompatResources.getDrawable(mboundView1.getContext(), open ? R.drawable.elder_preview_close : R.drawable.elder_preview_open);
                    openElderSwitchAndroidStringElderModeCloseElderSwitchGetResourcesGetStringElderModeOpen = elderSwitch.getResources().getString(open ? R.string.elder_mode_close : R.string.elder_mode_open);
                    openDetailResourcesGetStringElderOpenDescribeDetailResourcesGetStringElderCloseDescribe = detail.getResources().getString(open ? R.string.elder_open_describe : R.string.elder_close_describe);


                    // GONE removes the tip from the layout when closed, rather than just hiding
                    // it.
                    detailAndroidInt0Int8 = ((open) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // 0xc00 is 0x400 | 0x800, and the bit added above decides which of the two shapes is
        // created in this pass.
        if ((dirtyFlags & 0xc00L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                // Filled bg_main rectangle, used as the switch background in the closed state.
                roundedRectangle = ShapeUtil.getRoundedRectangle(R.color.bg_main, 44.0f);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // Outlined bg_main rectangle, used as the switch background in the open state.
                roundedStrokeRectangle = ShapeUtil.getRoundedStrokeRectangle(R.color.bg_main, 1.0f, 45.0f);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Closed gives white text on the filled shape and open gives bg_main text on the
            // outline, matching the text color chosen above.
            openDetailTextColorElderSwitchGetBackgroundDetailTextColorElderSwitchGetBgOpenDetailTextColorElderSwitchGetBackgroundDetailTextColorElderSwitchGetBg = open ? roundedStrokeRectangle : roundedRectangle;
        }
        // Views are written only when 0x1 or 0x2 was set; otherwise the pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, openDetailResourcesGetStringElderOpenDescribeDetailResourcesGetStringElderCloseDescribe);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.elderSwitch, openDetailTextColorElderSwitchGetBackgroundDetailTextColorElderSwitchGetBgOpenDetailTextColorElderSwitchGetBackgroundDetailTextColorElderSwitchGetBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elderSwitch, openElderSwitchAndroidStringElderModeCloseElderSwitchGetResourcesGetStringElderModeOpen);
            this.elderSwitch.setTextColor(colorFromResourceOpenViewElderSwitchBgMainColorColorWhite);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, openDialogElderModeOpenDialogBackGroundElderPreviewCloseElderPreviewOpen);
            this.tip.setVisibility(detailAndroidInt0Int8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
