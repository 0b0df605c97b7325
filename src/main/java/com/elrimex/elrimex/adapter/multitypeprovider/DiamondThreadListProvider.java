/*
 * Binds one diamond-thread row: subject, publish time, view count and, when the thread has
 * pictures, a cover image with either a play button or a picture count. Each bind attaches two
 * click handlers that capture that row's bean. The cover opens a fullscreen video player for video
 * threads and the detail screen otherwise. The view held in ViewHolder.view opens the thread's own
 * web address if it has one, and the detail screen otherwise. Two info layouts each carry a time
 * and a count, and which one shows depends on whether a cover image exists.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.DiamondThreadListActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.DiamondThreadListBean;
import com.elrimex.elrimex.model.OpenVideoEntity;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.SpannableTextView;
import com.elrimex.elrimex.view.videoplay.ListVideoPlayerStadard;
import com.elrimex.elrimex.view.videoplay.VideoUtil;

import java.util.ArrayList;

import org.apache.commons.text.StringEscapeUtils;

public class DiamondThreadListProvider extends BaseItemProvider<DiamondThreadListBean, DiamondThreadListProvider.ViewHolder> {
    /**
     * The adapter handed in through setFreshAdapter.
     */
    private AppMultiTypeAdapter mAdapter;
    private final DiamondThreadListActivity activity;
    /**
     * The video helper passed in by the owner and kept for the provider's life.
     */
    private final VideoUtil mVideoUtil;
    public DiamondThreadListProvider(DiamondThreadListActivity activity, VideoUtil videoUtil) {
        this.activity = activity;
        this.mVideoUtil = videoUtil;
    }

    /**
     * Starts ThreadDetailActivity with the thread id, forum id, city name and picture-type flag as
     * extras, then sets a push-left slide. overridePendingTransition must follow startActivity
     * directly to apply to this transition. Every caller in this class passes false for the flag.
     */
    private void gotoDetail(long tid, long fid, String cname, boolean b) {
        Intent intent = new Intent(activity, ThreadDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("fid", fid);
        intent.putExtra("cname", cname);
        intent.putExtra("isPicType", b);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    private void setData(ViewHolder holder, final DiamondThreadListBean data) {
        // A null subject shows as empty. HTML entities are decoded, so "&amp;" displays as "&".
        String subjectText = data.getSubject() == null ? "" : StringEscapeUtils.unescapeHtml4(data.getSubject());
        holder.subject.setText(subjectText);
        // The time is cut to its first 16 characters, so "yyyy-MM-dd HH:mm:ss" shows as
        // "yyyy-MM-dd HH:mm". Values of 16 characters or fewer are shown as they are, and an
        // empty value clears both views.
        if (!TextUtils.isEmpty(data.getPublish_time()) && data.getPublish_time().length() > 16) {
            holder.createdTime.setText(data.getPublish_time().substring(0, 16));
            holder.txtTime.setText(data.getPublish_time().substring(0, 16));
        } else {
            holder.createdTime.setText(data.getPublish_time());
            holder.txtTime.setText(data.getPublish_time());
        }
        // The same view count goes into both info layouts, since either one may be the visible
        // one.
        holder.diaNum.setText(CommonUtil.getMillon(data.getViews()));
        holder.txtNum.setText(CommonUtil.getMillon(data.getViews()));
        // The cover is hidden first so that a recycled row never keeps a cover from an earlier
        // bind. Only a bean with image URLs turns it back on.
        holder.mImageLayout.setVisibility(View.GONE);
        final DiamondThreadListBean.ExtraBean extra = data.getExtra();
        if (null != extra && CommonUtil.isNotEmpty(extra.getImageUrls())) {
            holder.mImageLayout.setVisibility(View.VISIBLE);
            holder.mInfoImgLayout.setVisibility(View.VISIBLE);
            holder.mInfoTxtLayout.setVisibility(View.GONE);
            String url = "";
            // With more than one picture, the URLs are a comma-separated list and the cover is the
            // first entry. For example, "a.jpg,b.jpg,c.jpg" with a picture count of 3 shows
            // "a.jpg" and a badge reading "3". Otherwise the whole string is used as the single
            // URL.
            if (extra.getPicNum() > 1) {
                String[] split = extra.getImageUrls().split(",");
                url = split[0];
            } else {
                url = extra.getImageUrls();
            }
            // Video threads show the play button and never show a picture-count badge.
            if (extra.isHoldVideo()) {
                holder.mPlayBtn.setVisibility(View.VISIBLE);
                loadImage(url, holder.mThreadImg);
                holder.threadPicNum.setVisibility(View.GONE);
            } else {
                holder.mPlayBtn.setVisibility(View.GONE);
                loadImage(url, holder.mThreadImg);
                if (extra.getPicNum() > 1) {
                    holder.threadPicNum.setVisibility(View.VISIBLE);
                    holder.threadPicNum.setText(String.valueOf(extra.getPicNum()));

                } else {
                    holder.threadPicNum.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mImageLayout.setVisibility(View.GONE);
            holder.mInfoImgLayout.setVisibility(View.GONE);
            holder.mInfoTxtLayout.setVisibility(View.VISIBLE);
        }
        // Set on every bind so the handler captures this bean and its extra, not those of a row
        // bound earlier to the same holder.
        holder.mImageLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The player opens only if the thread holds a video and has a video URL. A video
                // thread without a URL falls through to the detail screen, like a picture thread.
                if (null != extra && extra.isHoldVideo() && CommonUtil.isNotEmpty(extra.getVideoUrl())) {
                    ArrayList<OpenVideoEntity> videoMap = new ArrayList<>();
                    videoMap.add(new OpenVideoEntity(data, 0, false));
                    ListVideoPlayerStadard.firstOpenWithFullscreen(activity, videoMap);
                } else {
                    gotoDetail(data.getTid(), data.getFid(), data.getCity_name(), false);
                }
            }
        });
        holder.view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A thread web address takes precedence over the native detail screen.
                if (!TextUtils.isEmpty(data.getThread_view_url()))
                    WebviewLoadUtil.addWebviewLoadJS(activity,data.getThread_view_url());
                else gotoDetail(data.getTid(), data.getFid(), data.getCity_name(), false);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DiamondThreadListBean data) {
        // All binding work lives in setData.
        setData(holder, data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.diamond_thread_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up every row view once per holder. It holds both info layouts, mInfoImgLayout and
     * mInfoTxtLayout, each with its own time and count views, and setData toggles which one is
     * visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public SpannableTextView subject;
        public TextView diaNum;
        public View view;
        public TextView createdTime;
        public TextView txtTime;
        public TextView txtNum;
        public ImageView img;
        public ConstraintLayout mInfoTxtLayout;
        public ConstraintLayout mInfoImgLayout;
        public ConstraintLayout mImageLayout;
        public ImageView mThreadImg;
        public TextView threadPicNum;
        public View mPlayBtn;

        public ViewHolder(View view) {
            super(view);

            subject = itemView.findViewById(R.id.thread_subject);
            createdTime = itemView.findViewById(R.id.created_time);
            threadPicNum = itemView.findViewById(R.id.picNum);
            mInfoImgLayout = itemView.findViewById(R.id.infoImg_layout);
            diaNum = itemView.findViewById(R.id.dia_num);
            mImageLayout = itemView.findViewById(R.id.yeka_image_layout);
            mThreadImg = itemView.findViewById(R.id.yeka_image);
            mPlayBtn = itemView.findViewById(R.id.play_btn);

            txtNum = itemView.findViewById(R.id.txt_num);
            txtTime = itemView.findViewById(R.id.txt_time);
            mInfoTxtLayout = itemView.findViewById(R.id.info_txt);

            view = itemView.findViewById(R.id.view);
        }
    }

    public void setFreshAdapter(AppMultiTypeAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Opens LoginActivity for a result with request code 110, passing the "renzhen" and
     * fromAddress extras. The result comes back to the owning activity's onActivityResult.
     */
    public void gotoRenzhen() {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        activity.startActivityForResult(intent, 110);
    }

    /**
     * Does nothing once the activity is destroyed. Glide is given the application context rather
     * than the activity, and a wide placeholder shows while the image loads.
     */
    public void loadImage(String photourl, ImageView img) {
        if (activity.isDestroyed()) return;
        if (!TextUtils.isEmpty(photourl)) {
            Glide.with(activity.getApplicationContext())
                    .load(photourl)
                    .placeholder(R.drawable.default_img_wide)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(img);
        } else {
            // An empty URL clears the image, so a recycled view shows no picture from an earlier
            // row.
            img.setImageBitmap(null);
        }
    }
}
