/*
 * Shows one forum board's thread list with a header, sort or filter tabs, stuck threads, ads and a
 * post button. Intent extras supply the board id and city. onCreate calls the base onCreate, then
 * initView, then onRefresh. A refresh loads either the normal forum list (GetForumPostListTask) or
 * a category diary list (GetForumDiaryListTask). The parse methods drop repeated tids, turn each
 * page into BaseTLItem rows and post a ThreadListPageGetDataEvent through EventBus for the
 * selected tab. The fields mpage, pageCount, selectedPage, orderby, listType and selectedMenuId
 * carry the paging and filter state between these asynchronous callbacks.
 */
package com.elrimex.elrimex.circle.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.activity.ForumInformationActivity;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.ModelPostActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.activity.PostActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.adapter.BbsDisabledAdapter;
import com.elrimex.elrimex.circle.base.ui.NewForumCircleBaseActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.DeleteManageThreadResponseData;
import com.elrimex.elrimex.communication.data.DiaryThreadEntity;
import com.elrimex.elrimex.communication.data.GetDiaryListForSearchResponseData;
import com.elrimex.elrimex.communication.data.GetForumPostListResponseData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import com.elrimex.elrimex.communication.data.GetThreadInfoAdvListResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.MyFidData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.database.dao.MyFidDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.BizType;
import com.elrimex.elrimex.model.ForumDiaryIMGEntity;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.model.StageInfo;
import com.elrimex.elrimex.model.ThreadListOtherData;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.NoticeEvent;
import com.elrimex.elrimex.model.eventbus.TagEvent;
import com.elrimex.elrimex.model.eventbus.ThreadListPageGetDataEvent;
import com.elrimex.elrimex.model.eventbus.UploadEvent;
import com.elrimex.elrimex.postmodel.PostModelHelper;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;
import com.elrimex.elrimex.task.DelForumThreadTask;
import com.elrimex.elrimex.task.GetDiaryBaseConfigObservableTask;
import com.elrimex.elrimex.task.GetForumDiaryListTask;
import com.elrimex.elrimex.task.GetForumPostListTask;
import com.elrimex.elrimex.task.GetPublishPermTask;
import com.elrimex.elrimex.task.GetThreadInfoAdvListTask;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.QuitCircleTask;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as binding, topBinding, isFav, selectedPage, bizTypes, hasMoreData, selectedIds,
 * pageNumbers, mDialog, showFlag and threadListOtherData are inherited from
 * NewForumCircleBaseActivity. The methods here read and write them as shared state.
 */
public class ForumThreadsListActivity extends NewForumCircleBaseActivity {

    /**
     * Delegates with isFav false, so the screen opens as not followed. initData can still switch
     * it to followed when a matching local record exists.
     */
    public static void start(Context context, long fid, String cityName) {
        start(context, fid, cityName, false);
    }

    /**
     * Local follow records keyed as "city_fid". initData creates it, and insetFavForumAddDB
     * creates it lazily if it is still null.
     */
    private MyFidDao myFidDao;//加入我的论坛的dao
    /**
     * Read from the "advThread" extra. When true, leaving the screen opens MenuFragmentActivity
     * instead of returning a result to the caller.
     */
    private boolean isAdvThread;
    public String forumName;
    /**
     * Only doFatieRelative reads this. When it is true, that method stops with a toast before any
     * post screen is opened.
     */
    public boolean hasPostRestriction; //为 true 时没有权限发帖
    private long fid;
    /**
     * Set to false in initData for gid "50" or "60". It is forwarded to ThreadDetailActivity with
     * every thread that is opened.
     */
    private boolean hasPermissions = true;
    public String fromAddress;
    /**
     * Replaced from the response whenever the first page is parsed, or while it is still null.
     * doInformation and doShare do nothing until it is set.
     */
    public GetForumPostListResponseData.ThreadListFromFidResponseData forum_info = null;
    /** The board last shown, which ForumIntroActivity reuses. */
    public static GetForumPostListResponseData.ThreadListFromFidResponseData currentForum = null;
    /**
     * Taken from the "position" extra and handed back unchanged in the result that doForumLeft
     * sets.
     */
    public int listPosition;
    public long totalCount;
    /**
     * Next 1-based page to request. A reload with b true resets it to 1. It moves forward only
     * after a page has been posted, and it is saved per tab in pageNumbers.
     */
    private int mpage = 1;
    /**
     * Number of pages, rounded up. For example, 41 threads at 20 per page gives ceil(2.05) = 3.
     */
    public long pageCount;
    /**
     * Sort key sent with each forum list request. onCreate sets it to null on normal boards, so
     * the first response's default sort is adopted in doParseForumList.
     */
    private String orderby = "createdAt", cityName = "";
    /**
     * Either "all" or "digestLevel". doDiaryFilter changes it, and GetForumPostListTask sends it.
     */
    private String listType = "all";
    /**
     * Tri-state publish permission: -1 means not fetched yet, 1 means allowed, 0 means denied. It
     * is fetched at most once, after the first successful list parse while logged in.
     */
    private int canPublish = -1;
    /**
     * -1 means all, 0 means digest only, and any other value is a diary category id loaded through
     * startDiaryListTask. doRefresh and onLoadMoreRequested branch on it.
     */
    private int selectedMenuId = -1;
    /**
     * These task handles are kept so that a forced reload can cancel a running request, and so
     * that the ad request is not started twice at once.
     */
    private GetForumPostListTask getForumListTask = null;
    private GetForumDiaryListTask getForumDiaryListTask = null;
    private GetThreadInfoAdvListTask getThreadInfoAdvListTask = null;
    /**
     * The thread whose admin dialog is open, either a DiaryThreadEntity or a
     * ForumPostThreadEntity. doAdmin sets it, and the delete path reads it.
     */
    public Object selectedThread;

    /**
     * Asks for confirmation first. On confirm it shows the refresh spinner and sends
     * DelForumThreadTask for the selected tid. The result goes to doParseDelBoard. The negative
     * button only closes the dialog.
     */
    private void delTie() {
        showConfirmDialog("确定删除该贴？",
                "删除后你将粉碎该帖，相关奖励将被回收哦～",
                "确定", (di, i) -> {
                    binding.refreshLayout.setRefreshing(true);
                    long tid = 0;
                    // Anything that is not a DiaryThreadEntity is cast to ForumPostThreadEntity,
                    // so selectedThread must be one of these two types.
                    if (selectedThread instanceof DiaryThreadEntity) {
                        tid = ((DiaryThreadEntity) selectedThread).getTid();
                    } else {
                        tid = ((ForumPostThreadEntity) selectedThread).getTid();
                    }
                    new DelForumThreadTask(fid, tid, cityName, o1 -> doParseDelBoard((DeleteManageThreadResponseData) o1))
                            .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }, (di, i) -> {
                });
    }


    /**
     * initConfig sets this to 1 or 2 when the board's fid appears in the first or second
     * no_publish entry. loadThreadData shows a different toast for each value.
     */
    private int send_flag = 0;// 0可以发帖，1、2不能发帖
    /**
     * Passed to the post screens as "atMaxNum". It starts at 20 and is replaced by at_num from
     * GetPublishPermTask.
     */
    private int MaxNum = 20;

