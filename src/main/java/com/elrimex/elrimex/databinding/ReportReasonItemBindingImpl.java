/*
 * Binds a ReportReasonItem to a card whose single TextView shows the item's name and switches text
 * and background colour by selection state. setEntity, and changes to the entity's observable
 * isSelect, OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and writes only the parts they cover. The isSelect observable is
 * re-registered as local field 0 on every pass, so later toggles reach onFieldChange.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.model.ReportReasonItem;

public class ReportReasonItemBindingImpl extends ReportReasonItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView1;
    // 0x1: entity.isSelect changed, 0x2: entity set, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public ReportReasonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root CardView and index 1 the bound TextView, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReportReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the entity's isSelect observable, tracked as id 0 by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 1
                , (CardView) bindings[0]
        );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.picLayout.setTag(null);
        setRootTag(root);
        // Runs a first full pass even before an entity is set; with a null entity the name is null
        // and the unselected colours apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x4 falls inside both the colour mask 0x7 and the name
            // mask 0x6, so it already covers any bits it replaces.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the variable id for entity, the same id setEntity notifies; any other id is
        // rejected with false.
        if (19 == variableId) {
            setEntity((ReportReasonItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable ReportReasonItem Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // 0x2 lies in both the 0x7 and 0x6 masks, so a new entity refreshes name and colours
            // together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntityIsSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityIsSelect(ObservableBoolean EntityIsSelect, int fieldId) {
        // Field id 0 is how an ObservableBoolean reports a value change. Setting 0x1 hits the
        // colour mask 0x7 but not the name mask 0x6, so toggling selection recolours the view
        // without rewriting its text.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; anything flagged while the views are written sets
            // fresh bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityName = null;
        ReportReasonItem entity = this.mEntity;
        ObservableBoolean entityIsSelect = null;
        boolean boolbinderRcallbackconvertBrEntityIsSelectEntityIsSelect = false;
        int entityIsSelectColorWhiteColorTextColorBgMainColor = 0;
        int entityIsSelectColorBgMainColorBase = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0 && entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                }
                if (entity != null) {
                    // read entity.isSelect
                    entityIsSelect = entity.getIsSelect();
                }
                // Moves the change listener to the current entity's isSelect, dropping the one of
                // a replaced entity; a null entity leaves nothing registered.
                updateRegistration(0, entityIsSelect);

                if (entityIsSelect != null) {
                    // read entity.isSelect.get()
                    boolbinderRcallbackconvertBrEntityIsSelectEntityIsSelect = entityIsSelect.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(boolbinderRcallbackconvertBrEntityIsSelectEntityIsSelect) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }
                    // read entity.isSelect.get() ? @color/white : @color/color_text
                    entityIsSelectColorWhiteColorTextColorBgMainColor = ((boolbinderRcallbackconvertBrEntityIsSelectEntityIsSelect) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.color_text)));
                    // read entity.isSelect.get() ? @color/bg_main : @color/color_base
                    entityIsSelectColorBgMainColorBase = ((boolbinderRcallbackconvertBrEntityIsSelectEntityIsSelect) ? (getColorFromResource(mboundView1, R.color.bg_main)) : (getColorFromResource(mboundView1, R.color.color_base)));
        }
        if ((0x7L & dirtyFlags) != 0) {
            // Example: isSelect true gives a bg_main background with white text; false or a null
            // entity gives color_base with color_text. The colour is turned into a drawable for
            // the background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(entityIsSelectColorBgMainColorBase));
            this.mboundView1.setTextColor(entityIsSelectColorWhiteColorTextColorBgMainColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The name is rewritten only for a new entity or a full invalidate, never for a
            // selection toggle alone.
            TextViewBindingAdapter.setText(this.mboundView1, entityName);
        }
    }
}
