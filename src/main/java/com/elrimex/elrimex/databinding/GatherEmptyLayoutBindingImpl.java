/*
 * Fills the empty-state layout from two variables and writes four outputs: the tip text, the
 * button's background and visibility, and the image's top margin. The setters store the value, OR
 * a bit into mDirtyFlags (0x1 for tips, 0x2 for fromHome), notify and request a rebind.
 * executeBindings takes and clears the bits, with 0x4 meaning a full refresh. No field is
 * observed, so only the setters or invalidateAll trigger work.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class GatherEmptyLayoutBindingImpl extends GatherEmptyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds every view through its binding tag, four in total:
        // slot 0 the root LinearLayout, 1 the ImageView, 2 tip and 3 btn.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView1;

    public GatherEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GatherEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes no field; onFieldChange below
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.btn.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches every mask used below (0x4, 0x5, 0x6), so all four outputs are
                // rewritten.
                mDirtyFlags = 0x4L;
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
        if (77 == variableId) {
            setTips((String) variable);
        }
        else if (20 == variableId) {
            // The Boolean is auto-unboxed into setFromHome(boolean), so a null value here throws
            // NullPointerException.
            setFromHome((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTips(@Nullable String Tips) {
        this.mTips = Tips;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setFromHome(boolean FromHome) {
        this.mFromHome = FromHome;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tips = mTips;
        android.graphics.drawable.Drawable viewAndroidExAttrRadiusValueFloat18dpViewAndroidExAttrColorValueColorColorPrimary = null;
        java.lang.String tipsTipGetResourcesGetStringGatherEmptyTipTips = null;
        boolean androidBooleantipsNull = false;
        boolean fromHome = mFromHome;
        float mboundView1DimenDp_55MboundView1DimenDp_90 = 0.0F;
        int viewGONEViewVISIBLE = 0;

        // The null test is computed only when tips changed or on a full refresh, and the same mask
        // later decides whether the tip text is written.
        if ((dirtyFlags & 0x5L) != 0) {



                // read tips == null
                androidBooleantipsNull = (tips) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidBooleantipsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The background depends on no variable, so it is built only on a full refresh, such as
        // the first bind after construction, and not when tips or fromHome change.
        if ((dirtyFlags & 0x4L) != 0) {
            // rounded colorPrimary background with an 18 radius
            viewAndroidExAttrRadiusValueFloat18dpViewAndroidExAttrColorValueColorColorPrimary = com.elrimex.elrimex.common.ShapeUtil.getRoundedRectangle(R.color.colorPrimary, 18.0F);
        }
        // fromHome true gives the image the dp_55 top margin and a VISIBLE button; false gives
        // dp_90 and a GONE button.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(fromHome) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }
            // read fromHome ? @dimen/dp_55 : @dimen/dp_90
            mboundView1DimenDp_55MboundView1DimenDp_90 = mboundView1.getResources().getDimension((fromHome) ? (R.dimen.dp_55) : (R.dimen.dp_90));
            // read fromHome ? View.VISIBLE : View.GONE
            viewGONEViewVISIBLE = ((fromHome) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only null falls back to gather_empty_tip; a non-null string, even an empty one, is
            // shown as given.
            if(androidBooleantipsNull) {
                tipsTipGetResourcesGetStringGatherEmptyTipTips = tip.getResources().getString(R.string.gather_empty_tip);
            }
            else {
                tipsTipGetResourcesGetStringGatherEmptyTipTips = tips;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btn, viewAndroidExAttrRadiusValueFloat18dpViewAndroidExAttrColorValueColorColorPrimary);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btn.setVisibility(viewGONEViewVISIBLE);
            // The margin and the button visibility share the fromHome mask, so they always change
            // together.
            com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.mboundView1, mboundView1DimenDp_55MboundView1DimenDp_90);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip, tipsTipGetResourcesGetStringGatherEmptyTipTips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
