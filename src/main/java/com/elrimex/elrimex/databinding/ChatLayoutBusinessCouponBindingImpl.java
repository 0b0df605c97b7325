/*
 * Fills the coupon card from a ChatBusinessModel.Coupon. setEntity stores the coupon and marks it
 * dirty. executeBindings later reads the coupon's name, pay value, type, condition and coupon
 * value, and uses them to set the price line and its colour, the coupon name, the value text and
 * the tip's visibility. Callers and the bind pass share mDirtyFlags under a lock on this. Bit 0x1
 * means the entity changed and 0x2 means everything is invalid, so the mask 0x3 gates every view
 * write. Within a pass, extra local bits record which branch was taken, so each string is built
 * only when it is shown.
 */
package com.elrimex.elrimex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.model.ChatBusinessModel;

public class ChatLayoutBusinessCouponBindingImpl extends ChatLayoutBusinessCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only img and cl_des are located by id, in slots 5 and 6. Slots 1 to 4 hold the views
        // whose text or look is bound.
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.cl_des, 6);
    }

    public ChatLayoutBusinessCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root at 0, the four bound views at 1 to 4, and the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChatLayoutBusinessCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.fullPrice.setTag(null);
        this.layout2.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvTip.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The invalidate-all bit 0x2 is separate from the entity bit 0x1, and both fall inside
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id of "entity"
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ChatBusinessModel.Coupon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.ChatBusinessModel.Coupon Entity) {
        // The field is written before the flag is set, so a pass started by requestRebind sees the
        // new coupon.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setEntity that arrives mid-pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatBusinessModel.Coupon entity = mEntity;
        String valueFullPriceAppPrice = null;
        boolean entityPayValueIsEmpty = false;
        int tvTipVISIBLEViewGONE = 0;
        boolean valueDFree = false;
        String tvValueText = null;
        String entityCouponType = null;
        String valueDFormatPriceEntityPayValue = null;
        String valueDFormatPriceEntityCouponValue = null;
        String valueFundFormatPriceEntityCondition = null;
        String valueFullReducePrice = null;
        String valueYuanPrice = null;
        boolean entityCouponTypeEquals5 = false;
        int fullPriceTextColor = 0;
        String entityName = null;
        String entityPay_value = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null coupon leaves all three values null. That later reads as an empty pay value,
            // which means free, and as a type other than "5".
            if (entity != null) {
                entityPay_value = entity.getPay_value();
                entityCouponType = entity.getCouponType();
                entityName = entity.getName();
            }

            entityPayValueIsEmpty = TextUtils.isEmpty(entityPay_value);
            // coupon type "5" shows the "full ... reduce ..." price
            entityCouponTypeEquals5 = "5".equals(entityCouponType);
            // Bit 0x4 marks a non-empty pay value, which is the only case where the value is
            // compared with "0".
            if (entityPayValueIsEmpty) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // Bit 0x800 selects the condition-based price text and 0x400 the plain "¥" price, and
            // exactly one of them is set.
            if (entityCouponTypeEquals5) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x10L;
            }
            // Type "5" draws the price line in R.color.color_text, and any other type draws it in
            // R.color.color_text_secondary.
            fullPriceTextColor = getColorFromResource(fullPrice,
                    entityCouponTypeEquals5 ? R.color.color_text : R.color.color_text_secondary);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            valueDFree = "0".equals(entityPay_value);
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // Example: condition "100" and coupon value "20" end up as "满" + getPrice2Wan("100") +
            // "减" + getPrice2Wan("20") once the coupon value is appended below.
            valueFundFormatPriceEntityCondition = ("满" + CommonUtil.getPrice2Wan(entity != null ? entity.getCondition() : null)).concat("减");
        }

        // The mask 0xc00 covers both price branches, so the coupon value is formatted whichever
        // text is chosen.
        if ((dirtyFlags & 0xc00L) != 0) {
            valueDFormatPriceEntityCouponValue = CommonUtil.getPrice2Wan(entity != null ? entity.getCoupon_value() : null);
            if ((dirtyFlags & 0x800L) != 0) {
                valueFullReducePrice = valueFundFormatPriceEntityCondition + valueDFormatPriceEntityCouponValue;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                valueYuanPrice = "¥" + valueDFormatPriceEntityCouponValue;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // an empty pay value counts as free
            if (entityPayValueIsEmpty) {
                // A coupon is free if its pay value is empty or exactly "0". A value such as
                // "0.00" is not free, because only the literal "0" is compared.
                valueDFree = true;
            }
            valueFullPriceAppPrice = entityCouponTypeEquals5 ? valueFullReducePrice : valueYuanPrice;
            // Bit 0x40 marks the paid case, which is the only one that formats the pay value
            // below.
            if (valueDFree) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            tvTipVISIBLEViewGONE = valueDFree ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            valueDFormatPriceEntityPayValue = CommonUtil.getPrice2Wan(entityPay_value);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: pay value "9.9" on a type "1" coupon shows getPrice2Wan("9.9") here, a
            // visible tip, and "¥" plus the formatted coupon value. Pay value "" or "0" shows "免费"
            // and hides the tip.
            tvValueText = valueDFree ? "免费" : valueDFormatPriceEntityPayValue;
            TextViewBindingAdapter.setText(this.fullPrice, valueFullPriceAppPrice);
            this.fullPrice.setTextColor(fullPriceTextColor);
            TextViewBindingAdapter.setText(this.tvCouponName, entityName);
            this.tvTip.setVisibility(tvTipVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvValue, tvValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
