/*
 * Renders one publish-type tab. The item's background, the text colors of tiezi and type, and the
 * order icon switch between on and off resources depending on whether the shared selected value
 * equals this item's index, and type shows the entity's observable name. Setters and observable
 * callbacks only set dirty bits and request a rebind. executeBindings later snapshots and clears
 * those bits, recomputes only the groups whose inputs changed, and writes them to the views. Two
 * observables are watched, the entity's name field in slot 0 and the selection in slot 1, so a
 * change in either redraws the row without resetting any variable.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.model.HisHomeAllPublishPageType;

public class HomePublishType0BindingImpl extends HomePublishType0Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomePublishType0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: 0 the LinearLayout root, 1 tiezi, 2 type, 3 typeOrder; none needs an id
        // lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomePublishType0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the indexes used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tiezi.setTag(null);
        this.type.setTag(null);
        this.typeOrder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every group mask in executeBindings
                // includes it, so one call redraws everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (28 == variableId) {
                setIndex((int) variable);
            }
            else if (19 == variableId) {
                setEntity((com.elrimex.elrimex.kotlin.model.HisHomeAllPublishPageType) variable);
            }
            else if (61 == variableId) {
                setSelected((androidx.databinding.ObservableInt) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.HisHomeAllPublishPageType Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Registering first moves the slot-1 listener from any previous ObservableInt to this one, so
     * only the current holder's changes reach onChangeSelected.
     */
    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableInt Selected) {
        updateRegistration(1, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the entity's name field, 1
        // for selected.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSelected((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityName(androidx.databinding.ObservableField<java.lang.String> EntityName, int fieldId) {
        // Only a whole-value notification (field id 0, as sent by set on ObservableField and
        // ObservableInt) marks the name dirty; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableInt Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        // The variables are snapshotted once so that the whole pass works from consistent values.
        int index = mIndex;
        HisHomeAllPublishPageType entity = mEntity;
        ObservableInt selected = mSelected;
        String entityName = null;
        int tieziTextColor;
        Drawable typeOrderDrawable;
        int typeTextColor;
        Drawable background;

        // 0x16 is invalidate 0x10 | index 0x4 | selected 0x2, so the look is recomputed only when
        // one of those changed.
        if ((dirtyFlags & 0x16L) != 0) {
            // read selected.get() == index
            boolean isSelected = (selected != null ? selected.get() : 0) == index;
            if ((dirtyFlags & 0x16L) != 0) {
                dirtyFlags |= isSelected ? 0x1540L : 0xaa0L;
            }
            tieziTextColor = ViewDataBinding.getColorFromResource(tiezi, isSelected ? R.color.font_on : R.color.font_off);
            typeOrderDrawable = AppCompatResources.getDrawable(typeOrder.getContext(),
                    isSelected ? R.drawable.tiezi_order : R.drawable.tiezi_order_off);
            typeTextColor = ViewDataBinding.getColorFromResource(type, isSelected ? R.color.font_on : R.color.font_off);
            background = AppCompatResources.getDrawable(mboundView0.getContext(),
                    isSelected ? R.drawable.bc_thread_on : R.drawable.bc_thread_off);
        } else {
            // These are placeholders only: the write step below uses the same 0x16 mask, so these
            // defaults never reach the views.
            background = null;
            typeOrderDrawable = null;
            tieziTextColor = 0;
            typeTextColor = 0;
        }
        // 0x19 is invalidate 0x10 | entity 0x8 | entity.name 0x1.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> entityNameField = null;
            if (entity != null) {
                // read entity.name
                entityNameField = entity.getName();
            }
            // Re-registering on each pass keeps slot 0 watching the current entity's name field,
            // so a later set on that field triggers onChangeEntityName.
            updateRegistration(0, entityNameField);
            if (entityNameField != null) {
                // read entity.name.get()
                entityName = entityNameField.get();
            }
        }

        // Values are computed first and then written, grouped under the same masks, so a view is
        // touched only when its inputs changed.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, background);
            this.tiezi.setTextColor(tieziTextColor);
            this.type.setTextColor(typeTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.typeOrder, typeOrderDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.type, entityName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.name
        flag 1 (0x2L): selected
        flag 2 (0x4L): index
        flag 3 (0x8L): entity
        flag 4 (0x10L): null
        flags 5-12 (0x20L-0x1000L): branches of selected.get() == index
    flag mapping end*/
}
