/*
 * Binds a pinned-thread row on the home list: onBindViewHolder gives the data-binding layout the
 * data, this provider as its model view, the adapter position and the last-top flag. It then fills
 * the title and sizes the time line. The public helpers supply the image, margin, time and
 * view-count values and handle clicks. Each click logs a statistics event that includes the sId
 * given at construction. It then opens a web page, a detail screen, the image viewer or a board.
 * topViewCount, set by the owner, is subtracted from the position reported by gotoDetail.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ImageDetailsActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.HomeThreadTopBinding;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.CircleParam;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.ThreadTopData;
import com.elrimex.elrimex.util.IndexFaceManager;

public class HomeTopThreadProvider extends BaseBindingItemProvider<ThreadTopData> {
    /**
     * Statistics field; when empty, gotoDetail skips its event, while imgClick still logs with it.
     */
    private final String sId;
    /**
     * Subtracted from the adapter position in gotoDetail's event; stays 0 until setTopViewCount is
     * called.
     */
    private int topViewCount=0;
    public HomeTopThreadProvider(String sId) {
        super(R.layout.home_thread_top);
        this.sId=sId;
    }

    /**
     * First image URL, or null when data or its image list is missing or empty; the cast expects
     * the list to hold Strings.
     */
    public String getSingleImg(ThreadTopData data) {
        return data != null && data.getImgList() != null && !data.getImgList().isEmpty() ? (String) data.getImgList().get(0) : null;
    }
    /**
     * Reserves 117dp on the right exactly when getSingleImg would return an image, so the text
     * leaves room for it; otherwise 0.
     */
    public int getTextMarginRight(ThreadTopData data) {
        return data != null && data.getImgList() != null && !data.getImgList().isEmpty() ? DensityUtil.dp2px(117) : 0;
    }

    /**
     * The last post time comes first, and a source label is appended only when fname is non-empty,
     * separated by three spaces if a time precedes it; both empty gives an empty string.
     */
    public String getTimeStr(ThreadTopData data) {
        if (data==null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (CommonUtil.isNotEmpty(data.getLastPostTime())){
            sb.append(data.getLastPostTime());
        }
        if (CommonUtil.isNotEmpty(data.getFname())) {
            if (sb.length() > 0) {
                sb.append("   ");
            }
            sb.append("来自：");
        }
        return sb.toString();
    }
    /**
     * Collapses the time line to a fixed 8dp when there is no view count, time or forum name;
     * otherwise returns -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    public int getTimeTextHeight(ThreadTopData data) {
        return data==null||(data.getViews()<=0&&CommonUtil.isEmpty(data.getLastPostTime())&&CommonUtil.isEmpty(data.getFname()))?DensityUtil.dp2px(8):-2;
    }
    /**
     * Zero or negative views give an empty string; otherwise the count is formatted by
     * CommonUtil.getMillon and a label is appended.
     */
    public String getViewNumb(ThreadTopData data) {
        if (data == null||data.getViews()<=0) {
            return "";
        }
        return CommonUtil.getMillon(data.getViews()) + "浏览";
    }

    /**
     * Logs the click, then loads the item's trimmed URL in a web view when present, else opens the
     * native detail screen built from fid, tid, city and pid.
     */
    public void gotoDetail(ThreadTopData data,int position) {
        if (data == null) {
            return;
        }
        if (CommonUtil.isNotEmpty(sId)) {
            // Reports position + 1 - topViewCount, e.g. adapter position 5 with topViewCount 2
            // reports 4.
            CommonUtil.setStatistics("400848_%s_%s_%d_%d_%d", StringUtil.getCityNameLocalDef(data.getCityname()), sId, data.getFid(), data.getTid(),position+1-topViewCount);
        }
        if (!CommonUtil.isEmpty(data.getUrl())) {
            WebviewLoadUtil.globalLoadUrl(context, data.getUrl().trim());
        } else {
            ActivityStartTools.gotoDetailActivity(context,new DetailParam(data.getFid(), data.getTid(), data.getCityname()).setPid(data.getPid()));
        }
    }
    public void imgClick(ThreadTopData data,int position) {
        // 跳转图片详情界面
        if (data.getShow_type() == 2) {
            gotoDetail(data,position);
            return;
        }
        Intent intent = new Intent();
        // The viewer receives the bundle for image index 0, so it opens on the first image.
        intent.putExtras(data.getImgDetailDataBundle(0));
        intent.setClass(context, ImageDetailsActivity.class);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context gets the
        // default transition.
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // Logged only on the image-viewer path; the show_type 2 path logs through gotoDetail
        // instead.
        CommonUtil.setStatistics("401337_%s_%s_%d_%d", StringUtil.getCityNameLocalDef(data.getRefCityname(), data.getCityname()), sId,  data.getFid(), data.getTid());

    }
    public void interForum(ThreadTopData data) {
        if (data == null) {
            return;
        }
        // Falls back to fid when boardId is unset: boardId 0 with fid 12 gives 12; if both are
        // non-positive, nothing is logged or opened.
        long boardId = data.getBoardId() > 0 ? data.getBoardId() : data.getFid();
        if (boardId <= 0) {
            return;
        }
        CommonUtil.setStatistics("401285_%d_%d", boardId, data.getTid());
        ActivityStartTools.gotoBoardOrForum(context, new CircleParam(boardId, data.getCityname()).setBoardType(data.getBoard_type()).setFrom("首页").setName(data.getFname()));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingItemProvider.ViewHolder viewHolder, @NonNull ThreadTopData data) {
        HomeThreadTopBinding b= (HomeThreadTopBinding) viewHolder.getBinding();
        b.setData(data);
        b.setModelView(this);
        b.setPosition( viewHolder.getAdapterPosition());
        b.setLast( data.isLastTop());
        setContent(b.title, data);
        // Set on every bind because holders are recycled: a row collapsed to 8dp must return to
        // wrap content when rebound with data that has a time.
        b.time.getLayoutParams().height = getTimeTextHeight(data);
        BlackAndWhiteUtil.INSTANCE.setViewGray(b.getRoot(),viewHolder.getAbsoluteAdapterPosition());
    }
    public void setContent( TextView textView, ThreadTopData dynamic) {
        if ( dynamic == null) {
            textView.setText(null);
            return;
        }
        // Prefers the trimmed subject, then the trimmed content, then an empty string.
        CharSequence content = CommonUtil.isNotEmpty(dynamic.getSubject())?dynamic.getSubject().trim() : CommonUtil.isNotEmpty(dynamic.getContent())?dynamic.getContent().trim():"";
        // Vote wins over pk when both flags are set; only tagged text goes through
        // IndexFaceManager to become a spannable, and other text is set as is.
        if (dynamic.isVote() || dynamic.isPk()) {
            String tag = dynamic.isVote() ? "[vote] " : "[pk] ";
            content = IndexFaceManager.getInstance().convertNormalStringToSpannableString(new StringBuilder(tag).append(content).toString(), textView);
        }
        textView.setText(content);
    }

    /**
     * Read when gotoDetail runs, so a change affects only later click events.
     */
    public void setTopViewCount(int topViewCount) {
        this.topViewCount = topViewCount;
    }
}
