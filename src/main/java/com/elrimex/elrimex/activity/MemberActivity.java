/*
 * Shows the members of one board (the id passed as the "membid" extra) as a paged list, where the
 * user can open a member's home page and, if the board permissions allow it, swipe a row to
 * blacklist that member or to set or cancel them as a vice owner. SubscriberLoadTask fetches pages
 * of 20 into the shared users list, which MemberAdapter renders. A pull on the header reloads page
 * 1, while scrolling near the end or tapping the footer appends the next page. PermLoadTask sets
 * isOwner and isViceOwner, and the adapter reads them to pick each row's view type; menuCreator
 * turns that type into a swipe menu and onMenuItemClick dispatches on it. The member count is sent
 * back to the caller as "memberNum" when the screen closes.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.UrlUtils;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.AddBoardBlacklistResponseData;
import com.elrimex.elrimex.communication.data.AddBoardViceAdminRequestData;
import com.elrimex.elrimex.communication.data.AddBoardViceAdminResponseData;
import com.elrimex.elrimex.communication.data.DeleteBoardViceAdminRequestData;
import com.elrimex.elrimex.communication.data.DeleteBoardViceAdminResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPermRequestData;
import com.elrimex.elrimex.communication.data.GetBoardPermResponseData;
import com.elrimex.elrimex.communication.data.GetSubscriberByBidRequestData;
import com.elrimex.elrimex.communication.data.GetSubscriberByBidResponseData;
import com.elrimex.elrimex.communication.data.GetSubscriberByBidResponseData.UserList;
import com.elrimex.elrimex.task.BlacklistRemoveTask;
import com.elrimex.elrimex.task.ResultCallback;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenu;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuAdapter;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuCreator;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuItem;
import com.elrimex.elrimex.view.swipemenulistview.SwipeMenuListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子成员页
 *
 */
@SuppressLint("SimpleDateFormat")
public class MemberActivity extends BaseFragmentActivity implements SwipeMenuListView.OnMenuItemClickListener {

