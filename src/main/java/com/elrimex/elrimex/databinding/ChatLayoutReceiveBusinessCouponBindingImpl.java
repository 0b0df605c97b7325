/*
 * Fills the business coupon row from entity, coupon and chatType, using dirty bits so each pass
 * redraws only the views whose inputs changed. The setters and the nested coupon card's change
 * callback set bits under a lock and request a rebind. executeBindings snapshots the bits, derives
 * extra branch bits as it evaluates the coupon's pay value, and then writes the avatar, the name,
 * the name's visibility and the button text. The included coupon card binding is forwarded
 * invalidation, pending checks, the lifecycle owner and execution, so it stays in step with this
 * row.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.model.ChatBusinessModel;

public class ChatLayoutReceiveBusinessCouponBindingImpl extends ChatLayoutReceiveBusinessCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the include at slot 3 (content) puts the coupon card binding in slot 5, and
        // slot 4 is the button text view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"chat_layout_business_coupon"},
            new int[] {5},
            new int[] {R.layout.chat_layout_business_coupon});
        // time and crown carry no binding tag and are found by id into slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.crown, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Action button text view, bound only to the chosen button label.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ChatLayoutReceiveBusinessCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight slots once, and the private constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatLayoutReceiveBusinessCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the coupon card binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.elrimex.elrimex.databinding.ChatLayoutBusinessCouponBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find these views.
        this.avatar.setTag(null);
        this.content.setTag(null);
        setContainedBinding(this.couponItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-inputs bit; the masks 0x12, 0x14 and 0x18 each include it, so
                // one full pass redraws every view.
                mDirtyFlags = 0x10L;
        }
        couponItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if only the coupon card has work left.
        if (couponItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((ChatLog) variable);
        }
        else if (15 == variableId) {
            setCoupon((ChatBusinessModel.Coupon) variable);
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
        this.entity = Entity;
        synchronized(this) {
            // 0x2 marks entity, tested through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable ChatBusinessModel.Coupon Coupon) {
        this.coupon = Coupon;
        synchronized(this) {
            // 0x4 marks coupon, tested through mask 0x14, which drives the whole button text
            // chain.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setChatType(@Nullable Integer ChatType) {
        this.chatType = ChatType;
        synchronized(this) {
            // 0x8 marks chatType, tested through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        couponItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCouponItem((com.elrimex.elrimex.databinding.ChatLayoutBusinessCouponBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCouponItem(com.elrimex.elrimex.databinding.ChatLayoutBusinessCouponBinding CouponItem, int fieldId) {
        // Only field 0 of the card marks this row dirty.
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
        // Snapshot and clear under the lock so updates made during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.ChatBusinessModel.Coupon coupon = this.coupon;
        boolean androidxDatabindingViewDataBindingSafeUnboxChatTypeEq1 = false;
        java.lang.String entityAvatar = null;
        int androidxDatabindingViewDataBindingSafeUnboxChatType = 0;
        com.elrimex.elrimex.communication.data.ChatLog entity = this.entity;
        java.lang.String entityChatName = null;
        java.lang.String couponPayValue = null;
        boolean couponPayValueEmpty = false;
        boolean couponPayValueEq0 = false;
        boolean couponFree = false;
        java.lang.String couponButtonText = null;
        java.lang.Integer chatType = this.chatType;
        int chatTypeViewVISIBLEViewGONE = 0;
        boolean couponNull = false;

        if ((dirtyFlags & 0x12L) != 0) {



                if (entity != null) {
                    // read entity.avatar
                    entityAvatar = entity.getAvatar();
                    // read entity.chatName
                    entityChatName = entity.getChatName();
                }
        }
        // The coupon null test picks the branch: 0x100 for a missing coupon, 0x80 for a present
        // one, and only 0x80 goes on to read the pay value.
        if ((dirtyFlags & 0x14L) != 0) {



                // read (coupon) == (null)
                couponNull = (coupon) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(couponNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Example: chatType null unboxes to 0, so the name gets GONE; chatType 1 gives VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read ViewDataBinding.safeUnbox(chatType)
                androidxDatabindingViewDataBindingSafeUnboxChatType = androidx.databinding.ViewDataBinding.safeUnbox(chatType);


                // read ViewDataBinding.safeUnbox(chatType) == 1
                androidxDatabindingViewDataBindingSafeUnboxChatTypeEq1 = (androidxDatabindingViewDataBindingSafeUnboxChatType) == (1);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxChatTypeEq1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read ViewDataBinding.safeUnbox(chatType) == 1 ? View.VISIBLE : View.GONE
                chatTypeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxChatTypeEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A present coupon has its pay value read and checked for null or empty.
        if ((dirtyFlags & 0x80L) != 0) {

                if (coupon != null) {
                    // read coupon.pay_value
                    couponPayValue = coupon.getPay_value();
                }


                // read TextUtils.isEmpty(coupon.pay_value)
                couponPayValueEmpty = android.text.TextUtils.isEmpty(couponPayValue);
        }
        // A missing coupon never reached the empty check, so it is forced to count as empty; 0x400
        // then skips the "0" comparison and 0x200 runs it.
        if ((dirtyFlags & 0x14L) != 0) {

            if(couponNull) {
                    couponPayValueEmpty = true;
            }
            if(couponPayValueEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Example: a pay value of "0" is non-empty, reaches this test and is free; a value of
        // "9.9" is not free.
        if ((dirtyFlags & 0x200L) != 0) {

                if (coupon != null) {
                    // read coupon.pay_value
                    couponPayValue = coupon.getPay_value();
                }


                // read ("0".equals(coupon.pay_value))
                couponPayValueEq0 = ("0".equals(couponPayValue));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // a missing coupon or one with no or zero price is claimed, others are bought
            couponFree = couponPayValueEmpty ? true : couponPayValueEq0;
            if(couponFree) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
                // Free coupons get the first literal and all others the second; both go to the
                // button text view below.
                couponButtonText = ((couponFree) ? ("领取") : ("抢购"));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs for entity changes or a full refresh, including a null entity.
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatar);
            com.elrimex.elrimex.common.UserHelper.setUserName(this.name, entityChatName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Only the button label depends on the coupon here; the card's own views are filled by
            // the nested binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, couponButtonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.name.setVisibility(chatTypeViewVISIBLEViewGONE);
        }
        // The nested card binds last, in the same pass as the row.
        executeBindingsOn(couponItem);
    }
    /**
     * Starts with every bit set, so any pass before the constructor's invalidateAll still treats
     * all inputs as dirty.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponItem
        flag 1 (0x2L): entity
        flag 2 (0x4L): coupon
        flag 3 (0x8L): chatType
        flag 4 (0x10L): null
    flag mapping end*/
}
