/*
 * Binds a block of circles into a nested list whose layout depends on whether the data came from
 * recommendations. The provider keeps one adapter in a field and reuses it across binds,
 * rebuilding the item layout, layout manager, decorations and listeners only when needed. A tapped
 * circle opens one of several list screens, chosen by board type, recommend type and fid. Except
 * for business groups, the tap then stores the total thread count as the last seen count,
 * refreshes that row and saves the item through the DAO. Recommended rows also carry a follow
 * button, which runs a join task on a limited executor.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.database.dao.BbsCircleDao;
import com.elrimex.elrimex.databinding.MapForumRecItemBinding;
import com.elrimex.elrimex.databinding.MapMyForumItemBinding;
import com.elrimex.elrimex.databinding.MapMyForumLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity;
import com.elrimex.elrimex.model.MapMyCircleData;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingHVItemDecoration;

import org.jetbrains.annotations.NotNull;

/**
 * Shows followed circles in a grid, or recommended circles in a horizontal list. The adapter is
 * kept across binds and is rebuilt when the source kind changes or another holder is bound.
 */
public class MapMyForumProvider extends BaseBindingItemProvider<MapMyCircleData> {
    /**
     * Shared by every holder this provider binds. Only one holder's list shows it at a time, and
     * the check below rebuilds it when another holder is bound.
     */
    private SimpleItemAdapter<CircleBBsItemResponseData> adapter;
    /**
     * Used as the grid's column count, the spacing decoration's span and each grid item's span
     * value. A new value takes effect only when the adapter is next rebuilt.
     */
    public int spanCount = 4;
    /**
     * 记录上一次设置
     */
    private boolean befSource = false;
    /**
     * Saves a tapped circle after its last seen thread count is updated.
     */
    public BbsCircleDao circleDao;
    public MapMyForumProvider(BbsCircleDao circleDao){
        super(R.layout.map_my_forum_layout);
        this.circleDao = circleDao;
    }
    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder viewHolder, @NonNull @NotNull MapMyCircleData o) {
        MapMyForumLayoutBinding binding = (MapMyForumLayoutBinding) viewHolder.getBinding();
        // befSource holds the source kind the current adapter was built for. When it differs, or the
        // bound holder's list does not show this adapter, the adapter is dropped so that the
        // matching item layout and layout manager are set up again on this holder's list.
        if(befSource != o.isSourcefromRecommend() || binding.recyclerView.getAdapter() != adapter) adapter = null;
        if (adapter == null) {
            // The kind is recorded before building, so the next bind with the same kind on the
            // same list skips the rebuild.
            befSource = o.isSourcefromRecommend();
            // Every decoration is removed first. Without this, repeated grid rebuilds would stack
            // spacing, and a switch to the horizontal list would keep the grid spacing.
            while (binding.recyclerView.getItemDecorationCount() > 0) {
                binding.recyclerView.removeItemDecorationAt(0);
            }
            //  推荐的数据
            if(o.isSourcefromRecommend()){
                // The adapter starts without data. The list is supplied by setNewData at the end
                // of each bind.
                adapter = new SimpleItemAdapter<CircleBBsItemResponseData>(R.layout.map_forum_rec_item,null) {
                    @Override
                    public void convert(ModelViewHolder helper, CircleBBsItemResponseData item) {
                        MapForumRecItemBinding itemBinding = (MapForumRecItemBinding) helper.getBinding();
                        itemBinding.setVariable(19,item);
                        itemBinding.executePendingBindings();
                        itemBinding.atten.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View view) {
                                // A user who is not logged in gets no follow request.
                                if (!ActivityStartTools.isLogin(mContext)) {
                                    return;
                                }
                                // A positive fid follows by forum id together with the city name.
                                // Otherwise the circle is followed by its bid, parsed as a long.
                                if(item.getFid() > 0){
                                    new JoinInBoardorForumTask(item.getFid(),item.getCity_name(),result -> {
                                        // Only a true result shows the toast and hides this row's
                                        // follow button. On any other result the button stays
                                        // visible.
                                        if((boolean)result){
                                            ToastShow.show(mContext, "关注成功");
                                            itemBinding.atten.setVisibility(View.GONE);
                                        }
                                    }
                                    ).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                }else{
                                    new JoinInBoardorForumTask(Long.parseLong(item.getBid()),result -> {
                                        if((boolean)result){
                                            ToastShow.show(mContext, "关注成功");
                                            itemBinding.atten.setVisibility(View.GONE);
                                        }
                                    }
                                    ).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                }
                            }
                        });
                    }
                };
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
                binding.recyclerView.setAdapter(adapter);
            }else{
                adapter = new SimpleItemAdapter<CircleBBsItemResponseData>(R.layout.map_my_forum_item,null) {
                    @Override
                    public void convert(ModelViewHolder helper, CircleBBsItemResponseData item) {
                        MapMyForumItemBinding itemBinding = (MapMyForumItemBinding) helper.getBinding();
                        itemBinding.setVariable(19,item);
                        itemBinding.setSpanCount(spanCount);
                        itemBinding.executePendingBindings();
                    }
                };
                binding.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
                GridSpacingHVItemDecoration gridSpacingHVItemDecoration =
                        new GridSpacingHVItemDecoration(spanCount, DensityUtil.dp2px(5.0F), DensityUtil.dp2px(3.0F));
                binding.recyclerView.addItemDecoration(gridSpacingHVItemDecoration);
                binding.recyclerView.setAdapter(adapter);
            }
            // The listener is set once per adapter build. It looks up the item in clickedAdapter at
            // click time, so it follows later setNewData calls.
            adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
                // Taps that arrive too soon after the previous one are dropped.
                if (!ClickLimitUtil.isClickable()) {
                    return;
                }
                // Any exception, such as a bid that does not parse, is logged and skips the
                // remaining steps, including the count update and the save.
                try {
                    // The item is read from the adapter passed to the callback at tap time, so it
                    // always matches the current data.
                    CircleBBsItemResponseData item = (CircleBBsItemResponseData) clickedAdapter.getItem(position);
                    CommonUtil.setStatistics("300014_" + item.getName());
                    // Board type 8 returns here, so business groups never have their last seen
                    // count updated or saved.
                    if(item.getBoard_type() == 8){
                        BusinessGroupThreadListActivity.start(this.context, Long.parseLong(item.getBid()));
                        return;
                    }
                    // The literal's equals call also handles a null recommend type, which falls
                    // through to the forum branch.
                    if ("2".equals(item.getRecom_type())) {
                        InterestGroupThreadListActivity.start(context, Long.parseLong(item.getBid()), item.isSubscribe());
                    } else {
                        // The forum with fid 164 opens a fixed web page instead of the forum list
                        // screen.
                        if (164L == item.getFid()) {
                            WebviewLoadUtil.addWebviewLoadJS(context, "https://www.19lou.com/wap/love/list-164-1.html");
                        } else {
                            ForumThreadsListActivity.start(context, item.getFid(), item.getCity_name(), item.isSubscribe());
                        }
                    }
                    //更新当前数量
                    item.setLastNowTidNum(item.getTotal_tid_num());
                    // Rebinds only this row so it shows the updated count. The same item object is
                    // then saved.
                    clickedAdapter.notifyItemChanged(position);
                    circleDao.updateData(item);
                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            });
            // Set once per rebuild. It opens the attention screen with argument 2.
            binding.more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View v) {
                    MyAttentionActivity.Companion.start(context,2);
                }
            });
        }
        // Runs on every bind, rebuilt or not, so the circles always match the bound data.
        adapter.setNewData(o.getCircles());
        binding.setEntity(o);
        binding.executePendingBindings();
    }
}
