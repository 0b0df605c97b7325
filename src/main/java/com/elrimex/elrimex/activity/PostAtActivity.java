/*
 * Shows the user's attention list and lets them search it by name to pick one user to mention.
 * onCreate finds the views and wires them, then calls getData, which runs either GetAttenTask or
 * SearchAttentionByNameTask depending on isSearch. The callbacks pass the parsed page to
 * doAttenResult or doSearchResult, which append rows to the shared items list and add a
 * LoadingMoreType footer when more pages remain. The scroll listener and the footer retry call
 * getData(true) for the next page. Starting a search saves the attention list state, and clearing
 * the text restores it. Tapping a user checks block status and returns that user to the caller.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.AllAttenTopProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.AtGapLineProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.AtItemProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ContactTopProvider;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WindowUtil;
import com.elrimex.elrimex.communication.data.GetAttentionResponseData;
import com.elrimex.elrimex.communication.data.SearchAttentionByNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.Empty;
import com.elrimex.elrimex.model.GapLine;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.task.GetAttenTask;
import com.elrimex.elrimex.task.IsBlockEachTask;
import com.elrimex.elrimex.task.SearchAttentionByNameTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * onClick dispatches on view id: the user row (R.id.view), the footer retry (R.id.textView2) and
 * the clear button (R.id.delete), which init wires to this activity.
 */
