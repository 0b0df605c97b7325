/*
 * Shows the forum threads that carry one tag in a list, with pull-to-refresh at the top and paging
 * at the bottom. The tag comes from the intent's "tagName" extra. LoadThreadsTask adds a page to
 * threads, taken either fresh from the server or from prefetchedThreads, and then starts a
 * PrefetchTask for the following page, so a later append can often reuse data already fetched. The
 * load tasks, the scroll listener, the footer retry and the refresh share page, canLoadMore,
 * totalCount, responseData and loadTask, and each one cancels or yields to a running loadTask
 * before it starts its own. Taps on a row and on its author, share, comment and zan views open
 * other screens or call base-class helpers.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.BaseItemAdapter;
import com.elrimex.elrimex.circle.base.ui.BbsThreadListBaseActivity;
import com.elrimex.elrimex.common.AppUtils;
import com.elrimex.elrimex.common.CommonUtils;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetForumThreadByTagRequestData;
import com.elrimex.elrimex.communication.data.GetForumThreadByTagResponseData;
import com.elrimex.elrimex.view.PullHeaderTransformer;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * 标签相关主题详情
 *
 */
public class ForumTagThreadsActivity extends BbsThreadListBaseActivity implements
        OnRefreshListener {

    /**
     * Next page to load, starting at 1; after each successful load it becomes the loaded page plus
     * one, so it is the page the next append or prefetch asks for.
     */
    private int page = 1;
    /**
     * False while a scroll-started append is in flight, so repeated onScroll calls at the bottom
     * do not start a second one; it stays false after a failed append, so only the footer retry
     * loads again.
     */
    private boolean canLoadMore = true;
    /**
     * Thread total that the server reports; onScroll loads more only while this exceeds
     * threads.size(), and an empty or failed prefetch lowers it to threads.size() to end paging.
     */
    private long totalCount = 0;

    /**
     * Every thread shown, and the list the adapter reads; a refresh clears it and each page load
     * appends to it.
     */
    private List<GetForumThreadByTagResponseData.TagThread> threads = new ArrayList<GetForumThreadByTagResponseData.TagThread>();
    /**
     * Threads of the page being added: filled from a response or from prefetchedThreads, resolved
     * for images, then appended to threads.
     */
    private List<GetForumThreadByTagResponseData.TagThread> pageThreads = new ArrayList<GetForumThreadByTagResponseData.TagThread>();
    /**
     * The following page, fetched ahead by PrefetchTask; when it is not empty, the next
     * non-refresh load uses it instead of the network.
     */
    private List<GetForumThreadByTagResponseData.TagThread> prefetchedThreads = new ArrayList<GetForumThreadByTagResponseData.TagThread>();
    /**
     * City sent to the thread detail, to the image bundles and to the base-class zan and
     * image-detail helpers.
     */
    private String cityName = "hangzhou";
    private String tagName = "";

    private View footerView;
    private RelativeLayout retryLayout;
    private TextView retryText;
    private LinearLayout loadingLayout;
    private ListView listView;
    /**
     * Response that totalCount is read from; a load writes it on its background thread, and a
     * prefetch that matches the current page writes it in onPageFetched, so onPostExecute reads
     * whichever was written last.
     */
    private GetForumThreadByTagResponseData responseData;
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Load started from scroll, retry or refresh, checked before another one starts so the running
     * one can be cancelled or left alone.
     */
    private LoadThreadsTask loadTask;
    private TitleBar titleBar;
    private ThreadListAdapter threadAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.interest_tag_threads_layout,
                null);
        initFooter(inflater);
        setContentView(layout);
        findViews();
        initTitleBar();

        PullHeaderTransformer pullHeaderTransformer = new PullHeaderTransformer();
        pullHeaderTransformer.setTextColor(getResources().getColor(R.color.title_base_txt));
        pullHeaderTransformer.setProgressBarColor(getResources().getColor(R.color.title_base_txt));
        pullHeaderTransformer.setHeaderHeight(DensityUtil.dip2px(this, 44.0F));

        Options options = Options.create().headerTransformer(pullHeaderTransformer).build();
        // allChildrenArePullable lets a pull on any child of the layout start a refresh, which
        // calls onRefreshStarted on this activity.
        ActionBarPullToRefresh.from(this).options(options).allChildrenArePullable().listener(this).setup(pullToRefreshLayout);
        pullHeaderTransformer.setHeaderBackgroundColor(Color.WHITE);
        listView.setOnScrollListener(new ScrollListener());
        threadAdapter = new ThreadListAdapter(this, threads);
        threadAdapter.setOnViewClickListener(itemActionListener);
        // 加载过程显示在数据下面
        listView.addFooterView(footerView);
        // The footer is added before setAdapter and removed right after, so the list wraps the
        // adapter with footer support; older platform versions allow addFooterView later only in
        // that case. After this the footer shows only while an append runs or has failed.
        listView.setAdapter(threadAdapter);
        listView.removeFooterView(footerView);
        listView.setOnItemClickListener(itemClickListener);
        // The spinner is shown by hand because this first load is a refresh that no pull started;
        // onPostExecute hides it.
        pullToRefreshLayout.setRefreshing(true);
        new LoadThreadsTask(true, false).execute(page, 1);
    }

    private void findViews() {
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.interest_pullToRefreshLayout);
        listView = (ListView) findViewById(R.id.list1);
        titleBar = (TitleBar) findViewById(R.id.interest_tiltle);
    }

    private void initTitleBar() {
        // The tag is both the title and the keyword that every request from this screen sends.
        tagName = getIntent().getStringExtra("tagName");
        titleBar.setTitleText("#" + tagName);
        titleBar.setLeftButton(new ViewClickListener() {
                       @Override
                       public void onViewClick(View v) {
                           finish();
                       }
                   }, "返回");
    }
    
    private void initFooter(LayoutInflater inflater) {
        footerView = inflater.inflate(R.layout.footview, null);
        retryLayout = (RelativeLayout) footerView.findViewById(R.id.reLyt);
        retryText = (TextView) footerView.findViewById(R.id.textView2);
        loadingLayout = (LinearLayout) footerView.findViewById(R.id.lineLyt);
        // Retry swaps the retry text for the spinner and reloads the current page as a load-more
        // task, which keeps the footer already shown. Any running task is cancelled first; if that
        // task was a refresh, its pull spinner is closed here, because a cancelled AsyncTask does
        // not run onPostExecute.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryText.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);

                if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    if (loadTask.isRefresh) {
                        pullToRefreshLayout.setRefreshComplete();
                    }
                    loadTask.cancel(true);
                }
                loadTask = new LoadThreadsTask(false, true);
                loadTask.execute(page);
            }
        });
    }

    /**
     * Opens the thread detail with request code 1; pid goes into the intent only when it is
     * positive, and the callers here pass -1.
     */
    private void openThread(GetForumThreadByTagResponseData.TagThread thread,
                            long pid) {
        Intent intent = new Intent(ForumTagThreadsActivity.this,
                ThreadDetailActivity.class);
        intent.putExtra("tid", thread.getTid());
        intent.putExtra("fid", thread.getForum().getFid());
        intent.putExtra("replies", thread.getReplies());
        intent.putExtra("cname" , cityName);
        if (pid > 0) {
            intent.putExtra("pid", pid);
        }
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void openUserHome(GetForumThreadByTagResponseData.TagThread tagThread) {
        // Opens the author's home only when checkLogin(-1) returns true.
        if (checkLogin(-1)) {
            Intent intent = new Intent(ForumTagThreadsActivity.this,
                    HisHomeActivity.class);
            intent.putExtra("hisUid", tagThread.getAuthor().getUid());
            startActivity(intent);
            overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
        }
    }

    private void openComments(GetForumThreadByTagResponseData.TagThread tagThread) {
        if (tagThread != null) {
            if (checkLogin(-1)) {
                // Marks the thread read and refreshes the list before opening it, so the row
                // switches to the read colour.
                tagThread.setIsread(true);
                threadAdapter.notifyDataSetChanged();
                openThread(tagThread, -1);
            }
        }
    }

    private void shareThread(GetForumThreadByTagResponseData.TagThread tagThread) {
        if (tagThread != null) {
            WebOpenJavaScriptInterface webOpenJavaScriptInterface = new WebOpenJavaScriptInterface(this);
            // The first picture, if there is one, is the share image; the subject is passed twice,
            // as the first and the third argument.
            String shareImage = "";
            if (tagThread.getPicList() != null && tagThread.getPicList().size() > 0) {
                shareImage = tagThread.getPicList().get(0);
            }
            webOpenJavaScriptInterface.share(tagThread.getSubject(), tagThread.getUrl(), tagThread.getSubject(), shareImage);
        }
    }

    // Reads the image urls from each thread's extra JSON and stores them as its picture list
    private void resolveImages(List<GetForumThreadByTagResponseData.TagThread> list) {
        for (GetForumThreadByTagResponseData.TagThread thread : list) {
            if (thread.getExtra() != null && !"".equals(thread.getExtra())) {
                String extra = thread.getExtra();
                new String();
                String[] imageUrls = null;
                try {
                    // extra must be a JSON object whose "imageUrls" value is a comma-joined
                    // string, so "a.jpg,b.jpg" gives two entries. Bad JSON or a missing key is
                    // logged and leaves the thread's picture list as it was.
                    String joinedUrls = new JSONObject(extra).getString("imageUrls");
                    if (!"".equals(joinedUrls)) {
                        imageUrls = joinedUrls.split(",");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    imageUrls = null;
                }
                if (imageUrls != null && imageUrls.length != 0) {
                    ArrayList<String> picList = new ArrayList<String>();
                    for (int i = 0; i < imageUrls.length; i++) {
                        // Each url becomes its sized variant for the "m320x" size.
                        picList.add(CommonUtils.getSizedImageUrl(imageUrls[i], "m320x"));
                    }
                    new AppUtils();
                    // A single image keeps its width and height for the layout
                    if (picList.size() == 1) {
                        // Index 1 of the parsed size is read as the width and index 2 as the
                        // height; both must be numeric, or the size stays unset.
                        String[] imageSize = AppUtils.parseImageSize(picList.get(0));
                        if (imageSize != null && CommonUtils.isNumeric(imageSize[2])
                                && CommonUtils.isNumeric(imageSize[1])) {
                            thread.setHight(Integer.valueOf(imageSize[2]));
                            thread.setWidth(Integer.valueOf(imageSize[1]));
                        }
                    }
                    thread.setPicList(picList);
                }
            }
        }
    }

    /**
     * With the footer present, the list's adapter returns null for the footer row, so a tap there
     * is ignored. A tapped thread is marked read before it opens.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            GetForumThreadByTagResponseData.TagThread tagThread =
                    (GetForumThreadByTagResponseData.TagThread) parent.getAdapter().getItem(position);
            if (tagThread == null) {
                return;
            }
            tagThread.setIsread(true);
            threadAdapter.notifyDataSetChanged();
            openThread(tagThread, -1);
        }
    };

    private ViewClickListener itemActionListener = new ViewClickListener() {

        @Override
        public void onViewClick(View v) {

            // Each clickable view in a row carries its thread as its tag, and the avatar carries
            // it under R.id.tag_first. The zan view and every other id go to base-class helpers
            // along with the view and the city.
            switch (v.getId()) {
                case R.id.username_textview:
                case R.id.created_time:
                    openUserHome((GetForumThreadByTagResponseData.TagThread) v.getTag());
                    break;
                case R.id.mobile_forumlist_img_avatar:
                    openUserHome((GetForumThreadByTagResponseData.TagThread) v.getTag(R.id.tag_first));
                    break;
                case R.id.yeka_share_layout:
                    shareThread((GetForumThreadByTagResponseData.TagThread) v.getTag());
                    break;
                case R.id.yeka_comment_layout:
                    openComments((GetForumThreadByTagResponseData.TagThread)v.getTag());
                    break;
                case R.id.yeka_zan_layout:
                    zanAfterRealNameCheck(v,cityName);
                    break;
                default:
                    openImageDetailForCity(v,cityName);
                    break;
            }
        }
    };
    @Override
    public void onRefreshStarted(View view) {
        // A refresh always asks for page 1 and ignores any prefetched page. A running append is
        // cancelled so that its page does not land after the refresh, and the footer goes so
        // that its retry cannot cancel the refresh.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
        canLoadMore = true;
        loadTask = new LoadThreadsTask(true, false);
        loadTask.execute(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads one page and appends it, or on a refresh replaces the list with page 1. isRefresh
     * marks a pull or the first load, isLoadMore marks a footer retry whose footer is already up,
     * and both false mean a scroll append. The result is the number of threads loaded, or null
     * when the request failed.
     */
    private class LoadThreadsTask extends AsyncTask<Integer, Void, Long> {

        private boolean isRefresh;

        private boolean isLoadMore;

        /**
         * Set in onPreExecute when prefetchedThreads holds a page; a non-refresh load then uses
         * that page and skips the network.
         */
        private boolean hasCachedData;

        public LoadThreadsTask(boolean isRefresh, boolean isLoadMore) {
            this.isRefresh = isRefresh;
            this.isLoadMore = isLoadMore;
        }

        @Override
        protected void onPreExecute() {
            // A refresh restarts at page 1. A scroll append turns off canLoadMore and shows the
            // spinner footer. A retry does neither, since its footer is already showing.
            if (isRefresh) {
                page = 1;
            } else if (!isLoadMore) {
                canLoadMore = false;
                retryText.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                listView.addFooterView(footerView);
            }
            if (prefetchedThreads == null || prefetchedThreads.size() == 0) {
                hasCachedData = false;
            } else {
                hasCachedData = true;
            }
        }

        @Override
        protected Long doInBackground(Integer... params) {
            Long result = null;
            // A refresh always goes to the network for params[0]; any other load uses the
            // prefetched page when there is one. Either way, responseData must then hold the total
            // count that onPostExecute reads.
            if (isRefresh || !hasCachedData) {
                GetForumThreadByTagRequestData requestData = new GetForumThreadByTagRequestData();
                requestData.setPage(params[0]);
                requestData.setKeyword(tagName);
                RequestSender requestSender = new RequestSender(ForumTagThreadsActivity.this);
                responseData = (GetForumThreadByTagResponseData) requestSender.sendRequest(requestData);
                if (responseData != null) {
                    result = (long) responseData.getThread_list().size();
                }
            } else {
                result = (long) prefetchedThreads.size();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Long result) {
            if (result != null) {
                // On a cached load, this total comes from the response the prefetch stored, not
                // from a new request.
                totalCount = responseData.getTotal_count();

                // Both branches drop the footer and turn loading back on; only a refresh clears
                // threads first.
                if (isRefresh) {
                    if (listView.getFooterViewsCount() > 0) {
                        listView.removeFooterView(footerView);
                    }
                    canLoadMore = true;
                    if (isRefresh) {
                        threads.clear();
                    }

                    pageThreads.clear();
                    pageThreads.addAll(responseData.getThread_list());
                } else {
                    if (listView.getFooterViewsCount() > 0) {
                        listView.removeFooterView(footerView);
                    }
                    canLoadMore = true;

                    if (!hasCachedData) {
                        if (isRefresh) {
                            threads.clear();
                        }

                        pageThreads.clear();
                        pageThreads.addAll(responseData.getThread_list());
                    } else {
                        pageThreads.clear();
                        pageThreads.addAll(prefetchedThreads);
                    }
                }
                resolveImages(pageThreads);
                threads.addAll(pageThreads);
                threadAdapter.notifyDataSetChanged();
                // After a refresh, page becomes 2; after an append of page 3, it becomes 4. The
                // prefetch then asks for that next page.
                if (isRefresh) {
                    page = 1;
                }
                page += 1;
                new PrefetchTask().execute(page, 0);
            } else {
                // On failure, a refresh only ends its spinner, while an append shows the retry
                // text in the footer and leaves canLoadMore false.
                if (!isRefresh) {
                    retryText.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }
            pullToRefreshLayout.setRefreshComplete();
        }
    }

    /**
     * Fetches the page after the one just shown into prefetchedThreads, so the next append can
     * skip the network; the result is kept only if page has not moved since the task started.
     */
    private class PrefetchTask extends AsyncTask<Integer, Void, Integer> {
        private int requestedPage;
        private GetForumThreadByTagResponseData fetchedResponse;

        @Override
        protected void onPreExecute() {
            requestedPage = page;
            // Because the list is cleared here, an append that starts before this prefetch ends
            // goes to the network.
            prefetchedThreads.clear();
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            return fetchPage(params);
        }

        @Override
        protected void onPostExecute(Integer loadedPage) {
            onPageFetched(loadedPage);
        }

        /**
         * Requests the page field as read when the task starts rather than params[0], and returns
         * params[0] on success or null when the page is empty or the request failed.
         */
        protected Integer fetchPage(Integer... params) {
            GetForumThreadByTagRequestData requestData = new GetForumThreadByTagRequestData();
            requestData.setPage(requestedPage);
            requestData.setKeyword(tagName);
            RequestSender requestSender = new RequestSender(ForumTagThreadsActivity.this);
            fetchedResponse = (GetForumThreadByTagResponseData) requestSender.sendRequest(requestData);

            Integer fetchedPage = null;
            if (fetchedResponse != null && fetchedResponse.getThread_list() != null && fetchedResponse.getThread_list().size() != 0) {
                fetchedPage = params[0];
            }
            return fetchedPage;
        }

        protected void onPageFetched(Integer loadedPage) {
            if (loadedPage != null) {
                // page may have moved on while the request ran, and a result for any other page is
                // dropped.
                if (page == loadedPage) {
                    prefetchedThreads.clear();
                    prefetchedThreads.addAll(fetchedResponse.getThread_list());
                    responseData = fetchedResponse;
                }
            } else if (page == requestedPage) {
                totalCount = threads.size();
            }
        }
    }

    /**
     * Binds each thread to a recycled row through a ViewHolder; its list is the activity's
     * threads, so changes to that list show after notifyDataSetChanged.
     */
    @SuppressLint("ResourceAsColor")
    public class ThreadListAdapter extends BaseItemAdapter<GetForumThreadByTagResponseData.TagThread> {

        public ThreadListAdapter(Activity context,
                                 List<GetForumThreadByTagResponseData.TagThread> list) {
            super(context);
            setList(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            final ViewHolder holder;
            // A new row is inflated and bound only once, and its holder is stored as the row's tag
            // so the row can be reused.
            if (convertView == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.interest_thread_item1, parent, false);
                bindViewHolder(holder, view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            GetForumThreadByTagResponseData.TagThread thread = getItem(position);
            String smallAvatar = "";
            String userName = "";
            if (thread.getAuthor() != null) {
                smallAvatar = thread.getAuthor().getSmall_avatar();
                userName = thread.getAuthor().getUser_name();
            }
            Bundle imgsBundle = null;

            // The image bundle is built only for threads that have pictures and holds the urls,
            // city, subject, content, forum and thread ids; pid is added only when the thread has
            // a first post.
            if (thread.getPicList() != null && thread.getPicList().size() > 0) {
                imgsBundle = new Bundle();
                imgsBundle.putStringArrayList("surl", thread.getPicList());
                imgsBundle.putString("cityName",cityName);
                imgsBundle.putString("title", thread.getSubject());
                imgsBundle.putString("content", thread.getContent());
                imgsBundle.putLong("fid", thread.getForum().getFid());
                imgsBundle.putLong("tid", thread.getTid());
                if (thread.getFirst_Post() != null) {
                    imgsBundle.putString("pid", String
                            .valueOf(thread.getFirst_Post().getPid()));
                }
            }

            bindAuthor(holder, smallAvatar, userName, thread.getCreatedAt(), position, thread);
            bindContent(holder, thread.getSubject(), thread.getContent());
            bindActions(holder, thread.getReplies(), thread.getZanCount(), thread.isZan(), thread, view);
            bindImages(holder, imgsBundle, thread.getWidth(), thread.getHight());
            // Read threads use color_hit and the rest use mobile_subject; the colour is set on
            // every bind because rows are reused.
            if (threads.get(position).isIsread()) {
                holder.subjectText.setTextColor(getResources().getColor(
                        R.color.color_hit));
                holder.contentText.setTextColor(getResources().getColor(
                        R.color.color_hit));
            } else {
                holder.subjectText.setTextColor(getResources().getColor(
                        R.color.mobile_subject));
                holder.contentText.setTextColor(getResources().getColor(
                        R.color.mobile_subject));
            }

            return view;
        }

        @Override
        protected void bindViewHolder(ViewHolder holder, View v) {
            super.bindViewHolder(holder, v);
            holder.scoreText = (TextView) v.findViewById(R.id.thread_score);
            holder.shareLayout = (LinearLayout) v.findViewById(R.id.yeka_share_layout);
            holder.zanLayout = (LinearLayout) v.findViewById(R.id.yeka_zan_layout);
            holder.zanImage = (ImageView) v.findViewById(R.id.yeka_zan);
            holder.zanText = (TextView) v.findViewById(R.id.yeka_zan_text);
            holder.commentLayout = (LinearLayout) v.findViewById(R.id.yeka_comment_layout);
        }
    }

    /**
     * Starts an append when the last row, the footer included, is visible and more threads remain.
     */
    private final class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // For example, 20 threads and no footer give totalItemCount 20; when position 19 is
            // visible and totalCount is 45, page 2 loads.
            if (listView.getLastVisiblePosition() + 1 == totalItemCount
                    && totalItemCount > 0) {
                if (totalCount > threads.size() && canLoadMore) {
                    if (loadTask != null
                            && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                        // A running refresh is left to finish, since it has reset page to 1. A
                        // running append is cancelled before the new one: the footer is removed
                        // and loading re-enabled, so the new task's onPreExecute can add it again.
                        if (loadTask.isRefresh) {
                            return;
                        } else {
                            if (listView.getFooterViewsCount() > 0) {
                                listView.removeFooterView(footerView);
                            }
                            canLoadMore = true;
                        }
                        loadTask.cancel(true);
                    }

                    loadTask = new LoadThreadsTask(false, false);
                    loadTask.execute(page);
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }
}
