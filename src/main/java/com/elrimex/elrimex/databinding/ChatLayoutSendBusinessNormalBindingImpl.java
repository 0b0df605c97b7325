/*
 * Keeps the normal-business send layout in step with a ChatLog. It fills the avatar, shield text
 * and status views and drives the included normal item binding. Writes record dirty bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings consumes the bits: if 0x4
 * (entity) or 0x8 (full refresh) is set, it reads the entity once and updates the views. A change
 * reported by the nested normalItem binding sets 0x1, which only leads to that nested binding
 * being rerun.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;

public class ChatLayoutSendBusinessNormalBindingImpl extends ChatLayoutSendBusinessNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 5 is filled by the included normal layout, found inside the content view in slot 2.
        sIncludes.setIncludes(2, 
            new String[] {"chat_layout_business_normal"},
            new int[] {5},
            new int[] {R.layout.chat_layout_business_normal});
        sViewsWithIds = new android.util.SparseIntArray();
        // time and crown are looked up by id and go to slots 6 and 7.
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.crown, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendBusinessNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are read below as 0 root, 1 avatar, 2 content, 3 status, 4 shieldText, 5 the
        // included normal binding, 6 time and 7 crown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendBusinessNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: normalItem, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers normalItem so that its changes are reported through onFieldChange.
        setContainedBinding(this.normalItem);
        this.shieldText.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // The constructor ends by replacing the all-ones flags with 0x8 and scheduling the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 intersects the 0xc mask, so every view is rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        // normalItem tracks its own flags and has to be invalidated on its own.
        normalItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or normalItem still has some.
        if (normalItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 9 goes to setChatType and id 19 to setEntity. Any other id returns false, and a
            // value of the wrong type throws ClassCastException.
            if (9 == variableId) {
                setChatType((java.lang.Integer) variable);
            }
            else if (19 == variableId) {
                setEntity((com.elrimex.elrimex.communication.data.ChatLog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setChatType(@Nullable java.lang.Integer ChatType) {
        // Stores the value only. executeBindings never reads chatType and no dirty bit is set, so
        // the views stay unchanged.
        this.chatType = ChatType;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.entity = Entity;
        synchronized(this) {
            // 0x4 & 0xc is non-zero, so this bit alone is enough for the next pass to rewrite the
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to normalItem.
        normalItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNormalItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNormalItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessNormalBinding NormalItem, int fieldId) {
        switch (fieldId) {
            // A whole-binding change on normalItem sets 0x1. Because 0x1 & 0xc = 0, the views here
            // keep their values and only normalItem is rebound.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a concurrent setter's bit survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.ChatLog entity = this.entity;
        java.lang.String entityAvatar = null;
        android.text.SpannableString entityShieldText = null;
        int entityIsShowShieldTextAndroidViewViewGONECommunicationDataMessageIsShowFailAndroidViewViewGONE = 0;
        boolean entityShowStatusAndIsShowFail = false;
        int entityShowStatusAndIsShowFailAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean entityIsShowFail = false;

        // Example: flags 0x8 after invalidateAll give 0x8 & 0xc = 0x8, so the entity is read.
        // Flags 0x1 alone give 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null entity, the avatar and shield text stay null and both flags stay
                // false, so both computed visibilities are GONE.
                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.isShowBar()
                    entityShowStatusAndIsShowFail = entity.isShowBar();
                    // read entity.shieldText
                    entityShieldText = entity.getShieldText();
                    // read entity.isShowFail()
                    entityIsShowFail = entity.isShowFail();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(entityShowStatusAndIsShowFail) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(entityIsShowFail) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read entity.isShowFail() ? android.view.View.VISIBLE : android.view.View.GONE
                entityIsShowShieldTextAndroidViewViewGONECommunicationDataMessageIsShowFailAndroidViewViewGONE = (entityIsShowFail) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read entity.isShowBar() ? true : entity.isShowFail() ? android.view.View.VISIBLE : android.view.View.GONE
                entityShowStatusAndIsShowFailAndroidViewViewGONEAndroidViewViewVISIBLE = (entityShowStatusAndIsShowFail ? true : entityIsShowFail) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The status icon is VISIBLE when isShowBar or isShowFail is true, and the shield text
        // only when isShowFail is true. For example, both false gives GONE for both.
        if ((dirtyFlags & 0xcL) != 0) {

            NearByHelper.loadAvatar(this.avatar, entityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
            this.shieldText.setVisibility(entityIsShowShieldTextAndroidViewViewGONECommunicationDataMessageIsShowFailAndroidViewViewGONE);
            NearByHelper.chatStatus(this.status, entityIsShowFail);
            // Runs after chatStatus, so this visibility overrides whatever chatStatus left on the
            // status view.
            this.status.setVisibility(entityShowStatusAndIsShowFailAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Runs on every pass regardless of the mask, so normalItem's pending changes are applied
        // even when only 0x1 was set.
        executeBindingsOn(normalItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
