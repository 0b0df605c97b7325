/*
 * Fills a tag list row from a TagCommon: name gets displayName, and view gets displaysViews plus a
 * color chosen by isCustom. setEntity registers the entity as observed slot 0, stores it, sets
 * dirty bit 0x1 and requests a rebind. A change reported by the entity reaches onFieldChange and
 * onChangeEntity, which set the same bit, while invalidateAll uses bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, then rewrites all three view
 * properties whenever either bit is set.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class CqPostTagDialogItemBindingImpl extends CqPostTagDialogItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table: the three views are found only through layout tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public CqPostTagDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, name at 1 and view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CqPostTagDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a rebind without any entity change. The 0x3 mask in executeBindings
                // accepts it (0x2 & 0x3 = 2), so the text and color are rewritten from the current
                // entity.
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
        // 19 is the entity variable's id, the same one setEntity passes to notifyPropertyChanged.
        // Any other id returns false and leaves the binding unchanged.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.kotlin.model.TagCommon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.kotlin.model.TagCommon Entity) {
        // Registering the entity in local slot 0 routes its change notifications to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.kotlin.model.TagCommon) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.kotlin.model.TagCommon Entity, int fieldId) {
        // Field id 0 means all properties changed; a notification for any single other field id is
        // ignored and triggers no rebind.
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
        // Copying and clearing the flags under the same lock the setters use means a change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityDisplaysViews = null;
        boolean entityIsCustom = false;
        java.lang.String entityDisplayName = null;
        com.elrimex.elrimex.kotlin.model.TagCommon entity = mEntity;
        int viewViewTextColorAndroidColorBgMainViewViewTextColorAndroidColorFontOff = 0;

        // A null entity yields null text for both views and isCustom false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read entity.displaysViews
                entityDisplaysViews = (entity != null) ? entity.getDisplaysViews() : null;
                // read entity.isCustom()
                entityIsCustom = (entity != null) ? entity.isCustom() : false;
                // read entity.displayName
                entityDisplayName = (entity != null) ? entity.getDisplayName() : null;
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsCustom) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.getColorFromResource(view, entity.isCustom() ? R.color.bg_main : R.color.font_off)
                viewViewTextColorAndroidColorBgMainViewViewTextColorAndroidColorFontOff = androidx.databinding.ViewDataBinding.getColorFromResource(view, entityIsCustom ? R.color.bg_main : R.color.font_off);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view, entityDisplaysViews);
            // If isCustom is true the count text is colored bg_main; if false, including a null
            // entity, it gets font_off.
            this.view.setTextColor(viewViewTextColorAndroidColorBgMainViewViewTextColorAndroidColorFontOff);
        }
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): entity.isCustom() is false
        flag 3 (0x8L): entity.isCustom() is true
    flag mapping end*/
}
