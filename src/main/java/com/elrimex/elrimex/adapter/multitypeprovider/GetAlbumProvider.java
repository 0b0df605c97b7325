/*
 * Binds album entries into picture rows with a title and a reply count, and opens the matching
 * thread when a row is tapped. setData stores the AlbumInfo as the root view's tag and attaches
 * one shared listener; gotoDetail reads the tag back and either loads the album's own link in a
 * web view or starts ThreadDetailActivity with ids from the entry plus the bid given to the
 * constructor.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class GetAlbumProvider extends BaseItemProvider<AlbumInfo, GetAlbumProvider.ViewHolder> {
    private final Activity activity;
    /**
     * Passed unchanged to every ThreadDetailActivity started from this provider.
     */
    private final long bid;
    /**
     * Built once in the constructor and shared by all rows, so the tapped entry is found through
     * the view tag.
     */
    private OnSingleClickListener clickListener;

    public GetAlbumProvider(Activity activity, long bid) {
        super();
        this.activity = activity;
        this.bid = bid;
        initClickListener();
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                switch (v.getId()) {
                    // mRootView is looked up by R.id.rootView, so its clicks match this case.
                    case R.id.rootView:
                        gotoDetail(v);
                        break;
                }
            }
        };
    }

    private void gotoDetail(View v) {
        // Only a view whose tag is an AlbumInfo, as set in setData, leads anywhere.
        if (v.getTag() instanceof AlbumInfo) {
            AlbumInfo groupAlbum = (AlbumInfo) v.getTag();

            if (groupAlbum != null) {
                // source 10 entries open their own link in the web view
                if (10 == groupAlbum.getSource()) {
                    WebviewLoadUtil.addWebviewLoadJS(activity, groupAlbum.getGo_to_url());
                } else {
                    // The thread detail's ids are used first; if either is 0, both are replaced by
                    // the album's fid and ref_tid. For example, tid 0 with fid 5 takes both values
                    // from the album rather than keeping fid 5.
                    long tid = groupAlbum.getThreadDetail().getTid();
                    long fid = groupAlbum.getThreadDetail().getFid();
                    if (fid == 0 || tid == 0) {
                        fid = groupAlbum.getFid();
                        tid = groupAlbum.getRef_tid();
                    }
                    // Besides the chosen ids, the intent carries the album's own tid and ref_tid,
                    // the reply count and the city name.
                    Intent intent = new Intent(activity, ThreadDetailActivity.class);
                    intent.putExtra("bid", bid);
                    intent.putExtra("tid", tid);
                    intent.putExtra("groupTid", groupAlbum.getTid());
                    intent.putExtra("groupRefTid", groupAlbum.getRef_tid());
                    intent.putExtra("fid", fid);
                    intent.putExtra("replies", groupAlbum.getThreadDetail().getReplies());
                    intent.putExtra("cname", groupAlbum.getCity_name());
                    // Results from this screen return to the activity's onActivityResult under
                    // request code 1, and the push-left animations replace the default transition.
                    activity.startActivityForResult(intent, 1);
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        }
    }

    private void loadImg(ImageView img, String url) {
        if (activity.isDestroyed()) {
            return;
        }
        Glide.with(activity)
                .load(url)
                .error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(img);
    }

    private void setData(ViewHolder holder, AlbumInfo data) {
        loadImg(holder.mPic, data.getFirst_pic_url());

        holder.mTitleContext.setText(data.getSubject());

        // With no replies the count area is INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if (data.getThreadDetail().getReplies() == 0) {
            holder.mViewLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewLayout.setVisibility(View.VISIBLE);
            // The reply count is passed to CommonUtil.getWanNum as a decimal string for display.
            holder.mViewNum.setText(CommonUtil.getWanNum(String.valueOf(data.getThreadDetail().getReplies())));
        }
        // This tag is what gotoDetail checks and reads when the row is tapped.
        holder.mRootView.setTag(data);
        holder.mRootView.setOnClickListener(clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AlbumInfo data) {
        if (data != null) {
            setData(holder, data);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.morenews_sigle_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mPic;
        private final TextView mTitleContext, mDesc, mViewNum;
        private final LinearLayout mViewLayout;
        private final RelativeLayout mRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            mPic = itemView.findViewById(R.id.image);
            mTitleContext = itemView.findViewById(R.id.context);
            mDesc = itemView.findViewById(R.id.user_name);
            mViewNum = itemView.findViewById(R.id.view_num);
            mRootView = itemView.findViewById(R.id.rootView);
            mViewLayout = itemView.findViewById(R.id.reply_layout);
        }

    }
}
