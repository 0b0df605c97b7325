/*
 * Binds the gather detail screen's views to a GatherViewModel and a GatherActivity. Observable
 * fields of the view model (gather info, login uid, gather user, canSub) set bits in one shared
 * dirty-flag word. executeBindings reads and clears that word under a lock, then recomputes only
 * the view properties whose source bits are set. The low byte records what changed: 0x1 to 0x10
 * for the five watched observables, 0x20 and 0x40 for the two variables, and 0x80 for a full
 * refresh. During a pass, higher bits are ORed in to record each condition's outcome (owner or
 * not, auditing or not), and later steps test those. Clicks on six views reach
 * _internalCallbackOnClick through numbered listeners and are forwarded to whatever GatherActivity
 * is held at click time.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.kotlin.activity.GatherActivity;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.api.response.GatherUser;
import com.elrimex.elrimex.kotlin.viewModel.GatherViewModel;

public class ActivityGatherBindingImpl extends ActivityGatherBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here have ids but no binding expressions; each number is the slot that
        // mapBindings fills for that view in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.app_bar_layout, 16);
        sViewsWithIds.put(R.id.collapsing, 17);
        sViewsWithIds.put(R.id.bg, 18);
        sViewsWithIds.put(R.id.info_layout, 19);
        sViewsWithIds.put(R.id.page, 20);
        sViewsWithIds.put(R.id.rv, 21);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    /**
     * mapBindings walks the inflated root into a 22-slot array: slots 0 to 14 come from views
     * tagged in the layout, and 15 to 21 from the id table above. The private constructor then
     * unpacks that array.
     */
    public ActivityGatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots and matches the five cases of
        // onFieldChange. Each cast fixes the view type a slot must hold, so a slot holding another
        // type fails here with a ClassCastException.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.drake.brv.PageRefreshLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The layout tags only served mapBindings to locate each view, so they are cleared once
        // the fields are assigned.
        this.avatar.setTag(null);
        this.back.setTag(null);
        this.bgCollapsed.setTag(null);
        this.des.setTag(null);
        this.img.setTag(null);
        this.info.setTag(null);
        this.line.setTag(null);
        this.login.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.more.setTag(null);
        this.name.setTag(null);
        this.parent.setTag(null);
        this.tag.setTag(null);
        this.toolbar.setTag(null);
        this.userName.setTag(null);
        // Links the root view back to this binding so that binding lookups on the root return this
        // object.
        setRootTag(root);
        // listeners
        mCallback132 = new OnClickListener(this, 4);
        // Each listener wraps this binding and a source id from 1 to 6. They are attached in
        // executeBindings, and the id selects the case in _internalCallbackOnClick.
        mCallback129 = new OnClickListener(this, 1);
        mCallback133 = new OnClickListener(this, 5);
        mCallback134 = new OnClickListener(this, 6);
        mCallback130 = new OnClickListener(this, 2);
        mCallback131 = new OnClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x80 and schedules the first pass, so every
        // branch keyed on 0x80 runs then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 is enough for a full refresh, because every mask that guards a
                // view update in executeBindings (0xc3, 0xd7, 0xc7, 0xd4, 0xc8, 0x80) includes
                // 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including a bit recorded while a
            // pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 51 and 85 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable does not belong to this layout.
        if (51 == variableId) {
            setModleView((GatherActivity) variable);
        }
        else if (85 == variableId) {
            setViewModel((GatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModleView(@Nullable GatherActivity ModleView) {
        // Only bit 0x20 is set, and no guarded branch in executeBindings tests 0x20. So the
        // activity is never read during binding; the click callbacks read it when they fire.
        this.mModelView = ModleView;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrimex.elrimex.kotlin.viewModel.GatherViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask, so a new view model causes all its observables to
        // be re-read and the slot registrations to move to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is the
        // GatherInfo value, 1 the gather-info field, 2 login uid, 3 gather user, and 4 canSub.
        // Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGatherInfoGet((com.elrimex.elrimex.kotlin.api.response.GatherInfo) object, fieldId);
            case 1 :
                return onChangeViewModelGatherInfo((androidx.databinding.ObservableField<com.elrimex.elrimex.kotlin.api.response.GatherInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginUid((androidx.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeViewModelGatherUser((androidx.databinding.ObservableField<com.elrimex.elrimex.kotlin.api.response.GatherUser>) object, fieldId);
            case 4 :
                return onChangeViewModelCanSub((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGatherInfoGet(com.elrimex.elrimex.kotlin.api.response.GatherInfo ViewModelGatherInfoGet, int fieldId) {
        // A bit is set only for a whole-object notification (BR._all). A notification for a single
        // property is ignored and returns false; the other four handlers follow the same rule.
        if (fieldId == com.elrimex.elrimex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGatherInfo(androidx.databinding.ObservableField<com.elrimex.elrimex.kotlin.api.response.GatherInfo> ViewModelGatherInfo, int fieldId) {
        if (fieldId == com.elrimex.elrimex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginUid(androidx.databinding.ObservableLong ViewModelLoginUid, int fieldId) {
        if (fieldId == com.elrimex.elrimex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGatherUser(androidx.databinding.ObservableField<com.elrimex.elrimex.kotlin.api.response.GatherUser> ViewModelGatherUser, int fieldId) {
        if (fieldId == com.elrimex.elrimex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSub(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCanSub, int fieldId) {
        if (fieldId == com.elrimex.elrimex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change signalled while this pass runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GatherViewModel viewModel = mViewModel;
        // On a full refresh, the login state is sampled into bit 0x200 (logged in) or bit 0x100.
        if ((dirtyFlags & 0x80L) != 0) {
            if (ActivityStartTools.isLogin()) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }
        }
        ObservableField<GatherInfo> viewModelGatherInfo = null;
        GatherInfo viewModelGatherInfoGet = null;
        int viewModelGatherInfoGetStatus = 0;
        String viewModelGatherInfoGetCover = null;
        String viewModelGatherInfoGetDesc = null;
        String viewModelGatherInfoGetName = null;
        String viewModelgetviews = null;
        boolean gatherInfoNotNull = false;
        boolean statusAuditing = false;
        int descVisibility = 0;
        Drawable statusDrawable = null;
        boolean isOwner = false;
        String viewModelGatherUserAvatar = null;
        String viewModelGatherUserUserName = null;
        boolean statusNormal = false;
        boolean canSubIsZero = false;
        boolean tagVisible = true;

        // 0xdf is every low bit except 0x20, so this block runs for any change other than a new
        // activity alone.
        if ((dirtyFlags & 0xdfL) != 0) {

            // Mask 0xc3 covers a full refresh, a new view model, or either gather-info
            // notification.
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModel != null) {
                        viewModelGatherInfo = viewModel.getGatherInfo();
                    }

                    // Slot 1 watches the ObservableField and slot 0 the GatherInfo it currently
                    // holds, each replacing whatever that slot watched before. A new value in the
                    // field, or a whole-object change on it, therefore brings this block back.
                    updateRegistration(1, viewModelGatherInfo);

                    if (viewModelGatherInfo != null) {
                        viewModelGatherInfoGet = viewModelGatherInfo.get();
                    }

                    updateRegistration(0, viewModelGatherInfoGet);

                    if (viewModelGatherInfoGet != null) {
                        viewModelGatherInfoGetDesc = viewModelGatherInfoGet.getDesc();
                        viewModelGatherInfoGetName = viewModelGatherInfoGet.getName();
                        viewModelGatherInfoGetStatus = viewModelGatherInfoGet.getStatus();
                        viewModelGatherInfoGetCover = viewModelGatherInfoGet.getCover();
                    }
                    if (viewModel != null) {
                        // getviews receives the GatherInfo, which may be null, and its result
                        // becomes the text of the info view.
                        viewModelgetviews = viewModel.getviews(viewModelGatherInfoGet);
                    }

                gatherInfoNotNull = viewModelGatherInfoGet != null;
                if ((dirtyFlags & 0xc3L) != 0) {
                    if(gatherInfoNotNull) {
                            // Outcome bit 0x2000 means a GatherInfo is present and 0x1000 means it
                            // is absent; statusNormal later requires 0x2000.
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    boolean descEmpty = CommonUtil.isEmpty(viewModelGatherInfoGetDesc);
                    // statusAuditing is true only for status -2. With no GatherInfo, the status
                    // keeps its default of 0.
                    statusAuditing = viewModelGatherInfoGetStatus == -2;

                if ((dirtyFlags & 0xc3L) != 0) {
                    if(descEmpty) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc3L) != 0) {
                    if(statusAuditing) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    if(statusAuditing) {
                            dirtyFlags |= 0x8000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // When CommonUtil.isEmpty reports the description empty, both the des text and the
                // divider line are hidden.
                descVisibility = descEmpty ? View.GONE : View.VISIBLE;
                // A drawable is chosen for every status: gather_auditing for -2 and
                // gather_audit_failed for anything else, including 0. The tag's visibility decides
                // whether it is seen.
                statusDrawable = AppCompatResources.getDrawable(tag.getContext(),
                        statusAuditing ? R.drawable.gather_auditing : R.drawable.gather_audit_failed);
            }

            // 0xd7 also includes canSub (0x10), so ownership is recomputed whenever the floating
            // icon or the status tag may change.
            if ((dirtyFlags & 0xd7L) != 0) {
                    ObservableLong viewModelLoginUid = null;
                    long viewModelUid = 0;

                    if (viewModel != null) {
                        viewModelLoginUid = viewModel.getLoginUid();
                        viewModelUid = viewModel.getUid();
                    }

                    updateRegistration(2, viewModelLoginUid);

                    // The view model's uid is compared with the login uid, using 0 when either is
                    // unavailable. For example, uid 42 against login uid 42 gives true; with no
                    // view model both sides are 0, which also gives true.
                    isOwner = viewModelUid == (viewModelLoginUid != null ? viewModelLoginUid.get() : 0L);

                // Ownership is recorded twice: 0x200000 or 0x100000 for the status-tag logic (mask
                // 0xc7), and 0x2000000 or 0x1000000 for the floating-button icon (mask 0xd4).
                if ((dirtyFlags & 0xc7L) != 0) {
                    if(isOwner) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xd4L) != 0) {
                    if(isOwner) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Mask 0xc8: the user's name and avatar are read only for a user-field change, a new
            // view model or a full refresh.
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<GatherUser> viewModelGatherUser = null;
                    GatherUser viewModelGatherUserGet = null;

                    if (viewModel != null) {
                        viewModelGatherUser = viewModel.getGatherUser();
                    }

                    // Slot 3 watches the gather-user field.
                    updateRegistration(3, viewModelGatherUser);

                    if (viewModelGatherUser != null) {
                        viewModelGatherUserGet = viewModelGatherUser.get();
                    }

                if (viewModelGatherUserGet != null) {
                    viewModelGatherUserUserName = viewModelGatherUserGet.getUser_name();
                    viewModelGatherUserAvatar = viewModelGatherUserGet.getAvatar();
                }
            }
        }
        int sendIcon = 0;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // The owner always gets the send icon on the floating button.
            sendIcon = R.drawable.icon_main_seeking_send;
        }
        // Gather info is read again here because a change to only the login uid or canSub skips
        // the 0xc3 block. The owner tag and statusNormal still need the current status in that
        // case.
        if ((dirtyFlags & 0x1202000L) != 0) {

            if ((dirtyFlags & 0x202000L) != 0) {

                    if (viewModel != null) {
                        viewModelGatherInfo = viewModel.getGatherInfo();
                    }

                    updateRegistration(1, viewModelGatherInfo);

                    if (viewModelGatherInfo != null) {
                        viewModelGatherInfoGet = viewModelGatherInfo.get();
                    }

                    updateRegistration(0, viewModelGatherInfoGet);

                    if (viewModelGatherInfoGet != null) {
                        viewModelGatherInfoGetStatus = viewModelGatherInfoGet.getStatus();
                    }

                if ((dirtyFlags & 0x200000L) != 0) {
                    statusAuditing = viewModelGatherInfoGetStatus == -2;
                    if ((dirtyFlags & 0xc3L) != 0) {
                        if(statusAuditing) {
                                dirtyFlags |= 0x800L;
                        } else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x200000L) != 0) {
                        if(statusAuditing) {
                                dirtyFlags |= 0x8000000L;
                        } else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }
                // statusNormal needs both a present GatherInfo (bit 0x2000) and status 0.
                statusNormal = (dirtyFlags & 0x2000L) != 0 && viewModelGatherInfoGetStatus == 0;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                    ObservableField<Integer> viewModelCanSub = null;

                    if (viewModel != null) {
                        viewModelCanSub = viewModel.getCanSub();
                    }

                    // Slot 4 watches canSub, which is read only when the viewer is not the owner
                    // (bit 0x1000000).
                    updateRegistration(4, viewModelCanSub);

                    // safeUnbox turns a null Integer into 0, so a missing canSub value counts as
                    // zero and leads to the subscribed icon.
                    canSubIsZero = ViewDataBinding.safeUnbox(viewModelCanSub != null ? viewModelCanSub.get() : null) == 0;
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if(canSubIsZero) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        int floatBtnVisibility = 0;
        // The floating button is visible only with a GatherInfo of status 0; for example, status
        // -2 hides it. Its visibility is written only under 0xc3.
        if ((dirtyFlags & 0xc3L) != 0) {
            if (!gatherInfoNotNull) {
                statusNormal = false;
            }
            if(statusNormal) {
                    dirtyFlags |= 0x8000L;
            } else {
                    dirtyFlags |= 0x4000L;
            }
            floatBtnVisibility = statusNormal ? View.VISIBLE : View.GONE;
        }
        // A non-zero canSub selects gather_subscribe and a zero canSub selects gather_subscribed.
        // Either applies only to a non-owner; otherwise subscribeIcon ends as 0.
        int subscribeIcon = (dirtyFlags & 0x400000L) != 0 ? R.drawable.gather_subscribe : 0;
        // True only for an owner whose gather is not auditing and whose status is -3.
        boolean statusAuditFailed = (dirtyFlags & 0x4000000L) != 0 && viewModelGatherInfoGetStatus == -3;
        int subscribedIcon = (dirtyFlags & 0x800000L) != 0 ? R.drawable.gather_subscribed : 0;
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (canSubIsZero) {
                subscribeIcon = subscribedIcon;
            }
        } else {
            subscribeIcon = 0;
        }
        // the status tag is shown to the owner while the gather is auditing (-2) or failed the audit (-3)
        if ((dirtyFlags & 0x200000L) != 0) {
            // Trace: an owner with status -3 is not auditing, so tagVisible takes
            // statusAuditFailed, which is true. An owner with status 0 gets false. For a
            // non-owner, bit 0x200000 is clear, so tagVisible is false.
            if (!statusAuditing) {
                tagVisible = statusAuditFailed;
            }
        } else {
            tagVisible = false;
        }
        int tagVisibility = 0;
        // This check also hides the tag for a non-owner even if an earlier step left tagVisible
        // true.
        if ((dirtyFlags & 0xc7L) != 0) {
            if (!isOwner) {
                tagVisible = false;
            }
            if(tagVisible) {
                    dirtyFlags |= 0x20000L;
            } else {
                    dirtyFlags |= 0x10000L;
            }
            tagVisibility = tagVisible ? View.VISIBLE : View.GONE;
        }
        // Trace: the owner gets the send icon, and a viewer with canSub 1 gets gather_subscribe.
        // When mask 0xd4 is clear the icon is 0, and the image is not reloaded anyway.
        int floatBtnIcon = sendIcon;
        if ((dirtyFlags & 0xd4L) != 0) {
            if (!isOwner) {
                floatBtnIcon = subscribeIcon;
            }
        } else {
            floatBtnIcon = 0;
        }

        if ((dirtyFlags & 0xc8L) != 0) {
                // Runs for a user change, a new view model or a full refresh. With no GatherUser,
                // null name and avatar are passed on to the helpers.
                NearByHelper.loadAvatar(this.avatar, viewModelGatherUserAvatar);
                TextViewBindingAdapter.setText(this.userName, viewModelGatherUserUserName);
        }
        // Listeners, status-bar-based sizes and the login button's visibility are set only on a
        // full refresh. A later login change does not update the login button until invalidateAll
        // runs again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.avatar.setOnClickListener(mCallback129);
            this.back.setOnClickListener(mCallback131);
            // The collapsed background is the status-bar height plus 44dp tall, and the toolbar is
            // pushed down by the status-bar height so it sits below the status bar.
            NearByHelper.setLayoutHeight(bgCollapsed, CommonUtil.getStatusBarHeight() + DensityUtil.dp2px(44.0F));
            this.login.setOnClickListener(mCallback134);
            this.login.setVisibility(ActivityStartTools.isLogin() ? View.GONE : View.VISIBLE);
            this.mboundView13.setOnClickListener(mCallback133);
            this.more.setOnClickListener(mCallback132);
            NearByHelper.setTopMargin(toolbar, CommonUtil.getStatusBarHeight());
            this.userName.setOnClickListener(mCallback130);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
                TextViewBindingAdapter.setText(this.des, viewModelGatherInfoGetDesc);
                this.des.setVisibility(descVisibility);
                NearByHelper.loadImageCorners(img, viewModelGatherInfoGetCover, 5);
                TextViewBindingAdapter.setText(this.info, viewModelgetviews);
                line.setVisibility(descVisibility);
                this.mboundView13.setVisibility(floatBtnVisibility);
                TextViewBindingAdapter.setText(this.name, viewModelGatherInfoGetName);
                // The status drawable is always loaded into the tag here; whether it shows is set
                // separately at the end under mask 0xc7.
                NearByHelper.loadImg(tag, statusDrawable, null, null, false);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
                // The floating image is reloaded for ownership or canSub changes, a new view model
                // or a full refresh (mask 0xd4).
                NearByHelper.loadImageWithoutDefault(mboundView13, floatBtnIcon);
        }
        if ((dirtyFlags & 0xc7L) != 0) {
            this.tag.setVisibility(tagVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. 1 (avatar) and 2 (user
        // name) both open the author's home; 3 is back, 4 more, 5 the floating button and 6 login.
        switch(sourceId) {
            case 1: {
                // The activity is read at click time, so a click before setModleView, or after it
                // is set to null, does nothing.
                com.elrimex.elrimex.kotlin.activity.GatherActivity modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.gotoAuthorHome();
                }
                break;
            }
            case 2: {
                com.elrimex.elrimex.kotlin.activity.GatherActivity modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.gotoAuthorHome();
                }
                break;
            }
            case 3: {
                com.elrimex.elrimex.kotlin.activity.GatherActivity modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.backClick();
                }
                break;
            }
            case 4: {
                com.elrimex.elrimex.kotlin.activity.GatherActivity modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    modelView.moreAction();
                }
                break;
            }
            case 5: {
                com.elrimex.elrimex.kotlin.activity.GatherActivity modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {


                    // The same call is made whichever icon (send, subscribe or subscribed) the
                    // floating button shows; the binding passes no icon state.
                    modelView.floatBtnClick();
                }
                break;
            }
            case 6: {
                com.elrimex.elrimex.kotlin.activity.GatherActivity modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;


                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {



                    // The login button is visible only if the user was logged out at the last full
                    // refresh.
                    modelView.login();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
