/*
 * Binds a ChatLog entity into an outgoing business-designer chat row whose content area includes
 * the designer layout's own binding. Changes are recorded as bits in mDirtyFlags, guarded by
 * synchronizing on this object, and each is followed by a rebind request. executeBindings consumes
 * the bits and refreshes the avatar, shield text and status only if bit 0x4 (new entity) or 0x8
 * (invalidate all) is among them. The lifecycle owner, invalidation and execution are all passed
 * on to designerItem.
 */
package com.elrimex.elrimex.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.ChatLog;

public class ChatLayoutSendBusinessDesignerBindingImpl extends ChatLayoutSendBusinessDesignerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 2 hosts the included chat_layout_business_designer, and its binding is stored at
        // slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"chat_layout_business_designer"},
            new int[] {5},
            new int[] {com.elrimex.elrimex.R.layout.chat_layout_business_designer});
        // time and crown carry ids but no expressions, so they are located by id into slots 6 and
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.crown, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendBusinessDesignerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendBusinessDesignerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so crown (slot 7) comes before
        // designerItem (slot 5); the 1 counts the single observed field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessDesignerBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.avatar.setTag(null);
        this.content.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.designerItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shieldText.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // The first invalidateAll replaces the all-ones field initializer with just 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x8 alone already forces every entity-driven view to refresh,
                // so any other bits are dropped.
                mDirtyFlags = 0x8L;
        }
        designerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits of its own, pending work is still reported if the designer binding has
        // any.
        if (designerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave both variables unchanged; a value of the wrong type
        // fails its cast.
        if (9 == variableId) {
            setChatType((Integer) variable);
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
    public void setChatType(@Nullable Integer ChatType) {
        // Stores chatType without marking anything dirty, so no rebind follows this call.
        this.mChatType = ChatType;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports property 19, the same id that setVariable maps to the entity.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        designerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDesignerItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessDesignerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDesignerItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessDesignerBinding DesignerItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change in the designer binding marks bit 0x1; since 0x1 & 0xc is 0,
                        // executeBindings only passes the rebind down to designerItem.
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
            // The snapshot and reset happen under the lock, so bits set by another thread during
            // this bind are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatLogAvatar = null;
        boolean entityShowBar = false;
        int shieldTextVisibility = 0;
        int statusVisibility = 0;
        boolean entityShowFail = false;
        SpannableString chatLogShieldText = null;
        ChatLog entity = mEntity;

        // 0xc covers both the entity bit and the invalidate-all bit.
        if ((dirtyFlags & 0xcL) != 0) {
                if (entity != null) {
                    // read entity.avatar
                    chatLogAvatar = entity.getAvatar();
                    // read entity.showBar
                    entityShowBar = entity.isShowBar();
                    // read entity.shieldText
                    chatLogShieldText = entity.getShieldText();
                    // read entity.showFail
                    entityShowFail = entity.isShowFail();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(entityShowBar) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(entityShowFail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // entity.showFail ? View.VISIBLE : View.GONE
                shieldTextVisibility = ((entityShowFail) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: showBar false and showFail true make both shield text and status VISIBLE;
            // with both false, both views are GONE.
            boolean entityShowBarOrShowFail = entityShowBar || entityShowFail;
            if((dirtyFlags & 0xcL) != 0) {
                if(entityShowBarOrShowFail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // entity.showBar || entity.showFail ? View.VISIBLE : View.GONE
                statusVisibility = ((entityShowBarOrShowFail) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            NearByHelper.loadAvatar(this.avatar, chatLogAvatar);
            TextViewBindingAdapter.setText(this.shieldText, chatLogShieldText);
            this.shieldText.setVisibility(shieldTextVisibility);
            // The status image gets the failure flag, while its visibility comes from showBar or
            // showFail.
            NearByHelper.chatStatus(this.status, entityShowFail);
            this.status.setVisibility(statusVisibility);
        }
        // Runs on every pass, even when only bit 0x1 was set.
        executeBindingsOn(designerItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
