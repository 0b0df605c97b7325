/*
 * Implements the shop-row binding with the same dirty-flag scheme as the share row. The
 * constructor maps an eight-slot array and registers the included shop-item binding as a child.
 * setEntity and invalidateAll set bits and request a rebind. executeBindings reads the ChatLog
 * into the avatar, shield text and status views, then rebinds the included item. Unlike the share
 * row, the shield text's visibility follows the entity's show-fail flag rather than whether the
 * text is empty.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ChatLayoutSendShopBindingImpl extends ChatLayoutSendShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The content container in slot 2 includes chat_layout_shop_item, whose binding is placed
        // in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"chat_layout_shop_item"},
            new int[] {5},
            new int[] {com.elrimex.elrimex.R.layout.chat_layout_shop_item});
        // time and crown are located by id into slots 6 and 7; slots 1, 3 and 4 are the avatar,
        // status and shield text, located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.time, 6);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.crown, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 8 is unpacked by index in the private constructor, so the positions must
        // agree with the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included shopItem binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.elrimex.elrimex.databinding.ChatLayoutShopItemBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Only views located by tag get their tags cleared; time and crown are not touched.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shieldText.setTag(null);
        // Registering shopItem as a child routes its changes to onFieldChange.
        setContainedBinding(this.shopItem);
        this.status.setTag(null);
        setRootTag(root);
        // Starts a full first pass by overwriting the all-ones initial flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, since only its own binding rebinds its views.
        shopItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from either this binding's flags or the child's.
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
        boolean variableSet = true;
        // 19 is the entity id that setEntity also announces and 9 is the chat type; other ids
        // return false.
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

    public void setChatType(@Nullable Integer ChatType) {
        // Stores only: no dirty bit, no rebind, and the binding pass does not read it.
        this.mChatType = ChatType;
    }
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x4 lies in the 0xc mask, so the next pass refreshes every entity-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included item is given the same lifecycle owner.
        shopItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopItem((com.elrimex.elrimex.databinding.ChatLayoutShopItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopItem(com.elrimex.elrimex.databinding.ChatLayoutShopItemBinding ShopItem, int fieldId) {
        // Bit 0x1 lies outside 0xc, so a change in the child leads only to the child being
        // rebound.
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
            // Copying and zeroing the flags under the lock means a setEntity made during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityAvatar = null;
        boolean entityShowBar = false;
        android.text.SpannableString entityShieldText = null;
        int shieldTextVisibility = 0;
        boolean entityShowBarOrShowFail = false;
        int statusVisibility = 0;
        boolean entityShowFail = false;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;

        if ((dirtyFlags & 0xcL) != 0) {
                // A null entity leaves avatar and shield text null and both flags false, which
                // hides both the shield text and the status icon.
                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.showBar
                    entityShowBar = entity.isShowBar();
                    // read entity.shieldText
                    entityShieldText = entity.getShieldText();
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
            // The shield text shows only when showFail is true; for example, text "x" with
            // showFail false is set but stays GONE.
            if((dirtyFlags & 0xcL) != 0) {
                if(entityShowFail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read entity.showFail ? View.VISIBLE : View.GONE
                shieldTextVisibility = ((entityShowFail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read entity.showBar || entity.showFail
                entityShowBarOrShowFail = ((entityShowBar) ? (true) : (entityShowFail));
            // With showBar true the status icon is VISIBLE whatever showFail is; it is GONE only
            // when both are false.
            if((dirtyFlags & 0xcL) != 0) {
                if(entityShowBarOrShowFail) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (entity.showBar || entity.showFail) ? View.VISIBLE : View.GONE
                statusVisibility = ((entityShowBarOrShowFail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five updates run together whenever bit 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {
                com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
                this.shieldText.setVisibility(shieldTextVisibility);
                // chatStatus receives only showFail, while the icon's visibility also depends on
                // showBar.
                com.elrimex.elrimex.common.NearByHelper.chatStatus(this.status, entityShowFail);
                this.status.setVisibility(statusVisibility);
        }
        // Runs on every pass, so the child's pending changes are applied even when only bit 0x1
        // was set.
        executeBindingsOn(shopItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
