/*
 * Binds a ChatLog to a layout that holds an avatar, a status icon, a shield text and an included
 * menu item binding, all under a ConstraintLayout root. Setters record changes as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, copies the
 * avatar, shield text and failure state from the entity into the views, and then runs the nested
 * binding. The entity bit and the full-refresh bit both rewrite the views, while a change reported
 * by the nested binding only reruns that nested binding.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;

public class ChatLayoutSendBusinessMenuBindingImpl extends ChatLayoutSendBusinessMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 5 of the bindings array is filled by the included menu layout, which sits inside
        // the view in slot 2 (content).
        sIncludes.setIncludes(2, 
            new String[] {"chat_layout_business_menu"},
            new int[] {5},
            new int[] {R.layout.chat_layout_business_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        // time and crown are found by view id rather than by tag, so they land in slots 6 and 7.
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.crown, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendBusinessMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 8 slots, read by the casts below as 0 root, 1
        // avatar, 2 content, 3 status, 4 shieldText, 5 the included menu binding, 6 time and 7
        // crown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendBusinessMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the nested menuItem binding is that single
        // field, and it is reported as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding so that its changes arrive through onFieldChange.
        setContainedBinding(this.menuItem);
        this.shieldText.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xc mask tested in executeBindings, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x8L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        menuItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is still pending in the nested binding also counts as pending for this
        // binding.
        if (menuItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 9 routes to setChatType and id 19 to setEntity. Any other id returns false. A
            // value of the wrong type fails the cast with a ClassCastException.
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
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads chatType, so a new value on its own changes no view.
        this.chatType = ChatType;
    }
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x4 marks the entity as changed, and 0x4 & 0xc is non-zero, so the next pass
            // refreshes the views.
            mDirtyFlags |= 0x4L;
        }
        // Uses id 19, the same id that setVariable maps to the entity.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the menuItem binding, is the only field observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessMenuBinding MenuItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1, which lies outside 0xc: only executeBindingsOn(menuItem)
                        // does work on the next pass, and this binding's own views are left as
                        // they are.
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
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.ChatLog entity = this.entity;
        boolean entityShowStatusAndIsShowFail = false;
        android.text.SpannableString entityShieldText = null;
        java.lang.String entityAvatar = null;
        boolean entityIsShowFail = false;
        int entityIsShowShieldTextAndroidViewViewGONECommunicationDataMessageIsShowFailAndroidViewViewGONE = 0;
        int entityShowStatusAndIsShowFailAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Example: after setEntity the flags are 0x4, and 0x4 & 0xc = 0x4, so the entity is read.
        // After a change to the menu item alone the flags are 0x1, and 0x1 & 0xc = 0.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null entity leaves the avatar and shield text null and both booleans false, so
                // the shield text and the status icon both end up GONE.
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
        // The shield text shows only when isShowFail is true, while the status icon shows when
        // isShowBar or isShowFail is true. For example, isShowBar true with isShowFail false gives
        // status VISIBLE and shield text GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            NearByHelper.loadAvatar(this.avatar, entityAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
            this.shieldText.setVisibility(entityIsShowShieldTextAndroidViewViewGONECommunicationDataMessageIsShowFailAndroidViewViewGONE);
            NearByHelper.chatStatus(this.status, entityIsShowFail);
            // Because this runs after chatStatus, the visibility computed here is the one left on
            // the view.
            this.status.setVisibility(entityShowStatusAndIsShowFailAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Sits outside the 0xc check, so the nested binding's pending work is done on every pass.
        executeBindingsOn(menuItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
