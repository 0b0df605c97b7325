/*
 * Concrete binding for the medal-wear row: it finds the row's views, keeps a bit mask of which
 * variables changed, and writes entity and selection values into the views when a rebind runs. Bit
 * 0x1 marks the entity, 0x2 the selection flag and 0x4 a full refresh. Setters OR in their bit and
 * request a rebind. executeBindings takes and clears the mask under the object lock, then updates
 * only the views whose inputs changed.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class UserMedalWearItemBindingImpl extends UserMedalWearItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get fixed slots 4 and 5 in the bindings array; slots 0
        // to 3 hold the root and the three views the expressions write to.
        sViewsWithIds.put(R.id.madel_select, 4);
        sViewsWithIds.put(R.id.madel_tag, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserMedalWearItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserMedalWearItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable objects are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.madelDel.setTag(null);
        this.madelIcon.setTag(null);
        this.madelName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside both test masks 0x5 and 0x6 in executeBindings, so both
                // view groups refresh on the next pass.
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
        // Any other id leaves the state unchanged and returns false, so the caller knows this
        // binding does not hold that variable.
        boolean variableSet = true;
        // 19: entity, 33: isSelect
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.Medal) variable);
        }
        else if (33 == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.Medal Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for property 19 that the entity changed, before the rebind is
        // requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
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
            // Copying and zeroing inside the lock means a setter that runs during the bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        com.elrimex.elrimex.communication.data.Medal entity = mEntity;
        int isSelectViewVISIBLEViewINVISIBLE = 0;
        java.lang.String entityColorIconUrl = null;
        java.lang.Boolean isSelect = mIsSelect;
        boolean isSelectBooleanBoxUnboxIsSelect = false;
        int colorColor_text_secondaryColorColor_textColorColor_text_secondary = 0;

        // Example: after only setEntity the mask is 0x1; 0x1 & 0x5 is nonzero but 0x1 & 0x6 is
        // zero, so only the icon and name text are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null entity both values stay null, so the name text is set to null and
                // loadImageNoDef receives a null URL.
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.colorIconUrl
                    entityColorIconUrl = entity.getColor_icon_url();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read isSelect, null treated as false
                isSelectBooleanBoxUnboxIsSelect = safeUnbox(isSelect);
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isSelectBooleanBoxUnboxIsSelect ? 0x50L : 0x28L;
                }

                // read isSelect ? @color/color_text : @color/color_text_secondary
                colorColor_text_secondaryColorColor_textColorColor_text_secondary = getColorFromResource(madelName, isSelectBooleanBoxUnboxIsSelect ? R.color.color_text : R.color.color_text_secondary);
                // read isSelect ? View.VISIBLE : View.INVISIBLE
                isSelectViewVISIBLEViewINVISIBLE = ((isSelectBooleanBoxUnboxIsSelect) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.madelDel.setVisibility(isSelectViewVISIBLEViewINVISIBLE);
            this.madelName.setTextColor(colorColor_text_secondaryColorColor_textColorColor_text_secondary);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadImageNoDef(this.madelIcon, entityColorIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.madelName, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
