/*
 * Turns a coupon entity into the text, colour and visibility of a coupon list item. The
 * constructor locates twelve views once through mapBindings, then invalidateAll marks everything
 * dirty and requests a rebind. setEntity stores the entity, sets bit 0x1 and also requests a
 * rebind. executeBindings then reads and clears mDirtyFlags under the lock, derives every display
 * value from the entity, and writes them all whenever bit 0x1 or 0x2 was set. Inside that pass,
 * bits above 0x3 record which branch each condition took, so only the strings that branch needs
 * are built.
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
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;

public class ItemBusinessGtlCouponItemBindingImpl extends ItemBusinessGtlCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no expressions, keyed to their slots in the bindings
        // array. Slots 0 to 7 hold the expression-bound views that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 8);
        sViewsWithIds.put(R.id.cl_left, 9);
        sViewsWithIds.put(R.id.cl_des, 10);
        sViewsWithIds.put(R.id.cl_right, 11);
    }
    /**
     * Holds the button label view at slot 7. The base class does not expose it, so it is kept here
     * and receives buttonText.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemBusinessGtlCouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 12: slots 0 to 7 for the bound views plus 8 to 11 for the
        // four id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlCouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the markers mapBindings used to find these views, so later tag lookups on them
        // return null.
        this.clItem.setTag(null);
        this.fullPrice.setTag(null);
        this.img.setTag(null);
        this.line.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvTip.setTag(null);
        this.tvValue.setTag(null);
        // Links the root view to this binding, so binding that same view again finds this
        // instance.
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2, so the first pass fills every view
        // even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any branch bits and leaves only the bit
                // that forces a full rebind.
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
        // 19 is the generated id of the "entity" variable
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Coupons) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Coupons Entity) {
        // Writes the field outside the lock; only the dirty-flag update is synchronized.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property change, then asks for a rebind. Several calls before
        // the next pass collapse into one executeBindings run.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields; the base was constructed with a
        // local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags together under the lock. A setEntity that arrives
            // during the pass sets 0x1 again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetBoardAdditionalResponseData.Coupons entity = mEntity;
        boolean freeCoupon = false;
        String entityImg = null;
        boolean entityNull = false;
        boolean payValueEmpty = false;
        boolean couponTypeIs5 = false;
        int lineVisibility = 0;
        int fullPriceColor = 0;
        String entityPayValue = null;
        String entityName = null;

        // Bit 0x3 is set after setEntity or invalidateAll. A null entity still enters this block
        // with couponType 0 and null strings, so it takes the non-type-5, free, hidden-image path.
        if ((dirtyFlags & 0x3L) != 0) {
                int entityCouponType = 0;

                if (entity != null) {
                    entityPayValue = entity.getPay_value();
                    entityCouponType = entity.getCouponType();
                    entityImg = entity.getImg();
                    entityName = entity.getName();
                }

                entityNull = (entity == null);
            if((dirtyFlags & 0x3L) != 0) {
                if(entityNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        // Bit 0x40 marks a non-null entity, which is the only case where the image
                        // path is tested for emptiness below.
                        dirtyFlags |= 0x40L;
                }
            }

                payValueEmpty = TextUtils.isEmpty(entityPayValue);
                couponTypeIs5 = (entityCouponType == 5);
            if((dirtyFlags & 0x3L) != 0) {
                if(payValueEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(couponTypeIs5) {
                        dirtyFlags |= 0x88020L;
                }
                else {
                        dirtyFlags |= 0x44010L;
                }
            }

                lineVisibility = couponTypeIs5 ? View.GONE : View.VISIBLE;
                // Example: couponType 5 hides the divider line and colours the price with
                // color_text. Type 1 shows the line and uses color_text_secondary.
                fullPriceColor = getColorFromResource(fullPrice, couponTypeIs5 ? R.color.color_text : R.color.color_text_secondary);
        }

        // Stays false for a null entity because 0x40 is unset; hideImg then comes out true from
        // entityNull alone.
        boolean entityImgEmpty = ((dirtyFlags & 0x40L) != 0) ? TextUtils.isEmpty(entityImg) : false;
        boolean payValueZero = false;
        // Checks only a non-empty pay value (bit 0x4), since an empty value already counts as
        // free.
        if ((dirtyFlags & 0x4L) != 0) {
                payValueZero = "0".equals(entityPayValue);
        }
        String conditionText = null;
        if ((dirtyFlags & 0x80000L) != 0) {
                // Builds the type-5 price from "满", the formatted condition, "减" and then the
                // formatted coupon value.
                conditionText = ("满" + CommonUtil.getPrice2Wan(entity != null ? entity.getCondition() : null)).concat("减");
        }
        String conditionPriceText = null;
        String yuanPriceText = null;
        if ((dirtyFlags & 0xc0000L) != 0) {
                // Formats the coupon value once and shares it with whichever price string this
                // branch needs.
                String couponValue = CommonUtil.getPrice2Wan(entity != null ? entity.getCoupon_value() : null);
                if ((dirtyFlags & 0x80000L) != 0) {
                    conditionPriceText = conditionText + couponValue;
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    yuanPriceText = "\u00a5" + couponValue;
                }
        }

        int tipVisibility = 0;
        String buttonText = null;
        int imgVisibility = 0;
        String fullPriceText = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // free when the pay value is empty or "0"
                boolean free = payValueEmpty ? true : payValueZero;
                boolean hideImg = entityNull ? true : entityImgEmpty;
                fullPriceText = couponTypeIs5 ? conditionPriceText : yuanPriceText;
            if((dirtyFlags & 0x3L) != 0) {
                if(free) {
                        // A free coupon does not set 0x10000, so the paid price below is never
                        // formatted. A paid coupon sets it through 0x11100.
                        dirtyFlags |= 0x22200L;
                }
                else {
                        dirtyFlags |= 0x11100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hideImg) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                tipVisibility = free ? View.GONE : View.VISIBLE;
                // Example: pay_value "0" is free, so the tip hides and the button gets the first
                // literal. pay_value "12" shows the tip and gets the second literal.
                buttonText = free ? "立即领取" : "立即抢购";
                imgVisibility = hideImg ? View.GONE : View.VISIBLE;
                freeCoupon = free;
        }

        String payValuePrice = ((dirtyFlags & 0x10000L) != 0) ? CommonUtil.getPrice2Wan(entityPayValue) : null;
        String valueText = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // Shows the fixed literal for a free coupon. Otherwise shows the pay value after
                // getPrice2Wan, so "12" appears as that helper formats it, not raw.
                valueText = freeCoupon ? "免费" : payValuePrice;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Runs all nine view writes together on every rebind, even when a value has not
                // changed.
                TextViewBindingAdapter.setText(this.fullPrice, fullPriceText);
                this.fullPrice.setTextColor(fullPriceColor);
                NearByHelper.loadImage(this.img, entityImg);
                this.img.setVisibility(imgVisibility);
                this.line.setVisibility(lineVisibility);
                TextViewBindingAdapter.setText(this.mboundView7, buttonText);
                TextViewBindingAdapter.setText(this.tvCouponName, entityName);
                this.tvTip.setVisibility(tipVisibility);
                TextViewBindingAdapter.setText(this.tvValue, valueText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 0x2. Each access shown is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
