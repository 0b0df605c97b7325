/*
 * Lays out threads as two-column cards whose image height follows the media's aspect ratio,
 * clamped between itemWidth and 1.45 times itemWidth. A card tap records statistics when tabId or
 * sId is set, then plays the video full screen, loads a web page, or opens the thread detail. A
 * tap on the like icon or count passes a double-click filter, a login check and a real-name check,
 * then toggles the like locally before the server call and rolls back on failure. The model's like
 * state and count are changed in place.
 */
package com.elrimex.elrimex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CancleRateForAppResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.communication.data.ThreadRateResponseData;
import com.elrimex.elrimex.databinding.SeedingItemLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.task.CancleRateForAppTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.RateTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;

import java.util.ArrayList;
import java.util.List;

public class SeedingAdapter extends SimpleItemAdapter<ThreadNormalData> {
    /**
     * Both sizes are fixed once in the constructor from the screen width.
     */
    private int itemWidth = 0;
    private int itemHeightMax = 0;
    private final Activity activity;
    private String sId;
    private String tabId;
    private boolean isPicOpen = false;

    private final BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ThreadNormalData entity = getItem(position);
            if (entity == null) {
                return;
            }
            if (!TextUtils.isEmpty(tabId)) {
                // Each statistics key is recorded only when its id has been set; the second uses a
                // one-based position.
                CommonUtil.setStatistics(String.format("410265_%s_%s_%d_%d", AppContent.INSTANCE.getCityName(),
                        tabId, entity.getFid(), entity.getTid()));
            }
            if (!TextUtils.isEmpty(sId)) {
                CommonUtil.setStatistics("400848_%s_%s_%d_%d_%d",
                        StringUtil.getCityNameLocalDef(entity.getCityname()),
                        sId, entity.getFid(), entity.getTid(), position + 1);
            }
            // Video playback needs both the video flag and a non-empty address; otherwise show
            // type picks web page or detail.
            if (entity.isHoldVideo() && CommonUtil.isNotEmpty(entity.getVideoAddr())) {
                startVideo(entity,position);
            } else {
                if ((entity.getShow_type() == 2 || entity.getShow_type() == 3)
                        && !TextUtils.isEmpty(entity.getUrl())) {
                    WebviewLoadUtil.globalLoadUrl(activity, entity.getUrl());
                } else {
                    ActivityStartTools.gotoDetailActivity(activity, new DetailParam(entity.getFid(), entity.getTid(), entity.getCityname()).setPicType(false));
                }
            }
        }
    };

    private final BaseQuickAdapter.OnItemChildClickListener childClickListener = (adapter, view, position) -> {
            // Taps that DoubleUtils treats as a fast double click are dropped.
            if (!DoubleUtils.isFastDoubleClick()) {
                switch (view.getId()) {
                    case R.id.zan_icon:
                    case R.id.zan_num:
                        zan(position);
                        break;
                }
            }
    };

    public SeedingAdapter(Activity activity, List<ThreadNormalData> data) {
        super(R.layout.seeding_item_layout, data);
        this.activity = activity;
        // Example: screen width 1080 and dp2px(30) of 90 give (1080 - 90) / 2 = 495. The line
        // below then gives (int)(495 * 1.45) = 717.
        itemWidth = (CommonUtil.getScreen(activity).s_width - CommonUtil.dp2px(activity, 30)) / 2;
        itemHeightMax = (int) (itemWidth * 1.45);
        setOnItemChildClickListener(childClickListener);
        setOnItemClickListener(itemClickListener);
    }

    @SuppressLint("DefaultLocale")
    private void doYeKaZan(final int position) {
        ThreadNormalData data = getItem(position);
        if (data == null) {
            return;
        }
        try {
            if (!data.isZan()) {
                setZan(data, true);
                RateTask task = new RateTask(data.getFid(), data.getTid(), CommonUtil.isEmptyNumber(data.getPid()) ? data.getFirst_pid() : data.getPid(), data.getCityname(),
                        (TaskCallBack<ThreadRateResponseData>) o -> {
                            // Rolls back only if the like is still set, so a toggle made meanwhile
                            // is not overwritten. A null result or a code other than 1 counts as
                            // failure.
                            if (data.isZan() && (o == null || o.getCode() != 1)) {
                                setZan(data, false);
                            }
                            if (o != null && !TextUtils.isEmpty(tabId)) {
                                CommonUtil.setStatistics(String.format("410009_%s_%s_%d_%d", AppContent.INSTANCE.getCityName(),
                                        tabId, data.getFid(), data.getTid()));
                            }
                        });
                task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                setZan(data, false);
                CancleRateForAppTask cancleRateForAppTask = new CancleRateForAppTask(data.getTid(), CommonUtil.isEmptyNumber(data.getPid()) ? data.getFirst_pid() : data.getPid(),
                        data.getCityname(), CommonUtil.isBoard(data.getFid()), (TaskCallBack<CancleRateForAppResponseData>) o -> {
                    // Mirror of the rate rollback: restores the like only when it is still unset
                    // and the cancel did not return code 1.
                    if (!data.isZan() && (o == null || o.getCode() != 1)) {
                        setZan(data, true);
                    }
                });
                cancleRateForAppTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Example with itemWidth 495: a 1000x2000 image gives 2000 * 495 / 1000 = 990, capped to 717.
     * A 2000x1000 image gives 247, raised to 495. A missing or non-positive size keeps 495.
     */
    private int getImageHeight(ThreadNormalData entity) {
        int height = itemWidth;
        int[] imgSize = null;
        if (entity.isHoldVideo()) {
            imgSize = entity.getVideoSize();
        } else {
            imgSize = entity.getFirstImgSize();
        }
        if (imgSize != null && imgSize.length > 1 && imgSize[0] > 0 && imgSize[1] > 0) {
            height = (imgSize[1] * itemWidth / imgSize[0]);
        }
        if (height > itemHeightMax) {
            height = itemHeightMax;
        }
        if (height < itemWidth) {
            height = itemWidth;
        }
        return height;
    }

    private void setZan(ThreadNormalData entity, boolean isZan) {
        if (entity == null) {
            return;
        }
        int count = entity.getZanCount();
        entity.setZan(isZan);
        if (isZan) {
            count++;
            entity.setZanCount(count);
        } else {
            // Decrementing stops at zero, so the count never goes negative.
            count = count == 0 ? 0 : count - 1;
            entity.setZanCount(count);
        }
    }

    private void startVideo(ThreadNormalData entity, int position) {
        ArrayList<OpenVideoEntity> openVideoData = new ArrayList<>();
        // The player receives a one-entry list holding this thread and its position.
        OpenVideoEntity openVideoEntity = new OpenVideoEntity(entity, position);
        openVideoData.add(openVideoEntity);
        ListVideoPlayerStadard.firstOpenWithFullscreen(activity, openVideoData);
    }

    private void zan(final int position) {
        // Stops here when the login check fails.
        if(!ActivityStartTools.isLogin(activity)){
            return;
        }
        // A successful real-name result means verification is required, so the user goes there and
        // the like is not sent.
        MustDoRealNameTask mustDoRealNameTask = new MustDoRealNameTask(o -> {
            if (o != null && ((MustDoRealNameResponseData) o).isSuccess()) {
                ActivityStartTools.gotoRenzhen(activity);
                return;
            }
            doYeKaZan(position);
        });
        mustDoRealNameTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    public String getImageUrl(ThreadNormalData entity) {
        // Priority: an inner video url gets .gif appended, then a video cover picture, then the
        // first image, else null.
        if (CommonUtil.isInnerVideoUrl(entity.getVideoAddr())) {
            return entity.getVideoAddr().concat(".gif");
        } else if (entity.isHoldVideo() && CommonUtil.isNotEmpty(entity.getVideo_addr_pic())) {
            return entity.getVideo_addr_pic();
        } else if (entity.getImgList() != null && !entity.getImgList().isEmpty()) {
            return entity.getImgList().get(0);
        }
        return null;
    }

    public void setPicOpen(boolean picOpen) {
        isPicOpen = picOpen;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    @Override
    public void convert(ModelViewHolder helper, ThreadNormalData item) {
        super.convert(helper, item);
        SeedingItemLayoutBinding binding = (SeedingItemLayoutBinding) helper.getBinding();
        binding.setEntity(item);
        binding.setModeView(this);
        // The layout position is bound for the row's child views to use.
        binding.setPosition(helper.getLayoutPosition());
        ViewGroup.LayoutParams params = binding.img.getLayoutParams();
        // Only the height is changed, on the existing params object; width comes from the layout.
        params.height = getImageHeight(item);
        String url = getImageUrl(item);
        NearByHelper.loadImage(binding.img, url);

        // Both like views are registered so either reaches the child click listener.
        helper.addOnClickListener(R.id.zan_icon).addOnClickListener(R.id.zan_num);
    }
}
