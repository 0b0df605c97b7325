/*
 * Runs a keyword search with paged results: the Search button trims the input and starts a header
 * refresh, the refresh listeners call loadPage, and a SearchTask sends the request in the
 * background and merges the response into the shared results list. The fields results, nextPage,
 * totalCount and searchedKeyword hold the paging state and change only in SearchTask.handleResult,
 * on the UI thread. A refresh replaces the list and restarts paging at page 1; a footer load
 * appends the next page of the last refreshed keyword. Tapping a row marks it read and opens
 * ThreadDetailWebActivity with that thread's ids.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.SearchNovelRequestData;
import com.elrimex.elrimex.communication.data.SearchNovelResponseData;
import com.elrimex.elrimex.model.SearchListResponseData;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TabNovelSearchActivity extends BaseFragmentActivity {
    private RelativeLayout searchBar;
    private AutoCompleteTextView searchInput;
    private Button searchButton;
    private ImageButton clearButton;
    private ListView resultList;
    private TextView emptyView;
    private PullToRefreshView refreshView;
    private SearchListAdapter resultAdapter;

    /**
     * At most one request is meant to run at a time: loadPage cancels a running task before it
     * starts a new one.
     */
    private SearchTask searchTask;

    /**
     * Backing list for resultAdapter, which holds the same instance, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private List<SearchListResponseData> results = new ArrayList<SearchListResponseData>();
    /**
     * Page number the next footer load requests; a successful refresh leaves it at 2.
     */
    private int nextPage = 1;
    /**
     * Total hit count reported by the last successful response; footer loads are allowed only
     * while fewer rows than this are loaded.
     */
    private long totalCount = 0;
    /**
     * Keyword of the last successful refresh. Footer loads ask for more pages of this keyword.
     */
    private String searchedKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novel_search_layout);
        initViews();
        searchInput.setHint(getText(R.string.novelsarch_hint));
        searchButton.setText(getText(R.string.cancel));
        // The adapter wraps the results field itself, not a copy, so clearing or extending results
        // changes what the list shows.
        resultAdapter = new SearchListAdapter(this, results);
        resultList.setAdapter(resultAdapter);
        initListeners();
    }

    private void initViews() {
        searchBar = (RelativeLayout) findViewById(R.id.findsearchbar_layout);
        searchInput = (AutoCompleteTextView) findViewById(R.id.findsearch_text);
        searchButton = (Button) findViewById(R.id.findsearch_button);
        clearButton = (ImageButton) findViewById(R.id.findsearch_clear);
        resultList = (ListView) findViewById(R.id.novelListview);
        emptyView = (TextView) findViewById(R.id.textView1);
        refreshView = (PullToRefreshView) findViewById(R.id.novelRefreshView);
        refreshView.setRefreshEnabled(false);
        // The empty-result message is set once here and stays hidden until a finished search
        // leaves the adapter empty.
        emptyView.setText(">_< 没有找到相关结果");
        emptyView.setVisibility(View.GONE);
    }

    public void initListeners() {
        ViewClickListener vclistener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.findsearch_button:
                        // Branches on the button's current label, so the literals compared here
                        // have to equal the text of R.string.cancel and R.string.search, or
                        // neither branch runs.
                        if ("取消".equals(String.valueOf(searchButton.getText()))) {
                            // Cancelling a running AsyncTask keeps its onPostExecute from running,
                            // so a late response is not merged after the screen closes.
                            if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING)
                                searchTask.cancel(true);
                            TabNovelSearchActivity.this.finish();
                        } else if ("搜索".equals(String.valueOf(searchButton.getText()))) {
                            // The trimmed text is written back into the box, so an input of only
                            // spaces becomes empty and the text watcher switches the button to
                            // Cancel.
                            searchInput.setText(searchInput.getText().toString().trim());
                            if (searchInput.getText().length() > 0) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                                searchInput.clearFocus();
                                // Old rows are cleared before the new search so they don't show
                                // while it runs. No request is sent here: loadPage is called only
                                // from the refresh listeners below.
                                results.clear();
                                resultAdapter.notifyDataSetChanged();
                                refreshView.headerRefreshing("搜索中");
                            }
                            // The label goes back to Cancel after every Search tap, even when the
                            // trimmed input was empty and nothing was started.
                            searchButton.setText(getText(R.string.cancel));
                        }
                        break;
                    // Emptying the box also triggers the text watcher, which hides this clear
                    // button.
                    case R.id.findsearch_clear:
                        searchInput.setText("");
                        searchButton.setText(getText(R.string.cancel));
                        break;
                }
            }
        };
        searchButton.setOnClickListener(vclistener);
        clearButton.setOnClickListener(vclistener);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button offers Search only while the box has text and Cancel when it is
                // empty; the clear button is shown under the same condition.
                if (searchInput.getText().length() == 0) {
                    searchButton.setText(getText(R.string.cancel));
                    clearButton.setVisibility(View.GONE);
                } else {
                    searchButton.setText(getText(R.string.search));
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (searchInput.getText().length() == 0) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                    // The hint is set again when focus is lost, with the same text onCreate set.
                    searchInput.setHint(getText(R.string.novelsarch_hint));
                } else {
                    if (searchInput.getText().length() == 0) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }

                    // The keyboard is shown 300 ms after focus is gained, from the Timer's own
                    // background thread; the timer cancels itself after that single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(searchInput, 0);
                            timer.cancel();
                        }
                    }, 300);
                }
            }
        });

        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // Focus is requested after the focus listener is registered, so gaining focus here runs
        // that listener and schedules the keyboard.
        searchInput.requestFocus();
        refreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // A pull with a blank box just ends the refresh; otherwise page 1 is requested as
                // a refresh.
                if (searchInput.getText().toString().trim().length() > 0) {
                    loadPage(true, 1);
                } else {
                    refreshView.onHeaderRefreshComplete();
                }
            }
        });
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // Example: 45 total hits with 20 rows loaded asks for page nextPage; once 45 rows
                // are loaded, or the box is blank, the footer is only updated and closed.
                if (totalCount > results.size() && searchInput.getText().toString().trim().length() > 0) {
                    loadPage(false, nextPage);
                } else {
                    refreshView.updateFooterState(resultList, resultAdapter.getCount());
                    refreshView.onFooterRefreshComplete();
                }
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is recoloured at once, and the item's read flag keeps that colour
                // when getView later rebinds the row.
                TextView title = (TextView) view.findViewById(R.id.hotlist);
                title.setTextColor(getResources().getColor(R.color.color_hit));
                results.get(position).setIsread(true);
                Intent intent = new Intent();
                intent.putExtra("tid", results.get(position).getTid());
                intent.putExtra("fid", results.get(position).getForum().getFid());
                intent.putExtra("subject", results.get(position).getSubject());
                intent.putExtra("puid", results.get(position).getAuthor().getUid());
                intent.putExtra("cname", "hangzhou");
                intent.putExtra("isFan", true);
                intent.setClass(TabNovelSearchActivity.this, ThreadDetailWebActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Each call builds a new task because an AsyncTask can run only once.
     */
    protected void loadPage(boolean isRefresh, int page) {
        if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING)
            searchTask.cancel(true);
        searchTask = new SearchTask(isRefresh);
        searchTask.execute(page);
    }

    /**
     * Loads one page of results off the UI thread and, in handleResult on the UI thread, merges it
     * into the activity's paging state and closes whichever refresh indicator started it.
     */
    private class SearchTask extends AsyncTask<Integer, Void, SearchNovelResponseData> {
        private boolean refreshRequested;
        private String keyword;

        public SearchTask(boolean refreshRequested) {
            this.refreshRequested = refreshRequested;
            // A refresh reads the input box as it is now; a footer load reuses searchedKeyword, so
            // extra pages follow the keyword whose results are shown even if the box was edited
            // since.
            this.keyword = refreshRequested ? searchInput.getText().toString() : searchedKeyword;
        }

        @Override
        protected void onPreExecute() {
            // The empty message is hidden while a request runs and shown again in handleResult
            // only if the list is still empty.
            emptyView.setVisibility(View.GONE);
        }

        @Override
        protected SearchNovelResponseData doInBackground(Integer... params) {
            return requestSearch(params);
        }

        protected SearchNovelResponseData requestSearch(Integer... params) {
            RequestSender sender = new RequestSender(TabNovelSearchActivity.this);
            SearchNovelRequestData requestData = new SearchNovelRequestData();
            // The first execute argument is the page number, and the keyword comes from the
            // constructor.
            requestData.setPage(params[0]);
            requestData.setFid(69);
            requestData.setKeyword(keyword);
            SearchNovelResponseData response = (SearchNovelResponseData) sender.sendRequest(requestData);
            if (response == null)
                return null;
            return response;
        }

        protected void onPostExecute(SearchNovelResponseData responseData) {
            handleResult(responseData);
        }

        /**
         * A null response leaves results, totalCount, nextPage and searchedKeyword unchanged, but
         * the refresh indicator is still closed.
         */
        protected void handleResult(SearchNovelResponseData responseData) {
            super.onPostExecute(responseData);
            if (responseData != null) {
                // The total is taken from every successful response, so a later page can raise or
                // lower the limit the footer listener checks.
                totalCount = responseData.getTotal_count();
                if (refreshRequested) {
                    results.clear();
                    // searchedKeyword changes only when a refresh succeeds, so a failed refresh
                    // leaves footer loads on the previous keyword.
                    searchedKeyword = keyword;
                }
                results.addAll(responseData.getThread_list());
                resultAdapter.notifyDataSetChanged();
                // Trace: a refresh sets 1 and then increments to 2, so the next footer load asks
                // for page 2; each successful footer load then adds one (2 to 3, and so on).
                if (refreshRequested)
                    nextPage = 1;
                nextPage++;

            }
            // Closes the indicator matching the request type; a footer load also passes the new
            // row count to updateFooterState.
            if (refreshRequested) {
                refreshView.onHeaderRefreshComplete();
            } else {

                refreshView.updateFooterState(resultList, resultAdapter.getCount());
                refreshView.onFooterRefreshComplete();
            }

            if (resultAdapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds each SearchListResponseData to a row of forum_threadlist_item, reusing inflated rows
     * through a ViewHolder stored in the view's tag.
     */
    public class SearchListAdapter extends ArrayAdapter<SearchListResponseData> {

        public SearchListAdapter(Context context, List<SearchListResponseData> results) {
            super(context, 0, results);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The item is read only while the outer results list is non-empty; with no item the
            // row is returned without rebinding.
            SearchListResponseData item = null;
            if (results != null && results.size() > 0)
                item = getItem(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.forum_threadlist_item, parent, false);
                holder = new ViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.hotlist);
                holder.readCount = (TextView) convertView.findViewById(R.id.index_num);
                holder.replyCount = (TextView) convertView.findViewById(R.id.index_reply);
                holder.stickIcon = (TextView) convertView.findViewById(R.id.title_rec);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item != null) {
                holder.title.setText(item.getSubject());
                holder.readCount.setText(getResources().getString(R.string.my_readnum).concat(String.valueOf(item.getViews())));
                holder.replyCount.setText(getResources().getString(R.string.my_replynum).concat(String.valueOf(item.getReplies())));
                // Rows marked read in the click handler keep the hit colour; all others are reset
                // to black, which matters when a recycled row is reused.
                holder.title.setTextColor(item.isIsread() ? getResources().getColor(R.color.color_hit) : Color.BLACK);

                // Any non-zero stick level shows the marker; it is hidden otherwise so recycled
                // rows don't keep it.
                if (item.getStick_level() != 0)
                    holder.stickIcon.setVisibility(View.VISIBLE);
                else
                    holder.stickIcon.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            public TextView title;
            public ImageView icon;
            public TextView stickIcon;
            public TextView readCount;
            public TextView replyCount;
        }

    }
}
