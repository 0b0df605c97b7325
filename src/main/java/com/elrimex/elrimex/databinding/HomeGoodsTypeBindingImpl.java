/*
 * Keeps one TextView in step with three variables: it shows entity as its text. When position
 * equals the adapter's observable selectedPosition, it swaps in the selected background and the
 * primary text color. Setters and observable changes only set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits and
 * updates just the affected view properties. Because the selectedPosition observable is registered
 * as local field 0, changing the selection in the adapter restyles the item without any setter
 * being called.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeGoodsProvider;

public class HomeGoodsTypeBindingImpl extends HomeGoodsTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;

    public HomeGoodsTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array from the root; with no includes and no id map, slot 0
        // is the root TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeGoodsTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for a full rebind, and both the selection mask 0x1b and the text
                // mask 0x14 contain it. The first pass therefore sets text, color and background.
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches by variable id to the typed setter and returns false for an id this layout does
     * not declare. A value of the wrong type makes the cast throw, and unboxing a null for the
     * position id throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setPosition((int) variable);
        }
        else if (19 == variableId) {
            setEntity((String) variable);
        }
        else if (48 == variableId) {
            setModeView((HomeGoodsProvider.HomeGoodsTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x2 is only in the selection mask, so changing position re-evaluates
            // highlighting but not the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable String Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x4 is only in the text mask 0x14, so a new label leaves color and background
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModeView(@Nullable HomeGoodsProvider.HomeGoodsTypeAdapter ModeView) {
        this.modeView = ModeView;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read selectedPosition from the new adapter, which
            // moves the observable registration to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModeViewSelectedPosition((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModeViewSelectedPosition(ObservableInt ModeViewSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 triggers only the selection re-evaluation; returning true reports
                    // that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass raises bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        String entity = this.entity;
        HomeGoodsProvider.HomeGoodsTypeAdapter modeView = this.modeView;
        boolean viewModePositionEntityEqualsPositionTrue = false;
        int modeViewTextviewColorTextView0TextColorTextviewColorTextPositionEntityEqualsPositionTrueColorTextTextPrimary = 0;
        ObservableInt viewModePositionGet = null;
        Drawable modeViewTextviewBgTextView0AndroidDrawableHomeGoodsTypeBgSelectedTextviewBgVivoModePositionEntityEqualsPositionTrueTextviewBgSelectido = null;

        if ((dirtyFlags & 0x1bL) != 0) {


                if (modeView != null) {
                    // read modeView.selectedPosition
                    viewModePositionGet = modeView.selectedPosition;
                }
                // Registers the current observable as local field 0 so that its later changes
                // reach onFieldChange.
                updateRegistration(0, viewModePositionGet);

                // Without a modeView or observable, the compared value stays 0, so the item at
                // position 0 is then drawn as selected. Example: position 3 with selectedPosition
                // 3 gives home_goods_type_bg_selected and text_primary, while position 2 gives
                // home_goods_type_bg and color_text.
                int viewmodePositionGet = 0;
                if (viewModePositionGet != null) {
                    // read modeView.selectedPosition.get()
                    viewmodePositionGet = viewModePositionGet.get();
                }


                // read position == modeView.selectedPosition.get()
                viewModePositionEntityEqualsPositionTrue = (position == viewmodePositionGet);
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModePositionEntityEqualsPositionTrue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }

            // selected items get the highlighted background and text color
            modeViewTextviewBgTextView0AndroidDrawableHomeGoodsTypeBgSelectedTextviewBgVivoModePositionEntityEqualsPositionTrueTextviewBgSelectido = AppCompatResources.getDrawable(mboundView0.getContext(), viewModePositionEntityEqualsPositionTrue ? R.drawable.home_goods_type_bg_selected : R.drawable.home_goods_type_bg);
            modeViewTextviewColorTextView0TextColorTextviewColorTextPositionEntityEqualsPositionTrueColorTextTextPrimary = getColorFromResource(mboundView0, viewModePositionEntityEqualsPositionTrue ? R.color.text_primary : R.color.color_text);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView0.setTextColor(modeViewTextviewColorTextView0TextColorTextviewColorTextPositionEntityEqualsPositionTrueColorTextTextPrimary);
            ViewBindingAdapter.setBackground(this.mboundView0, modeViewTextviewBgTextView0AndroidDrawableHomeGoodsTypeBgSelectedTextviewBgVivoModePositionEntityEqualsPositionTrueTextviewBgSelectido);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs on an entity change or a full rebind; a null entity is passed straight to the
            // adapter.
            TextViewBindingAdapter.setText(this.mboundView0, entity);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
