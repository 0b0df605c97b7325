package com.elrimex.elrimex.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.DiamondThreadListActivity;
import com.elrimex.elrimex.activity.EditHisInfoActivity;
import com.elrimex.elrimex.activity.EditHisIntroActivity;
import com.elrimex.elrimex.activity.FansActivity;
import com.elrimex.elrimex.activity.HisFriendActivity;
import com.elrimex.elrimex.activity.HisQuanActivity;
import com.elrimex.elrimex.activity.HomeSearchActivity;
import com.elrimex.elrimex.activity.LifeMuseumThreadActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.NewPicPickActivity;
import com.elrimex.elrimex.activity.NewReportActivity;
import com.elrimex.elrimex.activity.SettingActivity;
import com.elrimex.elrimex.activity.UserAvatarActivity;
import com.elrimex.elrimex.activity.UserBlockListActivity;
import com.elrimex.elrimex.activity.UserMedalActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.HisHomeHelper;
import com.elrimex.elrimex.common.MyHelper;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.communication.data.GetCurrentUserZanListSettingResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoRequestData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.GetLatestMedalsResponseData;
import com.elrimex.elrimex.communication.data.GetMobileBgUrlResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetPrivateMatterSettingResponseData;
import com.elrimex.elrimex.communication.data.GetUserDiamondInfoResponseData;
import com.elrimex.elrimex.communication.data.GetUserFromJiaResponseData;
import com.elrimex.elrimex.communication.data.GetUserOtherDataResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.IsAttentionNewResponseData;
import com.elrimex.elrimex.communication.data.IsBlockEachResponseData;
import com.elrimex.elrimex.communication.data.OptionSpecialAttentionResponseData;
import com.elrimex.elrimex.communication.data.SaveMobileBgUrlRequestData;
import com.elrimex.elrimex.communication.data.SaveMobileBgUrlResponseData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateModUserInfoResponseData;
import com.elrimex.elrimex.communication.data.UpdateMyUserBlockResponseData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoRequestData;
import com.elrimex.elrimex.communication.data.UpdateUserInfoResponseData;
import com.elrimex.elrimex.database.dao.HisInfoResponseDataDao;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.database.entity.UserInfoEntity;
import com.elrimex.elrimex.databinding.HishomeNewtopLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.kotlin.model.TabItem;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.BusinessInfoEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.task.DoAttenTask;
import com.elrimex.elrimex.task.GetLatestMedalsTask;
import com.elrimex.elrimex.task.GetUserZanSettingtTask;
import com.elrimex.elrimex.task.IsAttenNewTask;
import com.elrimex.elrimex.task.IsAttenTask;
import com.elrimex.elrimex.task.IsBlockEachTask;
import com.elrimex.elrimex.task.OptionSpecialAttentionTask;
import com.elrimex.elrimex.task.RecordUserViewHomeTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.task.UpdateMyUserBlockTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TextViewHelper;
import com.elrimex.elrimex.view.TextViewLinesUtil;
import com.elrimex.elrimex.view.dialog.CommonAttenDialog;
import com.elrimex.elrimex.view.dialog.DelAttenDialog;
import com.elrimex.elrimex.view.dialog.MarkDialog;
import com.elrimex.elrimex.view.dialog.VipDialog;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HisHomeFragment extends BaseFragment {

    /**
     * Data-binding object for the whole page. It is created in the first onCreateView and then
     * kept, so nearly every method here assumes it is non-null and must not run before the view
     * exists.
     */
    private HishomeNewtopLayoutBinding mBinding;
    /**
     * Host activity captured in onAttach. It is the Context for intents, dialogs, tasks and
     * resources, and the cast requires the host to be an AppCompatActivity.
     */
    private AppCompatActivity mActivity;

    public Dialog mDialog;

    private MyPubEmptyFragment mPubEmptyFg;

    private RecommendUserFragment mRecFg;

    private BusinessGroupThreadListFragment mShopFg;

    private HisInfoFragment mHisFg;

    private AllPublishFragment mAllPubFg;

    private HisZanFragment mZanFg;

    /**
     * Height in pixels of the intro text block as the height helpers last applied it. Each header
     * formula adds newHeight minus initHeight, so only the change in the intro is counted, and
     * then stores the new value here.
     */
    private int initHeight;
    private int newHeight;
    /**
     * Taken from the arguments. onAppBarOffsetChanged gives the expanded header a dark status-bar
     * font only while this is 1, and both Refresh and a full collapse set it back to 0.
     */
    private int type;
    /**
     * Resting header height in pixels, recomputed by the height helpers. dispatchTouchEvent
     * stretches the header above this value and resetHeaderViewHeight animates it back down.
     */
    public int normalhight;
    /**
     * Set while a pull-down drag is longer than 50 dp. ACTION_UP reads it to trigger Refresh, and
     * Refresh clears it.
     */
    public boolean isneedRefresh = false;
    /**
     * Release animator shared by every touch. Its update listener uses only the animated fraction,
     * so the int value range does not matter, and any new touch cancels it.
     */
    public ValueAnimator valueAnimator = ValueAnimator.ofInt(1);
    public int mLastMotionX;
    public int mLastMotionY;

    /**
     * User whose page is shown, read from the arguments in initUI. It is the key into every
     * response map below.
     */
    public long hisUid = 0;
    /**
     * Working copy of the profile. The profile fetch fills it (on a worker thread for visitors),
     * onUserDataResult adds the board and count fields, and initFragment, initNav and drawHisInfo
     * then read it in that order.
     */
    public GetHisInfoResponseData hisInfo = new GetHisInfoResponseData();
    /**
     * Passed by reference into HisInfoFragment, so values that setHisInfo or the intro editor set
     * on it later are seen through the same object.
     */
    public UserInfoEntity userEntity = new UserInfoEntity();
    private boolean isDrawSide = false;
    /**
     * 弹出提示
     */
    private boolean isHasShowAttenTip;

    /**
     * Loading dialog that the profile tasks show only when not refreshing. It is dismissed when a
     * load fails or after onUserDataResult has drawn the page.
     */
    private Dialog loadHisInfoDialog;
    /**
     * Tab titles in display order. TabFragmentAdapter and the navigator both take their size from
     * this list and map its positions to fragments according to mUserType.
     */
    private final List<TabItem> mTitleLists = new ArrayList<>();

    /**
     * viewpage当前选中位置
     */
    private int index = 0;
    private String mUserAvatar = "";
    /**
     * Counts kept as the strings received. A follow or unfollow changes mFansCount by one locally
     * instead of reloading the profile.
     */
    private String mFansCount = "0";
    private String mAttenCount = "0";
    /**
     * Set once drawHisInfo shows the forbid panel; after that showTip never shows the follow tip.
     */
    private boolean isFobid = false;
    /**
     * These five values come from the PrefsFile preferences in getDecoration. A show_decorator
     * value of "yes" turns on the crown and bubble images in drawHisInfo and the web link in
     * gotoQipao.
     */
    private String show_decorator = "";
    private String decorator_normal = "";
    private String decorator_hightlighted = "";
    private String qipao_othersHome_pic = "";
    private String qipao_url = "";
    private static final int REQUEST_CARME = 200;

    private final HisInfoResponseDataDao dao = null;
    /**
     * True once the follow status reports following or mutual, or once a follow succeeds. The
     * unfollow event sets it back to false, and its value decides which rows the bottom sheet
     * shows.
     */
    private boolean mIsAtten = false;
    private boolean mIsFans = false;
    /**
     * Completion flags for getFansTask and onAttentionResult. mTaskTwoFinish also gates the follow
     * tip in showTip.
     */
    private boolean mTaskOneFinish = false;
    private boolean mTaskTwoFinish = false;
    private CommonAttenDialog mCommonAttenDialog;
    /**
     * True when the page owner's like-list setting reports disabled. Visitors then see a lock on
     * the like tab and no count in its title.
     */
    private boolean mZanLock = false;
    private String mGender = "";
    private String mLifeStage = "";
    private String mBirthDay = "";
    private String mAgeNum = "";
    /**
     * Guards for doGetHeight and doBusHeight: each block runs only while its flag is false and
     * sets the flag true first. The first pair start false, so the intro is measured once per
     * instance. The "3" pair start true, and each business event sets the "4" pair back to false.
     */
    private boolean isMeasured = false;
    private boolean isMeasuredHead = false;
    private boolean isMeasured3 = true;
    private boolean isMeasuredHead3 = true;
    private boolean isMeasured4 = true;
    private boolean isMeasuredHead4 = true;
    /**
     * Pixels that the previous business event added to the header. The next event subtracts them,
     * so the shop and rank rows are never counted twice.
     */
    private int mBusExtraHeight = 0;
    /**
     * 1 for the viewer's own page. It starts from the arguments, but after each profile load
     * initShow rewrites it by comparing hisUid with the logged-in user.
     */
    private int isMine = 0;
    private String mSign = "";
    private String mBgUrl = "";
    /**
     * URL returned by the background upload. UpdateUserInfoTask writes it on its worker thread,
     * and SaveMobileBgUrlTask and the image load after it read it.
     */
    private String mOrigUrl;
    private MyInfoResponseDataDao mInfoDao = null;

    private ProgressDialog progressDialog = null;
    /**
     * Privacy value from the private-matter setting. 0 posts openBirth with the birthday, 1 or 2
     * blank the shown age, and 2 also shows the gender label in place of the age label.
     */
    private int mVisibleValue = 0;

    /**
     * Full reload used by pull-to-refresh and the refresh events. mFreshStatus makes the profile
     * tasks skip their loading dialog and makes onUserDataResult reapply the header height. The
     * four RefreshEvents ask the tab lists to reload as well.
     */
    public void Refresh() {
        mFreshStatus = true;
        getInfoTask();
        EventBus.getDefault().post(new RefreshEvent("hisHomeRefeshHisPubsh", false));
        EventBus.getDefault().post(new RefreshEvent("hisHomeRefeshHisZan", false));
        EventBus.getDefault().post(new RefreshEvent("hisHomeRefeshHisComment", false));
        EventBus.getDefault().post(new RefreshEvent("hisHomeRefeshHisGather", false));
        isneedRefresh = false;
        type = 0;
    }

    /**
     * Reloads only the profile, which redraws the avatar, and does not ask the tab lists to
     * reload.
     */
    public void RefreshAvatar() {
        mFreshStatus = true;
        getInfoTask();
        isneedRefresh = false;
    }

    /**
     * User type from the profile; 1 is the business account, as the code labels it. Such a page
     * gets a board tab first, loses the grade, info, diamond and circle rows, and has its publish
     * and like tabs moved one place to the right.
     */
    private int mUserType = 0;

    /**
     * initUI reads every one of these arguments back, so instances should come from this factory.
     */
    public static HisHomeFragment newInstance(long hisUid, int isMine, String cityName, int type) {
        HisHomeFragment fragment = new HisHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("hisUid", hisUid);
        bundle.putInt("isMine", isMine);
        bundle.putString("cityName", cityName);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CommonNavigatorAdapter navAdapter;
    /**
     * Kept so that initNav can remove the previous listener before adding a new one when a reload
     * rebuilds the tabs.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Sum of the four publish counts, computed in initNav. When it is 0 the publish tab shows the
     * empty or recommendation fragment instead of the publish list.
     */
    private int mPubTotalNum = 0;
    private boolean mFreshStatus = false;
    /**
     * 1 when the viewer has this user as a special follow, else 0. It is set from the
     * follow-status map and toggled right away by the bottom sheet and the follow dialog.
     */
    private int isSpecialAttention = 0;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        this.mActivity = (AppCompatActivity) activity;
    }

    /**
     * 获取关注信息
     */
    private void getAttention() {
        // A logged-out viewer gets no query at all. On one's own page the follow controls are
        // hidden and nothing is fetched; otherwise a status query for this one uid runs and its
        // result goes to onAttentionResult.
        if (LoginUser.getUserId() != 0) {
            if (hisUid == LoginUser.getUserId()) {
                mBinding.hisAtten.setVisibility(View.GONE);
                mBinding.imgAtten.setVisibility(View.GONE);
                mBinding.hisTopAtten.setVisibility(View.GONE);
                return;
            }
            ArrayList<Long> lousecUids = new ArrayList<>();
            lousecUids.add(hisUid);
            new IsAttenNewTask(lousecUids, mDomainCity, data -> onAttentionResult(data))
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    private String aliasName = "";

    private void showMarkIcon() {
        // The mark icon shows only for a followed, non-business user who has no alias yet. For
        // example, once an alias arrives through refreshMarkName, the icon hides.
        if (TextUtils.isEmpty(aliasName) && mUserType != 1 && mIsAtten) {
            mBinding.markIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.markIcon.setVisibility(View.GONE);
        }
    }

    private void showSpecAtten(int isSpecAtten) {
        // Shows the special-follow badge and text, and relabels the follow button, only for 1 on a
        // non-business page. 0 hides the badge but leaves the button text to getAttention or to
        // the follow result.
        if (isSpecAtten == 1 && mUserType != 1) {
            mBinding.hisAtten.setText("特别关注");
            mBinding.mySpecAtten.setVisibility(View.VISIBLE);
            mBinding.mySpecTxt.setVisibility(View.VISIBLE);
        } else {
            mBinding.mySpecAtten.setVisibility(View.GONE);
            mBinding.mySpecTxt.setVisibility(View.GONE);
        }
    }

    private int mThreadNum = 0;

    private void getData() {
        // Starts the independent loads for a page: the profile (which chains the zipped extras),
        // the background image and the block state. The visit record is sent only for a logged-in
        // viewer.
        getInfoTask();
        getMobileBgUrl(hisUid);
        IsBlockEach(hisUid);
        /*记录用户访问*/
        if (LoginUser.getUserId() > 0) {
            new RecordUserViewHomeTask(hisUid).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    public void initUI() {
        // Runs once, from the first onCreateView, after mBinding is inflated, because ImmersionBar
        // needs the toolbar view. getArguments must be non-null, which newInstance ensures. The
        // statistics hit uses isMine from the arguments, before initShow can change it.
        hisUid = getArguments().getLong("hisUid");
        isMine = getArguments().getInt("isMine");
        mDomainCity = getArguments().getString("cityName");
        type = getArguments().getInt("type");
        getUserZan();
        ImmersionBar.with(this).titleBar(mBinding.toolbar).keyboardEnable(true).init();
        getDecoration();
        if (isMine == 0) {
            setStatistics("900100_" + hisUid);
        }
        getData();
    }

    private void getDecoration() {
        // Read once per instance from initUI; Refresh does not read these settings again.
        SharedPreferences settings = mActivity.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        show_decorator = settings.getString("show_decorator", "");
        decorator_normal = settings.getString("decorator_normal", "");
        decorator_hightlighted = settings.getString("decorator_hightlighted", "");
        qipao_othersHome_pic = settings.getString("qipao_othersHome_pic", "");
        qipao_url = settings.getString("qipao_url", "");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and all data loading happen once per fragment instance; a later
        // onCreateView returns the same root view. The EventBus registration is renewed for each
        // view, because onDestroyView ends it. A view can have only one
        // parent, so the root is removed from the previous container before it is returned.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.hishome_newtop_layout, container, false);
            initUI();
            setListener();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    private Result zipResults(GetUserOtherDataResponseData other,
                              GetUserDiamondInfoResponseData diamond,
                              GetPrivateMatterSettingResponseData visit,
                              Gathers gathers) {
        // Combines the four results for drawUserData. isMine is passed so that setGathers knows
        // whether to filter the gather list for a visitor.
        final Result results = new Result();
        results.setOtherDataResponseData(other);
        results.setUserDiamondInfoResponseData(diamond);
        results.setPrivateMatterSettingResponseData(visit);
        results.setGathers(isMine == 1, gathers);
        return results;
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mBinding.attenTip.setVisibility(View.GONE);
                    isHasShowAttenTip = true;
                    break;
            }
        }
    };

    /**
     * Plain holder for the four results of drawUserData's zip; any field may be null when its
     * request returned no data.
     */
    public static class Result {
        private GetUserOtherDataResponseData otherDataResponseData;
        private GetUserDiamondInfoResponseData userDiamondInfoResponseData;
        private GetPrivateMatterSettingResponseData privateMatterSettingResponseData;
        private Gathers gathers;

        public GetUserOtherDataResponseData getOtherDataResponseData() {
            return otherDataResponseData;
        }

        public void setOtherDataResponseData(GetUserOtherDataResponseData otherDataResponseData) {
            this.otherDataResponseData = otherDataResponseData;
        }

        public GetUserDiamondInfoResponseData getUserDiamondInfoResponseData() {
            return userDiamondInfoResponseData;
        }

        public void setUserDiamondInfoResponseData(GetUserDiamondInfoResponseData userDiamondInfoResponseData) {
            this.userDiamondInfoResponseData = userDiamondInfoResponseData;
        }

        public GetPrivateMatterSettingResponseData getPrivateMatterSettingResponseData() {
            return privateMatterSettingResponseData;
        }

        public void setPrivateMatterSettingResponseData(GetPrivateMatterSettingResponseData privateMatterSettingResponseData) {
            this.privateMatterSettingResponseData = privateMatterSettingResponseData;
        }

        public Gathers getGathers() {
            return gathers;
        }

        public void setGathers(boolean isMine, Gathers gathers) {
            // Visitors see only gathers whose status is 0, because other entries are removed from
            // the response list in place. For example, statuses 0, 2, 0 leave two entries for a
            // visitor, while the owner keeps all three. A null or empty list is stored as it is.
            if (!isMine && gathers != null && gathers.getGather_list() != null && !gathers.getGather_list().isEmpty()) {
                Iterator<GatherInfo> iterator = gathers.getGather_list().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getStatus() != 0) {
                        iterator.remove();
                    }
                }
            }
            this.gathers = gathers;
        }
    }

    private void initFragment(Gathers gathers) {
        // Builds the tab fragments after each successful load. The info, recommendation, like and
        // empty fragments are new each time. The publish and board fragments are made only once,
        // and a later load only updates the publish fragment's gather part. The thread and comment
        // counts go through Integer.parseInt, so they must be numeric strings.
        mHisFg = new HisInfoFragment(userEntity);
        mRecFg = new RecommendUserFragment();
        if (mAllPubFg == null) {
            mAllPubFg = AllPublishFragment.newInstance(hisUid,
                    isMine == 1,
                    Integer.parseInt(hisInfo.getHisthreads()),
                    Integer.parseInt(hisInfo.getHisComment()),
                    hisInfo.getHisXianzhi(),
                    hisInfo.getHisZufang(),
                    gathers);
        } else {
            mAllPubFg.updateGatherFragmentVisible(hisInfo, gathers == null ? null : gathers.getGather_list());
        }
        if (mShopFg == null) {
            mShopFg = BusinessGroupThreadListFragment.getInstance(isMine == 1, hisInfo.getHisShopBoard(), mDomainCity);
        }
        // Rebuilt on each load so it receives the mZanLock known at this point; a setting that
        // arrives later does not reach this fragment until the next load.
        mZanFg = HisZanFragment.newInstance(hisUid, mZanLock, 0, isMine == 1, false);
        mPubEmptyFg = new MyPubEmptyFragment();
    }

    private String mShopRankUrl = "";

    private boolean iBlockHim = false, heBlockMe = false;

    /**
     * 获取拉黑
     */
    private void IsBlockEach(long uid) {
        // Refreshes iBlockHim and heBlockMe, which doMessage, onBack and the bottom sheet read.
        // Errors are ignored and leave the flags as they were, and the subscription is dropped at
        // the fragment's ON_DESTROY. It runs on the first load, on every onResume and after block
        // changes.
        new IsBlockEachTask().getData(String.valueOf(uid))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        this::onBlockEachResult,
                        throwable -> {/*ignore*/});
    }

    private int mDiamondRank = 0;
    private String mDiamondNum = "0"; // 钻石总数

    private void banAppBarScroll(boolean isScroll) {
        // With true, the first child of the app bar scrolls and stays pinned once collapsed; with
        // false, its scroll flags are cleared.
        View child = mBinding.appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) child.getLayoutParams();
        if (isScroll) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            child.setLayoutParams(layoutParams);
        } else {
            layoutParams.setScrollFlags(0);
        }
    }

    /**
     * City sent with most requests. It starts from the arguments, and GetHisInfoTask's failure
     * path replaces it with the user's own city or the app's city.
     */
    private String mDomainCity;

    /**
     * 注册监听
     */
    @SuppressLint("ResourceAsColor")
    private void setListener() {
        // Every header control goes through one OnSingleClickListener, so the id dispatch below is
        // the one place that decides what a tap does. The offset listener at the end drives the
        // swap to the title bar.
        mBinding.hisMoreSearch.setOnClickListener(onSingleClickListener);
        mBinding.honorLayout.setOnClickListener(onSingleClickListener);
        mBinding.hisEdit.setOnClickListener(onSingleClickListener);
        mBinding.zuanLayout.setOnClickListener(onSingleClickListener);     // 钻石
        mBinding.markIcon.setOnClickListener(onSingleClickListener);       // 标记icon
        mBinding.markName.setOnClickListener(onSingleClickListener);       // 标记 name
        mBinding.hisAtten.setOnClickListener(onSingleClickListener);
        mBinding.hisTopAtten.setOnClickListener(onSingleClickListener);
        mBinding.llAtten.setOnClickListener(onSingleClickListener);
        mBinding.attenTipBtn.setOnClickListener(onSingleClickListener);
        mBinding.hisTopMore.setOnClickListener(onSingleClickListener);
        mBinding.llDaren.setOnClickListener(onSingleClickListener);
        mBinding.llShop.setOnClickListener(onSingleClickListener);
        mBinding.introText.setOnClickListener(onSingleClickListener);
        mBinding.introTextLayout.setOnClickListener(onSingleClickListener);
        mBinding.upArrow.setOnClickListener(onSingleClickListener);
        mBinding.downArrow.setOnClickListener(onSingleClickListener);
        mBinding.shopMsg.setOnClickListener(onSingleClickListener);
        mBinding.llNormalMsg.setOnClickListener(onSingleClickListener);
        mBinding.hisMoreLayout.setOnClickListener(onSingleClickListener);
        mBinding.crown.setOnClickListener(onSingleClickListener);
        mBinding.hishomeDecennial.setOnClickListener(onSingleClickListener);
        mBinding.hisAvatar.setOnClickListener(onSingleClickListener);
        mBinding.myTitleBackbtn.setOnClickListener(onSingleClickListener);
        mBinding.myBackbtn.setOnClickListener(onSingleClickListener);
        mBinding.titleLeftLayout.setOnClickListener(onSingleClickListener);
        mBinding.bg.setOnClickListener(onSingleClickListener);
        mBinding.fansLayout.setOnClickListener(onSingleClickListener);
        mBinding.attenLayout.setOnClickListener(onSingleClickListener);
        mBinding.myForbid.setOnClickListener(onSingleClickListener);
        mBinding.rankLayout.setOnClickListener(onSingleClickListener);
        mBinding.quanLayout.setOnClickListener(onSingleClickListener);
        mBinding.hisTopSearch.setOnClickListener(onSingleClickListener);
        mBinding.llGrand.setOnClickListener(onSingleClickListener);
        mBinding.llShopRank.setOnClickListener(onSingleClickListener);
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }

    private boolean isTouchDownArrow = false;
    private final OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            // Taps are dispatched by view id, and several ids share one action: the two search
            // buttons, the three follow controls and the three back buttons. Edit, intro and
            // background taps act only on the owner's page.
            int id = v.getId();
            if (id == R.id.his_more_search || id == R.id.his_top_search) {
                setStatistics("800006");
                HomeSearchActivity.start(mActivity, hisUid);
            } else if (id == R.id.honor_layout) {
                if (isMine == 1) {
                    setStatistics("410215");
                } else {
                    setStatistics("410231");
                }
                UserMedalActivity.start(mActivity, mDomainCity, hisUid);
            } else if (id == R.id.his_edit) {                 // 我的信息编辑
                if (isMine == 1) {
                    setStatistics("400840");
                    doHisInfo();
                }
            } else if (id == R.id.quan_layout) {              // 圈子
                setStatistics("410092");
                // A user with a business board opens that board; anyone else opens the circle
                // list, which gets the gender and the owner flag.
                if (hisInfo.getHisShopBoard() > 0) {
                    doBusiness(hisInfo.getHisShopBoard());
                } else {
                    HisQuanActivity.start(mActivity, mGender, isMine, hisUid);
                }
            } else if (id == R.id.zuan_layout) {              // 钻石
                setStatistics("800009");
                Intent intent = new Intent(mActivity, DiamondThreadListActivity.class);
                intent.putExtra("hisUid", hisUid);
                startActivity(intent);
            } else if (id == R.id.his_atten                   // 关注
                    || id == R.id.his_top_atten
                    || id == R.id.ll_atten) {
                // The follow controls pass false and the tip's button passes true; doAtten uses
                // this only to choose which statistics code to record.
                doAtten(false);
            } else if (id == R.id.atten_tip_btn) {
                doAtten(true);
            } else if (id == R.id.ll_daren || id == R.id.ll_shop) {  // 认证
                doRenzhen();
            } else if (id == R.id.intro_text) {               // 简介
                if (isMine == 1) {
                    doIntro();
                }
            } else if (id == R.id.shop_msg) {                 // 设置
                doSetting();
            } else if (id == R.id.ll_normal_msg) {            // 发消息
                doMessage();
            } else if (id == R.id.his_more_layout) {          // 展示更多信息
                setStatistics("800007");
                initHomeBottomDialog(mIsAtten);
            } else if (id == R.id.crown || id == R.id.hishome_decennial) {
                gotoQipao();
            } else if (id == R.id.his_avatar) {               // 他的(或我的)头像
                gotoUserAvatar(mUserAvatar, isMine);
            } else if (id == R.id.my_title_backbtn            // 返回
                    || id == R.id.my_backbtn
                    || id == R.id.title_left_layout) {
                onBack();
            } else if (id == R.id.bg) {
                if (isMine == 1) {
                    setStatistics("400839");
                    // 上传背景图
                    showUpImg();
                }
            } else if (id == R.id.fans_layout) {              // 粉丝
                // An owner opens their own fans list by the logged-in uid. A visitor opens the
                // shared friend screen on page 1, while the follow count below opens the same
                // screen on page 0.
                if (isMine == 1) {
                    Intent intent = new Intent(mActivity, FansActivity.class);
                    intent.putExtra("hisUid", LoginUser.getUserId());
                    intent.putExtra("fromAddress", "我家");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, HisFriendActivity.class);
                    intent.putExtra("attenNum", mAttenCount);
                    intent.putExtra("fansNum", mFansCount);
                    intent.putExtra("hisUid", hisUid);
                    intent.putExtra("pos", 1);
                    startActivity(intent);
                }
            } else if (id == R.id.atten_layout) {             // 关注
                if (isMine == 1) {
                    MyAttentionActivity.Companion.start(mActivity);
                } else {
                    Intent intent = new Intent(mActivity, HisFriendActivity.class);
                    intent.putExtra("attenNum", mAttenCount);
                    intent.putExtra("fansNum", mFansCount);
                    intent.putExtra("hisUid", hisUid);
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                }
            } else if (id == R.id.rank_layout) {              // 钻石排行榜
                doZuanRank();
            } else if (id == R.id.his_top_more) {             // 更多
                initHomeBottomDialog(mIsAtten);
            } else if (id == R.id.mark_icon || id == R.id.mark_name) {  // 标记
                new MarkDialog(mActivity, hisUid, aliasName, 1);
            } else if (id == R.id.down_arrow) {
                // Expands the intro. The line count is measured with a 58 dp margin, the arrows
                // swap, and doTextHeight grows the header by one line height for each extra line.
                // isTouchDownArrow records the expanded state, so drawHisInfo keeps the up arrow
                // after a refresh.
                int lines = TextViewLinesUtil.getTextViewLines(mActivity, mBinding.introText, CommonUtil.dip2px(mActivity, 58));
                mBinding.downArrow.setVisibility(View.GONE);
                mBinding.upArrow.setVisibility(View.VISIBLE);
                doTextHeight(true,  lines);
                isTouchDownArrow = true;
            } else if (id == R.id.up_arrow) {
                // Collapses the intro: the same count shrinks the header back by lines minus one
                // line heights.
                int lines2 = TextViewLinesUtil.getTextViewLines(mActivity, mBinding.introText, CommonUtil.dip2px(mActivity, 58));
                mBinding.downArrow.setVisibility(View.VISIBLE);
                mBinding.upArrow.setVisibility(View.GONE);
                doTextHeight(false,  lines2);
                isTouchDownArrow = false;
            } else if (id == R.id.ll_grand) {
                doGrand();
            } else if (id == R.id.ll_shop_rank) {
                setStatistics("480009");
                doShopRank(mShopRankUrl);
            }
        }
    };

    /**
     * 进入商家圈
     */
    private void doBusiness(long boardId) {
        Intent intent = new Intent();
        intent.setClass(mActivity, BusinessGroupThreadListActivity.class);
        intent.putExtra("bid", boardId);
        startActivity(intent);
    }

    /**
     * 跳转钻石排行榜
     */
    private void doZuanRank() {
        // Records the statistic and opens the diamond ranking through the app's own scheme link,
        // using the web view loader.
        setStatistics("800008");
        WebviewLoadUtil.addWebviewLoadJS(baseActivity, "elrimex://diamondRanking");
    }

    /**
     * 编辑个人资料
     */
    private void doHisInfo() {
        // A logged-out user is sent to login instead. The privacy value is passed in, and the
        // result comes back under request 107, which onActivityResult handles together with the
        // intro editor.
        if (isLogin()) {
            Intent intent = new Intent(mActivity, EditHisInfoActivity.class);
            intent.putExtra("isVisible", mVisibleValue);
            startActivityForResult(intent, 107);
        }
    }

    /**
     * 签名或自我介绍
     */
    private void doIntro() {
        Intent intent = new Intent();
        // Starts from the sign stored on LoginUser, not from mSign; the edited text comes back as
        // the "sign" extra under request 106.
        intent.putExtra("sign", LoginUser.INSTANCE.getSign());
        intent.setClass(mActivity, EditHisIntroActivity.class);
        startActivityForResult(intent, 106);
    }

    /**
     * 进入我的等级界面
     */
    private void doGrand() {
        // Ignores the second of two fast taps so the level page does not open twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(mActivity, LifeMuseumThreadActivity.class);
        intent.putExtra("fromAddress", "我家");
        intent.putExtra("WebUrl", "https://www.portal.example/wap/user/privilege/myprivilege");
        intent.putExtra("title", getResources().getString(R.string.grand_level));
        intent.putExtra("fromapp", "portal_life");
        startActivityForResult(intent, 3);
    }

    /**
     * 跳转商家排行榜
     */
    private void doShopRank(String url) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        WebviewLoadUtil.addWebviewLoadJS(mActivity, url);
    }

    /**
     * 发消息
     */
    private void doMessage() {
        setStatistics("900101_" + hisUid);
        // Block state as one code: 0 when neither user blocks, 1 when only the viewer blocks, 2
        // when only the other user blocks, and 3 when both do. For example, iBlockHim true and
        // heBlockMe false gives 1, which offers to unblock instead of opening the chat.
        int shieldStatus = 0;
        if (iBlockHim) {
            if (heBlockMe) {
                shieldStatus = 3;
            } else {
                shieldStatus = 1;
            }
        } else {
            if (heBlockMe) {
                shieldStatus = 2;
            }
        }
        // The viewer counts as logged out only when the token is empty and the uid is 0 together;
        // such a viewer goes to login.
        if ("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
        } else if (shieldStatus == 1 || shieldStatus == 3) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("取消拉黑才能愉快的聊天~")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("移出黑名单", (dialogInterface, i) -> onRemoveBlackConfirm(dialogInterface, i))
                    .show();
        } else if (shieldStatus == 2) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("对方把您加入了黑名单，您无法发送私信")
                    .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show();
        } else {
            // Only code 0 reaches the chat, which gets the status and request code 100.
            Intent intent = new Intent(mActivity, ChatActivity.class);
            intent.putExtra("from", "TA家");
            intent.putExtra("chatType", 0);
            intent.putExtra("chatName", hisInfo.getHisusername());
            intent.putExtra("toUid", hisUid);
            intent.putExtra("shield_status", shieldStatus);
            intent.putExtra("pagePosition_message", "2");
            startActivityForResult(intent, 100);
        }
    }

    private void onRemoveBlackConfirm(DialogInterface dialog, int which) {
        // Unblocking goes through updateBlock. On success that re-reads the block state, so the
        // next tap on message opens the chat.
        updateBlock(hisUid);
    }

    /**
     * 跳转认证页面
     */
    private void doRenzhen() {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The verify page is built from the domain of the app's current city, not from mDomainCity
        // of the viewed user.
        String urlDomain = CommonUtil.getCityToDomin(mActivity,
                AppContent.getCityName());
        WebviewLoadUtil.addWebviewLoadJS(mActivity, "https://" + urlDomain + "/app/verify/index");
        setStatistics("410279");
    }


    /**
     * 设置
     */
    private void doSetting() {
        startActivity(new Intent(mActivity, SettingActivity.class));
    }

    private void gotoQipao() {
        // With decorations on and a bubble link set, the link opens for any viewer. Otherwise only
        // the owner goes to profile editing, and a visitor's tap does nothing.
        if ("yes".equals(show_decorator) && !"".equals(qipao_url)) {
            WebviewLoadUtil.addWebviewLoadJS(mActivity, qipao_url);
            return;
        }
        if (isMine == 1) {
            doHisInfo();
        }
    }

    private void gotoUserAvatar(String url, int isMine) {
        Intent intent = new Intent();
        intent.putExtra("avatarUrl", url);
        intent.putExtra("isMine", isMine);
        intent.setClass(mActivity, UserAvatarActivity.class);
        startActivity(intent);
        // Fade transition applied right after startActivity, in place of the default animation for
        // the avatar screen.
        mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 未登录时跳转登录页
     */
    private boolean isLogin() {
        // Returns true for any logged-in user. A false result has already started the login screen
        // as a side effect, so callers just do nothing more.
        if (LoginUser.getUserId() != 0) {
            return true;
        }
        Intent intent = new Intent();
        intent.setClass(mActivity, LoginActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
        return false;
    }

    /**
     * Saves the owner's gender, birthday, life stage and sign, as drawHisInfo and onActivityResult
     * last set them, after the intro or profile editor returns. On success it also updates
     * LoginUser and the cached own-profile row. The worker returns the response code, or null when
     * no response came back.
     */
    public class UpdateUserTask extends AsyncTask<Integer, Void, Long> {
        private ProgressDialog progressDialog;

        private UpdateUserTask() {
        }

        @Override
        public void onPreExecute() {
            // The dialog exists only if the activity was not finishing at this point.
            // onPostExecute wraps its dismiss in a catch because the dialog can be null.
            if (!mActivity.isFinishing()) {
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(mActivity.getResources().getString(R.string.info_saving));
                progressDialog.show();
            }
        }

        @Override
        public Long doInBackground(Integer... params) {
            // 接口调用
            UpdateModUserInfoRequestData request = new UpdateModUserInfoRequestData();
            request.setGender(mGender);
            request.setBirthday(mBirthDay);
            request.setLifeStage(mLifeStage);
            // An empty sign is sent as a single space; any other sign goes through the emoji
            // converter first.
            if ("".equals(mSign)) {
                request.setUserSign(" ");
            } else {
                request.setUserSign(EmojiConverter.EMoji2String(mSign, mActivity));
            }
            ApiAccessor apiAccessor = new ApiAccessor(mActivity);
            UpdateModUserInfoResponseData response = (UpdateModUserInfoResponseData) apiAccessor.execute(request);
            if (response != null) {
                if (response.getCode() == 1) { // 更新用户信息成功
                    LoginUser.INSTANCE.setSign(mSign);
                    try {
                        // The DAO is created lazily on this worker thread and reused by later
                        // saves.
                        if (mInfoDao == null) {
                            mInfoDao = new MyInfoResponseDataDao(App.mDatabaseHelper);
                        }
                        // Only an existing cached row for the uid is updated; with no row, nothing
                        // is inserted. SQL errors are logged, so a failed cache write does not
                        // change the returned code.
                        GetMyInfoResponseData userInfoResponse = mInfoDao.uid_query(String.valueOf(LoginUser.getUserId()));
                        if (userInfoResponse != null) {
                            userInfoResponse.setSign(mSign);
                            mInfoDao.update(userInfoResponse);
                        }
                    } catch (SQLException e) {
                        LoggerUtil.error(e);
                    }
                    return response.getCode();
                }
                return response.getCode();
            }
            return null;
        }

        @Override
        public void onPostExecute(Long code) {
            try {
                if (!mActivity.isFinishing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * Loads a visitor's profile. onPreExecute shows the loading dialog on a first load,
     * doInBackground fills hisInfo through setHisInfo, and on success the main thread calls
     * initShow and then drawUserData. On failure the user's own city is looked up, and
     * GetRequestHisInfoTask retries with it.
     */
    public class GetHisInfoTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            if (!mActivity.isFinishing() && !mFreshStatus) {
                loadHisInfoDialog = new Dialog(mActivity, R.style.transparentDialog);
                loadHisInfoDialog.setContentView(R.layout.hishome_load_guide);
                loadHisInfoDialog.show();
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // 接口调用
            GetHisInfoRequestData request = new GetHisInfoRequestData();
            // Asks for the full profile together with the board, visit, comment and news counts,
            // scoped to mDomainCity.
            request.setSimple(false);
            request.setWithBoardNum(true);
            request.setUids(String.valueOf(hisUid));
            request.setWithVisitNum(true);
            request.setWithCommentNum(true);
            request.setWithLouNewsNum(true);
            request.setDominCity(mDomainCity);
            ApiAccessor apiAccessor = new ApiAccessor(mActivity);
            GetHisInfoResponseData response = (GetHisInfoResponseData) apiAccessor.execute(request);
            // Success needs code 1 and a non-empty users map; if setHisInfo throws, that also
            // counts as failure.
            if (response != null && response.getUsers() != null && response.getUsers().size() > 0 && response.getCode() == 1) {
                try {
                    setHisInfo(response);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean code) {
            if (code) {
                initShow();
                drawUserData(hisUid);
            } else {
                if (!mActivity.isFinishing() && !mFreshStatus) {
                    loadHisInfoDialog.dismiss();
                }
                // The city lookup runs even during a refresh, and its subscription is tied to the
                // activity's ON_DESTROY rather than the fragment's.
                HisHomeHelper.getUserCityName(hisUid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                                .from(mActivity, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(this::onCityNameResult, throwable -> {/*ignore*/});
            }
        }

        private void onCityNameResult(GetUserFromJiaResponseData response) throws Exception {
            // Uses the user's registered city when the response has one, otherwise the app's
            // current city. The retry starts in either case, so a failed load is retried once.
            if (response != null && response.getUser() != null && response.getUser().getCityname() != null) {
                mDomainCity = response.getUser().getCityname();
            } else {
                mDomainCity = AppContent.getCityName();
            }
            new GetRequestHisInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * 根据域名重新获取用户信息
     */
    public class GetRequestHisInfoTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public void onPreExecute() {
            if (!mActivity.isFinishing() && !mFreshStatus) {
                loadHisInfoDialog = new Dialog(mActivity, R.style.transparentDialog);
                loadHisInfoDialog.setContentView(R.layout.hishome_load_guide);
                loadHisInfoDialog.show();
            }
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // 接口调用
            GetHisInfoRequestData request = new GetHisInfoRequestData();
            request.setSimple(false);
            request.setWithBoardNum(true);
            request.setUids(String.valueOf(hisUid));
            request.setWithVisitNum(true);
            request.setWithCommentNum(true);
            request.setWithLouNewsNum(true);
            request.setDominCity(mDomainCity);
            ApiAccessor apiAccessor = new ApiAccessor(mActivity);
            GetHisInfoResponseData response = (GetHisInfoResponseData) apiAccessor.execute(request);
            if (response != null && response.getCode() == 1) {
                try {
                    setHisInfo(response);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean code) {
            if (code) {
                initShow();
                drawUserData(hisUid);
            } else {
                if (!mActivity.isFinishing() && !mFreshStatus) {
                    loadHisInfoDialog.dismiss();
                }
            }
        }
    }

    /**
     * Runs on the task's worker thread. The users map is keyed by the uid as a string and must
     * contain hisUid with a non-null group. A missing entry throws, and the calling task logs it
     * and reports failure.
     */
    public void setHisInfo(GetHisInfoResponseData response) {
        hisInfo.setGroup_name(response.getUsers().get(String.valueOf(hisUid)).getGroup().getName());
        hisInfo.setGroup_gid(response.getUsers().get(String.valueOf(hisUid)).getGroup().getGid());
        hisInfo.setHisuid(response.getUsers().get(String.valueOf(hisUid)).getUid());
        hisInfo.setHisusername(response.getUsers().get(String.valueOf(hisUid)).getUser_name());
        hisInfo.setHisprestige(response.getUsers().get(String.valueOf(hisUid)).getPrestige());
        hisInfo.setHisavatar(response.getUsers().get(String.valueOf(hisUid)).getAvatar());
        hisInfo.setHisgender(response.getUsers().get(String.valueOf(hisUid)).getGender());
        hisInfo.setHisverify(response.getUsers().get(String.valueOf(hisUid)).getVerify());
        hisInfo.setHishigh_verify(response.getUsers().get(String.valueOf(hisUid)).getHigh_verify());
        hisInfo.setHishigh_desc(response.getUsers().get(String.valueOf(hisUid)).getHigh_desc());
        hisInfo.setHishonour_desc(response.getUsers().get(String.valueOf(hisUid)).getHonour_desc());
        hisInfo.setHishonour_verify(response.getUsers().get(String.valueOf(hisUid)).getHonour_verify());
        hisInfo.setHislife_stage(response.getUsers().get(String.valueOf(hisUid)).getLife_stage());
        hisInfo.setHisaddress(response.getUsers().get(String.valueOf(hisUid)).getAddress());
        hisInfo.setHissign(response.getUsers().get(String.valueOf(hisUid)).getSign());
        hisInfo.setHishisbirthday(response.getUsers().get(String.valueOf(hisUid)).getBirthday());
        hisInfo.setHisreg_time(response.getUsers().get(String.valueOf(hisUid)).getReg_time());
        hisInfo.setHisthreads(response.getUsers().get(String.valueOf(hisUid)).getThreads());
        hisInfo.setHisis_ten_year(response.getUsers().get(String.valueOf(hisUid)).getIs_ten_year());
        hisInfo.setHisfans(response.getUsers().get(String.valueOf(hisUid)).getFans_count());
        hisInfo.setHisatten(response.getUsers().get(String.valueOf(hisUid)).getAttend_count());
        hisInfo.setHisboards(response.getUsers().get(String.valueOf(hisUid)).getBoard_count());
        hisInfo.setHisComment(response.getUsers().get(String.valueOf(hisUid)).getComments());
        hisInfo.setHisvisitCount(response.getUsers().get(String.valueOf(hisUid)).getVisit_count());
        hisInfo.setHisLouNews(response.getUsers().get(String.valueOf(hisUid)).getLou_news_num());
        hisInfo.setHisZanNum(response.getUsers().get(String.valueOf(hisUid)).getZan_num());
        hisInfo.setHisMedalCount(response.getUsers().get(String.valueOf(hisUid)).getMedal_num());
        hisInfo.setHisMedals(response.getUsers().get(String.valueOf(hisUid)).getMedals());
        hisInfo.setHisRank(response.getUsers().get(String.valueOf(hisUid)).getGroup().getRank());
        // String.valueOf turns the flag into "true" or "false", the form drawHisInfo compares
        // against.
        hisInfo.setHisTenShangjia(String.valueOf(response.getUsers().get(String.valueOf(hisUid)).isShi_jia_shang_jia()));
        // A null description becomes the text "null" here, and drawHisInfo checks for that text
        // before showing the description.
        hisInfo.setHisTenShangjiaDesc(String.valueOf(response.getUsers().get(String.valueOf(hisUid)).getShi_jia_shang_jia_desc()));
        hisInfo.setHisreal_verify(response.getUsers().get(String.valueOf(hisUid)).getReal_verify());
        hisInfo.setHisMedalNum(String.valueOf(response.getUsers().get(String.valueOf(hisUid)).getMedal_num()));
        hisInfo.setHisRateNum(String.valueOf(response.getUsers().get(String.valueOf(hisUid)).getRate_num()));
        hisInfo.setVerify_new(response.getUsers().get(String.valueOf(hisUid)).getVerify_new());
        hisInfo.setVerify_desc(response.getUsers().get(String.valueOf(hisUid)).getVerify_desc());
        hisInfo.setLocation(response.getUsers().get(String.valueOf(hisUid)).getLocation());
        // Written on the worker thread; initNav, getItem and the drawing code read it later on the
        // main thread.
        mUserType = response.getUsers().get(String.valueOf(hisUid)).getUser_type();
        userEntity.setBirthday(response.getUsers().get(String.valueOf(hisUid)).getBirthday());
        userEntity.setHis_intro(response.getUsers().get(String.valueOf(hisUid)).getSign());
        userEntity.setLifestage(response.getUsers().get(String.valueOf(hisUid)).getLife_stage());
        userEntity.setLive_city(response.getUsers().get(String.valueOf(hisUid)).getAddress());
        userEntity.setReg_time(response.getUsers().get(String.valueOf(hisUid)).getReg_time());
        userEntity.setSex(response.getUsers().get(String.valueOf(hisUid)).getGender());
    }

    public void onBack() {
        // If the side panel is open, back closes it through an event. Otherwise the caller
        // receives the block code (the same 0 to 3 encoding as doMessage) and the follow state as
        // the result, and the activity finishes.
        if (isDrawSide) {
            EventBus.getDefault().post(new MessageEvent("closeSide"));
        } else {
            int shieldStatus = 0;
            if (iBlockHim) {
                if (heBlockMe) {
                    shieldStatus = 3;
                } else {
                    shieldStatus = 1;
                }
            } else {
                if (heBlockMe) {
                    shieldStatus = 2;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("shield_status", shieldStatus);
            intent.putExtra("isAttention", mIsAtten);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    /**
     * Uploads the picked background image. doInBackground returns 1 only for a successful upload
     * and stores the file's original URL in mOrigUrl; onPostExecute then starts
     * SaveMobileBgUrlTask to store that URL as the page background.
     */
    public class UpdateUserInfoTask extends
            AsyncTask<File, Void, Long> {

        @Override
        public Long doInBackground(File... params) {
            // 接口调用
            UpdateUserInfoRequestData request = new UpdateUserInfoRequestData();
            // Only the first file is used; onActivityResult always passes exactly one.
            request.setFile(params[0]);
            request.setFileType("thread");
            ApiAccessor apiAccessor = new ApiAccessor(mActivity, 1);
            UpdateUserInfoResponseData response = (UpdateUserInfoResponseData) apiAccessor
                    .execute(request);
            if (response != null) {
                if (response.getCode() == 1) { // 更新用户信息成功
                    mOrigUrl = response.getFile().getOrig_url();
                    return response.getCode();
                }
                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Long code) {
            // progressDialog is the fragment's field, which onPreExecute creates only when the
            // activity was not finishing.
            if (!mActivity.isFinishing()) {
                progressDialog.dismiss();
            }
            if (code != null) {
                if (code == 1) {
                    SaveMobileBgUrlTask task = new SaveMobileBgUrlTask();
                    task.execute(mOrigUrl);
                }
            }

        }

        @Override
        public void onPreExecute() {
            if (!mActivity.isFinishing()) {
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(getText(R.string.my_update_bg));
                progressDialog.show();
            }
        }

    }

    /**
     * 保存背景图片
     */
    public class SaveMobileBgUrlTask extends AsyncTask<String, Void, Boolean> {
        private SaveMobileBgUrlResponseData saveMobileBgUrlResponseData;
        private ProgressDialog mProgressDialog;

        @Override
        public Boolean doInBackground(String... params) {
            // 接口调用
            SaveMobileBgUrlRequestData request = new SaveMobileBgUrlRequestData();
            Accessor<IRequestData, IResponseData> saveMobileBgUrlApiAccessor = new ApiAccessor(
                    mActivity, 1);

            // Reads mOrigUrl directly; the argument given to execute is the same value.
            request.setBgUrl(mOrigUrl);
            saveMobileBgUrlResponseData = (SaveMobileBgUrlResponseData) saveMobileBgUrlApiAccessor
                    .execute(request);
            if (saveMobileBgUrlResponseData != null) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (!mActivity.isFinishing()) {
                mProgressDialog.dismiss();
            }
            // The image is shown whatever the result, because this task starts only after an
            // upload returned code 1.
            mBinding.changbgTip.setVisibility(View.GONE);
            loadImage(mOrigUrl, mBinding.homeBg);
            mBinding.homeBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setCancelable(true)
                        .setTitle(R.string.app_name)
                        .setMessage(
                                mActivity.getResources().getText(
                                        R.string.my_background_success))
                        .setPositiveButton(R.string.dialog_confirm,
                                (dialog, which) -> dialog.dismiss());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setCancelable(true)
                        .setTitle(R.string.app_name)
                        .setMessage(
                                mActivity.getResources().getText(
                                        R.string.my_background_failed))
                        .setPositiveButton(R.string.dialog_confirm,
                                (dialog, which) -> dialog.dismiss());
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }

        @Override
        public void onPreExecute() {
            if (!mActivity.isFinishing()) {
                mProgressDialog = new ProgressDialog(mActivity);
                mProgressDialog.setTitle(R.string.app_name);
                mProgressDialog.setMessage(getText(R.string.avatar_loading));
                mProgressDialog.show();
            }
        }
    }

    private void initHomeBottomDialog(boolean isAtten) {
        // Bottom sheet of visitor actions, as wide as the app. The mark and special-follow rows
        // appear only while following; message, block and report are always present. The labels
        // reflect isSpecialAttention and iBlockHim at the moment the sheet opens, and every row
        // closes the sheet after it acts.
        Dialog homeBottomDialog = new Dialog(mActivity, R.style.MyDialog);
        homeBottomDialog.setContentView(R.layout.home_bottom_dialog);
        Window window = homeBottomDialog.getWindow();
        window.setLayout(DensityUtil.getAppWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        homeBottomDialog.setCancelable(true);
        homeBottomDialog.setCanceledOnTouchOutside(true);
        homeBottomDialog.show();
        LinearLayout llMark = homeBottomDialog.findViewById(R.id.ll_mark);
        LinearLayout llMsg = homeBottomDialog.findViewById(R.id.ll_msg);
        LinearLayout llSpec = homeBottomDialog.findViewById(R.id.ll_spec);
        LinearLayout llBlack = homeBottomDialog.findViewById(R.id.ll_black);
        LinearLayout llReport = homeBottomDialog.findViewById(R.id.ll_report);
        TextView cancel = homeBottomDialog.findViewById(R.id.cancel);
        TextView tvSpec = homeBottomDialog.findViewById(R.id.tv_spec);
        TextView tvBlack = homeBottomDialog.findViewById(R.id.tv_black);
        if (isAtten) {
            llMark.setVisibility(View.VISIBLE);
            llMsg.setVisibility(View.VISIBLE);
            llSpec.setVisibility(View.VISIBLE);
        } else {
            llMark.setVisibility(View.GONE);
            llMsg.setVisibility(View.VISIBLE);
            llSpec.setVisibility(View.GONE);
        }
        if (isSpecialAttention == 0) {
            tvSpec.setText("设为特别关注");
        } else {
            tvSpec.setText("移出特别关注");
        }
        if (iBlockHim) {
            tvBlack.setText("取消拉黑");
        } else {
            tvBlack.setText("加入黑名单");
        }
        cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                homeBottomDialog.dismiss();
            }
        });
        llMark.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (isLogin()) {
                    new MarkDialog(mActivity, hisUid, aliasName, 1);
                }
                homeBottomDialog.dismiss();
            }
        });
        llMsg.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (isLogin()) {
                    doMessage();
                }
                homeBottomDialog.dismiss();
            }
        });
        llSpec.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (isLogin()) {
                    // Pronoun for VipDialog, taken from mGender: male, female, or the neutral form
                    // for any other value.
                    String hisSex = "";
                    if ("male".equals(mGender)) {
                        hisSex = "他";
                    } else if ("female".equals(mGender)) {
                        hisSex = "她";
                    } else {
                        hisSex = "Ta";
                    }
                    // The UI and isSpecialAttention change at once; onSpecialAttentionResult
                    // applies showSpecAtten again when the server answers with code 1. Removing
                    // also calls getAttention, so the button label goes back to the server's
                    // follow text.
                    if (isSpecialAttention == 0) {
                        setSpecialAttention(1);
                        new VipDialog(mActivity, hisSex).show();
                        mBinding.hisAtten.setText("特别关注");
                        isSpecialAttention = 1;
                    } else {
                        setSpecialAttention(0);
                        ToastShow.show(mActivity, "移出成功");
                        getAttention();
                        isSpecialAttention = 0;
                    }
                    showSpecAtten(isSpecialAttention);
                }
                homeBottomDialog.dismiss();
            }
        });
        llBlack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (isLogin()) {
                    // An existing block is lifted directly; adding one goes through the block list
                    // screen.
                    if (iBlockHim) {
                        updateBlock(hisUid);
                    } else {
                        UserBlockListActivity.start(mActivity, 1, hisUid);
                    }
                }
                homeBottomDialog.dismiss();
            }
        });
        llReport.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The report row has no login check; the report screen gets the author uid, type 2
                // and the city.
                setStatistics("800018");
                Intent intent = new Intent(mActivity, NewReportActivity.class);
                intent.putExtra("authorUid", hisUid);
                intent.putExtra("type", 2);
                intent.putExtra("cname", mDomainCity);
                startActivity(intent);
                homeBottomDialog.dismiss();
            }
        });
    }

    private void getMobileBgUrl(long uid) {
        // Errors are ignored, and the subscription ends at the activity's ON_DESTROY.
        MyHelper.getMobileBgUrl(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onMobileBgUrl, throwable -> {/*ignore*/});
    }

    /**
     * 添加关注
     */
    private void doAtten(boolean isByTip) {
        if (isLogin()) {
            // The follow button's own label is the state. Exactly "关注" means not following yet and
            // sends a follow request; any other label (following, mutual or special) opens the
            // manage dialog.
            String title = mBinding.hisAtten.getText().toString();
            if (title.equals("关注")) {
                if (isByTip) {
                    setStatistics("410407_" + hisUid);
                } else {
                    setStatistics("410320_" + hisUid);
                }
                new DoAttenTask(String.valueOf(hisUid), mDomainCity, data -> onAttenSuccess(data))
                        .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                initAttenDialog();
            }
        }
    }

    private void initAttenDialog() {
        mCommonAttenDialog = new CommonAttenDialog(mActivity, R.style.MyDialog, isSpecialAttention,
                new CommonAttenDialog.OnEditClickListener() {
                    @Override
                    public void onClick(Dialog mDialog, int type) {
                        // Manage-dialog actions by type: 0 toggles special follow in the same way
                        // as the bottom sheet, 1 opens the alias dialog, and any other value
                        // starts the unfollow dialog.
                        if (type == 0) {
                            String hisSex = "";
                            if ("male".equals(mGender)) {
                                hisSex = "他";
                            } else if ("female".equals(mGender)) {
                                hisSex = "她";
                            } else {
                                hisSex = "Ta";
                            }
                            //设置特别关注
                            if (isSpecialAttention == 0) {
                                setSpecialAttention(1);
                                new VipDialog(mActivity, hisSex).show();
                                mBinding.hisAtten.setText("特别关注");
                                isSpecialAttention = 1;
                            } else {
                                setSpecialAttention(0);
                                ToastShow.show(mActivity, "移出成功");
                                getAttention();
                                isSpecialAttention = 0;
                            }
                            showSpecAtten(isSpecialAttention);
                            mDialog.dismiss();
                        } else if (type == 1) {
                            //设置标记
                            mDialog.dismiss();
                            new MarkDialog(mActivity, hisUid, aliasName, 1);
                        } else {
                            //取消关注
                            new DelAttenDialog(mActivity, hisUid, mDomainCity);
                            mDialog.dismiss();
                        }
                    }
                });
        mCommonAttenDialog.setCancelable(true);
        mCommonAttenDialog.setCanceledOnTouchOutside(true);
        mCommonAttenDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events from other screens, delivered on the main thread while the view exists; a null
        // event or a null message is ignored.
        if (event == null || event.getMessage() == null) {
            return;
        }
        String message = event.getMessage();
        switch (message) {
            case "changeUserName":
                // Only the owner's own name is replaced here; the title bar text keeps the name
                // from the last load.
                if (isMine == 1) {
                    String nickName = (String) event.getExtra();
                    mBinding.hisName.setText(nickName);
                }
                break;
            case "reFreshHisHome":
            // Both events trigger the full reload.
            case "dressOn":
                Refresh();
                break;
            case "editHisinfo":
                getInfoTask();
                break;
            case "isShowAttenTip":
                showTip();
                break;
            case "doBlackSuccess":
                IsBlockEach(hisUid);
                break;
            case "refreshThreadNum":
                // Needs initNav to have built the tabs: the publish tab is at index 1 for a
                // business user and at 0 otherwise. For example, 7 threads become 6 and the title
                // reads "发布 6". The count here is the thread count alone, not the mPubTotalNum
                // used when the page loaded.
                mThreadNum--;
                mTitleLists.get(mUserType == 1 ? 1 : 0).setTitle("发布 " + mThreadNum);
                navAdapter.notifyDataSetChanged();
                break;
            //关注
            case "doDelAttenDialog":
                // Restores the not-following state by hand and lowers the fans count by one. The
                // check keeps the count from going below 0 or parsing an empty string.
                mBinding.hisAtten.setVisibility(View.VISIBLE);
                mBinding.hisAtten.setText("关注");
                mBinding.hisAtten.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                mBinding.llAtten.setBackground(mActivity.getResources().getDrawable(R.drawable.bc_bgmain_bg));
                mBinding.hisTopAtten.setVisibility(View.VISIBLE);
                mBinding.imgAtten.setVisibility(View.GONE);
                mBinding.mySpecAtten.setVisibility(View.GONE);
                mBinding.mySpecTxt.setVisibility(View.GONE);
                mBinding.markName.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mFansCount) && Integer.parseInt(mFansCount) >= 1) {
                    mFansCount = String.valueOf(Integer.parseInt(mFansCount) - 1);
                    mBinding.fansNum.setText(mFansCount);
                }
                mIsAtten = false;
                break;
            //标记
            case "refreshMarkName":
                // String.valueOf turns a null extra into the text "null". The label row is made
                // visible even for a business user, whose label text is then left unchanged.
                String markName = String.valueOf(event.getExtra());
                mBinding.markName.setVisibility(View.VISIBLE);
                aliasName = markName;
                if (mUserType != 1) {
                    mBinding.markName.setText(markName);
                }
                showMarkIcon();
                break;
            case "refreshAvatar":
                RefreshAvatar();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusinessEvent(BusinessInfoEvent event) {
        // Shows the shop and ranking rows once business details arrive, and grows the header to
        // fit them.
        if (null == event) return;
        boolean qyFlag = false;
        // Verify value 2 shows the shop row, but its 29 dp count as extra height only when the
        // expert, info and grade rows are all hidden. For example, with the expert row visible
        // qyFlag ends false, and only the rank row can add height.
        if (event.getVerify() == 2) {
            qyFlag = true;
            mBinding.llShop.setVisibility(View.VISIBLE);
            if (mBinding.llDaren.getVisibility() == View.GONE
                    && mBinding.llInfo.getVisibility() == View.GONE
                    && mBinding.llGrand.getVisibility() == View.GONE) {
                qyFlag = true;
            } else {
                qyFlag = false;
            }
        }

        boolean flag = true;
        String rankUrl = event.getRanksUrl() != null ? event.getRanksUrl() : "";
        if (event.getRanks() != null) {
            List<GetBoardAdditionalResponseData.RanksEntity> ranks = event.getRanks();
            // A single rank links straight to its own page, and two or more link to the overall
            // ranks URL. An empty or missing list counts as no rank row.
            if (ranks.size() > 0) {
                mBinding.shopRankDesc.setText(ranks.get(0).getRankName());
                mBinding.llShopRank.setVisibility(View.VISIBLE);
                if (ranks.size() > 1) {
                    mShopRankUrl = rankUrl;
                } else {
                    mShopRankUrl = ranks.get(0).getRankHref();
                }
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }

        // Clears the guards so that doBusHeight measures again for every business event.
        isMeasured4 = false;
        isMeasuredHead4 = false;
        doBusHeight(qyFlag, flag);
    }

    private void doBusHeight(boolean qyFlag, boolean rankFlag) {
        // Nothing changes when neither row adds height. The posted runnables run after the next
        // layout, so the measured heights include the new rows.
        if (qyFlag || rankFlag) {
            // 获取view的显示高度
            if (!isMeasured4) {
                isMeasured4 = true;
                mBinding.hishomeLayoutTop.post(() -> {
                    newHeight = mBinding.introTextLayout.getHeight();
                    int topHeight = mBinding.hishomeLayoutTop.getMeasuredHeight();
                    int qyHeight = qyFlag ? CommonUtil.dp2px(baseActivity, 29) : 0;
                    int rankHeight = rankFlag ? CommonUtil.dp2px(baseActivity, 25) : 0;

                    // Resting header height once the business rows are known. It is the measured
                    // top block without the rows added by the previous business event, adjusted
                    // by how much the intro area grew since initHeight, plus
                    // 29 dp for the shop row and 25 dp for the rank row when each is shown. A 300
                    // dp top with an unchanged intro and both rows gives 354 dp.
                    normalhight = topHeight - mBusExtraHeight + newHeight - initHeight + qyHeight + rankHeight;
                    mBusExtraHeight = qyHeight + rankHeight;

                    FrameLayout.LayoutParams layoutParamsh = (CollapsingToolbarLayout.LayoutParams) mBinding.hishomeLayoutTop.getLayoutParams();
                    layoutParamsh.height = normalhight;
                    mBinding.hishomeLayoutTop.setLayoutParams(layoutParamsh);
                    initHeight = newHeight;
                });
            }

            if (!isMeasuredHead4) {
                isMeasuredHead4 = true;
                // Queued after the top runnable, so the head layout gets the normalhight that
                // runnable has just set.
                mBinding.headLayout.post(() -> {
                    ViewGroup.LayoutParams layoutParams3 = mBinding.headLayout.getLayoutParams();
                    layoutParams3.height = normalhight;
                    mBinding.headLayout.setLayoutParams(layoutParams3);
                });
            }
        }
    }

    private void doFreshHeight() {
        // After a refresh, applies the last normalhight to both the top block and the head layout
        // once the new content is laid out.
        mBinding.hishomeLayoutTop.post(() -> {
            FrameLayout.LayoutParams layoutParamsh = (CollapsingToolbarLayout.LayoutParams) mBinding.hishomeLayoutTop.getLayoutParams();
            layoutParamsh.height = normalhight;
            mBinding.hishomeLayoutTop.setLayoutParams(layoutParamsh);

            ViewGroup.LayoutParams layoutParams1 = mBinding.headLayout.getLayoutParams();
            layoutParams1.height = normalhight;
            mBinding.headLayout.setLayoutParams(layoutParams1);
        });
    }

    public void loadImage(String path, ImageView imageView) {
        // An empty or null path clears the image instead of showing the placeholder. Loads use the
        // application context, so they are not tied to the activity's lifecycle.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(mActivity.getApplicationContext())
                    .load(path)
                    .placeholder(R.drawable.default_img_wide)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        } else {
            imageView.setImageBitmap(null);
        }
    }

    public void initNav() {
        // Example: thread count "3", comment count "2", zufang 0 and xianzhi 1 give 6. The two
        // string counts must be numeric.
        mPubTotalNum = Integer.parseInt(hisInfo.getHisthreads())
                + Integer.parseInt(hisInfo.getHisComment())
                + hisInfo.getHisZufang()
                + hisInfo.getHisXianzhi();
        // A business user gets the board tab first, then publish and like; everyone else gets
        // publish, like and profile info. The list is cleared first because every reload calls
        // this method again.
        if (mUserType == 1) {//商家
            mTitleLists.clear();
            if (isMine == 1) {
                mTitleLists.add(new TabItem("我的商家圈"));
            } else {
                mTitleLists.add(new TabItem("TA的商家圈"));
            }
            mTitleLists.add(new TabItem("发布"));
            mTitleLists.add(new TabItem("点赞"));
        } else {
            mTitleLists.clear();
            mTitleLists.add(new TabItem("发布"));
            mTitleLists.add(new TabItem("点赞"));
            mTitleLists.add(new TabItem("个人资料"));
        }

        if (mUserType == 1) {
            mBinding.zuanLayout.setVisibility(View.GONE);
            mBinding.quanLayout.setVisibility(View.GONE);
        }

        // A new navigator adapter on each load reads the new title list.
        initNavAdapter();

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(navAdapter);
        commonNavigator.setScrollPivotX(0.70f);         // 调整滑动位置
        commonNavigator.setAdjustMode(true);            // 每个item宽度相等
        mBinding.magicIndicator.setNavigator(commonNavigator);

        // All three tabs stay alive once created. Swiping between them is turned off, so only a
        // tap on a title changes the page.
        mBinding.viewpager.setOffscreenPageLimit(3); // 设置缓存数
        mBinding.viewpager.setAdapter(new TabFragmentAdapter(getChildFragmentManager()));
        // index keeps the tab that was selected before a reload, so a refresh stays on the same
        // tab.
        mBinding.viewpager.setCurrentItem(index);
        mBinding.viewpager.setScroll(false);  // 设置不能左右滑动

        mBinding.magicIndicator.onPageSelected(index);
        if (mPageChangeListener != null) {
            mBinding.viewpager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                mBinding.magicIndicator.onPageSelected(position);
                // Position 2 records a statistic in both layouts, and a business user's board tab
                // at position 0 records another.
                switch (position) {
                    case 2:
                        setStatistics("410098");
                        break;
                    default:
                        break;
                }
                if (mUserType == 1) {
                    if (position == 0) {
                        setStatistics("480008");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.magicIndicator.onPageScrollStateChanged(state);
            }
        };
        mBinding.viewpager.addOnPageChangeListener(mPageChangeListener);

    }

    private void initNavAdapter() {
        navAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleLists.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed line of 14 dp by 3 dp with rounded ends and a two-colour gradient, raised
                // 5 dp from the bottom.
                ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
                indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColor(
                        mActivity.getResources().getColor(R.color.indicator_gradient_1),
                        mActivity.getResources().getColor(R.color.indicator_gradient_2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTitleView title = new ScaleTitleView(context);
                title.setMinScale(0.9421f); // 最小缩放比例
                // The lock shows to a logged-in visitor or on the owner's page. For example, a
                // logged-in visitor on a page with mZanLock true sees the like title drawn by
                // setZanLock, while a logged-out viewer sees the plain title.
                boolean isLock = (LoginUser.getUserId() > 0 && hisUid != LoginUser.getUserId()) || isMine == 1;
                if (isLock && mTitleLists.get(index).getTitle().contains("点赞") && mZanLock) {
                    title.setText(TextViewHelper.setZanLock(mActivity, mTitleLists.get(index).getTitle()));
                } else {
                    title.setText(mTitleLists.get(index).getTitle());
                }
                title.setNormalColor(mActivity.getResources().getColor(R.color.font_off)); // 字体未选中颜色
                title.setSelectedColor(mActivity.getResources().getColor(R.color.color_text)); // 选中后颜色
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                title.setOnClickListener(view -> selectTab(index, view));
                return title;
            }

            private void selectTab(int index, View view) {
                mBinding.viewpager.setCurrentItem(index);
            }
        };
    }

    public class TabFragmentAdapter extends FragmentPagerAdapter {

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTitleLists.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every page and ask for it again on
            // notifyDataSetChanged, so the new instances from initFragment replace the old ones.
            return POSITION_NONE;
        }

        @NotNull
        @Override
        public Fragment getItem(int position) {
            // Maps tab positions to fragments in the same order that initNav uses for the titles.
            if (mUserType == 1) {
                if (position == 0) {
                    return mShopFg;
                } else if (position == 1) {
                    // With nothing published, the owner sees the empty-state fragment and a
                    // visitor sees recommended users.
                    return mPubTotalNum == 0 ? (isMine == 1 ? mPubEmptyFg : mRecFg) : mAllPubFg;
                } else if (position == 2) {
                    return mZanFg;
                }
            } else {
                if (position == 0) {
                    return mPubTotalNum == 0 ? (isMine == 1 ? mPubEmptyFg : mRecFg) : mAllPubFg;
                } else if (position == 1) {
                    return mZanFg;
                } else if (position == 2) {
                    return mHisFg;
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The item id comes from the fragment instance, so each new instance gets a new id.
            // The pager then creates it instead of reusing an old fragment kept under the same
            // position.
            return getItem(position).hashCode();
        }
    }

    private void doGetHeight(boolean flag) {
        /** 头部栏高度 计算 **/
        if (!isMeasured) {
            isMeasured = true;
            // 获取view的显示高度
            mBinding.hishomeLayoutTop.post(() -> {
                AppCompatActivity activity = mActivity;
                // Line count measured with a 58 dp margin, the same margin the arrow taps use.
                int lines = TextViewLinesUtil.getTextViewLines(activity, mBinding.introText, CommonUtil.dip2px(activity, 58));
                if (mBinding.introText.length() > 0) {
                    mBinding.downArrow.setVisibility(View.VISIBLE);
                    mBinding.upArrow.setVisibility(View.GONE);
                    // One line's height, so the header formulas use the collapsed intro as their
                    // baseline.
                    initHeight = CommonUtil.dp2px(baseActivity, getFloatHeight());
                }
                if (lines == 1) {
                    mBinding.downArrow.setVisibility(View.GONE);
                    mBinding.upArrow.setVisibility(View.GONE);
                }
                doTextHeight(false, lines);
                isTouchDownArrow = false;
            });
        }

        if (!isMeasuredHead) {
            isMeasuredHead = true;
            mBinding.headLayout.post(() -> {
                ViewGroup.LayoutParams layoutParams = mBinding.headLayout.getLayoutParams();
                layoutParams.height = normalhight;
                mBinding.headLayout.setLayoutParams(layoutParams);
            });
        }

        /** 隐藏属性 高度 计算 **/
        if (!isMeasured3) {
            isMeasured3 = true;
            // 获取view的显示高度
            mBinding.hishomeLayoutTop.post(() -> {
                newHeight = mBinding.introTextLayout.getHeight();
                int topHeight = mBinding.hishomeLayoutTop.getMeasuredHeight();
                int nameHeight = CommonUtil.dp2px(baseActivity, 224);

                int nameHeight2 = mBinding.nameLayout.getMeasuredHeight();
                if (flag) {
                    // Example at 3x density with the intro unchanged: topHeight 1500 px,
                    // nameHeight 672 px (224 dp) and a measured name area of 300 px give 1500 -
                    // 672 + 300 = 1128 for true and 1500 + 672 - 300 = 1872 for false.
                    normalhight = topHeight + newHeight - initHeight - nameHeight + nameHeight2;
                } else {
                    normalhight = topHeight + newHeight - initHeight + nameHeight - nameHeight2;
                }
                FrameLayout.LayoutParams layoutParamsh = (CollapsingToolbarLayout.LayoutParams) mBinding.hishomeLayoutTop.getLayoutParams();
                layoutParamsh.height = normalhight;
                mBinding.hishomeLayoutTop.setLayoutParams(layoutParamsh);
                initHeight = newHeight;
            });
        }

        if (!isMeasuredHead3) {
            isMeasuredHead3 = true;
            mBinding.headLayout.post(() -> {
                ViewGroup.LayoutParams layoutParams3 = mBinding.headLayout.getLayoutParams();
                layoutParams3.height = normalhight;
                mBinding.headLayout.setLayoutParams(layoutParams3);
            });
        }
    }

    private float getFloatHeight() {
        // Line height in dp: 18 times the saved text-size factor, which defaults to 1.0. For
        // example, a factor of 1.2 gives 21.6 dp.
        float text_size_float = SpUtil.get("TEXT_SIZE", 1.0f);
        return text_size_float * 18;
    }

    private void doTextHeight(boolean flag, int lines) {
        // Expands (flag true) or collapses the intro by whole lines. Example with a 54 px line and
        // 4 lines: expanding a 1000 px header gives 1000 + 3 × 54 = 1162 and a 216 px intro;
        // collapsing 1162 gives 1000 and a one-line intro of 54 px.
        mBinding.hishomeLayoutTop.post(() -> {
            int height = mBinding.hishomeLayoutTop.getMeasuredHeight();
            int newheight = CommonUtil.dp2px(baseActivity, getFloatHeight()) * lines;
            int oldheight = CommonUtil.dp2px(baseActivity, getFloatHeight()) * (lines - 1);
            if (flag) {
                normalhight = height + oldheight;
            } else {
                normalhight = height - oldheight;
            }
            ViewGroup.LayoutParams layoutParams = mBinding.introTextLayout.getLayoutParams();
            if (flag) {
                layoutParams.height = newheight;
            } else {
                layoutParams.height = CommonUtil.dp2px(baseActivity, getFloatHeight());
            }
            mBinding.introTextLayout.setLayoutParams(layoutParams);
            // getHeight still reports the size from the last layout here, because new params take
            // effect only at the next layout pass.
            initHeight = mBinding.introTextLayout.getHeight();

            FrameLayout.LayoutParams layoutParamsh = (CollapsingToolbarLayout.LayoutParams) mBinding.hishomeLayoutTop.getLayoutParams();
            layoutParamsh.height = normalhight;
            mBinding.hishomeLayoutTop.setLayoutParams(layoutParamsh);
        });

        // Queued after the top runnable, so it copies the normalhight just computed.
        mBinding.headLayout.post(() -> {
            ViewGroup.LayoutParams layoutParams1 = mBinding.headLayout.getLayoutParams();
            layoutParams1.height = normalhight;
            mBinding.headLayout.setLayoutParams(layoutParams1);
        });
    }

    private void doTextHeight2(int newLines) {
        // Applies a new intro after editing, at a fixed line height times newLines. Zero lines
        // also removes 10 dp for the hidden intro block, and growing from no intro (initHeight 0)
        // adds those 10 dp back. Example at 3x with a 54 px line: top 1000, initHeight 54 and 3
        // lines give newHeight 162 and normalhight 1108; top 1000, initHeight 0 and 1 line give
        // 1000 + 54 + 30 = 1084.
        mBinding.hishomeLayoutTop.post(() -> {
            newHeight = CommonUtil.dp2px(baseActivity, getFloatHeight()) * newLines;
            int topHeight = mBinding.hishomeLayoutTop.getMeasuredHeight();
            if (newLines == 0) {
                normalhight = topHeight + newHeight - initHeight - CommonUtil.dp2px(baseActivity, 10);
            } else if (initHeight == 0) {
                normalhight = topHeight + newHeight - initHeight + CommonUtil.dp2px(baseActivity, 10);
            } else {
                normalhight = topHeight + newHeight - initHeight;
            }
            FrameLayout.LayoutParams layoutParamsh = (CollapsingToolbarLayout.LayoutParams) mBinding.hishomeLayoutTop.getLayoutParams();
            layoutParamsh.height = normalhight;
            mBinding.hishomeLayoutTop.setLayoutParams(layoutParamsh);

            ViewGroup.LayoutParams layoutParams = mBinding.introTextLayout.getLayoutParams();
            layoutParams.height = newHeight;
            mBinding.introTextLayout.setLayoutParams(layoutParams);
            initHeight = newHeight;
        });

        mBinding.headLayout.post(() -> {
            ViewGroup.LayoutParams layoutParams1 = mBinding.headLayout.getLayoutParams();
            layoutParams1.height = normalhight;
            mBinding.headLayout.setLayoutParams(layoutParams1);
        });
    }

    private void initShow() {
        // When the uid shows the page is the viewer's own, the more menu and the mark icon hide
        // even if the arguments said visitor.
        if (hisUid == LoginUser.getUserId()) {
            mBinding.hisMoreLayout.setVisibility(View.GONE);
            mBinding.markIcon.setVisibility(View.GONE);
        }
        shopNotShow();
        // Either signal makes the page the owner's. isMine is rewritten here, so later taps and
        // getInfoTask follow the ownership found here.
        if (isMine == 1 || hisUid == LoginUser.getUserId()) {
            mBinding.hisTopAtten.setVisibility(View.GONE);
            mBinding.hisEdit.setVisibility(View.VISIBLE);
            mBinding.llAtten.setVisibility(View.GONE);
            mBinding.hisTopMore.setVisibility(View.GONE);
            mBinding.llNormalMsg.setVisibility(View.GONE);
            mBinding.mySpecAtten.setVisibility(View.GONE);
            mBinding.mySpecTxt.setVisibility(View.GONE);
            isMine = 1;
        } else {
            mBinding.hisTopAtten.setVisibility(View.VISIBLE);
            mBinding.llNormalMsg.setVisibility(View.VISIBLE);
            mBinding.shopMsg.setVisibility(View.GONE);
            mBinding.hisEdit.setVisibility(View.GONE);
            isMine = 0;
        }
    }

    private void shopNotShow() {
        // Business pages hide the info, grade, mark and special-follow rows.
        if (mUserType == 1) {
            mBinding.llInfo.setVisibility(View.GONE);
            mBinding.llGrand.setVisibility(View.GONE);
            mBinding.markIcon.setVisibility(View.GONE);
            mBinding.mySpecAtten.setVisibility(View.GONE);
            mBinding.mySpecTxt.setVisibility(View.GONE);
        }
    }

    private void getUserZan() {
        // Errors are ignored and leave mZanLock at its current value; the subscription ends at the
        // activity's ON_DESTROY.
        new GetUserZanSettingtTask().getUserZan(hisUid)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(baseActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onUserZan, throwable -> {/*ignore*/});
    }

    private void onUserZan(GetCurrentUserZanListSettingResponseData response) throws Exception {
        if (response != null) {
            // A disabled like-list setting locks the tab. The value is read when the tabs and the
            // like fragment are built, so an answer that arrives later shows only after the next
            // reload or title redraw.
            mZanLock = !response.isEnabled();
        }
    }

    /**
     * Pull-to-refresh for the header. It returns true while the header is stretched above its
     * resting height. Movement is measured from the down position, so the stretch follows the
     * whole drag.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();

        // A new touch stops the release animation where it is, so the drag continues from the
        // current height.
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.end();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:

                int deltaY = y - mLastMotionY;

                // Stretches only when the app bar is fully expanded, the drag goes more than 20 px
                // down and the header is not below rest. Both views grow by half the drag: a 200
                // px drag adds 100 px to the header and to the 130 dp background.
                if (mBinding.appBarLayout.getTop() == 0 && deltaY > 20 &&
                        mBinding.hishomeLayoutTop.getLayoutParams().height >= normalhight) {
                    //重新设置头部的位置
                    mBinding.hishomeLayoutTop.getLayoutParams().height = normalhight + (int) (deltaY / 2.0);
                    mBinding.hishomeLayoutTop.requestLayout();

                    mBinding.bg.getLayoutParams().height =
                            CommonUtil.dp2px(mActivity, 130) + (int) (deltaY / 2.0);
                    mBinding.bg.requestLayout();

                    // Past 50 dp of drag, a release triggers Refresh; dragging back under that
                    // distance cancels it.
                    if (deltaY > DensityUtil.dp2px(50)) {
                        isneedRefresh = true;
                    } else {
                        isneedRefresh = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Refresh starts before the reset animation, so loading begins while the header
                // shrinks back.
                if (isneedRefresh) {
                    Refresh();
                }
                resetHeaderViewHeight();
                break;
            case MotionEvent.ACTION_CANCEL:
                resetHeaderViewHeight();
                break;
            default:
                break;
        }
        return mBinding.hishomeLayoutTop.getLayoutParams().height > normalhight;
    }

    public void resetHeaderViewHeight() {
        // Shrinks the header back to normalhight and the background back to 130 dp over one
        // second. Each frame moves by the animated fraction of the gap that remains: a 1100 px
        // header with a target of 1000 at fraction 0.5 becomes 1050, and fraction 1 lands exactly
        // on the target.
        valueAnimator.setDuration(1000);
        // Removing the old listeners keeps exactly one listener on the shared animator, however
        // many times this runs.
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.addUpdateListener(
                animation -> {
                    float value = animation.getAnimatedFraction();
                    mBinding.hishomeLayoutTop.getLayoutParams().height =
                            (int) (mBinding.hishomeLayoutTop.getLayoutParams().height
                                    - value * (mBinding.hishomeLayoutTop.getLayoutParams().height - normalhight));
                    mBinding.hishomeLayoutTop.requestLayout();

                    mBinding.bg.getLayoutParams().height =
                            (int) (mBinding.bg.getLayoutParams().height
                                    - value * (mBinding.bg.getLayoutParams().height - CommonUtil.dp2px(mActivity, 130)));
                    mBinding.bg.requestLayout();
                });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int offset = Math.abs(verticalOffset);
        // A full collapse shows the compact title bar with a white status bar and dark icons,
        // tells the board fragment it is visible and resets type to 0.
        if (offset >= appBarLayout.getTotalScrollRange()) {
            mBinding.normalBackLayout.setVisibility(View.GONE);
            mBinding.titleBar.setVisibility(View.VISIBLE);
            ImmersionBar.with(mActivity)
                    .reset()
                    .titleBarMarginTop(mBinding.toolbar)
                    .statusBarColor(R.color.color_white)//状态栏颜色
                    .keyboardEnable(true)
                    .statusBarDarkFont(true)
                    .init();
            if (mUserType == 1) {
                if (null != mShopFg) {
                    mShopFg.setVisibility(true);
                }
            }
            type = 0;
        } else {
            mBinding.normalBackLayout.setVisibility(View.VISIBLE);
            mBinding.titleBar.setVisibility(View.GONE);
            if (mUserType == 1) {
                if (null != mShopFg) {
                    mShopFg.setVisibility(false);
                }
            }
            // While not fully collapsed, a page in the "禁止访问" group hides the system bars for full
            // screen, type 1 uses dark status icons, and every other case uses the default toolbar
            // setup.
            if ("禁止访问".equals(hisInfo.getGroup_name())) {
                ImmersionBar.with(mActivity)
                        .reset()
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .keyboardEnable(true)
                        .fullScreen(true)
                        .init();
            } else if (type == 1) {
                ImmersionBar.with(mActivity)
                        .reset()
                        .titleBar(mBinding.toolbar)
                        .keyboardEnable(true)
                        .statusBarDarkFont(true)
                        .init();
            } else {
                ImmersionBar.with(mActivity)
                        .reset()
                        .titleBar(mBinding.toolbar)
                        .keyboardEnable(true)
                        .init();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the event registration that onCreateView renews, then clears the stored per-user
        // entry data for hisUid.
        EventBus.getDefault().unregister(this);
        CommonUtil.clearEnterHishomeSpData(hisUid);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reads the block state again each time the page comes back to the front, for example
        // after the block list screen.
        IsBlockEach(hisUid);
        super.onResume();
    }

    private void getFansTask() {
        // Queries the follow status of the logged-in user's own uid, and a true entry for that uid
        // sets mIsFans. A null result leaves mTaskOneFinish false.
        ArrayList<Long> lousecUids = new ArrayList<>();
        lousecUids.add(LoginUser.getUserId());
        new IsAttenTask(lousecUids, mDomainCity, (TaskCallBack<HashMap>) data -> {
            if (null != data) {
                HashMap<String, Boolean> map = data;
                boolean isFans = (map.get(String.valueOf(LoginUser.getUserId()))) != null
                        && map.get(String.valueOf(LoginUser.getUserId()));
                if (isFans) {
                    mIsFans = true;
                }
                mTaskOneFinish = true;
                showRightMore();
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void getInfoTask() {
        // Owner pages load from the own-profile endpoint and all other pages through
        // GetHisInfoTask. On a reload, isMine may already reflect the ownership that initShow
        // detected.
        if (isMine == 1) {
            getMyUserInfo();
        } else {
            new GetHisInfoTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    private void getMyUserInfo() {
        HisHomeHelper.getCurrenUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onMyUserInfo, throwable -> {/*ignore*/});
    }

    private void onMyUserInfo(GetMyInfoResponseData response) throws Exception {
        // Same drawing path as the visitor task: copy into hisInfo, adjust the owner controls,
        // then fetch the extra data.
        if (response != null && response.getUser() != null) {
            tranHisInfoData(response);
            initShow();
            drawUserData(hisUid);
        }
    }

    private void drawUserData(long uid) {
        // The four requests run together on the io scheduler. If any one fails, the zip fails, the
        // page is not drawn for this load and the loading dialog is dismissed. The subscription ends at the
        // fragment's ON_DESTROY.
        Single.zip(HisHomeHelper.getOtherData(uid),
                HisHomeHelper.getDiamondInfo(uid),
                HisHomeHelper.getHomePrivate(uid),
                HisHomeHelper.getMyGather(uid),
                this::zipResults)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(this::onUserDataResult, throwable -> {
                    // Skips the dismiss on a finished or destroyed activity, or when no dialog was
                    // ever made.
                    if (!mActivity.isFinishing() && !mActivity.isDestroyed() && loadHisInfoDialog != null) {
                        loadHisInfoDialog.dismiss();
                    }
                });
    }

    private void onUserDataResult(Result result) throws Exception {
        // Order matters here. The extra counts go into hisInfo before initFragment and initNav
        // read them, and initNav builds mTitleLists and navAdapter before drawHisInfo renames the
        // tabs through doChangeNavTitle using the new mPubTotalNum.
        if (result != null) {
            GetUserOtherDataResponseData otherResponse = result.getOtherDataResponseData();
            // The board id and the two item counts are copied only from a code 1 response;
            // otherwise the previous values stay.
            if (otherResponse != null && otherResponse.getCode() == 1) {
                hisInfo.setHisXianzhi(otherResponse.getUser_xz_count());
                hisInfo.setHisShopBoard(otherResponse.getBid());// 商家圈
                hisInfo.setHisZufang(otherResponse.getUser_zu_count());
            }

            // 查询用户钻石信息
            GetUserDiamondInfoResponseData diamondResponse = result.getUserDiamondInfoResponseData();
            if (null != diamondResponse) {
                mDiamondRank = diamondResponse.getDiamond_rank();
                // mDiamondNum keeps "0" or its last value when the diamond text is missing.
                if (null != diamondResponse.getDiamond()) {
                    mDiamondNum = diamondResponse.getDiamond();
                }
            }

            GetPrivateMatterSettingResponseData visitResponse = result.getPrivateMatterSettingResponseData();
            if (null != visitResponse) {
                mVisibleValue = visitResponse.getValue();
            }

            initFragment(result.gathers);
            initNav();

            drawHisInfo(hisInfo);
            getAttention();
            getFansTask();

            mBinding.titlebarTxt.setText(hisInfo.getHisusername());
            // Only the first call measures. Later loads keep the heights, and a refresh reapplies
            // normalhight just below instead.
            doGetHeight(false);
            if (mFreshStatus) {
                doFreshHeight();
                mFreshStatus = false;
            }
            // mFreshStatus was just cleared, so a refresh also reaches this dismiss; the null
            // check covers the case where no dialog was ever made.
            if (!mActivity.isFinishing() && !mFreshStatus && !mActivity.isDestroyed()
                    && loadHisInfoDialog != null) {
                loadHisInfoDialog.dismiss();
            }
        }
    }

    private void getMedalsTask() {
        // On a visitor's view of a page with no medals, the honour row hides without any request;
        // the owner always queries.
        if (isMine == 0 && hisInfo.getHisMedalCount() <= 0) {
            mBinding.honorLayout.setVisibility(View.GONE);
        } else {
            new GetLatestMedalsTask(hisUid, mDomainCity, data -> onMedalsResult(data))
                    .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    private void onAttentionResult(Object data) {
        // Status codes from the comment below: 1 means following and 3 means mutual, and any other
        // value shows the follow button. The re_data map must hold a value for hisUid, because
        // that value is unboxed in the comparison.
        if (null != data) {
            IsAttentionNewResponseData attenData = (IsAttentionNewResponseData) data;
            if (null != attenData.getRe_data()) {
                HashMap<String, Integer> attenMap = attenData
                        .getRe_data();
                Integer flag = attenMap.get(String.valueOf(hisUid));
                mBinding.hisAtten.setVisibility(View.VISIBLE);
                if (flag == 1 || flag == 3) {// 已经关注 && 互相
                    if (flag == 1) {
                        mBinding.hisAtten.setText("已关注");
                    } else {
                        mBinding.hisAtten.setText("互相关注");
                    }
                    mBinding.hisAtten.setTextColor(mActivity.getResources().getColor(R.color.font_off));
                    mBinding.llAtten.setBackground(mActivity.getResources().getDrawable(R.drawable.bc_hishome_off));
                    mBinding.imgAtten.setVisibility(View.VISIBLE);
                    mBinding.hisTopAtten.setVisibility(View.GONE);
                    mIsAtten = true;
                } else {
                    mBinding.hisAtten.setText("关注");
                    mBinding.hisAtten.setTextColor(mActivity.getResources().getColor(R.color.color_white));
                    mBinding.llAtten.setBackground(mActivity.getResources().getDrawable(R.drawable.bc_bgmain_bg));
                    mBinding.hisTopAtten.setVisibility(View.VISIBLE);
                    mBinding.imgAtten.setVisibility(View.GONE);
                }
            }
            if (attenData.getSpecial_attention_map() != null) {
                HashMap<String, Integer> attenMap = attenData.getSpecial_attention_map();
                // The map's value for hisUid goes through String.valueOf and parseInt, so it must
                // be present and numeric.
                isSpecialAttention = Integer.parseInt(
                        String.valueOf(null != attenMap ? attenMap.get(String.valueOf(hisUid)) : 0));
                showSpecAtten(isSpecialAttention);
            }
        }

        if (null != data) {
            IsAttentionNewResponseData attenData = (IsAttentionNewResponseData) data;
            if (null != attenData.getDisplay_name_map()) {
                // The alias may be null when the map has no entry; the label is filled only for
                // non-business users.
                aliasName = attenData.getDisplay_name_map().get(String.valueOf(hisUid));
                if (mUserType != 1) {
                    mBinding.markName.setText(aliasName);
                }
            }
        }
        // Runs after mIsAtten and aliasName are updated, so the mark icon reflects this result.
        showMarkIcon();
        mTaskTwoFinish = true;
        showRightMore();
    }

    private void onMobileBgUrl(GetMobileBgUrlResponseData response) throws Exception {
        if (response != null) {
            // Keeps the previous background when the server returns none, and an owner with no
            // background gets the upload tip.
            if (response.getBg_url() != null && response.getBg_url().length() > 0) {
                mBgUrl = response.getBg_url();
                loadImage(mBgUrl, mBinding.homeBg);
            }
            if (TextUtils.isEmpty(mBgUrl) && isMine == 1) {
                mBinding.changbgTip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onBlockEachResult(IsBlockEachResponseData response) throws Exception {
        if (response != null) {
            // A non-empty uid string in either field means a block exists in that direction; a
            // null response keeps the old flags.
            iBlockHim = !TextUtils.isEmpty(response.getIblock_him_uid_str());
            heBlockMe = !TextUtils.isEmpty(response.getHe_block_me_uid_str());
        }
    }

    private void updateBlock(long uid) {
        new UpdateMyUserBlockTask().getData(uid, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(
                        this::onUpdateBlockResult,
                        throwable -> {/*ignore*/});
    }

    private void onUpdateBlockResult(UpdateMyUserBlockResponseData response) throws Exception {
        // On success, other screens are told to reload their block lists, and the flags here are
        // read again.
        if (response != null && response.isSuccess()) {
            ToastShow.show(mActivity, "取消成功");
            EventBus.getDefault().post(new MessageEvent("refreshBlockList"));
            IsBlockEach(hisUid);
        }
    }

    private void onAttenSuccess(Object data) {
        // A response that does not report success changes nothing on screen.
        if (!((AddAttentionResponseData) data).getSuccess()) {
            return;
        }
        CommonUtil.showAttenOk(mActivity);
        mBinding.hisAtten.setVisibility(View.VISIBLE);
        mBinding.hisTopAtten.setVisibility(View.GONE);
        mIsAtten = true;
        mBinding.hisAtten.setTextColor(mActivity.getResources().getColor(R.color.font_off));
        mBinding.llAtten.setBackground(mActivity.getResources().getDrawable(R.drawable.bc_hishome_off));
        // Adds one to the local fans count. The final button label comes from getAttention below,
        // which can tell following from mutual.
        if (!TextUtils.isEmpty(mFansCount)) {
            mFansCount = String.valueOf(Integer.parseInt(mFansCount) + 1);
            mBinding.fansNum.setText(mFansCount);
        }
        mBinding.attenTip.setVisibility(View.GONE);
        mBinding.imgAtten.setVisibility(View.VISIBLE);
        getAttention();
        EventBus.getDefault().post(new MessageEvent("hisHomedoAttenDialog"));
    }

    private void onMedalsResult(Object data) {
        // Shows up to four medal icons, with the first medal in the highest visible slot. With 3
        // medals, medal 0 fills imgHonor3, medal 1 fills imgHonor2 and medal 2 fills imgHonor1.
        // With more than four, the first four are shown.
        if (null != data) {
            GetLatestMedalsResponseData response = (GetLatestMedalsResponseData) data;
            // On a visitor's view, an empty list hides the row; the owner's row stays visible with
            // no icons.
            if (isMine == 0 && response.getMedals().size() <= 0) {
                mBinding.honorLayout.setVisibility(View.GONE);
            } else {
                mBinding.honorLayout.setVisibility(View.VISIBLE);
                if (response.getMedals() != null && response.getMedals().size() == 1) {
                    mBinding.imgHonor1.setVisibility(View.VISIBLE);
                    mBinding.imgHonor2.setVisibility(View.GONE);
                    mBinding.imgHonor3.setVisibility(View.GONE);
                    mBinding.imgHonor4.setVisibility(View.GONE);
                    loadImage(response.getMedals().get(0).getColor_icon_url(), mBinding.imgHonor1);
                } else if (response.getMedals() != null && response.getMedals().size() == 2) {
                    mBinding.imgHonor1.setVisibility(View.VISIBLE);
                    mBinding.imgHonor2.setVisibility(View.VISIBLE);
                    mBinding.imgHonor3.setVisibility(View.GONE);
                    mBinding.imgHonor4.setVisibility(View.GONE);
                    loadImage(response.getMedals().get(0).getColor_icon_url(), mBinding.imgHonor2);
                    loadImage(response.getMedals().get(1).getColor_icon_url(), mBinding.imgHonor1);
                } else if (response.getMedals() != null && response.getMedals().size() == 3) {
                    mBinding.imgHonor1.setVisibility(View.VISIBLE);
                    mBinding.imgHonor2.setVisibility(View.VISIBLE);
                    mBinding.imgHonor3.setVisibility(View.VISIBLE);
                    mBinding.imgHonor4.setVisibility(View.GONE);
                    loadImage(response.getMedals().get(0).getColor_icon_url(), mBinding.imgHonor3);
                    loadImage(response.getMedals().get(1).getColor_icon_url(), mBinding.imgHonor2);
                    loadImage(response.getMedals().get(2).getColor_icon_url(), mBinding.imgHonor1);
                } else if (response.getMedals() != null && response.getMedals().size() >= 4) {
                    mBinding.imgHonor1.setVisibility(View.VISIBLE);
                    mBinding.imgHonor2.setVisibility(View.VISIBLE);
                    mBinding.imgHonor3.setVisibility(View.VISIBLE);
                    mBinding.imgHonor4.setVisibility(View.VISIBLE);
                    loadImage(response.getMedals().get(0).getColor_icon_url(), mBinding.imgHonor4);
                    loadImage(response.getMedals().get(1).getColor_icon_url(), mBinding.imgHonor3);
                    loadImage(response.getMedals().get(2).getColor_icon_url(), mBinding.imgHonor2);
                    loadImage(response.getMedals().get(3).getColor_icon_url(), mBinding.imgHonor1);
                }
            }
        }
    }

    private void tranHisInfoData(GetMyInfoResponseData response) {
        // Copies the own-profile response into the same hisInfo and userEntity fields that
        // setHisInfo fills for visitors, so the drawing code does not depend on the source. Here
        // the group id and the medal count arrive as strings and are parsed, so they must be
        // numeric.
        hisInfo.setGroup_name(response.getUser().getGroup().getName());
        hisInfo.setGroup_gid(Integer.parseInt(response.getUser().getGroup().getGid()));
        hisInfo.setHisuid(response.getUser().getUid());
        hisInfo.setHisusername(response.getUser().getUser_name());
        hisInfo.setHisprestige(response.getUser().getPrestige());
        hisInfo.setHisavatar(response.getUser().getAvatar());
        hisInfo.setHisgender(response.getUser().getGender());
        hisInfo.setHisverify(response.getUser().getVerify());
        hisInfo.setHishigh_verify(response.getUser().getHigh_verify());
        hisInfo.setHishigh_desc(response.getUser().getHigh_desc());
        hisInfo.setHishonour_desc(response.getUser().getHonour_desc());
        hisInfo.setHishonour_verify(response.getUser().getHonour_verify());
        hisInfo.setHislife_stage(response.getUser().getLife_stage());
        hisInfo.setHisaddress(response.getUser().getAddress());
        hisInfo.setHissign(response.getUser().getSign());
        hisInfo.setHishisbirthday(response.getUser().getBirthday());
        hisInfo.setHisreg_time(response.getUser().getReg_time());
        hisInfo.setHisthreads(response.getUser().getThreads());
        hisInfo.setHisis_ten_year(response.getUser().getIs_ten_year());
        hisInfo.setHisfans(response.getUser().getFans_count());
        hisInfo.setHisatten(response.getUser().getAttend_count());
        hisInfo.setHisboards(response.getUser().getBoard_count());
        hisInfo.setHisComment(response.getUser().getComments());
        hisInfo.setHisvisitCount(response.getUser().getVisit_count());
        hisInfo.setHisLouNews(response.getUser().getLou_news_num());
        hisInfo.setHisZanNum(response.getUser().getZan_num());
        hisInfo.setHisMedalCount(Integer.parseInt(response.getUser().getMedal_num()));
        hisInfo.setHisMedals(response.getUser().getMedals());
        hisInfo.setHisRank(response.getUser().getGroup().getRank());
        hisInfo.setHisTenShangjia(String.valueOf(response.getUser().isShi_jia_shang_jia()));
        hisInfo.setHisTenShangjiaDesc(String.valueOf(response.getUser().getShi_jia_shang_jia_desc()));
        hisInfo.setHisreal_verify(response.getUser().getReal_verify());
        hisInfo.setHisMedalNum(String.valueOf(response.getUser().getMedal_num()));
        hisInfo.setHisRateNum(String.valueOf(response.getUser().getRate_num()));
        hisInfo.setVerify_new(response.getUser().getVerify_new());
        hisInfo.setVerify_desc(response.getUser().getVerify_desc());
        hisInfo.setLocation(response.getUser().getLocation());
        mUserType = response.getUser().getUser_type();
        userEntity.setBirthday(response.getUser().getBirthday());
        userEntity.setHis_intro(response.getUser().getSign());
        userEntity.setLifestage(response.getUser().getLife_stage());
        userEntity.setLive_city(response.getUser().getAddress());
        userEntity.setReg_time(response.getUser().getReg_time());
        userEntity.setSex(response.getUser().getGender());
    }

    private void drawHisInfo(GetHisInfoResponseData response) {
        // Draws the header from hisInfo. For the owner it first updates LoginUser, storing an
        // empty sign when the sign equals the fixed placeholder checked here. It then sets the
        // intro, the privacy event, the diamond rows, the medal label, the counts, the tab titles,
        // the grade or forbid layout, the verification row, the decorations, the moderator icon,
        // the avatar, the age and the location.
        if (isMine == 1) {
            LoginUser.setUserName(response.getHisusername());
            LoginUser.INSTANCE.setBirthday(response.getHishisbirthday());
            if (!TextUtils.isEmpty(response.getHissign())
                    && response.getHissign().equals("该简介已被屏蔽")) {
                LoginUser.INSTANCE.setSign("");
            } else {
                LoginUser.INSTANCE.setSign(response.getHissign());
            }
            LoginUser.INSTANCE.setLifestage(response.getHislife_stage());
        }
        getMedalsTask();
        /** 个性签名 */
        String sign = response.getHissign();
        // The sign must be non-null, because it is trimmed next.
        mSign = sign;
        if (!TextUtils.isEmpty(mSign.trim())) {
            mBinding.introText.setText(mSign.trim());
            mBinding.introTextLayout.setVisibility(View.VISIBLE);
            // The single-line check here uses a 30 dp margin, while the arrow taps measure with 58
            // dp.
            int lines = TextViewLinesUtil.getTextViewLines(mActivity, mBinding.introText, CommonUtil.dip2px(mActivity, 30));
            if (lines == 1) {
                mBinding.downArrow.setVisibility(View.GONE);
                mBinding.upArrow.setVisibility(View.GONE);
            } else {
                // After a refresh, an intro the user had expanded keeps its up arrow.
                if (mFreshStatus && isTouchDownArrow) {
                    mBinding.downArrow.setVisibility(View.GONE);
                    mBinding.upArrow.setVisibility(View.VISIBLE);
                } else {
                    mBinding.downArrow.setVisibility(View.VISIBLE);
                    mBinding.upArrow.setVisibility(View.GONE);
                }
            }
        } else {
            mBinding.introTextLayout.setVisibility(View.GONE);
        }

        /**性别*/
        mGender = response.getHisgender();
        mLifeStage = response.getHislife_stage();
        mBirthDay = response.getHishisbirthday();
        // Value 0 tells listeners the birthday may be shown and passes it along; any other value
        // hides it.
        if (mVisibleValue == 0) {
            EventBus.getDefault().post(new MessageEvent("openBirth", mBirthDay));
        } else {
            EventBus.getDefault().post(new MessageEvent("closeBirth"));
        }
        // The rank row shows only for places 1 to 100. For example, rank 37 reads "钻石TOP榜第37名",
        // while rank 0 or 150 hides the row.
        if (mDiamondRank > 0 && mDiamondRank <= 100) {
            mBinding.rankLayout.setVisibility(View.VISIBLE);
            mBinding.rankNum.setText(String.format("钻石TOP榜第%s名", mDiamondRank));
        } else {
            mBinding.rankLayout.setVisibility(View.GONE);
        }

        // mDiamondNum must be numeric, and only a positive count shows the diamond row.
        if (Integer.parseInt(mDiamondNum) > 0) {
            mBinding.zuanLayout.setVisibility(View.VISIBLE);
            mBinding.zuanNum.setText(CommonUtil.getWanNum(mDiamondNum));
        } else {
            mBinding.zuanLayout.setVisibility(View.GONE);
        }

        mBinding.quanNum.setText(CommonUtil.getWanNum(response.getHisboards()));

        /** 勋章 */
        if (isMine == 0) {
            if ("male".equals(mGender)) {
                mBinding.honorName.setText("他的勋章: " + response.getHisMedalNum() + "枚");
            } else if ("female".equals(mGender)) {
                mBinding.honorName.setText("她的勋章: " + response.getHisMedalNum() + "枚");
            } else {
                mBinding.honorName.setText("TA的勋章: " + response.getHisMedalNum() + "枚");
            }
        } else {
            mBinding.honorName.setText("我的勋章: " + response.getHisMedalNum() + "枚");
        }
        mBinding.hisName.setText(response.getHisusername());
        /** 粉丝 关注*/
        mBinding.fansNum.setText(CommonUtil.getWanNum(response.getHisfans()));
        mBinding.attenNum.setText(CommonUtil.getWanNum(response.getHisatten()));
        mFansCount = response.getHisfans();
        mAttenCount = response.getHisatten();
        /** tab */
        mThreadNum = Integer.parseInt(response.getHisthreads());
        // The publish count comes from the mPubTotalNum that initNav set, and the like count from
        // the rate number.
        doChangeNavTitle(CommonUtil.getWanNum(String.valueOf(mPubTotalNum)), CommonUtil.getWanNum(response.getHisRateNum()));

        /* 标题等级 */
        if ("male".equals(mGender)) {
            mBinding.hisGrandLevel.setTextColor(getResources().getColor(R.color.color_male));
        } else if ("female".equals(mGender)) {
            mBinding.hisGrandLevel.setTextColor(getResources().getColor(R.color.color_female));
        } else {
            mBinding.hisGrandLevel.setTextColor(getResources().getColor(R.color.color_sex_other));
        }
        /* 禁止访问或已注销账号 */
        if ("禁止访问".equals(response.getGroup_name())) {
            mBinding.hisGrandName.setText(StringUtil.getLevelClass(response.getGroup_name()));
            mBinding.homeBg.setVisibility(View.GONE);
            mBinding.myForbid.setVisibility(View.VISIBLE);
            mBinding.forbidTxtOne.setText(R.string.forbid_home);
            mBinding.forbidTxtOne.setVisibility(View.VISIBLE);
            mBinding.forbidTxtTwo.setVisibility(View.VISIBLE);
            isFobid = true;
        } else if (response.getGroup_gid() == 55) {
            mBinding.hisGrandName.setText(StringUtil.getLevelClass(response.getGroup_name()));
            mBinding.homeBg.setVisibility(View.GONE);
            mBinding.myForbid.setVisibility(View.VISIBLE);
            mBinding.forbidTxtOne.setText(R.string.zhuxiao_account);
            mBinding.forbidTxtOne.setVisibility(View.VISIBLE);
            mBinding.forbidTxtTwo.setVisibility(View.GONE);
            isFobid = true;
        } else {
            // The grade row shows for any gid other than 20 and 10 on a non-business page. The
            // level badge appears only when StringUtil says the group name needs a level, and it
            // reads "V" followed by the rank.
            if (response.getGroup_gid() != 20 && response.getGroup_gid() != 10 && mUserType != 1) {
                mBinding.llGrand.setVisibility(View.VISIBLE);
                if (StringUtil.needShowLevel(response.getGroup_name())) {
                    if (response.getGroup_gid() == 20 || response.getGroup_gid() == 10) {
                        mBinding.hisGrandLevel.setVisibility(View.GONE);
                    } else {
                        mBinding.hisGrandLevel.setVisibility(View.VISIBLE);
                        mBinding.hisGrandLevel.setText("V".concat(response.getHisRank()));
                    }
                } else {
                    mBinding.hisGrandLevel.setVisibility(View.GONE);
                }
                mBinding.hisGrandName.setText(response.getGroup_name());
            } else {
                mBinding.llGrand.setVisibility(View.GONE);
            }
            mBinding.homeBg.setVisibility(View.VISIBLE);
            mBinding.myForbid.setVisibility(View.GONE);
        }

        // Order of the verification row: the "true" top-brand flag first, then verify_new 12, then
        // 11. Otherwise real-name verification is shown, and honour verification and then high
        // verification can replace it in turn. For example, real verify 1 plus honour verify 1
        // with a description shows the honour text, while honour verify with an empty description
        // hides the row even when real verification was set.
        if ("true".equals(response.getHisTenShangjia())) {
            if (!TextUtils.isEmpty(response.getHisTenShangjiaDesc())
                    && !"null".equals(response.getHisTenShangjiaDesc())) {
                mBinding.darenDesc.setText("官方认证：" + response.getHisTenShangjiaDesc());
            } else {
                mBinding.darenDesc.setText("十佳品牌认证");
            }
            mBinding.llDaren.setVisibility(View.VISIBLE);
            mBinding.daren.setBackgroundResource(R.drawable.daren_shijia);
            mBinding.darenTag.setVisibility(View.VISIBLE);
            mBinding.darenTag.setBackgroundResource(R.drawable.daren_shijia);
        } else if (response.getVerify_new() == 12) {
            mBinding.llDaren.setVisibility(View.VISIBLE);
            mBinding.darenDesc.setText("官方认证：" + response.getVerify_desc() + "商户");
            mBinding.daren.setBackgroundResource(R.drawable.daren_sh);
            mBinding.darenTag.setVisibility(View.VISIBLE);
            mBinding.darenTag.setBackgroundResource(R.drawable.daren_sh);
        } else if (response.getVerify_new() == 11) {
            mBinding.llDaren.setVisibility(View.VISIBLE);
            mBinding.darenDesc.setText("官方认证：" + response.getVerify_desc());
            mBinding.daren.setBackgroundResource(R.drawable.daren_gr);
            mBinding.darenTag.setVisibility(View.VISIBLE);
            mBinding.darenTag.setBackgroundResource(R.drawable.daren_gr);
        } else {
            if (response.getHisreal_verify() > 0) {
                mBinding.llDaren.setVisibility(View.VISIBLE);
                mBinding.darenDesc.setText("实人认证");
                mBinding.daren.setBackgroundResource(R.drawable.daren_sm);
                mBinding.darenTag.setVisibility(View.VISIBLE);
                mBinding.darenTag.setBackgroundResource(R.drawable.daren_sm);
            } else {
                mBinding.llDaren.setVisibility(View.GONE);
                mBinding.darenTag.setVisibility(View.GONE);
            }
            if (response.getHishonour_verify() > 0) {
                if (!TextUtils.isEmpty(response.getHishonour_desc())) {
                    mBinding.llDaren.setVisibility(View.VISIBLE);
                    mBinding.darenDesc.setText("官方认证：" + response.getHishonour_desc().replace("\n", ""));
                    mBinding.daren.setBackgroundResource(R.drawable.daren);
                    mBinding.darenTag.setVisibility(View.VISIBLE);
                    mBinding.darenTag.setBackgroundResource(R.drawable.daren);
                } else {
                    mBinding.llDaren.setVisibility(View.GONE);
                    mBinding.darenTag.setVisibility(View.GONE);
                }
            }
            if (response.getHishigh_verify() > 0) {
                if (!TextUtils.isEmpty(response.getHishigh_desc())) {
                    mBinding.llDaren.setVisibility(View.VISIBLE);
                    mBinding.darenDesc.setText(response.getHishigh_desc().replace("\n", ""));
                    mBinding.daren.setBackgroundResource(R.drawable.daren_jigou);
                    mBinding.darenTag.setVisibility(View.VISIBLE);
                    mBinding.darenTag.setBackgroundResource(R.drawable.daren_jigou);
                } else {
                    mBinding.llDaren.setVisibility(View.GONE);
                    mBinding.darenTag.setVisibility(View.GONE);
                }
            }
        }

        // Business pages never show the small tag next to the name.
        if (mUserType == 1) {
            mBinding.darenTag.setVisibility(View.GONE);
        }

        /** 装饰 **/
        if ("yes".equals(show_decorator)) {
            if (response.getHisis_ten_year() != null && "true".equals(response.getHisis_ten_year())) {
                if (!"".equals(decorator_hightlighted)) {
                    NearByHelper.loadImage(mBinding.crown, decorator_hightlighted);
                    mBinding.darenTag.setVisibility(View.GONE);
                }
            } else {
                if (!"".equals(decorator_normal) && !"".equals(qipao_othersHome_pic)) {
                    NearByHelper.loadImage(mBinding.crown, decorator_normal);
                    NearByHelper.loadImageNoDef(mBinding.hishomeDecennial, qipao_othersHome_pic);
                    mBinding.darenTag.setVisibility(View.GONE);
                }
            }
        }

        // Gids 20 and 10 get the two moderator icons, and every other gid hides the icon.
        if (response.getGroup_gid() == 20) {
            mBinding.myBanzhu.setVisibility(View.VISIBLE);
            mBinding.myBanzhu.setImageResource(R.drawable.my_banzhu);
        } else if (response.getGroup_gid() == 10) {
            mBinding.myBanzhu.setVisibility(View.VISIBLE);
            mBinding.myBanzhu.setImageResource(R.drawable.my_chaoban);
        } else {
            mBinding.myBanzhu.setVisibility(View.GONE);
        }

        // An empty avatar keeps the previous images and mUserAvatar.
        if (response.getHisavatar() != null && response.getHisavatar().length() > 0) {
            mUserAvatar = response.getHisavatar();
            NearByHelper.loadAvatar(mBinding.hisAvatar, mUserAvatar);
            NearByHelper.loadAvatar(mBinding.titleAvatar, mUserAvatar);
            NearByHelper.loadAvatar(mBinding.tipAvatar, mUserAvatar);
        }
        /* 刷新性别年龄隐私 */
        mAgeNum = response.getHishisbirthday();
        // A birthday that contains this fixed date string leaves the age empty, and any other
        // value is turned into an age. A parse failure is logged and leaves the raw birthday text
        // in mAgeNum.
        if (!mAgeNum.contains("0002-11-30")) {
            try {
                int age = DateUtil.getAge(DateUtil.parse(mAgeNum));
                mAgeNum = String.valueOf(age);
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        } else {
            mAgeNum = "";
        }
        getVisitPrivate(mAgeNum, mGender);

        /* ip */
        mBinding.locationLayout.setVisibility(TextUtils.isEmpty(response.getLocation()) ? View.GONE : View.VISIBLE);
        mBinding.location.setText(String.format("IP归属地：%s", response.getLocation()));
    }

    /**
     * 个人信息私密判断
     */
    private void getVisitPrivate(String ageText, String gender) {
        // Values 1 and 2 hide the age before doUserInfo chooses the row layout.
        if (mVisibleValue == 2 || mVisibleValue == 1) {
            ageText = "";
        }
        doUserInfo(ageText, gender);
    }

    private void doUserInfo(String ageNum, String gender) {
        // gender must be non-null, because equals is called on it. The gender label is hidden
        // first and shown later only in place of a hidden age. Business pages stop after the icon
        // and colour, with both rows hidden.
        if (gender.equals("male")) {
            mBinding.sex.setImageResource(R.drawable.boy);
            mBinding.boyGirl.setText("男");
        } else if (gender.equals("female")) {
            mBinding.sex.setImageResource(R.drawable.girl);
            mBinding.boyGirl.setText("女");
        } else {
            mBinding.sex.setVisibility(View.GONE);
            mBinding.boyGirl.setText("");
        }

        mBinding.boyGirl.setVisibility(View.GONE);
        mBinding.ageText.setText(ageNum + "岁");

        if ("male".equals(mGender)) {
            mBinding.hisGrandLevel.setTextColor(getResources().getColor(R.color.color_male));
        } else if ("female".equals(mGender)) {
            mBinding.hisGrandLevel.setTextColor(getResources().getColor(R.color.color_female));
        } else {
            mBinding.hisGrandLevel.setTextColor(getResources().getColor(R.color.color_sex_other));
        }
        if (mUserType == 1) {
            mBinding.llInfo.setVisibility(View.GONE);
            mBinding.llGrand.setVisibility(View.GONE);
            return;
        }
        if (isMine == 0) {
            // Visitor view: with no known gender and no age the whole row hides, and a missing age
            // or privacy value 2 shows the gender label in place of the age text.
            if ((TextUtils.isEmpty(gender) || gender.equals("unknow") || gender.equals("unisex"))
                    && TextUtils.isEmpty(ageNum)) {
                mBinding.llInfo.setVisibility(View.GONE);
                return;
            }
            mBinding.llInfo.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(ageNum) || (mVisibleValue == 2)) {
                mBinding.ageText.setVisibility(View.GONE);
                mBinding.boyGirl.setVisibility(View.VISIBLE);
            }
        } else {
            // Owner view: four cases by whether the gender is known and the age is present.
            // Privacy value 2 hides the age text, and when there is also no gender it hides the
            // whole row.
            if (!TextUtils.isEmpty(gender) && !gender.equals("unknow") && !TextUtils.isEmpty(ageNum)) {
                mBinding.sex.setVisibility(View.VISIBLE);
                if (mVisibleValue != 2) {
                    mBinding.ageText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ageText.setVisibility(View.GONE);
                    mBinding.boyGirl.setVisibility(View.VISIBLE);
                }
            } else if ((TextUtils.isEmpty(gender) || gender.equals("unknow")) && TextUtils.isEmpty(ageNum)) {
                mBinding.llInfo.setVisibility(View.GONE);
            } else if ((TextUtils.isEmpty(gender) || gender.equals("unknow")) && !TextUtils.isEmpty(ageNum)) {
                mBinding.sex.setVisibility(View.GONE);
                if (mVisibleValue != 2) {
                    mBinding.llInfo.setVisibility(View.VISIBLE);
                    mBinding.ageText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ageText.setVisibility(View.GONE);
                    mBinding.llInfo.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(gender) && !gender.equals("unknow") && TextUtils.isEmpty(ageNum)) {
                mBinding.llInfo.setVisibility(View.VISIBLE);
                mBinding.sex.setVisibility(View.VISIBLE);
                mBinding.ageText.setVisibility(View.GONE);
                mBinding.boyGirl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tab的信息发布
     */
    private void doChangeNavTitle(String pub, String rate) {
        // Indices follow initNav's order: publish at 1 and like at 2 for a business page, 0 and 1
        // otherwise. When the like list is locked, a visitor's like title gets no count. For
        // example, a business page with 12 published items gets "发布 12" at index 1.
        if (mUserType == 1) {
            mTitleLists.get(1).setTitle("发布 " + pub);
            if (!(mZanLock && isMine != 1)) {
                mTitleLists.get(2).setTitle("点赞 " + rate);
            }
        } else {
            mTitleLists.get(0).setTitle("发布 " + pub);
            if (!(mZanLock && isMine != 1)) {
                mTitleLists.get(1).setTitle("点赞 " + rate);
            }
        }
        navAdapter.notifyDataSetChanged();
    }

    /**
     * 设置特别关注
     */
    private void setSpecialAttention(int type) {
        // Type 1 sets special follow and 0 removes it; the result reaches onSpecialAttentionResult
        // with the same type.
        new OptionSpecialAttentionTask(hisUid, type, data -> onSpecialAttentionResult(type, data))
                .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void onSpecialAttentionResult(int flag, Object data) {
        if (data != null) {
            OptionSpecialAttentionResponseData response = (OptionSpecialAttentionResponseData) data;
            // Only code 1 applies the badge state again; a failed call leaves the UI as the tap
            // already set it.
            if (response.getCode() == 1) {
                showSpecAtten(flag);
            }
        }
    }

    private void showTip() {
        try {
            // The tip shows only to a logged-in visitor who is not following, after the follow
            // status has arrived, at most once per page, and only on a page outside the forbid
            // layout that has published content.
            if (LoginUser.getUserId() != 0 && !mIsAtten && mTaskTwoFinish && !isHasShowAttenTip && isMine == 0 && !isFobid && mPubTotalNum > 0) {
                mBinding.attenTip.setVisibility(View.VISIBLE);
                // A plain thread waits five seconds and then sends a message to the main-thread
                // handler, which hides the tip.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(5000);
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                };
                thread.start();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

    }

    private void showRightMore() {
        if (mTaskOneFinish && mTaskTwoFinish && LoginUser.getUserId() != 0 && mAttenCount.equals("0")) {
            mFansCount.equals("0");
        }
    }

    /**
     * 上传背景图
     */
    public void showUpImg() {
        // Asks for storage access with an explanation. The callback runs whatever the answer is
        // and passes it on to the picker.
        PermissionUtil.getPermissionWithExplain(mActivity,
                PermissionUtil.INSTANCE.getStorage(),
                this::onPermissionResult);
    }

    private Unit onPermissionResult(final Boolean bool) {
        // Creates the temporary picture directories, then opens the picker under REQUEST_CARME
        // with the camera offered, editing on and a limit of one image.
        createPath();
        Intent intentCamera = new Intent(mActivity,
                NewPicPickActivity.class);
        Bundle bundle = new Bundle();
        CameraSdkParameterInfo cameraSdkParameterInfo = new CameraSdkParameterInfo();
        cameraSdkParameterInfo.setShow_camera(true);
        cameraSdkParameterInfo.setCanEdit(true);
        cameraSdkParameterInfo.setMax_image(1);
        bundle.putSerializable(
                "extra_camerasdk_parameter",
                cameraSdkParameterInfo);
        intentCamera.putExtras(bundle);
        intentCamera.putExtra("hasPermission", bool);
        startActivityForResult(intentCamera, REQUEST_CARME);
        return null;
    }

    public void createPath() {
        File largeFile = new File(AppPath.REPLY_PICTURE_TEMP);
        File smallFile = new File(AppPath.SMALL_PICTURE_TEMP);
        // mkdirs also creates any missing parent folders.
        if (!largeFile.exists()) {
            largeFile.mkdirs();
        }

        if (!smallFile.exists()) {
            smallFile.mkdirs();
        }

    }

    public void scrollToTop() {
        // Moves the app bar so that 500 px of it stay on screen. For example, a 1500 px app bar
        // gets an offset of -1000.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            int height = mBinding.appBarLayout.getHeight() - 500;
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-height);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == 101 && data != null) {
                    data.getIntExtra("shield_status", -1);
                }
                break;
            // Handles results of the intro editor (106) and the profile editor (107).
            // A cancelled result changes nothing; otherwise UpdateUserTask runs. If the result has
            // no intent, mSign keeps its previous value.
            case 106:
            case 107:
                if (resultCode == Activity.RESULT_CANCELED) {
                    break;
                }
                if (data != null) {
                    // Both editors return their text in "sign"; it must be non-null, because it is
                    // trimmed below.
                    mSign = data.getStringExtra("sign");
                }
                // The save task runs while the screen is updated at once from the new text.
                new UpdateUserTask().executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

                String sign = mSign;
                if (!TextUtils.isEmpty(sign.trim())) {
                    mBinding.introTextLayout.setVisibility(View.VISIBLE);
                    mBinding.introText.setText(mSign);
                    LoginUser.INSTANCE.setSign(sign.trim());
                    EventBus.getDefault().post(new RefreshEvent("changeSign", sign.trim()));
                    userEntity.setHis_intro(sign.trim());
                    // Text that fits on one line at the 30 dp margin gets the collapsed intro.
                    // Longer text is shown expanded with the up arrow, sized by its line count at
                    // 58 dp.
                    int lines = TextViewLinesUtil.getTextViewLines(mActivity, mBinding.introText, CommonUtil.dip2px(mActivity, 30));
                    if (lines == 1) {
                        mBinding.downArrow.setVisibility(View.GONE);
                        mBinding.upArrow.setVisibility(View.GONE);
                        doTextHeight2(1);
                    } else {
                        mBinding.downArrow.setVisibility(View.GONE);
                        mBinding.upArrow.setVisibility(View.VISIBLE);
                        int newLines = TextViewLinesUtil.getTextViewLines(mActivity, mBinding.introText, CommonUtil.dip2px(mActivity, 58));
                        doTextHeight2(newLines);
                    }
                } else {
                    mBinding.introTextLayout.setVisibility(View.GONE);
                    // Empty text hides the intro and shrinks the header through the zero-line
                    // case.
                    doTextHeight2(0);
                }

                break;
            case REQUEST_CARME:
                // Returns silently for a missing bundle, missing parameters or no images;
                // otherwise the first image is uploaded as the new background.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    CameraSdkParameterInfo cameraSdkParameterInfo = (CameraSdkParameterInfo) bundle
                            .getSerializable("extra_camerasdk_parameter");
                    if (cameraSdkParameterInfo == null) {
                        return;
                    }
                    ArrayList<String> imgs = cameraSdkParameterInfo
                            .getImage_list();
                    if (imgs == null || imgs.size() <= 0) {
                        return;
                    }
                    UpdateUserInfoTask updateTask = new UpdateUserInfoTask();
                    updateTask.execute(new File(imgs.get(0)));
                }

                break;
        }
    }

}
