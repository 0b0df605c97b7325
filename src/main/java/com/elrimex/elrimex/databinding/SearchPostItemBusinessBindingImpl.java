/*
 * Binds one business search result, a ShopInfo record, to a fixed set of views: shop name, logo,
 * phone, address, approval badge and two formatted counts. The public constructor maps the
 * inflated view tree into an array, hands the views to the superclass fields, clears their binding
 * tags and calls invalidateAll so a first bind is scheduled. Setting the entity marks a dirty bit
 * and requests a rebind. executeBindings later snapshots the bits under the object lock, reads the
 * entity once and pushes text, images and visibilities to the views. The dirty-bit field is the
 * state shared between the setters and the binding pass.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

public class SearchPostItemBusinessBindingImpl extends SearchPostItemBusinessBinding {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so slots
     * 10 to 14 are filled by id lookup; mapBindings fills the lower slots from the layout's tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 10);
        sViewsWithIds.put(R.id.business_name, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.shape, 13);
        sViewsWithIds.put(R.id.divider2, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Builds a 15-slot view array, indices 0 to 14, which covers slot 14, the highest one in
     * sViewsWithIds, then forwards to the private constructor.
     */
    public SearchPostItemBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Order matters here. The superclass receives the views first, then each bound view's tag is
     * cleared and the root is tagged with this binding. Only after that does invalidateAll
     * schedule the first bind, which needs every view field set.
     */
    private SearchPostItemBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so onFieldChange has no observable fields to track;
        // each cast must match the view type at its slot or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.elrimex.elrimex.view.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            );
        this.address.setTag(null);
        this.addressIcon.setTag(null);
        this.adds.setTag(null);
        this.approve.setTag(null);
        this.avatar.setTag(null);
        // The root layout has no field in the superclass, so it is kept here and its tag is
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.phoneIcon.setTag(null);
        this.posts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with bit 0x4, the full-rebind bit that the 0x5 mask in
     * executeBindings accepts, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains, that is, from a setter call or invalidateAll until
     * executeBindings clears the field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter. A value of the wrong type fails the cast with
     * ClassCastException, and an unknown id returns false so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.SearchPostModel.ShopInfo) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.SearchPostAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entity before setting bit 0x1, so the binding pass, which reads this.entity, sees
     * the new value. notifyPropertyChanged then informs registered callbacks, and requestRebind
     * schedules executeBindings. A null entity is accepted and binds the defaults described in
     * executeBindings.
     */
    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.SearchPostModel.ShopInfo Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.SearchPostAdapter ModelView) {
        this.modelView = ModelView;
    }

    /**
     * There are no observed fields here, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during this pass sets
     * fresh bits and schedules another pass instead of being lost. The locals start at null, 0 or
     * false, so with a null entity every getter read is skipped and those defaults are bound. For
     * example, approve_status stays 0, the equality test is true and the approve badge becomes
     * GONE.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTel = null;
        int entitySubscribe_num = 0;
        java.lang.String entityShop_name = null;
        int entityApprove_status = 0;
        com.elrimex.elrimex.model.SearchPostModel.ShopInfo entity = this.entity;
        java.lang.String entityAddress = null;
        java.lang.String entityShop_logo = null;
        int entityAlbum_num = 0;
        boolean booleanIsNotEmptyEntityTel = false;
        java.lang.String commonUtilGetMillonEntitySubscribe_num = null;
        android.text.SpannableString commonUtilSetLightEntityShop_name = null;
        boolean entityApprove_statusJavaLangObjectNull = false;
        boolean booleanIsNotEmptyEntityAddress = false;
        java.lang.String commonUtilGetMillonEntityAlbum_num = null;
        int phoneIconJavaLangObjectNullPhoneIconViewVisibleViewGONE = 0;
        java.lang.String searchAddNum = null;
        int entityApprove_statusJavaLangObjectNullApproveGONEApproveVISIBLE = 0;
        int addressJavaLangObjectNullAddressIconViewVisibleViewGONE = 0;
        java.lang.String searchPostsNum = null;

        // Mask 0x5 covers bit 0x1 (entity set) and bit 0x4 (invalidateAll); when neither is set,
        // this pass changes no view.
        if ((dirtyFlags & 0x5L) != 0) {

                // Each getter is read once here, so every view receives values taken from the same
                // entity state.
                if (entity != null) {
                    // read entity.tel
                    entityTel = entity.getTel();
                    // read entity.subscribe_num
                    entitySubscribe_num = entity.getSubscribe_num();
                    // read entity.shop_name
                    entityShop_name = entity.getShop_name();
                    // read entity.approve_status
                    entityApprove_status = entity.getApprove_status();
                    // read entity.address
                    entityAddress = entity.getAddress();
                    // read entity.shop_logo
                    entityShop_logo = entity.getShop_logo();
                    // read entity.album_num
                    entityAlbum_num = entity.getAlbum_num();
                }


                // read CommonUtil.isNotEmpty(entity.tel)
                booleanIsNotEmptyEntityTel = com.elrimex.elrimex.common.CommonUtil.isNotEmpty(entityTel);
                // read CommonUtil.getMillon(entity.subscribe_num)
                commonUtilGetMillonEntitySubscribe_num = com.elrimex.elrimex.common.CommonUtil.getMillon(entitySubscribe_num);
                // read CommonUtil.setLight(entity.shop_name)
                commonUtilSetLightEntityShop_name = com.elrimex.elrimex.common.CommonUtil.setLight(entityShop_name);
                // read entity.approve_status == 0
                entityApprove_statusJavaLangObjectNull = (entityApprove_status) == (0);
                // read CommonUtil.isNotEmpty(entity.address)
                booleanIsNotEmptyEntityAddress = com.elrimex.elrimex.common.CommonUtil.isNotEmpty(entityAddress);
                // read CommonUtil.getMillon(entity.album_num)
                commonUtilGetMillonEntityAlbum_num = com.elrimex.elrimex.common.CommonUtil.getMillon(entityAlbum_num);
            // These three checks only add branch bits to the local copy of the flags; the
            // visibilities below are chosen from the boolean results themselves.
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanIsNotEmptyEntityTel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(entityApprove_statusJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(booleanIsNotEmptyEntityAddress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read CommonUtil.isNotEmpty(entity.tel) ? View.VISIBLE:View.GONE
                phoneIconJavaLangObjectNullPhoneIconViewVisibleViewGONE = ((booleanIsNotEmptyEntityTel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // format R.string.search_add_num with the subscriber count
                searchAddNum = java.lang.String.format(posts.getResources().getString(R.string.search_add_num), commonUtilGetMillonEntitySubscribe_num);
                // read entity.approve_status == 0 ? View.GONE:View.VISIBLE
                entityApprove_statusJavaLangObjectNullApproveGONEApproveVISIBLE = ((entityApprove_statusJavaLangObjectNull) ? (approve.GONE) : (approve.VISIBLE));
                // read CommonUtil.isNotEmpty(entity.address) ? View.VISIBLE:View.GONE
                addressJavaLangObjectNullAddressIconViewVisibleViewGONE = ((booleanIsNotEmptyEntityAddress) ? (addressIcon.VISIBLE) : (addressIcon.GONE));
                // format R.string.search_posts_num with the album count
                searchPostsNum = java.lang.String.format(adds.getResources().getString(R.string.search_posts_num), commonUtilGetMillonEntityAlbum_num);
        }
        // Applies all nine view updates under the same mask, so a pass caused by the entity or by
        // invalidateAll refreshes every bound view at once.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, entityAddress);
            this.addressIcon.setVisibility(addressJavaLangObjectNullAddressIconViewVisibleViewGONE);
            // The adds view gets the string built from album_num through
            // R.string.search_posts_num, while posts gets the subscriber-count string built
            // through R.string.search_add_num.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adds, searchPostsNum);
            this.approve.setVisibility(entityApprove_statusJavaLangObjectNullApproveGONEApproveVISIBLE);
            // Logo loading is handed to NearByHelper.searchLoadImage with the raw logo string,
            // which is null when the entity is null.
            com.elrimex.elrimex.common.NearByHelper.searchLoadImage(this.avatar, entityShop_logo);
            // The name is set as the SpannableString returned by CommonUtil.setLight, so any spans
            // it carries are kept on the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, commonUtilSetLightEntityShop_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, entityTel);
            this.phoneIcon.setVisibility(phoneIconJavaLangObjectNullPhoneIconViewVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.posts, searchAddNum);
        }
    }
    // dirty flag: bit 0 entity, bit 2 rebind everything; higher bits record which branch of each conditional was taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
