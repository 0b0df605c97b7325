/*
 * Shows one business board as a single scrolling list: a header row, category sections (designers,
 * cases, goods, coupons, halls, menus, reviews) built from header data, and paged threads, with a
 * tab strip that follows and jumps between sections. A refresh fetches the header data first, and
 * its callback starts the page-1 thread request. doParseAlbumList then reads the board info and
 * shop extra JSON, stages rows into itemsTmp, drops threads whose tid was already shown (through
 * the shared set), and copies itemsTmp into items for the adapter. An entry by pinyin name first
 * makes one thread request only to learn bid, then refreshes again. Scroll callbacks move the tab
 * selection, slide the post button and auto-play the top video, while EventBus events trigger tab
 * jumps, follows, share posters and reloads; follow, post, review, call, chat and booking actions
 * first check login and board permissions.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.BbsDisabledAdapter;
import com.elrimex.elrimex.adapter.BusinessGTLItemAdapter;
import com.elrimex.elrimex.circle.base.ui.BbsThreadListBaseActivity;
import com.elrimex.elrimex.circle.ui.FindSearchActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.BitmapTool;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.AppointShopResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ShopExtraData;
import com.elrimex.elrimex.communication.data.ThreadType;
import com.elrimex.elrimex.databinding.BussinessThreadlistLayoutBinding;
import com.elrimex.elrimex.databinding.ShareCodeBusinessLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.ImgUtils;
import com.elrimex.elrimex.kotlin.utils.LocationUtils;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.model.BusinessGTLItem;
import com.elrimex.elrimex.model.BusinessGTLTitle;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.eventbus.BusinessShareEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.NoticeEvent;
import com.elrimex.elrimex.model.eventbus.UniAppEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.task.BoardThreadListTask;
import com.elrimex.elrimex.task.GetBoardAdditionalDataTask;
import com.elrimex.elrimex.task.GetBoardPermTask;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.task.MobileRecodeTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.QuitCircleTask;
import com.elrimex.elrimex.task.RecommendCircleTask;
import com.elrimex.elrimex.task.ShopUserViewTrackObservableTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.UniAppHelper;
import com.elrimex.elrimex.view.BusinessBookDialog;
import com.elrimex.elrimex.view.CommonNavigatorNew;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SelectDialog;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.magicindicator.ScaleTitleView;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.elrimex.elrimex.view.videoplaysimple.SimpleVideoStandard;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子
 */
