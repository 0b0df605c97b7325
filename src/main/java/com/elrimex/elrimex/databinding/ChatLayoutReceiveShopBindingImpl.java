/*
 * Binds a received chat message that carries a shop item. A ChatLog entity supplies the avatar and
 * display name, and an Integer chat type decides whether the name row shows. Each setter stores
 * its value, sets one dirty bit under the object lock and requests a rebind. executeBindings later
 * snapshots and clears the bits, then updates only the views whose inputs changed. The included
 * shop-item binding is registered as a child, so invalidation, pending checks, the lifecycle owner
 * and binding execution are all passed down to it.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ChatLog;

public class ChatLayoutReceiveShopBindingImpl extends ChatLayoutReceiveShopBinding {

    /**
     * Describes the single included layout: the view in binding slot 3 hosts
     * chat_layout_shop_item, and that layout's binding is stored in slot 4 of the 7-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: time lands in slot 5 and crown in slot 6. Both
     * are exposed to callers but never written by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"chat_layout_shop_item"},
            new int[] {4},
            new int[] {R.layout.chat_layout_shop_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.crown, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-entry array: 0 root, 1 avatar, 2
        // name, 3 content, 4 shop-item binding, 5 time, 6 crown. The private constructor then
        // casts each slot to its field's type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChatLayoutReceiveShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves observable slot 0 for the included
        // binding so that its changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ChatLayoutShopItemBinding) bindings[4]
            , (TextView) bindings[5]
            );
        // Clearing the tags on the mapped views removes the markers mapBindings used to find them.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        // Must come after the fields are assigned, because it links the child binding's change
        // events and lifecycle to this binding.
        setContainedBinding(this.shopItem);
        setRootTag(root);
        // Replaces the all-ones initial flag value with just the full-refresh bit, so the first
        // executeBindings applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every check in executeBindings masks with 0xa or
                // 0xc, so this one bit makes all of them pass.
                mDirtyFlags = 0x8L;
        }
        shopItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings also
        // runs it.
        if (shopItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 19 route to setChatType and setEntity. Any other id returns false, telling the
        // caller the variable is not in this layout. A value of the wrong type fails its cast with
        // ClassCastException.
        if (9 == variableId) {
            setChatType((Integer) variable);
        }
        else if (19 == variableId) {
            setEntity((ChatLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatType(@Nullable Integer ChatType) {
        // The field is written outside the lock and only the dirty bit is guarded, so a rebind
        // reads whatever value was stored last.
        this.mChatType = ChatType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    /**
     * Field id 0 from the child sets bit 0x1 and returns true, which lets the base class schedule
     * a rebind. Other ids are ignored.
     */
    private boolean onChangeShopItem(com.elrimex.elrimex.databinding.ChatLayoutShopItemBinding ShopItem, int fieldId) {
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
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer chatType = mChatType;
        java.lang.String entityAvatar = null;
        java.lang.String entityChatName = null;
        int nameVisibility = 0;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        boolean chatTypeIsOne = false;

        // 0xa is the chatType bit 0x2 plus the full-refresh bit 0x8. safeUnbox turns a null chat
        // type into 0, so null or 2 gives GONE and only 1 gives VISIBLE for the name.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read chatType == 1
                    chatTypeIsOne = androidx.databinding.ViewDataBinding.safeUnbox(chatType) == 1;
                if((dirtyFlags & 0xaL) != 0) {
                    if(chatTypeIsOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read chatType == 1 ? View.VISIBLE : View.GONE
                    nameVisibility = ((chatTypeIsOne) ? (true) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xc is the entity bit 0x4 plus 0x8. A null entity leaves avatar and name as null, and
        // those nulls are still passed to the helpers below.
        if ((dirtyFlags & 0xcL) != 0) {



                if (entity != null) {
                    // read entity.getAvatar()
                    entityAvatar = entity.getAvatar();
                    // read entity.getChatName()
                    entityChatName = entity.getChatName();
                }
        }
        // Avatar loading and name text go through helper methods rather than direct view setters,
        // so those helpers' handling of null strings decides what a missing entity shows.
        if ((dirtyFlags & 0xcL) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        // GONE hides the name and also removes the space it takes in the layout.
        if ((dirtyFlags & 0xaL) != 0) {

            this.name.setVisibility(nameVisibility);
        }
        // Runs on every pass, so the included shop item applies its own pending changes together
        // with this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(shopItem);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8. The bits
     * follow the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopItem
        flag 1 (0x2L): chatType
        flag 2 (0x4L): entity
        flag 3 (0x8L): null
        flag 4 (0x10L): chatType == 1 ? View.VISIBLE : View.GONE false
        flag 5 (0x20L): chatType == 1 ? View.VISIBLE : View.GONE true
    flag mapping end*/
}