    /**
     * Does nothing until initDialog has built the dialog. The move rows and their dividers are
     * hidden on every call, so only the other rows of the admin layout stay visible.
     */
    private void doAdmin(Object obj) {
        if (this.mDialog == null) {
            return;
        }
        this.mDialog.findViewById(R.id.move_backlist).setVisibility(
                View.GONE);
        this.mDialog.findViewById(R.id.move_top).setVisibility(
                View.GONE);

        this.mDialog.findViewById(R.id.v_line1).setVisibility(
                View.GONE);
        this.mDialog.findViewById(R.id.v_line2).setVisibility(
                View.GONE);

        // The target is stored before the dialog is shown, so the delete button acts on the thread
        // whose settings view was tapped.
        selectedThread = obj;
        this.mDialog.show();
    }

    private void doDialogCancel() {
        if (this.mDialog != null) {
            this.mDialog.dismiss();
        }
    }


    /**
     * Closes the dialog, then applies the delete limits unless CommonUtil allows deletion for this
     * city. A forum thread is refused when it is locked, has more than 30 replies, has more than
     * 1000 views, or has fid 69. A diary thread is refused on more than 30 replies or fid 69. For
     * example, 31 replies shows the cannot-delete alert and nothing is sent.
     */
    private void doDialogDeleteThread() {
        mDialog.dismiss();

        if (!CommonUtil.isAllowDelThread(cityName)) {
            if (selectedThread instanceof ForumPostThreadEntity) {
                final ForumPostThreadEntity thread = (ForumPostThreadEntity) selectedThread;
                if (thread.isIs_locked() || thread.getReplies() > 30 || thread.getViews() > 1000 || thread.getFid() == 69) {
                    showAlertDialog(getString(R.string.thread_can_t_del), "我知道了");
                    return;
                }
            } else if (selectedThread instanceof DiaryThreadEntity) {
                DiaryThreadEntity diaryThreadEntity = (DiaryThreadEntity) selectedThread;
                if (diaryThreadEntity.getReplies() > 30 || diaryThreadEntity.getFid() == 69) {
                    showAlertDialog(getString(R.string.thread_can_t_del), "我知道了");
                    return;
                }
            }
        }
        // Gold is read from the local user row. It stays 0 when the row is missing or the query
        // fails, which leads to the extra warning dialog.
        int mygold = 0;
        try {
            GetMyInfoResponseData data = myInfoDao.uid_query(String.valueOf(LoginUser.getUserId()));
            if (data != null) {
                mygold = data.getGold();
            }
        } catch (SQLException e1) {
            LoggerUtil.error(e1);
        }
        // With more than 2 gold the normal confirmation comes next. With 2 or fewer, a second
        // warning must be accepted first, so the user confirms twice.
        if (mygold > 2) {
            delTie();
        } else {
            showConfirmDialog(getString(R.string.app_name),
                    "你马上要破产了，还要删帖吗？！",
                    "确定", (di, i) -> {
                        delTie();
                    }, (di, i) -> {
                    });
        }
    }

    @Override
    public void putCrashReportResume() {
        // Adds this board's fid and city to crash reports when the screen resumes.
        putCrashReport("fid=" + fid + "&" + "forumCityName=" + cityName);
    }


    /**
     * Acts only when the selected filter id actually changes. The post button is shown only on the
     * "all" filter, and only when send_flag is 0 and canPublish is 1. A touchType other than 0
     * records the state without loading. Ids -1 and 0 reload the forum list with getInfo false, so
     * the tabs are not rebuilt. Any other id loads that category's diary list from page 1, and
     * listType keeps its previous value.
     */
    private void doDiaryFilter(BizType bizType, int touchType) {
        if (bizType.getId() != selectedMenuId) {
            selectedMenuId = bizType.getId();
            if (selectedMenuId == -1 && send_flag == 0 && canPublish == 1) {
                setSendVisibility(View.VISIBLE);
            } else {
                setSendVisibility(View.GONE);
            }
            if (bizType.getId() == -1) {
                listType = "all";
                if (touchType == 0) reloadForumThreads(true, false);
            } else if (bizType.getId() == 0) {
                listType = "digestLevel";
                if (touchType == 0) reloadForumThreads(true, false);

            } else {
                if (touchType == 0) startDiaryListTask(true);
            }
        }
    }

