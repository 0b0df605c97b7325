/*
 * Drives the teenage-mode settings screen from a single boolean. When open, it shows openLayout,
 * hides close and restyles the switch's text, colour and background; when closed, it does the
 * reverse. setOpen records bit 0x1 and requests a rebind, and invalidateAll records 0x2.
 * executeBindings clears the flags under the lock and applies every view property when either bit
 * is set. No observables are tracked, so onFieldChange never reports a change.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ShapeUtil;

public class ActivityTeenageModeSetBindingImpl extends ActivityTeenageModeSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar, text view and image get fixed slots (4 to 6); the bound views occupy
        // slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.img1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTeenageModeSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of binding slots that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTeenageModeSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elrimex.elrimex.view.SimpleTitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.close.setTag(null);
        this.elderSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and lies inside mask 0x3. The first pass therefore
                // styles every view even if setOpen is never called, using open = false.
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
        // Id 57 is the open flag. The value is cast to Boolean and unboxed into setOpen.
        if (57 == variableId) {
            setOpen((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOpen(boolean Open) {
        this.mOpen = Open;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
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
        boolean open = mOpen;
        String elderSwitchText = null;
        Drawable elderSwitchBackground = null;
        Drawable roundedRectangle = null;
        Drawable roundedStrokeRectangle = null;
        int closeVisibility = 0;
        int openLayoutVisibility = 0;
        int elderSwitchTextColor = 0;

        // Text colour, text and both visibilities follow open directly. Open gives bg_main text,
        // the close string, close GONE and openLayout VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // These are branch bits for the background. Open sets 0xaa8, whose 0x200 bit selects
            // the stroke rectangle; closed sets 0x554, whose 0x100 bit selects the filled
            // rectangle.
            if((dirtyFlags & 0x3L) != 0) {
                // mark which background drawable is needed
                dirtyFlags |= open ? 0xaa8L : 0x554L;
            }

                // read open ? @color/bg_main : @color/color_white
                elderSwitchTextColor = getColorFromResource(elderSwitch, open ? R.color.bg_main : R.color.color_white);
                // read open ? @string/teenage_mode_close : @string/teenage_mode_open
                elderSwitchText = elderSwitch.getResources().getString(open ? R.string.teenage_mode_close : R.string.teenage_mode_open);

                // read open ? View.GONE : View.VISIBLE
                closeVisibility = open ? View.GONE : View.VISIBLE;
                // read open ? View.VISIBLE : View.GONE
                openLayoutVisibility = open ? View.VISIBLE : View.GONE;
        }
        // Each drawable is built only when its branch bit is set, so the unchosen one stays null
        // and is never applied.
        if ((dirtyFlags & 0x300L) != 0) {

                if ((dirtyFlags & 0x100L) != 0) {
                    roundedRectangle = ShapeUtil.getRoundedRectangle(R.color.bg_main, 44.0F);
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    roundedStrokeRectangle = ShapeUtil.getRoundedStrokeRectangle(R.color.bg_main, 1.0F, 45.0F);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read open ? stroke rectangle : filled rectangle
                elderSwitchBackground = open ? roundedStrokeRectangle : roundedRectangle;
        }
        // All five view properties are applied together whenever open changed or a full refresh is
        // pending.
        if ((dirtyFlags & 0x3L) != 0) {

                this.close.setVisibility(closeVisibility);
                ViewBindingAdapter.setBackground(this.elderSwitch, elderSwitchBackground);
                TextViewBindingAdapter.setText(this.elderSwitch, elderSwitchText);
                this.elderSwitch.setTextColor(elderSwitchTextColor);
                this.openLayout.setVisibility(openLayoutVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
