/*
 * Drives a grid of square tiles for a post editor, where each SeedingAddItem is an image, a video,
 * or an add-image or add-video button, chosen by its type. A tap first runs the recover callback.
 * After 100 ms it routes by item type to an image detail screen, a video preview, or a photo or
 * video picker on the host activity, most of them started with request codes the activity must
 * handle. Only image tiles (type 0) can be dragged to reorder. Callers must call setImgList before
 * any add-image tap, and should set tag, type, hasVideo and max_num so the launched screens get
 * matching extras.
 */
package com.elrimex.elrimex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.NewPicPickActivity;
import com.elrimex.elrimex.activity.NewVideoPickActivity;
import com.elrimex.elrimex.activity.PostImgDetailActivity;
import com.elrimex.elrimex.activity.PreViewVideoActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.SeedingAddItemBinding;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import com.elrimex.elrimex.model.eventbus.SeedingUpdateEvent;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SeedingPostImgAdapter extends SimpleItemDraggableAdapter<SeedingAddItem> {
    private final Activity activity;
    /**
     * Passed unchanged in the video picker intent and in the SeedingUpdateEvent posted for a
     * failed video tile.
     */
    private long tag;
    private int max_num = 20;//照片上传最大数量
    private recover recoverCallback;
    /**
     * Also picks the request codes for the image screens: 2 uses 102 and 199, any other value uses
     * 101 and 200.
     */
    private int type = 0;//类型（照片、行为、视频等）
    /**
     * When set, each adapter position is one ahead of its index in imgList when the image detail
     * is opened.
     */
    private boolean hasVideo;
    /**
     * Sent whole to the detail screen, and its size tells the photo picker how many images are
     * already chosen.
     */
    private ArrayList<String> imgList;

    /**
     * 图片宽度
     */
    private final int width;

    public SeedingPostImgAdapter(Activity activity, List<SeedingAddItem> data) {
        super(R.layout.seeding_add_item, data);
        this.activity = activity;
        // Four tiles per row after 60 dp of margins: with a 1080 px screen and 60 dp equal to 180
        // px, width is (1080 - 180) / 4 = 225 px.
        width = (CommonUtil.getScreen(activity).s_width - CommonUtil.dp2px(activity, 60.0F)) / 4;
        // onItemClickListener is a field initializer, which Java runs before this constructor
        // body, so it is already non-null here.
        setOnItemClickListener(onItemClickListener);
    }

    /**
     * Makes both temporary picture directories, with their parents, before the photo picker opens;
     * directories that already exist are left as they are.
     */
    private void createPath() {
        File adfile = new File(AppPath.POST_PICTURE_TEMP);
        File thumbfile = new File(AppPath.SMALL_PICTURE_TEMP);
        if (!adfile.exists()) {
            adfile.mkdirs();
        }
        if (!thumbfile.exists()) {
            thumbfile.mkdirs();
        }
    }

    /**
     * The type parameter is the item's type and shadows the field; only this.type picks the
     * request code.
     */
    private void gotoDetail(int type, int position, SeedingAddItem item) {
        Intent intent;
        if (type == 0) {//原图
            intent = new Intent(activity, PostImgDetailActivity.class);
            intent.putExtra("imgList", imgList);
            // With hasVideo, tapping adapter position 3 opens imgList index 2.
            intent.putExtra("position", hasVideo ? position - 1 : position);//有视频需要-1
            activity.startActivityForResult(intent, this.type == 2 ? 102 : 101);
        } else {//视频
            // A successful video whose status is not 3 does nothing, a failed one posts an update
            // event, and only a successful one with status 3 opens the preview.
            if (item.getStatus() != 3 && item.isSuccess()) {
                return;
            }
            if (!item.isSuccess()) {
                EventBus.getDefault().post(new SeedingUpdateEvent(tag));
                return;
            }
            intent = new Intent(activity, PreViewVideoActivity.class);
            TCVideoFileInfo videoInfo = new TCVideoFileInfo();
            videoInfo.setDuration(1L);
            videoInfo.setFilePath(item.getVideoUrl());
            intent.putExtra("single_video", videoInfo);
            intent.putExtra("type", 1);
            intent.putExtra("showDelete", true);
            activity.startActivityForResult(intent, 110);
        }
    }

    public long getTag() {
        return tag;
    }

    /**
     * Forwards the swap to the base class only when both the dragged and the target tile are
     * images (type 0), so button and video tiles keep their places.
     */
    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        SeedingAddItem sourceItem = getItem(getViewHolderPosition(source));
        SeedingAddItem targetItem = getItem(getViewHolderPosition(target));
        if (sourceItem != null && sourceItem.getType() == 0 && targetItem != null && targetItem.getType() == 0) {
            super.onItemDragMoving(source, target);
        }
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public void setListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setRecover(recover callback) {
        this.recoverCallback = callback;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    /**
     * Rebuilds the listeners on each call, so the mode can be switched later; one of the two
     * listeners is always left null.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setToggleDragOnLongPress(boolean toggleDragOnLongPress) {
        dragOnLongPress = toggleDragOnLongPress;
        if (dragOnLongPress) {
            onToggleViewTouchListener = null;
            // Long-press mode: the press is always consumed, but a drag starts only for an image
            // tile while dragging is enabled.
            onToggleViewLongClickListener = v -> {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support);
                SeedingAddItem entity = getItem(getViewHolderPosition(holder));
                if (itemTouchHelper != null && itemDragEnabled && entity != null) {
                    if (entity.getType() == 0) {//图片，可移动顺序
                        itemTouchHelper.startDrag(holder);
                    }
                }
                return true;
            };
        } else {
            onToggleViewLongClickListener = null;
            // Touch mode: a press down starts a drag and is consumed; every other action returns
            // false so it still reaches the view.
            onToggleViewTouchListener = (v, event) -> {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && !dragOnLongPress) {
                    if (itemTouchHelper != null && itemDragEnabled) {
                        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support);
                        itemTouchHelper.startDrag(holder);
                    }
                    return true;
                }
                return false;
            };
        }
    }

    @Override
    public void convert(DraggableHolder helper, SeedingAddItem item) {
        // The base call binds the item to binding variable 19 and flushes it before the fields
        // below are set.
        super.convert(helper, item);
        SeedingAddItemBinding binding = (SeedingAddItemBinding) helper.getBinding();
        binding.setEntity(item);
        // Add-video tiles (type 3) get the 20 dp status height, all others 18 dp.
        binding.setStatusHeight(item.getType() == 3 ? this.context.getResources().getDimensionPixelSize(R.dimen.dp_20) : this.context.getResources().getDimensionPixelSize(R.dimen.dp_18));
        // The spinner runs only for a successful video tile with status 0 or 1; otherwise it is
        // cleared, since a recycled holder can still carry the animation of the row it showed
        // before.
        if (item.getType() == 1 && (item.getStatus() == 0 || item.getStatus() == 1) && item.isSuccess()) {
            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.lou_circle_post_compress);
            loadAnimation.setInterpolator(new LinearInterpolator());
            binding.progressCompress.startAnimation(loadAnimation);
        } else {
            binding.progressCompress.clearAnimation();
        }
        // The layout params are changed in place to make the tile a square of the computed width.
        binding.picLayout.getLayoutParams().width = width;
        binding.picLayout.getLayoutParams().height = width;
        // Delete taps go to the child click listener given to setListener, not to the item click
        // listener.
        helper.addOnClickListener(R.id.img_delete);
    }

    /**
     * Reads the item when the tap happens; a position with no item is ignored.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        SeedingAddItem item = (SeedingAddItem) getItem(position);
        if (item == null) return;
        if (recoverCallback != null) {
            recoverCallback.recover();
        }
        // The Handler uses the looper of the thread that handles the click, and the next screen
        // opens 100 ms after the recover callback has run.
        new Handler().postDelayed(() -> {
            switch (item.getType()) {
                case 0://原图//视频
                case 1:
                    gotoDetail(item.getType(), position, item);
                    break;
                case 3://添加视频
                    showVideo();
                    break;
                case 2://添加图片//添加行为照片
                case 4:
                    showUpImg();
                    break;
                default:
                    break;
            }
        }, 100);
    };

    public void setType(int type) {
        this.type = type;
    }

    @SuppressLint("CheckResult")
    private void showVideo() {
        // The value passed to the callback is forwarded as the hasPermission extra. Only types 0
        // and 3 report a statistics code, and the picker is started without a request code, so no
        // result comes back.
        PermissionUtil.getPermissionWithExplain(activity, PermissionUtil.INSTANCE.getStorage(), it -> {
            if (type == 0) setStatistics("410148");
            else if (type == 3) setStatistics("410184");
            Intent intent = new Intent(activity, NewVideoPickActivity.class);
            intent.putExtra("showRecord", true);
            intent.putExtra("needCompress", false);
            intent.putExtra("tag", tag);
            intent.putExtra("hasPermission", it);
            activity.startActivity(intent);
            return null;
        });
    }

    @SuppressLint("CheckResult")
    public void showUpImg() {
        // Same permission flow as showVideo; imgList must be set first, because its size goes into
        // the picNum extra.
        PermissionUtil.getPermissionWithExplain(activity, PermissionUtil.INSTANCE.getStorage(), it -> {
            createPath();
            if (type == 0) setStatistics("410147");
            else if (type == 3) setStatistics("410183");
            else if (type == 4) setStatistics("410404");
            //照片选择最大数
            CameraSdkParameterInfo info = new CameraSdkParameterInfo();
            // The picker is capped at max_num, which is 20 unless setMax_num was called.
            info.setMax_image(max_num);
            info.setShow_camera(true);
            info.setCanEdit(true);
            Intent localIntent = new Intent(activity, NewPicPickActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_camerasdk_parameter", info);
            localIntent.putExtras(bundle);
            localIntent.putExtra("picNum", imgList.size());
            localIntent.putExtra("fromType", type);
            localIntent.putExtra("hasPermission", it);
            activity.startActivityForResult(localIntent, this.type == 2 ? 199 : 200);
            return null;
        });
    }

    /**
     * Implemented by the host and run before every item tap is dispatched.
     */
    public static interface recover {
        public void recover();
    }
}
