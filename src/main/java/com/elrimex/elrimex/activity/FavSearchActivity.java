/*
 * Searches the user's favorites by keyword and shows the results as a paged list with
 * pull-to-refresh and load-more. A search from the keyboard stores the keyword, resets the page
 * and calls getData, which runs GetFavSearchTask on App.LIMITED_TASK_EXECUTOR. Its callback copies
 * only status "0" entries into favorites, which backs the adapter, and then advances page.
 * EventBus messages switch the adapter's edit mode or remove one row. onCreate must register with
 * EventBus and run initView before initSearch, because the search listeners use mAdapter.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SearchFavAdapter;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.MyFavoriteResponseData;
import com.elrimex.elrimex.communication.data.SearchMyFavPostThreadResponseData;
import com.elrimex.elrimex.databinding.FavSearchLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetFavSearchTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavSearchActivity extends BaseFragmentActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private FavSearchLayoutBinding mBinding;
    private SearchFavAdapter mAdapter;
    private LinearLayoutManager mRecyclerManager;

    private GetFavSearchTask task;

    /**
     * favorites holds the filtered rows the adapter shows. threadList holds the raw list from the
     * latest response.
     */
    public List<MyFavoriteResponseData> favorites = new ArrayList<MyFavoriteResponseData>();
    public List<MyFavoriteResponseData> threadList = new ArrayList<MyFavoriteResponseData>();
    /**
     * One-based page that the next request will ask for. It goes up only after a non-null
     * response, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private String keyword;

    private View emptyView;
    private View emptyAllView;

    /**
     * isFirst only controls the refresh spinner. Any earlier task still running is cancelled
     * before a new one starts for the current page and keyword.
     */
    private void getData(final boolean isFirst) {
        if (isFirst) {
            mBinding.pullrefreshView.setRefreshing(true);
        }
        if (null != task && AsyncTask.Status.RUNNING == task.getStatus()) {
            task.cancel(true);
        }
        task = new GetFavSearchTask(page, keyword, new TaskCallBack() {

            @Override
            public void onTaskDataCallback(Object result) {
                mBinding.pullrefreshView.setRefreshing(false);
                hideKeyBoard();
                if (null == favorites)
                    return;
                // Casting a null result succeeds in Java, so the null check below is still
                // reached.
                SearchMyFavPostThreadResponseData data = (SearchMyFavPostThreadResponseData) result;

                if (null == result) {
                    // A failed load leaves the list and page unchanged and lets the adapter offer
                    // a retry.
                    mAdapter.loadMoreFail();
                    return;
                }

                mAdapter.loadMoreComplete();
                // No matches at all: the list is emptied, the "no results" view is shown, and
                // pull-to-refresh is turned off until a later search finds something.
                if (data.getTotal_count() == 0) {
                    favorites.clear();
                    threadList.clear();
                    mAdapter.setEmptyView(getEmptyView());
                    mBinding.pullrefreshView.setEnabled(false);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                mBinding.pullrefreshView.setEnabled(true);

                // Page 1 means a new search or a refresh, so old rows are dropped; later pages are
                // appended to favorites.
                if (page == 1) {
                    favorites.clear();
                    threadList.clear();
                }

                threadList = data.getThread_list();
                // only entries with status "0" are shown
                for (int i = 0; i < threadList.size(); ++i) {
                    if ("0".equals(threadList.get(i).getStatus()))
                        favorites.add(threadList.get(i));
                }
                mAdapter.notifyDataSetChanged();

                // Example: total_count 45 and per_page 20 give ceil(2.25) = 3 pages. After page 1,
                // 1 < 3 keeps load-more on and page becomes 2; after page 3, 3 < 3 turns it off.
                int total = (int) Math.ceil(data.getTotal_count() * 1.0 / ((SearchMyFavPostThreadResponseData) result).getPer_page());
                mAdapter.setEnableLoadMore(page < total);
                page++;
            }
        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Both empty views are inflated on first use and reused. This one is shown after the close
     * button clears the search; getEmptyView is shown when a search or deletion leaves nothing.
     */
    private View getEmptyAllView() {
        if (null == emptyAllView) {
            emptyAllView = LayoutInflater.from(this).inflate(R.layout.fav_empty_none_layout, null);
            emptyAllView.setVisibility(View.VISIBLE);
        }
        return emptyAllView;
    }

    private View getEmptyView() {
        if (null == emptyView) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.fav_search_empty_layout, null);
            emptyView.setVisibility(View.VISIBLE);
        }
        return emptyView;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void initData() {
        page = 1;
        keyword = "";
    }

    private void initSearch() {
        showKeyBoard();
        mBinding.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and a hardware Enter key start a search. A keyword
                // that is blank after trimming only shows a toast. Returning true consumes the key
                // either way.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(mBinding.searchText.getText().toString().trim())) {
                        ToastShow.show(FavSearchActivity.this, "请输入搜索内容");
                        return true;
                    } else {
                        keyword = mBinding.searchText.getText().toString().trim();
                        page = 1;
                        getData(true);
                        return true;
                    }
                }
                return false;
            }
        });

        mBinding.searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.close.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Emptying the field resets keyword and page but keeps the current rows; only the
                // close button clears the list.
                if (s.toString().length() == 0) {
                    initData();
                }
            }
        });

        mBinding.close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // Setting the text to "" fires afterTextChanged, which also resets page and
                // keyword through initData.
                mBinding.searchText.setText("");
                favorites.clear();
                threadList.clear();
                mAdapter.setEmptyView(getEmptyAllView());
                mAdapter.notifyDataSetChanged();

                showKeyBoard();
            }
        });

        // Cancel hides the keyboard before finishing the activity.
        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                hideKeyBoard();
                finish();
            }
        });

        initData();
    }

    private void initView() {
        mBinding.pullrefreshView.setProgressBackgroundColorSchemeResource(R.color.color_white);
        mBinding.pullrefreshView.setColorSchemeResources(R.color.bg_main);
        mBinding.pullrefreshView.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.pullrefreshView.setOnRefreshListener(this);
        mBinding.pullrefreshView.setEnabled(true);

        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);

        // The adapter is built over favorites, and the task callback and the event handler change
        // that list in place before notifying.
        mAdapter = new SearchFavAdapter(this, favorites);
        mAdapter.isFirstOnly(true);
        // Scrolling to the end calls onLoadMoreRequested, which asks for whatever page the last
        // response left set.
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FavSearchActivity.class);
        activity.startActivity(intent);
    }

    private void showKeyBoard() {
        // The Handler is made on the calling main thread, so the Runnable runs there 200 ms later.
        // It focuses the search field before asking the input method to show.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 得到InputMethodManager的实例
                mBinding.searchText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mBinding.searchText, 0);
                }
            }
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregister in onDestroy. Without it onMessageEvent never
        // receives events.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fav_search_layout);
        // initView creates mAdapter, which the listeners set up in initSearch use when they fire.
        initView();
        initSearch();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset here: page was already advanced by the previous successful response.
        getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // "myfav" passes its extra to the adapter as the edit mode. "delfav" carries the index of
        // the row to remove.
        if (messageEvent.getMessage().equals("myfav")) {
            mAdapter.setEditMode(messageEvent.getExtra());
            mAdapter.notifyDataSetChanged();
        } else if (messageEvent.getMessage().equals("delfav")) {
            int i = (int) messageEvent.getExtra();
            // An index outside favorites is ignored. Removing the last row shows the empty view
            // and turns off pull-to-refresh, as an empty search result does.
            if (i < favorites.size()) {
                favorites.remove(i);
                if (favorites.size() == 0) {
                    mAdapter.setEmptyView(getEmptyView());
                    mBinding.pullrefreshView.setEnabled(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // A refresh drops all rows and reloads page 1 for the current keyword, then scrolls back
        // to the top.
        page = 1;
        favorites.clear();
        threadList.clear();
        getData(true);
        mBinding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
