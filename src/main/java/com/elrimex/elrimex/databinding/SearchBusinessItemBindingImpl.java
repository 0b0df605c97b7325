/*
 * Fills a search-result row for one shop from a ShopListBean: logo, highlighted name, approval
 * badge, subscriber and album counts, and phone and address lines that vanish when empty. Only
 * setEntity marks the binding dirty (bit 0x1) and requests a rebind; invalidateAll uses 0x8, and
 * executeBindings acts on either through the mask 0x9. Each pass snapshots and clears the flags
 * under the lock, derives every value through CommonUtil, then writes all views together.
 */
package com.elrimex.elrimex.databinding;

import android.app.Activity;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchBusinessAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.ShopListBean;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;

public class SearchBusinessItemBindingImpl extends SearchBusinessItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // shape and divider2 have no binding tag and are located by id, at slots 10 and 11.
        sViewsWithIds.put(R.id.shape, 10);
        sViewsWithIds.put(R.id.divider2, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    // 0x1: entity set, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    public SearchBusinessItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 9 the tagged views, and 10 and 11 the id-mapped ones;
        // the super call below picks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchBusinessItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing inside the entity is observed, so edits to a ShopListBean
        // after setEntity show only once it is set again or the binding is invalidated.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (RoundedImageView) bindings[1]
            , (View) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (ImageView) bindings[10]
            );
        this.address.setTag(null);
        this.addressIcon.setTag(null);
        this.adds.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 has no public field; it is the approval badge, whose visibility follows
        // approve_status.
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.phoneIcon.setTag(null);
        this.posts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x8 lies in mask 0x9 and alone triggers a full
                // write.
                mDirtyFlags = 0x8L;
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
        // 19, 50 and 2 are the variable ids for entity, modelView and activity; any other id
        // returns false.
        if (19 == variableId) {
            setEntity((ShopListBean) variable);
        }
        else if (50 == variableId) {
            setModelView((SearchBusinessAdapter) variable);
        }
        else if (2 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable ShopListBean Entity) {
        this.entity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable SearchBusinessAdapter ModelView) {
        // Only stored: no dirty bit and no rebind, since executeBindings reads neither this nor
        // activity.
        this.modelView = ModelView;
    }
    @Override
    public void setActivity(@Nullable Activity Activity) {
        this.activity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            ShopListBean entity = this.entity;
            String addressInfo = null;
            int addressIconVisibility = View.VISIBLE;
            SpannableString searchShopNameLight = null;
            String phoneInfo = null;
            String shopLogo = null;
            int approvedVisibility = View.VISIBLE;
            String addsText = null;
            int phoneIconVisibility = View.VISIBLE;
            String postsText = null;

        if ((dirtyFlags & 0x9L) != 0) {
                int entitySubscribeNum = 0;
                String entitySearchShopName = null;
                int entityApproveStatus = 0;
                String entityAddress = null;
                String entityShopLogo = null;
                int entityAlbumNum = 0;

                // A null entity leaves zeros and nulls, which still flow through the CommonUtil
                // helpers below; the badge then hides, because 0 is not 1.
                if (entity != null) {
                    // read entity.subscribe_num
                    entitySubscribeNum = entity.getSubscribe_num();
                    // read entity.search_shop_name
                    entitySearchShopName = entity.getSearch_shop_name();
                    // read entity.approve_status
                    entityApproveStatus = entity.getApprove_status();
                    // read entity.address
                    entityAddress = entity.getAddress();
                    // read entity.shop_logo
                    entityShopLogo = entity.getShop_logo();
                    // read entity.album_num
                    entityAlbumNum = entity.getAlbum_num();
                }
                String subscribeNumMillon = CommonUtil.getMillon(entitySubscribeNum);
                searchShopNameLight = CommonUtil.setLight(entitySearchShopName);

                // read entity.approve_status == 1
                boolean entityApproved = entityApproveStatus == 1;

                // Both lines come from the single address value, split by CommonUtil.getShopInfo:
                // selector 2 gives the phone line and 1 the address line.
                phoneInfo = CommonUtil.getShopInfo(entityAddress, 2);
                addressInfo = CommonUtil.getShopInfo(entityAddress, 1);
                shopLogo = CommonUtil.getShopLogo(entityShopLogo);
                String albumNumMillon = CommonUtil.getMillon(entityAlbumNum);
                if((dirtyFlags & 0x9L) != 0) {
                    if(entityApproved) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // The posts view shows the subscriber count and the adds view the album count.
                    // Each count is converted by getMillon and filled into its resource format
                    // string.
                    postsText = String.format(posts.getResources().getString(R.string.search_add_num), subscribeNumMillon);
                    // Example: approve_status 1 shows the badge; 0 or any other value hides it
                    // with GONE, so it takes no space.
                    approvedVisibility = entityApproved ? View.VISIBLE : View.GONE;
                    boolean phoneInfoNotEmpty = CommonUtil.isNotEmpty(phoneInfo);
                    boolean addressInfoNotEmpty = CommonUtil.isNotEmpty(addressInfo);
                    addsText = String.format(adds.getResources().getString(R.string.search_posts_num), albumNumMillon);
                    if((dirtyFlags & 0x9L) != 0) {
                        if(phoneInfoNotEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(addressInfoNotEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // GONE rather than INVISIBLE, so an empty phone or address line also
                        // removes its icon from the layout.
                        phoneIconVisibility = phoneInfoNotEmpty ? View.VISIBLE : View.GONE;
                        addressIconVisibility = addressInfoNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Every view is rewritten on any entity change or invalidate; there is no finer mask per
        // view.
        if ((0x9L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.address, addressInfo);
            this.addressIcon.setVisibility(addressIconVisibility);
            TextViewBindingAdapter.setText(this.adds, addsText);
            // The logo path from getShopLogo is loaded into the rounded avatar by NearByHelper.
            NearByHelper.searchLoadImage(this.avatar, shopLogo);
            this.mboundView3.setVisibility(approvedVisibility);
            TextViewBindingAdapter.setText(this.name, searchShopNameLight);
            TextViewBindingAdapter.setText(this.phone, phoneInfo);
            this.phoneIcon.setVisibility(phoneIconVisibility);
            TextViewBindingAdapter.setText(this.posts, postsText);
        }
    }
}
