/*
 * Lets the user pick a publish category and then a board to post to, and returns the choice to the
 * caller. Categories from GetPublishCategoryTask are split into rows of four in the outer list.
 * Picking one starts GetForumBoardByPublishCategoryTask, which fills rightList; rightList is shown
 * as a three-column grid inside the row holding that category. The fields categoryId, bidOrFid,
 * selectedDes and selectData are shared by the click handlers and both adapters' convert methods,
 * so each handler updates them first and then asks for a redraw. The send button needs a full
 * "category—board" text, then posts a PostToEvent and finishes with RESULT_OK.
 */
package com.elrimex.elrimex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.UserHelper;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetForumBoardByPublishCategoryResponseData;
import com.elrimex.elrimex.communication.data.GetMyLastThreadForumResponseData;
import com.elrimex.elrimex.communication.data.GetPublishCategoryResponseData;
import com.elrimex.elrimex.databinding.ActivityPostToBinding;
import com.elrimex.elrimex.databinding.ItemPostSelectBinding;
import com.elrimex.elrimex.databinding.ItemPostSelectMoreBbsBinding;
import com.elrimex.elrimex.databinding.ItemPostSelectTextBinding;
import com.elrimex.elrimex.databinding.ItemPostSelectedDesBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.DensityUtil;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.model.eventbus.PostToEvent;
import com.elrimex.elrimex.postmodel.PostModelHelper;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;
import com.elrimex.elrimex.task.GetForumBoardByPublishCategoryTask;
import com.elrimex.elrimex.task.GetPublishCategoryTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingHVItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Row and grid views hold no selection state of their own. Each bind reads the fields below, so
 * every selection change must set them before calling notifyDataSetChanged.
 */
public class PosttoActivity extends BaseFragmentActivity {
    private ActivityPostToBinding mBinding;

    /**
     * Only the first page of up to 20 boards is ever requested for a category.
     */
    private final int page = 1;
    private final int perPage = 20;
    /**
     * Zero means no category is selected; each bind compares every tag id against it.
     */
    private int categoryId = 0;
    private String categoryName = "";

    /**
     * leftList is the flat category list, items holds it in rows of up to four, and rightList
     * holds the boards of the current category. Every row's grid adapter shares rightList.
     */
    private final ArrayList<Tags> leftList = new ArrayList<>();
    private final ArrayList<ArrayList<Tags>> items = new ArrayList<>();
    private final ArrayList<CircleBBsItemResponseData> rightList = new ArrayList<>();

    /**
     * Holds the selected board's id: its fid, or its bid parsed to a long when fid is 0. Zero
     * means no board is selected.
     */
    private long bidOrFid;
    /**
     * Holds either just the category name or "category—board". The send check relies on the "—"
     * separator.
     */
    public ObservableField<String> selectedDes = new ObservableField<>("");
    private SimpleItemAdapter<ArrayList<Tags>> mAdapter;
    private List<ModelInfoEntity> structuredList;
    /**
     * Set when a fetch yields exactly one board, so the next grid bind selects it automatically.
     */
    public boolean autoSelectSingle = false;
    /**
     * Set while a board chosen from the last-thread shortcut still needs its full grid item copied
     * into selectData.
     */
    public boolean pendingBoardSelect;
    private String mPostCity;
    private GetForumBoardByPublishCategoryTask getForumBoardByPublishCategoryTask;
    private ProgressDialog mDialog;
    private int lastSendHideOffset;
    /**
     * Set by the last-record click so that the next bind of the row holding that category fetches
     * its boards.
     */
    private boolean isDealLastRecord;
    private CircleBBsItemResponseData selectData;
    private GetMyLastThreadForumResponseData.ForumEntity forum;

