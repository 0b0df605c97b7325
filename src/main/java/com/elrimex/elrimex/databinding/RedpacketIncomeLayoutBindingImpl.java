/*
 * Fills five TextViews of redpacket_income_layout from a ChatLog, and keeps five label views and
 * the root CardView as plain references. setEntity, or setVariable with id 19, stores the entity,
 * raises bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2. executeBindings
 * snapshots and clears the flags under the instance lock. If either bit is set, it reads createAt
 * and three ext values from the entity and writes them to the views. The flag field starts with
 * every bit set, and the constructor narrows it to 0x2 through invalidateAll.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ChatLog;

public class RedpacketIncomeLayoutBindingImpl extends RedpacketIncomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the five label views get id slots, 6 through 10. mapBindings fills slots 1 through
        // 5 with the views whose text is bound, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.amount, 7);
        sViewsWithIds.put(R.id.scene, 8);
        sViewsWithIds.put(R.id.time1, 9);
        sViewsWithIds.put(R.id.remarks, 10);
    }
    /**
     * The root CardView; the superclass declares no field for it, so it is reachable only inside
     * this class.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RedpacketIncomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, five bound views and five id-mapped labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RedpacketIncomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass order: for example date takes slot 1 and amountValue slot 2,
        // both bound views, while amount takes slot 7 from the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the five bound views and on the root once mapping is done; setRootTag
        // then registers this binding on root.
        this.amountValue.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.remarksValue.setTag(null);
        this.sceneValue.setTag(null);
        this.timeValue.setTag(null);
        setRootTag(root);
        // Raises bit 0x2 so the first executeBindings writes all five views even if no entity was
        // ever set, filling them from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is kept apart from the entity bit 0x1, so both can
                // be pending at once.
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
        // 19 is the only id accepted; any other id returns false and leaves the entity and flags
        // unchanged.
        if (19 == variableId) {
            setEntity((ChatLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable ChatLog Entity) {
        // The entity is written before its dirty bit is raised and before the rebind is requested,
        // so a pass that sees bit 0x1 reads the new value.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 19 and then schedules a rebind; the views change only
        // when executeBindings runs, not here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change is never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setEntity arriving during this pass raises a
            // fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        java.lang.String entityCreateAtSubstring510 = null;
        java.lang.String entityCreateAt = null;
        java.lang.String entityGetExtSubject = null;
        java.lang.String entityGetExtContent = null;
        java.lang.String entityGetExtreason = null;

        // Masking with 0x3 tests both bits: an entity change (0x1) or a full rebind (0x2) each
        // recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity all four reads are skipped and every local, including the
                // substring, stays null.
                if (entity != null) {
                    // read entity.createAt
                    entityCreateAt = entity.getCreateAt();
                    // read entity.getExtSubject()
                    entityGetExtSubject = entity.getExtSubject();
                    // read entity.getExtContent()
                    entityGetExtContent = entity.getExtContent();
                    // read entity.getExtreason()
                    entityGetExtreason = entity.getExtreason();
                }

                // read entity.createAt.substring(5, 10)
                entityCreateAtSubstring510 = entityCreateAt != null ? entityCreateAt.substring(5, 10) : null;
        }
        // Same test as above: every view is rewritten together whenever either bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // amountValue shows getExtSubject, remarksValue getExtContent and sceneValue
            // getExtreason; null values go to setText as they are.
            TextViewBindingAdapter.setText(this.amountValue, entityGetExtSubject);
            // date shows characters 5 through 9 of createAt, so createAt "abcdefghijklmn" yields
            // "fghij", and a createAt shorter than ten characters makes substring throw.
            // timeValue, two lines below, shows the full string.
            TextViewBindingAdapter.setText(this.date, entityCreateAtSubstring510);
            TextViewBindingAdapter.setText(this.remarksValue, entityGetExtContent);
            TextViewBindingAdapter.setText(this.sceneValue, entityGetExtreason);
            TextViewBindingAdapter.setText(this.timeValue, entityCreateAt);
        }
    }
    // dirty flag: bit 0 (0x1L) entity changed, bit 1 (0x2L) full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
