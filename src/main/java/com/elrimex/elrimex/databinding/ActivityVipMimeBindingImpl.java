/*
 * Binds a layout to two variables: a LoveDetailEntity that supplies the name, avatar, verification
 * flags and VIP data, and a VipMineFragment that receives clicks. Each setter stores its variable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, then pushes only the affected values into views. Bit 0x1 means the entity changed, 0x2
 * means the fragment changed, and 0x4 means a full pass that also attaches click listeners and
 * applies the status-bar margin. Every click goes through one callback keyed by a source id, which
 * is mapped to a fragment itemClick code.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

/**
 * Implementing the callback Listener lets each OnClickListener created in the constructor call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityVipMimeBindingImpl extends ActivityVipMimeBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    /**
     * Describes which binding slots are filled by included layouts, so mapBindings can create
     * child bindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to the binding slots they occupy (30 to 42).
     * This lets the base class still receive them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 is the total number of binding slots, 0 through 42. It must match the count passed to
        // mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The four item_vip_service includes sit inside the view at slot 10, which is llService.
        // Their child bindings land in slots 26 to 29.
        sIncludes.setIncludes(10, 
            new String[] {"item_vip_service", "item_vip_service", "item_vip_service", "item_vip_service"},
            new int[] {26, 27, 28, 29},
            new int[] {com.elrimex.elrimex.R.layout.item_vip_service, com.elrimex.elrimex.R.layout.item_vip_service, com.elrimex.elrimex.R.layout.item_vip_service, com.elrimex.elrimex.R.layout.item_vip_service});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit, 30);
        sViewsWithIds.put(R.id.v_b, 31);
        sViewsWithIds.put(R.id.v_bg2_middle, 32);
        sViewsWithIds.put(R.id.bg2, 33);
        sViewsWithIds.put(R.id.service_tip, 34);
        sViewsWithIds.put(R.id.arrow7, 35);
        sViewsWithIds.put(R.id.arrow1, 36);
        sViewsWithIds.put(R.id.arrow8, 37);
        sViewsWithIds.put(R.id.loveOrVisitTip, 38);
        sViewsWithIds.put(R.id.arrow, 39);
        sViewsWithIds.put(R.id.arrow4, 40);
        sViewsWithIds.put(R.id.arrow6, 41);
        sViewsWithIds.put(R.id.v_blank, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child bindings of the four included item_vip_service layouts. Invalidation, pending checks,
     * lifecycle owner and execution are all forwarded to each of them.
     */
    @Nullable
    private final com.elrimex.elrimex.databinding.ItemVipServiceBinding mboundView10;
    @Nullable
    private final com.elrimex.elrimex.databinding.ItemVipServiceBinding mboundView101;
    @Nullable
    private final com.elrimex.elrimex.databinding.ItemVipServiceBinding mboundView102;
    @Nullable
    private final com.elrimex.elrimex.databinding.ItemVipServiceBinding mboundView103;
    /**
     * Views that bindings use but the base class does not expose. Slot 25 gets the status-bar
     * margin and a click listener, and slot 7 shows the VIP expiry text.
     */
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Click listeners are created once in the constructor and attached only on a full pass. The
     * number in each field name is not the source id; the constructor sets the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    /**
     * mapBindings walks the inflated view tree and fills a 43-entry array indexed by binding slot.
     * The private constructor then casts each entry to its view type.
     */
    public ActivityVipMimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityVipMimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (com.elrimex.elrimex.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the layout's binding markers from views that have bindings, so
        // they are not treated as unbound later.
        this.avatar.setTag(null);
        this.bg.setTag(null);
        this.car.setTag(null);
        this.edu.setTag(null);
        this.gary.setTag(null);
        this.house.setTag(null);
        this.ivVipShowBg.setTag(null);
        this.llService.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.elrimex.elrimex.databinding.ItemVipServiceBinding) bindings[26];
        // Registering each included binding as contained ties it to this binding's rebind cycle.
        setContainedBinding(this.mboundView10);
        this.mboundView101 = (com.elrimex.elrimex.databinding.ItemVipServiceBinding) bindings[27];
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.elrimex.elrimex.databinding.ItemVipServiceBinding) bindings[28];
        setContainedBinding(this.mboundView102);
        this.mboundView103 = (com.elrimex.elrimex.databinding.ItemVipServiceBinding) bindings[29];
        setContainedBinding(this.mboundView103);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.passTip.setTag(null);
        this.person.setTag(null);
        this.selectSexTip.setTag(null);
        this.serviceMore.setTag(null);
        this.tip.setTag(null);
        this.tip1.setTag(null);
        this.tip2.setTag(null);
        this.tip3.setTag(null);
        this.tip4.setTag(null);
        this.tip6.setTag(null);
        this.tip7.setTag(null);
        this.tip8.setTag(null);
        this.tipSet.setTag(null);
        this.vipBtn.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback79 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallback82 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 7);
        mCallback83 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 8);
        mCallback89 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 14);
        mCallback77 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback80 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 5);
        mCallback78 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 6);
        mCallback87 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 12);
        mCallback86 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 11);
        mCallback76 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 13);
        mCallback84 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 9);
        mCallback85 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 10);
        // The field starts with all bits set. invalidateAll narrows it to 0x4, so the first
        // executeBindings run is a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the single full-pass
                // bit. That bit is enough, because every block checks 0x4 or 0x5.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so each one must be invalidated on its
        // own.
        mboundView10.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        mboundView103.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit either in this binding or in any of the four included bindings.
            // The first one found short-circuits the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        if (mboundView103.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 19 and 50 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so a caller can tell that the variable was not accepted.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.communication.data.GetLoveUserDetailResponseData.LoveDetailEntity) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.fragment.VipMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.communication.data.GetLoveUserDetailResponseData.LoveDetailEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 selects every entity-derived block in executeBindings, because those blocks
            // test mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.fragment.VipMineFragment ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x2 is not tested by any block in executeBindings. The fragment is read only
            // when a click arrives, so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings do not inherit the owner, so it is forwarded to each one.
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView102.setLifecycleOwner(lifecycleOwner);
        mboundView103.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock. A setter that runs during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once into a local, so the whole pass uses one consistent object.
        com.elrimex.elrimex.communication.data.GetLoveUserDetailResponseData.LoveDetailEntity entity = mEntity;
        // These defaults also apply when entity is null: every count is 0 and every string is
        // null. For a null entity, avatarAuditStatus 0 makes gary and passTip visible with the
        // first label.
        int entityEduVerify = 0;
        int entityCompleteMateChoice = 0;
        int entityVipUser = 0;
        int entityHouseVerify = 0;
        int entityAvatarAuditStatus = 0;
        int entityCarVerify = 0;
        int entityRealVerify = 0;
        boolean entityEduVerifyInt0 = false;
        boolean entityCompleteMateChoiceInt0 = false;
        boolean entityVipUserInt0 = false;
        boolean entityHouseVerifyInt0 = false;
        boolean entityAvatarAuditStatusInt0 = false;
        boolean entityCarVerifyInt0 = false;
        boolean entityRealVerifyInt0 = false;
        boolean entityAvatarAuditStatusInt2 = false;
        boolean entityAvatarAuditStatusInt0OrInt2 = false;
        java.lang.String entityVipExpireTime = null;
        java.lang.String entityAvatarUrl = null;
        java.lang.String entityLoveUserName = null;
        java.lang.String entityAvatarAuditStatusPassTipText = null;
        java.lang.String entityVipUserVipBtnText = null;
        android.graphics.drawable.Drawable entityEduVerifyDrawable = null;
        android.graphics.drawable.Drawable entityHouseVerifyDrawable = null;
        android.graphics.drawable.Drawable entityCarVerifyDrawable = null;
        android.graphics.drawable.Drawable entityRealVerifyDrawable = null;
        int entityCompleteMateChoiceVisibility = 0;
        int entityVipUserVisibility = 0;
        int entityAvatarAuditStatusVisibility = 0;
        int statusBarHeight = 0;

        // This runs on an entity change or a full pass. Mask 0x5 combines 0x1 and 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                if (entity != null) {
                    entityEduVerify = entity.getEdu_verify();
                    entityCompleteMateChoice = entity.getComplete_mate_choice();
                    entityVipUser = entity.getVip_user();
                    entityHouseVerify = entity.getHouse_verify();
                    entityAvatarUrl = entity.getAvatar_url();
                    entityLoveUserName = entity.getLove_user_name();
                    entityAvatarAuditStatus = entity.getAvatar_audit_status();
                    entityCarVerify = entity.getCar_verify();
                    entityRealVerify = entity.getReal_verify();
                    entityVipExpireTime = entity.getVip_expire_time();
                }

                // read entity.eduVerify > 0
                entityEduVerifyInt0 = (entityEduVerify) > (0);
                // read entity.completeMateChoice > 0
                entityCompleteMateChoiceInt0 = (entityCompleteMateChoice) > (0);
                // read entity.vipUser > 0
                entityVipUserInt0 = (entityVipUser) > (0);
                // read entity.houseVerify > 0
                entityHouseVerifyInt0 = (entityHouseVerify) > (0);
                // read entity.avatarAuditStatus == 0
                entityAvatarAuditStatusInt0 = (entityAvatarAuditStatus) == (0);
                // read entity.carVerify > 0
                entityCarVerifyInt0 = (entityCarVerify) > (0);
                // read entity.realVerify > 0
                entityRealVerifyInt0 = (entityRealVerify) > (0);
        // Branch outcomes are ORed into the local copy only. They never reach mDirtyFlags, so they
        // last just for this pass.
        if((dirtyFlags & 0x5L) != 0) {
            if(entityEduVerifyInt0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if(entityCompleteMateChoiceInt0) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            if(entityVipUserInt0) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8L;
            }
            if(entityHouseVerifyInt0) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            // 0x200 marks that avatarAuditStatus == 2 still has to be read
            if(entityAvatarAuditStatusInt0) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x200L;
            }
            if(entityCarVerifyInt0) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            if(entityRealVerifyInt0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


            // read entity.eduVerify > 0 ? @drawable/icon_love_rz_edu_h : @drawable/icon_love_rz_edu
            entityEduVerifyDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(edu.getContext(), entityEduVerifyInt0 ? R.drawable.icon_love_rz_edu_h : R.drawable.icon_love_rz_edu);

            // read entity.completeMateChoice > 0 ? View.GONE : View.VISIBLE
            entityCompleteMateChoiceVisibility = entityCompleteMateChoiceInt0 ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read entity.vipUser > 0 ? View.VISIBLE : View.GONE
            entityVipUserVisibility = entityVipUserInt0 ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read entity.vipUser > 0 ? "立即续费" : "立即开通"
            entityVipUserVipBtnText = entityVipUserInt0 ? ("立即续费") : ("立即开通");
            // read entity.houseVerify > 0 ? @drawable/icon_love_rz_house_h : @drawable/icon_love_rz_house
            entityHouseVerifyDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(house.getContext(), entityHouseVerifyInt0 ? R.drawable.icon_love_rz_house_h : R.drawable.icon_love_rz_house);
            // read entity.avatarAuditStatus == 0 ? "审核中" : "未通过"
            entityAvatarAuditStatusPassTipText = entityAvatarAuditStatusInt0 ? ("审核中") : ("未通过");

            // read entity.carVerify > 0 ? @drawable/icon_love_rz_car_h : @drawable/icon_love_rz_car
            entityCarVerifyDrawable = entityCarVerifyInt0 ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.car.getContext(), R.drawable.icon_love_rz_car_h)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.car.getContext(), R.drawable.icon_love_rz_car));

            // read entity.realVerify > 0 ? @drawable/icon_love_rz_person_h : @drawable/icon_love_rz_person
            entityRealVerifyDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(person.getContext(), entityRealVerifyInt0 ? R.drawable.icon_love_rz_person_h : R.drawable.icon_love_rz_person);
        }

        // The status-bar height is read only on a full pass, not on every entity change.
        if ((dirtyFlags & 0x4L) != 0) {
                // read com.elrimex.elrimex.kotlin.utils.DensityUtil.getStatusBarHeight()
                statusBarHeight = com.elrimex.elrimex.kotlin.utils.DensityUtil.getStatusBarHeight();
        }
        // Example: avatarAuditStatus 2 fails the == 0 test, so 0x200 is set and this comparison
        // yields true. For status 0 the bit stays clear and the comparison is skipped.
        if ((dirtyFlags & 0x200L) != 0) {
                // read entity.avatarAuditStatus == 2
                entityAvatarAuditStatusInt2 = entityAvatarAuditStatus == 2;
        }

        // A trace of statuses: 0 gives VISIBLE with the first label, 2 gives VISIBLE with the
        // second label, and 1 gives GONE for gary and passTip.
        if ((dirtyFlags & 0x5L) != 0) {

                // read entity.avatarAuditStatus == 0 ? true : entity.avatarAuditStatus == 2
                entityAvatarAuditStatusInt0OrInt2 = entityAvatarAuditStatusInt0 ? true : entityAvatarAuditStatusInt2;
            if((dirtyFlags & 0x5L) != 0) {
                if(entityAvatarAuditStatusInt0OrInt2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read entity.avatarAuditStatus == 0 || entity.avatarAuditStatus == 2 ? View.VISIBLE : View.GONE
                entityAvatarAuditStatusVisibility = entityAvatarAuditStatusInt0OrInt2 ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // Applies all entity-derived values together. On a null entity, text views get null text
        // and the avatar loader receives a null URL.
        if ((dirtyFlags & 0x5L) != 0) {

            // Avatar loading goes through NearByHelper rather than a plain image setter.
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, entityAvatarUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.car, entityCarVerifyDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.edu, entityEduVerifyDrawable);
            this.gary.setVisibility(entityAvatarAuditStatusVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.house, entityHouseVerifyDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, entityVipExpireTime);
            this.mboundView7.setVisibility(entityVipUserVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityLoveUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passTip, entityAvatarAuditStatusPassTipText);
            this.passTip.setVisibility(entityAvatarAuditStatusVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.person, entityRealVerifyDrawable);
            this.selectSexTip.setVisibility(entityCompleteMateChoiceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipBtn, entityVipUserVipBtnText);
        }
        // Listeners and the top margin do not depend on either variable, so they are applied only
        // when the full-pass bit is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bg.setOnClickListener(mCallback76);
            this.ivVipShowBg.setOnClickListener(mCallback77);
            com.elrimex.elrimex.common.NearByHelper.setTopMargin(this.mboundView25, statusBarHeight);
            this.mboundView25.setOnClickListener(mCallback89);
            this.serviceMore.setOnClickListener(mCallback79);
            // Two views lead to the same fragment code: tip uses id 13 and tip1 uses id 6, and
            // both call itemClick(1).
            this.tip.setOnClickListener(mCallback88);
            this.tip1.setOnClickListener(mCallback81);
            this.tip2.setOnClickListener(mCallback83);
            this.tip3.setOnClickListener(mCallback84);
            this.tip4.setOnClickListener(mCallback85);
            this.tip6.setOnClickListener(mCallback86);
            this.tip7.setOnClickListener(mCallback80);
            this.tip8.setOnClickListener(mCallback82);
            this.tipSet.setOnClickListener(mCallback87);
            this.vipBtn.setOnClickListener(mCallback78);
        }
        // Included bindings are executed after this binding's own views in every pass, even when
        // no bits were set here.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
        executeBindingsOn(mboundView103);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModelView into a local once. A concurrent setModelView therefore cannot
        // change it between the null check and the call. If the fragment is null, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Source id 1 comes from bg.
                    modelView.itemClick(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Source id 2 comes from ivVipShowBg.
                    modelView.itemClick(8);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Source id 3 comes from vipBtn, whose label depends on vipUser > 0.
                    modelView.itemClick(9);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.itemClick(7);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Source id 5 comes from tip7.
                    modelView.itemClick(11);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.itemClick(1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Source id 7 comes from tip8.
                    modelView.itemClick(12);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.itemClick(2);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.itemClick(3);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.itemClick(4);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Source id 11 comes from tip6.
                    modelView.itemClick(10);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.itemClick(6);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    modelView.itemClick(1);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // modelView
                com.elrimex.elrimex.fragment.VipMineFragment modelView = mModelView;
                // modelView != null
                boolean modelViewJavaLangObjectNull = false;



                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {




                    // Source id 14 comes from the view at slot 25, which is also offset by the
                    // status-bar height. It passes -1, unlike the non-negative codes used by the
                    // other views.
                    modelView.itemClick(-1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
