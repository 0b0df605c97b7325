/*
 * Implements the share-row binding on top of a bit set of dirty flags. The constructor maps the
 * inflated hierarchy into an eight-slot array and registers the included share-item binding as a
 * child. setEntity and invalidateAll set bits and request a rebind. executeBindings then snapshots
 * and clears the bits, reads the avatar, shield text, show-bar and show-fail values from the
 * ChatLog, and pushes them into the avatar, shield text and status views. It finishes by rebinding
 * the included item. A change reported by the child sets a bit that the view updates ignore, so it
 * rebinds only the child.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ChatLayoutSendShareBindingImpl extends ChatLayoutSendShareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the content container, holds the included chat_layout_share_item, whose binding
        // lands in slot 5 of the eight-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"chat_layout_share_item"},
            new int[] {5},
            new int[] {com.elrimex.elrimex.R.layout.chat_layout_share_item});
        // time and crown are found by id into slots 6 and 7; slots 1, 3 and 4 hold the avatar,
        // status and shield text, which are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrimex.elrimex.R.id.time, 6);
        sViewsWithIds.put(com.elrimex.elrimex.R.id.crown, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChatLayoutSendShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 that the private constructor unpacks by index, so these
        // indices must match the static tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutSendShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the included shareItem binding, which is observed as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.elrimex.elrimex.databinding.ChatLayoutShareItemBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on the views that were located by tag; time and crown, located by
        // id, are left alone.
        this.avatar.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers shareItem as a child, so its changes are reported here through onFieldChange.
        setContainedBinding(this.shareItem);
        this.shieldText.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; this replaces the all-ones starting value of mDirtyFlags
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; together with the entity bit 0x4 it makes up the
                // 0xc mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        // The included item is invalidated too, because its views are rebound only by its own
        // binding.
        shareItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding's own flags or the included binding's are nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the entity, the same id that setEntity announces, and 9 goes to setChatType;
        // any other id returns false, telling the caller this layout has no such variable.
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
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mChatType = ChatType;
    }
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.ChatLog Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x4 falls inside the 0xc mask, so the next pass reapplies every view driven by the
            // entity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included item observes with the same lifecycle as this
        // binding.
        shareItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareItem((com.elrimex.elrimex.databinding.ChatLayoutShareItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareItem(com.elrimex.elrimex.databinding.ChatLayoutShareItemBinding ShareItem, int fieldId) {
        // fieldId 0 sets bit 0x1, which lies outside the 0xc mask, so only the included item is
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
            // The flags are copied and zeroed under the lock, so a setEntity arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityAvatar = null;
        boolean entityShowBar = false;
        android.text.SpannableString entityShieldText = null;
        boolean entityShieldTextEmpty = false;
        int shieldTextVisibility = 0;
        boolean entityShowBarOrShowFail = false;
        int statusVisibility = 0;
        boolean entityShowFail = false;
        com.elrimex.elrimex.communication.data.ChatLog entity = mEntity;

        if ((dirtyFlags & 0xcL) != 0) {
                // With a null entity every value keeps its default: avatar and shield text are
                // null and both booleans are false.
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

                // read TextUtils.isEmpty(entity.shieldText)
                entityShieldTextEmpty = android.text.TextUtils.isEmpty(entityShieldText);
            // TextUtils.isEmpty treats null and zero length alike, so a null entity or an empty
            // shield text gives GONE, while a text such as "x" gives VISIBLE.
            if((dirtyFlags & 0xcL) != 0) {
                if(entityShieldTextEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read TextUtils.isEmpty(entity.shieldText) ? View.GONE : View.VISIBLE
                shieldTextVisibility = ((entityShieldTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read entity.showBar || entity.showFail
                entityShowBarOrShowFail = ((entityShowBar) ? (true) : (entityShowFail));
            // For example, showBar false and showFail true gives true and shows the status icon;
            // only when both are false is it hidden.
            if((dirtyFlags & 0xcL) != 0) {
                if(entityShowBarOrShowFail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (entity.showBar || entity.showFail) ? View.VISIBLE : View.GONE
                statusVisibility = ((entityShowBarOrShowFail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five view updates run together whenever bit 0x4 or 0x8 is set, even if only one
        // entity property changed.
        if ((dirtyFlags & 0xcL) != 0) {
                com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shieldText, entityShieldText);
                this.shieldText.setVisibility(shieldTextVisibility);
                // chatStatus is given showFail alone, while the status icon's visibility also
                // depends on showBar.
                com.elrimex.elrimex.common.NearByHelper.chatStatus(this.status, entityShowFail);
                this.status.setVisibility(statusVisibility);
        }
        // This runs on every pass, including one where only the child's bit 0x1 was set, so the
        // included item's pending changes are applied.
        executeBindingsOn(shareItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
