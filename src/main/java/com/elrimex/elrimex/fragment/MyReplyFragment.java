/*
 * Shows the signed-in user's replies as a paged list. Each page comes from the API in a
 * GetMyReplyTask and is mirrored into a local table through UserReplyListDao. A header task
 * (pull-to-refresh) restarts from page 1 and clears the cache. A footer task (load more) asks for
 * the current page and appends to it. When the network gives no rows, cached rows are read
 * instead. The tasks, the scroll listener and the refresh callbacks share page, replies, task,
 * loadmorefinish and totalCount. The first load runs through onResumeOrSeleted, then initValue,
 * then onRefresh.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetMyReplyRequestData;
import com.elrimex.elrimex.communication.data.GetMyReplyResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.UserReplyData;
import com.elrimex.elrimex.database.dao.UserReplyListDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.text.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class MyReplyFragment extends HomeChildFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Load-more row: a retry text (textview) and a progress layout (lineLyt). It is attached to
     * mlistv only while a footer task runs.
     */
    private View footer;
    private TextView textview;
    private ListView mlistv;
    /**
     * The one task in flight. Starting a new load first cancels this one if it is still RUNNING,
     * so only one request updates the list at a time.
     */
    private GetMyReplyTask task;
    /**
     * The list the adapter shows. Code that reassigns this field must keep the same object, or the
     * adapter would keep showing the old list.
     */
    public List<UserReplyData> replies;
    /**
     * Holds the raw rows of the last response, before the status and city filters.
     */
    public List<UserReplyData> responseReplies;
    private RelativeLayout reLyt;
    private LayoutInflater mInflater;
    private GetMyReplyResponseData response;
    private LinearLayout lineLyt;
    private VerticalSwipeRefreshLayout mRefreshLayout;
    /**
     * The next 1-based page to request. onPostExecute and queryAllMyThreads raise it after each
     * page that yields rows.
     */
    private int page = 1;
    public ReplyListViewAdapter madpt = null;
    private final int perPage = 20;
    private RelativeLayout mNofavlayout;
    /**
     * Replies whose city name is in this array are dropped from the list by removeExcludedThreads.
     */
    private final String[] needDelThreadCityName = new String[]{"support", "tiaozao"};
    private UserReplyListDao dao = null;
    /**
     * False from the start of a footer task until a response shows a non-empty list. The scroll
     * listener starts no new load-more while it is false.
     */
    private boolean loadmorefinish = true;
    /**
     * The server's total reply count. The scroll listener compares it with the rows already paged
     * in.
     */
    private long totalCount = 0;

    public MyReplyFragment() {
        super();
        replies = new ArrayList<UserReplyData>();
        responseReplies = new ArrayList<UserReplyData>();
    }

    /**
     * Caches the row's child views in the view tag, so a recycled row skips the findViewById
     * calls.
     */
    public class ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView time;
        public TextView content;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 is the one getView uses to open ThreadDetailActivity. A RESULT_OK from
        // that screen reloads the list from page 1.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            mlistv.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // If this throws, dao stays null and each DB helper below tries to create it again
            // before use.
            dao = new UserReplyListDao(App.mDatabaseHelper);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view;
        mInflater = inflater;
        // Inflated with a null parent, so the root's layout params come from whatever container
        // attaches it.
        view = inflater.inflate(R.layout.reply_layout, null);
        // The footer is built here, before initValue needs it.
        initFootView(inflater);


        mRefreshLayout = view.findViewById(R.id.pullrefreshView);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mRefreshLayout.setColorSchemeResources(R.color.bg_main);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        mRefreshLayout.setOnRefreshListener(this);
        mlistv = view.findViewById(R.id.list);
        mNofavlayout = view.findViewById(R.id.my_no_favthread);

        return view;
    }

    @Override
    public void onUnselected(boolean mainCall) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Creates the footer and its retry click. A tap shows the progress layout and asks for the
     * same page again.
     */
    private void initFootView(LayoutInflater inflater) {
        footer = inflater.inflate(R.layout.footview, null);
        reLyt = footer.findViewById(R.id.reLyt);
        textview = footer.findViewById(R.id.textView2);
        lineLyt = footer.findViewById(R.id.lineLyt);
        textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                /** 刷新正在回复按钮的状态 */
                textview.setVisibility(View.GONE);
                lineLyt.setVisibility(View.VISIBLE);

                /** 判断加载更多任务是否已存在 */
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {

                    // A running pull-to-refresh is dropped, so its spinner is stopped here,
                    // because its onPostExecute will not run.
                    if (task.isHeaderOrFooter()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    task.cancel(true);
                }

                //重新加载更多回复
                task = new GetMyReplyTask(false);
                // Marks a retry, so onPreExecute does not add the footer, which is still attached,
                // a second time.
                task.loadFailTag = true;
                task.execute(page);
            }
        });
    }


    /**
     * The footer is added before setAdapter so ListView wraps the adapter in a form that lets
     * footers be added and removed later. It is then removed right away. The first refresh is
     * posted so it runs after the view is laid out.
     */
    private void initValue() {
        madpt = new ReplyListViewAdapter(activity, replies);
        mlistv.addFooterView(footer);
        mlistv.setAdapter(madpt);
        mlistv.removeFooterView(footer);
        mlistv.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
        mlistv.setOnScrollListener(new ScrollListener());
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        //判断更多任务是否执行中
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            // Cleanup for the task being cancelled: its spinner for a header task, or its footer
            // and the loadmorefinish flag for a footer task.
            if (task.isHeaderOrFooter()) {
                mRefreshLayout.setRefreshing(false);
            } else {
                if (mlistv.getFooterViewsCount() > 0) {
                    mlistv.removeFooterView(footer);
                }
                loadmorefinish = true;
            }
            task.cancel(true);
        }
        //然后再啓動新的下拉刷新任務
        mRefreshLayout.setRefreshing(true);
        // A header task always asks for page 1, whatever page holds.
        task = new GetMyReplyTask(true);
        task.execute(1);

    }

    /**
     * 1.header(下拉刷新该任务<br/>
     * 2.footer(加载更多)<br/>
     *
     */
    public class GetMyReplyTask extends AsyncTask<Integer, Void, GetMyReplyResponseData> {
        private final boolean headerOrFooter;
        public boolean loadFailTag = false;

        public GetMyReplyTask(boolean headerOrFooter) {
            this.headerOrFooter = headerOrFooter;
        }

        /**
         * True for a pull-to-refresh task, false for a load-more task.
         */
        boolean isHeaderOrFooter() {
            return headerOrFooter;
        }

        @Override
        protected GetMyReplyResponseData doInBackground(Integer... params) {
            GetMyReplyRequestData request = new GetMyReplyRequestData();
            request.setPage(params[0]);
            request.setPerPage(0);
            request.setDominCity(AppContent.getCityName());
            Accessor<IRequestData, IResponseData> mAccessor = new ApiAccessor(activity);
            response = (GetMyReplyResponseData) mAccessor.execute(request);
            if (null != response) {
                // Past the last page the call is treated as empty. Example: page 3 with per_page
                // 20 and total_count 35 gives 2*20 = 40 > 35, so it returns null. Page 2 gives 20
                // > 35, which is false, so that page is kept.
                if (request.getPage() > 1 && (request.getPage() - 1) * response.getPer_page() > response.getTotal_count()) {
                    return null;
                }
                return response;
            }
            return null;
        }

        @Override
        protected void onPostExecute(GetMyReplyResponseData result) {
            // Filters rows, merges them into replies, saves them to the database and picks the
            // list view or the empty view. With no usable result it falls back to the cached page.
            if (replies == null || responseReplies == null)
                return;
            if (result != null && result.getMy_post_list() != null && result.getMy_post_list().size() > 0) {
                // totalCount is read from the response field, not from result. The task writes
                // both in doInBackground.
                totalCount = response.getTotal_count();
                // A refresh replaces everything: the page counter, both lists and this user's
                // cached rows. The cached rows are cleared only once the new data is known to be
                // non-empty.
                if (headerOrFooter) {
                    page = 1;
                    replies.clear();
                    responseReplies.clear();
                    deleteAllMyThreads();
                }

                //第一页数据数量更新未读回复Tab栏消息数量
                if (page == 1) {
                    // The unread-reply tab is told the total count only when the first page
                    // arrives.
                    EventBus.getDefault().post(new RefreshEvent("refreshReply", String.valueOf(totalCount)));
                }

                page = page + 1;
                responseReplies = response.getMy_post_list();
                for (int i = 0; i < responseReplies.size(); i++) {
                    //只显示回复正常的主题
                    if (responseReplies.get(i) != null && "0".equals(responseReplies.get(i).getStatus())) {
                        // Only rows with status "0" are shown. Null rows and rows with any other
                        // status are skipped.
                        replies.add(responseReplies.get(i));//获取所有回复主题
                    }
                }
                // removeExcludedThreads edits replies in place and returns that same list, so the
                // adapter still points at it.
                replies = removeExcludedThreads();
            }
            if (madpt != null && replies != null && replies.size() > 0) {
                /* 批量加入记录表 */
                insertMyThreads();
                // insertMyThreads writes the whole list again, not just the new page, and
                // createOrUpdate keeps repeated rows from doubling.
                madpt.notifyDataSetChanged();
            } else {
                /* 从数据库中获取数据填充 */
                if (madpt != null && replies != null) {
                    // queryAllMyThreads reads the cached slice for the current page and advances
                    // page when it finds rows. So an offline scroll pages through the cache.
                    List<UserReplyData> cached = queryAllMyThreads();
                    if (cached != null && cached.size() >= 1) {
                        replies.addAll(cached);
                        replies = removeExcludedThreads();
                        madpt.notifyDataSetChanged();
                    }
                }
            }
            if (madpt != null && madpt.getCount() != 0) {
                /** 完成刷新后，把footer移除，然后重置view切换状态，在添加footer（同于没有footer，只是显示刷新完成下次刷新的时候再添加进来） */
                if (mlistv.getFooterViewsCount() > 0) {
                    // Once rows are shown, the load-more footer is taken off and loadmorefinish is
                    // reset, so the next scroll can add it again.
                    mlistv.removeFooterView(footer);
                }
                loadmorefinish = true;
                mRefreshLayout.setVisibility(View.VISIBLE);
                mNofavlayout.setVisibility(View.GONE);
                if (headerOrFooter) {
               /* 更改状态为完成 */
                    mRefreshLayout.setRefreshing(false);
                }
            } else {
                // With no rows from the network or the cache, the empty view takes the list's
                // place.
                mRefreshLayout.setVisibility(View.GONE);
                mNofavlayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            // A new load-more shows its progress footer and blocks further scroll loads. Refreshes
            // and retries skip this.
            if (!headerOrFooter && !loadFailTag) {
                loadmorefinish = false;
                textview.setVisibility(View.GONE);
                lineLyt.setVisibility(View.VISIBLE);
                mlistv.addFooterView(footer);
            }
        }
    }

    @Override
    public void onResumeOrSeleted(boolean mainCall) {
        if (replies == null || replies.size() == 0) {
            initValue();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 回复列表的adapter
     */
    public class ReplyListViewAdapter extends BaseAdapter {

        /**
         * Kept from the constructor, but getView reads the fragment's replies, not this field.
         */
        public List<UserReplyData> userReplyData;
        public Context context;

        public ReplyListViewAdapter(Context mContext, List<UserReplyData> data) {
            context = mContext;
            userReplyData = data;
        }

        @Override
        public int getCount() {
            if (userReplyData == null) {
                return 0;
            }
            return userReplyData.size();
        }

        @Override
        public UserReplyData getItem(int position) {
            return userReplyData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds one reply: a status prefix and text colour, a relative time, the avatar, the name,
         * and click handlers for the author and for the thread.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            View view = convertView;
            // Reads the outer replies list. It matches getCount only while userReplyData and
            // replies are the same list.
            UserReplyData reply = replies.get(position);
            if (view == null) {
                ViewHolder holder = new ViewHolder();
                view = mInflater.inflate(R.layout.myreply_item, null);
                holder.avatar = view.findViewById(R.id.rep_avatar);
                holder.name = view.findViewById(R.id.rep_name);
                holder.time = view.findViewById(R.id.rep_time);
                holder.content = view.findViewById(R.id.rep_content);
                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();

            //判断是否需要加前缀标签
            Boolean lock = false;
            String prefix = "";
            // Status "-3" adds a blocked prefix and "-1" adds a deleted prefix, and both lock the
            // row. "-2" and "-12" get no prefix and stay clickable, as does any other status.
            if (reply.getStatus().equals("-3")) {
                prefix = "[被屏蔽]";
                lock = true;
            } else if (reply.getStatus().equals("-2") || reply.getStatus().equals("-12")) {

            } else if (reply.getStatus().equals("-1")) {
                prefix = "[已删除]";
                lock = true;
            }

            // Converts the reply's last post time to a time relative to now.
            holder.time.setText(DateUtil.MsgTimeToNow(reply.getLast_post_time()));
            if (reply.getAuthor().getAvatar() != null
                    && !reply.getAuthor().getAvatar().equals("")) {
                // An avatar path that is not an absolute http(s) URL gets a fixed host prefix. The
                // result is stored back on the reply, so later binds see the full URL and do not
                // prefix it again.
                if (!reply.getAuthor().getAvatar().matches("^https?://.*")) {
                    reply.setAuthorAvatar("https://avatar2.forum-cdn.example/m"
                            + reply.getAuthor().getAvatar());
                }
                NearByHelper.loadAvatar(holder.avatar, reply.getAuthorAvatar());
            }


            // The subject may hold HTML entities. They are decoded before the status prefix is put
            // in front.
            holder.content.setText(prefix.concat(StringEscapeUtils.unescapeHtml4(reply.getSubject())));
            if (lock)
                holder.content.setTextColor(getResources().getColor(R.color.hint));
            else
                holder.content.setTextColor(getResources().getColor(R.color.message_content_font));

            // Uses the name from the nested author object when it has one. Otherwise it uses the
            // flat name column that insertMyThreads fills, which cached rows carry.
            if (reply.getAuthor().getUser_name() != null && reply.getAuthor().getUser_name().length() > 0) {
                holder.name.setText(reply.getAuthor().getUser_name());
            } else {
                holder.name.setText(reply.getAuthorUser_name());
            }

            holder.avatar.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    // A tap on the avatar opens the author's home page, scoped to the reply's
                    // city.
                    HisHomeActivity.start(activity, reply.getAuthor().getUid(), reply.getCityname());
                }
            });


            if (replies != null && replies.size() > 0) {
                final UserReplyData repeat = replies.get(position);
                if (lock) {
                    // Blocked and deleted replies are not clickable.
                    view.setClickable(false);
                } else {
                    //到回复详情页面
                    view.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void doOnClick(View v) {
                            //special url
                            if (!TextUtils.isEmpty(repeat.getUrl().trim())) {
                                // A reply with a non-blank url opens that address in the web view,
                                // and no other routing happens.
                                WebviewLoadUtil.globalLoadUrl(activity, repeat.getUrl().trim());

                                return;
                            }

                            // Category 25 replies open a web comment page built from fid and tid.
                            // The host is chosen by the package check.
                            if (reply.getCategory() == 25) {
                                String wealthURL;
                                if (CommonUtil.isElrimexPackage()) {
                                    wealthURL = "https://www.forum-site.example/wap/board-" + reply.getFid() + "-comment-" + reply.getTid() + "-1.html";
                                } else {
                                    wealthURL = "https://go.forum-sister.example/wap/board-" + reply.getFid() + "-comment-" + reply.getTid() + "-1.html";
                                }
                                WebviewLoadUtil.globalLoadUrl(activity, wealthURL);
                            } else {
                                Intent intent = new Intent(activity, ThreadDetailActivity.class);
                                intent.putExtra("tid", repeat.getTid());
                                intent.putExtra("fid", repeat.getFid());
                                intent.putExtra("pid", reply.getPid());
                                intent.putExtra("cname", repeat.getCityname());
                                // Request code 11 brings a RESULT_OK back to onActivityResult,
                                // which refreshes the list.
                                startActivityForResult(intent, 11);
                                activity.overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                            }
                        }
                    });
                }
            }
            return view;
        }
    }

    /**
     * 刪除所有過濾刪除城市
     */
    private List<UserReplyData> removeExcludedThreads() {
        // Collects the matches first and then calls removeAll, because removing from replies
        // inside the for-each loop would throw a ConcurrentModificationException. Returns the same
        // list object, or null if replies is null.
        List<String> excludeCities = Arrays.asList(needDelThreadCityName);
        List<UserReplyData> excludeData = new ArrayList<UserReplyData>();
        if (replies != null) {
            for (UserReplyData data : replies) {
                if (excludeCities.contains(data.getCityname())) {
                    excludeData.add(data);
                }
            }
            replies.removeAll(excludeData);
        }
        return replies;
    }

    /**
     * 删除全部发帖
     */
    private void deleteAllMyThreads() {
        try {
            if (dao == null) {
                dao = new UserReplyListDao(App.mDatabaseHelper);
            }
            // Clears the cached replies keyed by the current user's id. The DAO is created lazily
            // if onAttach failed to make it.
            dao.delAll(String.valueOf(LoginUser.getUserId()));
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 删除单条回复记录
     */
    private void deleteMyThread(UserReplyData data) {
        try {
            if (dao == null) {
                dao = new UserReplyListDao(App.mDatabaseHelper);
            }
            dao.delete(data);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    private void insertMyThreads() {
        try {
            if (dao == null) {
                dao = new UserReplyListDao(App.mDatabaseHelper);
            }
            // The batch task writes all rows in one pass. Rows with tid 0 or less are skipped. The
            // nested author fields are copied into flat columns so a cached row can be shown
            // without its author object.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (int i = 0; i < replies.size(); i++) {
                        if (replies.get(i).getTid() > 0) {
                            // Tags each row with the current user's id, the key that
                            // deleteAllMyThreads and queryAllMyThreads use.
                            replies.get(i).setCurrentUid(LoginUser.getUserId());
                            replies.get(i).setAuthorUid(replies.get(i).getAuthor().getUid());
                            replies.get(i).setAuthorUser_name(replies.get(i).getAuthor().getUser_name());
                            replies.get(i).setAuthorAvatar(replies.get(i).getAuthor().getAvatar());
                            replies.get(i).setLast_post_time(replies.get(i).getLast_post_time());
                            dao.createOrUpdate(replies.get(i));
                        }
                    }
                    return null;
                }
            });

        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * 根据uid读取所有消息
     */
    private List<UserReplyData> queryAllMyThreads() {
        try {
            if (dao == null) {
                dao = new UserReplyListDao(App.mDatabaseHelper);
            }
            // Reads one cached page of perPage rows at offset (page - 1) * perPage. Example: page
            // 2 gives offset 20 and up to 20 rows. The local list shadows the field of the same
            // name.
            List<UserReplyData> replies = dao.queryList(String.valueOf(LoginUser.getUserId()), (page - 1) * perPage, perPage);
            if (replies != null && replies.size() > 0) {
                page++;
                return replies;
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }

        // Returns null when the query finds no rows or throws, so the caller leaves the list
        // unchanged.
        return null;
    }

    /**
     * 滚动到底部时加载更多
     */
    public final class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires when the last visible position is one before the last item, counting any
            // footer, and when the server has more rows than the pages already loaded. Example:
            // totalCount 35 and page 2 gives 35 > 20, so it loads. After that, page 3 gives 35 >
            // 40, which is false, so it stops.
            if (mlistv.getLastVisiblePosition() + 2 == totalItemCount && totalItemCount > 0 && totalCount > (page - 1) * 20) {
                //加载更多结束才新键新的加载更多任务
                if (loadmorefinish) {
                    // Any task still running is cancelled, with the same cleanup as in onRefresh,
                    // before the next page is requested.
                    if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                        if (task.isHeaderOrFooter()) {
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            if (mlistv.getFooterViewsCount() > 0) {
                                mlistv.removeFooterView(footer);
                            }
                            loadmorefinish = true;
                        }
                        task.cancel(true);
                    }
                    task = new GetMyReplyTask(false);
                    task.loadFailTag = false;
                    task.execute(page);
                }
            }
        }
    }
}
