/*
 * Binds a received chat row whose content area embeds a business-shop card. It fills the avatar
 * and name from a ChatLog and toggles the name's visibility by chatType. Each setter ORs its own
 * bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * updates avatar and name text when entity changed, updates name visibility when chatType changed,
 * and always finishes by running the shop card's binding. The embedded binding's change events
 * feed back through onFieldChange as bit 0x1.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ChatLayoutReceiveBusinessShopBindingImpl extends ChatLayoutReceiveBusinessShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 holds the content container, and the shop-card layout included there becomes a
        // child binding in slot 4, out of seven slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"chat_layout_business_shop"},
            new int[] {4},
            new int[] {R.layout.chat_layout_business_shop});
        // Views located by id rather than through the include: time goes to slot 5 and crown to
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.crown, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveBusinessShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array built here is indexed exactly as the private constructor reads it; changing
        // the slot numbers above requires matching casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveBusinessShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, shopItem, which is why onFieldChange handles only localFieldId
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags on the bound views are reset after mapping. setContainedBinding ties shopItem's
        // notifications to this binding, and invalidateAll makes the first pass write every view.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setContainedBinding(this.shopItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both masks 0xa and 0xc, so the following pass rewrites
                // visibility, avatar and name. shopItem gets its own invalidation because its
                // views lie outside these bits.
                mDirtyFlags = 0x8L;
        }
        shopItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either a local bit or work still queued in shopItem.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shopItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 9 and 19, leaving both inputs as they were; a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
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
        this.chatType = ChatType;
        // Marked under the lock executeBindings holds while swapping flags, so an update during a
        // pass survives into the next pass.
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.entity = Entity;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shopItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is shopItem; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeShopItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding ShopItem, int fieldId) {
        // Bit 0x1 is outside both masks used in executeBindings, so a change inside the shop card
        // triggers a pass that only re-runs the card's own binding.
        switch (fieldId) {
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
            // Flags are read and zeroed in one locked step; setters racing with this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatType = this.chatType;
        com.elrimex.elrimex.communication.data.ChatLog entity = this.entity;
        java.lang.String entityAvatar = null;
        int chatTypeViewVISIBLEViewGONE = 0;
        java.lang.String entityChatName = null;
        int androidxDatabindingViewDataBindingSafeUnboxChatType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1 = false;

        // Mask 0xa is chatType or invalidate-all. Example: chatType 1 unboxes to 1 and gives
        // VISIBLE, while null unboxes to 0 and gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxChatType = androidx.databinding.ViewDataBinding.safeUnbox(chatType);
                androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1 = androidxDatabindingViewDataBindingSafeUnboxChatType == 1;
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            chatTypeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChatTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc is entity or invalidate-all. A null entity leaves both strings null, and the
        // helpers below still receive them.
        if ((dirtyFlags & 0xcL) != 0) {



                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.chatName
                    entityChatName = entity.getChatName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.name.setVisibility(chatTypeViewVISIBLEViewGONE);
        }
        // Executed unconditionally, so the shop card catches up even when no local bit was set.
        executeBindingsOn(shopItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopItem
        flag 1 (0x2L): chatType
        flag 2 (0x4L): entity
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): chatType != 1
        flag 5 (0x20L): chatType == 1
    flag mapping end*/
}
