/*
 * Shows a paged, pull-to-refresh list of entries for the board id passed in the launching intent,
 * loading PAGE_SIZE rows per request on a background task. onCreate builds the footer, resolves
 * views, then initValue posts the first refresh, and later pages are started by the scroll
 * listener when the last row comes into view. Refresh, scroll and footer retry share one task
 * field, the page counter, the loadmorefinish flag and the footer view, and cancel a running task
 * before starting another. onPostExecute merges results into the list the adapter reads, updates
 * the subscribe button from the board info, and then removes the footer, shows its retry text, or
 * swaps in the no-feed view. Tapping a row opens a web page or ThreadDetailActivity, passing
 * permission flags gathered by requestGetBoardPerm.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAlbumListRequestData;
import com.elrimex.elrimex.communication.data.GetAlbumListResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.task.GetBoardPermTask;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MoreBidNewsActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Next page to request. It starts at 1, and a successful refresh sets it to 2. Each successful
     * page load then adds one.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * The adapter holds this same list, so the clear/addAll in onPostExecute followed by
     * notifyDataSetChanged is what updates the rows.
     */
    private final List<AlbumInfo> mAlbumListData = new ArrayList<>();
    private LayoutInflater mInflater;
    private ListView mlistv;
    /**
     * Written by doInBackground on the worker thread and read in onPostExecute. It is null when
     * the request produced no response.
     */
    private GetAlbumListResponseData getAlbumListResponseData;
    private AlbumListAdapter adpt = null;
    private View footer;
    private TextView textview;
    private LinearLayout lineLyt;
    /**
     * False while a footer load is running. The scroll listener starts a new page only while this
     * is true, which stops duplicate page loads.
     */
    private boolean loadmorefinish = true;
    /**
     * Example for the scroll check: with totalCount 45, page 3 loads because 45 > 40, but page 4
     * does not because 45 > 60 fails.
     */
    private long totalCount = 0;
    private VerticalSwipeRefreshLayout mRefreshLayout;
    private long mBid = 0;
    /**
     * Filled in asynchronously by requestGetBoardPerm, so all three read false until its callback
     * has run.
     */
    private boolean isAdmin, isFuAdmin, isBlack;
    private BoardwCategory board_info;
    private RelativeLayout nofeedlayout;
    private ImageView nofeedRefresh;
    /**
     * Cleared for group ids "50" and "60". It is passed to the detail screen combined with
     * !isBlack.
     */
    private boolean hasPermissions = true;
    private long muid = 0;

    private ImageView mShareBtn;

    private LinearLayout mBackLayout;
    private TextView mTitleText;

    private TextView mAddBtn;

    /**
     * Recomputed on every openDetail for a logged-in user, from the tapped entry's author.
     */
    private boolean isShowAddBack = true;

    /**
     * Holds the "from" extra, which is null when the two-argument open is used. "Experience"
     * changes the name shown on each row, and "Index" scrolls to row 3 after the first load.
     */
    private String isFromIndex = "";

    /**
     * Passes null for from and title, so the layout's title stays and rows use the default name
     * logic.
     */
    public static void open(Activity a, long bid) {
        open(a, bid, null, null);
    }

    /**
     * A null activity is ignored. The three extras are read back in initView.
     */
    public static void open(Activity a, long bid, String from, String title) {
        if(a == null){
            return;
        }

        Intent intent = new Intent();
        intent.setClass(a, MoreBidNewsActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("from", from);
        intent.putExtra("title", title);
        a.startActivity(intent);
    }

    /**
     * Reads the activity's shared list directly and uses the position as the item id.
     */
    public class AlbumListAdapter extends BaseAdapter {
        private final List<AlbumInfo> mAlbumListData;

        public AlbumListAdapter(List<AlbumInfo> data) {
            mAlbumListData = data;
        }

        @Override
        public int getCount() {
            return mAlbumListData.size();
        }

        @Override
        public AlbumInfo getItem(int position) {
            return mAlbumListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public ImageView imageView;//图片
            public TextView contentText;
            public TextView userNameText; // 用户名
            public TextView viewNumText; // 回复数
            public LinearLayout replyLayout; // 回复背景色
        }

        /**
         * Recycles rows through the ViewHolder tag, so every call resets the state it uses: reply
         * badge, image and click listener.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            AlbumInfo e = getItem(position);
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.morenews_sigle_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.contentText = (TextView) convertView.findViewById(R.id.context);
                holder.userNameText = (TextView) convertView.findViewById(R.id.user_name);
                holder.viewNumText = (TextView) convertView.findViewById(R.id.view_num);
                holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.reply_layout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.contentText.setText(e.getSubject());
            String username = "";
            // When opened from "Experience", the entry content is shown in the user name slot.
            if ("Experience".equals(isFromIndex)) {
                username = e.getContent();
                holder.userNameText.setText(username);
            } else {
                // Entries with source 10 skip the thread author and fall back to the entry's own
                // author.
                if (10 != e.getSource() && e.getThreadDetail() != null && e.getThreadDetail().getAuthor() != null) {
                    username = e.getThreadDetail().getAuthor().getUser_name();
                    holder.userNameText.setText(username);
                } else if (e.getAuthor() != null) {
                    username = e.getAuthor().getUser_name();
                    holder.userNameText.setText(username);
                }
            }
            holder.replyLayout.setVisibility(View.GONE); // 回复数默认不显示
            // An entry without thread detail counts as zero replies, which keeps the badge hidden.
            int replyCount = e.getThreadDetail() != null ? e.getThreadDetail().getReplies() : 0;
            if (replyCount == 0) {
                holder.replyLayout.setVisibility(View.GONE);
            } else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.viewNumText.setText(CommonUtil.getDetailWanNum(String.valueOf(e.getThreadDetail().getReplies())));
            }

            // Cancels any Glide load still bound to this recycled view, so the previous row's
            // image cannot arrive late. Glide refuses a destroyed activity, hence the check.
            if (!isDestroyed()) {
                Glide.with(MoreBidNewsActivity.this).clear(holder.imageView);
            }
            // The placeholder stays when the entry has no picture URL.
            holder.imageView.setImageResource(R.drawable.default_img_wide);
            String url = e.getFirst_pic_url();
            if (url != null && url.length() > 0) {
                loadImage(holder.imageView, CommonUtil.imgToAtt3Size(url, "m320x"));
            }

            // Rebound on each call so the captured position always matches the row now shown.
            convertView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    openDetail(mAlbumListData.get(position));
                }
            });

            return convertView;
        }
    }

    /**
     * Source 10 entries open their go_to_url in a web view and stop there. Any other entry must
     * carry thread detail, because fid, tid and replies are read from it.
     */
    private void openDetail(AlbumInfo tag) {
        if (tag != null) {
            if (10 == tag.getSource()) {
                WebviewLoadUtil.addWebviewLoadJS(this, tag.getGo_to_url());
                return;
            }
            long fid = tag.getThreadDetail().getFid();
            long tid = tag.getThreadDetail().getTid(); // 父帖子
            // Example: thread detail gives fid 5 and tid 0, so both are replaced by the entry's
            // fid and ref tid.
            if (0 == fid || 0 == tid) {
                fid = tag.getFid();
                tid = tag.getRef_tid();
            }
            setStatistics("401121_" + tid);
            Intent intent = new Intent(this, ThreadDetailActivity.class);
            intent.putExtra("bid", mBid);
            intent.putExtra("tid", tid);
            intent.putExtra("groupTid", tag.getTid());// 新bbs 帖子
            intent.putExtra("groupRefTid", tag.getRef_tid());// 新bbs 回复帖子
            intent.putExtra("fid", fid);
            intent.putExtra("replies", tag.getThreadDetail().getReplies());
            intent.putExtra("cname", tag.getCity_name());

            // Permission extras are added only for a logged-in user (non-empty token and non-zero
            // id). Otherwise the detail screen receives none of them.
            if (!"".equals(LoginUser.getToken()) && 0 != LoginUser.getUserId()) {
                intent.putExtra("hasPermissions", hasPermissions && !isBlack);
                // isAdm is set when the current user owns the board or is a forward admin.
                if ((board_info != null && LoginUser.getUserId() == board_info.getUid()) || isFuAdmin) {
                    intent.putExtra("isAdm", true);
                }
                muid = tag.getAuthor() != null ? tag.getAuthor().getUid() : 0;
                // The add-back option is hidden when the post author owns the board, or when a
                // forward admin is viewing their own post.
                if ((board_info != null && muid == board_info.getUid()) || (isFuAdmin && muid == LoginUser.getUserId())) {
                    isShowAddBack = false;
                }else {
                    isShowAddBack = true;
                }
                intent.putExtra("isShowAddBack", isShowAddBack);
            }
            // Any stick value other than "0", including null, marks the entry as top.
            intent.putExtra("isTop", !"0".equals(tag.getStick()));
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            if ("0".equals(tag.getStick())) {
                setStatistics("400824_" + AppContent.getCityName() + "_" + mBid + "_" + tag.getTid());
            }
        }

    }

    /**
     * Without a login, this opens LoginActivity with REQUEST_CODE_ADD_CIRCLE and returns without
     * joining.
     */
    private void doJoinCircle() {
        if (!ensureLoggedIn(REQUEST_CODE_ADD_CIRCLE)) {
            return;
        }
        new JoinInBoardorForumTask(mBid, new TaskCallBack() {
            public void onTaskDataCallback(Object data) {
                // The callback data must be a non-null Boolean, because it is unboxed directly.
                boolean isSuccess = (Boolean) data;
                parseAddAlbum(isSuccess);
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        setStatistics("770031_" + AppContent.getCityName() + "_" + mBid);
    }

    private static final int REQUEST_CODE_ADD_CIRCLE = 11;

    /**
     * Only success changes the UI, hiding the add button and showing a toast. A failure leaves the
     * UI unchanged.
     */
    private void parseAddAlbum(boolean isSuccess) {
        if (isSuccess) {
            mAddBtn.setVisibility(View.GONE);
            ToastShow.show(this, "关注成功");
        }

    }

    /**
     * doInBackground returns null for no response or a page past the end. It returns one of four
     * codes that send the user to login, or 1L for a usable page.
     */
    public class GetAlbumListTask extends AsyncTask<Integer, Void, Long> {
        /**
         * Set true by the footer retry text. The footer is then already attached, so onPreExecute
         * must not add it again.
         */
        public boolean loadFailTag = false;

        private boolean headerOrFooter; // true为向下拉刷新,false为滑动底部自动加载

        public GetAlbumListTask(boolean headerOrFooter) {
            this.headerOrFooter = headerOrFooter;

        }

        @Override
        public Long doInBackground(Integer... params) {
            GetAlbumListRequestData requstData = new GetAlbumListRequestData();
            requstData.setPage(params[0]);
            requstData.setBid(mBid);
            requstData.setStick(1);

            Accessor<IRequestData, IResponseData> apiAccessor = new ApiAccessor(
                    MoreBidNewsActivity.this);
            getAlbumListResponseData = (GetAlbumListResponseData) apiAccessor
                    .execute(requstData);
            if (getAlbumListResponseData == null) {
                return null;
            }
            // These four codes are handed straight to onPostExecute, which clears the user and
            // opens login.
            if (getAlbumListResponseData.getCode() == 110L
                    || getAlbumListResponseData.getCode() == 1000009L
                    || getAlbumListResponseData.getCode() == 1000004L
                    || getAlbumListResponseData.getCode() == 160432130L) {
                return getAlbumListResponseData.getCode();
            }
            // Example: a total of 45 gives ceil(45 / 20.0) = 3 pages, so page 4 returns null. Page
            // 1 is never rejected, even with a total of 0.
            double pageCount = Math.ceil(getAlbumListResponseData.getTotal_count() / Double.valueOf(PAGE_SIZE));
            if (requstData.getPage() > 1 && requstData.getPage() > pageCount) {
                return null;
            } else {
                return 1L;
            }
        }

        @Override
        public void onPostExecute(Long AlbumListResult) {
            if (AlbumListResult != null) {
                if (AlbumListResult == 110L || AlbumListResult == 1000009L
                        || AlbumListResult == 1000004L || AlbumListResult == 160432130L) {
                    // Stored login data is cleared before LoginActivity starts with request code
                    // 101.
                    LoginUser.clearUserInfo();
                    Intent intent = new Intent();
                    intent.setClass(MoreBidNewsActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 101);
                } else if (AlbumListResult == 1) {
                    board_info = getAlbumListResponseData.getBoardInfo();
                    // A subscribed board hides the join button.
                    if (board_info != null && board_info.isSubscribe()) {
                        mAddBtn.setVisibility(View.GONE);
                    } else {
                        mAddBtn.setVisibility(View.VISIBLE);
                    }
                    // A refresh replaces the rows, while a footer load appends to them.
                    if (headerOrFooter) {
                        mAlbumListData.clear();
                    }
                    mAlbumListData.addAll(getAlbumListResponseData.getReturnList());
                    totalCount = getAlbumListResponseData.getTotal_count();
                    adpt.notifyDataSetChanged();

                    // Page is still 1 here only on the first load after opening, because a refresh
                    // resets the counter just below.
                    if (page == 1 && "Index".equals(isFromIndex)) {
                        mlistv.setSelection(3);
                    }

                    // Reset then increment, so the next scroll load after any refresh asks for
                    // page 2.
                    if (headerOrFooter) {
                        page = 1;
                    }
                    page++;
                }
            }
            // An empty adapter swaps the list for the no-feed view. Its retry button brings the
            // list back and refreshes on the next frame. A failed footer load keeps the footer
            // with its retry text.
            if (!headerOrFooter && getAlbumListResponseData == null && mlistv.getFooterViewsCount() > 0) {
                // Reached only when the response object is null. A page past the end also returns
                // null, but its response object is non-null, so it falls through to the branches
                // below and the footer is removed.
                lineLyt.setVisibility(View.GONE);
                textview.setVisibility(View.VISIBLE);
            } else if (adpt.getCount() != 0) {
                // Rows exist, so the footer is removed and further page loads are allowed again.
                if (mlistv.getFooterViewsCount() > 0) {
                    mlistv.removeFooterView(footer);
                }
                loadmorefinish = true;
                if (headerOrFooter) {
                    mRefreshLayout.setRefreshing(false);
                }
            } else {
                // Reached whenever the list is empty after this result, whether the request failed
                // or returned nothing.
                mRefreshLayout.setVisibility(View.GONE);
                nofeedlayout.setVisibility(View.VISIBLE);
                nofeedRefresh.setVisibility(View.VISIBLE);
                nofeedRefresh.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        nofeedlayout.setVisibility(View.GONE);
                        nofeedRefresh.setVisibility(View.GONE);
                        // Posted so the refresh runs after the visibility change has taken effect,
                        // matching the first load in initValue.
                        mlistv.post(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.setRefreshing(true);
                                onRefresh();
                            }
                        });
                    }
                });
            }
        }

        /**
         * Runs on the UI thread before the request. A refresh needs nothing here, because its
         * spinner is started by the swipe gesture or by the posted runnables.
         */
        @Override
        public void onPreExecute() {
            if (headerOrFooter) {

            } else {
                if (!loadFailTag) {
                    loadmorefinish = false;
                    textview.setVisibility(View.GONE);
                    lineLyt.setVisibility(View.VISIBLE);
                    mlistv.addFooterView(footer);
                }
            }
        }
    }

    private GetAlbumListTask task;

    /**
     * The footer holds a progress row and a retry text. A retry cancels any running task and
     * requests the current page again.
     */
    private void initFootView(LayoutInflater inflater) {
        footer = inflater.inflate(R.layout.footview, null);
        textview = (TextView) footer.findViewById(R.id.textView2);
        lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                textview.setVisibility(View.GONE);
                lineLyt.setVisibility(View.VISIBLE);
                if (task != null
                        && task.getStatus() == AsyncTask.Status.RUNNING) {
                    // A cancelled AsyncTask skips onPostExecute, so a running refresh's spinner
                    // has to be stopped here.
                    if (task.headerOrFooter) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    task.cancel(true);
                }
                task = new GetAlbumListTask(false);
                task.loadFailTag = true;
                task.execute(page);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morenews_layout_one);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        LayoutInflater _LayoutInflater = LayoutInflater.from(MoreBidNewsActivity.this);
        // The footer must exist before initValue attaches it to the list.
        initFootView(_LayoutInflater);

        // initView must run first, because it sets mBid and the list view that initValue uses.
        initView();
        initValue();
        setListener();
    }

    private void initValue() {
        mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if ("50".equals(LoginUser.getGid()) || "60".equals(LoginUser.getGid())) {
            hasPermissions = false;
        }

        // Board permissions are only requested for a logged-in user.
        if (!"".equals(LoginUser.getToken()) && 0 != LoginUser.getUserId()) {
            requestGetBoardPerm();
        }

        adpt = new AlbumListAdapter(mAlbumListData);
        // Adding a footer before setAdapter makes ListView wrap the adapter for footers, which
        // older Android versions need before addFooterView works later. The footer is then removed
        // until a page load adds it.
        mlistv.addFooterView(footer);
        mlistv.setAdapter(adpt);
        mlistv.removeFooterView(footer);
        // Posted so the spinner appears after layout, and this starts the first page load.
        mlistv.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
        mlistv.setOnScrollListener(new ScrollListener());
    }

    private void initView() {
        // The board id defaults to 0 when the extra is missing.
        mBid = getIntent().getLongExtra("bid", 0);
        isFromIndex = getIntent().getStringExtra("from");
        String title = getIntent().getStringExtra("title");

        mBackLayout = (LinearLayout) findViewById(R.id.forum_left_btn_layout);
        mAddBtn = (TextView) findViewById(R.id.add_btn);
        mShareBtn = (ImageView) findViewById(R.id.share_btn);
        mTitleText = (TextView) findViewById(R.id.title_text);
        if (CommonUtil.isNotEmpty(title)) {
            mTitleText.setText(title);
        }

        mRefreshLayout = (VerticalSwipeRefreshLayout) this.findViewById(R.id.pullrefreshView);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mRefreshLayout.setColorSchemeResources(R.color.title_base_txt);
        mRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mRefreshLayout.setOnRefreshListener(this);
        mlistv = (ListView) this.findViewById(R.id.list);
        nofeedlayout = (RelativeLayout) findViewById(R.id.my_no_feed);
        nofeedRefresh = (ImageView) findViewById(R.id.my_feed_Refresh);
    }

    private void setListener() {

        mBackLayout.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        mAddBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                setStatistics("401122");
                doJoinCircle();
            }
        });
        mShareBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Sharing does nothing until a successful load has set board_info.
                if (board_info != null) {
                    setStatistics("401123");
                    Share mShare = new Share(MoreBidNewsActivity.this, mBid, 0, false, AppContent.getCityName());
                    String url = CommonUtil.getBoardUrl(board_info.getBid());
                    String coverurl = board_info.getCover();
                    String description = board_info.getDescription() == null ? "" : board_info.getDescription();
                    String title = board_info.getName();
                    mShare.Shareforum(url, title, description, coverurl,
                            1, true, String.valueOf(board_info.getBid()), description, "", "");
                }
            }
        });
    }

    private void loadImage(ImageView img, String url) {
        if (isDestroyed()) {// 避免Activity销毁后Glide加载出错
            return;
        }
        Glide.with(this)
                .load(url)
                .error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true for a logged-in user. Otherwise it opens LoginActivity with flag 1 and the
     * given request code, and returns false.
     */
    public boolean ensureLoggedIn(int requestCode) {
        if (!"".equals(LoginUser.getToken()) && 0 != LoginUser.getUserId()) {
            return true;
        }
        Intent intent = new Intent(MoreBidNewsActivity.this, LoginActivity.class);
        intent.putExtra("flag", 1);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.myhome_in, 0);
        return false;

    }

    public final class ScrollListener implements AbsListView.OnScrollListener {

        private ScrollListener() {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // The last row, including the footer when attached, is on screen. An attached footer
            // means loadmorefinish is false, so a second load cannot start.
            if ((mlistv.getLastVisiblePosition() + 1) == totalItemCount
                    && totalItemCount > 0
                    && totalCount > (page - 1) * PAGE_SIZE
                    && loadmorefinish) {
                // A running refresh has its spinner stopped, while a running footer load has its
                // footer removed and its flag restored, before cancelling.
                if (task != null
                        && task.getStatus() == AsyncTask.Status.RUNNING) {
                    if (task.headerOrFooter) {
                        mRefreshLayout.setRefreshing(false);
                    } else {
                        if (mlistv.getFooterViewsCount() > 0) {
                            mlistv.removeFooterView(footer);
                        }
                        loadmorefinish = true;
                    }
                    task.cancel(true);
                }
                task = new GetAlbumListTask(false);
                task.loadFailTag = false;
                task.execute(page);
            }
        }

    }

    @Override
    public void onRefresh() {
        if (task != null
                && task.getStatus() == AsyncTask.Status.RUNNING) {
            if (task.headerOrFooter) {
                mRefreshLayout.setRefreshing(false);
            } else {
                if (mlistv.getFooterViewsCount() > 0) {
                    mlistv.removeFooterView(footer);
                }
                loadmorefinish = true;
            }
            task.cancel(true);
        }
        task = new GetAlbumListTask(true);
        task.execute(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * The fields update only when the callback data is non-null. isFuAdmin is only ever set to
     * true here, for a non-admin with the forward flag.
     */
    private void requestGetBoardPerm() {
        GetBoardPermTask mTask = new GetBoardPermTask(mBid, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data != null) {
                    GetBoardPermResponseData result = (GetBoardPermResponseData) data;
                    isAdmin = result.isAdmin();
                    if (!result.isAdmin() && result.isForward()) {
                        isFuAdmin = true;
                    }
                    isBlack = result.isBlack();

                }
            }
        });
        mTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }
}
