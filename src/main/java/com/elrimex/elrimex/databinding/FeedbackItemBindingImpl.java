/*
 * Keeps feedback_item's label and background in step with a FeedbackItem: the label shows the
 * item's name, and its colour and the picLayout background switch between on and off resources by
 * item.isSelect. Changes arrive by two routes, setItem for a new item and onFieldChange for a
 * toggle of the item's ObservableBoolean, and each just sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under the lock and reapplies only the
 * view properties the bits cover.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.FeedbackItem;

public class FeedbackItemBindingImpl extends FeedbackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds both views by their layout tags: slot 0 is the root
     * picLayout and slot 1 is tv.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FeedbackItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedbackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable is watched, item.isSelect, which
        // executeBindings registers in slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.picLayout.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 masks in executeBindings, so name, colour and
                // background are all reapplied.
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
        // 40 is the same id setItem announces with notifyPropertyChanged; any other id returns
        // false and leaves the item unchanged.
        if (40 == variableId) {
            setItem((FeedbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FeedbackItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new item refreshes the text as well as the colour
            // and background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsSelect(ObservableBoolean ItemIsSelect, int fieldId) {
        // ObservableBoolean reports a value change with field id 0; bit 0x1 is only in the 0x7
        // mask, so a toggle restyles the views without setting the text again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving while the views are being updated
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsSelectGet = false;
        int tvTextColor = 0;
        String itemName = null;
        Drawable picLayoutAndroidDrawableBackgroundCompat = null;
        ObservableBoolean itemIsSelect = null;
        FeedbackItem item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                if (item != null) {
                    // read item.isSelect
                    itemIsSelect = item.getIsSelect();
                }
                // Registering on every pass moves the listener to the current item's isSelect;
                // with a null item or null isSelect the old registration is dropped, so a replaced
                // item no longer triggers rebinds.
                updateRegistration(0, itemIsSelect);


                // Without an observable the flag stays false, so a null item gets the font_off
                // colour and the off background.
                if (itemIsSelect != null) {
                    // read item.isSelect.get()
                    itemIsSelectGet = itemIsSelect.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsSelectGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read itemIsSelect.get() ? @color/bg_main : @color/font_off
                tvTextColor = (itemIsSelectGet) ? getColorFromResource(tv, R.color.bg_main) : getColorFromResource(tv, R.color.font_off);
                // read itemIsSelect.get() ? @drawable/select_item_background : @drawable/select_item_background_off
                picLayoutAndroidDrawableBackgroundCompat = AppCompatResources.getDrawable(picLayout.getContext(), itemIsSelectGet ? R.drawable.select_item_background : R.drawable.select_item_background_off);
        }
        // Example: toggling isSelect to true sets only 0x1, so this block is skipped while the
        // next one applies the bg_main text colour and select_item_background; setItem sets 0x2
        // and runs both blocks.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tv, itemName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.picLayout, picLayoutAndroidDrawableBackgroundCompat);
            this.tv.setTextColor(tvTextColor);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
