/*
 * Fills a search picture card from a SearchPicData entity and a height. The title, shop name,
 * collect count, picture and shop logo all depend on the entity. The picture's layout height
 * depends on height. setEntity and setHeight each set their own dirty bit and request a rebind,
 * while setActivity and setModelView only store their value. executeBindings copies and clears the
 * bits and then runs only the blocks whose bits are set, so changing the height does not reload
 * text or images.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;

public class SearchPicItemBindingImpl extends SearchPicItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only v is looked up by id and goes into slot 6. Slots 1 to 5 are tagged views, and slot
        // 0 is the CardView root.
        sViewsWithIds.put(R.id.v, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public SearchPicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root, five tagged views and v.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchPicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the parent constructor: collect, img, shopLogo,
        // shopName, title, v. Each one takes its value from the bindings slot of that view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views. v has no binding tag, so it
        // is not cleared.
        this.collect.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.shopLogo.setTag(null);
        this.shopName.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. It matches both masks in executeBindings (0x11 and
                // 0x14), so both blocks run.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false.
        if (2 == variableId) {
            setActivity((android.app.Activity) variable);
        }
        else if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SearchPicData) variable);
        }
        else if (23 == variableId) {
            // The Integer is unboxed for setHeight, so passing null here throws a
            // NullPointerException.
            setHeight((java.lang.Integer) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.SearchPicAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable android.app.Activity Activity) {
        // Only stores the activity. It sets no dirty bit, and executeBindings never reads this
        // value.
        this.activity = Activity;
    }
    public void setEntity(@Nullable com.elrimex.elrimex.model.SearchPicData Entity) {
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x1 is read by the 0x11 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setHeight(int Height) {
        this.height = Height;
        synchronized(this) {
            // Bit 0x4 is read only by the 0x14 mask. Example: setHeight(300) alone leaves the bits
            // at 0x4, and 0x4 & 0x11 is 0, so only the height block runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.SearchPicAdapter ModelView) {
        // Like setActivity, this stores the value without requesting a rebind.
        this.modelView = ModelView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // new bits and causes a further rebind.
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.model.SearchPicData entity = this.entity;
        int height = this.height;
        java.lang.String entityAdmiresJavaLangString = null;
        java.lang.String getWholeUrlStringEntityGetWholeUrl = null;
        android.text.SpannableString CommonUtilSetLightEntitySearchNameJavaLangString = null;
        java.lang.String entitySearchNameJavaLangString = null;
        java.lang.String StringFormatCollectResourcesGetStringR_string_search_collect_numCommonUtilGetMillonEntityAdmires = null;
        android.text.SpannableString CommonUtilSetLightEntitySearchShopNameJavaLangString = null;
        java.lang.String entityShopLogoJavaLangString = null;
        java.lang.String CommonUtilGetShopLogoEntityShopLogoJavaLangString = null;
        java.lang.String entityShopNameJavaLangString = null;
        // This mask is the same one tested again before the views are written. The values are
        // computed only when the views will be updated.
        long dirtyFlags_0 = dirtyFlags & 0x11L;
        if (dirtyFlags_0 != 0) {
            // When entity is null, every field stays null, and the nulls are still passed to the
            // CommonUtil helpers and String.format below.
            if (entity != null) {
                // read entity.getWholeUrl()
                getWholeUrlStringEntityGetWholeUrl = entity.getGetWholeUrl();
                // read entity.admires
                entityAdmiresJavaLangString = entity.getAdmires();
                // read entity.search_shop_name
                entityShopNameJavaLangString = entity.getSearch_shop_name();
                // read entity.search_name
                entitySearchNameJavaLangString = entity.getSearch_name();
                // read entity.shop_logo
                entityShopLogoJavaLangString = entity.getShop_logo();
            }
            // getMillon turns the raw admires string into the text placed in the
            // search_collect_num resource format.
            java.lang.String CommonUtilGetMillonEntityAdmires = CommonUtil.getMillon(entityAdmiresJavaLangString);
            CommonUtilSetLightEntitySearchShopNameJavaLangString = CommonUtil.setLight(entityShopNameJavaLangString);
            CommonUtilSetLightEntitySearchNameJavaLangString = CommonUtil.setLight(entitySearchNameJavaLangString);
            CommonUtilGetShopLogoEntityShopLogoJavaLangString = CommonUtil.getShopLogo(entityShopLogoJavaLangString);
            // read String.format(collect.getResources().getString(R.string.search_collect_num), CommonUtil.getMillon(entity.admires))
            StringFormatCollectResourcesGetStringR_string_search_collect_numCommonUtilGetMillonEntityAdmires = java.lang.String.format(collect.getResources().getString(R.string.search_collect_num), CommonUtilGetMillonEntityAdmires);
        }
        // All five entity-driven views are updated together, so a single entity change refreshes
        // the whole card except the height.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collect, StringFormatCollectResourcesGetStringR_string_search_collect_numCommonUtilGetMillonEntityAdmires);
            // The picture is loaded from entity.getGetWholeUrl(), while the shop logo uses the
            // value returned by CommonUtil.getShopLogo.
            com.elrimex.elrimex.common.NearByHelper.searchPicLoadImage(this.img, getWholeUrlStringEntityGetWholeUrl);
            com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.shopLogo, CommonUtilGetShopLogoEntityShopLogoJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, CommonUtilSetLightEntitySearchShopNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, CommonUtilSetLightEntitySearchNameJavaLangString);
        }
        // The height block runs on the height bit or the invalidate bit, and it is independent of
        // the entity.
        if ((dirtyFlags & 0x14L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.setLayoutHeight(
                        this.img, height);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 2 (0x4L): height
        flag 4 (0x10L): null
    flag mapping end*/
}
