/*
 * Implements the redpackets check binding: it maps the inflated tree into a bindings array, keeps
 * the text views, and turns the bound ChatLog into text on each binding pass. State is a
 * dirty-flag word guarded by synchronized(this): setEntity sets bit 0x1 and invalidateAll assigns
 * 0x2, and both schedule a rebind. executeBindings snapshots and clears the flags before reading
 * the entity. The date text is a slice of the entity's createAt value, and the remarks text is its
 * extContent.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class RedpacketsCheckLayoutBindingImpl extends RedpacketsCheckLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only title is found by id, in slot 3 to match the bindings index passed below; date,
        // remarksValue and the root are found through binding tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RedpacketsCheckLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: root at 0, date 1, remarksValue 2, title 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RedpacketsCheckLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags were only needed for lookup in mapBindings; clearing them leaves getTag
        // null on these views.
        this.date.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.remarksValue.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the text views are written, as null, even before any entity is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 'all' bit 0x2; executeBindings tests the mask 0x3, so this bit alone
                // rebinds every view just as the entity bit would.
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
        // 19 is the id this binding uses for entity, the same id passed to notifyPropertyChanged;
        // any other id returns false so the caller knows the variable is not part of this layout.
        if (19 == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setEntity((com.elrimex.elrimex.communication.data.ChatLog) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told about id 19 before the rebind is
        // scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 local fields, so there is nothing observed and no
        // change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setEntity arriving during the pass sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityCreateAt = null;
        java.lang.String date = null;
        // The entity is read once, so the whole pass works on one object even if setEntity
        // replaces it meanwhile.
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        java.lang.String entityInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.createAt
                    entityCreateAt = entity.getCreateAt();
                    // read entity.extContent
                    entityInfo = entity.getExtContent();
                }


                // substring(5, 10) keeps characters 5 through 9, e.g. "0123456789AB" gives
                // "56789"; a createAt shorter than 10 characters makes it throw
                // StringIndexOutOfBoundsException.
                if (entityCreateAt != null) {
                    // read entity.createAt.substring(5, 10)
                    date = entityCreateAt.substring(5, 10);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null entity or null createAt leaves date null, and a null entity leaves entityInfo
            // null, which empties the corresponding view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarksValue, entityInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
