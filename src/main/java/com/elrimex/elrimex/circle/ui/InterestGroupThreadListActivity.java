/*
 * Shows one interest group (board) and pages its threads from the server, using the board id from
 * the launching intent or, when that is 0, the board's name key. loadThreadList starts a
 * BoardThreadListTask. doParseAlbumList then takes the board info, fills the header, splits sticky
 * threads from normal ones, drops duplicates and posts each page as a ThreadListPageGetDataEvent.
 * On refresh calls for a logged-in user it then fetches board permissions, which decide whether
 * the post button shows and which admin actions the bottom dialog offers. The paging state (mpage,
 * selectedPage, pageNumbers, selectedIds) is shared, and onRefresh resets it to page 1, so
 * initView must run before the first load.
 */
package com.elrimex.elrimex.circle.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.adapter.BbsDisabledAdapter;
import com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.AddBoardBlacklistResponseData;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.BizType;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.model.StageInfo;
import com.elrimex.elrimex.model.ThreadListOtherData;
import com.elrimex.elrimex.model.eventbus.CoverEvent;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.NoticeEvent;
import com.elrimex.elrimex.model.eventbus.ThreadListPageGetDataEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.task.AddBoardBlackListTask;
import com.elrimex.elrimex.task.BoardThreadListTask;
import com.elrimex.elrimex.task.DelBoardThreadTask;
import com.elrimex.elrimex.task.GetBoardPermTask;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.QuitCircleTask;
import com.elrimex.elrimex.task.ThreadStickTask;
import com.elrimex.elrimex.util.BbsUtil;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.FirstDialogUtil;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.automaticSorting.DialogManager;
import com.elrimex.elrimex.view.videoplay.VideoUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兴趣小组首页
 */
public class InterestGroupThreadListActivity extends NewForumCircleBaseActivity {

    private static final String TAG = "InterestGroupThreadList";

    /**
     * Board id from the intent, 0 when none was passed; in that case the request relies on
     * bidPYName, and the bid in the first successful response replaces this value.
     */
    private long bid = 0;
    private String bidPYName;
    private String cityName = "";
    /**
     * Ensures the "401074" visit statistic is sent once per activity: in initData when the intent
     * carries a bid, otherwise after the first page once the server has supplied it.
     */
    private boolean sendStatistics = false;
    /**
     * Cleared in initData for users whose group id is "50" or "60"; combined with the blacklist
     * flag and role flags to gate posting, and passed to thread details.
     */
    public boolean hasPermission = true;

    /**
     * Chooses which extras doForumLeft returns: only isFav for "圈圈", otherwise position and isFav.
     */
    private String fromAddress;

    /******************* 置顶 加入黑名单 删除帖子 数据请求 ****************************/
    private boolean isAdmin;//是否为管理员
    /**
     * Author uid of the thread last chosen in doAdmin, read by the blacklist action; doGvLl
     * overwrites it with the opened thread's author.
     */
    private long muid;
    /**
     * Thread id chosen in doAdmin; the stick and delete actions act on it.
     */
    private long mtid;
    /******************* 删除 数据请求 ****************************/
    private boolean isFuAdmin;

    /**
     * Thread chosen in doAdmin; doDialogDeleteThread reads its type, author and reply/view counts.
     */
    public AlbumInfo selectedThread;
    /**
     * When true, leaving the screen opens MenuFragmentActivity instead of returning a result.
     */
    public boolean isAdvThread;
    /**
     * Next page to request. It is 1 on refresh and is advanced after each successful page while
     * pages remain.
     */
    private int mpage = 1;
    /**
     * Sort key sent to the server, "reply" or "publish", chosen by switchBizType.
     */
    private String orderby = "reply";
    private int enter_position;
    /******************* 发帖权限判断 ****************************/
    private boolean isPublish;
    private boolean isBlack;
    /**
     * Replaced on the first page or while still null. doAdmin, doGvLl and doShare read it, so they
     * expect a page to have loaded.
     */
    private BoardwCategory board_info;
    /**
     * Board-level posting switch from the response; only the post button's visibility uses it.
     */
    private boolean can_publish = true;
    /**
     * Sticky threads gathered across the pages of the current refresh; cleared when page 1
     * arrives.
     */
    private final List<AlbumInfo> mListStick = new ArrayList<>();
    /**
     * Latest list request, kept so that a refresh can cancel one still running.
     */
    private BoardThreadListTask boardThreadListTask = null;
    /**
     * Lets getDialog request the category dialog at most once per activity.
     */
    private boolean getDialog = true;

    /**
     * Opens the group without marking it as followed.
     */
    public static void start(Context context, long bid) {
        start(context, bid, false);
    }

