/*
 * An abstract activity that hosts one circle's thread list: a collapsing header with pinned
 * threads, a tag bar shown in the header and again as a sticky copy, a ViewPager2 of business-type
 * pages, and an empty-state list of recommended circles. onCreate runs init, then initViews, then
 * initData, and subclasses supply the loading through loadThreadData, initData, loadTagThreads and
 * switchBizType. The app bar offset listener drives the title bar fade, whether pull-to-refresh is
 * enabled, and when the sticky tag bar appears. The two tag bars share threadTags and
 * selectedTagIndex and are kept aligned by OnTouchMoveScroll and syncIndicatorPosition.
 */
package com.elrimex.elrimex.circle.base.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.GtlTagsSelectActivity;
import com.elrimex.elrimex.adapter.BbsDisabledAdapter;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.adapter.ThreadListPageFragmentAdapter;
import com.elrimex.elrimex.circle.ui.FindSearchActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.CircleBBsHotResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao;
import com.elrimex.elrimex.database.entity.AdvListEntity;
import com.elrimex.elrimex.databinding.BaseThreadlistLayoutBinding;
import com.elrimex.elrimex.databinding.BaseThreadlistTopLayoutBinding;
import com.elrimex.elrimex.databinding.ItemBaseTlStickThreadBinding;
import com.elrimex.elrimex.fragment.ThreadListPageFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.BizType;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.Screen;
import com.elrimex.elrimex.model.ThreadListOtherData;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.task.RecommendCircleTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.CommonNavigator;
import com.elrimex.elrimex.view.CommonNavigatorNew;
import com.elrimex.elrimex.view.InterceptHorizontalScrollView;
import com.elrimex.elrimex.view.ViewWrapper;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.magicindicator.ColorLinePageIndicator;
import com.elrimex.elrimex.view.magicindicator.TagsTitleView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子列表基类
 */
public abstract class NewForumCircleBaseActivity extends BbsThreadListBaseActivity implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        InterceptHorizontalScrollView.OnTouchMoveScrollListener {
    /**
     * Static, so the value is shared by every instance of every subclass and outlives a single
     * activity.
     */
    public static long FROM_THREAD_LIST_FID = 0;
    /**
     * Set by init through setContentView and null before onCreate, which is why most public
     * methods check it before use.
     */
    public BaseThreadlistLayoutBinding binding;
    /**
     * Taken from binding.topLayoutBinding in init, so it is only valid after binding has been
     * inflated.
     */
    public BaseThreadlistTopLayoutBinding topBinding;
    public long circleId;   //圈子Id
    /**
     * Set once by showStartLoading so the skeleton fade-out runs at most once per activity.
     */
    public boolean loadingDismissed;
    public boolean showFlag;
    public final int requestCode = 4097;
    /**
     * Same object as this; changeTitleBarUI passes it to WindowUtil.
     */
    public Activity activity;
    /**
     * Scroll distance in pixels over which the title bar fades in: 153dp minus the status bar
     * height, e.g. at density 3 with a 72px status bar, 459 - 72 = 387.
     */
    public float headerHeight;
    public Dialog mDialog;
    /**
     * Both DAOs stay null if their construction throws SQLException in init.
     */
    public BbsCircleDao bbsCircleDao;
    public MyInfoResponseDataDao myInfoDao;
    public ThreadListOtherData threadListOtherData;