    /**
     * Runs once from init. It appends the categories to leftList and rebuilds items, then adds the
     * header and footer. If the result is null, neither the rows nor the header and footer are
     * added.
     */
    private void getFavBoardForum() {
        new GetPublishCategoryTask(mPostCity, result -> {
            if (null != result) {
                try {
                    GetPublishCategoryResponseData getPublishCategoryResponseData = (GetPublishCategoryResponseData) result;
                    leftList.addAll(getPublishCategoryResponseData.getPublish_category());
                    final int GROUP = 4;
                    int toIndex;
                    // The row count rounds up. For example, 10 categories give 10/4 + 1 = 3 rows
                    // covering [0,4), [4,8) and [8,10).
                    for (int i = 0, count = leftList.size() / GROUP + (leftList.size() % GROUP == 0 ? 0 : 1); i < count; i++) {
                        // The last row always ends at the list size, so it may hold fewer than
                        // four tags.
                        toIndex = (count - 1 == i) ? leftList.size() : (i + 1) * GROUP;
                        ArrayList<Tags> arrayList = new ArrayList<>(leftList.subList(i * GROUP, toIndex));
                        items.add(arrayList);
                    }

                    // The header and footer are added only after data arrives, so they are never
                    // shown above or below an empty list.
                    mAdapter.addHeaderView(getHeadView());
                    mAdapter.addFooterView(getSelectView());
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }

        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    //获取发表信息
    private void getForumBoardByPublishCategory(RecyclerView moreRV) {
        // The request fills the grid of the given row, so it is skipped when there is no such
        // RecyclerView.
        if (moreRV == null) return;
        // Clears any earlier auto-select flag so a stale true cannot select a board from the
        // previous category.
        autoSelectSingle = false;
        // Stops a request for an earlier category that is still running before a new one starts.
        if (null != getForumBoardByPublishCategoryTask &&
                getForumBoardByPublishCategoryTask.getStatus() == AsyncTask.Status.RUNNING) {
            //如果上一次起的getForumBoardByPublishCategoryTask还在运行
            //先取消
            getForumBoardByPublishCategoryTask.cancel(true);
        }
        //实例化getForumBoardByPublishCategoryTask对象并执行
        getForumBoardByPublishCategoryTask = new GetForumBoardByPublishCategoryTask(mPostCity, page, perPage, categoryId, result -> {
            try {
                // The list is emptied first. If the result is not the expected response type, the
                // grid stays empty.
                rightList.clear();
                boolean realData = false;
                List<CircleBBsItemResponseData> realDatas = new ArrayList<>();
                if (result instanceof GetForumBoardByPublishCategoryResponseData) {
                    realData = true;
                    GetForumBoardByPublishCategoryResponseData getForumBoardByPublishCategoryResponseData
                            = (GetForumBoardByPublishCategoryResponseData) result;
                    for (int i = 0; i < getForumBoardByPublishCategoryResponseData.getReturn_list().size(); i++) {
                        // Keeps a board only if its status is 0 or 3 and it allows new threads.
                        if ((getForumBoardByPublishCategoryResponseData.getReturn_list().get(i).getStatus() == 0 ||
                                getForumBoardByPublishCategoryResponseData.getReturn_list().get(i).getStatus() == 3) &&
                                getForumBoardByPublishCategoryResponseData.getReturn_list().get(i).isCan_publish_thread()) {
                            boolean isAdd = true;
                            if (structuredList != null && structuredList.size() > 0) {
                                for (int j = 0; j < structuredList.size(); j++) {
                                    // Boards whose fid appears in the city's structured model list
                                    // are left out. The fid is compared as a string.
                                    if (structuredList.get(j).getFid().equals(String.valueOf(getForumBoardByPublishCategoryResponseData.getReturn_list().get(i).getFid()))) {
                                        isAdd = false;
                                        break;
                                    }
                                }
                            }
                            if (isAdd) {
                                realDatas.add(getForumBoardByPublishCategoryResponseData.getReturn_list().get(i));
                            }
                        }
                    }
                }
                if (null != result && realDatas.size() > 0) {
                    // 去掉已在列表中的版块（按fid，fid为0时按bid）
                    for (int i = 0; i < rightList.size(); i++) {
                        // A board's key is its fid, or its bid when fid is 0. Empty keys never
                        // match.
                        String aid = "";
                        if (rightList.get(i).getFid() == 0) {
                            aid = rightList.get(i).getBid();
                        } else {
                            aid = String.valueOf(rightList.get(i).getFid());
                        }
                        for (int j = 0; j < realDatas.size(); j++) {
                            String bid = "";
                            if (realDatas.get(j).getFid() == 0) {
                                bid = realDatas.get(j).getBid();
                            } else {
                                bid = String.valueOf(realDatas.get(j).getFid());
                            }
                            if (!TextUtils.isEmpty(aid) && !TextUtils.isEmpty(bid) && aid.equals(bid)) {
                                // After removing at j, the index steps back so the element that
                                // shifted into slot j is still checked.
                                realDatas.remove(j);
                                j--;
                            }
                        }
                    }
                    rightList.addAll(realDatas);
                    // The grid is redrawn here only when at least one board survived the
                    // filtering.
                    if (null != moreRV.getAdapter()) {
                        moreRV.getAdapter().notifyDataSetChanged();
                    }
                }
                // True only when a real response produced exactly one board. The outer redraw
                // below rebinds the grid, which then consumes the flag.
                autoSelectSingle = realData && rightList.size() == 1;
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        });
        getForumBoardByPublishCategoryTask
                .executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    private View getHeadView() {
        return LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.item_post_select_top_tip, null);
    }

    /**
     * Binds the footer to this activity so its layout can read public fields such as selectedDes.
     */
    private View getSelectView() {
        View view = LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.item_post_selected_des, null);
        ItemPostSelectedDesBinding binding = DataBindingUtil.bind(view);
        if (null != binding) {
            binding.setModeView(this);
        }
        return view;
    }

    private void init() {
        // A board id passed in through the "fid" extra counts as already selected.
        bidOrFid = getIntent().getLongExtra("fid", 0L);

        // The last-used board is looked up only when the caller passed no board (0 or -1).
        if (bidOrFid == 0 || bidOrFid == -1) {
            UserHelper.getMyLastThreadForum()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(data -> {
                        // Does nothing if the screen is gone or the user has no last forum.
                        if (mBinding == null || data.getForum() == null) return;
                        forum = data.getForum();
                        // The banner appears only while nothing is selected, and hides itself 9200
                        // ms later.
                        if (TextUtils.isEmpty(selectedDes.get())) {
                            showLastSendRecordView(true);
                            mBinding.layoutLastSend.selectTx.setText(
                                    String.format("%s—%s", forum.getKind_name(), forum.getName()));
                            mBinding.layoutLastSend.sl.postDelayed(
                                    () -> showLastSendRecordView(false), 9200);
                        }
                    });
            // The banner is hidden by sliding it down by 62 dp.
            lastSendHideOffset = DensityUtil.INSTANCE.dp2px(62);
        }


        mPostCity = getIntent().getStringExtra("mPostCity");
        // Falls back to the current app city when no city is passed in. The chosen city also
        // selects the structured model list used to filter boards.
        if (TextUtils.isEmpty(mPostCity)) {
            mPostCity = AppContent.getCityName();
        }
        structuredList = PostModelHelper.getModelInfoByCityName(mPostCity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        mAdapter = new SimpleItemAdapter<ArrayList<Tags>>(R.layout.item_post_select, items) {
            @Override
            public void convert(ModelViewHolder helper, ArrayList<Tags> item) {
                super.convert(helper, item);
                int rowPosition = helper.getLayoutPosition();
                boolean hasSelected = false;
                ItemPostSelectBinding binding = (ItemPostSelectBinding) helper.getBinding();

                // Row holders are recycled, so tag views from the previous bind are removed before
                // rebuilding.
                binding.llTags.removeAllViewsInLayout();
                for (int i = 0; i < item.size(); i++) {
                    Tags tags = item.get(i);
                    boolean select = categoryId == tags.getId();
                    View view = getLayoutInflater().inflate(R.layout.item_post_select_text, null);
                    ItemPostSelectTextBinding textBinding = DataBindingUtil.bind(view);
                    if (null != textBinding) {
                        textBinding.setEntity(tags);
                        textBinding.setIsSelect(select);
                        textBinding.executePendingBindings();
                        textBinding.tvCategoryName.getPaint().setFakeBoldText(select);
                    }
                    binding.llTags.addView(view);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // Four tags share the screen width minus 58.5 dp. For example, a 1080 px
                    // screen where 58.5 dp is 176 px gives (1080-176)/4 = 226 px per tag. Every
                    // tag after the first also gets a 9.5 dp left gap.
                    params.width = (DensityUtil.INSTANCE.getAppWidth() - DensityUtil.INSTANCE.dp2px(58.5f)) / 4;
                    if (i != 0)
                        params.leftMargin = DensityUtil.INSTANCE.dp2px(9.5f);
                    // Tapping the selected category clears it and hides its grid. Tapping any
                    // other category selects it and loads its boards into this row's grid. Both
                    // paths reset bidOrFid to 0, so no board stays selected.
                    view.setOnClickListener(view1 -> {
                        showLastSendRecordView(false);

                        // The categoryId != 0 check keeps a tag with id 0 from toggling an empty
                        // selection.
                        if (categoryId != 0 && categoryId == tags.getId()) {
                            categoryId = 0;
                            categoryName = "";
                            selectedDes.set(categoryName);
                            bidOrFid = 0;
                            notifyDataSetChanged();
                        } else {
                            categoryId = (int) tags.getId();
                            categoryName = tags.getName();
                            selectedDes.set(categoryName);
                            bidOrFid = 0;
                            getForumBoardByPublishCategory(binding.rv);
                        }
                    });

                    if (select) {
                        hasSelected = true;
                        // Only one bind consumes the last-record flag. That bind names the
                        // category and fetches its boards, while pendingBoardSelect keeps the
                        // chosen board selected.
                        if (isDealLastRecord) {
                            isDealLastRecord = false;
                            categoryName = tags.getName();
                            pendingBoardSelect = true;
                            getForumBoardByPublishCategory(binding.rv);
                        }
                    }
                }
                // The grid is shown only in the row that holds the selected category.
                binding.llMore.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
                // A fresh grid adapter is made on each row bind, but all of them display the same
                // rightList.
                BaseQuickAdapter<CircleBBsItemResponseData, ModelViewHolder> moreBbsAdapter = new SimpleItemAdapter<CircleBBsItemResponseData>(R.layout.item_post_select_more_bbs, rightList) {
                    @Override
                    public void convert(ModelViewHolder helper, CircleBBsItemResponseData item) {
                        super.convert(helper, item);
                        ItemPostSelectMoreBbsBinding binding = (ItemPostSelectMoreBbsBinding) helper.getBinding();

                        // The id is the fid, or the bid parsed as a long when fid is 0. If the bid
                        // does not parse, the error is logged and the id stays 0.
                        long itemId = 0;
                        try {
                            if (item.getFid() == 0) {
                                itemId = Long.parseLong(item.getBid());
                            } else {
                                itemId = item.getFid();
                            }
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                        // With a single board, that board is selected on its first bind, and the
                        // flag is cleared so it happens only once.
                        if (autoSelectSingle) {
                            selectData = item;
                            autoSelectSingle = false;
                            bidOrFid = itemId;
                            selectedDes.set(categoryName.concat("—").concat(item.getName()));
                        }
                        boolean select = false;
                        if (bidOrFid == itemId) {
                            select = true;
                        }
                        binding.setIsSelect(select);
                        binding.executePendingBindings();

                        long finalItemId = itemId;
                        // A tap makes this board the selection and redraws the grid so the
                        // highlight moves. Here notifyDataSetChanged refers to the grid adapter.
                        binding.getRoot().setOnClickListener(view1 -> {
                            selectData = item;

                            bidOrFid = finalItemId;
                            // Records a statistics event keyed by the tapped board's id.
                            setStatistics("401115_" + bidOrFid);

                            selectedDes.set(categoryName.concat("—").concat(item.getName()));

                            notifyDataSetChanged();
                        });
                        // After the last-record shortcut, selectData holds only a fid and a name.
                        // When the matching grid item binds, it is replaced with the full item so
                        // onBack can read its fields.
                        if (select && pendingBoardSelect) {
                            pendingBoardSelect = false;
                            selectData = item;
                            bidOrFid = finalItemId;
                            selectedDes.set(categoryName.concat("—").concat(item.getName()));
                        }
                    }
                };
                moreBbsAdapter.isFirstOnly(true);
                moreBbsAdapter.openLoadAnimation(1);
                Context con = binding.getRoot().getContext();
                GridLayoutManager manager = new GridLayoutManager(con, 3);
                // Removes the decoration left by an earlier bind, so the 5 dp grid spacing does
                // not stack on every rebind.
                if (binding.rv.getItemDecorationCount() > 0) {
                    RecyclerView.ItemDecoration itemDecoration = binding.rv.getItemDecorationAt(0);
                    if (itemDecoration != null) {
                        binding.rv.removeItemDecoration(itemDecoration);
                    }
                }
                binding.rv.addItemDecoration(new GridSpacingHVItemDecoration(3, DensityUtil.INSTANCE.dp2px(5), DensityUtil.INSTANCE.dp2px(5)));
                binding.rv.setLayoutManager(manager);
                binding.rv.setAdapter(moreBbsAdapter);
                binding.executePendingBindings();
            }
        };
        // The adapter must be attached before getFavBoardForum adds the header, footer and rows to
        // it.
        mBinding.rv.setAdapter(mAdapter);
        getFavBoardForum();
    }


    /**
     * Builds two result shapes. When fid is 0, the board is a group keyed by bid, with mFid -1.
     * Otherwise it is a forum keyed by fid, with mBid 0. If the bid does not parse, the error is
     * logged and the screen stays open.
     */
    private void onBack(CircleBBsItemResponseData selectData) {
        try {
            Intent intent = new Intent();
            PostToEvent postToEvent = null;
            if (selectData.getFid() == 0) {
                //是圈子
                intent.putExtra("atMaxNum", 20);
                intent.putExtra("mBid", Long.valueOf(selectData.getBid()));
                intent.putExtra("mFid", -1L);
                intent.putExtra("cityName", "hangzhou");
                intent.putExtra("boardType", selectData.getBoard_type());
                intent.putExtra("isGroupThread", true);
                postToEvent = new PostToEvent(20, Long.parseLong(selectData.getBid()), -1, "hangzhou"
                        , selectData.getBoard_type(), true, "", selectData.getName());
            } else {
                intent.putExtra("atMaxNum", selectData.getAt_num());
                intent.putExtra("mFid", selectData.getFid());
                intent.putExtra("mBid", 0L);
                intent.putExtra("cityName", selectData.getCity_name());
                intent.putExtra("boardType", selectData.getBoard_type());
                intent.putExtra("isGroupThread", false);
                postToEvent = new PostToEvent(selectData.getAt_num(), 0, selectData.getFid(), selectData.getCity_name()
                        , selectData.getBoard_type(), false, "", selectData.getName());
            }
            intent.putExtra("mCname", "");
            intent.putExtra("mBandCname", selectData.getName());
            // The event is posted before setting the result and finishing, so listeners and the
            // calling screen both receive the choice.
            EventBus.getDefault().post(postToEvent);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Both directions animate over 400 ms. Hiding slides the banner down by lastSendHideOffset and
     * fades it out.
     */
    private void showLastSendRecordView(boolean isShow) {
        if (mBinding == null) return;
        if (isShow) {
            mBinding.layoutLastSend.sl.animate()
                    .setDuration(400)
                    .translationY(0)
                    .alpha(1f)
                    .start();
        } else {
            mBinding.layoutLastSend.sl.animate()
                    .setDuration(400)
                    .translationY(lastSendHideOffset)
                    .alpha(0f)
                    .start();
        }
    }

    /**
     * Clears the reference after dismissing, so a repeat call does nothing.
     */
    public void dismissProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Any open dialog is dismissed first, so at most one dialog is shown. The new one can be
     * cancelled by the user.
     */
    public void showProgress() {
        dismissProgress();
        mDialog = ProgressDialog.show(this, getString(R.string.app_name),
                getString(R.string.mobile_loading), true, true);
    }

    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.send) {
            // The first check needs a category, and the second needs the "—" separator that marks
            // a chosen board. If selectData is still null, the tap does nothing.
            if (TextUtils.isEmpty(selectedDes.get())) {
                ToastShow.show(PosttoActivity.this, "请选择分类");
                return;
            }
            if (!selectedDes.get().contains("—")) {
                ToastShow.show(PosttoActivity.this, "请选择版块");
                return;
            }
            if (null != selectData) {
                onBack(selectData);
            }
        } else if (i == R.id.select_record) {
            // Applies the last-used forum as the selection. selectData gets only a fid and a name.
            // isDealLastRecord makes the matching row fetch its boards on the next redraw, which
            // also marks the board as selected.
            if (forum != null) {
                categoryId = forum.getCategory();
                bidOrFid = forum.getFid();
                showLastSendRecordView(false);
                setStatistics("401116_" + forum.getKind_name() + "_" + bidOrFid);

                selectedDes.set(forum.getKind_name().concat("—").concat(
                        forum.getName()));
                selectData = new CircleBBsItemResponseData();
                selectData.setFid(bidOrFid);
                selectData.setName(forum.getName());
                isDealLastRecord = true;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must exist before init, because init and its callbacks read mBinding.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_post_to);
        mBinding.setModeView(this);
        init();
    }

}
