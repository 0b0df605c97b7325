/*
 * Shows hot topic threads and advertisement rows from one BaseTLItem list, choosing layout 1 or 3
 * by view type. Thread rows get formatted view and reply counts, a hot icon before the subject
 * above 20000 views, and this adapter as modeView so the layout can call onClick. onClick sends
 * type 1 to a forum or group list and every other type to the thread detail. The thread detail
 * opens a web page, a love-city thread or ThreadDetailActivity. Ad rows open their URL in a web
 * view when tapped.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.HotTopicThreadResponseData;
import com.elrimex.elrimex.databinding.HotTopicAdvItemLayoutBinding;
import com.elrimex.elrimex.databinding.HotTopicItemLayoutBinding;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.view.roundedimageview.VerticalImageSpan;

import java.util.List;

public class HotTopicAdapter extends SimpleMultiItemAdapter<BaseTLItem> {
    /**
     * Source id; when it is non-empty, opening a thread detail also records a statistics event
     * that contains it.
     */
    private final String sId;

    public HotTopicAdapter(List<BaseTLItem> data,String sId) {
        super(data);
        this.sId=sId;
        addItemType(1, R.layout.hot_topic_item_layout);
        addItemType(3, R.layout.hot_topic_adv_item_layout);
    }

    @Override
    public void convert(MultiViewHolder helper, BaseTLItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 rows are filled only when the entity is a ThreadNormalData; otherwise
                // none of the binding's fields are set.
                if (item.getItemEntity() != null && item.getItemEntity() instanceof ThreadNormalData) {
                    ThreadNormalData itemEntity = (ThreadNormalData) item.getItemEntity();
                    HotTopicItemLayoutBinding binding = (HotTopicItemLayoutBinding) helper.getBinding();
                    binding.setEntity(itemEntity);
                    binding.views.setText(String.format("%s浏览", CommonUtil.getMillon(itemEntity.getViews())));
                    binding.reply.setText(String.format("%s回复", CommonUtil.getMillon(itemEntity.getReplies())));
                    // Threads with more than 20000 views get the hot icon prefix, sized for 16 sp
                    // text.
                    if (itemEntity.getViews() > 20000) {
                        binding.content.setText(getFlagStringBuilder(itemEntity.getSubject(), 16));
                    } else {
                        binding.content.setText(itemEntity.getSubject());
                    }
                    binding.setPosition(helper.getAdapterPosition());
                    binding.setModeView(this);
                    // Flushes pending binding updates at once instead of waiting for the next
                    // frame.
                    binding.executePendingBindings();
                }
                break;
            case 3:
                if (item.getItemEntity() != null && item.getItemEntity() instanceof HotTopicThreadResponseData.AdsListEntity) {
                    final HotTopicThreadResponseData.AdsListEntity itemEntity = (HotTopicThreadResponseData.AdsListEntity) item.getItemEntity();
                    HotTopicAdvItemLayoutBinding binding = (HotTopicAdvItemLayoutBinding) helper.getBinding();
                    binding.setEntity(itemEntity);
                    binding.executePendingBindings();
                    // The listener is set on every bind and captures this row's entity. Fast
                    // repeated taps are ignored, and an empty URL does nothing.
                    binding.ivAdv.setOnClickListener(view -> {
                        if (DoubleUtils.isFastDoubleClick())
                            return;
                        if (!CommonUtil.isEmpty(itemEntity.getUrl())) {
                            WebviewLoadUtil.addWebviewLoadJS(mContext, itemEntity.getUrl().trim());
                        }
                    });
                }
                break;
            default:
                break;
        }

    }

    private ImageSpan getDrawableSpan(int textSize) {
        return getImageSpan(R.drawable.icon_hot, textSize);
    }

    /**
     * Prepends the six-character placeholder "[Flag]" and a space to the text. The icon span
     * covers only the placeholder, so the space stays visible between icon and subject.
     */
    private SpannableStringBuilder getFlagStringBuilder(String text, int textSize) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String textHolder = "[Flag]";
        String Flag = textHolder + " ";

        stringBuilder.append(Flag).append(text);
        stringBuilder.setSpan(getDrawableSpan(textSize), 0, textHolder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Scales the drawable to the pixel height of textSize sp and keeps its aspect ratio. An
     * intrinsic 30x20 icon at a text height of 48 px gets a width of 48 * 1.5 = 72 px. If the
     * result truncates to 0, the intrinsic width is used instead.
     */
    private ImageSpan getImageSpan(int res, int textSize) {
        Drawable drawable = mContext.getResources().getDrawable(res);
        int textHeight = DensityUtil.sp2px(mContext, textSize);
        int drawableWidth = (int) (textHeight * ((float) drawable.getIntrinsicWidth() / (float) drawable
                .getIntrinsicHeight()));
        if (drawableWidth == 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), textHeight);
        } else {
            drawable.setBounds(0, 0, drawableWidth, textHeight);
        }
        return new VerticalImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

    }

    /**
     * pos is the zero-based adapter position and is logged one-based.
     */
    private void gotoDetail(ThreadNormalData entity, int pos) {
        if (entity == null) {
            return;
        }
        boolean isLoveCityThread = false;
        if (!TextUtils.isEmpty(sId)) {
            CommonUtil.setStatistics("400848_%s_%s_%d_%d_%d", StringUtil.getCityNameLocalDef(entity.getCityname()), sId,
                    entity.getFid(), entity.getTid(), pos + 1);
        }
        // A thread with a URL opens in a web view. Otherwise gotoLoveCityThread gets the first
        // chance to handle it, and a true result ends the method before ThreadDetailActivity is
        // started with tid, fid, city name and pid.
        if (!CommonUtil.isEmpty(entity.getUrl())) {
            WebviewLoadUtil.addWebviewLoadJS(mContext, entity.getUrl().trim());
        } else {
            isLoveCityThread = ActivityStartTools.gotoLoveCityThread(mContext, entity.getFid(), entity.getTid(),
                    entity.getCityname());
            if (isLoveCityThread) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(mContext, ThreadDetailActivity.class);
            intent.putExtra("tid", entity.getTid());
            intent.putExtra("fid", entity.getFid());
            intent.putExtra("cname", entity.getCityname());
            intent.putExtra("pid", entity.getPid());

            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.slide_stay_300);
        }

    }

    /**
     * Non-board fids open the forum thread list with the city name. Board fids open the business
     * group list when board_type is 8 and the interest group list for any other type.
     */
    private void gotoForum(ThreadNormalData entity) {
        if (entity == null) {
            return;
        }
        long fid = entity.getFid();
        if (!CommonUtil.isBoard(fid)) {
            ForumThreadsListActivity.start(mContext, fid, entity.getCityname());
        } else {
            int boardType = entity.getBoard_type();
            if (boardType == 8) {
                BusinessGroupThreadListActivity.start(mContext, fid);
            } else {
                InterestGroupThreadListActivity.start(mContext, fid);
            }
        }
    }

    /**
     * Type 1 goes to the forum; 0 and any unknown type go to the thread detail.
     */
    public void onClick(int type, ThreadNormalData data, int pos) {
        switch (type) {
            case 1:
                gotoForum(data);
                break;
            case 0:
                gotoDetail(data, pos);
                break;
            default:
                gotoDetail(data, pos);
                break;
        }
    }
}
