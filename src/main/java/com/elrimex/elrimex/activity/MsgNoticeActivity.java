/*
 * Displays one category of notice messages, chosen by the dialog_type extra, as a paged list that
 * is fetched from the server and mirrored into a local ChatLog table. getData runs each request on
 * an IO thread and hands the reply to dealWithData on the main thread. writeList then maps the
 * rows and merges them into noticeList according to the request type: 1 replaces the list on
 * refresh, 2 appends older rows on load-more, and 3 prepends newer rows after a ChatEvent.
 * insertThread persists the merged list afterwards. When a request fails, queryList reads the
 * cached table instead, unless show_cache is "no". nextDate and page are the server and cache
 * cursors, and the adapter shares noticeList directly.
 */
package com.elrimex.elrimex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.MessageNoticeAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.CancelNoticeRequestData;
import com.elrimex.elrimex.communication.data.CancelNoticeResponseData;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.communication.data.ContentList;
import com.elrimex.elrimex.communication.data.GetDialogListRequestData;
import com.elrimex.elrimex.communication.data.GetDialogListResponseData;
import com.elrimex.elrimex.database.dao.ChatLogDao;
import com.elrimex.elrimex.databinding.ActivityMsgNoticeBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.MyReplyActivity;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.eventbus.ChatEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ListSpacingItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MsgNoticeActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the latest sheet built by initDialog; each open replaces it, and its buttons dismiss
     * whichever sheet is current.
     */
    private Dialog dialog;
    private View footView;
    private long dialogId;
    private long myUid;
    /**
     * Read from preferences in init; the value "no" turns off the local-cache fallback in
     * dealWithData.
     */
    private String show_cache = "";
    private MessageNoticeAdapter adapter;
    /**
     * The adapter is built on this very list, so it is only mutated in place, and every change
     * must be followed by a notify call.
     */
    private List<ChatLog> noticeList = new ArrayList<>();
    /**
     * Stays true until the unread-limited first page of reply notices has shown its footer; both
     * onRefresh and dealWithData check it.
     */
    private boolean isFirst = true;
    /**
     * Page cursor for queryList. It is set to 1 after a successful server refresh and incremented
     * on each load-more, so a later cache fallback continues from there.
     */
    private int page = 0;
    /**
     * Load-more cursor: the createAt of the last row, sent with isBefore so that the server
     * returns older rows.
     */
    private String nextDate;
    /**
     * String code from the intent that selects the title, the field mapping in writeList and the
     * end-marker and footer behaviour.
     */
    private String dialog_type;
    private boolean isAdvThread;
    private View emptyView;
    private ChatLogDao dao;
    /**
     * Unread count from the intent; for reply notices it limits the size of the first fetch.
     */
    private int newCount;
    private ActivityMsgNoticeBinding mBinding;

    /**
     * Applies one server reply: on failure it falls back to the cache or an empty or failed state;
     * otherwise it merges the rows, moves the cursors, notifies the adapter and decides whether
     * load-more stays on.
     */
    private void dealWithData(GetDialogListResponseData data, int type, int pageSize) {
        if (data == null || !data.isSuccess()) {
            // Unless the cache is disabled, rows come from the local table instead; a failed
            // load-more still calls loadMoreFail so that the loading row resets.
            if (!"no".equals(show_cache)) {
                queryList(type);
                if (type == 2) {
                    adapter.loadMoreFail();
                }
            } else {
                // With the cache disabled, an empty list shows the empty view and a non-empty one
                // marks the load-more as failed.
                if (noticeList.size() == 0) {
                    adapter.setEmptyView(getEmptyView());
                } else {
                    adapter.loadMoreFail();
                }
            }
            return;
        }
        // Captured before merging so that only the appended range is notified; for example, 20
        // rows before and 12 added gives notifyItemRangeInserted(20, 12), or 13 if an end marker
        // follows.
        int insertIndex = noticeList.size();
        writeList(data, type);
        if (noticeList.size() > 0) {
            // The list is sorted newest first, so the last row is the oldest and its time becomes
            // the cursor for the next older page.
            nextDate = noticeList.get(noticeList.size() - 1).getCreateAt();
        }
        // For types 5, 6 and 7, a short page means the end has been reached, so a marker row of
        // item type TYPE_END is appended after the real items.
        if (type != 3 && noticeList.size() != 0 && data.getContent_list().size() < pageSize
            && ("5".equals(dialog_type) || "6".equals(dialog_type) || "7".equals(dialog_type))) {
            ChatLog footlog = new ChatLog();
            footlog.setItemType(MessageNoticeAdapter.TYPE_END);
            noticeList.add(footlog);
        }
        // A range insert is used only when a load-more grew the list; refreshes and event updates
        // redraw everything.
        if (type == 2 && noticeList.size() > insertIndex) {
            adapter.notifyItemRangeInserted(insertIndex,noticeList.size() - insertIndex);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.loadMoreComplete();
        // A full page keeps load-more on: with pageSize 20, a reply of 20 rows enables it and 19
        // rows disables it.
        adapter.setEnableLoadMore(data.getContent_list().size() >= pageSize);
        if (noticeList.size() == 0) {
            adapter.setEmptyView(getEmptyView());
        } else if ("3".equals(dialog_type) && isFirst && newCount != 0) {
            isFirst = false;
            adapter.setFooterView(getFootView());
            adapter.setEnableLoadMore(false);
        }
        // After a server refresh the first cache page counts as shown, so a cache fallback for
        // load-more starts at page 1.
        if (type == 1) {
            page = 1;
        } else if (type == 2) {
            page++;
        }
    }

    /**
     * The subscription is disposed at ON_DESTROY, so neither callback touches the views after the
     * activity is destroyed.
     */
    private void getData(final String nextDate, final int pageSize, final int type) {
        Single.create((SingleOnSubscribe<GetDialogListResponseData>) emitter -> {
            GetDialogListRequestData dialog = new GetDialogListRequestData();
            dialog.setDialogId(dialogId);
            dialog.setLimit(pageSize);
            // Only load-more sends a cursor; refreshes and event updates ask for the newest page.
            if (type == 2 && !TextUtils.isEmpty(nextDate)) {
                dialog.setNextDate(nextDate);
            }
            dialog.setIsBefore(true);
            ApiAccessor accessor = new ApiAccessor(MsgNoticeActivity.this);
            GetDialogListResponseData data = (GetDialogListResponseData) accessor.execute(dialog);
            // Any non-null reply is marked successful. A null reply is replaced by a fresh
            // response object, so onSuccess still fires and dealWithData decides through
            // isSuccess.
            if (data == null) {
                data = new GetDialogListResponseData();
            } else {
                data.setSuccess(true);
            }
            emitter.onSuccess(data);
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(data -> {
                mBinding.refreshView.setRefreshing(false);
                dealWithData(data, type, pageSize);
            }, throwable -> {
                mBinding.refreshView.setRefreshing(false);
                if (noticeList.size() == 0) {
                    adapter.setEmptyView(getEmptyView());
                }
            });
    }

    /**
     * Inflated once and reused for every empty state.
     */
    private View getEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.chat_list_layout_empty, null);
        }
        return emptyView;
    }

    /**
     * Footer shown after the unread-limited first page of reply notices. Tapping it loads the 20
     * rows older than the last listed row and removes the footer, after which dealWithData
     * controls load-more again.
     */
    private View getFootView() {
        if (footView == null) {
            footView = LayoutInflater.from(this).inflate(R.layout.chat_layout_footer, null);
            footView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    nextDate = noticeList.size() > 0 ? noticeList.get(noticeList.size() - 1).getCreateAt() : null;
                    getData(nextDate, 20, 2);
                    adapter.removeAllFooterView();
                }
            });
        }
        return footView;
    }

    /**
     * Converts the timestamp text to epoch milliseconds; if parsing fails, the error is logged and
     * the current time is returned instead.
     */
    private long getStringToDate(String dateString) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            LoggerUtil.error(e);
        }
        return date.getTime();
    }

    /**
     * Maps dialog_type to the title bar text; any code not listed leaves the title empty.
     */
    private String getThisTitle() {
        String title = "";
        switch (dialog_type) {
            case "3":
                title = "回复";
                break;
            case "4":
                title = "赞和收藏";
                break;
            case "5":
                title = "提到我";
                break;
            case "6":
                title = "系统消息";
                break;
            case "7":
                title = "勋章小助手";
                break;
            case "9":
                title = "创作者小助手";
                break;
            case "11":
                title = "钱包通知";
                break;
            case "12":
                title = "红包审核管理";
                break;
        }
        return title;
    }

    /**
     * Binds the layout, reads the intent, wires the listeners and then starts the first refresh;
     * the EventBus registration made here is undone in onDestroy.
     */
    private void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg_notice);
        WindowUtil.setStatusBarFontDark(this, true);
        ViewGroup.LayoutParams layoutParams = mBinding.vTopBlank.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight();
        EventBus.getDefault().register(this);
        show_cache = SpUtil.get("show_cache", "");
        myUid = LoginUser.getUserId();
        // dialog_type and dialogId select what is loaded, advThread changes back navigation, and
        // unReadNum limits the first reply page.
        dialog_type = getIntent().getStringExtra("dialog_type");
        dialogId = getIntent().getLongExtra("dialogId", 0l);
        isAdvThread = getIntent().getBooleanExtra("advThread", false);
        newCount = getIntent().getIntExtra("unReadNum", 0);
        mBinding.titleBar.setTitleText(getThisTitle());
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                onBack();
            }
        });
        // Only reply notices get a right-hand title action, which opens MyReplyActivity.
        if ("3".equals(dialog_type)) {
            mBinding.titleBar.setOnRightTextClickListener("我的回复", new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    MyReplyActivity.start(MsgNoticeActivity.this);
                }
            }, 15);
            mBinding.titleBar.setRightTextSize_sp(15F);
        }
        mBinding.refreshView.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshView.setColorSchemeResources(R.color.title_base_txt);
        mBinding.refreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshView.setOnRefreshListener(this);
        adapter = new MessageNoticeAdapter(noticeList);
        // Each load-more asks for 20 rows older than the current nextDate.
        adapter.setOnLoadMoreListener(() -> {
            getData(nextDate, 20, 2);
        }, mBinding.mRecyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (noticeList.size() > position) {
                ChatLog item = noticeList.get(position);
                // Only rows of item type 1 react to a tap on the set button; all other child
                // clicks are ignored.
                if (item != null && item.getItemType() == 1 && view.getId() == R.id.set) {
                    initDialog(item);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.mRecyclerView.setLayoutManager(layoutManager);
        // Change animations are off, so rows rebound in place are not cross-faded.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.mRecyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        mBinding.mRecyclerView.setAdapter(adapter);

        // Wallet and red-packet review lists drop the title underline and space their rows 15dp
        // apart.
        if ("11".equals(dialog_type) || "12".equals(dialog_type)) {
            mBinding.titleBar.setUnderLineGone();
            //添加间隔线
            mBinding.mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(DensityUtil.dp2px(15f), DensityUtil.dp2px(15f)));
        }
        // Calling onRefresh directly does not start the SwipeRefreshLayout spinner, so it is
        // switched on by hand first.
        mBinding.refreshView.setRefreshing(true);
        onRefresh();
    }

    /**
     * Builds a full-width bottom sheet for one reply row. Confirming sends a
     * CancelNoticeRequestData for the row's fid and tid with value 0 on an IO thread.
     */
    private void initDialog(final ChatLog item) {
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.message_adm_dialog);
        Window win = dialog.getWindow();
        if (win != null) {
            win.setLayout(CommonUtil.getScreen(this).s_width, WindowManager.LayoutParams.WRAP_CONTENT);
            win.setGravity(Gravity.BOTTOM);
        }
        // 取消
        TextView cancelTextView = (TextView) dialog.findViewById(R.id.interest_cancel);
        TextView interestTextView = (TextView) dialog.findViewById(R.id.move_backlist);
        cancelTextView.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        interestTextView.setOnClickListener(view -> {
            Single.create((SingleOnSubscribe<CancelNoticeResponseData>) emitter -> {
                CancelNoticeRequestData data = new CancelNoticeRequestData(item.getExtFid());
                data.setFid(item.getExtFid());
                data.setTid(item.getExtTid());
                data.setValue(0);
                CancelNoticeResponseData responseData = (CancelNoticeResponseData) new ApiAccessor(MsgNoticeActivity.this).execute(data);
                if (responseData == null) {
                    responseData = new CancelNoticeResponseData();
                }
                emitter.onSuccess(responseData);
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // The success toast appears only when the server message is exactly SUCCESS;
                    // the sheet closes in every outcome, including errors.
                    if (data != null && "SUCCESS".equals(data.getMessage())) {
                        ToastShow.show(MsgNoticeActivity.this, "设置成功");
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }, throwable -> {
                    ToastShow.show(MsgNoticeActivity.this, "设置失败");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
        });
        dialog.show();
    }

    private void insertThread() {
        try {
            // The DAO is created lazily and shared with queryList.
            if (null == dao) {
                dao = new ChatLogDao(App.mDatabaseHelper);
            }
            // Writes the visible list, except marker rows, in one batch. createOrUpdate keeps rows that were
            // already stored from being duplicated.
            dao.callBatchTasks(() -> {
                for (int i = 0; i < noticeList.size(); i++) {
                    if (noticeList.get(i).getItemType() != 100) {
                        dao.createOrUpdate(noticeList.get(i));
                    }
                }
                return null;
            });
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Sorts in place, newest first. A row whose time cannot be parsed goes after every parseable
     * row, and two unparseable rows compare equal.
     */
    private void paixu(List<ChatLog> tmp) {
        Collections.sort(tmp, new Comparator<ChatLog>() {
            public int compare(ChatLog first, ChatLog second) {
                Date date1 = stringToDate(first.getCreateAt());
                Date date2 = stringToDate(second.getCreateAt());
                if (date1 != null && date2 != null) {
                    return date2.compareTo(date1);
                } else if (date1 == null && date2 == null) {
                    return 0;
                } else {
                    return date1 == null ? 1 : -1;
                }
            }
        });
    }

    /**
     * 查询数据
     */
    private void queryList(int type) {
        // Cache fallback that reads page number page of 20 rows for this dialog and user, appends
        // them through removeRepeat, then advances page. A refresh (type 1) restarts from page 0
        // with an empty list.
        try {
            if (dao == null) {
                dao = new ChatLogDao(App.mDatabaseHelper);
            }
            if (type == 1) {
                page = 0;
                noticeList.clear();
            }
            int insertIndex = noticeList.size();
            List<ChatLog> tmp = dao.queryList(page, 20L, dialogId, myUid);
            removeRepeat(tmp);
            if (type == 2 && noticeList.size() > insertIndex) {
                adapter.notifyItemRangeInserted(insertIndex,noticeList.size() - insertIndex);
            } else {
                adapter.notifyDataSetChanged();
            }
            page++;
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    private void removeRepeat(List<ChatLog> content) {
        // Drops each incoming row whose contentId is already listed and appends the rest; the
        // argument list itself is modified. For example, listed ids {1,2} and incoming {2,3}
        // append only 3.
        if (noticeList.size() > 0 && content.size() > 0) {
            for (int i = 0; i < noticeList.size(); i++) {
                Iterator<ChatLog> iterator = content.iterator();
                while (iterator.hasNext()) {
                    ChatLog item = iterator.next();
                    if (item.getContentId() == noticeList.get(i).getContentId()) {
                        iterator.remove();
                    }
                }
            }
        }
        noticeList.addAll(content);
    }

    /**
     * Lenient parse used for sorting: unparseable text yields null instead of an exception.
     */
    private Date stringToDate(String dateString) {
        ParsePosition position = new ParsePosition(0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateValue = dateFormat.parse(dateString, position);
        return dateValue;
    }

    /**
     * 更新数据
     */
    private void update(List<ChatLog> tmp) {
        // Keeps only fetched rows strictly newer than the current top row and removes listed rows
        // with the same contentId. With an empty list nothing is added, since there is no top row
        // to compare against.
        List<ChatLog> content = new ArrayList<>();
        if (tmp.size() > 0 && noticeList.size() > 0) {
            for (int i = 0; i < tmp.size(); i++) {
                //只保留比列表第一条更新的数据
                if (getStringToDate(tmp.get(i).getCreateAt()) > getStringToDate(noticeList.get(0).getCreateAt())) {
                    content.add(tmp.get(i));
                }
            }
        }
        if (noticeList.size() > 0 && content.size() > 0) {
            for (int i = 0; i < content.size(); i++) {
                Iterator<ChatLog> iterator = noticeList.iterator();
                while (iterator.hasNext()) {
                    ChatLog item = iterator.next();
                    if (item.getContentId() == content.get(i).getContentId()) {
                        iterator.remove();
                    }
                }
            }
        }
        // The batch arrived sorted newest first, so inserting it at index 0 keeps the whole list
        // in that order.
        noticeList.addAll(0, content);
    }

    /**
     * Converts each ContentList into a ChatLog with the fields its dialog_type uses, then sorts
     * the batch, merges it by request type and persists it. Codes 6 and 9 match no branch and get
     * only the common fields set after the branches.
     */
    private void writeList(GetDialogListResponseData data, int type) {
        List<ChatLog> list = new ArrayList<>();
        for (int i = 0; i < data.getContent_list().size(); i++) {
            ChatLog item = new ChatLog();
            ContentList content = data.getContent_list().get(i);
            if (!"3".equals(dialog_type) && !"4".equals(dialog_type)) {
                if ("7".equals(dialog_type)) {
                    item.setMedal_group_id(content.getContent_obj().getExt().getGroupId());
                    item.setMedal_id(content.getContent_obj().getExt().getMedalId());
                    item.setCityName(content.getContent_obj().getExt().getCityName());
                    item.setColorText(content.getContent_obj().getExt().getColorText());
                    item.setExtContent(content.getContent_obj().getExt().getContent());
                } else if ("11".equals(dialog_type)) {
                    item.setExtContent(content.getContent_obj().getExt().getRemark());
                    item.setExtreason(content.getContent_obj().getExt().getScene());
                    item.setExtUrl(content.getContent_obj().getExt().getUrl());
                    //金额以数字开头时前面加上符号"+"
                    String amount = content.getContent_obj().getExt().getAmount();
                    if (amount == null) {
                        amount = "";
                    }
                    // For example, "12.5" becomes "+12.5", while "-3" stays unchanged and a null
                    // amount is stored as empty.
                    if (CommonUtil.isNotEmpty(amount) && amount.charAt(0) >= '0' && amount.charAt(0) <= '9') {
                        StringBuilder sb = new StringBuilder();
                        sb.append("+").append(amount);
                        amount = sb.toString();
                    }
                    item.setExtSubject(amount);
                } else if ("12".equals(dialog_type)) {
                    item.setExtContent(content.getContent_obj().getContent());
                    item.setExtUrl(content.getContent_obj().getExt().getUrl());
                } else if ("5".equals(dialog_type)) {
                    // A gid of "10" maps to status "2" and any other gid to "0"; codes 3 and 4 use
                    // the same mapping below.
                    item.setStatus("10".equals(content.getFrom_user().getGid()) ? "2" : "0");
                    item.setChatName(content.getFrom_user().getUser_name());
                    item.setThisUid(content.getFrom_user().getUid());
                    item.setAvatar(content.getFrom_user().getAvatar());
                    item.setExtSubject(content.getContent_obj().getExt().getSummary());
                    item.setExtUrl(content.getContent_obj().getExt().getUrl());
                }
            } else {
                if ("3".equals(dialog_type)) {
                    item.setExtPostMessage(content.getContent_obj().getExt().getQuotePostMessage());
                    item.setExtContent(content.getContent_obj().getExt().getContent());
                    item.setExtFid(content.getContent_obj().getExt().getFid());
                    item.setExtTid(content.getContent_obj().getExt().getTid());
                    item.setReplyUid(content.getContent_obj().getExt().getReplyUid());
                    item.setReplyUserName(content.getContent_obj().getExt().getReplyUserName());
                } else {
                    item.setExtincentiveType(content.getContent_obj().getExt().getIncentiveType());
                    item.setExtscore(content.getContent_obj().getExt().getScore());
                    item.setExtreason(content.getContent_obj().getExt().getReason());
                    item.setFav(content.getContent_obj().getExt().isFav());
                }
                item.setStatus("10".equals(content.getFrom_user().getGid()) ? "2" : "0");
                item.setChatName(content.getFrom_user().getUser_name());
                item.setThisUid(content.getFrom_user().getUid());
                item.setAvatar(content.getFrom_user().getAvatar());
                item.setExtSubject(content.getContent_obj().getExt().getSubject());
                // For code 4 rows whose ext is not marked first, a non-empty summary replaces the
                // subject.
                if (dialog_type.equals("4") && !content.getContent_obj().getExt().isFirst() && !TextUtils.isEmpty(content.getContent_obj().getExt().getSummary())) {
                    item.setExtSubject(content.getContent_obj().getExt().getSummary());
                }
                item.setExtUrl(content.getContent_obj().getExt().getUrl());
                item.setVerify(content.getFrom_user().getVerify());
                item.setHigh_verify(content.getFrom_user().getHigh_verify());
                item.setHonour_verify(content.getFrom_user().getHonour_verify());
                item.setExtCityName(content.getContent_obj().getExt().getCityName());
                int isTenYear = content.getFrom_user().is_ten_year() ? 1 : 0;
                item.setIsTenYear(isTenYear);
            }
            // Link texts and targets are each serialised as JSON objects keyed by their index and
            // stored in textMerge and urlMerge.
            if (content.getUrls() != null) {
                List<HashMap<String, String>> mList = new ArrayList<>();
                HashMap<String, String> map = new HashMap<>();
                List<HashMap<String, String>> mList1 = new ArrayList<>();
                HashMap<String, String> map1 = new HashMap<>();
                for (int j = 0; j < content.getUrls().size(); j++) {
                    String text = SeedingPostUtils.transferredMeaning(this, content.getUrls().get(j).getText());
                    String link = content.getUrls().get(j).getLink();
                    if (link != null && !link.matches("^https?://.*")) {
                        link = "https://www.forum.example" + link;
                    }
                    // One fixed link text always points at the support page, whatever link came
                    // with it.
                    if ("19楼客服".equals(text)) {
                        link = "https://www.forum.example/support";
                    }
                    map.put(j + "", text);
                    mList.add(map);
                    map1.put(j + "", link);
                    mList1.add(map1);
                }
                List<String> jsonList = new ArrayList<>();
                for (int m = 0; m < mList.size(); m++) {
                    JSONObject json = new JSONObject(mList.get(m));
                    jsonList.add(json.toString());
                }
                String textMerge = jsonList.toString();
                List<String> jsonList1 = new ArrayList<>();
                for (int m = 0; m < mList1.size(); m++) {
                    JSONObject json = new JSONObject(mList1.get(m));
                    jsonList1.add(json.toString());
                }
                String urlMerge = jsonList1.toString();
                item.setUrlMerge(urlMerge);
                item.setTextMerge(textMerge);
            }
            item.setContent(content.getContent());
            item.setCreateAt(content.getCreated_at());
            item.setContentIDUid(content.getContent_id() + myUid + "");
            item.setMyUid(myUid);
            item.setDialogId(dialogId);
            item.setDialogType(Integer.parseInt(dialog_type));
            item.setContentId(content.getContent_id());
            // The adapter chooses the row type from the filled-in item, so this call comes after
            // every field is set.
            item.setItemType(adapter.getType(item));
            list.add(item);
        }
        // Sorting comes before the merge because update compares against the first listed row and
        // dealWithData takes the last row as its cursor.
        paixu(list);
        if (type == 1) {
            noticeList.clear();
            noticeList.addAll(list);
        } else if (type == 2) {
            removeRepeat(list);
        } else {
            update(list);
        }
        // Persists the whole merged list, not only this batch, and it runs on the main thread
        // because dealWithData is called there.
        insertThread();
    }

    public void onBack() {
        // When opened with advThread, the menu activity is started with INTENT_SELECT_MENU 2
        // before this one finishes, so back leads to that menu.
        if (isAdvThread) {
            Intent intent = new Intent();
            intent.setClass(MsgNoticeActivity.this, MenuFragmentActivity.class);
            intent.putExtra("INTENT_SELECT_MENU", 2);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(ChatEvent event) {
        // Any non-null ChatEvent fetches the newest 20 rows, and update prepends only those newer
        // than the current top row.
        if (event != null) {
            getData(null, 20, 3);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        // Removes the subscriber registered in init, so no ChatEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the newest rows. For reply notices opened with unread
        // items, the first fetch is limited to the unread count: 5 unread fetches 5 rows, and 35
        // unread fetches 20.
        nextDate = null;
        int count = 20;
        if ("3".equals(dialog_type) && isFirst && newCount != 0) {
            count = Math.min(newCount, 20);
        }
        getData(null, count, 1);
    }
}
