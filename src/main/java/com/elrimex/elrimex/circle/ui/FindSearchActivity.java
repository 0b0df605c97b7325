/*
 * Implements a post search screen: the user types or picks a past keyword, and the matching posts
 * are fetched page by page into a list. Each search goes through submitSearch, which stores the
 * keyword in the local history table and the in-memory history list, then calls requestPost.
 * requestPost runs the board or forum search task, chosen by fromView. Results come back to
 * doParseSearchResult, which resets or appends mSearchList according to page, works out
 * totalPages, advances page and toggles load-more. Load-more calls submitSearch again with the
 * already advanced page, so the same keyword fetches the next page.
 */
package com.elrimex.elrimex.circle.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BaseFragmentActivity;
import com.elrimex.elrimex.adapter.SearchKeyAdapter;
import com.elrimex.elrimex.adapter.SearchPostAdapter;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.communication.data.SearchNovelResponseData;
import com.elrimex.elrimex.communication.data.SearchThreadForBoardResponseData;
import com.elrimex.elrimex.database.dao.BbsSearchKeyDao;
import com.elrimex.elrimex.databinding.CircleSearchEmptyBinding;
import com.elrimex.elrimex.databinding.FindsearchLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.SearchPostModel;
import com.elrimex.elrimex.task.SearchThreadForBoardTask;
import com.elrimex.elrimex.task.SearchThreadForForumTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindSearchActivity extends BaseFragmentActivity
        implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page to request next; 1 means a fresh search that replaces the list, and doParseSearchResult
     * increments it after each successful response.
     */
    private int page = 1;
    private final int perPage = 10;
    /**
     * Page count from the last response: ceil(total_count / 10), 0 when the response type is not
     * recognised.
     */
    public int totalPages;
    private SearchKeyAdapter historyAdapter;
    private BbsSearchKeyDao bbsSearchKeyDao;
    /**
     * In-memory search history shown by historyAdapter, newest first and capped at 10 entries.
     */
    private ArrayList<BbsSearchKeyData> bsdList;
    private ArrayList<SearchPostModel> mSearchList;
    /**
     * Static, so each instance that runs initData overwrites the value every instance reads;
     * requestPost only sends a request for "interest" or "forum".
     */
    public static String fromView = "";
    private String cityName;
    /**
     * Board or forum id passed to the search task; -1 when the intent carries no "fromid".
     */
    private long fromid;

    private SearchPostAdapter mAdapter;
    private FindsearchLayoutBinding mBinding;
    private View endView;
    /**
     * Also rewritten on every text edit, untrimmed, by the TextWatcher in setListeners.
     */
    private String mKeyWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because it sets mBinding, which initView and setListeners both
        // use.
        initData();
        initView();
        setListeners();
    }

    private void initData() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.findsearch_layout);
        cityName = getIntent().getStringExtra("cityName");
        // Falls back to the app-wide city when the intent carries no city or an empty one.
        if (TextUtils.isEmpty(cityName)) {
            cityName = AppContent.getCityName();
        }
        fromView = getIntent().getStringExtra("fromView");
        fromid = getIntent().getLongExtra("fromid", -1L);

        bsdList = new ArrayList<>();
        mSearchList = new ArrayList<>();
        mAdapter = new SearchPostAdapter(this, mSearchList);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mAdapter.openLoadAnimation(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    public void initView() {
        showKeyBoard();
        showHistory();
        mBinding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's search action and a hardware Enter key; returning true
            // consumes the event even when the text is blank, so blank input triggers no search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String key = mBinding.searchText.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    mKeyWord = key;
                    // A new keyword always starts again from page 1, so the result list is
                    // replaced, not appended to.
                    page = 1;
                    submitSearch();
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.clear) {
            // Emptying the text fires afterTextChanged, which hides the results and shows the
            // history again.
            mBinding.searchText.setText("");
            showKeyBoard();
        }
        else if (i == R.id.cancel) {
            doFindSearch();
        }
        else if (i == R.id.delete) {
            doClearKyes("post");
        }
    }

    private void doFindSearch() {
        setStatistics("400725");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's window token so the keyboard closes whichever view has focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
        }
        finish();
    }

    private void doClearKyes(String type) {
        try {
            setStatistics("300205");
            if (bbsSearchKeyDao == null) {
                bbsSearchKeyDao = new BbsSearchKeyDao(App.mDatabaseHelper);
            }
            bbsSearchKeyDao.clearTable(type);
            bsdList.clear();
            historyAdapter.notifyDataSetChanged();
            // Always true right after clear(), so the history header and delete button are always
            // hidden here and the "no key" empty view is shown.
            if (bsdList.size() == 0) {
                mBinding.tv1.setVisibility(View.GONE);
                mBinding.line1.setVisibility(View.GONE);
                mBinding.delete.setVisibility(View.GONE);
                historyAdapter.setEmptyView(getEmptyView(getResources().getString(R.string.search_no_key)));
            }
        } catch(Exception ex) {
            LoggerUtil.error(ex);
        }
    }

    private View getEndView() {
        if (endView == null) {
            endView = LayoutInflater.from(this).inflate(R.layout.fragment_optimise_end, null);
        }
        return endView;
    }

    public void setListeners () {
        mBinding.cancel.setOnClickListener(this);
        mBinding.clear.setOnClickListener(this);
        mBinding.delete.setOnClickListener(this);
        mBinding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the raw text; only the editor action and history click paths trim it
                // before searching.
                mKeyWord = s.toString();
                if (s.toString().trim().length() == 0) {
                    mBinding.clear.setVisibility(View.GONE);
                    mBinding.recyclerView.setVisibility(View.GONE);
                    mBinding.historyLayout.setVisibility(View.VISIBLE);
                } else {
                    // Input is capped at 40 characters: setText re-enters this callback with
                    // exactly 40 characters, which skips this branch. The cursor is then moved to
                    // the end, since setText would otherwise reset it.
                    if (s.length() > 40) {
                        mBinding.searchText.setText(s.toString().substring(0, 40));
                        mBinding.searchText.setSelection(mBinding.searchText.getText().toString().length());
                        ToastShow.show(FindSearchActivity.this, "您搜索内容太长啦~");
                    }
                    mBinding.clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void submitSearch() {
        // Reached from a new search (page 1) and from load-more (page > 1); both paths save the
        // keyword to the database and send the request.
        if (!TextUtils.isEmpty(mKeyWord)) {
            doAddSearchKeyDb(mKeyWord);
            mAdapter.setSearchKey(mKeyWord);
            putCrashReport("Search Keyword=" + mKeyWord + "&fromid=" + fromid);
            mBinding.searchText.clearFocus();
            InputDisplayUtil.hideInput(this);
            requestPost();
            mBinding.historyLayout.setVisibility(View.GONE);
            // Always true here, given the check above.
            if (!TextUtils.isEmpty(mKeyWord)) {
                BbsSearchKeyData dt = new BbsSearchKeyData();
                dt.setKey(mKeyWord);
                for (int i = 0; i < bsdList.size(); i++) {
                    if (mKeyWord.equals(bsdList.get(i).getKey())) {
                        // The early return for a duplicate keyword comes after requestPost, so it
                        // only skips the in-memory history update, not the search.
                        return;
                    }
                }
                // Keeps at most 10 entries: e.g. with 10 keys present, the oldest (last) is
                // dropped before the new one goes to index 0.
                if (bsdList.size() == 10) {
                    bsdList.remove(bsdList.size() - 1);
                }
                bsdList.add(0, dt);
                historyAdapter.notifyDataSetChanged();
                mBinding.tv1.setVisibility(View.VISIBLE);
                mBinding.line1.setVisibility(View.VISIBLE);
                mBinding.delete.setVisibility(View.VISIBLE);
            }
        }
    }

    private void doAddSearchKeyDb(final String tag) {
        try {
            if (bbsSearchKeyDao == null) {
                bbsSearchKeyDao = new BbsSearchKeyDao(App.mDatabaseHelper);
            }
            BbsSearchKeyData dt = new BbsSearchKeyData();
            dt.setKey(tag);
            dt.setType("post");
            bbsSearchKeyDao.addKey(dt);
        } catch (Exception ex) {
            LoggerUtil.error(ex);
        }
    }

    private void requestPost() { //根据来源页面进行帖子搜索
        // "interest" searches within one board by fromid; "forum" also passes cityName. Any other
        // fromView sends no request, so no result arrives.
        if ("interest".equals(fromView)) {
            new SearchThreadForBoardTask(fromid, mKeyWord, page, perPage,
                    6, response -> doParseSearchResult(response)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else if ("forum".equals(fromView)) {
            new SearchThreadForForumTask(fromid, cityName, mKeyWord, page, perPage, "", 6,
                    true, response -> {
                doParseSearchResult(response);
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    private void doParseSearchResult (Object response) {
        try {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            // Count before appending, so that on later pages only the new rows are announced to
            // the adapter.
            int size = mSearchList.size();
            // A null response counts as a failure; page is not incremented, so the next load-more
            // asks for the same page again.
            if (response == null) {
                mAdapter.loadMoreFail();
                if (page == 1) {
                    // On a failed first page the keyword is cleared, so load-more calling
                    // submitSearch does nothing until a new keyword is entered.
                    mKeyWord = "";
                    mSearchList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                checkList(false);
            } else {
                mAdapter.loadMoreComplete();
                if (page == 1) {
                    mSearchList.clear();
                }
                totalPages = getTotalCount(response);
                // Example: total_count 23 gives 3 pages; after page 1 and page 2 load-more stays
                // on, and after page 3 it turns off.
                mAdapter.setEnableLoadMore(page < totalPages);
                setList(response);
                if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                    mBinding.recyclerView.scrollToPosition(0);
                } else if (mSearchList.size() > size) {
                    mAdapter.notifyItemRangeInserted(size, mSearchList.size() - size);
                }
                // The end footer appears once the last page has been parsed, e.g. page 3 of 3.
                checkList(page >= totalPages);
                page++;
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    private View getEmptyView(String describe) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.circle_search_empty, null);
        // bind can return null if the inflated layout is not a data-binding layout, in which case
        // the view keeps its default text.
        CircleSearchEmptyBinding binding = DataBindingUtil.bind(emptyView);
        if (binding != null) {
            binding.tv.setText(describe);
        }
        return emptyView;
    }

    /**
     * An empty list shows the "no results" view; otherwise the footer shows the end marker on the
     * last page and is removed on earlier pages.
     */
    private void checkList(boolean showEnd) {
        if (mSearchList.size() == 0) {
            mAdapter.setEmptyView(getEmptyView(getResources().getString(R.string.search_no_text)));
        } else {
            if (showEnd) {
                mAdapter.setFooterView(getEndView());
            } else {
                mAdapter.removeAllFooterView();
            }
        }
    }

    private int getTotalCount(Object response) {
        int total = 0;
        if (response instanceof SearchNovelResponseData) {
            // The divisor 10.0 matches perPage; floating division keeps a partial last page, e.g.
            // 21 results give ceil(2.1) = 3 pages.
            total = (int) Math.ceil(((SearchNovelResponseData) response).getTotal_count() / 10.0);
        } else if (response instanceof SearchThreadForBoardResponseData) {
            total = (int) Math.ceil(((SearchThreadForBoardResponseData) response).getTotal_count() / 10.0);
        }
        return total;
    }

    /**
     * Appends to mSearchList without clearing it; doParseSearchResult clears it beforehand for
     * page 1.
     */
    private void setList(Object response) {
        SearchPostModel model;
        if (response instanceof SearchNovelResponseData) {
            SearchNovelResponseData data = (SearchNovelResponseData) response;
            if (data.getThread_list() != null) {
                if (data.getThread_list().size() > 0) {
                    for (int i = 0; i < data.getThread_list().size(); i++) {
                        model = new SearchPostModel(data.getThread_list().get(i));
                        // Rows without a city take the screen's cityName.
                        if (TextUtils.isEmpty(model.getCityname())) {
                            model.setCityname(cityName);
                        }
                        mSearchList.add(model);
                    }
                }
            }
        } else if (response instanceof SearchThreadForBoardResponseData) {
            SearchThreadForBoardResponseData data = (SearchThreadForBoardResponseData) response;
            if (data.getReturnList() != null) {
                if (data.getReturnList().size() > 0) {
                    for (int i = 0; i < data.getReturnList().size(); i++) {
                        model = new SearchPostModel(data.getReturnList().get(i));
                        if (TextUtils.isEmpty(model.getCityname())) {
                            model.setCityname(cityName);
                        }
                        mSearchList.add(model);
                    }
                }
            }
        }
    }

    private void showHistory() {
        try {
            List<BbsSearchKeyData> list;
            if (bbsSearchKeyDao == null) {
                bbsSearchKeyDao = new BbsSearchKeyDao(App.mDatabaseHelper);
            }
            // Only "post" history is read, the same type doAddSearchKeyDb writes and the delete
            // button clears.
            list = bbsSearchKeyDao.queryList("post");
            if (list != null && list.size() > 0) {
                int lenth = list.size();
                // Keeps the first 10 rows in the DAO's order, matching the 10-entry cap that
                // submitSearch enforces.
                if (lenth > 10) {
                    bsdList.addAll(list.subList(0, 10));
                } else {
                    bsdList.addAll(list);
                }
            }
        } catch(Exception ex) {
            LoggerUtil.error(ex);
        }
        // The adapter is built only once; bsdList is the list it displays, so later changes to
        // bsdList only need notifyDataSetChanged.
        if (historyAdapter == null) {
            historyAdapter = new SearchKeyAdapter(bsdList, clickListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mBinding.historyView.setLayoutManager(layoutManager);
            mBinding.historyView.setAdapter(historyAdapter);
            if (bsdList.size() == 0) {
                mBinding.tv1.setVisibility(View.GONE);
                mBinding.line1.setVisibility(View.GONE);
                mBinding.delete.setVisibility(View.GONE);
                historyAdapter.setEmptyView(getEmptyView(getResources().getString(R.string.search_no_key)));
            }
        }
    }

    private final BaseQuickAdapter.OnItemClickListener clickListener = (adapter, view, position) -> {
        // setText fires afterTextChanged, which sets mKeyWord to the same trimmed key just before
        // the assignment below.
        String mKey = bsdList.get(position).getKey().trim();
        mBinding.searchText.setText(mKey);
        mKeyWord = mKey;
        page = 1;
        submitSearch();
    };

    private void showKeyBoard() { //跳转后直接弹出输入键盘
        // Focus and showSoftInput are posted on the decor view with a 200 ms delay instead of
        // being run directly while the activity is being created.
        getWindow().getDecorView().postDelayed(() -> {
            mBinding.searchText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mBinding.searchText, 0);
            }
        }, 200);
    }

    @Override
    public void onLoadMoreRequested() {
        // Relies on page having been incremented by the last successful parse, so the same
        // mKeyWord fetches the following page.
        submitSearch();
    }
}
