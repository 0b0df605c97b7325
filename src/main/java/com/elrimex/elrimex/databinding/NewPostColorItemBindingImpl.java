/*
 * Shows or hides the stroke ImageView according to the entity's observable isSelect flag. Calling
 * setEntity, or a change to that ObservableBoolean, sets a bit in mDirtyFlags and schedules a
 * rebind. executeBindings snapshots and clears the flags under the lock, then re-reads
 * entity.getIsSelect() and re-registers it in local field slot 0. It then sets stroke to VISIBLE
 * when the flag is true and GONE otherwise. The bits are 0x1 for an isSelect change, 0x2 for a
 * replaced entity and 0x4 for a full invalidate.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class NewPostColorItemBindingImpl extends NewPostColorItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only solid needs an id entry. colorLayout in slot 0 and stroke in slot 1 are reached
        // without entries here, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.solid, 2);
    }

    public NewPostColorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, stroke and solid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewPostColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the isSelect observable that executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.colorLayout.setTag(null);
        this.stroke.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the full-invalidate bit. It lies inside the 0x7 mask, so the next pass
                // recomputes visibility even without an entity.
                mDirtyFlags = 4;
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
        // 19 is the entity's variable id. Any other id returns false so the caller knows it was
        // not handled.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.NewPostColorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.NewPostColorItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 means the entity was replaced. notifyPropertyChanged(19) then tells
            // listeners of the entity property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id falls through to false.
                return onChangeEntityIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityIsSelect(androidx.databinding.ObservableBoolean EntityIsSelect, int fieldId) {
        // fieldId 0 is the ObservableBoolean's own value change. Returning true makes the base
        // class schedule a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean entityIsSelect = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntityIsSelect = false;
        com.elrimex.elrimex.model.NewPostColorItem entity = mEntity;

        // 0x7 covers all three input bits, so any of them forces the visibility to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (entity != null) {
                    // read entity.isSelect
                    entityIsSelect = entity.getIsSelect();
                }
                // Registering even a null value replaces the earlier registration, so a previous
                // entity's flag stops triggering rebinds.
                updateRegistration(0, entityIsSelect);

                // A null entity or a null isSelect leaves the value false, so the stroke ends up
                // GONE.
                if (entityIsSelect != null) {
                    // read entity.isSelect.get()
                    androidxDatabindingViewDataBindingSafeUnboxEntityIsSelect = entityIsSelect.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEntityIsSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: an entity whose isSelect is true shows the stroke. Setting it false calls
            // onChangeEntityIsSelect, which sets bit 0x1, and the next pass sets the stroke to
            // GONE.
            this.stroke.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEntityIsSelect ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
