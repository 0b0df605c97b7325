/*
 * Feeds a two-column staggered list of thread cards and recommended-tag blocks, sizing each card
 * from the screen width and its media's aspect ratio. Tapping a card opens either a web URL or a
 * thread detail screen. Taps on the like icon or count go through a login check and then a
 * real-name check task. After that comes an optimistic like toggle, which a background rate or
 * cancel task may roll back. Every appended or replacing batch is also fed into a thread record
 * set, which is cleared before a full replacement. City and topic names set from outside only
 * appear in statistics keys.
 */
package com.elrimex.elrimex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.databinding.TagItemLayoutBinding;
import com.elrimex.elrimex.databinding.TagRecommendItemLayoutBinding;
import com.elrimex.elrimex.databinding.TagListRecommendItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.RecordSetUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StaggeredAdapter extends SimpleMultiItemAdapter<BaseTLItem> {

    private final Activity activity;

    private String cityName;

    private String topic_name;
    /**
     * Card width minus 66dp, read by the nested tag list to cap each tag label's width.
     */
    private final int tvWidth;

    /**
     * Static accessors like this one let the anonymous inner adapters and listeners read fields
     * through the outer instance.
     */
    public static int getTvWidth(StaggeredAdapter adapter) {
        return adapter.tvWidth;
    }
    /**
     * Kept in step with the adapter's data: addData merges new items into it, and setNewData
     * rebuilds it.
     */
    private final RecordSetUtil.RecordSet mTidRecord;

    private final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // The entity is cast to ThreadNormalData, and a null entity makes the tap do nothing.
            ThreadNormalData item = (ThreadNormalData) getItem(position).getItemEntity();
            if(item != null) {
                // Show types 2 and 3 with a non-empty URL open as web pages, not as a detail
                // screen. The method returns even when teenage mode blocks loading, so such cards
                // never reach the detail path. With an empty URL, they fall through to it.
                if (item.getShow_type() == 2 || item.getShow_type() == 3) {

                    if (!TextUtils.isEmpty(item.getUrl())) {

                        if (!TeenageSetting.isOpen()) {
                            WebviewLoadUtil.globalLoadUrl(StaggeredAdapter.this.activity, item.getUrl());

                        }
                        return;
                    }
                }

                // The statistics key is filled with city, this adapter's topic name, fid and tid,
                // in that order.
                CommonUtil.setStatistics("420010_%s_%s_%s_%s", item.getCityname(),getTopicName(StaggeredAdapter.this), item.getFid(), item.getTid());

                DetailParam detailParam = new DetailParam(item.getFid(),item.getTid(),item.getCityname()).setPid(item.getPid()).setPicType(false);

                ActivityStartTools.gotoDetailActivity(StaggeredAdapter.this.activity, detailParam);
            }

        }
    };


    @SuppressLint("NonConstantResourceId")
    private final BaseQuickAdapter.OnItemChildClickListener childClickListener = (adapter, view, position) -> {
        // Rapid repeated taps are dropped here, before any login or network work starts.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Only the like icon and the like count react, and both are registered as child click
        // views in convert.
        if(view.getId() == R.id.zan_icon || view.getId() == R.id.zan_num) {
            zan(position);
        }
    };

    public StaggeredAdapter(Activity activity) {
        super(null);

        // View type 1 is a thread card and 4 a recommended-tag block, and convert switches on
        // these same numbers.
        addItemType(1, R.layout.tag_item_layout);
        addItemType(4, R.layout.tag_recommend_item_layout);

        this.activity = activity;
        // Two columns share the screen width less 30dp of margins. Example: a 1080px screen at 3x
        // density gives (1080 - 90) / 2 = 495px per card.
        itemWidth = (CommonUtil.getScreen(activity).s_width - CommonUtil.dp2px(activity,30.0F)) / 2;

        // Images may grow to 1.45 times the card width. A 495px card allows at most 717px, since
        // 717.75 is truncated by the cast.
        itemHeightMax = (int) (itemWidth * 1.45);

        // With the 495px card above, labels get 495 - 198 = 297px.
        tvWidth = itemWidth - CommonUtil.dp2px(activity,66.0F);

        mTidRecord = new RecordSetUtil().getThreadNormalRecordSet();

        setOnItemChildClickListener(childClickListener);

        setOnItemClickListener(itemClickListener);

    }


    @SuppressLint("DefaultLocale")
    private void doYeKaZan(int position) {
        // Toggles the like optimistically: the flag and count change at once, then the server call
        // runs on the limited executor. A callback reverts only if the flag still holds the value
        // set here, so a stale failure cannot undo a later toggle by the user. A null response or
        // a code other than 1 counts as failure.
        BaseTLItem item = getItem(position);
        ThreadNormalData entity = (ThreadNormalData) item.getItemEntity();
        if (entity == null) return;

        try {

            if (!entity.isZan()) {
                setZan(entity, true);
                // When pid is an empty number, the thread's first post id is sent instead, and the
                // cancel branch does the same.
                new RateTask(entity.getFid(), entity.getTid(), CommonUtil.isEmptyNumber(entity.getPid()) ? entity.getFirst_pid() : entity.getPid(), entity.getCityname(), (TaskCallBack<ThreadRateResponseData>) data -> {
                    if (entity.isZan()) {
                        if (data == null || data.getCode() != 1) {
                            setZan(entity, false);
                        }
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

            } else {
                setZan(entity, false);
                new CancleRateForAppTask(entity.getTid(), CommonUtil.isEmptyNumber(entity.getPid()) ? entity.getFirst_pid() : entity.getPid(), entity.getCityname(), CommonUtil.isBoard(entity.getFid()), (TaskCallBack<CancleRateForAppResponseData>) data -> {
                    if (!entity.isZan()) {
                        if (data == null || data.getCode() != 1) {
                            setZan(entity, true);
                        }
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }


    private final int itemWidth;
    private final int itemHeightMax;
    /**
     * Scales the source size to the card width, then clamps the result to the range itemWidth to
     * itemHeightMax. A video uses the video size. Otherwise the vertical image's size is used when
     * both its URL and size exist, and the first image's size when they don't. With a 495px card:
     * 1000x2000 gives 990, clamped to 717; 2000x1000 gives 247, raised to 495. Missing or
     * non-positive sizes keep 495, a square.
     */
    private int getImageHeight(ThreadNormalData data){
        int height = itemWidth;
        int[] size;
        if(data.isHoldVideo()){
            size = data.getVideoSize();
        }else {
            if(data.getImgVertical() != null && data.getVerticalImgSize() != null){
                size = data.getVerticalImgSize();
            }else {
                size = data.getFirstImgSize();
            }
        }
        if(size != null && size.length > 1 && size[0] > 0 && size[1] > 0){
            height = size[1] * itemWidth / size[0];
        }

        if(height > itemHeightMax) height = itemHeightMax;
        if(height < itemWidth) height = itemWidth;
        return height;
    }

    public static Activity getActivity(StaggeredAdapter adapter) {
        return adapter.activity;
    }

    public static String getCityName(StaggeredAdapter adapter) {
        return adapter.cityName;
    }

    public static String getTopicName(StaggeredAdapter adapter) {
        return adapter.topic_name;
    }
    /**
     * Updates the like flag and the count together. The count never drops below zero, so unliking
     * at 0 leaves 0.
     */
    private void setZan(ThreadNormalData item, boolean isZan) {
        if (item == null) return;
        int zannum = item.getZanCount();
        item.setZan(isZan);
        if (isZan) {
            zannum++;
        } else {
            if (zannum == 0) {
                zannum = 0;
            } else {
                zannum--;
            }
        }
        item.setZanCount(zannum);

    }

    /**
     * Opens a one-entry playlist for this entity in fullscreen.
     */
    private void startVideo(ThreadNormalData entity, int pos) {
        ArrayList<OpenVideoEntity> mVideoUrls = new ArrayList<>();

        mVideoUrls.add(new OpenVideoEntity(entity,pos));
        ListVideoPlayerStadard.firstOpenWithFullscreen(activity,mVideoUrls);
    }

    /**
     * Requires login first. A successful real-name check response sends the user to verification
     * without liking. Any other result, including null, goes on to toggle the like.
     */
    private void zan(final int position) {
        if (!ActivityStartTools.isLogin(activity)) return;
        new MustDoRealNameTask(data -> {
            if(data != null && ((MustDoRealNameResponseData) data).isSuccess()){
                ActivityStartTools.gotoRenzhen(activity);
            }else {
                doYeKaZan(position);
            }

        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

    }

    @Override
    public void convert(MultiViewHolder helper, BaseTLItem item) {

        switch (helper.getItemViewType()) {
            case 4:
                List<TopicTagData> tagList = item.getList();
                TagRecommendItemLayoutBinding binding = helper.getBinding();
                // Each bind of this block creates a new layout manager and inner adapter over the
                // item's tag list.
                binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                SimpleItemAdapter<TopicTagData> adapter = new SimpleItemAdapter<TopicTagData>(R.layout.tag_list_recommend_item,tagList ) {
                    @Override
                    public void convert(ModelViewHolder helper, TopicTagData item) {
                        super.convert(helper, item);
                        TagListRecommendItemBinding recommendItemBinding = helper.getBinding();
                        recommendItemBinding.setEntity(item);
                        recommendItemBinding.tv.setMaxWidth(getTvWidth(StaggeredAdapter.this));
                        recommendItemBinding.getRoot().setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View v) {

                                // The tap is counted before the teenage-mode check, so statistics
                                // record it even when navigation is blocked.
                                CommonUtil.setStatistics("420011_%s_%s_%s", getCityName(StaggeredAdapter.this), getTopicName(StaggeredAdapter.this), item.getTopic_name());
                                if (TeenageSetting.isOpen()) return;
                                TagListActivity.start(mContext,item.getTopic_name(),item.getTag_id(), item.getCity_name());
                            }
                        });
                    }
                };
                binding.mRecyclerView.setAdapter(adapter);
                // The block height is fixed at 1.53 times the card width, e.g. 757px for a 495px
                // card.
                binding.getRoot().getLayoutParams().height = (int) (itemWidth * 1.53);
            break;
            case 1:
                ThreadNormalData entity = (ThreadNormalData) item.getItemEntity();
                TagItemLayoutBinding mBinding = helper.getBinding();
                mBinding.setEntity(entity);
                mBinding.setModeView(this);
                mBinding.setPosition(helper.getLayoutPosition());
                // The height is set before the image loads, so the card already has its final size
                // while loading.
                mBinding.img.getLayoutParams().height = getImageHeight(entity);
                NearByHelper.loadImage(mBinding.img,getImageUrl(entity));
                // Flushes the bindings now, so a recycled view shows this entity at once rather
                // than a frame later.
                mBinding.executePendingBindings();
            break;
        }

        // Both view types register the like views as child click targets, and the child listener
        // then filters by id.
        helper.addOnClickListener(R.id.zan_icon)
                .addOnClickListener(R.id.zan_num);
    }

    @Override
    public void addData(@NonNull Collection<? extends BaseTLItem> newData) {
        // New items are merged into the record set before being appended.
        mTidRecord.addValuesRemoveDuplicate(newData);
        super.addData(newData);
    }

    /**
     * Picks the cover in order: an inner video address plus ".gif", then a video's cover picture,
     * then the vertical image, then the first list image. Returns null when none of these apply.
     */
    public String getImageUrl(ThreadNormalData data) {
        // 从内容查找视频地址
        if (CommonUtil.isInnerVideoUrl(data.getVideoAddr())) {
            return data.getVideoAddr().concat(".gif");
        }
        if (data.isHoldVideo() && CommonUtil.isNotEmpty(data.getVideo_addr_pic())) {
            return data.getVideo_addr_pic();
        }
        // 从内容查找图片
        if (CommonUtil.isNotEmpty(data.getImgVertical())) {
            return data.getImgVertical();
        } else {
            if (data.getImgList() != null && !data.getImgList().isEmpty()) {
                return data.getImgList().get(0);
            }
        }
        return null;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    @Override
    public void setNewData(@Nullable List<BaseTLItem> data) {
        // The record is cleared first, so it mirrors only the new list. A null list leaves it
        // empty.
        mTidRecord.clear();
        if (data != null) {
            mTidRecord.addValuesRemoveDuplicate(data);
        }
        super.setNewData(data);
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }
}
