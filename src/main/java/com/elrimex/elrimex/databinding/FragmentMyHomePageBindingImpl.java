/*
 * Binds the home-page layout to a MyHomePageViewModel and a MyHomePageFragment. View model state
 * drives texts, images, visibilities and margins, while each clickable view forwards its tap to
 * the fragment. Setters and change handlers only raise bits in two dirty-flag words and request a
 * rebind; executeBindings later snapshots and clears those words, reads the view model, derives
 * display values, and writes only the views whose source bits were raised. Bits 0x1 to 0x100 track
 * the nine observed view model fields, 0x200 the view model, 0x400 the fragment and 0x800 a full
 * refresh, while higher bits are branch markers raised during a single pass. Both flag words are
 * read and written under the instance lock.
 */
package com.elrimex.elrimex.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.ShapeUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.kotlin.api.response.User;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.model.CrownData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.ClickUtil;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.StrUtil;
import com.elrimex.elrimex.kotlin.viewModel.MyHomePageViewModel;
import com.elrimex.elrimex.view.magicindicator.AppMagicIndicator;

/**
 * Implementing the click Listener lets each forwarder built in the constructor call back into
 * _internalCallbackOnClick with its own source id, so one switch routes all twenty-one taps.
 */
public class FragmentMyHomePageBindingImpl extends FragmentMyHomePageBinding implements com.elrimex.elrimex.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no bound expression to their slots in the
     * bindings array (33 to 47), so mapBindings can place them next to the expression-bound views
     * in slots 0 to 32.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshView, 33);
        sViewsWithIds.put(R.id.coordinator, 34);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 35);
        sViewsWithIds.put(R.id.userInfoLayout, 36);
        sViewsWithIds.put(R.id.mask, 37);
        sViewsWithIds.put(R.id.barrier0, 38);
        sViewsWithIds.put(R.id.barrier1, 39);
        sViewsWithIds.put(R.id.place_holder, 40);
        sViewsWithIds.put(R.id.line, 41);
        sViewsWithIds.put(R.id.magic_indicator, 42);
        sViewsWithIds.put(R.id.viewPager, 43);
        sViewsWithIds.put(R.id.teenage, 44);
        sViewsWithIds.put(R.id.img1, 45);
        sViewsWithIds.put(R.id.block_me, 46);
        sViewsWithIds.put(R.id.img2, 47);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * the full-refresh bit 0x800; bits up to 0x800 come from setters and change handlers, higher
     * bits only from executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word for branch markers that do not fit in the first one; invalidateAll and each
     * executeBindings pass reset it to zero, so it never carries markers from one pass into the
     * next.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Each forwarder wraps this binding and a source id from 1 to 21; the number in the field name
     * is always 15 above that id, so mCallback27 forwards id 12 (daren) and mCallback16 forwards
     * id 1 (changbgTip).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills a 48-slot array, placing each view by its
     * binding tag or, for views listed in sViewsWithIds, by its resource id.
     */
    public FragmentMyHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The array order must match the base-class constructor's parameter order, since each slot is
     * cast to the type that parameter expects; a mismatched index would throw a ClassCastException
     * or bind the wrong view.
     */
    private FragmentMyHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding uses, matching updateRegistration
        // indices 0 to 8 and the nine cases in onFieldChange.
        super(bindingComponent, root, 9
            , (TextView) bindings[15]
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[23]
            , (ImageView) bindings[4]
            , (ImageView) bindings[26]
            , (ImageView) bindings[9]
            , (Barrier) bindings[38]
            , (Barrier) bindings[39]
            , (ConstraintLayout) bindings[46]
            , (TextView) bindings[17]
            , (ImageView) bindings[3]
            , (TextView) bindings[32]
            , (CollapsingToolbarLayout) bindings[35]
            , (FrameLayout) bindings[0]
            , (CoordinatorLayout) bindings[34]
            , (ImageView) bindings[5]
            , (TextView) bindings[19]
            , (ImageView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (View) bindings[20]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[45]
            , (ImageView) bindings[47]
            , (ImageView) bindings[2]
            , (TextView) bindings[12]
            , (View) bindings[41]
            , (AppMagicIndicator) bindings[42]
            , (TextView) bindings[13]
            , (ImageView) bindings[37]
            , (ImageView) bindings[27]
            , (TextView) bindings[8]
            , (View) bindings[40]
            , (ImageView) bindings[11]
            , (SwipeRefreshLayout) bindings[33]
            , (ImageView) bindings[28]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[44]
            , (TextView) bindings[31]
            , (ImageView) bindings[29]
            , (TextView) bindings[30]
            , (Toolbar) bindings[25]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[36]
            , (ViewPager2) bindings[43]
            );
        // Clears the binding tags mapBindings used to find these views, leaving each view's tag
        // empty once the view sits in its field.
        this.age.setTag(null);
        this.appBarLayout.setTag(null);
        this.attentCount.setTag(null);
        this.avatar.setTag(null);
        this.back.setTag(null);
        this.banzhu.setTag(null);
        this.businessVerify.setTag(null);
        this.changbgTip.setTag(null);
        this.closeTee.setTag(null);
        this.container.setTag(null);
        this.crown.setTag(null);
        this.daren.setTag(null);
        this.darenTag.setTag(null);
        this.description.setTag(null);
        this.edit.setTag(null);
        this.editBg.setTag(null);
        this.fansCount.setTag(null);
        this.grandLevel.setTag(null);
        this.hishomeDecennial.setTag(null);
        this.infoBg.setTag(null);
        this.ip.setTag(null);
        this.markName.setTag(null);
        // Slot 18 is cast here rather than in the base class because the base class has no field
        // for it.
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.more.setTag(null);
        this.name.setTag(null);
        this.qrCode.setTag(null);
        this.search.setTag(null);
        this.setup.setTag(null);
        this.titleAtten.setTag(null);
        this.titleAvatar.setTag(null);
        this.titleName.setTag(null);
        this.toolbar.setTag(null);
        this.uid.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 12);
        // The forwarders are created after super() and the field assignments, so each captures a
        // fully built binding; they are only attached to views in the full-refresh branch of
        // executeBindings.
        mCallback16 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 13);
        mCallback25 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 10);
        mCallback26 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 11);
        mCallback23 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 8);
        mCallback35 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 20);
        mCallback36 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 21);
        mCallback24 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 18);
        mCallback20 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 19);
        mCallback22 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 7);
        mCallback30 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 15);
        mCallback32 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 17);
        mCallback31 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 16);
        mCallback19 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 14);
        mCallback18 = new com.elrimex.elrimex.generated.callback.OnClickListener(this, 3);
        // Schedules the first bind; without it the static backgrounds, margins and click listeners
        // in the 0x800 branch would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone forces every branch, because each source mask tested in
                // executeBindings (0xa01, 0xa04, 0xb06 and so on) contains it; the second word is
                // cleared so no stale branch markers survive.
                mDirtyFlags = 0x800L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit in either word counts as pending, including branch markers left in the
            // second word.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 selects the view model and 83 the fragment; any other id returns false so the caller
        // knows this binding does not hold that variable.
        if (85 == variableId) {
            setVm((com.elrimex.elrimex.kotlin.viewModel.MyHomePageViewModel) variable);
        }
        else if (83 == variableId) {
            setV((com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.elrimex.elrimex.kotlin.viewModel.MyHomePageViewModel Vm) {
        // The field is written before the flag is raised, so a pass triggered by this change reads
        // the new view model. Bit 0x200 sits in almost every mask in executeBindings, so a new
        // view model recomputes every derived value, though not the 0x800 static block.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment V) {
        // Bit 0x400 is outside the 0xbff guard in executeBindings, so a new fragment changes no
        // view; each tap reads mV when it happens, which is enough for the new fragment to take
        // effect.
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the caller a rebind is needed; for example, a change to the attention
        // ObservableInt arrives as slot 1 and raises bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMBgImgUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmAttention((ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMUserInfo((MutableLiveData<User>) object, fieldId);
            case 3 :
                return onChangeVmMAliasName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmIsSpecialAttention((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmMPrivate((ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmMBusinessVerify((ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmMBusinessCertifiedName((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeVmMAppBarClosed((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below raises bit 1 << localFieldId, so slot 0 gives 0x1 and slot 8 gives 0x100.
     * Only fieldId 0, which marks a change of the whole value, is acted on; any other fieldId
     * returns false and schedules nothing.
     */
    private boolean onChangeVmMBgImgUrl(ObservableField<String> VmMBgImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttention(ObservableInt VmAttention, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMUserInfo(MutableLiveData<User> VmMUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAliasName(ObservableField<String> VmMAliasName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSpecialAttention(ObservableBoolean VmIsSpecialAttention, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMPrivate(ObservableInt VmMPrivate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMBusinessVerify(ObservableInt VmMBusinessVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMBusinessCertifiedName(ObservableField<String> VmMBusinessCertifiedName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAppBarClosed(ObservableBoolean VmMAppBarClosed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes derived view model state to the views in one pass. Source bits are tested against
     * masks such as 0xa04 (full refresh, view model or user info), and each computed branch is
     * recorded as a marker bit that later steps read to decide whether a dependent value must be
     * computed. Every view write at the end is guarded by the same masks, so only affected views
     * are touched.
     */
    @Override
    public void executeBindings() {
        long userUid;
        long dirtyFlags_1;
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            userUid = 0L;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        // Read once into a local so the whole pass sees one view model even if setVm runs
        // concurrently; a null view model leads every branch to its zero or null defaults.
        MyHomePageViewModel vm = mVm;
        ObservableInt vmAttention;
        int userType;
        boolean vmIsMe;
        boolean notVmIsMe;
        int toolbarColor;
        String attentionBtnStr;
        int backVisibility;
        int grandLevelVisibility;
        int attentionBtnColor;
        String uidText;
        int ipVisibility;
        CharSequence userGrandLevel;
        String bgImgUrl;
        String ipText;
        int descriptionVisibility;
        String fansCountText;
        Drawable markNameDrawable;
        String aliasName;
        int gid;
        String qipaoUrl;
        Drawable backDrawable;
        int darenTagVisibility;
        int appBarVisibility;
        int darenVisibility;
        Drawable sexImage;
        String sign;
        String darenDes;
        Drawable darenTagImage;
        String avatarUrl;
        Drawable searchDrawable;
        String businessCertifiedName;
        User user;
        int isSuperModerator;
        String attentCountText;
        String ageOrSex;
        boolean appBarClosed;
        Drawable darenImage;
        float titleAvatarStartMargin;
        int qipaoVisibility;
        String crownUrl;
        int crownVisibility;
        LiveData<User> vmMUserInfo;
        int attentionValue;
        Drawable banzhuDrawable;
        int userTypeIsOne;
        String userName;
        int titleVisibility;
        int businessVerifyVisibility;

        // 0xbff is every source bit except 0x400, so a pass caused only by a new fragment skips
        // the derivation and falls through to the default assignments.
        if ((0xbffL & dirtyFlags) != 0L) {
            // 0xa01 covers a full refresh, a new view model or a changed background URL; a pass
            // raised only by attention (0x2) leaves bgImgUrl null here, and the infoBg write below
            // is skipped under the same mask.
            if ((dirtyFlags & 0xa01L) != 0L) {
                ObservableField<String> vmMBgImgUrl;
                if (vm != null) {
                    vmMBgImgUrl = vm.getMBgImgUrl();
                } else {
                    vmMBgImgUrl = null;
                }
                // Registration runs on every pass so that when the view model is replaced, slot 0
                // follows its field; a null argument removes any previous registration.
                updateRegistration(0, vmMBgImgUrl);
                if (vmMBgImgUrl != null) {
                    bgImgUrl = vmMBgImgUrl.get();
                } else {
                    bgImgUrl = null;
                }
            } else {
                bgImgUrl = null;
            }
            boolean specialAttention;
            // Attention, special attention and user info (0x2, 0x10, 0x4) all feed the
            // follow-button text and colour, so any of them reloads both observables here.
            if ((dirtyFlags & 0xa16L) != 0L) {
                ObservableBoolean vmIsSpecialAttention;
                if (vm != null) {
                    vmAttention = vm.getAttention();
                    vmIsSpecialAttention = vm.isSpecialAttention();
                } else {
                    vmAttention = null;
                    vmIsSpecialAttention = null;
                }
                // Slots 1 and 4 must keep matching the onFieldChange cases, otherwise a change to
                // these fields would raise the wrong dirty bit or none.
                updateRegistration(1, vmAttention);
                updateRegistration(4, vmIsSpecialAttention);
                if (vmAttention != null) {
                    attentionValue = vmAttention.get();
                } else {
                    attentionValue = 0;
                }
                if (vmIsSpecialAttention != null) {
                    specialAttention = vmIsSpecialAttention.get();
                } else {
                    specialAttention = false;
                }
            } else {
                specialAttention = false;
                attentionValue = 0;
                vmAttention = null;
            }
            boolean isTenYear;
            // 0xa36 joins every input that needs the User object: user info itself, plus private
            // mode (0x20) for age text and attention (0x2, 0x10) for the button; so the LiveData
            // value is read even when user info has not changed.
            if ((dirtyFlags & 0xa36L) != 0L) {
                if (vm != null) {
                    vmMUserInfo = vm.getMUserInfo();
                } else {
                    vmMUserInfo = null;
                }
                // Slot 2 is a LiveData rather than an Observable, so it is registered with the
                // LiveData variant; its changes still arrive in onFieldChange as slot 2.
                updateLiveDataRegistration(2, vmMUserInfo);
                if (vmMUserInfo != null) {
                    user = vmMUserInfo.getValue();
                } else {
                    user = null;
                }
                // Fields taken straight from the User are only recomputed when the user, the view
                // model or a full refresh is dirty; an attention-only pass skips them and leaves
                // the user-derived views untouched.
                long userInfoDirty = dirtyFlags & 0xa04L;
                if (userInfoDirty != 0L) {
                    boolean showGrandLevel;
                    int userAttendCount;
                    User.Group group;
                    int userFansCount;
                    String location;
                    if (user != null) {
                        location = user.getLocation();
                        userUid = user.getUid();
                        sexImage = user.getSexImage();
                        darenImage = user.getDarenImage(0);
                        isTenYear = user.is_ten_year();
                        sign = user.getSign();
                        darenDes = user.getDarenDes();
                        darenTagImage = user.getDarenImage(1);
                        showGrandLevel = user.showGrandLevel();
                        avatarUrl = user.getAvatar();
                        userAttendCount = user.getAttend_count();
                        group = user.getGroup();
                        userFansCount = user.getFans_count();
                        userGrandLevel = user.getGrandLevel();
                        userName = user.getUser_name();
                    } else {
                        isTenYear = false;
                        showGrandLevel = false;
                        userAttendCount = 0;
                        userFansCount = 0;
                        location = null;
                        sexImage = null;
                        darenImage = null;
                        sign = null;
                        darenDes = null;
                        darenTagImage = null;
                        avatarUrl = null;
                        group = null;
                        userGrandLevel = null;
                        userName = null;
                    }
                    if (userInfoDirty != 0L) {
                        // Marker pairs like this record which way a boolean went: showGrandLevel
                        // true raises 1 << 25, false raises 1 << 24. Later steps test such markers
                        // to know whether a value built on one branch is needed.
                        dirtyFlags |= showGrandLevel ? 33554432L : 16777216L;
                    }
                    // The label comes from string resources and is prefixed to the raw location;
                    // the ip view is hidden below when the location is empty.
                    ipText = ip.getResources().getString(R.string.home_page_ip) + location;
                    boolean locationEmpty = StrUtil.isEmpty(location);
                    int hasUid;
                    // Only a positive uid counts as a loaded user; for example uid 0 gives hasUid
                    // 0, and the app bar is then hidden further down.
                    if (userUid > 0L) {
                        hasUid = 1;
                    } else {
                        hasUid = 0;
                    }
                    uidText = uid.getResources().getString(R.string.home_page_account) + userUid;
                    boolean signEmpty = StrUtil.isEmpty(sign);
                    boolean darenDesEmpty = StrUtil.isEmpty(darenDes);
                    if (showGrandLevel) {
                        grandLevelVisibility = View.VISIBLE;
                    } else {
                        grandLevelVisibility = View.GONE;
                    }
                    // Counts go through CommonUtil.getBillion before their resource suffix is
                    // appended, so the formatting of large numbers lives in that helper rather
                    // than here.
                    String attendCountStr = CommonUtil.getBillion(userAttendCount);
                    String fansCountStr = CommonUtil.getBillion(userFansCount);
                    if ((dirtyFlags & 0xa04L) != 0L) {
                        dirtyFlags |= locationEmpty ? 549755813888L : 274877906944L;
                    }
                    long uidSignDirty = dirtyFlags & 0xa04L;
                    if (uidSignDirty != 0L) {
                        dirtyFlags_1 |= hasUid != 0 ? 131072L : 65536L;
                    }
                    if (uidSignDirty != 0L) {
                        if (signEmpty) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    long darenGroupDirty = dirtyFlags & 0xa04L;
                    if (darenGroupDirty != 0L) {
                        dirtyFlags_1 |= darenDesEmpty ? 32768L : 16384L;
                    }
                    // A user without a group gets gid 0, which matches neither moderator value
                    // tested below.
                    if (group != null) {
                        gid = group.getGid();
                    } else {
                        gid = 0;
                    }
                    ipVisibility = locationEmpty ? View.GONE : View.VISIBLE;
                    if (hasUid != 0) {
                        appBarVisibility = View.VISIBLE;
                    } else {
                        appBarVisibility = View.GONE;
                    }
                    descriptionVisibility = signEmpty ? View.GONE : View.VISIBLE;
                    if (darenDesEmpty) {
                        darenVisibility = View.GONE;
                    } else {
                        darenVisibility = View.VISIBLE;
                    }
                    attentCountText = attendCountStr + attentCount.getResources().getString(R.string.home_page_attent);
                    fansCountText = fansCountStr + fansCount.getResources().getString(R.string.home_page_fans);
                    // gid 10 marks the super moderator: it selects the my_chaoban icon instead of
                    // my_banzhu and always makes the badge visible, while gid 20 is handled by the
                    // marker check further down.
                    if (gid == 10) {
                        isSuperModerator = 1;
                    } else {
                        isSuperModerator = 0;
                    }
                    // The pair 0x8000000000000000 / 0x4000000000000000 records the moderator
                    // branch; the second one lets the later gid == 20 test run only when this user
                    // is not already a super moderator.
                    if (darenGroupDirty != 0L) {
                        long gidFlag;
                        if (isSuperModerator != 0) {
                            dirtyFlags |= 0x8000000000000000L;
                            gidFlag = 128L;
                        } else {
                            dirtyFlags |= 0x4000000000000000L;
                            gidFlag = 64L;
                        }
                        dirtyFlags_1 |= gidFlag;
                    }
                    if (isSuperModerator != 0) {
                        banzhuDrawable = AppCompatResources.getDrawable(banzhu.getContext(), R.drawable.my_chaoban);
                    } else {
                        banzhuDrawable = AppCompatResources.getDrawable(banzhu.getContext(), R.drawable.my_banzhu);
                    }
                } else {
                    // An attention- or private-only pass lands here: user-derived values fall to
                    // defaults, but their views are not written because those writes need the
                    // 0xa04 mask.
                    banzhuDrawable = null;
                    attentCountText = null;
                    fansCountText = null;
                    gid = 0;
                    isSuperModerator = 0;
                    appBarVisibility = 0;
                    darenVisibility = 0;
                    sexImage = null;
                    darenImage = null;
                    isTenYear = false;
                    sign = null;
                    darenDes = null;
                    darenTagImage = null;
                    grandLevelVisibility = 0;
                    avatarUrl = null;
                    uidText = null;
                    ipVisibility = 0;
                    userGrandLevel = null;
                    userName = null;
                    ipText = null;
                    userUid = 0L;
                    descriptionVisibility = 0;
                }
                // 0xa24 adds private mode to the user mask because age visibility depends on both
                // the user type and the age-or-sex text.
                long userTypeDirty = dirtyFlags & 0xa24L;
                if (userTypeDirty != 0L) {
                    if (user != null) {
                        userType = user.getUser_type();
                    } else {
                        userType = 0;
                    }
                    // userType 1 is later used to hide the age badge and the mark name, whatever
                    // the text.
                    if (userType == 1) {
                        userTypeIsOne = 1;
                    } else {
                        userTypeIsOne = 0;
                    }
                    if (userTypeDirty != 0L) {
                        if (userTypeIsOne != 0) {
                            dirtyFlags_1 |= 0x2000000000L;
                        } else {
                            dirtyFlags_1 |= 0x1000000000L;
                        }
                    }
                } else {
                    userType = 0;
                    userTypeIsOne = 0;
                }
                // Both button values come from the view model from the same three inputs; with no
                // view model they stay null and 0 even when the mask is set.
                if ((dirtyFlags & 0xa16L) != 0L && vm != null) {
                    attentionBtnColor = vm.getAttentionBtnColor(user, specialAttention, attentionValue);
                    attentionBtnStr = vm.getAttentionBtnStr(user, specialAttention, attentionValue);
                } else {
                    attentionBtnStr = null;
                    attentionBtnColor = 0;
                }
            } else {
                // Reached when only alias, private mode, business or app-bar bits are dirty; none
                // of these defaults reaches a view, since the user, attention and button writes
                // need other masks.
                isTenYear = false;
                userTypeIsOne = 0;
                fansCountText = null;
                gid = 0;
                user = null;
                attentionBtnStr = null;
                isSuperModerator = 0;
                appBarVisibility = 0;
                darenVisibility = 0;
                sexImage = null;
                darenImage = null;
                userType = 0;
                sign = null;
                darenDes = null;
                darenTagImage = null;
                grandLevelVisibility = 0;
                avatarUrl = null;
                attentionBtnColor = 0;
                uidText = null;
                ipVisibility = 0;
                userGrandLevel = null;
                userName = null;
                ipText = null;
                vmMUserInfo = null;
                userUid = 0L;
                descriptionVisibility = 0;
                banzhuDrawable = null;
                attentCountText = null;
            }
            // 0xa08 covers full refresh, view model or alias changes; the alias feeds only the
            // mark-name text and icon.
            long aliasDirty = dirtyFlags & 0xa08L;
            if (aliasDirty != 0L) {
                ObservableField<String> vmMAliasName;
                if (vm != null) {
                    vmMAliasName = vm.getMAliasName();
                } else {
                    vmMAliasName = null;
                }
                updateRegistration(3, vmMAliasName);
                if (vmMAliasName != null) {
                    aliasName = vmMAliasName.get();
                } else {
                    aliasName = null;
                }
                boolean aliasNameEmpty = StrUtil.isEmpty(aliasName);
                if (aliasDirty != 0L) {
                    dirtyFlags |= aliasNameEmpty ? 524288L : 262144L;
                }
                // The mark icon appears only when no alias is set; once an alias exists the name
                // is shown with no left drawable.
                if (aliasNameEmpty) {
                    markNameDrawable = AppCompatResources.getDrawable(markName.getContext(), R.drawable.mark);
                } else {
                    markNameDrawable = null;
                }
            } else {
                markNameDrawable = null;
                aliasName = null;
            }
            // vm.isMe() is a plain method, not an observable, so it is only read again when the
            // view model, user info, attention or a full refresh is dirty.
            if ((dirtyFlags & 0xa06L) != 0L) {
                if (vm != null) {
                    vmIsMe = vm.isMe();
                } else {
                    vmIsMe = false;
                }
                if ((dirtyFlags & 0xa00L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L;
                    }
                }
                // These markers let later steps know whether vmIsMe was true before choosing
                // between the view model's answer and the user's own isMe().
                if ((dirtyFlags & 0xa06L) != 0L || (dirtyFlags_1 & 0x20000000L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0L) {
                    dirtyFlags |= vmIsMe ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0xa04L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // On the user's own page (vmIsMe) the back button is hidden and the title avatar
                // gets the dp_14 start margin; otherwise back shows and the margin is dp_0.
                if ((dirtyFlags & 0xa00L) != 0L) {
                    if (vmIsMe) {
                        backVisibility = View.GONE;
                    } else {
                        backVisibility = View.VISIBLE;
                    }
                    Resources resources;
                    int startMarginRes;
                    if (vmIsMe) {
                        resources = titleAvatar.getResources();
                        startMarginRes = R.dimen.dp_14;
                    } else {
                        resources = titleAvatar.getResources();
                        startMarginRes = R.dimen.dp_0;
                    }
                    titleAvatarStartMargin = resources.getDimension(startMarginRes);
                } else {
                    titleAvatarStartMargin = 0.0F;
                    backVisibility = 0;
                }
                // notVmIsMe is only meaningful on passes with user info dirty; its 0x8000 marker
                // sends the later block to ask the User object whether it is the signed-in user.
                long notMeDirty = dirtyFlags & 0xa04L;
                if (notMeDirty != 0L) {
                    notVmIsMe = !vmIsMe;
                    if (notMeDirty != 0L || (dirtyFlags_1 & 0x40000000L) != 0L) {
                        dirtyFlags |= notVmIsMe ? 32768L : 16384L;
                    }
                } else {
                    notVmIsMe = false;
                }
            } else {
                titleAvatarStartMargin = 0.0F;
                backVisibility = 0;
                vmIsMe = false;
                notVmIsMe = false;
            }
            // The private-mode value is passed into User.getAgeOrSex; with no user the text is
            // null, and the age badge visibility is settled further down.
            if ((dirtyFlags & 0xa24L) != 0L) {
                ObservableInt vmMPrivate;
                if (vm != null) {
                    vmMPrivate = vm.getMPrivate();
                } else {
                    vmMPrivate = null;
                }
                updateRegistration(5, vmMPrivate);
                int privateValue = vmMPrivate != null ? vmMPrivate.get() : 0;
                if (user != null) {
                    ageOrSex = user.getAgeOrSex(privateValue);
                } else {
                    ageOrSex = null;
                }
            } else {
                ageOrSex = null;
            }
            // Only business-verify value 2 shows the business badge and its companion image in
            // slot 18; for example, a value of 1 or 0 hides both.
            long businessVerifyDirty = dirtyFlags & 0xa40L;
            if (businessVerifyDirty != 0L) {
                ObservableInt vmMBusinessVerify;
                if (vm != null) {
                    vmMBusinessVerify = vm.getMBusinessVerify();
                } else {
                    vmMBusinessVerify = null;
                }
                updateRegistration(6, vmMBusinessVerify);
                int businessVerified;
                if ((vmMBusinessVerify != null ? vmMBusinessVerify.get() : 0) == 2) {
                    businessVerified = 1;
                } else {
                    businessVerified = 0;
                }
                if (businessVerifyDirty != 0L) {
                    dirtyFlags |= businessVerified != 0 ? 35184372088832L : 17592186044416L;
                }
                if (businessVerified == 0) {
                    businessVerifyVisibility = View.GONE;
                } else {
                    businessVerifyVisibility = View.VISIBLE;
                }
            } else {
                businessVerifyVisibility = 0;
            }
            if ((0xa80L & dirtyFlags) != 0L) {
                ObservableField<String> vmMBusinessCertifiedName;
                if (vm != null) {
                    vmMBusinessCertifiedName = vm.getMBusinessCertifiedName();
                } else {
                    vmMBusinessCertifiedName = null;
                }
                updateRegistration(7, vmMBusinessCertifiedName);
                if (vmMBusinessCertifiedName != null) {
                    businessCertifiedName = vmMBusinessCertifiedName.get();
                } else {
                    businessCertifiedName = null;
                }
            } else {
                businessCertifiedName = null;
            }
            // Crown and bubble URLs depend on the ten-year flag read from the user, so they reload
            // with user info even though the CrownData itself comes from the view model.
            long crownDirty = dirtyFlags & 0xa04L;
            if (crownDirty != 0L) {
                CrownData crownData;
                if (vm != null) {
                    crownData = vm.getMCrownData();
                } else {
                    crownData = null;
                }
                if (crownData != null) {
                    qipaoUrl = crownData.getQipaoUrl(isTenYear);
                    crownUrl = crownData.getCrownUrl(isTenYear);
                } else {
                    crownUrl = null;
                    qipaoUrl = null;
                }
                boolean qipaoUrlEmpty = StrUtil.isEmpty(qipaoUrl);
                boolean crownUrlEmpty = StrUtil.isEmpty(crownUrl);
                if (crownDirty != 0L) {
                    dirtyFlags_1 |= qipaoUrlEmpty ? 8589934592L : 4294967296L;
                }
                if (crownDirty != 0L) {
                    long crownFlags;
                    long crownFlagsHigh;
                    if (crownUrlEmpty) {
                        crownFlags = dirtyFlags_1 | 0x20L;
                        crownFlagsHigh = 512L;
                    } else {
                        crownFlags = dirtyFlags_1 | 0x10L;
                        crownFlagsHigh = 256L;
                    }
                    dirtyFlags_1 = crownFlags | crownFlagsHigh;
                }
                // An empty bubble URL hides hishomeDecennial; the image load below is still called
                // with that URL.
                if (qipaoUrlEmpty) {
                    qipaoVisibility = View.GONE;
                } else {
                    qipaoVisibility = View.VISIBLE;
                }
                // the daren tag takes the crown's place when there is no crown
                if (crownUrlEmpty) {
                    darenTagVisibility = View.VISIBLE;
                } else {
                    darenTagVisibility = View.GONE;
                }
                if (crownUrlEmpty) {
                    crownVisibility = View.GONE;
                } else {
                    crownVisibility = View.VISIBLE;
                }
            } else {
                crownUrl = null;
                qipaoVisibility = 0;
                darenTagVisibility = 0;
                qipaoUrl = null;
                crownVisibility = 0;
            }
            // 0xb06 is the app-bar bit plus everything that decides whether the title follow
            // button is relevant (user info and attention), so the closed state is reread for any
            // of them.
            if ((dirtyFlags & 0xb06L) != 0L) {
                ObservableBoolean vmMAppBarClosed;
                if (vm != null) {
                    vmMAppBarClosed = vm.getMAppBarClosed();
                } else {
                    vmMAppBarClosed = null;
                }
                updateRegistration(8, vmMAppBarClosed);
                if (vmMAppBarClosed != null) {
                    appBarClosed = vmMAppBarClosed.get();
                } else {
                    appBarClosed = false;
                }
                // Closed and open each raise four markers in the low word plus one high marker;
                // the 0x800000 and 0x400000 pair later picks which "more" icon to build.
                if ((dirtyFlags & 0xb00L) != 0L) {
                    long closedFlags;
                    long closedFlagsHigh;
                    if (appBarClosed) {
                        closedFlags = dirtyFlags | 0x20000L | 0x800000L | 0x200000000L | 0x800000000000L;
                        closedFlagsHigh = 2305843009213693952L;
                    } else {
                        closedFlags = dirtyFlags | 0x10000L | 0x400000L | 0x100000000L | 0x400000000000L;
                        closedFlagsHigh = 1152921504606846976L;
                    }
                    dirtyFlags = closedFlags | closedFlagsHigh;
                }
                // Recorded in the second word so the "me" and closed-and-not-me steps below run
                // even on passes where only the app-bar state changed.
                if ((dirtyFlags & 0xb06L) != 0L) {
                    if (appBarClosed) {
                        dirtyFlags_1 |= 0x20000000L;
                    } else {
                        dirtyFlags_1 |= 0x10000000L;
                    }
                }
                // A collapsed app bar gets a white toolbar, the visible title, and the dark back
                // and search icons; an expanded one gets a transparent toolbar with the light
                // variants.
                if ((dirtyFlags & 0xb00L) != 0L) {
                    if (appBarClosed) {
                        backDrawable = AppCompatResources.getDrawable(back.getContext(), R.drawable.back);
                    } else {
                        backDrawable = AppCompatResources.getDrawable(back.getContext(), R.drawable.normal_back);
                    }
                    toolbarColor = ViewDataBinding.getColorFromResource(toolbar,
                            appBarClosed ? R.color.white : R.color.transparent);
                    titleVisibility = appBarClosed ? View.VISIBLE : View.GONE;
                    Context context;
                    int searchIconRes;
                    if (appBarClosed) {
                        context = search.getContext();
                        searchIconRes = R.drawable.search_black;
                    } else {
                        context = search.getContext();
                        searchIconRes = R.drawable.search_white;
                    }
                    searchDrawable = AppCompatResources.getDrawable(context, searchIconRes);
                } else {
                    titleVisibility = 0;
                    backDrawable = null;
                    toolbarColor = 0;
                    searchDrawable = null;
                }
            } else {
                titleVisibility = 0;
                backDrawable = null;
                toolbarColor = 0;
                searchDrawable = null;
                appBarClosed = false;
            }
        } else {
            // Reached only when the fragment bit alone, or no source bit, is set; every view write
            // at the end needs a bit from 0xbff, so none of these defaults is written to a view.
            banzhuDrawable = null;
            sexImage = null;
            appBarClosed = false;
            crownUrl = null;
            ageOrSex = null;
            appBarVisibility = 0;
            crownVisibility = 0;
            gid = 0;
            attentCountText = null;
            avatarUrl = null;
            markNameDrawable = null;
            businessVerifyVisibility = 0;
            businessCertifiedName = null;
            titleAvatarStartMargin = 0.0F;
            userType = 0;
            user = null;
            attentionValue = 0;
            isSuperModerator = 0;
            titleVisibility = 0;
            searchDrawable = null;
            backDrawable = null;
            qipaoVisibility = 0;
            fansCountText = null;
            sign = null;
            darenTagVisibility = 0;
            darenTagImage = null;
            vmAttention = null;
            darenVisibility = 0;
            vmMUserInfo = null;
            userUid = 0L;
            darenDes = null;
            darenImage = null;
            vmIsMe = false;
            userTypeIsOne = 0;
            notVmIsMe = false;
            toolbarColor = 0;
            aliasName = null;
            bgImgUrl = null;
            attentionBtnStr = null;
            backVisibility = 0;
            grandLevelVisibility = 0;
            attentionBtnColor = 0;
            uidText = null;
            ipVisibility = 0;
            userGrandLevel = null;
            userName = null;
            ipText = null;
            descriptionVisibility = 0;
            qipaoUrl = null;
        }
        // Teenage mode is read from a static setting rather than an observable, so it is only
        // checked again when the user, the view model or a full refresh is dirty.
        long teenageDirty = dirtyFlags & 0xa04L;
        boolean teenageOpen;
        if (teenageDirty != 0L) {
            teenageOpen = TeenageSetting.isOpen();
            if (teenageDirty != 0L) {
                if (teenageOpen) {
                    dirtyFlags_1 |= 0x80000000L;
                } else {
                    dirtyFlags_1 |= 0x40000000L;
                }
            }
        } else {
            teenageOpen = false;
        }
        Drawable moreDrawableClosed;
        boolean userIsMe;
        Drawable moreDrawableOpen;
        // Entered when the not-me marker (0x8000), one of the app-bar markers (0x400000, 0x800000)
        // or the closed marker in the second word is set; otherwise neither "more" icon nor the
        // user's own isMe() is needed.
        if ((dirtyFlags & 0xc08000L) == 0L && (dirtyFlags_1 & 0x20000000L) == 0L) {
            moreDrawableOpen = null;
            moreDrawableClosed = null;
            userIsMe = false;
        } else {
            // Re-reads the user because this step can run on passes where the earlier user branch
            // was skipped; for example, on an app-bar-only pass user would otherwise still be
            // null.
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (vm != null) {
                    vmMUserInfo = vm.getMUserInfo();
                }
                updateLiveDataRegistration(2, vmMUserInfo);
                if (vmMUserInfo != null) {
                    user = vmMUserInfo.getValue();
                }
                if (user != null) {
                    userIsMe = user.isMe();
                } else {
                    userIsMe = false;
                }
            } else {
                userIsMe = false;
            }
            // The vmIsMe marker cascade is repeated here because this block can run when the
            // earlier isMe branch did not, so the later tests of 0x800000 and 0x400000 see
            // consistent markers.
            if ((dirtyFlags & 0xc00000L) == 0L && (dirtyFlags_1 & 0x20000000L) == 0L) {
                moreDrawableOpen = null;
                moreDrawableClosed = null;
            } else {
                if (vm != null) {
                    vmIsMe = vm.isMe();
                }
                if ((dirtyFlags & 0xa00L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xa06L) != 0L || (dirtyFlags_1 & 0x20000000L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0L) {
                    dirtyFlags |= vmIsMe ? 2251799813685248L : 1125899906842624L;
                }
                if ((dirtyFlags & 0xa04L) != 0L) {
                    if (vmIsMe) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // Collapsed-bar icons: my_home_more_black on the user's own page,
                // home_detail_more_up elsewhere; the expanded-bar pair below uses my_home_more and
                // home_detail_more.
                if ((dirtyFlags & 0x800000L) != 0L) {
                    Context context;
                    int moreIconRes;
                    if (vmIsMe) {
                        context = more.getContext();
                        moreIconRes = R.drawable.my_home_more_black;
                    } else {
                        context = more.getContext();
                        moreIconRes = R.drawable.home_detail_more_up;
                    }
                    moreDrawableClosed = AppCompatResources.getDrawable(context, moreIconRes);
                } else {
                    moreDrawableClosed = null;
                }
                if ((dirtyFlags & 0x400000L) != 0L) {
                    if (vmIsMe) {
                        moreDrawableOpen = AppCompatResources.getDrawable(more.getContext(), R.drawable.my_home_more);
                    } else {
                        moreDrawableOpen = AppCompatResources.getDrawable(more.getContext(), R.drawable.home_detail_more);
                    }
                } else {
                    moreDrawableOpen = null;
                }
            }
        }
        // A group id of 20 shows the badge only when the moderator branch recorded a
        // non-super-moderator (0x4000000000000000), so gid 20 and gid 10 never both count.
        int showBanzhu;
        if ((dirtyFlags & 0x4000000000000000L) != 0L && gid == 20) {
            showBanzhu = 1;
        } else {
            showBanzhu = 0;
        }
        long searchMarginDirty = dirtyFlags & 0xa04L;
        int moreVisibilityForUser;
        int searchEndMargin;
        if (searchMarginDirty == 0L && (dirtyFlags_1 & 0x40000000L) == 0L) {
            searchEndMargin = 0;
            moreVisibilityForUser = 0;
        } else {
            // True when the page is not flagged as the user's own by the view model but the loaded
            // User says it is the signed-in user; it widens the search end margin to 10dp and can
            // hide the "more" button.
            boolean ownPageFromOutside;
            if (notVmIsMe) {
                ownPageFromOutside = userIsMe;
            } else {
                ownPageFromOutside = false;
            }
            if (searchMarginDirty != 0L) {
                dirtyFlags |= ownPageFromOutside ? 144115188075855872L : 72057594037927936L;
            }
            // 0x40000000 in the second word means teenage mode is off; only then does
            // ownPageFromOutside decide whether "more" is hidden.
            if ((dirtyFlags_1 & 0x40000000L) != 0L) {
                dirtyFlags_1 |= ownPageFromOutside ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xa04L) != 0L) {
                searchEndMargin = DensityUtil.dp2px(ownPageFromOutside ? 10 : 0);
            } else {
                searchEndMargin = 0;
            }
            if ((dirtyFlags_1 & 0x40000000L) != 0L && ownPageFromOutside) {
                moreVisibilityForUser = View.GONE;
            } else {
                moreVisibilityForUser = View.VISIBLE;
            }
        }
        // The collapsed or expanded icon is picked from the two built above; both are only valid
        // when the app-bar bit was dirty, which this mask guarantees.
        Drawable moreDrawable;
        if ((dirtyFlags & 0xb00L) != 0L) {
            moreDrawable = appBarClosed ? moreDrawableClosed : moreDrawableOpen;
        } else {
            moreDrawable = null;
        }
        // Worked cases: gid 10 sets showBanzhu through isSuperModerator, gid 20 through the
        // earlier marker test, and any other gid, including 0 for a user without a group, leaves
        // the badge GONE.
        long banzhuDirty = dirtyFlags & 0xa04L;
        int banzhuVisibility;
        if (banzhuDirty != 0L) {
            if (isSuperModerator != 0) {
                showBanzhu = 1;
            }
            if (banzhuDirty != 0L) {
                dirtyFlags |= showBanzhu != 0 ? 36028797018963968L : 18014398509481984L;
            }
            if (showBanzhu == 0) {
                banzhuVisibility = View.GONE;
            } else {
                banzhuVisibility = View.VISIBLE;
            }
        } else {
            banzhuVisibility = 0;
        }
        // Teenage mode hides "more" whatever the page; otherwise the ownPageFromOutside result
        // decides.
        int moreVisibility;
        if ((dirtyFlags & 0xa04L) != 0L) {
            moreVisibility = teenageOpen ? View.GONE : moreVisibilityForUser;
        } else {
            moreVisibility = 0;
        }
        // The 0x100000 and 0x10000000000000 markers are only raised when vmIsMe is false, so the
        // user is reread and its own isMe() consulted only when the view model did not already
        // settle the answer.
        int userNull;
        if ((dirtyFlags & 0x10000000100000L) != 0L) {
            LiveData<User> userInfo = vm != null ? vm.getMUserInfo() : vmMUserInfo;
            updateLiveDataRegistration(2, userInfo);
            if (userInfo != null) {
                user = userInfo.getValue();
            }
            if ((dirtyFlags & 0x100000L) != 0L && user != null) {
                userIsMe = user.isMe();
            }
            long userNullDirty = dirtyFlags & 0x10000000000000L;
            if (userNullDirty != 0L) {
                // A missing user is recorded as a marker so the uid used for the signed-in check
                // below comes from the view model instead of the User.
                if (user == null) {
                    userNull = 1;
                } else {
                    userNull = 0;
                }
                if (userNullDirty != 0L) {
                    dirtyFlags |= userNull != 0 ? 562949953421312L : 281474976710656L;
                }
            } else {
                userNull = 0;
            }
        } else {
            userNull = 0;
        }
        // userIsMe becomes true if either the view model or the User says so; it drives the
        // me-only views and, through notMe, the follow-related values below.
        long meDirty = dirtyFlags & 0xa06L;
        boolean notMe;
        int meOnlyVisibility;
        if (meDirty == 0L && (dirtyFlags_1 & 0x20000000L) == 0L) {
            meOnlyVisibility = 0;
            notMe = false;
            userIsMe = false;
        } else {
            if (vmIsMe) {
                userIsMe = true;
            }
            if (meDirty != 0L) {
                long meFlag;
                if (userIsMe) {
                    dirtyFlags |= 0x800000000000000L;
                    meFlag = 524288L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                    meFlag = 262144L;
                }
                dirtyFlags_1 |= meFlag;
            }
            long meUserDirty = dirtyFlags & 0xa04L;
            if (meUserDirty != 0L) {
                dirtyFlags_1 |= userIsMe ? 34359738368L : 17179869184L;
            }
            notMe = !userIsMe;
            if ((dirtyFlags & 0xa06L) != 0L) {
                if (notMe) {
                    dirtyFlags_1 |= 0x800000L;
                } else {
                    dirtyFlags_1 |= 0x400000L;
                }
            }
            // The QR code, uid line and change-background tip share this visibility: hidden only
            // on a user-dirty pass when neither source marks the page as the user's own.
            if (meUserDirty != 0L && !userIsMe) {
                meOnlyVisibility = View.GONE;
            } else {
                meOnlyVisibility = View.VISIBLE;
            }
        }
        // True only when the app bar is collapsed and the page is someone else's; its marker lets
        // the title follow button compute its attention checks.
        long closedNotMeDirty = dirtyFlags & 0xb06L;
        boolean closedAndNotMe;
        if (closedNotMeDirty != 0L) {
            if (appBarClosed) {
                closedAndNotMe = notMe;
            } else {
                closedAndNotMe = false;
            }
            if (closedNotMeDirty != 0L) {
                if (closedAndNotMe) {
                    dirtyFlags_1 |= 0x8000000L;
                } else {
                    dirtyFlags_1 |= 0x4000000L;
                }
            }
        } else {
            closedAndNotMe = false;
        }
        // The uid is reread from the User whenever the "user present" marker is set, since this
        // can run on passes where the user branch above was skipped.
        if ((dirtyFlags & 0x1000000000000L) != 0L && user != null) {
            userUid = user.getUid();
        }
        long vmUid;
        int attentionIsOne;
        int attentionIsZero;
        // Attention equality checks are only computed when a later step asked for them through
        // these markers, avoiding the attention read on passes that do not need it.
        if ((dirtyFlags & 0x2000000000000L) == 0L && (dirtyFlags_1 & 0x8840000L) == 0L) {
            vmUid = 0L;
            attentionIsOne = 0;
            attentionIsZero = 0;
        } else {
            if ((dirtyFlags_1 & 0x8840000L) != 0L) {
                // Falls back to the observable fetched earlier when the view model is null, and
                // registers slot 1 again so attention changes still reach onFieldChange.
                ObservableInt attention = vm != null ? vm.getAttention() : vmAttention;
                updateRegistration(1, attention);
                if (attention != null) {
                    attentionValue = attention.get();
                }
                long attentionOneDirty = dirtyFlags_1 & 0x800000L;
                if (attentionOneDirty != 0L) {
                    if (attentionValue == 1) {
                        attentionIsOne = 1;
                    } else {
                        attentionIsOne = 0;
                    }
                    if (attentionOneDirty != 0L) {
                        if (attentionIsOne != 0) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                } else {
                    attentionIsOne = 0;
                }
                if ((dirtyFlags_1 & 0x8040000L) != 0L) {
                    if (attentionValue == 0) {
                        attentionIsZero = 1;
                    } else {
                        attentionIsZero = 0;
                    }
                    if ((dirtyFlags_1 & 0x8000000L) != 0L) {
                        dirtyFlags |= attentionIsZero != 0 ? 8796093022208L : 4398046511104L;
                    }
                } else {
                    attentionIsZero = 0;
                }
            } else {
                attentionIsOne = 0;
                attentionIsZero = 0;
            }
            // The view model's uid is only read when the user is missing (marker 0x2000000000000),
            // and only then serves the signed-in check below.
            vmUid = (dirtyFlags & 0x2000000000000L) != 0L && vm != null ? vm.getMUid() : 0L;
        }
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            // The user type is reread from the User when present, otherwise the value from the
            // earlier type branch is reused, because this step can run when that branch did not.
            if ((user != null ? user.getUser_type() : userType) == 1) {
                userTypeIsOne = 1;
            } else {
                userTypeIsOne = 0;
            }
            if ((dirtyFlags & 0xa24L) != 0L) {
                if (userTypeIsOne != 0) {
                    dirtyFlags_1 |= 0x2000000000L;
                } else {
                    dirtyFlags_1 |= 0x1000000000L;
                }
            }
        }
        // When the view model does not already say the page is the user's own, LoginUser.isMe gets
        // the User's uid, or the view model's uid when no user is loaded.
        boolean loginUserIsMe;
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            loginUserIsMe = LoginUser.isMe(userNull != 0 ? vmUid : userUid);
        } else {
            loginUserIsMe = false;
        }
        long combinedDirty = dirtyFlags & 0xa06L;
        int meOrUserTypeOne;
        int meOrNotFollowing;
        // Two combined conditions: meOrUserTypeOne is true on the user's own page or for user type
        // 1, and meOrNotFollowing on the own page or when attention is 0.
        if (combinedDirty != 0L) {
            if (userIsMe) {
                meOrUserTypeOne = 1;
            } else {
                meOrUserTypeOne = userTypeIsOne;
            }
            if (userIsMe) {
                meOrNotFollowing = 1;
            } else {
                meOrNotFollowing = attentionIsZero;
            }
            if (combinedDirty != 0L) {
                dirtyFlags_1 |= meOrUserTypeOne != 0 ? 2199023255552L : 1099511627776L;
            }
            if (combinedDirty != 0L) {
                dirtyFlags_1 |= meOrNotFollowing != 0 ? 8L : 4L;
            }
        } else {
            meOrUserTypeOne = 0;
            meOrNotFollowing = 0;
        }
        // The setup button reads my_setting_txt on the user's own page and chat otherwise; vmIsMe
        // forces the setting text even when LoginUser.isMe returned false.
        long setupDirty = dirtyFlags & 0xa04L;
        String setupText;
        if (setupDirty != 0L) {
            if (vmIsMe) {
                loginUserIsMe = true;
            }
            if (setupDirty != 0L) {
                dirtyFlags_1 |= loginUserIsMe ? 8192L : 4096L;
            }
            setupText = loginUserIsMe ? setup.getResources().getString(R.string.my_setting_txt)
                    : setup.getResources().getString(R.string.chat);
        } else {
            setupText = null;
        }
        // The age text is only tested for emptiness when the user type is not 1, because type 1
        // hides the badge anyway.
        boolean ageOrSexEmpty;
        if ((dirtyFlags_1 & 0x1000000000L) != 0L) {
            ageOrSexEmpty = StrUtil.isEmpty(ageOrSex);
        } else {
            ageOrSexEmpty = false;
        }
        // attentionFollowed ends up true only for someone else's page with attention 1 or 3; for
        // example, attention 3 sets it here and attention 1 sets it through attentionIsOne below.
        int attentionFollowed;
        if ((dirtyFlags & 0x40000000L) != 0L && attentionValue == 3) {
            attentionFollowed = 1;
        } else {
            attentionFollowed = 0;
        }
        // Recomputes attentionIsZero for passes where the earlier attention block did not reach
        // it, using the attention value already in hand.
        if ((dirtyFlags_1 & 0x10000000000L) != 0L) {
            if (attentionValue == 0) {
                attentionIsZero = 1;
            } else {
                attentionIsZero = 0;
            }
            if ((dirtyFlags_1 & 0x8000000L) != 0L) {
                dirtyFlags |= attentionIsZero != 0 ? 8796093022208L : 4398046511104L;
            }
        }
        int attentionIsTwo;
        // The marker 4L is raised only when meOrNotFollowing is false, so attention 2 is only
        // checked when it can still change the edit-button icon.
        if ((dirtyFlags_1 & 4L) != 0L && attentionValue == 2) {
            attentionIsTwo = 1;
        } else {
            attentionIsTwo = 0;
        }
        if ((dirtyFlags_1 & 0x800000L) != 0L) {
            if (attentionIsOne != 0) {
                attentionFollowed = 1;
            }
        } else {
            attentionFollowed = 0;
        }
        long editDrawableDirty = dirtyFlags & 0xa06L;
        int hideMarkNameBase;
        Drawable editDrawableRight;
        // The attention_dialog icon on the edit button is dropped on the user's own page and for
        // attention 0 or 2; for example, attention 1 on another user's page shows it.
        if (editDrawableDirty != 0L) {
            int noEditDrawable;
            if (meOrNotFollowing != 0) {
                noEditDrawable = 1;
            } else {
                noEditDrawable = attentionIsTwo;
            }
            if (meOrUserTypeOne != 0) {
                hideMarkNameBase = 1;
            } else {
                hideMarkNameBase = attentionIsZero;
            }
            if (editDrawableDirty != 0L) {
                dirtyFlags_1 |= noEditDrawable != 0 ? 549755813888L : 274877906944L;
            }
            if (editDrawableDirty != 0L) {
                dirtyFlags |= hideMarkNameBase != 0 ? 2199023255552L : 1099511627776L;
            }
            if (noEditDrawable != 0) {
                editDrawableRight = null;
            } else {
                editDrawableRight = AppCompatResources.getDrawable(edit.getContext(), R.drawable.attention_dialog);
            }
        } else {
            editDrawableRight = null;
            hideMarkNameBase = 0;
        }
        long ageDirty = dirtyFlags & 0xa24L;
        int ageVisibility;
        // User type 1 forces the empty case, so the age badge is GONE for that type even when
        // getAgeOrSex returned text.
        if (ageDirty != 0L) {
            if (userTypeIsOne != 0) {
                ageOrSexEmpty = true;
            }
            if (ageDirty != 0L) {
                dirtyFlags_1 |= ageOrSexEmpty ? 2L : 1L;
            }
            if (ageOrSexEmpty) {
                ageVisibility = View.GONE;
            } else {
                ageVisibility = View.VISIBLE;
            }
        } else {
            ageVisibility = 0;
        }
        long editBgDirty = dirtyFlags & 0xa06L;
        Drawable editBackground;
        // The edit button background is a 16.5 rounded shape in atten_bg2 when attentionFollowed
        // holds, otherwise in colorPrimary; on the user's own page it is always colorPrimary.
        if (editBgDirty != 0L) {
            if (!notMe) {
                attentionFollowed = 0;
            }
            if (editBgDirty != 0L) {
                dirtyFlags |= attentionFollowed != 0 ? 34359738368L : 17179869184L;
            }
            editBackground = ShapeUtil.getRoundedRectangle(attentionFollowed != 0 ? R.color.atten_bg2 : R.color.colorPrimary, 16.5F);
        } else {
            editBackground = null;
        }
        // The markers 0x10000000000 and 0x40000000000 are raised only when the earlier base checks
        // were false, so attention 2 is only tested when it can still decide the result.
        if ((dirtyFlags & 0x50000000000L) != 0L) {
            if (attentionValue == 2) {
                attentionIsTwo = 1;
            } else {
                attentionIsTwo = 0;
            }
        }
        long editDirty = dirtyFlags & 0xa06L;
        int markNameVisibility;
        // The mark name is hidden on the user's own page, for user type 1, and for attention 0 or
        // 2; for example, attention 1 on another user's page with a type other than 1 keeps it
        // visible.
        if (editDirty != 0L) {
            int hideMarkName;
            if (hideMarkNameBase != 0) {
                hideMarkName = 1;
            } else {
                hideMarkName = attentionIsTwo;
            }
            if (editDirty != 0L) {
                dirtyFlags_1 |= hideMarkName != 0 ? 2097152L : 1048576L;
            }
            markNameVisibility = hideMarkName != 0 ? View.GONE : View.VISIBLE;
        } else {
            markNameVisibility = 0;
        }
        // For the title follow button, attention 0 counts the same as attention 2; outside the
        // collapsed-and-not-me case both are cleared.
        if ((dirtyFlags_1 & 0x8000000L) != 0L) {
            if (attentionIsZero != 0) {
                attentionIsTwo = 1;
            }
        } else {
            attentionIsTwo = 0;
        }
        boolean titleAttenDirty = (0xb06L & dirtyFlags) != 0L;
        int titleAttenVisibility;
        // The title follow button shows only when the app bar is collapsed on someone else's page
        // and attention is 0 or 2; for example, attention 1 on a collapsed bar hides it.
        if (titleAttenDirty && (!closedAndNotMe ? 0 : attentionIsTwo) == 0) {
            titleAttenVisibility = View.GONE;
        } else {
            titleAttenVisibility = View.VISIBLE;
        }
        // Only a full refresh reaches this block, so backgrounds, fixed margins and click
        // forwarders are set once after invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x800L) != 0L) {
            ViewBindingAdapter.setBackground(age,
                    ShapeUtil.getRoundedRectangle(R.color.thirty_transparent_black, 10.5F));
            age.setOnClickListener(mCallback24);
            attentCount.setOnClickListener(mCallback30);
            // The avatar is pushed down by the status-bar height plus 64dp, and the
            // change-background tip further below by the status-bar height plus 40dp, so both
            // clear the status bar.
            NearByHelper.setTopMargin(this.avatar, DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(64.0F));
            this.avatar.setOnClickListener(mCallback17);
            back.setOnClickListener(mCallback32);
            ViewBindingAdapter.setBackground(businessVerify,
                    ShapeUtil.getRoundedRectangle(R.color.thirty_transparent_black, 10.5F));
            businessVerify.setOnClickListener(mCallback26);
            NearByHelper.setTopMargin(changbgTip, DensityUtil.getStatusBarHeight() + DensityUtil.dp2px(40.0F));
            changbgTip.setOnClickListener(mCallback16);
            closeTee.setOnClickListener(mCallback36);
            crown.setOnClickListener(mCallback18);
            ViewBindingAdapter.setBackground(daren,
                    ShapeUtil.getRoundedRectangle(R.color.thirty_transparent_black, 10.5F));
            daren.setOnClickListener(mCallback27);
            // Caps the signature width at the app width minus 30dp, so long signatures stay inside
            // the screen.
            description.setMaxWidth(DensityUtil.getAppWidth() - DensityUtil.dp2px(30.0F));
            description.setOnClickListener(mCallback23);
            editBg.setOnClickListener(mCallback28);
            fansCount.setOnClickListener(mCallback31);
            ViewBindingAdapter.setBackground(this.grandLevel,
                    ShapeUtil.getRoundedRectangle(R.color.thirty_transparent_black, 10.5F));
            this.grandLevel.setOnClickListener(mCallback25);
            hishomeDecennial.setOnClickListener(mCallback19);
            markName.setOnClickListener(mCallback22);
            more.setOnClickListener(mCallback33);
            qrCode.setOnClickListener(mCallback21);
            search.setOnClickListener(mCallback34);
            // The setup button uses a four-argument rounded shape with black_30 and colorPrimary,
            // a 1.0 value and radius 16.5, unlike the single-colour shapes used for the other
            // badges.
            ViewBindingAdapter.setBackground(setup,
                    ShapeUtil.getRoundedRectangle(R.color.black_30, R.color.colorPrimary, 1.0F, 16.5F));
            setup.setOnClickListener(mCallback29);
            ViewBindingAdapter.setBackground(titleAtten, ShapeUtil.getRoundedRectangle(R.color.colorPrimary, 13.0F));
            titleAtten.setOnClickListener(mCallback35);
            uid.setOnClickListener(mCallback20);
        }
        // All user-derived views are written together under the user mask; avatarUrl feeds both
        // the header avatar and the collapsed-title avatar so they stay in step.
        if ((dirtyFlags & 0xa04L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(age, sexImage);
            appBarLayout.setVisibility(appBarVisibility);
            TextViewBindingAdapter.setText(attentCount, attentCountText);
            NearByHelper.loadAvatar(this.avatar, avatarUrl);
            ImageViewBindingAdapter.setImageDrawable(banzhu, banzhuDrawable);
            banzhu.setVisibility(banzhuVisibility);
            changbgTip.setVisibility(meOnlyVisibility);
            crown.setVisibility(crownVisibility);
            NearByHelper.loadImageNoDef(crown, crownUrl);
            TextViewBindingAdapter.setDrawableLeft(daren, darenImage);
            TextViewBindingAdapter.setText(daren, darenDes);
            daren.setVisibility(darenVisibility);
            ImageViewBindingAdapter.setImageDrawable(darenTag, darenTagImage);
            darenTag.setVisibility(darenTagVisibility);
            TextViewBindingAdapter.setText(description, sign);
            description.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(fansCount, fansCountText);
            TextViewBindingAdapter.setText(this.grandLevel, userGrandLevel);
            this.grandLevel.setVisibility(grandLevelVisibility);
            hishomeDecennial.setVisibility(qipaoVisibility);
            NearByHelper.loadImageNoDef(hishomeDecennial, qipaoUrl);
            TextViewBindingAdapter.setText(ip, ipText);
            ip.setVisibility(ipVisibility);
            more.setVisibility(moreVisibility);
            TextViewBindingAdapter.setText(name, userName);
            qrCode.setVisibility(meOnlyVisibility);
            // searchEndMargin is 10dp only when ownPageFromOutside held on this pass, otherwise 0.
            NearByHelper.setEndMargin(search, searchEndMargin);
            TextViewBindingAdapter.setText(setup, setupText);
            NearByHelper.loadAvatar(titleAvatar, avatarUrl);
            TextViewBindingAdapter.setText(titleName, userName);
            TextViewBindingAdapter.setText(uid, uidText);
            uid.setVisibility(meOnlyVisibility);
        }
        // Age text and visibility share 0xa24 because both depend on the user and on private mode.
        if ((dirtyFlags & 0xa24L) != 0L) {
            TextViewBindingAdapter.setText(age, ageOrSex);
            age.setVisibility(ageVisibility);
        }
        // App-bar-dependent views are written together so the toolbar colour, icons and title
        // visibility always switch as one when the bar collapses or expands.
        if ((dirtyFlags & 0xb00L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(back, backDrawable);
            ImageViewBindingAdapter.setImageDrawable(more, moreDrawable);
            ImageViewBindingAdapter.setImageDrawable(search, searchDrawable);
            titleAvatar.setVisibility(titleVisibility);
            titleName.setVisibility(titleVisibility);
            ViewBindingAdapter.setBackground(toolbar, Converters.convertColorToDrawable(toolbarColor));
        }
        if ((dirtyFlags & 0xa00L) != 0L) {
            back.setVisibility(backVisibility);
            // The start margin is a dimension read from resources in executeBindings, so it
            // already holds pixels when handed to NearByHelper.
            NearByHelper.setStartMargin(titleAvatar, titleAvatarStartMargin);
        }
        if ((0xa80L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(businessVerify, businessCertifiedName);
        }
        // The business badge and the image in slot 18 share one visibility, so they always appear
        // and disappear together.
        if ((0xa40L & dirtyFlags) != 0L) {
            businessVerify.setVisibility(businessVerifyVisibility);
            mboundView18.setVisibility(businessVerifyVisibility);
        }
        // Uses the 0xa06 mask so the edit icon, edit background and mark-name visibility are
        // written on the same passes that compute them.
        if (editDirty != 0L) {
            TextViewBindingAdapter.setDrawableRight(edit, editDrawableRight);
            ViewBindingAdapter.setBackground(editBg, editBackground);
            markName.setVisibility(markNameVisibility);
        }
        // Button text and colour both come from the view model methods called under the same mask.
        if ((0xa16L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(edit, attentionBtnStr);
            edit.setTextColor(attentionBtnColor);
        }
        // The home_info_bg drawable is passed together with the URL on each call, so the helper
        // has a drawable to hand alongside the background URL.
        if ((0xa01L & dirtyFlags) != 0L) {
            NearByHelper.loadImg(infoBg, bgImgUrl,
                    AppCompatResources.getDrawable(infoBg.getContext(), R.drawable.home_info_bg), null, false);
        }
        // Icon and text are written together: an empty alias shows the mark icon, a non-empty one
        // shows the alias with no icon.
        if ((dirtyFlags & 0xa08L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(markName, markNameDrawable);
            TextViewBindingAdapter.setText(markName, aliasName);
        }
        // Uses the 0xb06 result computed before the title follow visibility, so the button is only
        // touched on passes where its inputs changed.
        if (titleAttenDirty) {
            titleAtten.setVisibility(titleAttenVisibility);
        }
    }

    /**
     * Every click forwarder lands here with its source id; mV is read at tap time, so a tap before
     * setV or after the fragment is set to null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.bgImgClick();
                }
                break;
            }
            case 2: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onAvatar();
                }
                break;
            }
            // Source 3 (crown) and source 4 (hishomeDecennial) both open the same crown handler.
            case 3: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onCrownClick();
                }
                break;
            }
            case 4: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onCrownClick();
                }
                break;
            }
            case 5: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onUidCopy();
                }
                break;
            }
            case 6: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.QRcodeClick();
                }
                break;
            }
            case 7: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onMarkName();
                }
                break;
            }
            // Sources 8 (description) and 9 (age) call ClickUtil.empty() instead of any fragment
            // method; the attached listener means the tap is consumed by these views.
            case 8:
                ClickUtil.empty();
                break;
            case 9:
                ClickUtil.empty();
                break;
            case 10: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onGrandLevel();
                }
                break;
            }
            // Source 11 (businessVerify) and source 12 (daren) share onDaren.
            case 11: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onDaren();
                }
                break;
            }
            case 12: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onDaren();
                }
                break;
            }
            case 13: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onEditOrAttent();
                }
                break;
            }
            case 14: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onSettingAndChatClick();
                }
                break;
            }
            case 15: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onAttentCount();
                }
                break;
            }
            case 16: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onFansCount();
                }
                break;
            }
            case 17: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onBack();
                }
                break;
            }
            case 18: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.moreMenu();
                }
                break;
            }
            case 19: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onSearch();
                }
                break;
            }
            // Source 20 is the collapsed-title follow button; it always passes false to onAttent.
            case 20: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.onAttent(false);
                }
                break;
            }
            case 21: {
                MyHomePageFragment fragment = mV;
                if (fragment != null) {
                    fragment.closeTeenage();
                }
                break;
            }
            default:
                break;
        }
    }
}
