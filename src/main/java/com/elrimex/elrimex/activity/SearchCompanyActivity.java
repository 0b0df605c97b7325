/*
 * Lets the user search shop circles by keyword, shows the paged results in a list and posts the
 * chosen entry as a SearchShopCircleEvent before closing; when nothing matches, the typed text
 * itself can be posted. init reads type and categoryId from the intent, wires the adapter and
 * triggers a first refresh. The keyboard search action and the adapter's load-more both call
 * requestSearchAlbum. Its task callback appends items to searchList, advances page, turns
 * load-more off at the end and shows the empty view. searchList, page and searchTask are shared
 * between these calls, and searchList is the adapter's own data.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.communication.data.GetShopCircleListResponseData;
import com.elrimex.elrimex.databinding.ActivitySearchCompanyBinding;
import com.elrimex.elrimex.databinding.ItemSearchCompanyNoDataBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.eventbus.SearchShopCircleEvent;
import com.elrimex.elrimex.task.GetShopCircleListTask;
import com.elrimex.elrimex.util.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCompanyActivity extends BaseFragmentActivity {

    /**
     * Intent extra key for the type; the value is passed unchanged into every
     * SearchShopCircleEvent this screen posts.
     */
    public static final String PARAM_TYPE = "PARAM_TYPE";

    private ActivitySearchCompanyBinding mBinding;
    private SimpleItemAdapter mAdapter;

    private ProgressDialog mDialog;

    private int selectPosition;
    private int type,categoryId;

    public ObservableBoolean isSearch = new ObservableBoolean(false);
    /**
     * Starts true so the empty state is not shown before the first response; each response then
     * sets it from the list size.
     */
    public ObservableBoolean isSearchHasData = new ObservableBoolean(true);

    /**
     * The adapter is built on this same list, so it is cleared on refresh and appended per page in
     * place, followed by notifyDataSetChanged.
     */
    private final List<GetShopCircleListResponseData.ShopsEntity> searchList = new ArrayList<>();

    private int colorTvConfirm;
    /**
     * Stays true until the first text change, which lets the initial request run with an empty
     * keyword.
     */
    private boolean isFirst=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_company);
        // Exposes this activity to the layout as its modeView variable.
        mBinding.setModeView(this);
        init();
    }

    private void init() {
        type = getIntent().getIntExtra(PARAM_TYPE, 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // A categoryId of 1 selects the wedding color and any other value the confirm color; the
        // empty view's confirm button uses it.
        colorTvConfirm = ContextCompat.getColor(this,categoryId==1? R.color.color_diary_wedding:R.color.color_confirm);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.rvContent.setLayoutManager(manager);

        mAdapter = new SimpleItemAdapter(R.layout.item_search_company, searchList);
        mBinding.rvContent.setAdapter(mAdapter);
        mAdapter.isFirstOnly(true);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The fast-double-click guard stops a second tap from posting a duplicate event before
            // finish takes effect.
            if (DoubleUtils.isFastDoubleClick()) return;
            EventBus.getDefault().post(new SearchShopCircleEvent(type, searchList.get(i)));
            finish();
        });

        // Load-more passes false, so the list and page are kept and the next page is appended.
        mAdapter.setOnLoadMoreListener(() -> requestSearchAlbum(false), mBinding.rvContent);

        mBinding.edit.setOnEditorActionListener((v, actionId, event) -> {
            // Covers both the IME search action and a hardware Enter key; event is null for pure
            // IME actions, hence the check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                requestSearchAlbum(true);
                return true;
            }
            return false;
        });

        // isFirst is still true here, so this first request runs even though the box is empty.
        requestSearchAlbum(true);
    }

    public int page = 1;

    public GetShopCircleListTask searchTask;

    /**
     * With isRefresh true it shows the dialog, resets to page 1 and empties the list; with false
     * it requests the current page value.
     */
    private void requestSearchAlbum(boolean isRefresh) {
        String content = mBinding.edit.getText().toString().trim();
        // Once the user has edited the text, a blank keyword only stops the load-more spinner, so
        // clearing the box fires no request.
        if (TextUtils.isEmpty(content)&&!isFirst) {
            mAdapter.loadMoreComplete();
            return;
        }

        if (isRefresh) {
            showLoadingDialog();
            page = 1;
            searchList.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEnableLoadMore(true);
        }

        // Cancels a still-running earlier request before the new one replaces searchTask.
        if (searchTask != null && searchTask.getStatus() == AsyncTask.Status.RUNNING) {
            searchTask.cancel(true);
        }
        searchTask = new GetShopCircleListTask(page, content,categoryId, obj -> {
            dismissLoadingDialog();
            // A null or other-typed result changes neither the list nor page, but the spinner and
            // empty-state handling below still run.
            if (obj != null && obj instanceof GetShopCircleListResponseData) {
                GetShopCircleListResponseData data = (GetShopCircleListResponseData) obj;
                if(data.getItems()!=null) searchList.addAll(data.getItems());
                // Load-more stops at the last page or when the total count is reached; with
                // maxPage 3, the response for page 3 disables it and page becomes 4.
                if (page == data.getMaxPage() || searchList.size() >= data.getCount()) {
                    mAdapter.setEnableLoadMore(false);
                }
                page++;
            }
            mAdapter.loadMoreComplete();
            isSearchHasData.set(searchList.size() > 0);
            if(!isSearchHasData.get()){
                // The empty view is rebuilt with the keyword of this request.
                mAdapter.setEmptyView(getEmptyView(content));
            }
            mAdapter.notifyDataSetChanged();
        });

        searchTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    public static void start(Context context,int type,int categoryId) {
        Intent intent = new Intent(context, SearchCompanyActivity.class);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    /**
     * Sets isSearch to whether the trimmed text is non-empty and clears isFirst on any change, so
     * later blank searches are skipped.
     */
    public void afterTextChanged(Editable s) {
        isSearch.set(s.toString().trim().length() > 0);
        isFirst=false;
    }

    public void dismissLoadingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void showLoadingDialog() {
        // Dismissing first keeps at most one dialog referenced by mDialog.
        dismissLoadingDialog();
        mDialog = ProgressDialog.show(this, getString(R.string.app_name), getString(R.string.mobile_loading), true, true);
    }

    /**
     * Shows the keyword and a confirm button styled by categoryId; confirm posts an entity built
     * from the raw keyword, so the user can choose text with no match.
     */
    public View getEmptyView(String content){
        View view = getLayoutInflater().inflate(R.layout.item_search_company_no_data, null);
        ItemSearchCompanyNoDataBinding binding = DataBindingUtil.bind(view);
        binding.tvSearchContent.setText(content);
        binding.tvConfirm.setTextColor(colorTvConfirm);
        binding.tvConfirm.setBackgroundResource(categoryId==1? R.drawable.shape_r3_diary_wedding_line:R.drawable.shape_r3_confirm_line);
        binding.tvConfirm.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            EventBus.getDefault().post(new SearchShopCircleEvent(type, new GetShopCircleListResponseData.ShopsEntity(content)));
            finish();
        });

        return view;
    }


    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete) {
            // Clears the box and puts the focus back into it.
            mBinding.edit.setText("");
            mBinding.edit.requestFocus();

        }else if (id == R.id.cancel) {
            // Hides the keyboard and finishes without posting any event.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏键盘
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            finish();
        }
    }
}
