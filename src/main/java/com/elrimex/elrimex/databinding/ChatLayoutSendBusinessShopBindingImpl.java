/*
 * Binds a ChatLog entity to a sent business-shop chat row and hands part of the work to an
 * included shop-item binding. Setting the entity marks a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears the bits under the object lock, reads avatar, shield
 * text and status flags from the entity, and pushes them to the views before running the included
 * binding. The included layout is registered as observed local field 0, so its changes reach
 * onFieldChange and set their own bit. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each act on both this binding and the included one.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class ChatLayoutSendBusinessShopBindingImpl extends ChatLayoutSendBusinessShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots cover every mapped view; the include entry places the
        // chat_layout_business_shop binding in slot 5, nested inside the view at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"chat_layout_business_shop"},
            new int[] {5},
            new int[] {R.layout.chat_layout_business_shop});
        // Views with ids but no binding expressions take the slots after the expression views, so
        // time is slot 6 and crown slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.crown, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendBusinessShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-entry array by slot; slots 0 to 4
        // are the root, avatar, content, status and shield text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendBusinessShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed included binding; each cast must match the
        // slot order set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shieldText.setTag(null);
        // Registers the included binding as local field 0, which is how its changes arrive through
        // onFieldChange.
        setContainedBinding(this.shopItem);
        this.status.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first pass writes every view, using null-entity
        // defaults until setEntity is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and replaces any pending bits; the included binding
                // is invalidated too, so both redraw on the next pass.
                mDirtyFlags = 0x8L;
        }
        shopItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included binding still has
        // unapplied changes.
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
        // Ids 9 and 19 map to chat type and entity; any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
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
    public void setChatType(@Nullable Integer ChatType) {
        // Stored only: no dirty bit is set and executeBindings reads no chat type, so changing it
        // alone does not redraw the row.
        this.chatType = ChatType;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.entity = Entity;
        synchronized(this) {
            // 0x4 marks the entity; together with the full-rebind bit 0x8 it forms the 0xc mask
            // tested in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included shop-item binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeShopItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessShopBinding ShopItem, int fieldId) {
        // Field id 0 means the included binding changed as a whole; bit 0x1 lies outside the 0xc
        // mask, so only executeBindingsOn for the included binding does work on that pass.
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
            // Copying and resetting under the lock means changes made while the views are being
            // written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityAvatar = null;
        android.text.SpannableString entityShieldText = null;
        boolean entityShowBar = false;
        boolean entityShowFail = false;
        int entityShowFailVisibility = 0;
        int statusVisibility = 0;
        com.elrimex.elrimex.communication.data.ChatLog entity = this.entity;

        // Example: after only setEntity the snapshot is 0x4, and 0x4 & 0xc = 4, so every entity
        // view is refreshed; after only a shop-item change it is 0x1, the test fails and only the
        // included binding runs.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null entity keeps the defaults, a null avatar and shield text with both flags
                // false, so the shield text and status end up GONE.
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
                if((dirtyFlags & 0xcL) != 0) {
                    if(entityShowFail) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read entity.showFail ? View.VISIBLE : View.GONE
                entityShowFailVisibility = entityShowFail ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Status shows when either flag is set. Example: showBar true and showFail false make
        // status VISIBLE while the shield text stays GONE, since that follows showFail alone.
        if ((dirtyFlags & 0xcL) != 0) {
                // read (entity.showBar || entity.showFail)
                boolean showStatus = entityShowBar || entityShowFail;

            if((dirtyFlags & 0xcL) != 0) {
                if(showStatus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (entity.showBar || entity.showFail) ? View.VISIBLE : View.GONE
                statusVisibility = showStatus ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One mask test guards all five writes, so any entity change rewrites avatar, shield
            // text and status together.
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
            this.shieldText.setVisibility(entityShowFailVisibility);
            // The status image comes from showFail through chatStatus, while its visibility
            // depends on showBar as well.
            com.elrimex.elrimex.common.NearByHelper.chatStatus(this.status, entityShowFail);
            this.status.setVisibility(statusVisibility);
        }
        // The included binding's pending updates run on every pass, whether or not the entity bits
        // were set.
        executeBindingsOn(shopItem);
    }
    // dirty flags: 0x1 shopItem, 0x4 entity, 0x8 full rebind; higher bits record evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // The included binding gets the same owner, so both observe under one lifecycle.
            this.shopItem.setLifecycleOwner(lifecycleOwner);
    }
}
