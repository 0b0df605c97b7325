/*
 * Binds a received chat message whose row also holds shop, menu and designer panels. A ChatLog
 * entity supplies the avatar and display name, and an Integer chat type decides whether the name
 * shows. Each setter records a dirty bit and requests a rebind; executeBindings snapshots and
 * clears the bits. It then updates only the avatar, the name and the name's visibility before
 * running the included tip item. Most mapped views, including all three panels, are exposed to
 * callers but never written here. The bit layout differs from the shop row: entity is 0x2 and
 * chatType is 0x4.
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
import com.elrimex.elrimex.view.ShadowLayout;

public class ChatLayoutReceiveSourceBindingImpl extends ChatLayoutReceiveSourceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits directly in the root view (slot 0), and its tip-item binding is stored
        // in slot 3 of the 23-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"chat_layout_tip_item"},
            new int[] {3},
            new int[] {R.layout.chat_layout_tip_item});
        // Views located by id fill slots 4 to 22. Slots 1 and 2, avatar and name, are found by
        // binding tag instead; they are the only views besides the root whose tags are cleared
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.crown, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.txt_layout, 7);
        sViewsWithIds.put(R.id.check, 8);
        sViewsWithIds.put(R.id.shop_info, 9);
        sViewsWithIds.put(R.id.layout1, 10);
        sViewsWithIds.put(R.id.shop_img, 11);
        sViewsWithIds.put(R.id.shop_name, 12);
        sViewsWithIds.put(R.id.shop_des, 13);
        sViewsWithIds.put(R.id.layout2, 14);
        sViewsWithIds.put(R.id.menu_img, 15);
        sViewsWithIds.put(R.id.menu_name, 16);
        sViewsWithIds.put(R.id.menu_price, 17);
        sViewsWithIds.put(R.id.layout3, 18);
        sViewsWithIds.put(R.id.designer_avatar, 19);
        sViewsWithIds.put(R.id.designer_name, 20);
        sViewsWithIds.put(R.id.designer_des, 21);
        sViewsWithIds.put(R.id.source, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutReceiveSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree once into 23 slots. The private constructor casts each slot
        // in the superclass's parameter order, not slot order; for example, check comes from slot
        // 8 and content from slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ChatLayoutReceiveSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observable slot 0 for the tip-item binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[18]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (ImageView) bindings[11]
            , (ShadowLayout) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (ChatLayoutTipItemBinding) bindings[3]
            , (TextView) bindings[7]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setContainedBinding(this.tipItem);
        setRootTag(root);
        // Overrides the all-ones initial value with 0x8, so the first pass applies every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xa and 0xc) includes 0x8, so this bit alone
                // forces a full refresh.
                mDirtyFlags = 0x8L;
        }
        tipItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included tip item also counts, since executeBindings runs it at
        // the end.
        if (tipItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 routes to setEntity and 9 to setChatType. Unknown ids return false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            setEntity((ChatLog) variable);
        }
        else if (9 == variableId) {
            setChatType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable ChatLog Entity) {
        // Only the dirty bit is guarded by the lock. The field itself is a plain write, picked up
        // by the next executeBindings.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setChatType(@Nullable Integer ChatType) {
        this.mChatType = ChatType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tipItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTipItem((com.elrimex.elrimex.databinding.ChatLayoutTipItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the child sets bit 0x1 and returns true, so the base class schedules a
     * rebind. Other ids are ignored.
     */
    private boolean onChangeTipItem(com.elrimex.elrimex.databinding.ChatLayoutTipItemBinding TipItem, int fieldId) {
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
            // Snapshot and clear happen together under the lock, so a setter racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;
        java.lang.Integer chatType = mChatType;
        java.lang.String entityAvatar = null;
        java.lang.String entityChatName = null;
        int nameVisibility = 0;
        boolean chatTypeIsOne = false;

        // 0xa is the entity bit 0x2 plus full refresh 0x8. A null entity leaves both strings null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (entity != null) {
                    // read entity.getAvatar()
                    entityAvatar = entity.getAvatar();
                    // read entity.getChatName()
                    entityChatName = entity.getChatName();
                }
        }
        // 0xc is the chatType bit 0x4 plus 0x8. safeUnbox maps null to 0, so null or 3 hides the
        // name and only 1 shows it.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read chatType == 1
                    chatTypeIsOne = androidx.databinding.ViewDataBinding.safeUnbox(chatType) == 1;
                if((dirtyFlags & 0xcL) != 0) {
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
        // Helper methods handle image loading and name text, and they receive nulls when the
        // entity is null.
        if ((dirtyFlags & 0xaL) != 0) {

            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        // GONE removes the name from the layout as well as hiding it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.name.setVisibility(nameVisibility);
        }
        // Runs the child binding on every pass, whether or not any flag here was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(tipItem);
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipItem
        flag 1 (0x2L): entity
        flag 2 (0x4L): chatType
        flag 3 (0x8L): null
        flag 4 (0x10L): chatType == 1 ? View.VISIBLE : View.GONE false
        flag 5 (0x20L): chatType == 1 ? View.VISIBLE : View.GONE true
    flag mapping end*/
}