public class PostAtActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TitleBar mTitleBar;
    private EditText editText;
    private ImageView delete;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshView;
    private View empty;
    /**
     * Rows currently bound to mAdapter. Mode switches replace this with a new Items object, so
     * each replacement is passed to mAdapter.setItems before notifying.
     */
    private Items items;
    /**
     * Copy of the attention-mode rows, taken when the first search starts and copied back into
     * items when the search text is cleared.
     */
    private Items attenItems;
    private LinearLayoutManager mRecyclerManager;
    /**
     * Next page number to request in the current mode; it advances only when a response reports
     * more results than the pages loaded so far.
     */
    private int page = 1;
    /**
     * Attention-mode page saved while a search is active, restored together with attenItems.
     */
    private int attenPage = 1;
    /**
     * Set by the scroll listener before a footer load so it does not fire again while that page is
     * pending; the result handlers clear it, and so does leaving search mode.
     */
    private boolean isLoading = false;
    /**
     * Selects which task getData runs and whether the edit-text callbacks snapshot or restore
     * state.
     */
    private boolean isSearch = false;
    /**
     * City sent with both requests; taken from the "mPostCity" intent extra, falling back to
     * AppContent's city when that is empty.
     */
    private String mPostCity = "";
    private GetAttenTask getAttenTask;
    private SearchAttentionByNameTask searchTask;
    /**
     * Accumulates every response's last-refer users, but those rows are only rendered while
     * building page 1.
     */
    private ArrayList<AttentionResponseData> referList;
    /**
     * User records loaded in the current mode, in the order their rows were appended.
     */
    private ArrayList<AttentionResponseData> showList;
    /**
     * Saved copy of showList for the attention mode, paired with attenItems.
     */
    private ArrayList<AttentionResponseData> attenList;
    private MultiTypeAdapter mAdapter;
    /**
     * Trimmed query captured when the search action fires; getData reuses it for later search
     * pages.
     */
    private String keyWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before init wires listeners, and before getData,
        // which drives refreshView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_at);
        findViewById();
        init();
        getData(false);
    }

    private void findViewById() {
        WindowUtil.setStatusBarFontDark(this, true);
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar.
        findViewById(R.id.v_top_blank).getLayoutParams().height = DensityUtil.INSTANCE.getStatusBarHeight();
        mTitleBar = findViewById(R.id.title_bar);
        editText = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        refreshView = findViewById(R.id.refreshView);
        empty = findViewById(R.id.empty);
    }

    private void init() {
        mTitleBar.setTitleText("请选择用户");
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                hideKeyBoard();
                PostAtActivity.this.finish();
            }
        });
        mTitleBar.setRightTextCoror(getResources().getColor(R.color.bg_main));
        items = new Items();
        attenItems = new Items();
        showList = new ArrayList<>();
        attenList = new ArrayList<>();
        referList = new ArrayList<>();
        // Swipe-to-refresh is disabled. setRefreshing is used only as a loading spinner for
        // non-footer loads.
        refreshView.setEnabled(false);
        delete.setOnClickListener(this);
        editText.requestFocus();
        // Fires on the keyboard search action or on an Enter key event. A blank or whitespace-only
        // query is consumed without starting a request.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    return true;
                } else {
                    keyWord = editText.getText().toString().trim();
                    // Only the first search after attention mode takes a snapshot. Repeated
                    // searches keep the original attention state instead of saving search rows
                    // over it.
                    if (!isSearch) {
                        isSearch = true;
                        // Cancels a pending attention load so its result cannot append attention
                        // rows into the search list.
                        if (getAttenTask != null && getAttenTask.getStatus() == AsyncTask.Status.RUNNING) {
                            getAttenTask.cancel(true);
                        }
                        attenPage = page;
                        attenItems = new Items();
                        attenItems.addAll(items);
                        attenList.clear();
                        attenList.addAll(showList);
                    }
                    // Each search starts from an empty list at page 1. The new Items object leaves
                    // the snapshot in attenItems untouched.
                    items = new Items();
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                    showList.clear();
                    page = 1;
                    getData(false);
                    return true;
                }

            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves search mode. The running search is cancelled, and because it
                // will not deliver a result, isLoading and the spinner are reset here. Then the
                // saved rows, users and page are restored.
                if (s.toString().length() == 0) {
                    delete.setVisibility(View.GONE);
                    if (isSearch) {
                        isSearch = false;
                        if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) {
                            searchTask.cancel(true);
                        }
                        isLoading = false;
                        refreshView.setRefreshing(false);
                        showList.clear();
                        showList.addAll(attenList);
                        items = new Items();
                        items.addAll(attenItems);
                        mAdapter.setItems(items);
                        mAdapter.notifyDataSetChanged();
                        page = attenPage;
                    }
                    // Shows the placeholder whenever the restored or current list has no rows, for
                    // example when the attention list itself was empty.
                    if (items.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        empty.setVisibility(View.GONE);
                    }
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecyclerManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.addOnScrollListener(onScrollListener);
        mAdapter = new MultiTypeAdapter();
        // Each model class maps to a row provider. The list mixes users, header markers
        // (NormalEmpty, Empty), a GapLine separator and a LoadingMoreType footer.
        mAdapter.register(AttentionResponseData.class, new AtItemProvider(this));
        mAdapter.register(NormalEmpty.class, new ContactTopProvider());
        mAdapter.register(GapLine.class, new AtGapLineProvider());
        mAdapter.register(Empty.class, new AllAttenTopProvider());
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mRecyclerView.setAdapter(mAdapter);
        mPostCity = getIntent().getStringExtra("mPostCity");
        if (TextUtils.isEmpty(mPostCity)) {
            mPostCity = AppContent.INSTANCE.getCityName();
        }
    }

    private void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Triggers the next page when the last row is visible and is a MORE footer. For example, with
     * 21 rows and the last visible position 20, 20 + 1 == 21 passes. The isLoading check stops
     * repeated scroll events from starting duplicate loads.
     */
    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = mRecyclerManager.getItemCount();
            // 计算最后一个可见的ITEM
            int lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
            if (totalItemCount > 0
                    && lastVisibleItem + 1 == totalItemCount
                    && items.get(items.size() - 1) instanceof LoadingMoreType
                    && ((LoadingMoreType) items.get(items.size() - 1)).getType() == LoadingMoreType.Type.MORE
                    && !isLoading) {
                isLoading = true;
                getData(true);
            }

        }
    };

    /**
     * isFooter true means paging from the footer: no spinner, and the existing footer row is
     * removed before new rows are appended. False means a first-page load shown with the spinner.
     */
    private void getData(final boolean isFooter) {
        if (!isFooter) {
            refreshView.setRefreshing(true);
        }
        if (isSearch) {
            // Cancels any earlier search still running so only the latest request's callback
            // appends rows.
            if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) {
                searchTask.cancel(true);
            }
            searchTask = new SearchAttentionByNameTask(keyWord, mPostCity,
                    result -> {
                        if (isFooter) {
                            // Removes the trailing footer only if it is still a LoadingMoreType,
                            // then notifies just that position.
                            int last = items.size() - 1;
                            if (items.get(last) instanceof LoadingMoreType) {
                                items.remove(last);
                                mAdapter.notifyItemRemoved(last);
                            }
                        } else {
                            refreshView.setRefreshing(false);
                        }
                        // A null result on a footer load adds a FAIL footer the user can tap to
                        // retry. On a first-page load only the spinner stops, and the empty view
                        // is left as it was.
                        if (result == null) {
                            if (isFooter) {
                                items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        doSearchResult(result);
                    });
            // Runs on the app's shared LIMITED_TASK_EXECUTOR rather than the default serial
            // executor.
            searchTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {
            if (getAttenTask != null && getAttenTask.getStatus() == AsyncTask.Status.RUNNING) {
                getAttenTask.cancel(true);
            }
            // The attention request carries the user id, the current page and the city. page is
            // only advanced in doAttenResult, so a failed page is requested again on retry.
            getAttenTask = new GetAttenTask(LoginUser.INSTANCE.getUserId(), page, mPostCity,
                    result -> {
                        if (isFooter) {
                            int last = items.size() - 1;
                            if (items.get(last) instanceof LoadingMoreType) {
                                items.remove(last);
                                mAdapter.notifyItemRemoved(last);
                            }
                        } else {
                            refreshView.setRefreshing(false);
                        }
                        if (result == null) {
                            if (isFooter) {
                                items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        doAttenResult(result);
                    });
            getAttenTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * On page 1, the list is built as: a NormalEmpty header, the refer users and a GapLine (only
     * if any refer users exist), then an Empty header (only if the page has users). The page's
     * users are appended after that.
     */
    private void doAttenResult(Object data) {
        isLoading = false;
        GetAttentionResponseData getAttentionResponseData = (GetAttentionResponseData) data;
        if (getAttentionResponseData != null) {
            ArrayList<AttentionResponseData> list = new ArrayList<>(getAttentionResponseData.getLast_refer_list());
            ArrayList<AttentionResponseData> fans = new ArrayList<>(getAttentionResponseData.getFans_list());
            referList.addAll(list);
            showList.addAll(fans);
            if (page == 1) {
                if (referList.size() > 0) {
                    items.add(new NormalEmpty());
                    items.addAll(referList);
                    items.add(new GapLine());
                }
                if (fans.size() > 0) {
                    items.add(new Empty());
                }
            }
            items.addAll(fans);
            // Paging check against the reported size. For example, with total 45 and per_page 20:
            // on page 1, 45 > 20 adds a footer and moves to page 2; on page 2, 45 > 40 does the
            // same and moves to page 3; on page 3, 45 > 60 fails, so no footer is added.
            if (getAttentionResponseData.getTotal_count() > page * getAttentionResponseData.getPer_page()) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
        // The placeholder reflects the whole list, not just this page, so a later empty page does
        // not hide rows already shown.
        if (items.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a search page. It hides the keyboard, then appends the matched users only when
     * total_count is present; otherwise nothing is added and the empty check below still runs.
     */
    private void doSearchResult(Object data) {
        isLoading = false;
        hideKeyBoard();
        SearchAttentionByNameResponseData searchAttentionByNameResponseData = (SearchAttentionByNameResponseData) data;
        if (searchAttentionByNameResponseData.getTotal_count() != null) {
            ArrayList<AttentionResponseData> fans = new ArrayList<>(searchAttentionByNameResponseData.getFans_list());
            showList.addAll(fans);
            items.addAll(fans);
            // total_count arrives as a string, and the page size is fixed at 100. For example,
            // with "250": page 1 gives 250 > 100, so a footer is added; page 2 gives 250 > 200, so
            // another footer; page 3 gives 250 > 300, which fails, so no footer.
            if (Integer.parseInt(searchAttentionByNameResponseData.getTotal_count()) > page * 100) {
                items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page++;
            }
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
        if (items.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.view) {
            // The row's user record is read from the tag stored under R.id.chat on the clicked
            // view. A statistics event keyed by that user's uid is recorded before the block
            // check.
            final AttentionResponseData data = (AttentionResponseData) v.getTag(R.id.chat);
            setStatistics("440011_" + data.getUser().getUid());
            IsBlockEachTask task = new IsBlockEachTask();
            // The block-status result is observed on the main thread and disposed at ON_DESTROY,
            // so a late response cannot touch a destroyed activity. Any error shows a failure
            // toast.
            task.getData(String.valueOf(data.getUser().getUid()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(data1 -> {
                        if (data1 == null) {
                            return;
                        }
                        // A non-empty uid string means a block exists. Either direction stops the
                        // selection with a toast, and the screen stays open.
                        if (!TextUtils.isEmpty(data1.getIblock_him_uid_str())) {
                            ToastShow.show(PostAtActivity.this, "取消拉黑才能@对方");
                            return;
                        }
                        if (!TextUtils.isEmpty(data1.getHe_block_me_uid_str())) {
                            ToastShow.show(PostAtActivity.this, "对方把您加入了黑名单，您无法@对方");
                            return;
                        }
                        ArrayList<AttentionResponseData> atList = new ArrayList<>();
                        atList.add(data);
                        InputDisplayUtil.hideInput(PostAtActivity.this);
                        final Intent intent = new Intent();
                        intent.putExtra("atList", atList);
                        // Returns a one-element "atList" with result code 109, which the caller
                        // must check for to receive the chosen user.
                        setResult(109, intent);
                        finish();
                    }, throwable -> {
                        ToastShow.show(PostAtActivity.this, "请求失败");
                    });
        } else if (i == R.id.textView2) {
            (((LoadingMoreType) items.get(items.size() - 1))).setType(LoadingMoreType.Type.MORE);
            // The retry tap has just switched the last row, expected to be the footer, from FAIL
            // back to MORE. getData(true) then removes that footer before appending the new page.
            mAdapter.notifyDataSetChanged();
            getData(true);
        } else if (i == R.id.delete) {
            // Clearing the text goes through afterTextChanged, which leaves search mode and
            // restores the attention list.
            editText.setText("");
        }
    }

}