    private TitleBar titleBar;
    private OnlyHeadPullToRefreshView refreshView;
    private RelativeLayout emptyLayout;
    private ImageView emptyRefreshIcon;
    private TextView emptyText;
    private ProgressBar progressBar;
    private SwipeMenuListView listView;
    /**
     * Last response from requestSubscribers, written on the background thread; the value handed to
     * onPostExecute is what the UI actually uses.
     */
    private GetSubscriberByBidResponseData subscriberResponse;
    /**
     * Backing list shared by reference with MemberAdapter, so every add, clear or remove here must
     * be followed by notifyDataSetChanged on the adapter.
     */
    private List<UserList> users = new ArrayList<UserList>();
    private MemberAdapter adapter = null;
    /**
     * Next page to request for load-more; showSubscribers resets it to 1 on a refresh and then
     * increments it, so after the first successful load it is 2.
     */
    private int page = 1;
    /**
     * The load currently in flight; every new load cancels a running one first, so only one page
     * request updates the list at a time. Loads started from the empty-state icon and
     * onActivityResult are not stored here.
     */
    private SubscriberLoadTask loadTask;
    /**
     * Member total as text, put in the result Intent on back navigation; it stays "0" until a
     * non-empty page arrives.
     */
    private String memberNum = "0";
    private long bid = 0L;
    private long targetUid = 0L;
    /**
     * Set by applyBoardPerm and read by getItemViewType; together with isViceOwner it decides
     * which swipe menu each row gets.
     */
    private boolean isOwner = false;
    private boolean isViceOwner = false;
    private GetBoardPermResponseData boardPerm;
    private View footView;
    private TextView loadMoreText;
    private LinearLayout loadMoreLayout;
    /**
     * Gate for scroll-triggered loading: onPreExecute clears it while a visible load-more runs, so
     * repeated onScroll callbacks don't start more tasks.
     */
    private boolean hasMore = true;
    /**
     * Server-side member total; the scroll listener compares it with users.size() to know whether
     * more pages exist, and a successful blacklist lowers it by one.
     */
    private long totalCount = 0L;
    private DisplayImageOptions displayOptions;
    /**
     * The "from" extra; when it equals "business", swipe menus offer only the blacklist item.
     */
    private String fromSource = "";
    /**
     * Row index of the last swipe action, read later by the blacklist callback to remove that row
     * once the server answers.
     */
    private int selectedPosition = 0;
    private RelativeLayout footRelativeLayout;
    private LinearLayout searchCircleLayout;
    /**
     * Search row placed above the members as the list's header view; opening it starts
     * FindMemberActivity.
     */
    private View headerView = null;
    /**
     * Order matters here: the board id and views are read by findViews before any task uses them,
     * display options are built by initEvents before the adapter can call getView, and header and
     * footer are attached before setAdapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_layout);
        // May be null when the caller passes no "from" extra; the comparisons with "business" are
        // written so that null is allowed.
        fromSource = getIntent().getStringExtra("from");
        inflateFooter(LayoutInflater.from(this));
        findViews();
        initEvents();
        // Permissions are fetched only for a logged-in user (non-empty token and non-zero user
        // id); otherwise both owner flags stay false and every row gets view type 0 with no swipe
        // menu.
        if (!"".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() != 0L) {
            new PermLoadTask().execute();
        };
        adapter = new MemberAdapter(this, users);
        // Header and footer are added before setAdapter, because on older Android versions adding
        // either after the adapter is set throws. Adding the footer now also lets later
        // addFooterView calls work.
        listView.addHeaderView(headerView);
        listView.addFooterView(footView);
        listView.setAdapter(new SwipeMenuAdapter(this, adapter));
        listView.setOnMenuItemClickListener(this);
        // The footer was only needed during setAdapter; it is removed at once and added again by
        // onPreExecute while a page is being loaded.
        listView.removeFooterView(footView);
        // First load is a refresh of page 1; startHeaderRefresh then shows the pull header as the
        // loading indicator.
        loadTask = new SubscriberLoadTask(true);
        loadTask.execute(1);
        refreshView.startHeaderRefresh();
        afterViews();
        // Pull-to-refresh always restarts from page 1, after cancelling whatever load is running.
        refreshView.setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
                // If a load-more was running, its spinner footer is removed and hasMore is
                // restored, because that task's onPostExecute will not run after cancel and would
                // otherwise leave scroll loading blocked.
                if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    if (loadTask.refresh) {
                        refreshView.onHeaderRefreshComplete();
                    } else {
                        if (listView.getFooterViewsCount() > 0) {
                            listView.removeFooterView(footView);
                        }
                        hasMore = true;
                    }
                    loadTask.cancel(true);
                }
                loadTask = new SubscriberLoadTask(true);
                loadTask.execute(1);
            }

        });
        listView.setOnScrollListener(new ScrollListener());
        // While a finger is on the list, the pull-to-refresh parent is told not to intercept, so
        // horizontal swipes for the row menus and list scrolling reach the list; releasing on
        // ACTION_UP gives the parent its pulls back.
        listView.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    refreshView.requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP)
                    refreshView.requestDisallowInterceptTouchEvent(false);
                else
                    refreshView.requestDisallowInterceptTouchEvent(true);

                // Returning false leaves the event unconsumed, so the list still handles it
                // normally.
                return false;
            }
        });


    }

    public void initEvents() {
        // The back button in the title bar does the same as onBackPressed: return the member count
        // with RESULT_OK and close.
        titleBar.setLeftButton(new ViewClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("memberNum", memberNum);
                setResult(RESULT_OK, data);
                finish();
            }
        }, "返回");
        // The header's search row opens FindMemberActivity for this board; request code 109 makes
        // onActivityResult reload page 1 when it returns RESULT_OK.
        searchCircleLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStatistics("401028_" + bid);
                Intent searchMemberActivity = new Intent(MemberActivity.this, FindMemberActivity.class);
                searchMemberActivity.putExtra("from", fromSource);
                searchMemberActivity.putExtra("membid",bid);
                startActivityForResult(searchMemberActivity, 109);
            }
        });

        // Shared by every getView call: images are cached in memory and on disk, default_img is
        // shown while loading, on failure and for a null URI, and RGB_565 halves the memory per
        // pixel compared with ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.drawable.default_img)
                .showImageOnLoading(R.drawable.default_img).showImageForEmptyUri(R.drawable.default_img)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(false)
                .build();
    }


    /**
     * Builds the footer used both as a load-more spinner (loadMoreLayout) and as a tappable
     * load-more text (loadMoreText); onCreate must call this before the footer is added to the
     * list.
     */
    private void inflateFooter(LayoutInflater from) {
        footView = from.inflate(R.layout.footview, null);
        footRelativeLayout = (RelativeLayout) footView.findViewById(R.id.reLyt);
        loadMoreText = (TextView) footView.findViewById(R.id.textView2);
        loadMoreLayout = (LinearLayout) footView.findViewById(R.id.lineLyt);
        loadMoreText.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Swaps the text for the spinner at once so the tap gets visible feedback before
                // the task starts.
                loadMoreText.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.VISIBLE);
                // Any running load is cancelled, and if it was a pull refresh the header is
                // closed, because its own onPostExecute won't run.
                if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    if (loadTask.refresh) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    loadTask.cancel(true);
                }

                // silent keeps onPreExecute from adding the footer again, since the footer is
                // already on screen for its text to have been tapped.
                loadTask = new SubscriberLoadTask(false);
                loadTask.silent = true;
                loadTask.execute(page);
            }
        });

    }

    public void findViews() {
        // Board id from the "membid" extra, 0 if absent; every request in this screen is sent for
        // this id.
        bid = getIntent().getLongExtra("membid", 0);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        refreshView = (OnlyHeadPullToRefreshView) findViewById(R.id.pullrefreshView);
        listView = (SwipeMenuListView) findViewById(R.id.list);
        // The creator must be set before the list builds rows, since it turns each row's view type
        // into its swipe menu.
        listView.setMenuCreator(menuCreator);
        emptyText = (TextView) findViewById(R.id.noTxt);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        emptyLayout = (RelativeLayout) findViewById(R.id.my_no_member);
        emptyRefreshIcon = (ImageView) findViewById(R.id.my_member_Refresh);
        // Inflated without a parent; onCreate attaches it as the list header, so adapter positions
        // in the list are shifted by one.
        headerView = getLayoutInflater().inflate(R.layout.member_headerview_layout, null);
        searchCircleLayout = (LinearLayout) headerView.findViewById(R.id.ll_search_circle);
    }

    public void afterViews() {}

    @Override
    public void onBackPressed() {
        // Returns the current member count so the caller can update its own display.
        Intent data = new Intent();
        data.putExtra("memberNum", memberNum);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so permissions are fetched again after returning from the
        // blacklist or search screens; on first start this runs as well as the call in onCreate.
        if (!"".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() != 0L) {
            new PermLoadTask().execute();
        };
        super.onResume();
    }

    /**
     * 取圈子成员
     *
     */
    private class SubscriberLoadTask extends AsyncTask<Integer, Integer, GetSubscriberByBidResponseData> {

        /**
         * True for a reload of page 1 that replaces the list; false for a load-more that appends.
         */
        private boolean refresh;
        /**
         * When true, onPreExecute leaves the footer alone; only the footer tap sets it.
         */
        public boolean silent = false;

        public SubscriberLoadTask(boolean refresh) {
            super();
            this.refresh = refresh;
        }

        @Override
        protected void onPreExecute() {
            // A visible load-more blocks further scroll triggers and shows the spinner footer
            // until showSubscribers removes it.
            if (!refresh && !silent) {
                hasMore = false;
                loadMoreText.setVisibility(View.GONE);
                loadMoreLayout.setVisibility(View.VISIBLE);
                listView.addFooterView(footView);
            }
        }

        @Override
        protected GetSubscriberByBidResponseData doInBackground(Integer... pages) {
            return requestSubscribers(pages);
        }

        @Override
        protected void onPostExecute(GetSubscriberByBidResponseData result) {
            showSubscribers(result);
        }

        /**
         * Requests one page of 20 members for the board. A null return means no response, or a
         * page past the end: with per_page 20 and total_count 45, page 4 gives 3*20=60>45 and
         * yields null, while page 3 gives 40, which is not greater than 45, and is returned.
         */
        protected GetSubscriberByBidResponseData requestSubscribers(Integer... pages) {
            GetSubscriberByBidRequestData requestData = new GetSubscriberByBidRequestData();
            requestData.setPage(pages[0]);
            requestData.setPerPage(20);
            requestData.setBid(bid);
            RequestSender requestSender = new RequestSender(MemberActivity.this);
            subscriberResponse = (GetSubscriberByBidResponseData) requestSender.send(requestData);
            if (subscriberResponse != null) {
                if (requestData.getPage() > 1) {
                    if ((requestData.getPage() - 1) * subscriberResponse.getPer_page() > subscriberResponse.getTotal_count())
                        return null;
                }
                return subscriberResponse;
            } else {
                return null;
            }
        }

        /**
         * Runs on the UI thread. A non-empty page updates the title, memberNum and totalCount and
         * merges the users; a null or empty result leaves the list as it was. After that the
         * non-empty or empty state is chosen from the adapter's row count.
         */
        protected void showSubscribers(GetSubscriberByBidResponseData result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            if (result != null && result.getUser_list() != null && result.getUser_list().size() > 0) {
                titleBar.setTitle("成员("+String.valueOf(result.getTotal_count())+")", getResources().getColor(R.color.title_base_txt));
                memberNum = String.valueOf(result.getTotal_count());
                totalCount = result.getTotal_count();
                // A refresh clears only once a non-empty page has arrived, so a failed refresh
                // keeps the old rows on screen.
                if (refresh) {
                    users.clear();
                }
                users.addAll(result.getUser_list());
                adapter.notifyDataSetChanged();
                // Example: a refresh sets page to 1 and then 2, and an appended page 2 moves it to
                // 3, so page is always the next page to request.
                if (refresh)
                    page = 1;
                page++;
            }
            // Rows are still present even if this load failed, so the footer is removed and scroll
            // loading is allowed again; only a pull refresh closes the header.
            if (adapter.getCount() != 0) {
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(footView);
                }
                hasMore = true;
                if (refresh)
                    refreshView.onHeaderRefreshComplete();
            } else {
                // With no rows at all the list is hidden and the empty layout shown, and its
                // refresh icon starts a page 1 reload after showing the progress bar again.
                refreshView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyRefreshIcon.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                emptyRefreshIcon.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        emptyRefreshIcon.setVisibility(View.GONE);
                        emptyText.setVisibility(View.GONE);
                        new SubscriberLoadTask(true).execute(1);

                    }
                });
            }
        }

    }

    private class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        // 滑到列表末尾且还有未加载的成员时加载下一页
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Positions include the header row, and the footer when attached. Example: header plus
            // 20 members gives totalItemCount 21; the load starts when the last visible position
            // is 19, one row before the end, and only while the server total exceeds the rows
            // loaded.
            if (listView.getLastVisiblePosition() + 2 == totalItemCount
                    && totalItemCount > 0 && totalCount > users.size()) {
                if (hasMore) {
                    // Same cancellation as in the pull handler: a running refresh has its header
                    // closed, a running load-more has its footer removed and the gate reopened.
                    if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                        if (loadTask.refresh) {
                            refreshView.onHeaderRefreshComplete();
                        } else {
                            if (listView.getFooterViewsCount() > 0) {
                                listView.removeFooterView(footView);
                            }
                            hasMore = true;
                        }
                        loadTask.cancel(true);
                    }
                    // Not silent, so onPreExecute shows the spinner footer and clears hasMore
                    // until this page arrives.
                    loadTask = new SubscriberLoadTask(false);
                    loadTask.silent = false;
                    loadTask.execute(page);
                }
            }
        }
    }

    /** 刷新板块权限 **/
    private class PermLoadTask extends AsyncTask<Long, Integer, GetBoardPermResponseData> {
        public PermLoadTask() {
            super();
        }

        @Override
        protected GetBoardPermResponseData doInBackground(Long... params) {
            return requestBoardPerm(params);
        }

        @Override
        protected void onPostExecute(GetBoardPermResponseData result) {
            applyBoardPerm(result);
        }

        /**
         * Sends the permission request for the current board; the response is also kept in
         * boardPerm, which applyBoardPerm reads.
         */
        protected GetBoardPermResponseData requestBoardPerm(Long... params) {
            GetBoardPermRequestData requestData = new GetBoardPermRequestData();
            requestData.setBid(bid);
            RequestSender requestSender = new RequestSender(MemberActivity.this, false);
            boardPerm = (GetBoardPermResponseData) requestSender.send(requestData);
            if (boardPerm != null) {
                return boardPerm;
            } else {
                return null;
            }
        }

        /**
         * With forward granted, admin makes the user owner and non-admin makes them vice owner;
         * the flags are only ever set to true here, not cleared. For either role, and only while
         * logged in, a title-bar button opens BlackListActivity, and request code 108 reloads the
         * members on return.
         */
        protected void applyBoardPerm(GetBoardPermResponseData result) {
            if (result != null) {
                if (boardPerm.isAdmin() && boardPerm.isForward()) {
                    isOwner = true;
                }
                if (!boardPerm.isAdmin() && boardPerm.isForward()) {
                    isViceOwner = true;
                }
                if (isOwner || isViceOwner) {
                    if (!"".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() != 0L) {
                        titleBar.setRightButton("黑名单", new ViewClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(MemberActivity.this, BlackListActivity.class);
                                intent.putExtra("membid", bid);
                                startActivityForResult(intent, 108);
                                overridePendingTransition(0, R.anim.myhome_out);
                            }
                        });
                        titleBar.setRightButtonPadding(0, 0, 10, 0);
                        titleBar.setRightTextCoror(getResources().getColor(R.color.title_base_txt));
                    };
                }
            }
        }
    }
    /*********************************显示成员部分**************************************/
    public class MemberAdapter extends BaseAdapter {
        private Context context;
        private List<UserList> users;

        public MemberAdapter(Context context, List<UserList> users) {
            this.context = context;
            this.users = users;
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public int getViewTypeCount() {
            // Four types match the values 0 to 3 from getItemViewType, so recycled rows keep a
            // swipe menu that fits their type.
            return 4;
        }

        /**
         * Picks the swipe menu type: 0 for the user's own row; for an owner, 3 for rows with
         * board_perm 2 and 2 for rows whose board_perm is neither 1 nor 2; for a vice owner, 1 for
         * rows whose board_perm is neither 1 nor 2; 0 otherwise. Example: an owner viewing a plain
         * member (perm 0) gets type 2, and a vice owner viewing the same row gets type 1.
         */
        @Override
        public int getItemViewType(int position) {
            if (users.get(position).getUid() == AppGlobals.mAppContent.getUserId()) {
                return 0;
            }
            if (isOwner) {
                if (users.get(position).getBoard_perm() == 2)
                    return 3;
                if (users.get(position).getBoard_perm() != 2
                        && users.get(position).getBoard_perm() != 1)
                    return 2;
            }
            if (isViceOwner) {
                if (users.get(position).getBoard_perm() != 2
                        && users.get(position).getBoard_perm() != 1)
                    return 1;
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the row and its ViewHolder when given, so every visible state (avatar, name, both
         * icons, listeners) is set again on each call to avoid showing values from another member.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.member_layout_item, null);
                viewHolder.avatarImage = (RoundedImageView) convertView.findViewById(R.id.avatar);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.member_name);
                viewHolder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.member_all);
                viewHolder.positionIcon = (ImageView) convertView.findViewById(R.id.member_pos);
                viewHolder.verifiedIcon = (ImageView) convertView.findViewById(R.id.verify);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The avatar's tag starts as the position and is replaced by the URL key when an
            // avatar path exists.
            viewHolder.avatarImage.setTag(position);
            if (users.get(position).getAvatar() != null) {
               final String url = UrlUtils.getUrlKey("https://avatar.image-host.example/m" + users.get(position).getAvatar());
                ImageLoader.getInstance().displayImage("https://avatar.image-host.example/m" + users.get(position).getAvatar(),
                        viewHolder.avatarImage, displayOptions);
                viewHolder.avatarImage.setTag(url);
            } else {
                // A null URI makes the loader show the showImageForEmptyUri drawable from
                // displayOptions, which also clears any image left in a recycled view.
                ImageLoader.getInstance().displayImage(null, viewHolder.avatarImage, displayOptions);
            }
            viewHolder.nameText.setSingleLine(true);
            viewHolder.nameText.setText(users.get(position).getUser_name());
            viewHolder.nameText.setEllipsize(TextUtils.TruncateAt.END);// 只显示前一部分
            // Both icons are hidden first because the view may be recycled; board_perm 1 then
            // shows admin_g and 2 shows admin_s.
            viewHolder.positionIcon.setVisibility(View.GONE);
            viewHolder.verifiedIcon.setVisibility(View.GONE);
            if (users.get(position).getBoard_perm() == 1) {
                viewHolder.positionIcon.setVisibility(View.VISIBLE);
                viewHolder.positionIcon.setBackgroundResource(R.drawable.admin_g);
            }
            if (users.get(position).getBoard_perm() == 2) {
                viewHolder.positionIcon.setVisibility(View.VISIBLE);
                viewHolder.positionIcon.setBackgroundResource(R.drawable.admin_s);
            }
            // Avatar and row taps act the same: with an empty token and zero user id they open the
            // login screen, otherwise the member's home page with their uid as "hisUid".
            viewHolder.avatarImage.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if ("".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() == 0L) {
                        Intent intent = new Intent(MemberActivity.this,OtherWayLoginActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("ids", 118);
                        startActivityIfLogin(intent);
                        overridePendingTransition(R.anim.myhome_in, 0);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(MemberActivity.this, HisHomeActivity.class);
                        intent.putExtra("hisUid", users.get(position).getUid());
                        startActivity(intent);
                        overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                    }
                }
            });
            viewHolder.rowLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if ("".equals(AppGlobals.mAppContent.getToken()) && AppGlobals.mAppContent.getUserId() == 0L) {
                        Intent intent = new Intent(MemberActivity.this,OtherWayLoginActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("ids", 118);
                        startActivityIfLogin(intent);
                        overridePendingTransition(R.anim.myhome_in, 0);
                    } else{
                        Intent intent = new Intent();
                        intent.setClass(MemberActivity.this, HisHomeActivity.class);
                        intent.putExtra("hisUid", users.get(position).getUid());
                        startActivity(intent);
                        overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
                    }
                }
            });

            return convertView;
        }

    }
    /**
     * Holds the child views of one row, stored as the row's tag so getView avoids repeated
     * findViewById lookups.
     */
    class ViewHolder {
        public RoundedImageView avatarImage;
        public TextView nameText;
        public RelativeLayout rowLayout;;
        private ImageView positionIcon;
        private ImageView verifiedIcon;
    }
    /**
     * 菜单创造器
     */
    SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {

            // The view type comes from MemberAdapter.getItemViewType, so these cases match the 0
            // to 3 values it returns; any other value leaves the menu empty.
            switch (menu.getViewType()) {
                case 0:
                    buildNoMenuItems(menu);
                    break;
                case 1:
                    buildBlacklistMenu(menu);
                    break;
                case 2:
                    buildViceAdminMenu(menu);
                    break;
                case 3:
                    buildCancelViceAdminMenu(menu);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 无菜单项
     *
     * @param menu
     */
    private void buildNoMenuItems(SwipeMenu menu) {
        return;
    }

    /**
     * 黑名单菜单
     *
     * @param menu
     */
    private void buildBlacklistMenu(SwipeMenu menu) {
        // Type 1 (vice owner on a plain member) gets a single 120dp item, so its index is always 0
        // in onMenuItemClick.
        SwipeMenuItem blacklistItem = new SwipeMenuItem(MemberActivity.this);
        blacklistItem.setBackground(R.color.bbs_text_nodata);
        blacklistItem.setWidth(CommonUtils2.dip2px(MemberActivity.this, 120));
        // set item title
        blacklistItem.setTitle("加入黑名单");
        // set item title fontsize
        blacklistItem.setTitleSize(18);
        // set item title font color
        blacklistItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(blacklistItem);
    }

    /**
     * 设为副圈主菜单
     *
     * @param menu
     */
    private void buildViceAdminMenu(SwipeMenu menu) {
        // Type 2: index 0 is always the blacklist item; outside the "business" source a second
        // item at index 1 sets the member as vice owner.
        if ("business".equals(fromSource)) {
            SwipeMenuItem blacklistItem = new SwipeMenuItem(MemberActivity.this);
            blacklistItem.setBackground(R.color.bbs_text_nodata);
            blacklistItem.setWidth(CommonUtils2.dip2px(MemberActivity.this, 120));
            // set item title
            blacklistItem.setTitle("加入黑名单");
            // set item title fontsize
            blacklistItem.setTitleSize(18);
            // set item title font color
            blacklistItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(blacklistItem);
        } else {
            SwipeMenuItem blacklistItem = new SwipeMenuItem(MemberActivity.this);
            blacklistItem.setBackground(R.color.bbs_text_nodata);
            blacklistItem.setWidth(CommonUtils2.dip2px(MemberActivity.this,  120));
            // set item title
            blacklistItem.setTitle("加入黑名单");
            // set item title fontsize
            blacklistItem.setTitleSize(18);
            // set item title font color
            blacklistItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(blacklistItem);
            SwipeMenuItem upgradeViceAdminItem = new SwipeMenuItem(MemberActivity.this);
            upgradeViceAdminItem.setBackground(R.color.bbs_detail_del_color);
            upgradeViceAdminItem.setWidth(CommonUtils2.dip2px(MemberActivity.this,  120));
            // set item title
            upgradeViceAdminItem.setTitle("设为副圈主");
            // set item title fontsize
            upgradeViceAdminItem.setTitleSize(18);
            // set item title font color
            upgradeViceAdminItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(upgradeViceAdminItem);
        }
    }

    /**
     * 取消副圈主菜单
     *
     * @param menu
     */
    private void buildCancelViceAdminMenu(SwipeMenu menu) {
        // Type 3: same layout as type 2, but index 1 cancels the member's vice owner role instead.
        if ("business".equals(fromSource)) {
            SwipeMenuItem blacklistItem = new SwipeMenuItem(MemberActivity.this);
            blacklistItem.setBackground(R.color.bbs_text_nodata);
            blacklistItem.setWidth(CommonUtils2.dip2px(MemberActivity.this, 120));
            // set item title
            blacklistItem.setTitle("加入黑名单");
            // set item title fontsize
            blacklistItem.setTitleSize(18);
            // set item title font color
            blacklistItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(blacklistItem);
        } else {
            SwipeMenuItem blacklistItem = new SwipeMenuItem(MemberActivity.this);
            blacklistItem.setBackground(R.color.bbs_text_nodata);
            blacklistItem.setWidth(CommonUtils2.dip2px(MemberActivity.this,120));
            // set item title
            blacklistItem.setTitle("加入黑名单");
            // set item title fontsize
            blacklistItem.setTitleSize(18);
            // set item title font color
            blacklistItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(blacklistItem);
            SwipeMenuItem upgradeViceAdminItem = new SwipeMenuItem(MemberActivity.this);
            upgradeViceAdminItem.setBackground(R.color.bbs_detail_del_color);
            upgradeViceAdminItem.setWidth(CommonUtils2.dip2px(MemberActivity.this, 120));
            // set item title
            upgradeViceAdminItem.setTitle("取消副圈主");
            // set item title fontsize
            upgradeViceAdminItem.setTitleSize(18);
            // set item title font color
            upgradeViceAdminItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(upgradeViceAdminItem);
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Dispatches on view type and item index, using the layouts built by menuCreator: index 0
        // always blacklists, and index 1 exists only outside the "business" source.
        switch (menu.getViewType()) {
            case 1:
                selectedPosition = position;
                targetUid = users.get(position).getUid();
                removeFromBlacklist();
                break;
            case 2:
                if ("business".equals(fromSource)) {
                    // selectedPosition and targetUid must be set before removeFromBlacklist, whose
                    // task and callback read them.
                    if (0 == index) {
                        selectedPosition = position;
                        targetUid = users.get(position).getUid();
                        removeFromBlacklist();
                    }
                } else {
                    if (0 == index) {
                        selectedPosition = position;
                        targetUid = users.get(position).getUid();
                        removeFromBlacklist();
                    } else if (1 == index) {
                        setStatistics("401031_" + bid);
                        selectedPosition = position;
                        new AddViceAdminTask().execute(users.get(position).getUid());
                    }
                }
                break;
            case 3:
                if ("business".equals(fromSource)) {
                    if (0 == index) {
                        selectedPosition = position;
                        targetUid = users.get(position).getUid();
                        removeFromBlacklist();
                    }
                } else {
                    if (0 == index) {
                        selectedPosition = position;
                        targetUid = users.get(position).getUid();
                        removeFromBlacklist();
                    } else if (1 == index) {
                        selectedPosition = position;
                        new DeleteViceAdminTask().execute(users.get(position).getUid());
                    }
                }
                break;
            default:
                break;
        }
        // Returning false lets the swipe list handle the tap as it does by default after the item
        // action.
        return false;
    }

    /**
     * 加入黑名单
     *
     */
    private void removeFromBlacklist() {
        // Starts BlacklistRemoveTask for the board and targetUid. When the response reports
        // success, the row at selectedPosition is dropped, and totalCount and memberNum are
        // lowered by one; on a null or failed response nothing changes.
        new BlacklistRemoveTask(bid, targetUid, new ResultCallback() {

            @Override
            public void onResult(Object object) {
                // On success the row is removed locally and the server total used for the
                // title is lowered by one.
                if (object != null) {
                    if (((AddBoardBlacklistResponseData) object).isSuccess()) {
                        users.remove(selectedPosition);
                        adapter.notifyDataSetChanged();;
                        totalCount--;
                        memberNum = String.valueOf(totalCount);
                        // When the last row has gone, the title is cleared and the same empty
                        // state as showSubscribers is shown, with an icon that reloads page 1.
                        if (users.size() == 0) {
                            titleBar.setTitleText("");
                            refreshView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyRefreshIcon.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.VISIBLE);
                            emptyRefreshIcon.setOnClickListener(new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    refreshView.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    emptyRefreshIcon.setVisibility(View.GONE);
                                    emptyText.setVisibility(View.GONE);
                                    new SubscriberLoadTask(true).execute(1);

                                }
                            });
                        } else {
                            titleBar.setTitle("成员("+totalCount+")", getResources().getColor(R.color.title_base_txt));
                        }
                    }
                }
            }
        }).execute();
        // Recorded as soon as the task starts, whatever the server later answers.
        setStatistics("401030_" + bid);
    }

    /**
     * 设置副圈主
     *
     */
    private class AddViceAdminTask extends AsyncTask<Long, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Long... uids) {
            return requestAddViceAdmin(uids);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onAddViceAdminResult(result);
        }

        /**
         * Null means no response; otherwise the response's success flag is returned.
         */
        protected Boolean requestAddViceAdmin(Long... uids) {
            AddBoardViceAdminRequestData requestData = new AddBoardViceAdminRequestData();
            requestData.setUid(uids[0]);
            requestData.setBid(bid);
            RequestSender requestSender = new RequestSender(MemberActivity.this, false);
            AddBoardViceAdminResponseData result = (AddBoardViceAdminResponseData) requestSender.send(requestData);
            if (result != null) {
                return result.isSuccess();
            } else {
                return null;
            }
        }

        /**
         * Any non-null answer, true or false, starts a header refresh; only a missing response
         * shows the toast.
         */
        protected void onAddViceAdminResult(Boolean result) {
            if (result != null) {
                refreshView.startHeaderRefresh();
            } else {
                Toast.makeText(MemberActivity.this, "最多可设置三个副圈主", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private class DeleteViceAdminTask extends AsyncTask<Long, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(Long... uids) {
            return requestDeleteViceAdmin(uids);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onDeleteViceAdminResult(result);
        }

        /**
         * Same contract as requestAddViceAdmin: null for no response, else the success flag.
         */
        protected Boolean requestDeleteViceAdmin(Long... uids) {
            DeleteBoardViceAdminRequestData requestData = new DeleteBoardViceAdminRequestData();
            requestData.setUid(uids[0]);
            requestData.setBid(bid);
            RequestSender requestSender = new RequestSender(MemberActivity.this, false);
            DeleteBoardViceAdminResponseData result = (DeleteBoardViceAdminResponseData) requestSender.send(requestData);
            if (result != null) {
                return result.isSuccess();
            } else {
                return null;
            }
        }

        /**
         * Starts a header refresh whatever the result, so the list always shows the server's
         * current roles.
         */
        protected void onDeleteViceAdminResult(Boolean result) {
            if (true) {
                refreshView.startHeaderRefresh();
            }
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 108 is the blacklist screen and 109 the member search; a RESULT_OK from either reloads
        // page 1, since members may have changed there.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            new SubscriberLoadTask(true).execute(1);
        }
        if (requestCode == 109 && resultCode == RESULT_OK) {
            new SubscriberLoadTask(true).execute(1);
        }
    }
}
