/*
 * Binds a sent auto-reply chat row from a ChatLog: the avatar, the shield text with its
 * visibility, and a status icon shown when the entry is marked for a bar or a failure. setEntity
 * marks bit 0x4 and requests a rebind. invalidateAll marks 0x8 and also refreshes the included
 * auto reply item. executeBindings takes and clears the flags under the lock, derives every value
 * from the entity in blocks guarded by mask 0xc, writes the views, then runs the included binding.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.ChatLog;

public class ChatLayoutSendAutoReplyBindingImpl extends ChatLayoutSendAutoReplyBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The content layout in slot 2 includes chat_layout_auto_reply_item, whose binding is placed
    // in slot 5.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"chat_layout_auto_reply_item"},
            new int[] {5},
            new int[] {R.layout.chat_layout_auto_reply_item});
    // time and crown are found by resource id and go into slots 6 and 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time, 6);
    sViewsWithIds.put(R.id.crown, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 8.
   */
  private long mDirtyFlags = -1L;

  public ChatLayoutSendAutoReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ChatLayoutSendAutoReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is 0 root, 1 avatar, 2 content, 3 status, 4 shieldText, 5 auto reply item, 6
    // time, 7 crown. Each cast must match the view in its slot.
    super(bindingComponent, root, 1, (com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBinding) bindings[5], (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[6]
    );
    setContainedBinding(this.autoReplyItem);
    this.avatar.setTag(null);
    this.content.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.shieldText.setTag(null);
    this.status.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 lies inside mask 0xc, so the next pass rewrites every view bound here.
      mDirtyFlags = 8L;
    }
    autoReplyItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (autoReplyItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 9 goes to setChatType and id 19 to setEntity; any other id returns false.
    if (9 == variableId) {
      setChatType((Integer) variable);
    } else if (19 == variableId) {
      setEntity((ChatLog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChatType(@Nullable Integer ChatType) {
    this.mChatType = ChatType;
  }

  @Override
  public void setEntity(@Nullable ChatLog Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // OR adds the entity bit without dropping other bits still waiting.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    autoReplyItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAutoReplyItem((com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAutoReplyItem(
      com.elrimex.elrimex.databinding.ChatLayoutAutoReplyItemBinding AutoReplyItem,
      int fieldId) {
    // Field id 0 of the included binding marks bit 0x1. Returning true lets the base class
    // schedule a rebind.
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
      // Snapshot and reset happen under the lock, so changes made during this pass are kept for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChatLog entity = mEntity;
    java.lang.String entityGetAvatar = null;
    java.lang.CharSequence entityGetShieldText = null;
    int entityIsShowBarOrShowFailViewVISIBLEViewGONE = 0;
    int entityGetShieldTextIsEmptyViewGONEViewVISIBLE = 0;
    boolean entityIsShowFail = false;
    boolean entityIsShowBar = false;

    if ((dirtyFlags & 0xcL) != 0) {

      // A null entity leaves avatar and shield text null and both flags false, so shield text and
      // status both end up GONE.
      if (entity != null) {
        // read entity.getAvatar()
        entityGetAvatar = entity.getAvatar();
        // read entity.isShowBar()
        entityIsShowBar = entity.isShowBar();
        // read entity.getShieldText()
        entityGetShieldText = entity.getShieldText();
        // read entity.isShowFail()
        entityIsShowFail = entity.isShowFail();
      }
      if((dirtyFlags & 0xcL) != 0) {
        if(entityIsShowBar) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }


      // read TextUtils.isEmpty(entity.getShieldText())
      boolean entityGetShieldTextIsEmpty = android.text.TextUtils.isEmpty(entityGetShieldText);
      if((dirtyFlags & 0xcL) != 0) {
        if(entityGetShieldTextIsEmpty) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }

      // read TextUtils.isEmpty(entity.getShieldText()) ? View.GONE : View.VISIBLE
      entityGetShieldTextIsEmptyViewGONEViewVISIBLE = ((entityGetShieldTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // read entity.isShowBar() || entity.isShowFail()
      boolean entityIsShowBarOrShowFail = entityIsShowBar || entityIsShowFail;
      if((dirtyFlags & 0xcL) != 0) {
        if(entityIsShowBarOrShowFail) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }

      // read (entity.isShowBar() || entity.isShowFail()) ? View.VISIBLE : View.GONE
      entityIsShowBarOrShowFailViewVISIBLEViewGONE = ((entityIsShowBarOrShowFail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

      NearByHelper.loadAvatar(this.avatar, entityGetAvatar);
      TextViewBindingAdapter.setText(this.shieldText, entityGetShieldText);
      this.shieldText.setVisibility(entityGetShieldTextIsEmptyViewGONEViewVISIBLE);
      // chatStatus gets only the fail flag. The same view's visibility is set right after from the
      // bar-or-fail result.
      NearByHelper.chatStatus(this.status, entityIsShowFail);
      this.status.setVisibility(entityIsShowBarOrShowFailViewVISIBLEViewGONE);
    }
    // The included auto reply item is bound last, after this row's views.
    executeBindingsOn(autoReplyItem);
  }
}
