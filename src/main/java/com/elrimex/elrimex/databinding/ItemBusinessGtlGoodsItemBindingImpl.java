/*
 * Fills one goods card from a Commodities entity: name, description and image, plus colours and
 * visibility that depend on whether stock is above zero. setEntity stores the object, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings later snapshots and clears the bits and, when
 * the entity or invalidate bit is set, reads every field and applies all of them together. The
 * constructor maps views from an eleven-slot array, clears their tags and calls invalidateAll, so
 * the first pass runs even with no entity.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;

public class ItemBusinessGtlGoodsItemBindingImpl extends ItemBusinessGtlGoodsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are views with ids but no bound expression; cv, originalPrice, line and
        // vBlank are only handed to the base class.
        sViewsWithIds.put(R.id.cv, 7);
        sViewsWithIds.put(R.id.original_price, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.v_blank, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public ItemBusinessGtlGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots matched to the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.cl.setTag(null);
        this.des.setTag(null);
        this.img.setTag(null);
        // Slots 2 and 3 exist only as private fields here; both follow the stock rule in
        // executeBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in mask 0x3 like the entity bit, so it alone forces a complete pass.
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
        // 19 is the entity's binding id; any other id is rejected with false.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Commodities) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Commodities Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Every bound view depends on entity, so this one bit reruns the whole pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a Commodities object are not seen
        // until setEntity is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setEntity call during this pass sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData.Commodities entity = this.mEntity;
        java.lang.String entityDescription = null;
        java.lang.String entityImg = null;
        boolean entityStockGtZero = false;
        boolean entityNameNull = false;
        int entityStock = 0;
        int undefinedRESOURCEVALUERefColorColorText = 0;
        boolean entityDescriptionNull = false;
        java.lang.String entityName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity the defaults stand: stock 0, and name, description and img
                // null.
                if (entity != null) {
                    // read entity.stock
                    entityStock = entity.getStock();
                    // read entity.description
                    entityDescription = entity.getDescription();
                    // read entity.img
                    entityImg = entity.getImg();
                    // read entity.name
                    entityName = entity.getName();
                }


                // read (entity.stock) > (0)
                entityStockGtZero = (entityStock) > (0);
                // read CommonUtil.imgToAtt3Size(entity.img, "m640x")
                entityImg = CommonUtil.imgToAtt3Size(entityImg, "m640x");
                // read (entity.name) == (null)
                entityNameNull = (entityName) == (null);
                // read (entity.description) == (null)
                entityDescriptionNull = (entityDescription) == (null);
            // These checks repeat the enclosing 0x3 test, so they always pass here; the bits they
            // set record which branch each conditional took.
            if((dirtyFlags & 0x3L) != 0) {
                if(entityStockGtZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityNameNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityDescriptionNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (entity.stock) > (0) ? @color/color_text : @color/color_text_secondary
                undefinedRESOURCEVALUERefColorColorText = ((entityStockGtZero) ? (ViewDataBinding.getColorFromResource(name, R.color.color_text)) : (ViewDataBinding.getColorFromResource(name, R.color.color_text_secondary)));
        }

        java.lang.String entityDescriptionEntityNameNullViewDataBindingEmpty = null;
        int entityStockGtZeroViewDataBindingECOLORBgZanViewDataBindingECOLORColorTextSecondary = 0;
        int entityStockGtZeroVIEWGONEVIEWVISIBLE = 0;
        java.lang.String entityNameNullEntityNameEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read (entity.description) == (null) ? "" : entity.description
                entityDescriptionEntityNameNullViewDataBindingEmpty = ((entityDescriptionNull) ? ("") : (entityDescription));
                // read (entity.name) == (null) ? "" : entity.name
                entityNameNullEntityNameEmpty = ((entityNameNull) ? ("") : (entityName));
                // read (entity.stock) > (0) ? @color/bg_zan : @color/color_text_secondary
                entityStockGtZeroViewDataBindingECOLORBgZanViewDataBindingECOLORColorTextSecondary = ((entityStockGtZero) ? (ViewDataBinding.getColorFromResource(price, R.color.bg_zan)) : (ViewDataBinding.getColorFromResource(price, R.color.color_text_secondary)));
                // read (entity.stock) > (0) ? View.GONE : View.VISIBLE
                entityStockGtZeroVIEWGONEVIEWVISIBLE = ((entityStockGtZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.des, entityDescriptionEntityNameNullViewDataBindingEmpty);
            // Image loading is handed to NearByHelper with the rewritten string.
            NearByHelper.loadImage(this.img, entityImg);
            this.mboundView2.setVisibility(entityStockGtZeroVIEWGONEVIEWVISIBLE);
            this.mboundView3.setVisibility(entityStockGtZeroVIEWGONEVIEWVISIBLE);
            TextViewBindingAdapter.setText(this.name, entityNameNullEntityNameEmpty);
            this.name.setTextColor(undefinedRESOURCEVALUERefColorColorText);
            // Only the colour of price is set in this pass; its text is not bound here.
            this.price.setTextColor(entityStockGtZeroViewDataBindingECOLORBgZanViewDataBindingECOLORColorTextSecondary);
        }
    }
    // dirty flag: 0x1 entity, 0x2 invalidate all; higher bits record which branch of a conditional was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