    /**
     * The checks run in order inside the real-name task's callback. A successful real-name
     * response goes to gotoRenzhen. If not logged in, the user is sent to login. A restricted user
     * gets a toast. A board with a love-info URL opens that URL. A board with a configured post
     * model asks GetPublishPermTask which screen to open. Every other board asks the diary base
     * config.
     */
    private void doFatieRelative() {
        new MustDoRealNameTask(o -> {
            if (o != null && ((MustDoRealNameResponseData) o).isSuccess()) {
                gotoRenzhen();
                return;
            }

            // A copy of the current intent is sent so that LoginActivity receives this screen's
            // extras together with its class name as the destination. The menu-selection extra is
            // removed before forwarding.
            if (LoginUser.getUserId() == 0) {
                Intent intent = new Intent(getIntent());
                String targetActivity = intent.getComponent().getClassName();
                intent.putExtra("cityName", cityName);
                intent.putExtra("flag", 1);
                intent.setClass(this, LoginActivity.class);
                intent.removeExtra("INTENT_SELECT_MENU");
                intent.putExtra("INTENT_DEST_ACTIVITY", targetActivity);
                startActivityForResult(intent, 33);
                return;
            }
            // Gid "50" and "60" are blocked here too, the same rule that clears hasPermissions in
            // initData.
            if (hasPostRestriction
                    || "50".equals(LoginUser.getGid())
                    || "60".equals(LoginUser.getGid())) {
                ToastShow.show(this, "没有权限发帖");
                return;
            }

            // The first entry for this fid that has a non-empty URL wins. Matching entries with an
            // empty URL are skipped and the search continues.
            List<ModelInfoEntity> loveInfo = PostModelHelper.getLoveInfoByCityName(cityName);
            if (loveInfo != null && loveInfo.size() > 0) {
                for (int i = 0; i < loveInfo.size(); i++) {
                    if (String.valueOf(fid).equals(loveInfo.get(i).getFid())) {
                        if (TextUtils.isEmpty(loveInfo.get(i).getUrl())) {
                            continue;
                        } else {
                            WebviewLoadUtil.globalLoadUrl(this, loveInfo.get(i).getUrl());
                            return;
                        }
                    }
                }
            }

            List<ModelInfoEntity> modelInfos = PostModelHelper.getModelInfoByCityName(cityName);
            boolean isPostModelList = false;
            int selectModel = 0;
            //当前版块和本地配置比较获取pos
            if (modelInfos != null && modelInfos.size() > 0) {
                // Keeps the index of the first model entry whose fid matches the board. That entry
                // is later compared with the server's allowed field ids.
                for (int i = 0; i < modelInfos.size(); i++) {
                    if (String.valueOf(fid).equals(modelInfos.get(i).getFid())) {
                        selectModel = i;
                        isPostModelList = true;
                        break;
                    }
                }
            }

            if (isPostModelList) {
                // Copied into a local variable because the lambda below may only capture
                // effectively final variables.
                int finalSelectModel = selectModel;
                new GetPublishPermTask(String.valueOf(fid), cityName, o1 -> {
                    if (o1 != null) {
                        GetPublishPermResponseData getPublishPermResponseData = (GetPublishPermResponseData) o1;
                        HashMap<String, List<FieldEntity>> structure_map = getPublishPermResponseData.getStructure_map();
                        // ModelPostActivity opens only when the server's structure list for this
                        // fid contains the configured modelId. Otherwise the generic
                        // NewPostActivity opens. A null response opens nothing.
                        if (structure_map != null && structure_map.containsKey(String.valueOf(fid))) {
                            List<FieldEntity> modelIds = structure_map.get(String.valueOf(fid));
                            for (int i = 0; modelIds != null && i < modelIds.size(); i++) {
                                if (modelIds.get(i).getId().equals(modelInfos.get(finalSelectModel).getModelId())) {
                                    toModelPost(modelInfos.get(finalSelectModel));
                                    return;
                                }
                            }
                        }
                        Intent intent = new Intent();
                        intent.setClass(this, NewPostActivity.class);
                        intent.putExtra("atMaxNum", MaxNum);
                        intent.putExtra("flag", 0);
                        intent.putExtra("fid", fid);
                        intent.putExtra("fName", forumName);
                        intent.putExtra("isShowFname", false);
                        intent.putExtra("dominCity", cityName);
                        intent.putExtra("isGroupThread", false);
                        startActivityIfLogin(intent);
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                // The config is fetched on the io scheduler and handled on the main thread.
                // AutoDispose disposes the subscription at the matching lifecycle event, so the
                // callbacks do not run on a finished screen.
                GetDiaryBaseConfigObservableTask.getDiaryBaseConfigObservable(this.fid, this.cityName).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(diaryListDataHasMore -> {
                            // A diary board opens PostActivity with the board's diary category id.
                            // Any other board opens NewPostActivity. Both get the same forum
                            // extras and the same slide animation.
                            if (GetDiaryBaseConfigObservableTask.isDiary(diaryListDataHasMore)) {
                                Intent intent = new Intent(this, PostActivity.class);
                                intent.putExtra("atMaxNum", MaxNum);
                                intent.putExtra("flag", 0);
                                intent.putExtra("fid", this.fid);
                                intent.putExtra("fName", forumName);
                                intent.putExtra("isShowFname", false);
                                intent.putExtra("dominCity", cityName);
                                intent.putExtra("isGroupThread", false);
                                intent.putExtra("categoryId", diaryListDataHasMore.getDiary_base_config().getDiary_category_id());
                                startActivityIfLogin(intent);
                                overridePendingTransition(R.anim.push_up_in,
                                        R.anim.push_left_out);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(this, NewPostActivity.class);
                                intent.putExtra("atMaxNum", MaxNum);
                                intent.putExtra("flag", 0);
                                intent.putExtra("fid", this.fid);
                                intent.putExtra("fName", forumName);
                                intent.putExtra("isShowFname", false);
                                intent.putExtra("dominCity", cityName);
                                intent.putExtra("isGroupThread", false);
                                startActivityIfLogin(intent);
                                overridePendingTransition(R.anim.push_up_in,
                                        R.anim.push_left_out);
                            }
                        }, throwable -> {
                            // A failed config request only logs and shows a network-error toast.
                            // No post screen opens.
                            LoggerUtil.error(throwable);
                            ToastShow.show(this, "网络异常，请稍后重试");
                        });
            }

        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Fills the header from forum_info. On the first-page path, doParseForumList assigned
     * forum_info from this same response just before the call. It returns early when the response
     * carries no forum info or the header binding is gone.
     */
    @SuppressLint("SetTextI18n")
    private void doForumFirst(GetForumPostListResponseData obj) {
        if (obj.getForumInfo() == null || topBinding == null) {
            return;
        }
        if (LoginUser.getUserId() != 0) {
            // The follow state from the server is applied only for a logged-in user. Guests keep
            // the value from the intent or the local record.
            isFav.set(obj.getForumInfo().getFav());
        }
        // The icon URL is rewritten to the m320x size and stored back in forum_info, so
        // doInformation and doShare pass on the resized URL too.
        if (CommonUtil.isNotEmpty(forum_info.getIcon())) {
            forum_info.setIcon(CommonUtil.imgToAtt3Size(forum_info.getIcon(), "m320x"));
        }
        topBinding.getRoot().setVisibility(View.VISIBLE);
        // Glide rejects a load started for a destroyed activity, so the blurred background is
        // skipped when the screen is already gone.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(forum_info.getIcon())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(2, 20))).into(topBinding.bg);
        }
        topBinding.name.setText(forum_info.getName());
        // Verify 0 hides the badge. Verify 1 shows the community badge. Any other non-zero value
        // shows the merchant badge.
        if (forum_info.getVerify() == 0) {
            topBinding.authentication.setVisibility(View.GONE);
        } else {
            if (forum_info.getVerify() == 1) {
                topBinding.authentication.setVisibility(View.VISIBLE);
                topBinding.authentication.setImageResource(R.drawable.community_authentication);
            } else {
                topBinding.authentication.setVisibility(View.VISIBLE);
                topBinding.authentication.setImageResource(R.drawable.merchant_authentication);
            }
        }
        topBinding.des.setText(forum_info.getDescription());
        if (!TextUtils.isEmpty(forum_info.getDescription())) {
            topBinding.des.setVisibility(View.VISIBLE);
            topBinding.desArrow.setVisibility(View.VISIBLE);
        } else {
            topBinding.des.setVisibility(View.GONE);
            topBinding.desArrow.setVisibility(View.GONE);
        }
        topBinding.memberNum.setText(String.format("成员:%s", CommonUtil.getMillon(forum_info.getRss_count())));
        topBinding.threadNum.setText(String.format("帖子:%s", CommonUtil.getMillon(forum_info.getThread_total())));
        List<GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData> moderator_list = forum_info.getModerator_list();
        if (moderator_list != null && moderator_list.size() > 0) {
            // Only the first moderator appears in the header. A null first entry leaves the
            // moderator views unchanged.
            GetForumPostListResponseData.ThreadListFromFidResponseData.BanZhuResponseData user = moderator_list.get(0);
            if (user != null) {
                UserHelper.setUserName(topBinding.userName, user.user_name);
                NearByHelper.loadAvatar(topBinding.userAvatar, user.getAvatar());
                topBinding.userAdmin.setImageResource(R.drawable.icon_base_threadlist_admin_f_tag);
            }
            // The follow button is hidden when the logged-in user is any one of the moderators,
            // not only the first.
            if (LoginUser.getUserId() != 0) {
                for (int i = 0; i < moderator_list.size(); i++) {
                    if (moderator_list.get(i).getUid() == LoginUser.getUserId()) {
                        topBinding.fav.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }
        // Posted to run after layout, so the background has its measured height. headerHeight is
        // that height minus a 44dp bar and the status bar. For example, 600px minus 132px (44dp at
        // density 3) minus a 72px status bar gives 396.
        topBinding.getRoot().post(() -> {
            if (topBinding == null) {
                return;
            }
            headerHeight = topBinding.bg.getHeight() - DensityUtil.dp2px(44.0F) - DensityUtil.getStatusBarHeight();
        });
    }

    /**
     * On the ad entry path it opens MenuFragmentActivity. Otherwise it returns the original intent
     * with the list position and the follow state as 1 or 0, using result code 1. Both paths
     * finish the screen.
     */
    private void doForumLeft() {
        if (isAdvThread) {
            Intent intent = new Intent();
            intent.setClass(this, MenuFragmentActivity.class);
            startActivity(intent);
        } else {
            Intent intent = getIntent();
            intent.putExtra("position", listPosition);
            intent.putExtra("isFav", isFav.get() ? 1 : 0);
            setResult(1, intent);
        }
        finish();
    }

    /**
     * FROM_THREAD_LIST_FID is set before navigation. A thread with a URL and an empty zcid opens
     * in the web view. Any other thread opens ThreadDetailActivity with request code 1, so
     * onActivityResult refreshes on RESULT_OK for a logged-in user. The statistic is recorded only
     * for threads with stick_level 0 or below.
     */
    private void doGvLl(ForumPostThreadEntity tag) {
        if (tag != null) {
            FROM_THREAD_LIST_FID = fid;
            String zcid = tag.getZcid();
            if (!TextUtils.isEmpty(tag.getUrl()) && TextUtils.isEmpty(zcid)) {
                WebviewLoadUtil.globalLoadUrl(this, tag.getUrl());
                return;
            }
            Intent intent = new Intent(this,
                    ThreadDetailActivity.class);
            intent.putExtra("tid", tag.getTid());
            intent.putExtra("fid", tag.getFid());
            intent.putExtra("hasPermissions", hasPermissions);
            intent.putExtra("replies", tag.getReplies());
            intent.putExtra("cname", cityName);
            intent.putExtra("isPicType", false);
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            if (tag.getStick_level() <= 0) {
                setStatistics("400824_" + AppContent.getCityName() + "_" + tag.getFid() + "_" + tag.getTid());
            }
        }
    }

    private void doGvLlofDiary(DiaryThreadEntity tag) {
        if (tag == null) return;
        FROM_THREAD_LIST_FID = fid;
        // Unlike doGvLl, any non-empty URL opens the web view, with no zcid check. The detail
        // intent also carries the pid.
        if (!TextUtils.isEmpty(tag.getUrl())) {
            WebviewLoadUtil.globalLoadUrl(this, tag.getUrl());
            return;
        }

        Intent intent = new Intent(this,
                ThreadDetailActivity.class);
        intent.putExtra("tid", tag.getTid());
        intent.putExtra("fid", tag.getFid());
        intent.putExtra("hasPermissions", hasPermissions);
        intent.putExtra("replies", tag.getReplies());
        intent.putExtra("cname", cityName);
        intent.putExtra("pid", tag.getPid());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Uses request code 222. A RESULT_OK from the information screen triggers onRefresh. The
     * category extra falls back to an empty string when the board has no category name.
     */
    private void doInformation() {
        if (forum_info == null) return;
        Intent intent = new Intent(this, ForumInformationActivity.class);
        intent.putExtra("url", forum_info.getUrl());
        intent.putExtra("forumName", forum_info.getName());
        intent.putExtra("fIcon", forum_info.getIcon());
        intent.putExtra("intro", forum_info.getDescription());
        if (forum_info.getCircle_category() != null && !TextUtils.isEmpty(forum_info.getCircle_category().getName())) {
            intent.putExtra("category", forum_info.getCircle_category().getName());
        } else {
            intent.putExtra("category", "");
        }
        intent.putExtra("fid", fid);
        startActivityForResult(intent, 222);
        setStatistics("400819_" + AppContent.getCityName() + "_" + fid);
    }


    /**
     * Asks for login first with request code 11. On success it stores a local follow record, sets
     * isFav, and broadcasts "refreshQuanQuan" with "fid_true". If loadThreadData set showFlag, the
     * flag is cleared and posting continues in doFatieRelative. The statistic with the given code
     * is recorded as soon as the request starts, whatever its result.
     */
    private void doJoinIn(final String code) {
        if (!ensureLoggedIn(11)) {
            return;
        }

        JoinInBoardorForumTask task = new JoinInBoardorForumTask(fid, cityName, o -> {
            if ((Boolean) o) {
                insetFavForumAddDB(fid, cityName);
                isFav.set(true);
                ToastShow.show(this, "关注成功");
                EventBus.getDefault().post(new MessageEvent("refreshQuanQuan", fid + "_" + isFav.get()));

                if (showFlag) {
                    showFlag = false;
                    doFatieRelative();
                }
            }
        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        setStatistics(code + "_" + AppContent.getCityName() + "_" + fid);
    }

    /**
     * Only code 1 counts as deleted. That path reloads the list from page 1 and the ads. A null
     * response or any other code stops the spinner and shows a failure toast.
     */
    private void doParseDelBoard(DeleteManageThreadResponseData obj) {
        if (obj != null) {
            long code = obj.getCode();
            if (code == 1) {
                ToastShow.show(this, "帖子已删除");
                reloadThreads(true);
                initRecData();
                return;
            }
        }
        if (binding == null) return;
        binding.refreshLayout.setRefreshing(false);
        ToastShow.show(this, "删除失败");
    }

    /**
     * A null response posts an event with moreType 0 and no data for the current tab, then stops.
     */
    private void doParseDiaryList(GetDiaryListForSearchResponseData obj) {
        if (binding == null) return;
        showStartLoading(false);
        if (obj == null) {
            EventBus.getDefault().post(new ThreadListPageGetDataEvent()
                    .setType(selectedPage)
                    .setMoreType(0)
                    .setThreadListOtherData(threadListOtherData));
            return;
        }
        List<BaseTLItem> items = new ArrayList<>();
        totalCount = obj.getCount();
        doParseDiaryPicList(obj.getItems());
        // The diary list uses a fixed page size of 20. For example, a count of 45 gives ceil(2.25)
        // = 3 pages.
        pageCount = (int) (Math.ceil(totalCount / (float) 20));
        // The first page clears selectedIds, so the tid filter below starts fresh on each reload
        // but spans all later load-more pages.
        if (1 == mpage) {
            selectedIds.clear();
        }
        List<DiaryThreadEntity> rtlist = returnHeavyDiaryList(obj.getItems());
        if (rtlist.size() > 0) {
            for (int i = 0; i < rtlist.size(); i++) {
                items.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_NORMAL, rtlist.get(i)));
            }
        }
        // An empty last page gets a single error row, so the tab shows an empty state instead of a
        // blank list.
        if (mpage >= pageCount && items.size() == 0) {
            items.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_ERROR, ""));
        }
        // target is captured now for the refresh flag. moreType is computed from mpage when the
        // posted runnable runs, before mpage is advanced.
        boolean target = 1 == mpage;
        binding.getRoot().post(() -> {
            EventBus.getDefault().post(new ThreadListPageGetDataEvent()
                    .setType(selectedPage)
                    .setData(items)
                    .setRefresh(target ? 0 : 1)
                    .setMoreType(mpage >= pageCount ? 2 : 1)
                    .setThreadListOtherData(threadListOtherData));
            // mpage is not advanced past pageCount, so a later load-more asks for the last page
            // again and the tid filter drops the repeats. The value is saved per tab so switching
            // tabs keeps each tab's page.
            if (mpage < pageCount) mpage++;
            pageNumbers[selectedPage] = mpage;
        });
    }

    /**
     * The local cityName shadows the field. It is set only for fid 464641 and fid 94, and every
     * other board passes an empty string to the image URL builder.
     */
    private void doParseDiaryPicList(List<DiaryThreadEntity> threadLists) {
        String cityName = "";
        if (fid == 464641) {
            cityName = "hangzhou";
        } else if (fid == 94) {
            cityName = "jiaju";
        }

        for (DiaryThreadEntity thread : threadLists) {
            List<ForumDiaryIMGEntity> imgList = thread.getAttachment_list();
            int picListLength = 0;
            if (imgList != null) {
                picListLength = imgList.size();
            }

            // Threads without attachments are left unchanged. For the others, each attachment URL
            // is file_uri plus file_name, resized to m320x.
            if (picListLength > 0) {
                thread.setPicNum(picListLength);
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < picListLength; i++) {
                    String sizeUrl = CommonUtil.imgToAtt3Size(imgList.get(i).getFile_uri() + imgList.get(i).getFile_name(), cityName, "m320x");
                    urlList.add(sizeUrl);
                }
                // Width and height are filled only for a single picture, and only when
                // getPictureSize returns exactly two values, index 0 being width and 1 being
                // height.
                if (urlList.size() == 1) {
                    int[] wh = StringUtil.getPictureSize(urlList.get(0));
                    if (wh != null && wh.length == 2) {
                        thread.setHight(wh[1]);
                        thread.setWidth(wh[0]);
                    }
                }
                thread.setPicList(urlList);
            }
        }
    }


    /**
     * Handles each forum list page. A non -1 error code shows its mapped message, and a null
     * response posts a failure event. The first page refreshes the board info, and a disabled or
     * members-only board shows the disabled view. Otherwise it builds the rows, posts them, and
     * either fetches the publish permission or sets the post button visibility.
     */
    private void doParseForumList(GetForumPostListResponseData obj) {
        if (binding == null) {
            return;
        }
        showStartLoading(false);
        if (obj != null && obj.getError() != -1) {
            String errMessage = CommonUtil.getErrMessage(ForumThreadsListActivity.this, String.valueOf(obj.getError()));
            if (!CommonUtil.isEmpty(errMessage)) {
                ToastShow.show(mContext, errMessage);
            }
        }
        if ((obj == null)) {
            EventBus.getDefault().post(new ThreadListPageGetDataEvent()
                    .setType(selectedPage)
                    .setMoreType(0)
                    .setThreadListOtherData(threadListOtherData));
            return;
        }
        if (forum_info == null || mpage == 1) {
            //初始化版块信息
            forum_info = obj.getForumInfo();
            currentForum = forum_info;
            if (TextUtils.isEmpty(orderby)) {
                // The assignment inside the condition adopts the board's default sort, falling
                // back to "createdAt". The tab index follows it, so a default of "lastReplyAt"
                // selects page 1. An unrecognised value leaves selectedPage unchanged.
                orderby = TextUtils.isEmpty(orderby = forum_info.getDefault_sort_by()) ? "createdAt" : orderby;
                if ("createdAt".equals(orderby)) {
                    selectedPage = 0;
                } else if ("lastReplyAt".equals(orderby)) {
                    selectedPage = 1;
                } else if ("mostReply".equals(orderby)) {
                    selectedPage = 2;
                }
                threadListOtherData.setShowTimeType(selectedPage);
            }

            try {
                if (forum_info != null && forum_info.getFav()) {
                    BbsCircleDao circleDao = new BbsCircleDao(App.mDatabaseHelper);
                    CircleBBsItemResponseData circleData = circleDao.queryByBidOrFid(0, fid);
                    // The saved thread count of a followed circle is only raised, never lowered.
                    // For example, stored 100 and server 104 updates the record to 104.
                    if (circleData != null && forum_info.getTotal_thread() - circleData.getTotal_tid_num() > 0) {
                        circleData.setTotal_tid_num(forum_info.getTotal_thread());
                        circleDao.update(circleData);
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
            //弹出弹窗
            getDialog();
        }
        // A non -1 error, a negative status, or status 2 stops normal parsing. Error 2050315
        // chooses the members-only view and first asks for login with request 4097.
        // onActivityResult then refreshes after a login or closes the screen.
        if (obj.getError() != -1 || (forum_info != null
                && (forum_info.getStatus() < 0 || forum_info.getStatus() == 2))) {
            BbsDisabledAdapter.DisableType disableType = BbsDisabledAdapter.DisableType.DisableShow;
            if (obj.getError() == 2050315) {
                disableType = BbsDisabledAdapter.DisableType.OnlyMember;
                if (!ensureLoggedIn(4097)) {
                    return;
                }
            }
            showDisabledView(disableType);
            return;
        }
        // 解析帖子数据
        showViewState.set(0);
        isFav.set(forum_info.getFav());
        binding.title.setText(forum_info.getName());
        forumName = forum_info.getName();
        totalCount = obj.getTotal_count();
        // Here the page size comes from the response. For example, 41 threads at per_page 20 gives
        // 3 pages.
        pageCount = (int) (Math.ceil((double) totalCount / (double) obj.getPer_page()));
        List<BaseTLItem> items = new ArrayList<>();
        // Tags, the indicator and the header are set up only on page 1. The tid filter is cleared
        // before the stuck threads are filtered, so a stuck thread that also appears in the normal
        // list is shown only once.
        if (1 == mpage) {
            setThreadTags(forum_info.getTagList());
            initMagicIndicator();
            doForumFirst(obj);
            selectedIds.clear();
            //解析置顶帖数据
            List<ForumPostThreadEntity> threadLists = obj.getStick_thread_list();
            if (threadLists != null && threadLists.size() > 0) {
                doParsePicList(threadLists);
                List<ForumPostThreadEntity> rtlist = returnHeavyList(obj.getStick_thread_list());
                showStickThreads(rtlist);
            }
        }
        List<ForumPostThreadEntity> threadLists = obj.getReturnList();
        //解析帖子列表
        doParsePicList(threadLists);
        List<ForumPostThreadEntity> rtlist = returnHeavyList(obj.getReturnList());
        if (rtlist.size() > 0) {
            for (int i = 0; i < rtlist.size(); i++) {
                items.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_NORMAL, rtlist.get(i)));
            }
        }
        boolean target = 1 == mpage;
        // An empty last page on either of the first two tabs of a normal board shows "暂无" plus the
        // tab name with "最新" removed. For example, "最新发布" becomes "暂无发布". Other cases get a blank
        // error row.
        if (mpage >= pageCount && items.size() == 0) {
            if (bizTypes.size() > selectedPage && !hasMoreData && selectedPage < 2) {
                items.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_ERROR,
                        "暂无" + bizTypes.get(selectedPage).getName().replace("最新", "")));
            } else {
                items.add(new BaseTLItem(BaseTLItem.ITEM_TYPE_ERROR, ""));
            }
        }

        binding.getRoot().post(() -> {
            EventBus.getDefault().post(new ThreadListPageGetDataEvent()
                    .setType(selectedPage)
                    .setData(items)
                    .setRefresh(target ? 0 : 1)
                    .setMoreType(mpage >= pageCount ? 2 : 1)
                    .setThreadListOtherData(threadListOtherData));
            if (mpage < pageCount) mpage++;
            pageNumbers[selectedPage] = mpage;
        });
        // The permission is requested only while it is unknown and the user is logged in. The
        // return skips the visibility block below, and the callback only ever makes the button
        // visible.
        if (LoginUser.getUserId() != 0 && canPublish == -1) {
            new GetPublishPermTask(String.valueOf(fid), cityName, o -> {
                if (binding == null) return;
                if (o != null) {
                    GetPublishPermResponseData responseData = (GetPublishPermResponseData) o;
                    HashMap<String, Boolean> returnMap = responseData.getRet_map();
                    // canPublish becomes 1 only when the returned map holds true for this fid's
                    // string key.
                    canPublish = returnMap != null && returnMap.get(String.valueOf(fid)) ? 1 : 0;
                    MaxNum = responseData.getAt_num();
                }
                if (send_flag == 0 && canPublish == 1) {
                    setSendVisibility(View.VISIBLE);
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            return;
        }
        if (send_flag == 0 && canPublish == 1) {
            setSendVisibility(View.VISIBLE);
        } else {
            setSendVisibility(View.GONE);
        }
    }

    /**
     * Null entries are removed from the response list in place before each thread parses its own
     * fields.
     */
    private void doParsePicList(List<ForumPostThreadEntity> threadLists) {
        if (threadLists == null || threadLists.size() == 0) {
            return;
        }
        threadLists.removeAll(Collections.singleton(null));
        for (ForumPostThreadEntity thread : threadLists) {
            thread.parseForumThread();
        }
    }

    /**
     * Used for boards with hasMoreData. It replaces the sort tabs from initView with the "all" and
     * "digest" filters, ids -1 and 0, and then requests the current page.
     */
    private void doParseSatgeInfo() {
        bizTypes.clear();
        bizTypes.add(new StageInfo(-1, "全部"));
        bizTypes.add(new StageInfo(0, "只看精华"));
        getForumListTask = new GetForumPostListTask(orderby, listType, cityName,
                fid, tagId, mpage, o -> doParseForumList((GetForumPostListResponseData) o));
        getForumListTask.setReturnErr(true);
        getForumListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    /**
     * A confirmed cancel triggers requestDelMyForums and records the statistic. The negative
     * button only closes the dialog.
     */
    private void doQuitInterest() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("确定取消关注吗？");
        dialogBuilder.setPositiveButton("确定", (dialog, which) -> {
            requestDelMyForums();
            setStatistics("770038_" + AppContent.getCityName() + "_" + fid);
        });
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        dialogBuilder.show();
    }

    /**
     * Filters -1 and 0 reload the forum list and the ads. Any diary category reloads its list from
     * page 1.
     */
    private void doRefresh() {
        if (selectedMenuId == 0 || selectedMenuId == -1) {
            reloadThreads(true);
            initRecData();
        } else {
            startDiaryListTask(true);
        }
    }


    /**
     * Does nothing until the board info has loaded. The share panel offers joining only while the
     * board is not followed.
     */
    private void doShare() {
        if (forum_info != null) {
            Share share = new Share(this, fid, 0, false, cityName);
            share.setShowjoin(!isFav.get());
            share.setCategory(forum_info.getCircle_category());
            share.Shareforum(forum_info.getUrl(), forum_info.getName(), "", forum_info.getIcon(), 2, true, String.valueOf(forum_info.getFid()), forum_info.getDescription(), "", "");
            setStatistics("410270_" + AppContent.getCityName() + "_" + fid);
        }
    }

    /**
     * The author uid comes from the entity type. Login is required before HisHomeActivity opens.
     */
    private void doUserName(Object entity) {
        if (entity != null) {
            long uid = 0;
            if (entity instanceof DiaryThreadEntity) {
                uid = ((DiaryThreadEntity) entity).getPost_author_uid();
            } else {
                uid = ((ForumPostThreadEntity) entity).getAuthor().getUid();
            }

            if (!ensureLoggedIn(11)) {
                return;
            }
            Intent intent = new Intent(this, HisHomeActivity.class);
            intent.putExtra("hisUid", uid);
            startActivity(intent);
        }
    }


    /**
     * One-shot flag, so the directional dialog is requested once per screen even though the first
     * page is parsed again on every refresh.
     */
    private boolean getDialog = true;//是否弹出弹窗

    /**
     * Runs only when the board has a category name. The DialogManager queue is cleared before the
     * request, the queue is shown on success, and the subscription is disposed at ON_DESTROY.
     */
    private void getDialog() {
        if (getDialog && forum_info != null && forum_info.getCircle_category() != null && !TextUtils.isEmpty(forum_info.getCircle_category().getName())) {
            DialogManager.getInstance().clear();
            getDialog = false;
            FirstDialogUtil.doDirectionalDialog(5, forum_info.getCircle_category().getName(), cityName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(o -> {
                        DialogManager.getInstance().show();
                    }, throwable -> {
                        LoggerUtil.error(throwable);
                    });
        }
    }

    /**
     * Views tagged with tag_id are routed by the type of their tag_first object, and a missing
     * position tag becomes 0. Untagged views are treated as image taps.
     */
    private void gotoDetail(View v) {
        if (v.getTag(R.id.tag_id) != null) {
            Object tag = v.getTag(R.id.tag_first);
            if (tag instanceof ForumPostThreadEntity) {
                doGvLl((ForumPostThreadEntity) tag);
            } else if (tag instanceof DiaryThreadEntity) {
                doGvLlofDiary((DiaryThreadEntity) tag);
            } else if (tag instanceof CircleBBsItemResponseData) {
                int position = v.getTag(R.id.tag_position) != null ? (Integer) v.getTag(R.id.tag_position) : 0;
                openCircleThreadList((CircleBBsItemResponseData) tag, position);
            }
        } else {
            openImageDetailForCity(v, cityName);
        }
    }

    /**
     * Reads no_publish[cname] from the "json.txt" config, which must have at least two entries.
     * The first entry's fid list gives send_flag 1 and the second gives 2. A missing key throws
     * JSONException, which is logged, and send_flag stays 0.
     */
    private void initConfig(String cname, String forumFid) {
        try {
            send_flag = 0;
            String configStr = CommonUtil.getConfigTxt(this, "json.txt");
            if (!"".equals(configStr)) {
                JSONObject object = new JSONObject(configStr);
                JSONObject subObject = object.getJSONObject("no_publish");
                JSONArray list = subObject.getJSONArray(cname);
                String fid1 = "";
                String fid2 = "";
                if (list.length() >= 2) {
                    fid1 = list.getJSONObject(0).getString("fid");
                    fid2 = list.getJSONObject(1).getString("fid");
                }
                if (fid1.contains(forumFid)) {
                    // contains is only a pre-check. The exact match after splitting on commas
                    // stops "12" matching "123": with fid1 "123,456" and forumFid "12", contains
                    // is true but no element equals "12", so send_flag stays 0.
                    String[] blockedFids = fid1.split(",", -1);
                    for (String s : blockedFids) {
                        if (s.equals(forumFid)) {
                            send_flag = 1;
                            setSendVisibility(View.GONE);
                            break;
                        }
                    }
                }
                if (send_flag == 0 && fid2.contains(forumFid)) {
                    String[] blockedFids = fid2.split(",", -1);
                    for (String s : blockedFids) {
                        if (s.equals(forumFid)) {
                            send_flag = 2;
                            setSendVisibility(View.GONE);
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LoggerUtil.error(e);
        }
    }


    /**
     * Refreshes only the ad data.
     */
    private void initRecData() {
        startAdvData();
    }

    /**
     * Sets up the three sort tabs with ids -2, -3 and -4 that switchBizType maps to sort keys.
     * threadListOtherData is built here from circleId and cityName, so those must already be set,
     * and every list event sent later carries this object. Teenage mode hides the follow and post
     * buttons.
     */
    private void initView() {
        setStatistics("401074_" + AppContent.getCityName() + "_" + fid);
        threadType = 0;
        bizTypes.clear();
        bizTypes.add(new StageInfo(-2, "最新发布"));
        bizTypes.add(new StageInfo(-3, "最新回复"));
        bizTypes.add(new StageInfo(-4, "热帖"));

        showStartLoading(true);
        threadListOtherData = new ThreadListOtherData();
        threadListOtherData.setBidOrFid(circleId);
        threadListOtherData.setCityName(cityName);
        if (TeenageSetting.isOpen()) {
            binding.topLayoutBinding.fav.setVisibility(View.GONE);
            setSendVisibility(View.GONE);
        }
    }

    // 按 tid 去重，只返回之前未出现过的帖子
    private List<DiaryThreadEntity> returnHeavyDiaryList(List<DiaryThreadEntity> list) {
        List<DiaryThreadEntity> result = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (DiaryThreadEntity entity : list) {
                // selectedIds is cleared only on page 1, so this filter spans both list kinds and
                // all pages of the current load.
                if (entity != null && selectedIds.add(entity.getTid())) {
                    result.add(entity);
                }
            }
        }
        return result;
    }

    // 按 tid 去重，只返回之前未出现过的帖子
    private List<ForumPostThreadEntity> returnHeavyList(List<ForumPostThreadEntity> list) {
        List<ForumPostThreadEntity> result = new ArrayList<>();
        if (list != null && list.size() != 0) {
            for (ForumPostThreadEntity entity : list) {
                if (entity != null && selectedIds.add(entity.getTid())) {
                    result.add(entity);
                }
            }
        }
        return result;
    }

    /**
     * All changes to the post button go through here, and teenage mode forces it hidden whatever
     * value is passed.
     */
    private void setSendVisibility(int visibility) {
        if (TeenageSetting.isOpen()) {
            binding.btnSendTie.setVisibility(View.GONE);
            return;
        }
        binding.btnSendTie.setVisibility(visibility);
    }

    /**
     * Skipped in elder mode, and not started again while a request is running. Two ad slot names
     * built from the city and fid are joined with a comma. A non-null result replaces advList and
     * posts an event with moreType -1. A null result changes nothing.
     */
    private void startAdvData() {
        if (ElderSetting.isOpen()) return;
        if (this.getThreadInfoAdvListTask == null || this.getThreadInfoAdvListTask.getStatus() != AsyncTask.Status.RUNNING) {
            String advObject = "m_" + cityName + "_sbs_" + fid + "_threadbutton_adv_710x284_6," +
                    "m_" + cityName + "_sbs_" + fid + "_threadbutton_adv_710x284_12";
            this.getThreadInfoAdvListTask = new GetThreadInfoAdvListTask(advObject,
                    o -> {
                        if (o != null) {
                            advList = ((GetThreadInfoAdvListResponseData) o).getAdv_list();
                            EventBus.getDefault().post(new ThreadListPageGetDataEvent()
                                    .setType(selectedPage)
                                    .setMoreType(-1)
                                    .setThreadListOtherData(threadListOtherData));
                        }
                    });

            this.getThreadInfoAdvListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * With b true, a running request is cancelled and loading restarts at page 1. With b false,
     * used for load-more, the call is ignored while a request is running. The selected filter id
     * is sent as the category.
     */
    private void startDiaryListTask(boolean b) {
        if (getForumDiaryListTask != null && (getForumDiaryListTask.getStatus() == AsyncTask.Status.RUNNING)) {
            if (b == false) return;
            else if (b == true) getForumDiaryListTask.cancel(true);
        }
        if (b == true) {
            mpage = 1;
        }
        getForumDiaryListTask = new GetForumDiaryListTask(fid, selectedMenuId, mpage, o -> doParseDiaryList((GetDiaryListForSearchResponseData) o));
        getForumDiaryListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    /**
     * Used in teenage mode, where taps on author views open the tapped item instead of a profile.
     * There is no image fallback here.
     */
    private void userGotoDetail(View v) {
        Object tag = v.getTag(R.id.tag_first);
        if (tag instanceof ForumPostThreadEntity) {
            doGvLl((ForumPostThreadEntity) tag);
        } else if (tag instanceof DiaryThreadEntity) {
            doGvLlofDiary((DiaryThreadEntity) tag);
        } else if (tag instanceof CircleBBsItemResponseData) {
            int position = v.getTag(R.id.tag_position) != null ? (Integer) v.getTag(R.id.tag_position) : 0;
            openCircleThreadList((CircleBBsItemResponseData) tag, position);
        }
    }

    public void reloadThreads(boolean b) {
        reloadForumThreads(b, true);
    }

    /**
     * With b true, any running request is cancelled, paging restarts at 1 and the spinner shows.
     * With b false, the call is ignored while a request runs. Boards with hasMoreData go through
     * doParseSatgeInfo only when getInfo is true, so a filter change does not rebuild the tabs.
     */
    public void reloadForumThreads(boolean b, boolean getInfo) {
        if (getForumListTask != null && (getForumListTask.getStatus() == AsyncTask.Status.RUNNING)) {
            if (b == false) return;
            else if (b == true) getForumListTask.cancel(true);
        }
        if (b == true) {
            mpage = 1;
            binding.refreshLayout.setRefreshing(true);
        }

        if (hasMoreData && getInfo) {
            doParseSatgeInfo();
            return;
        }

        getForumListTask = new GetForumPostListTask(orderby, listType, cityName,
                fid, tagId, mpage, o -> doParseForumList((GetForumPostListResponseData) o));
        getForumListTask.setReturnErr(true);
        getForumListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    /**
     * Order matters here. Login is checked first, then the two config blocks, then the follow
     * state. The follow dialog sets showFlag, so a successful join continues straight to
     * doFatieRelative.
     */
    @Override
    public void loadThreadData() {
        if (showViewState.get() == -1) {
            return;
        }
        setStatistics("400001_" + AppContent.getCityName() + "_" + fid);
        if (!ensureLoggedIn(11)) {
            return;
        }
        if (1 == send_flag) {
            CommonUtil.showToast(R.string.bbs_no_send_tie1, this);
        } else if (2 == send_flag) {
            CommonUtil.showToast(R.string.bbs_no_send_tie2, this);
        } else {
            if (isFav.get()) {
                doFatieRelative();
            } else {
                new AlertDialog.Builder(this).setMessage("关注这个圈圈就能发帖啦~")
                        .setNegativeButton("关注", (dialog, which) -> {
                            showFlag = true;
                            doJoinIn("401362");
                        }).setPositiveButton(R.string.cancel, (dialog, which) -> {
                    setStatistics("401361_" + AppContent.getCityName() + "_" + fid);
                }).show();
            }
        }
    }

    /**
     * Selecting the current tab again does nothing. Boards with hasMoreData treat tabs as filters
     * through doDiaryFilter. Other boards map ids -2, -3 and -4 to a sort key and time display
     * type 0, 1 and 2, and refresh only when type is 0.
     */
    @Override
    public void switchBizType(BizType bizType, int position, int type) {
        if (bizType == null) return;
        if (selectedPage != position) {
            selectedPage = position;
            if (hasMoreData) {
                threadListOtherData.setShowTimeType(0);
                setStatistics("401132_" + AppContent.getCityName() + "_" + fid + "_" + position);
                doDiaryFilter(bizType, type);
                return;
            } else {
                switch (bizType.id) {
                    case -2:
                        orderby = "createdAt";
                        threadListOtherData.setShowTimeType(0);
                        setStatistics("410254_" + AppContent.getCityName() + "_" + forum_info.getFid());
                        break;
                    case -3:
                        orderby = "lastReplyAt";
                        threadListOtherData.setShowTimeType(1);
                        setStatistics("410255_" + AppContent.getCityName() + "_" + forum_info.getFid());
                        break;
                    case -4:
                        orderby = "mostReply";
                        threadListOtherData.setShowTimeType(2);
                        setStatistics("410397_" + AppContent.getCityName() + "_" + forum_info.getFid());
                        break;
                }
            }
            if (type == 0) onRefresh();
        }
    }

    /**
     * Ignored when the view is gone or the position is outside threadTags. The tag id is read from
     * threadTags at that position, stored for the list request, and followed by a refresh.
     */
    @Override
    public void loadTagThreads(Object tagId, int position) {
        if (binding == null || threadTags.size() <= position) return;
        this.tagId = threadTags.get(position).id;
        threadListOtherData.setTagId(this.tagId);
        onRefresh();
    }

    @Override
    public void initViews() {
        // A missing extra gives -1, so the screen starts as not followed unless the caller passed
        // 1.
        isFav.set(1 == getIntent().getIntExtra("isFav", -1));
        fid = getIntent().getLongExtra("fid", 0);
        circleId = fid;
        // Only fid 94 and fid 464641 use the filter-tab and diary-list mode.
        if (fid == 94 || fid == 464641) {
            hasMoreData = true;
        }
        listPosition = getIntent().getIntExtra("position", 0);
        forumName = getIntent().getStringExtra("forumName");
        isAdvThread = getIntent().getBooleanExtra("advThread", false);
        fromAddress = getIntent().getStringExtra("fromAddress");
        cityName = getIntent().getStringExtra("cityName");
    }

    /**
     * Resets showFlag and applies the gid rule. Then, unless the board is already followed, it
     * checks the local follow records and loads the no_publish config. The admin dialog is built
     * last.
     */
    @Override
    public void initData() {
        showFlag = false;
        if ("50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
            hasPermissions = false;
        }
        try {
            myFidDao = new MyFidDao(BaseFragmentActivity.getHelper());
            if (!isFav.get()) {
                List<MyFidData> dataList = myFidDao.queryByFidOrCityName(fid + "", cityName);
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        // Each stored key is "city_fid". For example, "xy_123" gives city "xy" and
                        // fid 123, and both must match this screen.
                        String[] fidArray = dataList.get(i).getFid().split("_");
                        String fidString = fidArray[1];
                        String city = fidArray[0];
                        long savedFid = Long.parseLong(fidString);
                        if (savedFid == this.fid && city.equals(this.cityName)) {
                            isFav.set(true);
                            break;
                        }
                    }
                }
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }

        // 不可发帖配置
        initConfig(cityName, fid + "");
        initDialog();
    }

    public final void initDialog() {
        // The dialog is anchored at the bottom, uses the full screen width, and wraps its content
        // height.
        mDialog = new Dialog(mContext, R.style.MyDialog);
        this.mDialog.setContentView(R.layout.interest_thread_adm_dialog);
        Window window = this.mDialog.getWindow();
        if (window != null) {
            window.setLayout(screen.s_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void insetFavForumAddDB(long fid, String cityname) {
        try {
            if (myFidDao == null) {
                myFidDao = new MyFidDao(BaseFragmentActivity.getHelper());
            }
            MyFidData data = new MyFidData();
            // Uses the same "city_fid" key that initData parses and requestDelMyForums deletes,
            // stamped with the current time.
            data.setFid(cityname + "_" + fid);// 拼接fid值和城市缩写
            data.setTime(new Date().getTime());
            myFidDao.create(data);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode,
                                 final Intent arg2) {
        super.onActivityResult(requestCode, resultCode, arg2);
        // Refreshes after: information screen OK (222), thread detail OK while logged in (1), and
        // a canceled result from login request 11 when the user is now logged in. Members-only
        // login (4097) refreshes if logged in, otherwise closes.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
        if (requestCode == 1 && LoginUser.getUserId() != 0
                && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
        if (requestCode == 11 && LoginUser.getUserId() != 0
                && resultCode == Activity.RESULT_CANCELED) {
            onRefresh();
        }
        if (requestCode == 4097) {
            if (LoginUser.getUserId() != 0) {
                onRefresh();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Rapid repeat taps are dropped before any routing.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Back is handled before the showViewState check, so it works even when that state is -1.
        // Every other action is blocked in that state.
        if (id == R.id.back) {
            doForumLeft();
        }
        if (showViewState.get() == -1) {
            return;
        }
        if (id == R.id.fav) {
            if (isFav.get()) {
                doQuitInterest();
            } else {
                doJoinIn("770031");
            }
        } else if (id == R.id.name || id == R.id.des || id == R.id.des_arrow) {
            doInformation();
        } else if (id == R.id.btn_send_tie) {
            loadThreadData();
        } else if (id == R.id.share) {
            doShare();
        } else if (id == R.id.search) {
            openFindSearch("forum", this.fid, cityName);
        } else if (id == R.id.setting) {
            doAdmin(v.getTag(R.id.tag_first));
        } else if (id == R.id.interest_cancel) {
            doDialogCancel();
        } else if (id == R.id.delete_thread) {
            doDialogDeleteThread();
        } else if (id == R.id.username || id == R.id.avatar || id == R.id.crown || id == R.id.time) {
            if (TeenageSetting.isOpen()) {
                userGotoDetail(v);
                return;
            }
            doUserName(v.getTag(R.id.tag_first));
        } else if (id == R.id.all_layout) {
            onCircleItemClick(v);
        } else if (id == R.id.img_circle_join_in || id == R.id.right_add_img) {
            onJoinClick(v);
        } else {
            gotoDetail(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Boards with hasMoreData keep "createdAt". Other boards clear the sort so the first
        // response supplies the board default.
        if (!hasMoreData) orderby = null;
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJoinEvent(NoticeEvent.AttentEvent event) {
        if (event != null) {
            // An external follow request reuses doJoinIn with its own statistic code.
            doJoinIn("410296");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // VideoUtil gets the back key first. If it consumes the key, the screen stays open.
            if (VideoUtil.onBackPressed(this)) {
                return true;
            }
            doForumLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMoreRequested() {
        // Restores the selected tab's saved page. Passing false means an in-flight request is not
        // cancelled.
        mpage = pageNumbers[selectedPage];
        super.onLoadMoreRequested();
        if (selectedMenuId == -1 || selectedMenuId == 0) {
            reloadThreads(false);
        } else {
            startDiaryListTask(false);
        }
    }

    @Override
    public void onRefresh() {
        // The saved page is restored, but every path in doRefresh starts again from page 1.
        mpage = pageNumbers[selectedPage];
        super.onRefresh();
        doRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagEvent(TagEvent event) {
        if (event != null) {
            int position = event.getSelectP();
            // Stores the tapped tag index and moves the indicator to it before loading that tag's
            // threads.
            selectedTagIndex = position;
            syncIndicatorPosition(position);
            loadTagThreads(null, selectedTagIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(UploadEvent event) {
        if (event != null) {
            // Only upload events with tag 1 trigger a refresh.
            if (event.getTag() == 1) {
                onRefresh();
            }
        }
    }

    /**
     * Only a success flag in the returned Bundle changes anything. Then the local "city_fid"
     * record is deleted, the screen is marked unfollowed and "refreshQuanQuan" is broadcast with
     * "fid_false".
     */
    public void requestDelMyForums() {
        new QuitCircleTask(fid, cityName, o -> {
            if (o != null && ((Bundle) o).getBoolean("success")) {
                try {
                    myFidDao.delete(cityName + "_" + fid);
                } catch (SQLException e) {
                    LoggerUtil.error(e);
                }
                isFav.set(false);
                EventBus.getDefault().post(new MessageEvent("refreshQuanQuan", fid + "_" + isFav.get()));
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    public void toModelPost(ModelInfoEntity modelInfoEntity) {
        Intent intent = new Intent(ForumThreadsListActivity.this, ModelPostActivity.class);
        // The title is "发布" followed by the model's name. The fid comes from the model entry, not
        // from this screen's field.
        intent.putExtra("title", "发布" + modelInfoEntity.getStrname());
        intent.putExtra("fid", modelInfoEntity.getFid());
        intent.putExtra("KEY_MODEL_ID", modelInfoEntity.getModelId());
        intent.putExtra("cityName", cityName);
        startActivity(intent);
        overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
    }

    public static void start(Context context, long fid, String cityName, boolean isFav) {
        Intent intent = new Intent();
        // An empty city falls back to the app's current city. isFav is sent as 1 or 0 to match the
        // check in initViews.
        if (!TextUtils.isEmpty(cityName)) {
            intent.putExtra("cityName", cityName);
        } else {
            intent.putExtra("cityName", AppContent.getCityName());
        }
        intent.putExtra("fid", fid);
        intent.putExtra("isFav", isFav ? 1 : 0);
        intent.setClass(context, ForumThreadsListActivity.class);
        context.startActivity(intent);
    }
}