public class BusinessGroupThreadListActivity extends BbsThreadListBaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private final String TAG = "商家圈";

    /**
     * Logged-in user id captured in initData; onResume compares it with the current login to
     * notice a sign-in that happened while the user was away, and reloads once.
     */
    public long uid;

    /**
     * List position passed in by the opener; doForumLeft puts it back into the result intent
     * unchanged so the caller can update that row.
     */
    private int enter_position;
    /**
     * Set on each onResume; onPause reports the milliseconds elapsed since then. Zero means
     * onResume has not run yet, and no duration is sent.
     */
    private long inStartTime = 0;
    /**
     * Becomes true once a thread page is accepted in doParseAlbumList; until then onClick ignores
     * every button except back and joining a recommended circle.
     */
    private boolean isFirstDown = false;
    private BusinessGTLItemAdapter adapter;
    private LinearLayoutManager layoutManager;

    private BbsDisabledAdapter disabledAdapter;

    /**
     * Ensures the entry statistic is sent at most once, and only when the intent supplied a bid.
     */
    private boolean sendStatistics = false;
    private long bid = 0;
    private String bTypeId = "";
    private String cityName = "";

    /**
     * When true, leaving the screen opens MenuFragmentActivity instead of returning a result to
     * the caller.
     */
    private boolean isAdvThread;
    private BoardThreadListTask boardThreadListTask;

    /**
     * -1 until known, 0 not following, 1 following. It is bound to the layout, set from board_info
     * on page 1 and by the join and quit callbacks, and returned in the result intent.
     */
    public ObservableInt isFav = new ObservableInt(-1);
    /**
     * Controls the pinned tab strip; the scroll listener shows it once the list moves past its
     * first row, but only when there are at least two tabs.
     */
    public ObservableBoolean isShowTab = new ObservableBoolean(false);
    /**
     * -1 before any reply, 0 after thread data is accepted, 1 after the disabled view is filled
     * with recommended circles.
     */
    public ObservableInt showViewState = new ObservableInt(-1);

    /**
     * Copied from the header data in setTabForList. doAction maps 1, 2 and 3 to review publish
     * types 0, 1 and 2, and maps 4 to a chooser between types 2 and 1.
     */
    public ObservableInt show_comment = new ObservableInt(0);
    /**
     * 1 enables the thread section and paging; any other value turns load-more off in
     * doParseAlbumList.
     */
    public ObservableInt show_thread = new ObservableInt(0);
    public ObservableInt show_send = new ObservableInt(0);

    /**
     * Next thread page to request, starting at 1. It is reset to 1 on refresh and advanced after
     * each accepted page; doParseAlbumList treats page 1 as a first load.
     */
    private int mPage = 1;
    /**
     * totalCount and totalPage come from the last accepted reply and decide whether paging
     * continues after a page that added no new threads.
     */
    private int totalCount;
    private int totalPage;
    /**
     * Distance in pixels (70 dp) that the post button slides to the right to hide while the list
     * scrolls.
     */
    private int translationX;
    /**
     * orderBy and threadTypes are passed unchanged to every BoardThreadListTask this screen
     * creates.
     */
    private String orderBy = "gather";
    private String threadTypes = "0,4,5,9,10";
    private BoardwCategory board_info;
    private String fromAddress;
    /**
     * Pinyin board name from an H5 entry; while it is set and bid is 0, onRefresh only resolves
     * the bid.
     */
    private String bidPYName;
    /**
     * List owned by the adapter; it is only replaced in bulk from itemsTmp after each accepted
     * page.
     */
    private List<BusinessGTLItem> items = new ArrayList<>();
    /**
     * Collects the header, tab row, sections and threads across pages. It is cleared only on
     * refresh, so each load-more appends to it and the whole list is then copied into items.
     */
    private List<BusinessGTLItem> itemsTmp = new ArrayList<>();
    //Tab信息 用来获取位置
    private List<String> tabNames = new ArrayList<>();
    /**
     * Header data from GetBoardAdditionalDataTask. It is present before setTabForList runs,
     * because the thread request is only started from that task's callback.
     */
    private GetBoardAdditionalResponseData boardAdditionalResponseData;
    private GetBoardAdditionalDataTask getBoardAdditionalDataTask;
    private BussinessThreadlistLayoutBinding binding;
    public VideoUtil videoUtil;//视频处理工具
    /**
     * Thread ids already shown since the last refresh. toHeavyList drops any tid already in this
     * set, so overlapping pages add each thread only once.
     */
    private Set<Long> set = new HashSet<>();//用来去重

    /**
     * Null until GetBoardPermTask returns; doAction does nothing while it is null.
     */
    private GetBoardPermResponseData boardPermResponseData;//业务圈权限
    /**
     * Last selected tab index, -1 before any selection; tabMoveBefore uses it to detect a far
     * jump.
     */
    private int currentTabP = -1;

    /**
     * Opens the screen for a board id with no other extras, so fromAddress, position and isFav
     * take their defaults.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent();
        intent.putExtra("bid", id);
        intent.setClass(context, BusinessGroupThreadListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the intent extras, wires the title bar, refresh layout and list, then starts the first
     * refresh and an address lookup. It relies on initBase having inflated the layout, since
     * binding is used from the start.
     */
    public void initData() {
        uid = LoginUser.getUserId();
        enter_position = getIntent().getIntExtra("position", 0);
        isFav.set(getIntent().getIntExtra("isFav", -1));
        fromAddress = getIntent().getStringExtra("fromAddress");
        // Without a bid extra (an entry by pinyin name) bid stays 0 until the board is resolved.
        bid = getIntent().getLongExtra("bid", 0L);
        // A typeId extra that is present but null keeps the empty default.
        if (getIntent().hasExtra("typeId") && getIntent().getStringExtra("typeId") != null) {
            bTypeId = getIntent().getStringExtra("typeId");
        }

        isAdvThread = getIntent().getBooleanExtra("advThread", false);
        bidPYName = getIntent().getStringExtra("bidPYName");
        cityName = getIntent().getStringExtra("cityName");
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        binding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        binding.refreshLayout.setOnRefreshListener(this);
        // The back label shows the caller's name when one is given, otherwise the fixed fallback
        // text.
        binding.titleBar.titleLeftTxt.setText(TextUtils.isEmpty(fromAddress) ? "返回" : fromAddress);
        binding.titleBar.titleLeftLayout.setOnClickListener(this);
        binding.titleBar.shareBtn.setOnClickListener(this);
        binding.titleBar.sideMenuBtn.setOnClickListener(this);
        binding.rv.addOnScrollListener(scrollListener);
        binding.bbsBottomLayout.setVisibility(View.GONE);
        binding.ivSendPost.setVisibility(View.GONE);
        // 加入统计
        if (!sendStatistics && bid > 0) {
            setStatistics("401074" + "_" + AppContent.getCityName() + "_" + bid);
            sendStatistics = true;
        }
        adapter = new BusinessGTLItemAdapter(this, items);
        adapter.isFirstOnly(true);
        adapter.openLoadAnimation(1);
        // Hands the content layout's parent to the adapter; initMagicIndicator gives the same
        // parent to the tab navigator.
        adapter.setInterceptTouchParent(binding.contentLayout.getParent());
        layoutManager = new LinearLayoutManager(this);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(adapter);
        // Change animations are turned off, so notifyItemChanged on the header after a follow or
        // unfollow redraws the row in place without a cross-fade.
        if (binding.rv.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter.setOnLoadMoreListener(this, binding.rv);

        // The adapter gets bid before it is cleared for a pinyin entry; doParseAlbumList gives the
        // adapter the resolved bid later.
        adapter.setBid(bid);
        if (!TextUtils.isEmpty(bidPYName)) {//通过h5页面进来
            bid = 0;//先置0 通过拼音获取数据后再得到bid
        }
        // onRefresh picks the pinyin path or the normal two-step load, based on the bid and
        // bidPYName set just above.
        onRefresh();
        new LocationUtils().getAddress(this);
    }

    @SuppressLint("AutoDispose")
    private void doMobile() {
        if (shopExtraData != null) {
            String tel = "";
            // Number sources in order: the nearest store's contact, then the shop's tel, then its
            // mobile.
            if (boardAdditionalResponseData != null && boardAdditionalResponseData.getNearest_store() != null) {
                tel = boardAdditionalResponseData.getNearest_store().getContact();
            }
            if (TextUtils.isEmpty(tel)) {
                if (shopExtraData.getShopInfo() != null) {
                    if (CommonUtil.isNotEmpty(shopExtraData.getShopInfo().getTel())) {
                        tel = shopExtraData.getShopInfo().getTel();
                    } else if (CommonUtil.isNotEmpty(shopExtraData.getShopInfo().getMobile())) {
                        tel = shopExtraData.getShopInfo().getMobile();
                    }
                }
            }
            if (!TextUtils.isEmpty(tel)) {
                // Splits on runs of characters that are neither digits nor dashes and keeps the
                // first non-empty piece. For example, 'Tel: 0571-8888 ext 2' splits into '',
                // '0571-8888' and '2', keeps '0571-8888', and the next line turns it into
                // '05718888'.
                String[] telArray = Pattern.compile("([^0-9-])+").split(tel);
                if (telArray != null && telArray.length > 0) {
                    for (String s : telArray) {
                        if (CommonUtil.isNotEmpty(s)) {
                            tel = s;
                            break;
                        }
                    }
                }
            }
            // With no usable number, number is empty and no dialog appears.
            String number = tel.replaceAll("[^0-9]", "");
            if (number.length() >= 1) {
                new AlertDialog.Builder(mContext).setTitle(mContext.getString(R.string.app_name)).setMessage(number)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", (dialog, which) -> {
                            // The call is recorded and counted only when the user confirms, before
                            // the dialer opens.
                            Record();
                            Intent intents = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                            mContext.startActivity(intents);
                            setStatistics("400852" + getCodeCityShopID());
                        }).show();
            }
        }
    }

    /**
     * Reports the call with the user id and name (0 and empty when there is no token), plus the
     * shop id, name and city site id, on the shared limited executor.
     */
    private void Record() {
        long uid = LoginUser.getToken() != null ? LoginUser.getUserId() : 0;
        String writeName = LoginUser.getToken() != null ? LoginUser.getUserName() : "";
        long city = shopExtraData.getShopInfo() != null ? shopExtraData.getShopInfo().getCitySiteId() : 0;
        String shopName = shopExtraData.getShopInfo() != null ? shopExtraData.getShopInfo().getShopName() : "";
        new MobileRecodeTask(uid, writeName, getShopId(), shopName, city).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * 获取页面拼接的字段 用于统计
     */
    @SuppressLint("DefaultLocale")
    private String getCodeCityShopID() {
        // Builds the '_city_shopId' suffix for statistic codes; shopId is '0' when no shop info is
        // parsed.
        return String.format("_%s_%s", AppContent.getCityName(), getShopId());
    }

    /**
     * Returns the shop id from the parsed shop extra, or the string '0' when there is no shop
     * info; doAction compares against '0' to decide whether to pass a shop id.
     */
    private String getShopId() {
        if (shopExtraData != null && shopExtraData.getShopInfo() != null) {
            return shopExtraData.getShopInfo().getShopId();
        }
        return "0";
    }

    /**
     * Has to run before initData. It registers for EventBus, inflates the layout, binds this
     * activity as its model, sizes the top spacer to the status bar and restyles the two title
     * buttons. shareBtn gets the search icon and sideMenuBtn the share icon, which matches how
     * onClick dispatches them.
     */
    private void initBase() {
        WindowUtil.setStatusBarFontDark(this, true);
        // This registration is removed in onDestroy.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.bussiness_threadlist_layout);
        binding.setModelView(this);
        //处理状态栏高度
        ((RelativeLayout.LayoutParams) binding.vTopBlank.getLayoutParams()).height = DensityUtil.INSTANCE.getStatusBarHeight();
        translationX = DensityUtil.INSTANCE.dp2px(70f);
        binding.titleBar.shareBtn.setImageResource(R.drawable.icon_base_threadlist_search);
        binding.titleBar.shareBtn.setContentDescription("搜索");
        binding.titleBar.shareBtn.getLayoutParams().width = DensityUtil.INSTANCE.dp2px(44f);
        binding.titleBar.sideMenuBtn.setImageResource(R.drawable.icon_base_threadlist_share);
        binding.titleBar.sideMenuBtn.getLayoutParams().width = DensityUtil.INSTANCE.dp2px(44f);
        binding.titleBar.sideMenuBtn.setContentDescription("分享");
        binding.titleBar.sideMenuBtn.setPadding(DensityUtil.INSTANCE.dp2px(10f), 0, DensityUtil.INSTANCE.dp2px(15f), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBase();
        initData();
        initVideoUtil();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        topVideoRelease();
        super.onDestroy();
        videoUtil.onDestory();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initMagicIndicator() {
        CommonNavigatorNew commonNavigator = new CommonNavigatorNew(mContext);
        commonNavigator.setLeftPadding(DensityUtil.INSTANCE.dp2px(5f));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows tabNames as it is now, because the list is read on each call.
                return tabNames == null ? 0 : tabNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
                indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColor(
                        getResources().getColor(R.color.indicator_gradient_1),
                        getResources().getColor(R.color.indicator_gradient_2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTitleView titleView = new ScaleTitleView(context);
                titleView.setText(tabNames.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                titleView.setMinScale(1.0f);
                int padding = CommonUtil.dip2px(context, 18.5f);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setNormalColor(ContextCompat.getColor(BusinessGroupThreadListActivity.this.mContext, R.color.color_text_secondary));
                titleView.setSelectedColor(ContextCompat.getColor(BusinessGroupThreadListActivity.this.mContext, R.color.color_text));
                titleView.setOnClickListener(view -> {
                    // Stays -1 when no row carries this tab's name; tabMoveBefore then only
                    // selects the tab and does not scroll.
                    int p = -1;
                    for (int i = 0; i < items.size(); i++) {
                        if (tabNames.get(index).equals(items.get(i).getTabTypeName())) {
                            p = i;
                            break;
                        }
                    }
                    tabMoveBefore(index, p);
                });
                return titleView;
            }
        });
        binding.tab.mi.setNavigator(commonNavigator);
        commonNavigator.setInterceptTouchParent(binding.contentLayout.getParent()); //添加拦截parent
    }

    /**
     * Adds a section only when its list is non-empty. It adds a title row of type 222 with the
     * name and count, for example '案例（12）', then one content row of the given type that holds the
     * whole list with its show-more flag and count, and records the name as a tab. A null or empty
     * list adds no rows and no tab.
     */
    private void addTabData(List list, int count, boolean isShowMore, String tabName, int itemType) {
        if (list != null && list.size() != 0) {
            itemsTmp.add(new BusinessGTLItem(222, new BusinessGTLTitle(tabName + "（" + count + "）"), tabName));
            itemsTmp.add(new BusinessGTLItem(itemType, list, tabName).setShowMore(isShowMore).setCount(count));
            tabNames.add(tabName);
        }
    }

    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(bidPYName) && bid == 0) {//通过h5页面进来
            // The spinner is shown and load-more is turned off, so no load-more request runs
            // during the refresh.
            if (binding != null) {
                binding.refreshLayout.setRefreshing(true);
                adapter.setEnableLoadMore(false);
            }
            BoardThreadListTask task = new BoardThreadListTask(bid, bidPYName, threadTypes, orderBy, 20, mPage, o -> {
                GetAlbumListResponseData result = (GetAlbumListResponseData) o;
                doParseAlbumList(result, true);
            });
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            loadListByApi(true);
        }
    }

    /**
     * A refresh clears the dedupe set and the staged rows so the rebuilt list starts empty. A
     * load-more just requests the page mPage points to, as left by the last reply.
     */
    private void loadListByApi(boolean isRefresh) {
        if (isRefresh) {
            if (binding != null) {
                binding.refreshLayout.setRefreshing(true);
                adapter.setEnableLoadMore(false);
            }
            set.clear();
            itemsTmp.clear();
            startBoardTopHeaderTask();
        } else {
            startBoardThreadListTask(false);
        }
    }

    private void startBoardTopHeaderTask() {
        // Cancels an unfinished header request, so only the latest one's callback starts a thread
        // request.
        if (getBoardAdditionalDataTask != null && getBoardAdditionalDataTask.getStatus() != AsyncTask.Status.FINISHED) {
            getBoardAdditionalDataTask.cancel(true);
        }
        // The callback stores the reply, which may be null, and always chains into a page-1 thread
        // request.
        getBoardAdditionalDataTask = new GetBoardAdditionalDataTask(bid, obj -> {
            boardAdditionalResponseData = (GetBoardAdditionalResponseData) obj;
            startBoardThreadListTask(true);
        });
        getBoardAdditionalDataTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Cancels a running thread request before starting another. Refresh requests call
     * setReturnErr(true); load-more requests call setReturnErr(false).
     */
    public void startBoardThreadListTask(boolean isRefresh) {
        if (boardThreadListTask != null && boardThreadListTask.getStatus() == AsyncTask.Status.RUNNING) {
            boardThreadListTask.cancel(true);
        }
        if (isRefresh) {
            mPage = 1;//list数据重新获取
        }
        boardThreadListTask = new BoardThreadListTask(bid, bidPYName, threadTypes, orderBy, 20, mPage, o -> {
            GetAlbumListResponseData result = (GetAlbumListResponseData) o;
            doParseAlbumList(result, false);
        });
        if (isRefresh) {
            boardThreadListTask.setReturnErr(true);
        } else {
            boardThreadListTask.setReturnErr(false);
        }
        boardThreadListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Fills the disabled view with up to three recommended circles the user does not follow. The
     * size check runs after each entry, so the loop stops as soon as the third one is added. A
     * null reply leaves the previous list untouched; in every case the view state becomes 1 and
     * the spinner stops.
     */
    public void loadRecommendCircles() {
        RecommendCircleTask task = new RecommendCircleTask(o -> {
            if (o != null) {
                hotCircleList.clear();
                CircleBBsHotResponseData responseData = (CircleBBsHotResponseData) o;
                if (responseData.getReturn_list() != null && responseData.getReturn_list().size() > 0) {
                    for (CircleBBsItemResponseData data : responseData.getReturn_list()) {
                        if (!data.isSubscribe()) {
                            data.setHot(true);
                            hotCircleList.add(data);
                        }
                        if (hotCircleList.size() > 2) {
                            break;
                        }
                    }
                }
            }
            disabledAdapter.setList(hotCircleList);
            disabledAdapter.notifyDataSetChanged();
            showViewState.set(1);
            binding.refreshLayout.setRefreshing(false);
        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Switches the no-data list to the given disable type and reloads recommended circles into it.
     */
    public void showDisabledView(BbsDisabledAdapter.DisableType disableType) {
        if (disabledAdapter == null || binding == null) {
            disabledAdapter = new BbsDisabledAdapter(this, this);
        }
        disabledAdapter.setDisableType(disableType);
        binding.lvNoData.setAdapter(disabledAdapter);
        loadRecommendCircles();
    }

    /**
     * Recommended circles shown in the disabled view; joinGroup and updateSubscribeState index
     * into this list with the position tag of the clicked view.
     */
    private List<CircleBBsItemResponseData> hotCircleList = new ArrayList<>();

    /**
     * Slides the post button in (translation 0) or out by translationX. The Boolean view tag holds
     * the last target, so repeated scroll states do not restart the animation. On an exception the
     * tag is cleared and the button snaps back to 0.
     */
    public void showOrHideSendBtn(boolean isShow) {
        try {
            if (binding == null || binding.ivSendPost.getVisibility() == View.GONE) {//隐藏时不处理
                return;
            }
            if (binding.ivSendPost.getTag() == null || isShow != (Boolean) binding.ivSendPost.getTag()) {
                binding.ivSendPost.setTag(isShow);
                if (isShow) {
                    binding.ivSendPost.animate()
                            .translationX(0)
                            .setDuration(300);//动画时长
                } else {
                    binding.ivSendPost.animate()
                            .translationX(translationX)
                            .setDuration(300);//动画时长
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
            if (binding != null) {
                binding.ivSendPost.setTag(null);
                binding.ivSendPost.setTranslationX(0);
            }
        }
    }

    /**
     * 评论
     */
    private void gotoComment(int type) {
        // board_info supplies the shop name and cover; without it no review screen opens.
        if (board_info == null) return;
        Intent intent = new Intent(this, BusinessCommentActivity.class);
        intent.putExtra("fid", bid);
        intent.putExtra("shopName", board_info.getName());
        intent.putExtra("publishType", type);
        intent.putExtra("shop_logo", board_info.getCover());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        loadListByApi(false);
    }

    /**
     * VideoUtil is subclassed so its list check knows this screen's rows. Every visible row of
     * type 0 whose AlbumInfo holds a video with an address is collected with its list position and
     * passed to hasVideotoPlay.
     */
    private void initVideoUtil() {
        videoUtil = new VideoUtil(this, R.id.video_container, R.id.video_img) {
            @Override
            public void checkListVideoItem() {
                List<BusinessGTLItem> listItems = BusinessGroupThreadListActivity.this.items;
                if (listItems != null) {
                    int first = BusinessGroupThreadListActivity.this.layoutManager.findFirstVisibleItemPosition();
                    int last = BusinessGroupThreadListActivity.this.layoutManager.findLastVisibleItemPosition();
                    if (first >= 0 && last >= 0) {
                        List<OpenVideoEntity> lists = new ArrayList<>();
                        // The loop is bounded both by the last visible position and by items.size,
                        // because the layout's positions can run past the data rows.
                        while (first <= last && listItems.size() > first) {
                            BusinessGTLItem item = listItems.get(first);
                            if (item.getItemType() == 0) {
                                AlbumInfo info = (AlbumInfo) item.getItemEntity();
                                if (info != null && info.isHoldVideo() && CommonUtil.isNotEmpty(info.getVideoAddr())) {
                                    OpenVideoEntity entity = new OpenVideoEntity(info, first);
                                    lists.add(entity);
                                }
                            }
                            first += 1;
                        }
                        if (!lists.isEmpty()) {
                            hasVideotoPlay(lists);
                        }
                    }
                }
            }
        };
        videoUtil.boundListContainer(binding.rv);
        if (adapter != null) {
            adapter.setVideoUtil(videoUtil);
        }
    }

    /**
     * Handles every thread-list reply. It shows any server error text and fails the page on a null
     * reply. On page 1 (or when there is no board info yet) it refreshes the header and tabs from
     * the board info and shop extra, which can hand off to a mini program and stop. Then, if the
     * board is viewable, it either only resolves bid or stages the page into itemsTmp and
     * publishes it to items; otherwise it shows the disabled view.
     */
    private void doParseAlbumList(GetAlbumListResponseData result, boolean isJustGetBid) {
        // -1 means success throughout; any other code is looked up as a message and shown as a
        // toast if one exists.
        if (result != null && result.getError() != -1) {
            String error = CommonUtil.getErrMessage(this, String.valueOf(result.getError()));
            if (!CommonUtil.isEmpty(error))
                ToastShow.show(mContext, error);
        }
        if (result == null) {
            // A null reply on page 1 ends the refresh and shows the disabled view; on later pages
            // it only marks the load-more as failed so it can be retried.
            if (mPage == 1) {
                binding.refreshLayout.setRefreshing(false);
                showDisabledView(BbsDisabledAdapter.DisableType.DisableShow);
            } else {
                adapter.loadMoreFail();
            }
            return;
        }

        // Board info is re-read on each first page, so a refresh picks up a changed subscription,
        // name or cover.
        if (board_info == null || mPage == 1) {
            board_info = result.getBoardInfo();
            if (board_info != null) {
                adapter.setBoardInfo(board_info);
                NearByHelper.loadImageRound(binding.icon, board_info.getCover());
                binding.titleBar.forumTitleText1.setText(board_info.getName());
                isFav.set(board_info.isSubscribe() ? 1 : 0);
                if (CommonUtil.isNotEmpty(board_info.getShop_extra())) {
                    // shopExtraData is replaced only when shop_extra is non-empty; otherwise the
                    // earlier object, initially an empty one, stays.
                    shopExtraData = GsonUtil.getGson().fromJson(board_info.getShop_extra(), ShopExtraData.class);
                    if (gotoMiniProgram(shopExtraData)) {//通过接口判断 跳转小程序
                        // Returns before any rows are staged for this reply.
                        return;
                    } else {
                        // A view-tracking event is sent for each first page that did not hand off.
                        ShopUserViewTrackObservableTask.send(bid, getShopId(), "", "", -1, 0);
                    }
                    // Custom section order comes from threadType, a JSON array of strings that
                    // each hold a ThreadType object. If shop_extra or threadType is absent, or
                    // parsing fails, setTabForList is not called for this reply.
                    if (shopExtraData != null && shopExtraData.getBoardShopCategpry() != null
                            && shopExtraData.getBoardShopCategpry().getThreadType() != null) {
                        try {
                            List<ThreadType> typeLists = new ArrayList<>();
                            JSONArray array = new JSONArray(shopExtraData.getBoardShopCategpry().getThreadType());
                            for (int i = 0; i < array.length(); i++) {
                                ThreadType type = GsonUtil.getGson().fromJson(array.getString(i), ThreadType.class);
                                typeLists.add(type);
                            }
                            setTabForList(typeLists);
                        } catch (JSONException e) {
                            LoggerUtil.error(e);
                        }
                    }
                    // Counted on the first load only; isFirstLoad is cleared further down.
                    if (isFirstLoad) {
                        setStatistics("409908" + getCodeCityShopID());
                    }
                }
            }
        }
        // The board is viewable when the reply succeeded and either there is no board info, the
        // owner uid is 0, the viewer is the owner, or the status is non-negative and not 2. &&
        // binds tighter than ||, so the two status tests form a single alternative.
        if (result.getError() == -1
                && (board_info == null || board_info.getUid() == 0 || board_info.getUid() == LoginUser.getUserId()
                || board_info.getStatus() >= 0 && board_info.getStatus() != 2)) {
            if (isJustGetBid) {//通过h5页面进来
                // Once bid is non-zero, the repeated onRefresh takes the normal path; if the reply
                // carries no board info, nothing more happens.
                if (bid == 0 && result.getBoardInfo() != null) {
                    bid = result.getBoardInfo().getBid();
                    onRefresh();//再次刷新 获取数据
                }
                return;
            }
            showViewState.set(0);
            // From here on, onClick handles the title and shop buttons as well.
            isFirstDown = true;
            if (result.getBoardInfo() != null) {
                bid = result.getBoardInfo().getBid();
            }
            if (adapter != null) {
                adapter.setBid(bid);
            }
            totalCount = result.getTotal_count();
            totalPage = result.getTotal_page();
            // The address is cut at the first '#address#' marker, so 'No. 1 Road#address#extra'
            // becomes 'No. 1 Road'.
            if (result.getBoardInfo() != null && !TextUtils.isEmpty(result.getBoardInfo().getAddress())) {
                String address = result.getBoardInfo().getAddress();
                int index = address.indexOf("#address#");
                if (address.contains("#address#")) {
                    result.getBoardInfo().setAddress(address.substring(0, index));
                }
            }

            // doParsePicList changes the AlbumInfo objects in place before the dedupe step.
            doParsePicList(result.getReturnList());

            // Returns the input list as is (possibly null) when it is empty; otherwise returns a
            // new list without null entries or tids already seen.
            List<AlbumInfo> albumList = toHeavyList(result.getReturnList());

            videoUtil.onRefresh();

            if (1 == mPage) {//首次加载列表
                // Permissions are only requested for a logged-in user; for a guest
                // boardPermResponseData stays null, so doAction does nothing.
                if (LoginUser.getUserId() != 0) {
                    //登录后再请求权限
                    requestGetBoardPerm();
                }

                binding.refreshLayout.setRefreshing(false);
                // The header row goes in at index 0, ahead of the sections setTabForList already
                // staged.
                itemsTmp.add(0, new BusinessGTLItem(1001, board_info, "商家头部"));

                //添加帖子
                if (show_thread.get() == 1 && albumList != null && albumList.size() > 0) {
                    // The thread tab comes after any section tabs that setTabForList added, and
                    // only when this first page has threads.
                    tabNames.add(thread_Name);
                }
                // The tab row (type 1212) is inserted at index 1 only when there are two or more
                // tabs.
                if (tabNames.size() > 1) {
                    itemsTmp.add(1, new BusinessGTLItem(1212, tabNames, "标签列表"));
                }

                // On the very first load, a consultation tip appears after 10 s and hides 15 s
                // later. Each step checks binding and isFinishing, since the activity may have
                // closed in the meantime.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    getWindow().getDecorView().postDelayed(() -> {
                        if (binding == null || isFinishing()) return;
                        binding.clTip.setVisibility(View.VISIBLE);
                        binding.clTip.postDelayed(() -> {
                            if (binding == null || isFinishing()) return;
                            binding.clTip.setVisibility(View.GONE);
                        }, 15000);
                    }, 10000);
                }
            } else {
                // Later pages only end the adapter's load-more state.
                adapter.loadMoreComplete();
            }
            // The navigator is rebuilt and the first tab selected on each first page that has
            // tabs.
            if (1 == mPage && tabNames.size() > 0) { //添加tab
                initMagicIndicator();
                selectTab(0);
            }

            // A non-empty page stages a thread title (page 1 only, showing totalCount) and one
            // type-0 row per thread, then advances mPage. A page with no new threads, for example
            // all duplicates, still advances while mPage < totalPage and mPage*20 < totalCount.
            // With mPage 3, totalPage 5 and totalCount 90, 60 < 90, so page 4 is requested next.
            if (show_thread.get() == 1) {
                if (albumList != null && albumList.size() > 0) {
                    if (1 == mPage) {
                        itemsTmp.add(new BusinessGTLItem(222, new BusinessGTLTitle(thread_Name + "（" + totalCount + "）"), thread_Name));
                    }
                    for (int i = 0; i < albumList.size(); i++) {
                        AlbumInfo info = albumList.get(i);
                        itemsTmp.add(new BusinessGTLItem(0, info, thread_Name));
                    }
                    mPage++;
                    adapter.setEnableLoadMore(true);
                } else {
                    if (mPage < totalPage && mPage * 20 < totalCount) {
                        mPage++;
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.setEnableLoadMore(false);
                    }
                }
            } else {
                adapter.setEnableLoadMore(false);
            }

            // The adapter's list is replaced with the whole staged list, so after page N it holds
            // every row staged since the last refresh.
            items.clear();
            items.addAll(itemsTmp);
            adapter.notifyDataSetChanged();
        } else {
            // Code 2050315 switches the disabled view to members-only. A guest is sent to login
            // with request 11 instead, and onActivityResult reloads after a successful login.
            BbsDisabledAdapter.DisableType mDisableType = BbsDisabledAdapter.DisableType.DisableShow;
            if (result.getError() == 2050315) {
                mDisableType = BbsDisabledAdapter.DisableType.OnlyMember;
                if (!ensureLoggedIn(11)) {
                    return;
                }
            }
            showDisabledView(mDisableType);
        }
    }

    /**
     * Stores the viewer's permissions for this board and passes them to the adapter; a null reply
     * keeps the previous value.
     */
    private void requestGetBoardPerm() {
        new GetBoardPermTask(bid, o -> {
            if (o != null) {
                boardPermResponseData = (GetBoardPermResponseData) o;
                if (adapter != null) {
                    adapter.setBoardPermResponseData(boardPermResponseData);
                }
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    //按tid去重
    private List<AlbumInfo> toHeavyList(List<AlbumInfo> list) {
        // Result order follows the input. The set is shared across pages and cleared only on
        // refresh.
        List<AlbumInfo> result = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return list;
        }
        for (AlbumInfo info : list) {
            if (info != null && set.add(info.getTid())) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Opens a chat with the shop's consultation user when one is configured; the board owner gets
     * a notice toast and no chat. The chat carries businessType and a JSON businessData holding
     * user_from and bid; if building the JSON throws, businessData is left out.
     */
    private void sendMessage(int type) {
        if (ensureLoggedIn(11) && board_info != null) {
            if (CommonUtil.isNotEmpty(shopExtraData.getConsultToUid())) {
                if (board_info.getUid() == LoginUser.getUserId()) {
                    ToastShow.show(this, getString(R.string.circle_contact_admin));
                    return;
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("toUid", Long.parseLong(shopExtraData.getConsultToUid()));
                intent.putExtra("chatType", 0);
                intent.putExtra("businessType", type);
                try {//发送圈子id
                    JSONObject object = new JSONObject();
                    object.put("user_from", "circle");
                    object.put("bid", String.valueOf(bid));
                    intent.putExtra("businessData", object.toString());
                } catch (Exception e) {
                }
                startActivity(intent);
                setStatistics("400902" + getCodeCityShopID());
            }
        }
    }

    /**
     * Rebuilds the sections from the header data and returns without changes if that data is
     * missing. With no custom types it uses a fixed default order. Otherwise each ThreadType id
     * picks a section under its own display name: id 0 renames the thread section, ids 1, 3, 6, 7,
     * 8, 9 and 10 map to coupons, cases, goods, halls, menus, designers and reviews, and other ids
     * are ignored.
     */
    private void setTabForList(List<ThreadType> types) {
        if (boardAdditionalResponseData == null) return;
        shop_gift_text = boardAdditionalResponseData.getShop_gift_text();
        show_comment.set(boardAdditionalResponseData.getShow_comment());
        show_thread.set(boardAdditionalResponseData.getShow_thread());
        show_send.set(boardAdditionalResponseData.getPublish_thread());
        // Clearing tabNames here is what resets the tabs on refresh; loadListByApi has already
        // cleared itemsTmp.
        tabNames.clear();
        adapter.setHeaderAddData(boardAdditionalResponseData);
        if (types == null || types.isEmpty()) {
            List<GetBoardAdditionalResponseData.DesignersEntity> designers = boardAdditionalResponseData.getDesigners();
            // Each show-more flag compares the server total with a fixed threshold (4, 6 or 2), so
            // 7 goods against 6 turns it on. Designers use the returned list size as their count
            // but designers_num for show-more.
            addTabData(designers, designers == null ? 0 : designers.size(), boardAdditionalResponseData.getDesigners_num() > 4, "设计师", 5);
            addTabData(boardAdditionalResponseData.getAlbums(), boardAdditionalResponseData.getAlbums_num(), boardAdditionalResponseData.getAlbums_num() > 4, "案例", 1);
            addTabData(boardAdditionalResponseData.getCommodities(), boardAdditionalResponseData.getCommodities_num(), boardAdditionalResponseData.getCommodities_num() > 6, "商品", 2);
            addTabData(boardAdditionalResponseData.getCoupons(), boardAdditionalResponseData.getCoupons_num(), boardAdditionalResponseData.getCoupons_num() > 2, "优惠券", 3);
            addTabData(boardAdditionalResponseData.getBall_rooms(), boardAdditionalResponseData.getBall_rooms_num(), boardAdditionalResponseData.getBall_rooms_num() > 4, "宴会厅", 12);
            addTabData(boardAdditionalResponseData.getWedding_menus(), boardAdditionalResponseData.getWedding_menus_num(), boardAdditionalResponseData.getWedding_menus_num() > 4, "婚宴菜单", 13);
            List<GetBoardAdditionalResponseData.CommentsEntity> comments = boardAdditionalResponseData.getComments();
            if (comments != null && comments.size() > 0) {
                for (int i = 0; i < comments.size(); i++) {
                    // A subject equal to the literal '无标题' is blanked, so no placeholder title is
                    // shown.
                    if (!TextUtils.isEmpty(comments.get(i).getSubject()) && "无标题".equals(comments.get(i).getSubject())) {
                        comments.get(i).setSubject("");
                    }
                }
                addTabData(comments, boardAdditionalResponseData.getComments_num(), boardAdditionalResponseData.getComments_num() > 2, "点评", 4);
            }
        } else {
            for (int i = 0; i < types.size(); i++) {
                String name = types.get(i).getName();
                int id = types.get(i).getId();
                switch (id) {
                    case 0://帖子
                        // Id 0 adds no section here; it renames the thread section that
                        // doParseAlbumList appends after the other sections.
                        thread_Name = name;
                        break;
                    case 1:
                        addTabData(boardAdditionalResponseData.getCoupons(), boardAdditionalResponseData.getCoupons_num(), boardAdditionalResponseData.getCoupons_num() > 2, name, 3);
                        break;
                    case 3:
                        addTabData(boardAdditionalResponseData.getAlbums(), boardAdditionalResponseData.getAlbums_num(), boardAdditionalResponseData.getAlbums_num() > 4, name, 1);
                        break;
                    case 6:
                        addTabData(boardAdditionalResponseData.getCommodities(), boardAdditionalResponseData.getCommodities_num(), boardAdditionalResponseData.getCommodities_num() > 6, name, 2);
                        break;
                    case 7:
                        addTabData(boardAdditionalResponseData.getBall_rooms(), boardAdditionalResponseData.getBall_rooms_num(), boardAdditionalResponseData.getBall_rooms_num() > 4, name, 12);
                        break;
                    case 8:
                        addTabData(boardAdditionalResponseData.getWedding_menus(), boardAdditionalResponseData.getWedding_menus_num(), boardAdditionalResponseData.getWedding_menus_num() > 4, name, 13);
                        break;
                    case 9:
                        List<GetBoardAdditionalResponseData.DesignersEntity> designersList = boardAdditionalResponseData.getDesigners();
                        addTabData(designersList, designersList == null ? 0 : designersList.size(), boardAdditionalResponseData.getDesigners_num() > 4, name, 5);
                        break;
                    case 10:
                        List<GetBoardAdditionalResponseData.CommentsEntity> commentList = boardAdditionalResponseData.getComments();
                        if (commentList != null && commentList.size() > 0) {
                            for (int j = 0; j < commentList.size(); j++) {
                                if (!TextUtils.isEmpty(commentList.get(j).getSubject()) && "无标题".equals(commentList.get(j).getSubject())) {
                                    commentList.get(j).setSubject("");
                                }
                            }
                            addTabData(commentList, boardAdditionalResponseData.getComments_num(), boardAdditionalResponseData.getComments_num() > 2, name, 4);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        if (CommonUtil.isNotEmpty(boardAdditionalResponseData.getAppoint_button())) {//根据自定义标签修改按钮
            binding.bookingTv.setText(boardAdditionalResponseData.getAppoint_button());
        } else {
            binding.bookingTv.setText(R.string.biz_consult);
        }
    }

    /**
     * Set from the header data; bookingShop shows it as a tip in the booking dialog when it is
     * non-empty.
     */
    private String shop_gift_text;
    /**
     * Replaced on each first page that has a non-empty shop_extra; while it has no shop info,
     * getShopId returns '0'.
     */
    private ShopExtraData shopExtraData = new ShopExtraData();//默认给一个空对象

    /**
     * Hands the board off to a uni-app mini program for one category pair (506 under parent 421)
     * when running in this app's package, passing bid in the page path, and returns true so
     * parsing stops; otherwise returns false.
     */
    private boolean gotoMiniProgram(ShopExtraData data) {
        if (data != null && CommonUtil.isElrimexPackage()
                && data.getShopInfo() != null
                && data.getShopInfo().getCategoryId() == 506
                && data.getShopInfo().getCategoryParentId() == 421) {
            UniAppHelper.uniAppOperation("129", "2", "/pages/index/index?bid=" + bid, App.mTopActivity);
            return true;
        }
        return false;
    }

    /**
     * Closes the screen. For an ad-thread entry it opens MenuFragmentActivity first. Otherwise it
     * returns RESULT_OK with the current isFav, plus the entry position unless the caller label
     * was '圈圈'. The launching intent is reused as the result, so its other extras go back too.
     */
    private void doForumLeft() {
        Intent intent;
        if (isAdvThread) {
            intent = new Intent();
            intent.setClass(this, MenuFragmentActivity.class);
            startActivity(intent);
        } else {
            intent = getIntent();
            if ("圈圈".equals(fromAddress)) {
                intent.putExtra("isFav", isFav.get());
                setResult(RESULT_OK, intent);
            } else {
                intent.putExtra("position", enter_position);
                intent.putExtra("isFav", isFav.get());
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    /**
     * Needs board info; a missing cityName defaults to 'hangzhou'. The share sheet offers joining
     * only while the user is not following (isFav 0).
     */
    private void doShare() {
        if (board_info != null) {
            if (TextUtils.isEmpty(cityName)) {
                cityName = "hangzhou";
            }
            Share share = new Share(this, bid, 0, false, cityName);
            String shareurl = CommonUtil.getBoardUrl(board_info.getBid()) + "?type=8";
            share.setShowjoin(isFav.get() == 0);
            share.setCategoryParentId(board_info.getCategoryParentId());
            share.setCitySiteId(board_info.getCitySiteId());
            share.Shareforum(shareurl, board_info.getName(), "这个优质商家分享给你，快来看看吧！", board_info.getCover(), 3, true, "" + board_info.getBid(),
                    board_info.getDescription(), "", "");
            share.setCategory(board_info.getCategory());
            setStatistics("410270" + "_" + AppContent.getCityName() + "_" + bid);
        }
    }

    /**
     * Follows this board after a login check. On success it sets isFav, marks the header row's
     * board as subscribed and redraws row 0, runs the pending action (1 post, 2 review) that led
     * to the follow, and posts a refreshQuanQuan event with 'bid_1'. The statistic is sent when
     * the request starts, not on success.
     */
    private void doJoinCircle(int action) {
        if (ensureLoggedIn(11)) {
            JoinInBoardorForumTask task = new JoinInBoardorForumTask(bid, data -> {
                Boolean result = (Boolean) data;
                if (result) {
                    isFav.set(1);
                    try {
                        // Row 0 is the header (type 1001) once a page is shown; the catch guards
                        // the cast.
                        if (items.size() > 0 && items.get(0).getItemType() == 1001) {
                            ((BoardwCategory) items.get(0).getItemEntity()).setSubscribe(true);
                            if (adapter != null) {
                                adapter.notifyItemChanged(0);
                            }
                        }
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                    }
                    if (action != 0) {
                        doAction(action);
                    }
                    ToastShow.show(BusinessGroupThreadListActivity.this, "关注成功");
                    EventBus.getDefault().post(new MessageEvent("refreshQuanQuan", bid + "_" + isFav.get()));
                }
            });
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            setStatistics("400850" + "_" + AppContent.getCityName() + "_" + getShopId());
        }
    }

    /**
     * Asks for confirmation, then unfollows through requestDeleteAlbum and records the statistic.
     */
    private void doQuitInterest() {
        new AlertDialog.Builder(this).setMessage("确定取消关注商家圈吗？")
                .setPositiveButton("确定", (dialog, id) -> {
                    requestDeleteAlbum();
                    setStatistics("770038" + "_" + AppContent.getCityName() + "_" + bid);
                }).setNegativeButton(R.string.cancel, (dialog, id) -> {
        }).show();
    }

    /**
     * Runs action 1 (new post) or 2 (review) after checking permissions and real-name status.
     * Blacklisted users and group ids 50 and 60 are refused. Otherwise the condition reduces to
     * refusing users who can neither publish, administer nor forward. A successful MustDoRealName
     * reply sends the user to verification instead of the action.
     */
    private void doAction(int action) {
        if (boardPermResponseData == null) return;
        if (ensureLoggedIn(11)) {
            if (boardPermResponseData.isBlack() || "50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())
                    || (!boardPermResponseData.isPublish() && !boardPermResponseData.isAdmin()
                    && (boardPermResponseData.isAdmin() || !boardPermResponseData.isForward()))) {
                ToastShow.ShowPostThread(this, "您没有该商家圈的操作权限");
                return;
            }
            MustDoRealNameTask task = new MustDoRealNameTask(obj -> {
                if (obj != null) {
                    MustDoRealNameResponseData data = (MustDoRealNameResponseData) obj;
                    if (data.isSuccess()) {
                        gotoRenzhen();
                        return;
                    }
                }
                if (action == 1) {
                    Intent intent = new Intent();
                    intent.setClass(BusinessGroupThreadListActivity.this, NewPostActivity.class);
                    // The expression reduces to isAdmin || isForward, so forward-permitted users
                    // are also marked as admin here.
                    intent.putExtra("isAdmin", boardPermResponseData.isAdmin() || !boardPermResponseData.isAdmin() && boardPermResponseData.isForward());
                    if (board_info != null) {
                        intent.putExtra("isExperience", board_info.getExp_sign() == 1);
                        intent.putExtra("QuanUid", board_info.getUid());
                        intent.putExtra("fName", board_info.getName());
                    }
                    intent.putExtra("mBid", bid);
                    if (!"0".equals(getShopId())) {
                        intent.putExtra("shopId", getShopId());
                    }
                    intent.putExtra("isShowFname", false);
                    intent.putExtra("isGroupThread", true);
                    intent.putExtra("dominCity", "hangzhou");
                    startActivityForResult(intent, 101);
                } else if (action == 2) {
                    // Mode 4 lets the user choose: action_1 leads to publish type 2 and action_2
                    // to type 1.
                    if (show_comment.get() == 4) {
                        new SelectDialog(BusinessGroupThreadListActivity.this).setCallBack(o -> {
                            if (o instanceof Integer) {
                                int resId = (int) o;
                                if (resId == R.id.action_1) {
                                    gotoComment(2);
                                } else if (resId == R.id.action_2) {
                                    gotoComment(1);
                                }
                            }
                        }).show();
                    } else if (show_comment.get() == 1) {
                        gotoComment(0);
                    } else if (show_comment.get() == 2) {
                        gotoComment(1);
                    } else if (show_comment.get() == 3) {
                        gotoComment(2);
                    }
                }
            });
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Maps a list row to its tab by the row's tab type name. Rows whose name matches no tab, such
     * as the header or the tab row, leave the selection unchanged.
     */
    private void selectTabByRVPosition(int position) {
        if (items != null && items.size() > position && -1 != position) {
            int index = -1;
            for (int i = 0; i < tabNames.size(); i++) {
                if (items.get(position).getTabTypeName().equals(tabNames.get(i))) {
                    index = i;
                    break;
                }
            }
            if (-1 != index) {
                selectTab(index);
            }
        }
    }

    /**
     * Drives the indicator directly without a pager: onPageSelected plus a zero-offset
     * onPageScrolled snap it to the given index.
     */
    private void selectTab(int index) {
        if (binding == null) return;
        currentTabP = index;
        binding.tab.mi.onPageSelected(index);
        binding.tab.mi.onPageScrolled(index, 0f, 0);
    }

    /**
     * Selects the tab and scrolls the list so that row movePosition sits 45 dp below the top. A
     * negative index or position skips that part.
     */
    private void tabMoveBefore(int index, int movePosition) {
        if (binding == null || tabNames.size() == 0) return;
        //向后跨度较大且跳到最后一个标签时，先滚动到该位置，稍后再按偏移定位
        boolean isFarJump = tabNames.size() > 3 && index - currentTabP > 2 && index == tabNames.size() - 1;
        if (index >= 0) {
            selectTab(index);
        }
        if (movePosition >= 0) {
            if (isFarJump) {
                layoutManager.scrollToPosition(movePosition);
                binding.getRoot().postDelayed(() -> rvMoveToPosition(movePosition), 200);
            } else {
                rvMoveToPosition(movePosition);
            }
        }
    }

    private void rvMoveToPosition(int movePosition) {
        if (binding == null) return;
        // stopScroll cancels any fling so it does not override the offset positioning.
        binding.rv.stopScroll();
        layoutManager.scrollToPositionWithOffset(movePosition, DensityUtil.INSTANCE.dp2px(45f));
    }

    /**
     * Shows a toast only when saving returns a non-null result.
     */
    private void saveQRCodeImg(String saveName, Bitmap bitmap) {
        if (bitmap == null) return;
        if (ImgUtils.saveImgToPublic(bitmap, saveName) != null) {
            ToastShow.show(this, "保存成功");
        }
    }

    private void topVideoRelease() {
        JZVideoPlayer.releaseAllVideos();
        if (adapter != null) {
            adapter.releaseVideo();
        }
    }

    /**
     * Fast double clicks are dropped. Back and recommended-circle join work at any time; every
     * other button works only after the first accepted page (isFirstDown). share_btn opens search
     * and side_menu_btn shares, matching the icons set in initBase.
     */
    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.title_left_layout) {
            onBackPressed();
        } else if (id == R.id.img_circle_join_in) {
            joinGroup(v);
        }
        if (isFirstDown) {
            if (id == R.id.share_btn) {
                openSearch("interest", bid, cityName);
            } else if (id == R.id.side_menu_btn) {
                doShare();
            } else if (id == R.id.consultation || id == R.id.cl_tip) {
                sendMessage(0);
                binding.clTip.setVisibility(View.GONE);
            } else if (id == R.id.tip_del) {
                if (binding != null) {
                    binding.clTip.setVisibility(View.GONE);
                }
            } else if (id == R.id.rate_icon) {
                setStatistics("410091" + getCodeCityShopID());
                onRateClick();
            } else if (id == R.id.send_icon) {
                setStatistics("400853" + getCodeCityShopID());
                doMobile();
            } else if (id == R.id.iv_send_post) {
                onSendPostClick();
            } else if (id == R.id.booking_tv) {//预约
                setStatistics("401209_" + AppContent.getCityName() + "_" + getShopId());
                bookingShop(true);
            }
        }
    }

    /**
     * Handles taps forwarded from list rows: the follow toggle, and two claim buttons that open a
     * chat of type 1 or the booking dialog in mode 1.
     */
    public void onClickInListView(View v) {
        int id = v.getId();
        if (id == R.id.join) {
            if (isFav.get() == 0) {
                doJoinCircle(0);
            } else {
                doQuitInterest();
            }
        } else if (id == R.id.store_preferential_get) {//领取
            setStatistics("400855" + getCodeCityShopID());
            sendMessage(1);
        } else if (id == R.id.store_gift_get) {//领取
            setStatistics("400854_" + AppContent.getCityName() + "_" + getShopId());
            bookingShop(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == RESULT_OK) {
            onRefresh();
        } else if (requestCode == 11 || requestCode == 1) {//登录回调
            if (resultCode == RESULT_OK && LoginUser.getUserId() != 0) {
                onRefresh();
            }
        } else if (requestCode == 4097) {
            if (LoginUser.getUserId() != 0) {
                onRefresh();
            } else {
                finish();
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onPause() {
        super.onPause();
        videoUtil.onPause();
        topVideoRelease();
        if (inStartTime != 0) {
            setStatistics(String.format("410067_%s_%s_%d", AppContent.getCityName(), getShopId(), (System.currentTimeMillis() - inStartTime)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppContent.isInterestGroupThreadListRefresh || (uid == 0 && LoginUser.getUserId() != 0)) {
            AppContent.isInterestGroupThreadListRefresh = false;
            uid = LoginUser.getUserId();
            onRefresh();
        }
        videoUtil.onResume();
        inStartTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        if (VideoUtil.onBackPressed(this)) {
            return;
        }
        if (JZVideoPlayer.backPress()) {
            return;
        }
        doForumLeft();
    }

    /**
     * 点击+号时，判断是否关注圈子
     */
    public void onSendPostClick() {
        // Users who follow the board go straight to posting. Others are asked to follow first, and
        // a successful follow continues into posting through doJoinCircle(1); in this dialog the
        // negative button is the follow choice.
        setStatistics("400001_" + AppContent.getCityName() + "_" + bid);
        if (ensureLoggedIn(11)) {
            if (isFav.get() == 1) {
                doAction(1);
            } else {
                new AlertDialog.Builder(this).setMessage("关注这个商家圈就能发帖啦~").setNegativeButton("关注", (dialog, which) -> {
                    setStatistics("401362_" + AppContent.getCityName() + "_" + bid);
                    doJoinCircle(1);
                }).setPositiveButton(R.string.cancel, (dialog, which) -> {
                    setStatistics("401361" + "_" + AppContent.getCityName() + "_" + bid);
                }).show();
            }
        }
    }

    /**
     * 点击评论时，判断是否关注圈子
     */
    public void onRateClick() {
        // Same pattern as posting, with action 2 for a review.
        if (ensureLoggedIn(11)) {
            if (isFav.get() == 1) {
                doAction(2);
            } else {
                new AlertDialog.Builder(this).setMessage("关注这个商家圈就能点评啦~").setNegativeButton("关注", (dialog, which) -> {
                    doJoinCircle(2);
                }).setPositiveButton(R.string.cancel, (dialog, which) -> {
                }).show();
            }
        }
    }

    /**
     * 关注推荐的圈子
     *
     * @param view 带有圈子数据与位置tag的控件
     */
    public void joinGroup(View view) {
        // Views carry the circle at tag_first and its list position at tag_second. A circle
        // already followed simply opens. Otherwise a positive bid joins a board, or else a
        // positive fid joins a forum with its city; the callback marks the circle at that position
        // as subscribed.
        final CircleBBsItemResponseData item = (CircleBBsItemResponseData) view.getTag(R.id.tag_first);
        final int pos = (Integer) view.getTag(R.id.tag_second);
        if (ensureLoggedIn(11)) {
            if (item.isSubscribe()) {
                onCircleItemClick(view);
            } else if (!"".equals(item.getBid()) && Long.parseLong(item.getBid()) > 0) {
                long bid = Long.parseLong(item.getBid());
                new JoinInBoardorForumTask(bid, o -> updateSubscribeState((Boolean) o, pos)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else if (item.getFid() > 0) {
                long fid = item.getFid();
                new JoinInBoardorForumTask(fid, item.getCity_name(), o -> updateSubscribeState((Boolean) o, pos)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        }
    }

    /**
     * 更新推荐圈子的关注状态
     *
     * @param isSubscribe 是否关注成功
     * @param pos         推荐圈子位置
     */
    public void updateSubscribeState(Boolean isSubscribe, int pos) {
        // Only a successful join changes state; pos indexes hotCircleList as it was when the view
        // was bound.
        if (isSubscribe) {
            hotCircleList.get(pos).setSubscribe(true);
            if (disabledAdapter != null) {
                disabledAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 推荐圈子点击
     *
     * @param view 带有圈子数据与位置tag的控件
     */
    public void onCircleItemClick(View view) {
        final CircleBBsItemResponseData item = (CircleBBsItemResponseData) view.getTag(R.id.tag_first);
        final int bbsPosition = (Integer) view.getTag(R.id.tag_second);
        openCircleItem(item, bbsPosition);
    }


    /**
     * 打开圈子
     *
     * @param item        圈子
     * @param bbsPosition 列表位置
     */
    public void openCircleItem(CircleBBsItemResponseData item, int bbsPosition) {
        // Routes by kind: board_type 8 opens another instance of this screen, an empty or '0' bid
        // means a forum (fid 164 opens a web page instead), and any other bid opens an interest
        // group.
        if (item == null) return;
        if (item.getBoard_type() == 8) {//通过接口字段判断是商家圈
            Intent intent = new Intent(this, BusinessGroupThreadListActivity.class);
            intent.putExtra("bid", Long.parseLong(item.getBid()));
            intent.putExtra("position", bbsPosition);
            startActivity(intent);
        } else if ("".equals(item.getBid()) || "0".equals(item.getBid())) {
            if (164 == item.getFid()) {
                WebviewLoadUtil.addWebviewLoadJS(this, "https://www.forum.example/wap/love/list-164-1.html");
            } else {
                Intent intent = new Intent(this, ForumThreadsListActivity.class);
                intent.putExtra("fid", item.getFid());
                intent.putExtra("cityName", item.getCity_name());
                intent.putExtra("position", bbsPosition);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, InterestGroupThreadListActivity.class);
            intent.putExtra("bid", Long.parseLong(item.getBid()));
            intent.putExtra("position", bbsPosition);
            startActivity(intent);
        }
    }

    /**
     * 解析帖子列表中的图片、视频与内容
     */
    private void doParsePicList(List<AlbumInfo> items) {
        // Prepares each thread for display in place. It gathers images from the images JSON array
        // and from the comma-separated imageUrls in extra, fills video, counts and ids from extra,
        // reshapes content for menu (type 8) and hall (type 7) threads, then chooses which images
        // to show and resizes them.
        if (items == null || items.size() == 0) return;
        // Removing nulls changes the caller's list, which is the reply's own return list.
        items.removeAll(Collections.singleton(null));
        for (AlbumInfo info : items) {
            if (info == null) continue;
            List<String> imgs = new ArrayList<>();
            List<String> img_extras = new ArrayList<>();
            boolean hasVideo = false;
            if (CommonUtil.isNotEmpty(info.getVideoAddr())) {
                info.setHoldVideo(true);
                hasVideo = true;
            }
            try {
                if (CommonUtil.isNotEmpty(info.getImages()) && !"[]".equals(info.getImages())) {
                    JSONArray array = new JSONArray(info.getImages());
                    for (int i = 0; i < array.length(); i++) {
                        String im = array.getString(i);
                        if (CommonUtil.isNotEmpty(im) && !im.startsWith("[")) {//过滤错误拼接
                            img_extras.add(im);
                        }
                    }
                }
                String extra = info.getThreadDetail() == null ? "" : info.getThreadDetail().getExtra();
                if (CommonUtil.isNotEmpty(extra)) {
                    JSONObject object = new JSONObject(extra);
                    if (object.has("imageUrls")) {
                        String image = object.getString("imageUrls");
                        if (CommonUtil.isNotEmpty(image)) {
                            String[] imgss = image.split(",");
                            if (imgss.length > 0) {
                                for (String im : imgss) {
                                    if (CommonUtil.isNotEmpty(im) && !im.startsWith("[")) {
                                        imgs.add(im);
                                    }
                                }
                            }
                        }
                    }
                    if (object.has("picNum"))
                        info.setPicNum(object.getInt("picNum"));
                    if (object.has("item"))
                        info.setItem(object.getInt("item"));
                    // A video from extra is used only when the thread had no video address of its
                    // own; the first imageUrls entry then becomes its cover.
                    if (object.has("videoUrl") && !hasVideo) {
                        info.setVideoAddr(object.getString("videoUrl"));
                        if (CommonUtil.isNotEmpty(info.getVideoAddr())) {
                            info.setHoldVideo(true);
                            if (!imgs.isEmpty()) {//首图作为视频封面
                                info.setVideoAddrPic(imgs.get(0));
                            }
                        }
                    }

                    if (info.getThreadType() == 0 && info.getThreadDetail() != null) {
                        // The summary replaces content only for original threads (tid equals
                        // ref_tid); this test runs before tid and ref_tid are overwritten from
                        // extra, so it compares the reply's values.
                        if (info.getTid() == info.getRef_tid() && CommonUtil.isNotEmpty(object.optString("summary"))) {
                            info.setContent(object.getString("summary"));
                        }
                        if (object.has("ref_tid"))
                            info.setRef_tid(object.getLong("ref_tid"));
                        if (object.has("tid"))
                            info.setTid(object.getLong("tid"));

                    } else if (8 == info.getThreadType() && CommonUtil.isNotEmpty(info.getContent())) {
                        // Menu text has its spaces removed and is cut before 'B套' when a '*'
                        // appears before that marker, then split on '*'. The first part without
                        // 'A套' becomes the subject and up to seven dishes become lines.
                        // 'A套Set*Fish*Soup' gives subject 'Set', content 'Fish\nSoup' and menu
                        // size 2.
                        String content = info.getContent().replace(" ", "");
                        int index = content.indexOf("B套");
                        int rater = content.indexOf("*");
                        if (rater > 0 && rater < index) {
                            content = content.substring(0, index);
                        }
                        if (CommonUtil.isNotEmpty(content)) {
                            String[] ss = content.split("\\*");
                            info.setMenuSize(ss.length - 1);
                            if (ss.length > 1) {
                                if (CommonUtil.isNotEmpty(ss[0])) {
                                    info.setSubject(ss[0].replace("A套", ""));
                                }
                                StringBuilder builder = new StringBuilder();
                                for (int i = 1; i < ss.length; i++) {
                                    if (i < 8) {//菜品限制
                                        if (i > 1) builder.append("\n");
                                        builder.append(ss[i]);
                                    }
                                }
                                info.setContent(builder.toString());
                            }
                        }
                    } else if (7 == info.getThreadType() && CommonUtil.isNotEmpty(info.getContent())) {
                        // Hall text keeps up to three spans: from '容纳桌数' to '起订桌数', from '起订桌数' to
                        // '酒店类型', and from '每桌起价' to '选择区域', so the '酒店类型' part is left out. A
                        // span is kept only when both of its labels exist in that order, and
                        // content is replaced only if at least one span was found.
                        String content = info.getContent();
                        int start1 = content.indexOf("容纳桌数");
                        int end1 = content.indexOf("起订桌数");
                        int start2 = content.indexOf("酒店类型");
                        int end2 = content.indexOf("每桌起价");
                        int start3 = content.indexOf("选择区域");
                        String c = "";
                        if (start1 > -1 && end1 > start1) {
                            c += content.substring(start1, end1) + "\n";
                        }
                        if (end1 > -1 && start2 > end1) {
                            c += content.substring(end1, start2) + "\n";
                        }
                        if (end2 > -1 && start3 > end2) {
                            c += content.substring(end2, start3) + "\n";
                        }
                        if (CommonUtil.isNotEmpty(c)) {
                            info.setContent(c);
                        }
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
            // No images from either source means no pictures. For original threads the imageUrls
            // list wins, and the images array fills in only when imageUrls gave none, with picNum
            // set to its count. For reposts picNum is the images array's count, and that array is
            // used when it is non-empty or the thread has its own video.
            if (img_extras.isEmpty() && imgs.isEmpty()) {
                imgs = null;
            } else if (info.getRef_tid() == info.getTid()) {
                if (imgs.isEmpty()) {//merge
                    info.setPicNum(img_extras.size());
                    imgs = img_extras;
                }
            } else {
                info.setPicNum(img_extras.size());
                if (!img_extras.isEmpty() || hasVideo) {
                    imgs = img_extras;
                }
            }
            if ((imgs == null || imgs.isEmpty()) && hasVideo &&
                    CommonUtil.isNotEmpty(info.getVideoAddrPic())) {//为了可见首图
                // With no pictures but an own video that has a cover address, the cover becomes
                // the single picture.
                if (imgs == null) {
                    imgs = new ArrayList<>();
                }
                imgs.add(info.getVideoAddrPic());
            }

            if (imgs != null && !imgs.isEmpty()) {
                ArrayList<String> pics = new ArrayList<>();
                for (String s : imgs) {
                    // Each address is converted to the m320x size variant for the thread's city.
                    pics.add(CommonUtil.imgToAtt3Size(s, info.getCity_name(), "m320x"));
                }
                // For a single picture, the width and height that StringUtil.getPictureSize
                // returns for its address are stored on the thread detail.
                if (pics.size() == 1 && info.getThreadDetail() != null) {
                    int[] size = StringUtil.getPictureSize(pics.get(0));
                    if (size != null && size.length == 2) {
                        info.getThreadDetail().setHight(size[1]);
                        info.getThreadDetail().setWidth(size[0]);
                    }
                }
                info.setPicList(pics);
                if (CommonUtil.isNotEmpty(info.getVideoAddr())) {
                    int[] videoSize = StringUtil.getPictureSize(info.getVideoAddr());
                    if (videoSize != null) {
                        info.setVideoSize(videoSize);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveEvent(MessageEvent event) {
        if (binding == null) return;
        if (event != null && "tabMoveToPosition".equals(event.getMessage()) && event.getExtra() != null) {
            String extra = (String) event.getExtra();
            if (extra != null && extra.contains(",")) {
                String[] ti = extra.split(",");
                if (ti.length == 2 && !TextUtils.isEmpty(ti[0]) && !TextUtils.isEmpty(ti[1])) {
                    tabMoveBefore(Integer.parseInt(ti[1]), Integer.parseInt(ti[0]));

                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rv.getLayoutManager();
                    if (layoutManager != null) {
                        int first = layoutManager.findFirstVisibleItemPosition();
                        int last = layoutManager.findLastVisibleItemPosition();
                        if (adapter != null && adapter.getItemCount() > 0 && adapter.getItemCount() < 7
                                && adapter.getItemCount() - last <= 1) {
                            if (tabNames.size() > 1) {
                                isShowTab.set(first > 1);
                            }
                        } else {
                            isShowTab.set(true);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinEvent(NoticeEvent.AttentEvent event) {
        if (event != null) {
            doJoinCircle(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveEvent(BusinessShareEvent event) {

        if (event == null || binding == null) return;
        topVideoRelease();
        if (adapter == null || adapter.getHeadLayout() == null) return;
        int width = DensityUtil.INSTANCE.dp2px(310f);
        int hight = DensityUtil.INSTANCE.getAppHeight();

        Bitmap bit = BitmapTool.createScreenShot(adapter.getHeadLayout());
        float widthTmp = width * 1.0F;
        // At 3 px per dp, a 1080x1800 shot scales by 930/1080 = 0.861 to a height of 1550. With an
        // app height of 2000 and 666 px of margin, 1550+666 exceeds 2000, so the height becomes
        // 1334 and the width 1080*1334/1800 = 800.
        double rate = widthTmp / bit.getWidth();
        int realHight = (int) (bit.getHeight() * rate);
        int base = DensityUtil.INSTANCE.dp2px(222f);

        if (realHight + base > hight) {//大于屏幕，
            realHight = hight - base;//适配屏幕高度
            width = (int) (bit.getWidth() * realHight * 1.0F / bit.getHeight());
        }
        bit = BitmapTool.zoomImage(bit, width, realHight);

        Dialog dialog = new Dialog(this, R.style.MyDialog);
        View contentView = getLayoutInflater().inflate(R.layout.share_code_business_layout, null);
        // This local binding shadows the activity's binding inside the dialog code.
        ShareCodeBusinessLayoutBinding binding = DataBindingUtil.bind(contentView);
        if (binding != null) {
            binding.cp.setImageBitmap(bit);
            String city = App.instance.getResources().getString(R.string.city_name);
            String bdName = App.instance.getResources().getString(R.string.bdname);
            String urlBusiness = event.getMLink();
            int type = 7;
            String linkCode = String.format("https://m.forum.example/d?showType=%s&threadUrl=%s&cityName=%s&bdname=%s", type, urlBusiness, city, bdName);
            String link = checkLink(linkCode);
            String fileName = "";
            try {
                if (CommonUtil.isNotEmpty(link)) {
                    // The file name holds the board or forum id after its last underscore; the
                    // save callback reads it back for its statistic, so 'forum_Bcode_123.jpg'
                    // yields '123'.
                    fileName = "forum_Bcode_" + event.getBidorFid() + ".jpg";
                    // A 350 px QR code, combined with a 20 dp icon before it is shown.
                    Bitmap code19lou = BitmapTool.Create2DCode(link, 350, 0);
                    Bitmap ico = BitmapFactory.decodeResource(this.getResources(), R.drawable.er_icon);
                    ico = BitmapTool.zoomImage(ico, DensityUtil.INSTANCE.dp2px(20f), DensityUtil.INSTANCE.dp2px(20f));
                    binding.codeImg.setImageBitmap(BitmapTool.create2DCode19Lou(code19lou, ico));
                    String finalFileName = fileName;
                    binding.save.setOnClickListener(new OnSingleClickListener() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void doOnClick(View v) {
                            dialog.dismiss();
                            PermissionUtil.INSTANCE.getPermissionWithExplain(BusinessGroupThreadListActivity.this, PermissionUtil.INSTANCE.getStorage(), isSuccess -> {
                                if (isSuccess) {
                                    if (CommonUtil.isEmpty(finalFileName)) {
                                        return null;
                                    }
                                    Bitmap bmp = BitmapTool.createScreenShot(binding.cd);
                                    //保存图片
                                    saveQRCodeImg(finalFileName, bmp);
                                    String bid = finalFileName.substring(finalFileName.lastIndexOf("_") + 1, finalFileName.lastIndexOf("."));
                                    Statistics statisticsData = new Statistics();
                                    statisticsData.content = "400964_" + AppContent.getCityName() + "_" + bid;
                                    LoadData.getInstance().statisticsDate(statisticsData, true);
                                }
                                return null;
                            });
                        }
                    });
                    binding.close.setOnClickListener(view -> dialog.dismiss());
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // The dialog closes only through its close or save buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUniAppEvent(UniAppEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadEvent event) {
        if (event != null && event.getTag() == 1) {
            onRefresh();
        }
    }

    /**
     * 预约商家
     */
    private void bookingShop(boolean payType) {
        String appointText = binding.bookingTv.getText().toString().trim();
        if (CommonUtil.isEmpty(appointText))
            appointText = getString(R.string.biz_consult);
        if (shopExtraData == null || shopExtraData.getShopInfo() == null || TextUtils.isEmpty(shopExtraData.getShopInfo().getShopId())) {
            return;
        }
        int cateId = shopExtraData.getShopInfo().getCategoryParentId();
        BusinessBookDialog dialog = new BusinessBookDialog(this, getShopId(), appointText, cateId, payType ? 0 : 1);
        dialog.setTaskCallback(obj -> {
            dialog.setBtnEnable(true);
            if (obj == null) {
                ToastShow.show(this, "预约失败");
                return;
            }
            AppointShopResponseData data = (AppointShopResponseData) obj;
            if (data.isSuccess()) {
                ToastShow.show(this, "预约成功");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (CommonUtil.isNotEmpty(data.getData())) {
                ToastShow.show(this, data.getData());
            } else {
                ToastShow.show(this, "预约失败");
            }
        });
        if (shop_gift_text != null && !TextUtils.isEmpty(shop_gift_text)) {
            dialog.setTip(shop_gift_text);
        }
        // The city comes from the board info when present, else from the intent.
        dialog.setCityName(board_info == null ? cityName : board_info.getCity_name());
        dialog.show();
    }

    /**
     * Opens search scoped by key and id, then records the statistic with that id.
     */
    public void openSearch(String key, long kid, String kvalue) {
        Intent intent = new Intent(this, FindSearchActivity.class);
        intent.putExtra("fromView", key);
        intent.putExtra("fromid", kid);
        intent.putExtra("cityName", kvalue);
        startActivity(intent);
        setStatistics("410253" + "_" + AppContent.getCityName() + "_" + kid);
    }

    @Override
    public void putCrashReportResume() {
        StringBuilder builder = new StringBuilder();
        if (bid > 0) {
            builder.append("businessBid=").append(bid);
        } else {
            builder.append("businesUrl=").append(bidPYName);
        }
        putCrashReport(builder.toString());
    }

    /**
     * Unfollows this board, and does nothing while bid is 0. A Bundle reply with success true sets
     * isFav to 0 and marks the header row as unsubscribed.
     */
    public void requestDeleteAlbum() {
        if (bid != 0) {
            QuitCircleTask task = new QuitCircleTask(bid, data -> {
                if (data != null) {
                    Bundle bundle = (Bundle) data;
                    boolean success = bundle.getBoolean("success");
                    if (success) {
                        isFav.set(0);
                        try {
                            if (items.size() > 0 && items.get(0).getItemType() == 1001) {
                                ((BoardwCategory) items.get(0).getItemEntity()).setSubscribe(false);
                                if (adapter != null) {
                                    adapter.notifyItemChanged(0);
                                }
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                }
            });
            task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    @Override
    public boolean ensureLoggedIn(int requestCode) {
        if ("".equals(LoginUser.getToken()) || LoginUser.getUserId() == 0) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("flag", 1);
            startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.slide_stay, R.anim.slide_left_out);
            return false;
        }
        return true;
    }

    /**
     * Drives three effects from scrolling. The post button slides out while scrolling and back
     * when idle, the header's banner video auto-plays on Wi-Fi when the list is idle at the top,
     * and the tab selection follows the row near the top.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private int scrollState;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
            showOrHideSendBtn(newState == RecyclerView.SCROLL_STATE_IDLE);
            aPlayVideo(recyclerView, newState);
        }

        /**
         * 自动播放顶层视频
         *
         * @param recyclerView
         * @param newState
         */
        private void aPlayVideo(@NonNull RecyclerView recyclerView, int newState) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) return;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滑动的时候
                // Reaches the video through the first child's rv_banner and that list's first
                // child; a missing view throws, and the catch releases all videos.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    SimpleVideoStandard video = null;
                    try {
                        RecyclerView rv_banner = recyclerView.getChildAt(0).findViewById(R.id.rv_banner);
                        video = (SimpleVideoStandard) rv_banner.getChildAt(0).findViewById(R.id.videoplayer);
                        if (video != null && video.getVisibility() == View.VISIBLE && !video.isCurrentPlay()
                                && NetworkReceiver.isWifiEnbale()) {
                            video.startButton.performClick();
                        }
                    } catch (Exception e) {
                        topVideoRelease();
                    }
                } else {  //顶部不可见时释放视频
                    topVideoRelease();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Tab syncing is skipped during a refresh while rows are being replaced.
            if (binding != null && binding.refreshLayout.isRefreshing()) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) return;

            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            if (tabNames.size() > 1) {//没导航栏 小于2
                isShowTab.set(firstVisiblePosition >= 1);
            }

            // The anchor row is the first fully visible row. A row shorter than
            // 25 dp is passed over for the next one.
            int anchorPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // With no fully visible row, for example one tall row filling the screen, the last
            // visible row serves as the anchor.
            if (anchorPosition == -1) {
                anchorPosition = layoutManager.findLastVisibleItemPosition();
            }
            if (anchorPosition == -1) return;
            View anchorView = layoutManager.findViewByPosition(anchorPosition);
            int title_pos_h = DensityUtil.INSTANCE.dp2px(45f);
            int top = 0;
            int piecewise = DensityUtil.INSTANCE.dp2px(25f);
            if (anchorView != null) {
                if (anchorView.getHeight() < piecewise) {
                    anchorPosition += 1;
                    anchorView = layoutManager.findViewByPosition(anchorPosition);
                }
                if (anchorView != null) {
                    top = anchorView.getTop();
                } else {
                    return;
                }
            } else {
                return;
            }

            if (dy == 0) {//位移为0 滑动到底部时 不处理
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (items != null && lastPosition == items.size() - 1) {
                    return;
                }
            }
            // Scrolling down, once the anchor comes within 45 dp of the top its tab is selected;
            // scrolling up with the anchor lower than that selects the previous row's tab. With
            // the anchor at row 8, top 30 dp and dy 5, row 8's tab is selected; with top 60 dp and
            // dy -5, row 7's is used.
            if (top <= title_pos_h && dy >= 0) {
                selectTabByRVPosition(anchorPosition);
            }
            if (top > title_pos_h && dy < 0) {
                selectTabByRVPosition(anchorPosition - 1);
            }
        }
    };

    /**
     * Name of the thread section and its tab; a ThreadType with id 0 renames it.
     */
    public String thread_Name = "帖子";

    /**
     * True until the first page is shown; it gates the first-view statistic and the delayed
     * consultation tip.
     */
    public boolean isFirstLoad = true;
}