    /**
     * Builds a fresh tag navigator; setThreadTags calls it once per tag bar so each bar owns its
     * own instance while both read the shared threadTags list.
     */
    private CommonNavigatorNew getCommonNavigatorNew() {
        CommonNavigatorNew commonNavigatorNew = new CommonNavigatorNew(mContext);
        commonNavigatorNew.setLeftPadding(DensityUtil.INSTANCE.dp2px(9F));
        // Dragging either tag bar calls OnTouchMoveScroll, which copies the scroll position to the
        // other bar.
        commonNavigatorNew.setTouchMoveScrollListener(this);
        commonNavigatorNew.setScrollPivotX(0.15f);
        commonNavigatorNew.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads threadTags live, so the count follows whatever setThreadTags last stored,
                // including the leading all-tag.
                return threadTags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TagsTitleView tagsTitleView = new TagsTitleView(context);
                String tagName = threadTags.get(index).name;
                tagsTitleView.setText(tagName);
                int padding = CommonUtil.dip2px(context, 6);
                tagsTitleView.setPadding(padding, 0, padding, 0);
                tagsTitleView.setOnClickListener(v -> {
                    // Tapping the tag that is already selected returns early, so no reload or
                    // statistics call happens.
                    if (index == selectedTagIndex)   //选中的Tag不相同才刷新
                    {
                        return;
                    }
                    // 记录选中的item
                    selectedTagIndex = index;

                    // Statistics key built from the city name, the circle id and the tag name.
                    setStatistics("410003_" + AppContent.INSTANCE.getCityName() + "_" + circleId + "_" + tagName);
                    if (binding.tags.getRoot().getVisibility() == View.VISIBLE) {
                        // 标签栏吸顶时，将AppBarLayout滚动到头部和置顶列表之下
                        int dy = (int) (headerHeight + topBinding.rvSticks.getLayoutParams().height + dp5);
                        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
                        CoordinatorLayout.Behavior behavior = coordinatorParams.getBehavior();
                        // The instanceof test already rejects null; with any other behavior type
                        // the app bar is left where it is and only the reload happens.
                        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
                            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-dy);
                        }
                    }
                    // Passes null as the tag object, so the subclass has to pick the tag from the
                    // index alone.
                    loadTagThreads(null, index);
                    syncIndicatorPosition(index);
                });
                return tagsTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tag is shown only by the title views
                // reacting to onPageSelected.
                return null;
            }
        });
        return commonNavigatorNew;
    }

    /**
     * Must run before initViews and initData: it creates binding and topBinding, registers the
     * offset listener and EventBus, computes dp5, headerHeight and translationX, and opens the
     * DAOs.
     */
    private void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.base_threadlist_layout);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            // Last offset seen; callbacks repeating the same value are skipped, and since it
            // starts at 0 a first callback with offset 0 does nothing.
            private int offset;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (offset != verticalOffset) {
                    offset = verticalOffset;

                    // 刷新中且已上滑时不改变下拉刷新的可用状态
                    if ((offset >= 0) != binding.refreshLayout.isEnabled()
                            && (offset >= 0 || !binding.refreshLayout.isRefreshing())) {
                        // Refresh is enabled only while the app bar is fully expanded (offset >=
                        // 0); the condition changes it only when it differs, and does not disable
                        // it while a refresh is running, e.g. offset -10 during a refresh leaves
                        // it enabled.
                        binding.refreshLayout.setEnabled(offset >= 0);
                    }

                    // Positive as the header collapses; an offset of +1 gives scroll == -1, which
                    // is handled like a fully collapsed header.
                    int scroll = -offset;
                    if (binding != null) {
                        if (scroll == -1) {
                            changeTitleBarUI(true);
                        } else if (scroll <= 0) {
                            changeTitleBarUI(false);
                        } else if (scroll < headerHeight) {
                            // Linear fade over headerHeight, e.g. scroll 193 of 387 gives alpha
                            // about 0.5; the divider stays hidden during the fade.
                            float alpha = scroll / headerHeight;
                            if (alpha > 1)
                                alpha = 1;
                            binding.title.setAlpha(alpha);
                            binding.titleBarBg.setAlpha(alpha);
                            binding.line.setVisibility(View.GONE);
                        } else {
                            changeTitleBarUI(true);
                        }
                    }

                    if (binding != null) {
                        // The sticky tag bar appears once scroll reaches headerHeight plus the
                        // current pinned-list height plus dp5; with no tags it stays hidden at
                        // every offset.
                        if (threadTags.size() > 0) {
                            // 滚动超过头部和置顶列表后显示吸顶的标签栏
                            if (scroll >= headerHeight + topBinding.rvSticks.getLayoutParams().height + dp5 || scroll == -1) {
                                binding.tags.getRoot().setVisibility(View.VISIBLE);
                                binding.tagsShadow.setVisibility(View.VISIBLE);
                            } else {
                                binding.tags.getRoot().setVisibility(View.GONE);
                                binding.tagsShadow.setVisibility(View.GONE);
                            }
                        } else {
                            binding.tags.getRoot().setVisibility(View.GONE);
                            binding.tagsShadow.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Unregistered in onDestroy, which keeps registration paired with the activity's lifetime.
        EventBus.getDefault().register(this);
        // Five dp in pixels, used as spacing in the pinned-list heights and in the sticky-bar
        // threshold.
        dp5 = (int) DensityUtil.INSTANCE.dp2px(5);
        headerHeight = DensityUtil.INSTANCE.dp2px(153) - DensityUtil.INSTANCE.getStatusBarHeight();
        // The window draws under the status bar, so the title bar is padded down by the status bar
        // height below.
        WindowUtil.setTranslucent(this);
        activity = this;

        binding.setModelView(this);
        //禁止点击穿透
        binding.titleBar.setOnClickListener(v -> {
        });
        binding.titleBar.setPadding(0, DensityUtil.INSTANCE.getStatusBarHeight(), 0, 0);
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        binding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        binding.refreshLayout.setOnRefreshListener(this);

        topBinding = binding.topLayoutBinding;
        topBinding.setModeView(this);
        // A database failure is only logged; later code that uses the DAOs must handle them being
        // null.
        try {
            bbsCircleDao = new BbsCircleDao(App.mDatabaseHelper);
            myInfoDao = new MyInfoResponseDataDao(BaseFragmentActivity.getHelper());
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        screen = CommonUtil.getScreen(this);
        // Distance in pixels the send button slides right when showOrHideSendBtn hides it.
        translationX = (int) DensityUtil.INSTANCE.dp2px(70);
    }

    /**
     * Logs a statistics event keyed by city and fromid, then opens search with the three values as
     * extras.
     */
    public void openFindSearch(String fromView, long fromid, String cityName) {
        setStatistics("410253_" + AppContent.INSTANCE.getCityName() + "_" + fromid);
        Intent intent = new Intent(this, FindSearchActivity.class);
        intent.putExtra("fromView", fromView);
        intent.putExtra("fromid", fromid);
        intent.putExtra("cityName", cityName);
        startActivity(intent);
    }


    /**
     * Cancelable dialog titled with the app name whose only button dismisses it.
     */
    public void showAlertDialog(String strMessage, String sConfrim) {
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(getString(R.string.app_name))
                .setMessage(strMessage)
                .setPositiveButton(sConfrim,
                        (dialog, whichButton) -> dialog.dismiss())

                .create();
        dlg.show();
    }

    /***
     * 和顶部的tab进行联动
     */
    @Override
    public void OnTouchMoveScroll() {
        //滚动tab时和顶部同步,一共有两处要设置
        if (binding != null && topBinding != null) {
            // Whichever bar is visible is the source: while the sticky bar shows, the header bar
            // copies its scrollX, otherwise the sticky bar copies the header's; nothing happens
            // until setThreadTags has given both bars a navigator.
            CommonNavigatorNew navigatorRecyclerview = (CommonNavigatorNew) binding.tags.mi.getNavigator();
            CommonNavigatorNew navigatorScrollview = (CommonNavigatorNew) topBinding.tags.mi.getNavigator();
            if (navigatorRecyclerview == null || navigatorScrollview == null) {
                return;
            }
            if (binding.tags.getRoot().getVisibility() == View.VISIBLE) {
                navigatorScrollview.getMScrollView().scrollTo(navigatorRecyclerview.getMScrollView().getScrollX(), 0);
            } else
                navigatorRecyclerview.getMScrollView().scrollTo(navigatorScrollview.getMScrollView().getScrollX(), 0);
        }
    }

    /**
     * Filled by loadRecommendCircles, shown by disabledAdapter and updated by index in
     * onJoinResult.
     */
    public List<CircleBBsItemResponseData> recommendCircles = new ArrayList<>();

    /**
     * 推荐圈子数据
     */
    public void loadRecommendCircles() {
        // Requires disabledAdapter to exist, as showDisabledView ensures; the task runs on
        // App.LIMITED_TASK_EXECUTOR and the callback updates the list and the refresh spinner.
        new RecommendCircleTask(o -> {
            if (o != null) {
                // Cleared only when a result arrives; with a null result the previous
                // recommendations are shown again.
                recommendCircles.clear();
                CircleBBsHotResponseData recommendCircle = (CircleBBsHotResponseData) o;
                if (recommendCircle.getReturn_list() != null && recommendCircle.getReturn_list().size() > 0) {
                    // Keeps unsubscribed circles, marks each as hot, and stops after the third
                    // one: the break fires once size exceeds 2, so five unsubscribed circles yield
                    // three.
                    for (CircleBBsItemResponseData data : recommendCircle.getReturn_list()) {
                        if (!data.isSubscribe()) {
                            data.setHot(true);
                            recommendCircles.add(data);
                        }
                        if (recommendCircles.size() > 2)
                            break;
                    }
                }
            }

            // Runs whether or not data arrived, switching the view state to 1 and stopping the
            // refresh spinner.
            showViewState.set(1);
            disabledAdapter.setList(recommendCircles);
            disabledAdapter.notifyDataSetChanged();
            binding.refreshLayout.setRefreshing(false);
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Ads merged into thread lists by addAdvToItemData.
     */
    public List<AdvListEntity> advList = new ArrayList<>();

    /**
     * Shows pinned threads from a raw list of ForumPostThreadEntity or AlbumInfo items, where
     * other item types get no title or click. A null or empty list sets stickState to 0 to hide
     * the section; otherwise it sets the adapter, measures one row height once, and sizes the list
     * in initStickView.
     */
    @SuppressLint("AnimatorKeep")
    public void showStickThreads(List data) {
        if (topBinding == null)
            return;

        if (data != null && data.size() > 0) {
            SimpleItemAdapter stickThreadAdapter = new SimpleItemAdapter<Object>(R.layout.item_base_tl_stick_thread, data) {

                @Override
                public void convert(ModelViewHolder helper, Object item) {
                    super.convert(helper, item);
                    // Local binding for the row, shadowing the activity's binding field.
                    ItemBaseTlStickThreadBinding binding = (ItemBaseTlStickThreadBinding) helper.getBinding();
                    if (item instanceof ForumPostThreadEntity) {
                        ForumPostThreadEntity entity = (ForumPostThreadEntity) item;
                        binding.title.setText(entity.getSubject());
                        binding.clStickThread.setOnClickListener(v -> {
                            // The clicked view carries an id tag and the item in tag_first. The
                            // activity, as the shared listener, reads both.
                            v.setTag(R.id.tag_id, 1301);
                            v.setTag(R.id.tag_first, entity);
                            ((View.OnClickListener) NewForumCircleBaseActivity.this).onClick(v);
                        });
                    } else if (item instanceof AlbumInfo) {
                        AlbumInfo entity = (AlbumInfo) item;
                        binding.title.setText(entity.getSubject());
                        binding.clStickThread.setOnClickListener(v -> {
                            // Same tag contract as the ForumPostThreadEntity branch, with the
                            // AlbumInfo item in tag_first.
                            v.setTag(R.id.tag_id, 1301);
                            v.setTag(R.id.tag_first, entity);
                            ((View.OnClickListener) NewForumCircleBaseActivity.this).onClick(v);
                        });
                    }
                }
            };

            // Vertical scrolling is off so the list sits inside the app bar and its visible size
            // is set only by layout params.
            topBinding.rvSticks.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            topBinding.rvSticks.setAdapter(stickThreadAdapter);

            // Row height is measured only on the first call and reused afterwards.
            if (stick_item_h == 0) {
                // Posted so the RecyclerView measures after the adapter has been attached.
                topBinding.rvSticks.post(() -> {
                    // Height spec in AT_MOST mode with the largest size a MeasureSpec can hold, so
                    // every row is measured; the width spec of 0 is UNSPECIFIED mode.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                    topBinding.rvSticks.measure(0, widthSpec);
                    // Integer division assumes equal rows, e.g. 450px for 3 rows gives 150px each.
                    stick_item_h = topBinding.rvSticks.getMeasuredHeight() / data.size();
                    initStickView(data);
                });
            } else {
                initStickView(data);
            }
        } else {
            // Hides the pinned section for a null or empty list.
            stickState.set(0);
        }
    }

    // 0隐藏 1展示置顶列表 2展示并具有展开于收起的效果
    public ObservableInt stickState = new ObservableInt(0);
    /**
     * 0 until the first measurement; later lists reuse the stored value.
     */
    public int stick_item_h = 0;
    public int dp5;
    /**
     * Starts false, so a list longer than two shows two rows until the arrow is tapped.
     */
    private boolean mIsTopOpen; //置顶列表默认展开或者收起
    /**
     * Kept so a running toggle animation can be cancelled by the next tap or by onDestroy.
     */
    public AnimatorSet stickAnimatorSet;

    /**
     * Sizes the pinned list from stick_item_h: more than two items gives state 2 with a toggle
     * arrow, e.g. h=150 and dp5=15 with 4 items is 630px open or 330px closed; two or fewer give
     * state 1 at full height.
     */
    private void initStickView(List data) {

        if (data.size() > 2) {
            stickState.set(2);
            topBinding.rvSticks.getLayoutParams().height = mIsTopOpen ? stick_item_h * data.size() + 2 * dp5 : stick_item_h * 2 + 2 * dp5;
            topBinding.ivSticksMore.setRotation(mIsTopOpen ? 180 : 0);
            topBinding.ivSticksMore.setOnClickListener(v -> {
                // Ignores rapid repeated taps so toggles don't stack.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Logs the state before the toggle, so "open" means the list is being opened.
                setStatistics("410001_" + AppContent.INSTANCE.getCityName() + "_" + (mIsTopOpen ? "close" : "open") + "_" + circleId);
                mIsTopOpen = !mIsTopOpen;
                // Starts from the current height, so a toggle mid-animation continues from where
                // the cancelled one stopped.
                int viewHeight = topBinding.rvSticks.getLayoutParams().height;
                ViewWrapper wrapper = new ViewWrapper(topBinding.rvSticks);

                // Cancels a running animation first so two sets never animate the same height.
                if (stickAnimatorSet != null && stickAnimatorSet.isRunning()) {
                    stickAnimatorSet.cancel();
                    stickAnimatorSet = null;
                }
                stickAnimatorSet = new AnimatorSet();
                ObjectAnimator animator1;
                ObjectAnimator animator2;
                if (mIsTopOpen) {
                    // Animates the wrapper's Height property from the current height to the target
                    // while the arrow turns from its current angle.
                    animator1 = ObjectAnimator.ofInt(wrapper, "Height", viewHeight, stick_item_h * data.size() + 2 * dp5);
                    animator2 = ObjectAnimator.ofFloat(topBinding.ivSticksMore, "rotation", topBinding.ivSticksMore.getRotation(), 180);
                } else {
                    animator1 = ObjectAnimator.ofInt(wrapper, "Height", viewHeight, stick_item_h * 2 + 2 * dp5);
                    animator2 = ObjectAnimator.ofFloat(topBinding.ivSticksMore, "rotation", topBinding.ivSticksMore.getRotation(), 0);
                }
                stickAnimatorSet.play(animator1).with(animator2);
                // Both animators play together over 300ms.
                stickAnimatorSet.setDuration(300);
                stickAnimatorSet.start();
            });
        } else {
            stickState.set(1);
            topBinding.rvSticks.getLayoutParams().height = stick_item_h * data.size() + 2 * dp5;
        }
    }


    public boolean hasMoreData = false;

    public ObservableBoolean isFav = new ObservableBoolean(false);

    /**
     * Locks horizontal paging and shows the spinner; viewPaperCanMove unlocks paging afterwards.
     */
    @Override
    public void onRefresh() {
        if (binding != null) {
            binding.vp.setUserInputEnabled(false);
            binding.refreshLayout.setRefreshing(true);
        }
    }

    public abstract void loadThreadData();

    public abstract void initData();

    public void initViews() {
    }

    /**
     * init has to come first because initViews and initData use binding and topBinding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initViews();
        initData();
    }

    public BbsDisabledAdapter disabledAdapter;
    /**
     * -1 until recommendations are loaded, then 1.
     */
    public ObservableInt showViewState = new ObservableInt(-1);

    /**
     * The adapter is created once and reused; each call updates its type, attaches it and reloads
     * recommendations into it.
     */
    public void showDisabledView(BbsDisabledAdapter.DisableType disableType) {
        if (disabledAdapter == null) {
            disabledAdapter = new BbsDisabledAdapter(this, this);
        }
        disabledAdapter.setDisableType(disableType);
        binding.lvNoData.setAdapter(disabledAdapter);
        loadRecommendCircles();
    }

    /**
     * Passed to dealPosAdvThreadEntity in addAdvToItemData when resolving each ad's position.
     */
    public int threadType = 0;
    /**
     * The tag list shared by both tag bars; index 0 is the all-tag added in setThreadTags.
     */
    public ArrayList<ThreadTag> threadTags = new ArrayList<>();

    /**
     * Copies the given tags, prepends the all-tag so server tag i sits at index i+1, gives each
     * bar a new navigator and wires both more buttons; a null or empty list hides both bars.
     */
    public void setThreadTags(List<ThreadTag> threadTags) {
        if (binding != null && topBinding != null) {
            if (threadTags != null && threadTags.size() != 0) {
                this.threadTags.clear();
                this.threadTags.addAll(threadTags);
                this.threadTags.add(0, new ThreadTag("全部"));
                topBinding.tags.getRoot().setVisibility(this.threadTags.isEmpty() ? View.GONE : View.VISIBLE);
                topBinding.tags.mi.setNavigator(getCommonNavigatorNew());
                binding.tags.mi.setNavigator(getCommonNavigatorNew());
                // Keeps the previous selection when the tags are reloaded, provided it is still in
                // range.
                if (this.threadTags.size() > selectedTagIndex) {
                    syncIndicatorPosition(selectedTagIndex);
                }
                binding.tags.more.setOnClickListener(view -> openPager());
                topBinding.tags.more.setOnClickListener(view -> openPager());
            } else {
                topBinding.tags.getRoot().setVisibility(View.GONE);
                binding.tags.getRoot().setVisibility(View.GONE);
            }
        }
    }


    /**
     * 将广告插入到列表数据中
     *
     * @param datas
     * @param needUpdate 广告是否需要刷新
     */
    public void addAdvToItemData(List<BaseTLItem> datas, boolean needUpdate) {
        // Positions are 1-based and an ad goes in at index pos-1, e.g. a 10-item list with pos 4
        // places it at index 3, and pos 11 appends it. A pos above size+1 or of -1 is skipped, and
        // ads are handled in advList order, so earlier insertions shift later slots.
        if (advList != null && advList.size() > 0 && datas.size() > 0) {
            for (int i = 0; i < advList.size(); i++) {
                AdvListEntity entity = advList.get(i);
                // The entity is resolved for the current threadType; a null result or one without
                // a thread entity is skipped.
                entity = entity.dealPosAdvThreadEntity(threadType);
                if (entity != null && entity.getAdvThreadEntity() != null) {
                    int pos = entity.getPos();
                    if (pos != -1) {
                        if (datas.size() + 1 > pos) {
                            // A slot already holding an item of type 3 is replaced when needUpdate
                            // is true; otherwise this ad is skipped.
                            if (datas.get(pos - 1).getItemType() == 3) {
                                if (needUpdate)
                                    datas.remove(pos - 1);
                                else
                                    continue;
                            }
                            datas.add(pos - 1, new BaseTLItem(BaseTLItem.ITEM_TYPE_ADV, entity));
                        } else if (datas.size() + 1 == pos) {
                            datas.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_ADV, entity));
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts without replacing items of type 3 already in the list.
     */
    public void addAdvToItemData(List<BaseTLItem> datas) {
        addAdvToItemData(datas, false);
    }

    /**
     * true shows the shimmer skeleton; false stops the refresh spinner and fades the skeleton out
     * over 200ms, hiding it after the same delay.
     */
    public void showStartLoading(boolean show) {
        if (binding != null) {
            if (show) {
                binding.loading.getRoot().setVisibility(View.VISIBLE);
                binding.loading.sl.startShimmerAnimation();
            } else {
                binding.refreshLayout.setRefreshing(false);
                // After the first dismissal later false calls only stop the spinner, since
                // loadingDismissed stays true.
                if (binding.loading.getRoot().getVisibility() != View.GONE && !loadingDismissed) {
                    loadingDismissed = true;
                    binding.loading.getRoot().animate().alpha(0).setDuration(200);
                    binding.loading.sl.stopShimmerAnimation();
                    binding.loading.getRoot().postDelayed(() -> {
                        binding.loading.getRoot().setVisibility(View.GONE);
                    }, 200);
                }
            }
        }
    }

    /**
     * Compared with each page fragment's tagId when the pager settles, to decide how switchBizType
     * is called.
     */
    public int tagId;//当前加载的帖子tagId

    /**
     * 加载Tag对应的内容，需要调用者自己判断
     *
     * @param obj      根据实际需要判断的标签类型传递
     * @param tagIndex
     */
    public abstract void loadTagThreads(Object obj, int tagIndex);

    private ThreadListPageFragmentAdapter threadListPageAdapter;
    public List<BizType> bizTypes = new ArrayList<>();
    /**
     * Index into threadTags shared by both tag bars; 0 is the all-tag.
     */
    public int selectedTagIndex = 0;
    public Set<Long> selectedIds = new HashSet<>();
    /**
     * Page last switched to; the pager callback compares it with the settled page.
     */
    public int selectedPage = 0;

    /**
     * true switches to dark icons, an opaque title bar, a divider and dark status bar text; false
     * to white icons and a transparent bar. The alpha checks skip redundant work, and a mid-fade
     * alpha passes either check.
     */
    public void changeTitleBarUI(boolean showBackGround) {
        if (showBackGround) {
            if (binding.title.getAlpha() != 1) {
                binding.back.setImageResource(R.drawable.icon_base_threadlist_back);
                binding.search.setImageResource(R.drawable.icon_base_threadlist_search);
                binding.share.setImageResource(R.drawable.icon_base_threadlist_share);
                binding.title.setAlpha(1);
                binding.titleBarBg.setAlpha(1);
                binding.line.setVisibility(View.VISIBLE);
                WindowUtil.setStatusBarFontDark(activity, true);
            }
        } else {
            if (binding.title.getAlpha() != 0) {
                binding.back.setImageResource(R.drawable.icon_base_threadlist_back_w);
                binding.search.setImageResource(R.drawable.icon_base_threadlist_search_w);
                binding.share.setImageResource(R.drawable.icon_base_threadlist_share_w);
                binding.title.setAlpha(0);
                binding.titleBarBg.setAlpha(0);
                binding.line.setVisibility(View.GONE);
                WindowUtil.setStatusBarFontDark(activity, false);
            }
        }
    }

    // 切换到对应业务类型的数据
    public abstract void switchBizType(BizType type, int position, int init);

    /**
     * One fragment per business type, rebuilt by initMagicIndicator when the counts differ.
     */
    public List<ThreadListPageFragment> pageFragments = new ArrayList<>();
    /**
     * Three page counters, each starting at 1.
     */
    public int[] pageNumbers = {1, 1, 1};

    /**
     * 初始化多个页面
     */

    @SuppressLint("ClickableViewAccessibility")
    public void initMagicIndicator() {
        // Creates one fragment per business type when the count changes, attaches the pager
        // adapter, builds the business-type tab bar and routes pager events to it. Does nothing
        // until topBinding exists.
        if (topBinding == null)
            return;
        if (pageFragments.size() == 0 || pageFragments.size() != bizTypes.size()) {
            pageFragments.clear();
            for (int i = 0; i < bizTypes.size(); i++) {
                // Each fragment gets its index in bizTypes.
                pageFragments.add(ThreadListPageFragment.getInstance(i));
            }
            threadListPageAdapter = new ThreadListPageFragmentAdapter(getSupportFragmentManager(), getLifecycle(), pageFragments);
        }

        binding.vp.setAdapter(threadListPageAdapter);
        threadListPageAdapter.notifyDataSetChanged();

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setLeftPadding(DensityUtil.INSTANCE.dp2px(2.5F));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bizTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                BizType type = bizTypes.get(index);
                colorTransitionPagerTitleView.setText(type.getName());
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int padding = CommonUtil.dip2px(context, 12.5f);
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_text_secondary));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_text));
                // A tab tap switches the data first, then jumps the pager without animation.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    switchBizType(type, index, 0);
                    selectTab(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A rounded 14dp by 3dp line with a two-color gradient, 5dp from the bottom.
                ColorLinePageIndicator indicator = new ColorLinePageIndicator(context);
                indicator.setMode(ColorLinePageIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColor(
                        getResources().getColor(R.color.indicator_gradient_1),
                        getResources().getColor(R.color.indicator_gradient_2)
                );
                return indicator;
            }
        });
        topBinding.mi.setNavigator(commonNavigator);
        binding.vp.setPageTransformer((page, position) -> {
        });
        // Forwards scroll events to the tab bar and switches data when scrolling settles on a page
        // different from selectedPage.
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Updated in onPageSelected; starts at 0.
            private int currentPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                topBinding.mi.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE && selectedPage != currentPage) {
                    BizType bizType = bizTypes.get(currentPage);
                    ThreadListPageFragment pageFragment = currentPage < pageFragments.size() ? pageFragments.get(currentPage) : null;
                    // init 0 when the fragment has no tag (-1) or a different tag from the
                    // activity, otherwise 1, e.g. fragment tagId 5 with activity tagId 5 passes 1.
                    if (pageFragment != null && (pageFragment.tagId == -1 || pageFragment.tagId != tagId)) {
                        switchBizType(bizType, currentPage, 0);
                    } else {
                        switchBizType(bizType, currentPage, 1);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                topBinding.mi.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                topBinding.mi.onPageSelected(position);
            }
        });
        // Restores the page recorded in selectedPage.
        selectTab(selectedPage);
    }

    /**
     * Ignores rapid taps, logs a "more" event, and opens the tag picker with all tags, the circle
     * name (or "" when empty) and the current selection.
     */
    public void openPager() {
        if (binding == null || DoubleUtils.isFastDoubleClick())
            return;
        String center = !TextUtils.isEmpty(topBinding.name.getText()) ? topBinding.name.getText().toString() : "";
        setStatistics("410003_" + AppContent.INSTANCE.getCityName() + "_" + circleId + "_" + "more");
        GtlTagsSelectActivity.start(this, this.threadTags, center, selectedTagIndex);
    }

    public void selectTab(int index) {
        if (binding == null) {
            return;
        }
        // false jumps straight to the page without a swipe animation.
        binding.vp.setCurrentItem(index, false);
    }

    /**
     * Locks paging while more items load; viewPaperCanMove unlocks it.
     */
    @Override
    public void onLoadMoreRequested() {
        if (binding != null)
            binding.vp.setUserInputEnabled(false);
    }

    public void viewPaperCanMove() {
        if (binding != null)
            binding.vp.setUserInputEnabled(true);
    }

    /**
     * The button's tag holds the last requested state, so repeating the same request doesn't
     * restart the slide; the first call has a null tag and always animates. Showing slides to 0,
     * hiding slides right by translationX over 300ms.
     */
    public void showOrHideSendBtn(boolean show) {
        try {
            if (binding != null) {
                if (binding.btnSendTie.getTag() != null && show == (boolean) binding.btnSendTie.getTag())
                    return;
                binding.btnSendTie.setTag(show);
                if (show)
                    binding.btnSendTie.animate().translationX(0).setDuration(300);
                else
                    binding.btnSendTie.animate().translationX(translationX).setDuration(300);
            }
        } catch (Exception e) {
            // After an error the tag is cleared and the button is put back in place, so the next
            // call animates again.
            LoggerUtil.error(e);
            binding.btnSendTie.setTag(null);
            binding.btnSendTie.setTranslationX(0);

        }
    }

    /**
     * Selects the tag and sets a zero scroll offset on both bars, so both highlight the same tag
     * with no partial movement.
     */
    public void syncIndicatorPosition(int index) {
        if (binding == null || topBinding == null)
            return;
        binding.tags.mi.onPageSelected(index);
        binding.tags.mi.onPageScrolled(index, 0, 0);
        topBinding.tags.mi.onPageSelected(index);
        topBinding.tags.mi.onPageScrolled(index, 0, 0);

    }

    /**
     * Set in init from CommonUtil.getScreen.
     */
    public Screen screen;
    private int translationX;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Expects the clicked view to carry the circle in tag_first and an Integer position in
     * tag_second; a missing position tag fails when unboxed.
     */
    public void onCircleItemClick(View view) {
        openCircleThreadList((CircleBBsItemResponseData) view.getTag(R.id.tag_first), ((Integer) view.getTag(R.id.tag_second)).intValue());
    }

    /**
     * Routing: board_type 8 opens the business group list, a bid other than "" or "0" opens the
     * interest group list, and otherwise the forum list opens by fid, except fid 164, which loads
     * a web page. Bids are parsed with Long.parseLong, so a non-numeric bid throws
     * NumberFormatException.
     */
    public void openCircleThreadList(CircleBBsItemResponseData data, int position) {
        if (data == null)
            return;
        if (8 == data.getBoard_type()) {
            Intent intent = new Intent(this, BusinessGroupThreadListActivity.class);
            intent.putExtra("bid", Long.parseLong(data.getBid()));
            intent.putExtra("position", position);
            startActivity(intent);
        } else if (!"".equals(data.getBid()) && !"0".equals(data.getBid())) {
            Intent intent = new Intent(this, InterestGroupThreadListActivity.class);
            intent.putExtra("bid", Long.parseLong(data.getBid()));
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            // fid为164时打开网页列表
            if (164 == data.getFid()) {
                WebviewLoadUtil.addWebviewLoadJS(this, "https://www.site.example/wap/love/list-164-1.html");
                return;
            }
            Intent intent = new Intent(this, ForumThreadsListActivity.class);
            intent.putExtra("fid", data.getFid());
            intent.putExtra("cityName", data.getCity_name());
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Needs a login check to pass first. A subscribed circle is simply opened; otherwise it joins
     * by bid when the bid is positive, else by fid and city when fid is positive, else does
     * nothing, and the result goes to onJoinResult with the row position.
     */
    public void onJoinClick(View view) {
        CircleBBsItemResponseData data = (CircleBBsItemResponseData) view.getTag(R.id.tag_first);
        int position = (int) view.getTag(R.id.tag_second);
        if (ensureLoggedIn(11)) {
            if (data.isSubscribe()) {
                onCircleItemClick(view);
                return;
            }
            if (!"".equals(data.getBid()) && Long.parseLong(data.getBid()) > 0) {
                long bid = Long.parseLong(data.getBid());
                new JoinInBoardorForumTask(bid, o -> onJoinResult((Boolean) o, position)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else if (data.getFid() > 0) {
                new JoinInBoardorForumTask(data.getFid(), data.getCity_name(), o -> onJoinResult((Boolean) o, position)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        }
    }

    /**
     * On success marks the recommendation at position as subscribed when the index is in range and
     * redraws the list; a null result fails when unboxed.
     */
    public void onJoinResult(Boolean result, int position) {
        if (result) {
            if (recommendCircles.size() > 0 && recommendCircles.size() > position) {
                recommendCircles.get(position).setSubscribe(true);
            }
            if (disabledAdapter != null)
                disabledAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters from EventBus and cancels a running pinned-list animation before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (stickAnimatorSet != null && stickAnimatorSet.isRunning()) {
            stickAnimatorSet.cancel();
            stickAnimatorSet = null;
        }
        super.onDestroy();
    }
}