    /**
     * isFav travels as 1 or 0 because initData reads an int and treats only 1 as followed; a
     * missing extra reads as -1, which also means not followed.
     */
    public static void start(Context context, long bid, boolean isFav) {
        Intent intent = new Intent();
        intent.putExtra("bid", bid);
        intent.putExtra("isFav", isFav ? 1 : 0);
        intent.setClass(context, InterestGroupThreadListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Stays false unless the user picks follow in the posting prompt. A successful join then
        // continues into the posting flow.
        showFlag = false;
        enter_position = getIntent().getIntExtra("position", 0);
        isFav.set(getIntent().getIntExtra("isFav", -1) == 1);
        fromAddress = getIntent().getStringExtra("fromAddress");
        // circleId and bid take the same id; both default to 0 when the extra is missing.
        circleId = bid = getIntent().getLongExtra("bid", 0L);
        isAdvThread = getIntent().getBooleanExtra("advThread", false);
        bidPYName = getIntent().getStringExtra("bidPYName");
        cityName = getIntent().getStringExtra("cityName");
        // Only a known bid can be reported here; otherwise doParseAlbumList sends the event after
        // the first page.
        if (!sendStatistics && bid > 0) {
            setStatistics("401074_" + AppContent.getCityName() + "_" + bid);
            sendStatistics = true;
        }
        if ("50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
            hasPermission = false;
        }
        // Built here so that doAdmin always finds mDialog already set up.
        initDialog();
    }

    /**
     * Sets up the two sort tabs. Their ids -2 and -3 are the cases switchBizType matches. Also
     * creates threadListOtherData, which every list event carries; city falls back to "hangzhou"
     * when no cityName extra was given.
     */
    private void initView() {
        threadType = 1;
        bizTypes.clear();
        bizTypes.add(new StageInfo(-2, "最新发布"));
        bizTypes.add(new StageInfo(-3, "最新回复"));
        showStartLoading(true);
        threadListOtherData = new ThreadListOtherData();
        threadListOtherData.setBidOrFid(circleId);
        threadListOtherData.setCityName(TextUtils.isEmpty(cityName) ? "hangzhou" : cityName);
    }

    @Override
    public void loadTagThreads(Object o, int position) {
    }

    /**
     * Records bid when known, otherwise the name key, so crash reports can identify the board in
     * either launch mode.
     */
    @Override
    public void putCrashReportResume() {
        StringBuilder builder = new StringBuilder();
        if (bid > 0) {
            builder.append("bid=").append(bid);
        } else {
            builder.append("boardUrl=").append(bidPYName);
        }
        putCrashReport(builder.toString());
    }

    /**
     * Starts over at page 1 and passes true, so a running request is cancelled and permissions are
     * fetched again.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        mpage = 1;
        loadThreadList(true);
    }

    /**
     * Resumes from the page remembered for the current tab and passes false, so neither
     * cancellation nor a permission fetch happens.
     */
    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        mpage = pageNumbers[selectedPage];
        loadThreadList(false);
    }

