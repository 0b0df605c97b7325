/*
 * Shows the user's recent one-to-one and group dialogs so a shared item can be forwarded to one of
 * them. getData pages dialogs from the server, doResult turns them into rows kept in allList, and
 * doSearch mixes a local name filter with a server search of fans. Tapping a row checks login and
 * the real-name requirement, copies the chosen contact into the share payload and opens
 * ShareChatActivity. When the payload's URL points to a designer page, dealDesigner fetches that
 * designer in the background and rewrites the payload's title, content and designer data.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.ContactItemProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.data.GetListResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.SearchAttentionByNameResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.ChatBusinessModel;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.ShareChatData;
import com.elrimex.elrimex.model.ShareChatListData;
import com.elrimex.elrimex.task.GetDesignerDetailTask;
import com.elrimex.elrimex.task.GetMessageListTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.SearchAttentionByNameTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.TitleBar;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.apache.commons.text.StringEscapeUtils;

/**
 * 选择转发联系人
 */
public class SelectContactActivity extends BaseFragmentActivity implements View.OnClickListener {
    private TitleBar mTitleBar;
    private EditText editText;
    private TextView cancel;
    private ImageView delete;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mRecyclerManager;
    private SwipeRefreshLayout refreshView;
    private MultiTypeAdapter mAdapter;
    private ContactItemProvider provider;
    /**
     * Share payload read from the "data" extra; dealDesigner and the row click both write into it
     * before it is forwarded.
     */
    private ShareChatData data;
    /**
     * List bound to the adapter; it is replaced by a new Items when switching between the full
     * list and search results, so every replacement is followed by setItems.
     */
    private Items items;
    /**
     * True while search results are shown; the scroll listener will not page while it is set.
     */
    private boolean isSearch = false;
    /**
     * Set when a page-end load starts and cleared only in doResult, so it blocks overlapping page
     * loads.
     */
    private boolean isLoading = false;
    private View no_result;
    /**
     * Server flag copied from each response and sent back with the next request.
     */
    private boolean more_new = false;
    /**
     * Paging cursor: updated_at of the last loaded dialog, or "" before the first page.
     */
    private String nextDate = "";
    /**
     * Sent with each request; cleared once the last loaded dialog has unread messages.
     */
    private boolean hasNew = true;
    /**
     * Rough count of rows that fit on screen; doResult uses it to decide whether paging can stop.
     */
    private int num;
    /**
     * Every dialog loaded so far, in server order and unique by uid; used to restore the list
     * after a search and as the source for local search.
     */
    private ArrayList<ShareChatListData> allList;
    private ArrayList<ShareChatListData> searchList;
    private TextView tv;
    private View line;
    /**
     * Once true, the scroll listener never triggers another page load.
     */
    private boolean loadAll = false;
    /**
     * Always false, so a row click always starts ShareChatActivity before finishing.
     */
    private final boolean isDesigner = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        findViewById();
        // Views must be bound before init uses them, and init must create allList and items before
        // getData reads them.
        init();
        getData(false);
    }

    private void findViewById() {
        mTitleBar = findViewById(R.id.title_bar);
        editText = findViewById(R.id.edit);
        cancel = findViewById(R.id.cancel);
        delete = findViewById(R.id.delete);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        refreshView = findViewById(R.id.refreshView);
        no_result = findViewById(R.id.no_result);
        tv = findViewById(R.id.tv);
        line = findViewById(R.id.line);
    }

    /**
     * Reads the payload, wires the search box, list and listeners, and computes num; no data is
     * loaded here.
     */
    private void init() {
        data = (ShareChatData) getIntent().getSerializableExtra("data");
        if (data == null) {
            data = new ShareChatData();
        }
        // Starts an async fetch only for designer URLs; the payload may change later, after the
        // list is already shown.
        dealDesigner(data);
        mTitleBar.setTitleText("选择联系人");
        mTitleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                InputMethodManager m = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (m != null) {
                    m.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
            }
        });
        items = new Items();
        allList = new ArrayList<>();
        searchList = new ArrayList<>();
        // The swipe gesture is turned off; the spinner is only driven through setRefreshing.
        refreshView.setEnabled(false);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
        editText.clearFocus();
        mRecyclerManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mAdapter = new MultiTypeAdapter();
        provider = new ContactItemProvider(this,this);
        mAdapter.register(ShareChatListData.class, provider);
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));
        mRecyclerView.setAdapter(mAdapter);
        // Pages when scrolling down reaches the last row. Example: with 20 rows, last visible
        // position 19 meets 19 >= 19, so a MORE footer is appended and getData(true) runs.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !isLoading && !loadAll && !isSearch && items.size() > 0
                        && mRecyclerManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    isLoading = true;
                    // The footer goes in before the request so the callback can find it at the
                    // last position and remove it.
                    items.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                    mAdapter.notifyItemInserted(items.size() - 1);
                    getData(true);
                }
            }
        });
        // Screen height minus 90dp, divided by a 50dp row. If the conversions give 270 and 150 on
        // a 1920 height, num = 1650 / 150 = 11.
        num = (CommonUtil.getScreen(this).s_height - CommonUtil.dp2px(this, 90)) / CommonUtil.dp2px(this, 50);
        //搜索
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                String key = editText.getText().toString().trim();
                if (!isSearch) {
                    isSearch = true;
                }
                doSearch(key);
                return true;
            }
            return false;

        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Clearing the text makes rows unclickable and, if search results were showing,
            // restores the full list and the normal views.
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                if (length == 0) {
                    delete.setVisibility(View.GONE);
                    provider.setCanClick(false);
                    if (isSearch) {
                        isSearch = false;
                        items = new Items();
                        items.addAll(allList);
                        mAdapter.setItems(items);
                        mAdapter.notifyDataSetChanged();
                        mTitleBar.setVisibility(View.GONE);
                        cancel.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        refreshView.setVisibility(View.VISIBLE);
                        no_result.setVisibility(View.GONE);
                    }
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // While the box has focus the title bar is hidden, cancel is shown and rows ignore taps;
        // losing focus reverses this and brings the list views back.
        editText.setOnFocusChangeListener((arg0, arg1) -> {
            if (arg1) {// 获取焦点
                editText.setHint("");
                mTitleBar.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                provider.setCanClick(false);
            } else {// 失去焦点
                editText.setHint("搜索联系人");
                mTitleBar.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                provider.setCanClick(true);
                tv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                no_result.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Subscription for the designer lookup; AutoDispose ends it at ON_DESTROY.
     */
    private Disposable mDisposable;

    /**
     * 获取私信联系人 通知
     *
     * @param more 下拉刷新还是到页尾加载
     */
    private void getData(final boolean more) {
        if (!more) {
            refreshView.setRefreshing(true);
        }
        String nextDate = "";
        // On the first load allList is empty and the cursor stays "".
        if (allList.size() > 0 ) {//上拉下加载
            nextDate = allList.get(allList.size() - 1).getUpdated_at();
        }
        this.nextDate = nextDate;
            // The first argument is passed as is; the flags carry the state returned by earlier
            // pages.
            getMessageListTask = new GetMessageListTask(54, this.nextDate, more_new, hasNew, more, response -> {
                if (more) {
                    int position = items.size() - 1;
                    // The footer is removed only if it is still the last item, so a list replaced
                    // by a search in the meantime is left as it is.
                    if (items.size() > 0 && items.get(position) instanceof LoadingMoreType) {
                        items.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                } else {
                    refreshView.setRefreshing(false);
                }
                if (response != null) {
                    GetListResponseData list = (GetListResponseData) response;
                    doResult(list);
                } else {
                    if (more) {
                        items.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            getMessageListTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private GetMessageListTask getMessageListTask;
    private SearchAttentionByNameTask searchAttentionByNameTask;

    /**
     * 对列表数据处理
     *
     * @param data
     */
    private void doResult(GetListResponseData data) {
        isLoading = false;
        int before = allList.size();
        if (data.getMsg_list() != null && data.getMsg_list().size() > 0) {
            ArrayList<ShareChatListData> new_list = new ArrayList<>();
            for (int i = 0; i < data.getMsg_list().size(); i++) {
                if(data.getMsg_list().get(i).getDialog_info().getDialog_type() != 1 && data.getMsg_list().get(i).getDialog_info().getDialog_type() != 2){
                    continue;
                }
                ShareChatListData mData = new ShareChatListData();
                mData.setDialog_id(data.getMsg_list().get(i).getDialog_info().getDialog_id());
                // Type 1 takes avatar, name and uid from the user. Type 2 takes name and group id
                // from the group and gets a fixed avatar marker string.
                if (data.getMsg_list().get(i).getDialog_info().getDialog_type() == 1) {
                    mData.setAvatar(data.getMsg_list().get(i).getDialog_info().getUser().getAvatar());
                    mData.setUserName(data.getMsg_list().get(i).getDialog_info().getUser().getUser_name());
                    mData.setUid(data.getMsg_list().get(i).getDialog_info().getUser().getUid());
                } if (data.getMsg_list().get(i).getDialog_info().getDialog_type() == 2) {
                    mData.setAvatar("qunliao");
                    mData.setUserName(data.getMsg_list().get(i).getDialog_info().getGroup().getName());
                    mData.setGroup_id(data.getMsg_list().get(i).getDialog_info().getGroup().getGroup_id());
                }
                 mData.setNew_count(data.getMsg_list().get(i).getNew_count());
                mData.setUpdated_at(data.getMsg_list().get(i).getUpdated_at());
                new_list.add(mData);
            }
            more_new = data.isMore_new();
            // Rows whose uid already appears in allList are dropped, so a page overlapping the
            // cursor adds no duplicates.
            List<ShareChatListData> new_ = removeRepeat(allList, new_list);
            allList.addAll(new_);
            items.addAll(new_);
            if (allList.size() > 0) {
                if (allList.get(allList.size() - 1).getNew_count() > 0 ) {//如果最后一条为新 继续延后处理
                    hasNew = false;
                }
            }
            // Paging stops if the page added nothing new, or if the whole list still fits on one
            // screen. Example: with num 11, a first page adding 8 rows gives 8 <= 11, so loadAll
            // becomes true; 20 rows keep paging on.
            if (allList.size() > before) {
                if (allList.size() > num) {
                } else {
                    loadAll = true;
                }
            } else {
                loadAll = true;
            }
            // items may have been replaced by a search, so it is rebound before refreshing.
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤重复用户id
     *
     * @param allList
     * @param new_list
     * @return
     */
    private List<ShareChatListData> removeRepeat(List<ShareChatListData> allList, List<ShareChatListData> new_list) {
        if (allList.size() > 0 && new_list.size() > 0) {
            for (int i = 0; i < allList.size(); i++) {
                Iterator<ShareChatListData> iterator = new_list.iterator();
                while (iterator.hasNext()) {
                    long uid = iterator.next().getUid();
                    long mid = allList.get(i).getUid();
                    if (uid == mid) {
                        iterator.remove();
                    }
                }
            }
        }
        return new_list;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View v) {

        switch (v.getId()) {

            // Row taps count only when the provider allows clicks. Empty token with user id 0
            // opens login with flag 1. Otherwise MustDoRealNameTask runs: a successful reply goes
            // to gotoRenzhen. Any other reply, null included, forwards to the tagged contact.
            case R.id.view:
                if (provider.isCanClick()) {
                    if ("".equals(LoginUser.getToken()) && LoginUser.getUserId() == 0) {
                        Intent i = new Intent(this,
                                LoginActivity.class);
                        i.putExtra("flag", 1);
                        startActivity(i);
                    } else {
                        new MustDoRealNameTask(response -> {
                            if (response != null && ((MustDoRealNameResponseData) response).isSuccess()) {
                                gotoRenzhen();
                            } else {
                                // The row view's tag holds the ShareChatListData it shows; its
                                // contact fields overwrite the payload's target.
                                ShareChatListData mData = (ShareChatListData) v.getTag();
                                 data.setAvatar(mData.getAvatar());
                                 data.setUsername(mData.getUserName());
                                 data.setUid(mData.getUid());
                                 data.setDialog_id(mData.getDialog_id());
                                 data.setGroup_id(mData.getGroup_id());
                                // Marks video from the picture URL when not already set;
                                // "a.mp4.png" gives true, "a.png" false.
                                if (!data.isHasVideo() && !TextUtils.isEmpty(data.getPicUrl())){
                                    data.setHasVideo(data.getPicUrl().endsWith(".mp4.png"));
                                }
                                if (!isDesigner) {
                                    Intent intent = new Intent(this, ShareChatActivity.class);
                                    intent.putExtra("data", data);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    }
                }
                break;
            case R.id.delete:
                editText.setText("");
                editText.requestFocus();
                break;
            case R.id.textView2:// 加载更多
                ((LoadingMoreType) items.get(items.size() - 1)).setType(LoadingMoreType.Type.MORE);
                mAdapter.notifyDataSetChanged();
                getData(true);
                break;
            // Clearing focus fires the focus listener, which restores the title bar and clickable
            // rows. The full allList then replaces any search results.
            case R.id.cancel:
                editText.clearFocus();
                InputMethodManager mInputMethodManager = (InputMethodManager) this
                        .getSystemService(this.INPUT_METHOD_SERVICE);
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(),
                            0);
                }
                items = new Items();
                items.addAll(allList);
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 搜索指定用户名的数据
     *
     * @param name
     */
    private void doSearch(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        isSearch = true;
        searchList.clear();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getUserName().contains(name)) {
                searchList.add(allList.get(i));
            }
        }

        refreshView.setRefreshing(true);
        // The second argument is passed as is; the reply replaces items only, never allList.
        searchAttentionByNameTask = new SearchAttentionByNameTask(name, true, response -> {
            refreshView.setRefreshing(false);
            SearchAttentionByNameResponseData list = (SearchAttentionByNameResponseData) response;
            ArrayList<ShareChatListData> new_list = new ArrayList<>();
            if (list != null && list.getFans_list() != null
                    && list.getFans_list().size() > 0) {
                for (int i = 0; i < list.getFans_list().size(); i++) {
                    AttentionResponseData data = list.getFans_list().get(i);
                    ShareChatListData mData = new ShareChatListData();
                    mData.setAvatar(data.getUser().getAvatar());
                    mData.setUserName(data.getUser().getUser_name());
                    mData.setUid(data.getUser().getUid());
                    new_list.add(mData);
                }
            }
            List<ShareChatListData> new_ = removeRepeat(searchList, new_list);
            searchList.addAll(new_);
            if (searchList.size() > 0) {
                items = new Items();
                items.addAll(searchList);
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                provider.setCanClick(true);
                mTitleBar.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                no_result.setVisibility(View.GONE);
            } else {
                mTitleBar.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                no_result.setVisibility(View.VISIBLE);
            }
        });
        searchAttentionByNameTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Example: a URL ending ".../shopDetail/designer/x/42" is cut from "shopDetail/designer/" and
     * split by "/", so arr[2] is "x" (device type) and arr[3] is "42" (designer id). A URL with
     * fewer segments throws and is silently ignored, as are errors from the request.
     */
    private void dealDesigner(ShareChatData data) {
        if (TextUtils.isEmpty(data.getUrl()) || !data.getUrl().contains("/shopDetail/designer/")) {
            return;
        }
        try {
            int idx = data.getUrl().indexOf("shopDetail/designer/");
            String str = data.getUrl().substring(idx);
            String[] arr = str.split("/");
            String deviceType = arr[2];
            String designerId = arr[3];
            mDisposable = new GetDesignerDetailTask().getData(deviceType, designerId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(getDesignerDetailResponseData -> {
                        // Only a reply carrying designer info rewrites the payload; otherwise the
                        // payload stays as received.
                        if (getDesignerDetailResponseData != null && getDesignerDetailResponseData.getDesignerInfo() != null) {
                            ChatBusinessModel.Designer designer = new ChatBusinessModel.Designer();
                            designer.setId(getDesignerDetailResponseData.getDesignerInfo().getId());
                            designer.setImg(getDesignerDetailResponseData.getDesignerInfo().getDesignerImg());
                            designer.setLink(getDesignerDetailResponseData.getDesignerInfo().getDetailUrl());
                            designer.setName(getDesignerDetailResponseData.getDesignerInfo().getDesignerName());
                            designer.setTitle(getDesignerDetailResponseData.getDesignerInfo().getTitle());
                            designer.setWorkYears(getDesignerDetailResponseData.getDesignerInfo().getWorkYears());
                            designer.setShareType("designer");
                            String desc;
                            // For example, with 5 work years, an empty title gives "从业5年". A title
                            // of "A&amp;B" gives "A&B | 从业5年", because HTML entities are
                            // unescaped.
                            if (TextUtils.isEmpty(designer.getTitle())) {
                                desc = String.format("从业%s年", designer.getWorkYears());
                            } else {
                                desc = String.format("%s | 从业%s年", StringEscapeUtils.unescapeHtml4(designer.getTitle()), designer.getWorkYears());
                            }
                            designer.setDescription(desc);
                            // The designer object is stored in the payload as a Gson JSON string,
                            // and the share type is switched to "designer".
                            data.setDesignerData(GsonUtil.getGson().toJson(designer));
                            data.setShareType("designer");
                            data.setTitle(designer.getName());
                            data.setContent(desc);
                            data.setThreadAvatar(designer.getImg());
                        }
                    }, throwable -> {
                    });
        } catch (Exception ignored) {
        }
    }
}