    /**
     * Full screen width, content height and bottom gravity turn the admin dialog into a bottom
     * sheet.
     */
    public final void initDialog() {
        mDialog = new Dialog(mContext, R.style.MyDialog);
        mDialog.setContentView(R.layout.interest_thread_adm_dialog);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Full screen width, height WRAP_CONTENT, and gravity BOTTOM make this a bottom sheet.
            window.setLayout(screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * A follow request from elsewhere joins the circle, tagged with the "410296" statistics
     * prefix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinEvent(NoticeEvent.AttentEvent event) {
        if (event != null) {
            doJoinCircle("410296");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoverEvent(CoverEvent event) {
        onRefresh();
    }

    /**
     * initView must precede onRefresh because doParseAlbumList writes into threadListOtherData,
     * which initView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        onRefresh();
    }

    /**
     * Code 222 with OK refreshes. Code 1 (thread detail from doGvLl) with OK and code 11 with
     * CANCELED refresh only when a user id is set. Code 4097 comes from the members-only branch;
     * it refreshes if the user is now logged in and finishes the screen otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        super.onActivityResult(requestCode, resultCode, arg2);
        if (requestCode == 222 && resultCode == RESULT_OK) {
            onRefresh();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (LoginUser.getUserId() != 0) {
                onRefresh();
            }
        } else if (requestCode == 11 && resultCode == RESULT_CANCELED) {
            if (LoginUser.getUserId() != 0) {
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

    @Override
    public void onResume() {
        super.onResume();
        // The global flag is cleared before refreshing, so each request set elsewhere causes one
        // reload.
        if (AppContent.isInterestGroupThreadListRefresh) {
            AppContent.isInterestGroupThreadListRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before anything else, including back.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        final int id = v.getId();
        //返回
        if (id == R.id.back) {
            // Back is handled before the state check, so the user can still leave a screen shown
            // as broken.
            doForumLeft();
            return;
        }
        // State -1 blocks every other action.
        if (showViewState.get() == -1) {
            //页面已经不能正常显示
            return;
        }
        //关注
        if (id == R.id.fav) {
            if (isFav.get()) {
                doQuitInterest();
            } else {
                doJoinCircle("770031");
            }
        } else if (id == R.id.name || id == R.id.des || id == R.id.des_arrow) {
            doInformation();
        } else if (id == R.id.share) {
            doShare();
        } else if (id == R.id.btn_send_tie) {
            loadThreadData();
        } else if (id == R.id.search) {
            openFindSearch("interest", bid, cityName);
        } else if (id == R.id.setting) {
            // The settings icon carries its thread in tag_first; doAdmin fills the admin dialog
            // from it.
            doAdmin((AlbumInfo) v.getTag(R.id.tag_first));
        } else if (id == R.id.interest_cancel) {
            doDialogCancel();
        } else if (id == R.id.move_backlist) {
            doDialogMoveBackList();
        } else if (id == R.id.move_top) {
            doDialogMoveTop();
        } else if (id == R.id.delete_thread) {
            doDialogDeleteThread();
        } else if (id == R.id.username || id == R.id.avatar || id == R.id.crown || id == R.id.time) {
            doUserName((AlbumInfo) v.getTag(R.id.tag_first));
        } else if (id == R.id.all_layout) {
            onCircleItemClick(v);
        } else if (id == R.id.img_circle_join_in || id == R.id.right_add_img) {
            onJoinClick(v);
        } else {
            // Views without tag_id open the board image viewer. The rest dispatch on the tag_first
            // type: a thread opens its detail, a circle item opens its list at tag_position, or 0
            // when unset.
            if (v.getTag(R.id.tag_id) == null) {
                openImageDetailByBoard(v, bid);
            } else {
                Object tag = v.getTag(R.id.tag_first);

                if (tag instanceof AlbumInfo) {
                    AlbumInfo albumInfo;
                    albumInfo = (AlbumInfo) tag;
                    doGvLl(albumInfo);
                } else if (tag instanceof CircleBBsItemResponseData) {
                    int position = 0;
                    if (v.getTag(R.id.tag_position) != null) {
                        position = (int) v.getTag(R.id.tag_position);
                    }
                    openCircleThreadList((CircleBBsItemResponseData) tag, position);

                }
            }
        }
    }

    /**
     * Ignores a null type or the already selected tab. For example, picking the tab with id -2
     * sets orderby to "publish" and sends "410254". touchType 0 refreshes here; other values leave
     * reloading to the caller.
     */
    @Override
    public void switchBizType(BizType bizType, int first, int touchType) {
        if (bizType == null || selectedPage == first) {
            return;
        }
        selectedPage = first;
        switch (bizType.id) {
            case -3:
                orderby = "reply";//最新回复
                setStatistics("410255_" + AppContent.getCityName() + "_" + bid);
                break;
            case -2:
                orderby = "publish";// 最新发布
                setStatistics("410254_" + AppContent.getCityName() + "_" + bid);
                break;
            default:
                break;
        }
        if (touchType == 0) {
            onRefresh();
        }
    }

    @Override
    public void loadThreadData() {
        if (showViewState.get() != -1) {
            setStatistics("400001_" + AppContent.getCityName() + "_" + bid);
            // Request code 11 ties into onActivityResult, which refreshes on a CANCELED result
            // when a user id is set.
            if (ensureLoggedIn(11)) {
                if (isFav.get()) {
                    doFatieRelative();

                } else {
                    // For a user who does not follow, follow is offered first. Choosing it sets
                    // showFlag so that doParseAddAlbum continues into doFatieRelative once the
                    // join succeeds.
                    new AlertDialog.Builder(this).setMessage("关注这个圈圈就能发帖啦~").setNegativeButton("关注", (dialog, which) -> {
                        showFlag = true;
                        doJoinCircle("401362");
                    }).setPositiveButton(R.string.cancel, (dialog, which) -> setStatistics("401361_" + AppContent.getCityName() + "_" + bid)).show();
                }
            }
        }
    }

    //  发帖入口，需要进行权限判断
    private void doFatieRelative() {

        // The login check repeats because doParseAddAlbum can call this directly.
        if (!ensureLoggedIn(11)) {
            return;
        }
        // The real-name task runs first; when its response reports success, the user is sent to
        // gotoRenzhen instead of posting. Otherwise posting needs no blacklist flag,
        // hasPermission, and at least one of publish, admin or deputy admin.
        new MustDoRealNameTask(result -> {
            if (result != null && ((MustDoRealNameResponseData) result).isSuccess()) {
                gotoRenzhen();
            } else if (!isBlack) {
                if (hasPermission && (isPublish || isAdmin || isFuAdmin)) {
                    Intent intent = new Intent();
                    intent.setClass(this, NewPostActivity.class);
                    if (board_info != null) {
                        intent.putExtra("fName", board_info.getName());
                        intent.putExtra("isExperience", board_info.getExp_sign() == 1);
                        intent.putExtra("QuanUid", board_info.getUid());
                    }
                    intent.putExtra("atMaxNum", 20);
                    intent.putExtra("isShowFname", false);
                    intent.putExtra("mBid", bid);
                    intent.putExtra("isAdmin", isAdmin || isFuAdmin);
                    intent.putExtra("isGroupThread", true);
                    intent.putExtra("dominCity", "hangzhou");
                    startActivityForResult(intent, 101);
                } else {
                    ToastShow.show(this, "没有权限发帖");
                }
            } else {
                ToastShow.show(this, "没有权限发帖");
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadEvent event) {
        // Only uploads with tag 1 reload the list.
        if (event != null && event.getTag() == 1) {
            onRefresh();
        }
    }

    private void doForumLeft() {
        if (isAdvThread) {
            Intent intent = new Intent();
            intent.setClass(this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 0);
            intent.putExtra("fromLogin", "no");
            startActivity(intent);
        } else {
            // The result reuses the launching intent, so its original extras go back along with
            // the updated isFav.
            Intent intent = getIntent();
            if ("圈圈".equals(fromAddress)) {
                intent.putExtra("isFav", isFav.get() ? 1 : 0);
                setResult(RESULT_OK, intent);
            } else {
                intent.putExtra("position", enter_position);
                intent.putExtra("isFav", isFav.get() ? 1 : 0);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    /**
     * eventNum is the statistics prefix for the calling entry point. The statistic is sent when
     * the join starts, whatever its outcome.
     */
    private void doJoinCircle(String eventNum) {
        //判断用户是否登录
        if (!ensureLoggedIn(11)) {
            return;
        }

        JoinInBoardorForumTask joinInBoardorForumTask = new JoinInBoardorForumTask(bid, o -> doParseAddAlbum((Boolean) o));
        joinInBoardorForumTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        setStatistics(eventNum + "_" + AppContent.getCityName() + "_" + bid);
    }

    /**
     * Only a successful join changes state. The "refreshQuanQuan" message carries "bid_true", for
     * example "123_true".
     */
    private void doParseAddAlbum(boolean success) {
        if (success) {
            isFav.set(true);
            if (showFlag) {
                showFlag = false;
                doFatieRelative();
            }
            ToastShow.show(this, "关注成功");
            EventBus.getDefault().post(new MessageEvent("refreshQuanQuan", bid + "_" + isFav.get()));
        }
    }

    public void requestDeleteAlbum() {
        // Skipped while no board id is known. The task result is a Bundle whose "success" flag
        // decides whether isFav is cleared and "bid_false" broadcast.
        if (0 != bid) {
            final QuitCircleTask quitCircleTask = new QuitCircleTask(bid, result -> {
                if (result != null) {
                    if (((Bundle) result).getBoolean("success")) {
                        isFav.set(false);
                        EventBus.getDefault().post(new MessageEvent("refreshQuanQuan", bid + "_" + isFav.get()));
                    }
                }
            });
            quitCircleTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    private void doInformation() {
    }

    private void doParseAlbumList(GetAlbumListResponseData result, boolean getBoardPerm) {
        // A null binding means the views are gone, so the response is dropped.
        if (binding == null) {
            return;
        }
        showStartLoading(false);
        // Error -1 means success; any other code shows its mapped message when one exists, then
        // still goes through the checks below.
        if (result != null && result.getError() != -1) {
            final String str = CommonUtil.getErrMessage(this, result.getError() + "");
            if (!CommonUtil.isEmpty(str)) {
                ToastShow.show(mContext, str);
            }
        }
        // With no response, an event with moreType 0 and no data is posted so the list can end its
        // loading state.
        if (result == null) {
            EventBus.getDefault().post(
                    new ThreadListPageGetDataEvent().setType(selectedPage)
                            .setMoreType(0)
                            .setThreadListOtherData(threadListOtherData));
            return;
        }
        // Board info is taken only from the first page, or while none is held, so later pages
        // cannot overwrite it.
        if (board_info == null || mpage == 1) {
            board_info = result.getBoardInfo();
            if (board_info != null) {
                try {
                    // For followed boards the locally stored thread total is only raised. For
                    // example, server 120 and stored 100 store 120, while server 90 leaves 100.
                    if (board_info.isSubscribe()) {
                        final BbsCircleDao circleDao = new BbsCircleDao(App.mDatabaseHelper);
                        final CircleBBsItemResponseData temp = circleDao.queryByBidOrFid(board_info.getBid(), 0);
                        if (temp != null && board_info.getTid_num() - temp.getTotal_tid_num() > 0) {
                            temp.setTotal_tid_num(board_info.getTid_num());
                            circleDao.update(temp);
                        }
                    }
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }
        }
        if (result.getError() == -1) {
            // The list renders when board info is missing, has owner uid 0, or has a status that
            // is non-negative and not 2. Any other case falls through to the disabled view.
            if (board_info == null || board_info.getUid() == 0 || (board_info.getStatus() >= 0 && board_info.getStatus() != 2)) {
                showViewState.set(0);
                if (board_info != null) {
                    binding.title.setText(board_info.getName());
                    isFav.set(board_info.isSubscribe());
                }
                // Total pages as ceil(total / per page). For example, 45 threads at 20 per page
                // give 3. With per page 0, the double division gives Infinity or NaN, and the int
                // cast turns these into Integer.MAX_VALUE or 0.
                int pageCount = (int) (Math.ceil((double) result.getTotal_count() / result.getPer_page()));
                if (result.getBoardInfo() != null) {
                    can_publish = result.getBoardInfo().isCan_publish();
                    bid = result.getBoardInfo().getBid();
                }
                // The server's bid now holds everywhere, including for launches by name key.
                circleId = bid;
                threadListOtherData.setBidOrFid(bid);
                if (1 == mpage) {
                    if (!sendStatistics && bid > 0) {
                        setStatistics("401074_" + AppContent.getCityName() + "_" + bid);
                        sendStatistics = true;
                    }
                    initMagicIndicator();
                    doAlbumFirst(result);
                    mListStick.clear();
                    // Clearing the seen ids before returnHeavyList starts duplicate filtering
                    // fresh for the new refresh.
                    selectedIds.clear();
                }
                boolean isRefresh = false;
                final List<BaseTLItem> infos = new ArrayList<>();

                // Removes nulls and parses each thread's extra fields in place before
                // deduplication.
                doParsePicList(result.getReturnList());
                final List<AlbumInfo> list = returnHeavyList(result.getReturnList());
                List<BaseTLItem> normalTids = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // A non-empty stick value above 0 marks a sticky thread; "0" or an empty
                        // string is normal.
                        if (!"".equals(list.get(i).getStick()) && Long.parseLong(list.get(i).getStick()) > 0) {
                            mListStick.add(list.get(i));
                        } else {
                            normalTids.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_NORMAL, list.get(i)));
                        }
                    }

                    if (mListStick.size() > 0) {
                        // Sticky threads go to the header with the whole accumulated list, not
                        // just this page's.
                        showStickThreads(mListStick);
                    }
                    infos.addAll(normalTids);
                }

                // On the last page with no normal threads, a placeholder item names the tab, for
                // example "暂无最新发布".
                if (mpage >= pageCount && infos.size() == 0) {
                    if (bizTypes.size() > selectedPage) {
                        infos.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_ERROR, "暂无" + bizTypes.get(selectedPage).getName()));
                    } else {
                        infos.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_ERROR, ""));
                    }
                }
                isRefresh = 1 == mpage;
                final boolean finalIsRefresh = isRefresh;
                // Posted to the view queue so it runs on the UI thread. mpage inside still holds
                // the page just loaded until the increment below. Refresh is 0 for page 1 and 1
                // for appends; moreType is 1 while pages remain and 2 at the end.
                binding.getRoot().post(() -> {
                    EventBus.getDefault().post(
                            new ThreadListPageGetDataEvent().setType(selectedPage)
                                    .setData(infos).setRefresh(finalIsRefresh ? 0 : 1)
                                    .setMoreType(mpage < pageCount ? 1 : 2)
                                    .setThreadListOtherData(threadListOtherData));
                    // Permissions are fetched only for refresh calls and only with a token and a
                    // user id.
                    if (getBoardPerm
                            && !"".equals(LoginUser.getToken()) && 0 != LoginUser.getUserId()) {
                        requestGetBoardPerm();
                    }

                    if (mpage < pageCount) {
                        mpage++;
                        // 普通帖为空或数量小于3时自动加载下一页
                        if ((normalTids.size() == 0) || (infos.size() < 3)) {
                            binding.getRoot().post(this::onLoadMoreRequested);
                        }
                    }
                    // Remembers the next page per tab; onLoadMoreRequested reads it.
                    pageNumbers[selectedPage] = mpage;
                });
                return;
            }
        }
        BbsDisabledAdapter.DisableType disableType = BbsDisabledAdapter.DisableType.DisableShow;
        // Error 2050315 means members only and needs login under code 4097. If ensureLoggedIn
        // returns false, the method returns without showing the disabled view.
        if (result.getError() == 2050315) {
            disableType = BbsDisabledAdapter.DisableType.OnlyMember;
            if (!ensureLoggedIn(4097)) {
                return;
            }
        }
        showDisabledView(disableType);
    }

    /**
     * Deputy admin is set only when not admin but forwarded. Nothing here resets it to false, so
     * it stays set for the rest of the activity.
     */
    private void requestGetBoardPerm() {
        new GetBoardPermTask(bid, o -> {
            if (binding == null) {
                return;
            }
            if (o != null) {
                GetBoardPermResponseData data = (GetBoardPermResponseData) o;
                isAdmin = data.isAdmin();
                if (!data.isAdmin() && data.isForward()) {
                    isFuAdmin = true;
                }
                isBlack = data.isBlack();
                isPublish = data.isPublish();
                // The post button shows only when every condition holds, including the board-level
                // can_publish from the list response.
                if (!isBlack && hasPermission && (isPublish || isAdmin || isFuAdmin) && can_publish) {
                    binding.btnSendTie.setVisibility(View.VISIBLE);
                } else {
                    binding.btnSendTie.setVisibility(View.GONE);
                }
            }
            // Runs even when the response is null. Admin status also counts an app-level "管理员"
            // user level, and moreType -1 delivers the updated data without list items.
            threadListOtherData.setCCAdmin(isAdmin || isFuAdmin || LoginUser.INSTANCE.getUserlevel().equals("管理员"));
            EventBus.getDefault().post(
                    new ThreadListPageGetDataEvent().setType(selectedPage)
                            .setMoreType(-1)
                            .setThreadListOtherData(threadListOtherData));
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Changes the caller's list in place, which is why it runs before returnHeavyList reads the
     * same list.
     */
    private void doParsePicList(List<AlbumInfo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        list.removeAll(Collections.singleton(null));
        for (AlbumInfo tid : list) {
            tid.parseThreadExtr();
        }
    }

    /**
     * The label toggles between "置顶" and "取消置顶" based on a stick value of "0". The blacklist entry
     * is hidden for the board owner's threads and a deputy admin's own threads. On the user's own
     * thread, blacklist and stick are hidden and the delete text is recolored.
     */
    private void doAdmin(AlbumInfo item) {//置顶加入黑名单
        if (mDialog == null) {
            return;
        }
        selectedThread = item;
        muid = 0L;
        final TextView moveBlacklist = mDialog.findViewById(R.id.move_backlist);
        final View vline1 = mDialog.findViewById(R.id.v_line1);
        final TextView deleteThread = mDialog.findViewById(R.id.delete_thread);
        final TextView moveTop = mDialog.findViewById(R.id.move_top);
        if ("0".equals(item.getStick())) {
            moveTop.setText("置顶");
        } else {
            moveTop.setText("取消置顶");
        }
        mtid = item.getTid();
        muid = item.getAuthor().getUid();
        if (muid != board_info.getUid() && !(isFuAdmin && muid == LoginUser.getUserId())) {
            moveBlacklist.setVisibility(View.VISIBLE);
            vline1.setVisibility(View.VISIBLE);
            if (LoginUser.getUserId() == item.getAuthor().getUid()) {
                moveBlacklist.setVisibility(View.GONE);
                moveTop.setVisibility(View.GONE);
                deleteThread.setTextColor(getResources().getColor(R.color.title_base_txt));
            }
        } else {
            moveBlacklist.setVisibility(View.GONE);
            vline1.setVisibility(View.GONE);
        }
        mDialog.show();
    }

    private void doDialogCancel() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void doDialogMoveBackList() {
        // Uses muid and bid captured from doAdmin. The dialog closes at once and the toast arrives
        // after the request.
        AddBoardBlackListTask addBoardBlackListTask = new AddBoardBlackListTask(bid, muid, o -> {
            if (o != null) {
                if (((AddBoardBlacklistResponseData) o).isSuccess()) {
                    ToastShow.show(this, "已加入黑名单");
                }
            }
        });
        addBoardBlackListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        mDialog.dismiss();
    }

    private void doDialogMoveTop() {
        // Any non-null response reloads the list so the sticky header reflects the change.
        ThreadStickTask threadStickTask = new ThreadStickTask(bid, mtid, o -> {
            if (o != null) {
                ToastShow.show(this, "操作成功");
                onRefresh();
            }
        });
        threadStickTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        mDialog.dismiss();
    }

    private void doDialogDeleteThread() {
        // The dialog closes first, so any follow-up prompt appears alone.
        mDialog.dismiss();
        boolean isTucaoMatters = false;
        if (selectedThread != null && selectedThread.getThreadType() == 9) {
            isTucaoMatters = true;
        }
        boolean isHisOwnThread = false;
        if (selectedThread != null && selectedThread.getAuthor().getUid() == LoginUser.getUserId()) { //是否是自己的贴子
            isHisOwnThread = true;
        }
        // Board admins may not delete others' type 9 threads unless their app user level is "管理员".
        if ((isAdmin || isFuAdmin) && !isHisOwnThread && isTucaoMatters) {
            // 版块管理员 一般管理员
            if (!LoginUser.INSTANCE.getUserlevel().equals("管理员")) {
                ToastShow.show(this, "没有权限删除用户发布的体验报告");
                return;
            }
        }
        //城市不允许随意删帖时，回复或浏览较多的帖子不能删除
        Boolean isAll = CommonUtil.isAllowDelThread(cityName);
        // When the city disallows free deletion, threads with more than 30 replies, more than 1000
        // views, or forum id 69 are refused. For example, 31 replies shows the notice.
        if (!isAll && selectedThread != null && selectedThread.getThreadDetail() != null && (selectedThread.getThreadDetail().getReplies() > 30 || selectedThread.getThreadDetail().getViews() > 1000 || BbsUtil.getFidNow(selectedThread) == 69)) {
            showAlertDialog(getString(R.string.thread_can_t_del), "我知道了");
        } else {
            // 从本地读取用户金币数
            int gold = 0;
            try {
                GetMyInfoResponseData myInfo = myInfoDao.uid_query(String.valueOf(LoginUser.getUserId()));
                if (myInfo != null) {
                    gold = myInfo.getGold();
                }
            } catch (SQLException e) {
                LoggerUtil.error(e);
            }
            // Gold comes from the local user table and counts as 0 when unreadable. Above 2 it
            // goes straight to the delete confirmation; otherwise a warning dialog comes first,
            // then that confirmation.
            if (gold > 2) {
                delTie();
            } else {
                showConfirmDialog(getString(R.string.app_name), "你马上要破产了，还要删帖吗？！", "确定", (dialog, which) -> delTie(), (dialog, which) -> {
                });
            }
        }
    }

    //删帖
    private void delTie() {
        // The confirmed delete uses mtid captured in doAdmin.
        showConfirmDialog("确定删除该帖？", "删除后你将粉碎该帖，相关奖励将被回收哦～", "确定", (dialog, which) -> requestDelBoard(mtid), (dialog, which) -> {
        });
    }

    private void requestDelBoard(long tid) {
        // A non-null response counts as deleted and reloads from page 1.
        DelBoardThreadTask delBoardThreadTask = new DelBoardThreadTask(bid, tid, o -> {
            if (o != null) {
                ToastShow.show(this, "帖子已删除");
                onRefresh();
            }
        });
        delBoardThreadTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void doShare() {
        if (board_info != null) {
            // An empty city is replaced in the field itself, so later calls also see "hangzhou".
            if (TextUtils.isEmpty(cityName)) {
                cityName = "hangzhou";
            }
            final Share share = new Share(this, bid, 0L, true, cityName);
            final String linkUrl = CommonUtil.getBoardUrl(board_info.getBid());
            final String subject = board_info.getName();
            final String desc = board_info.getDescription() == null ? "" : board_info.getDescription();
            // The share panel offers joining only to users who do not follow.
            share.setShowjoin(!isFav.get());
            share.setCategory(board_info.getCategory());
            share.Shareforum(linkUrl, subject, desc, board_info.getCover(), 1,
                    true, "" + board_info.getBid(), desc, "", "");
            setStatistics("410270_" + AppContent.getCityName() + "_" + bid);
        }
    }

    private void doUserName(AlbumInfo tag) {
        if (!ensureLoggedIn(11)) {
            return;
        }
        if (tag == null) {
            return;
        }
        Intent intent = new Intent(mContext, HisHomeActivity.class);
        // Except for source 10, the profile opened is the thread detail's author when present;
        // otherwise the listed author is used, or nothing happens when that is null.
        if (10 != tag.getSource() && tag.getThreadDetail() != null && tag.getThreadDetail().getAuthor() != null) {
            intent.putExtra("hisUid", tag.getThreadDetail().getAuthor().getUid());
        } else {
            if (tag.getAuthor() == null) {
                return;
            }
            intent.putExtra("hisUid", tag.getAuthor().getUid());
        }
        intent.putExtra("mCityName", tag.getCity_name());
        startActivity(intent);
    }

    private void doQuitInterest() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the confirm button leaves the circle and records "770038".
        builder.setMessage("确定取消关注吗？").setPositiveButton("确定", (dialog, which) -> {
            requestDeleteAlbum();
            setStatistics("770038_" + AppContent.getCityName() + "_" + bid);
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {

        }).show();
    }

    private void doGvLl(AlbumInfo tag) {
        if (tag != null) {
            // Routing to web pages applies only to threads without a zcid. Source 4 or 10 with a
            // go_to_url, and reposts (tid different from ref_tid) holding a video with a show_url,
            // open in the web view. Everything else opens ThreadDetailActivity under request code
            // 1.
            FROM_THREAD_LIST_FID = bid;
            if (TextUtils.isEmpty(tag.getZcid())) {
                if (4 == tag.getSource() || 10 == tag.getSource()) {
                    if (!TextUtils.isEmpty(tag.getGo_to_url())) {
                        WebviewLoadUtil.addWebviewLoadJS(this, tag.getGo_to_url());
                        return;
                    }
                }
                if (tag.getTid() != tag.getRef_tid() && tag.isHoldVideo() && !CommonUtil.isEmpty(tag.getShow_url())) {
                    WebviewLoadUtil.addWebviewLoadJS(this, tag.getShow_url());
                    return;
                }
            }
            Intent intent = new Intent(mContext, ThreadDetailActivity.class);
            intent.putExtra("bid", bid);
            intent.putExtra("tid", BbsUtil.getTidNow(tag));
            intent.putExtra("groupTid", tag.getTid());
            intent.putExtra("groupRefTid", tag.getRef_tid());
            intent.putExtra("fid", BbsUtil.getFidNow(tag));
            //根据发帖条件进行判断
            intent.putExtra("hasPermissions", hasPermission && !isBlack);
            intent.putExtra("replies", tag.getThreadDetail().getReplies());
            intent.putExtra("cname", tag.getCity_name());
            intent.putExtra("isPicType", false);
            if (LoginUser.getUserId() == board_info.getUid() || isFuAdmin) {
                intent.putExtra("isAdm", true);
            }
            muid = tag.getAuthor().getUid();
            // Mirrors doAdmin: blacklisting is offered unless the author is the board owner or a
            // deputy admin viewing their own thread.
            intent.putExtra("isShowAddBack", !(muid == board_info.getUid() || (isFuAdmin && muid == LoginUser.getUserId())));
            intent.putExtra("isTop", !"0".equals(tag.getStick()));
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // The open statistic is sent only for non-sticky threads.
            if ("0".equals(tag.getStick())) {
                setStatistics("400824_" + AppContent.getCityName() + "_" + bid + "_" + tag.getTid());
            }
        }
    }

    //按分类弹出定向对话框
    private void getDialog() {
        // Runs once and only when the board category has a name. It clears queued dialogs,
        // requests the directional dialog for type 5 on an IO thread, and shows it on the main
        // thread; AutoDispose drops it at ON_DESTROY.
        if (getDialog && board_info != null && board_info.getCategory() != null && !TextUtils.isEmpty(board_info.getCategory().getName())) {
            DialogManager.getInstance().clear();
            getDialog = false;
            FirstDialogUtil.doDirectionalDialog(5, board_info.getCategory().getName(), "hangzhou").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(bundle -> {
                DialogManager.getInstance().show();
            }, LoggerUtil::error);
        }
    }

    private void doAlbumFirst(GetAlbumListResponseData result) {
        if (result.getBoardInfo() != null) {
            board_info = result.getBoardInfo();
            if (!ElderSetting.isOpen()) {
                // Ads are kept only when the elder setting is off.
                advList = result.getAdv_list();
            }
            getDialog();
        }
        if (board_info != null && topBinding != null) {

            //封面缩放尺寸
            if (board_info != null && CommonUtil.isNotEmpty(board_info.getCover())) {
                // The cover URL is rewritten to an m320x size before both the blurred header and
                // sharing use it.
                board_info.setCover(CommonUtil.imgToAtt3Size(board_info.getCover(), "m320x"));
            }
            topBinding.getRoot().setVisibility(View.VISIBLE);
            if (!isDestroyed()) {
                // Glide is skipped after destruction; BlurTransformation(2, 20) blurs with radius
                // 2 at sampling 20.
                Glide.with(this).load(board_info.getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 20))).into(topBinding.bg);
            }
            topBinding.name.setText(board_info.getName());
            // Verify 0 hides the badge, 1 shows the community icon, and any other value shows the
            // merchant icon.
            if (board_info.getVerify() == 0) {
                topBinding.authentication.setVisibility(View.GONE);
            } else if (board_info.getVerify() == 1) {
                topBinding.authentication.setVisibility(View.VISIBLE);
                topBinding.authentication.setImageResource(R.drawable.community_authentication);
            } else {
                topBinding.authentication.setVisibility(View.VISIBLE);
                topBinding.authentication.setImageResource(R.drawable.merchant_authentication);
            }
            topBinding.des.setText(board_info.getDescription());
            // 描述是否有数据
            if (!TextUtils.isEmpty(board_info.getDescription())) {
                topBinding.des.setVisibility(View.VISIBLE);
                topBinding.desArrow.setVisibility(View.VISIBLE);
            } else {
                topBinding.des.setVisibility(View.GONE);
                topBinding.desArrow.setVisibility(View.GONE);
            }
            topBinding.memberNum.setText(String.format("成员:%s", CommonUtil.getMillon(board_info.getSubscribe_num())));
            topBinding.threadNum.setText(String.format("帖子:%s", CommonUtil.getMillon(board_info.getTid_num())));

            // 展示楼主名字和头像
            UserHelper.setUserName(topBinding.userName, board_info.user_name);
            NearByHelper.loadAvatar(topBinding.userAvatar, board_info.getAvatar_url());

            // 点亮楼主管理标识
            topBinding.userAdmin.setImageResource(R.drawable.icon_base_threadlist_admin_tag);
            if (LoginUser.getUserId() != 0) {
                // The owner sees no follow button.
                if (board_info.uid == LoginUser.getUserId()) {
                    topBinding.fav.setVisibility(View.GONE);
                }
            }
            // Measured after layout: background height minus the 44dp bar and the status bar. For
            // example, 600px minus 132px minus 72px gives 396px.
            topBinding.getRoot().post(() -> {
                if (topBinding == null) return;
                int height = topBinding.bg.getHeight();
                height = height - DensityUtil.dp2px(44.0F) - DensityUtil.getStatusBarHeight();
                headerHeight = height;

            });
        }
    }

    /**
     * 获取帖子列表
     *
     * @param getBoardPerm 刷新权限
     */
    public void loadThreadList(final boolean getBoardPerm) {
        // Only refresh calls cancel a running request; load-more calls leave it to finish.
        if (boardThreadListTask != null && boardThreadListTask.getStatus() == AsyncTask.Status.RUNNING && getBoardPerm) {
            boardThreadListTask.cancel(true);
        }
        String cityName = AppContent.getCityName();
        // Requests two ad slots, 6 and 12, keyed by city and board id.
        String adPositions = "m_" + cityName + "_community_threadbutton_adv_710x284_6_" + bid + "," + "m_" + cityName + "_community_threadbutton_adv_710x284_12_" + bid;
        boardThreadListTask = new BoardThreadListTask(true, adPositions, bid, bidPYName, orderby, 20, mpage, o -> doParseAlbumList((GetAlbumListResponseData) o, getBoardPerm));
        boardThreadListTask.setStick(0);
        // Asks for error data only on page 1, where errors drive the disabled view.
        boardThreadListTask.setReturnErr(mpage == 1);
        boardThreadListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Drops repeats across pages by recording tids in selectedIds, whose add returns false for a
     * seen tid. For example, page 1 with tids 5 and 6 and page 2 with 6 and 7 yields 7 from page
     * 2.
     */
    private List<AlbumInfo> returnHeavyList(List<AlbumInfo> dataList) {
        List<AlbumInfo> heavyList = new ArrayList<>();
        if (dataList == null || dataList.size() == 0) {
            return heavyList;
        }
        for (AlbumInfo info : dataList) {
            if (info != null && selectedIds.add(info.getTid())) {
                heavyList.add(info);
            }
        }
        return heavyList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A full-screen video consumes back first. Otherwise back goes through doForumLeft so the
        // result is set, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //视频全屏时，返回键事件处理
            if (VideoUtil.onBackPressed(this)) {
                return true;
            }
            doForumLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
