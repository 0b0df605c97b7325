/*
 * Binds a recommended-thread entry into a RecyclerView row and routes taps on that row. The row
 * shows an image, a subject, content text and a view count. setData stores the entity as the root
 * view's tag and attaches one shared click listener, which the constructor creates. On click,
 * gotoDetail reads the tag back and chooses where to go: a non-empty url comes first, then
 * recommend_url, and both are opened through WebviewLoadUtil. Only when both are empty does it
 * start the detail screen.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.text.TextUtils;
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
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.database.entity.RecThreadListEntity;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class GetRecommendProvider extends BaseItemProvider<RecThreadListEntity, GetRecommendProvider.ViewHolder> {

    /**
     * Host screen for image loads and every navigation; it is checked for destruction before each
     * image load.
     */
    private final Activity activity;
    /**
     * A single listener instance is shared by every bound row, which tells rows apart only by the
     * tag on the clicked view.
     */
    private OnSingleClickListener clickListener;

    public GetRecommendProvider(Activity act) {
        this.activity = act;
        initClickListener();
    }

    private void gotoDetail(View view) {
        // setData sets the tag, so a view without an entity tag is ignored.
        if (view.getTag() instanceof RecThreadListEntity) {
            RecThreadListEntity item = (RecThreadListEntity) view.getTag();
            if (!TextUtils.isEmpty(item.getUrl())) {
                WebviewLoadUtil.addWebviewLoadJS(activity, item.getUrl());
                return;
            }
            if (!TextUtils.isEmpty(item.getRecommend_url())) {
                WebviewLoadUtil.addWebviewLoadJS(activity, item.getRecommend_url());
                return;
            }
            // Fallback when both links are empty: fid, tid and city name identify the thread, and
            // pid is set on the same parameter object.
            ActivityStartTools.gotoDetailActivity(activity, (new DetailParam(item.getFid(), item.getTid(), item.getCityname()).setPid(item.getPid())));
        }
    }

    private void initClickListener() {
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                // This listener is attached only to root views, so this id check decides whether
                // gotoDetail runs.
                if (view.getId() == R.id.rootView) {
                    gotoDetail(view);
                }
            }
        };
    }

    private void loadImg(ImageView mImg, String url) {
        // Glide.with rejects a destroyed activity, so a bind that arrives after the screen is gone
        // skips the image instead.
        if (activity.isDestroyed()) {
            return;
        }
        // A failed load shows default_img, and AUTOMATIC lets Glide choose what to keep in its
        // disk cache.
        Glide.with(activity)
                .load(url)
                .error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(mImg);
    }

    private void setData(ViewHolder holder, RecThreadListEntity data) {
        loadImg(ViewHolder.getPic(holder), data.getRecommend_images());
        ViewHolder.getTitleContext(holder).setText(data.getRecommend_subject());
        ViewHolder.getDesc(holder).setText(data.getRecommend_content());
        // A zero count hides the count area but keeps its space, because INVISIBLE still takes
        // part in layout.
        if (data.getViews() == 0) {
            ViewHolder.getViewLayout(holder).setVisibility(View.INVISIBLE);
        } else {
            // Visibility is reset here because a recycled holder may still be hidden from an
            // earlier item that had zero views.
            ViewHolder.getViewLayout(holder).setVisibility(View.VISIBLE);
            ViewHolder.getViewNum(holder).setText(CommonUtil.getWanNum(String.valueOf(data.getViews())));
        }
        // The tag is replaced on every bind so that a recycled row clicks through to its current
        // entity.
        ViewHolder.getRootView(holder).setTag(data);
        ViewHolder.getRootView(holder).setOnClickListener(clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull RecThreadListEntity data) {
        if (data != null) {
            setData(viewHolder, data);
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
        private final TextView mTitleContext;
        private final TextView mDesc;
        private final TextView mViewNum;
        private final RelativeLayout mRootView;
        private final LinearLayout mViewLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mPic = itemView.findViewById(R.id.image);
            mTitleContext = itemView.findViewById(R.id.context);
            mDesc = itemView.findViewById(R.id.user_name);
            mViewNum = itemView.findViewById(R.id.view_num);
            mRootView = itemView.findViewById(R.id.rootView);
            mViewLayout = itemView.findViewById(R.id.reply_layout);
        }

        public static TextView getDesc(ViewHolder mHolder) {
            return mHolder.mDesc;
        }

        public static ImageView getPic(ViewHolder mHolder) {
            return mHolder.mPic;
        }

        public static RelativeLayout getRootView(ViewHolder mHolder) {
            return mHolder.mRootView;
        }

        public static TextView getTitleContext(ViewHolder mHolder) {
            return mHolder.mTitleContext;
        }

        public static LinearLayout getViewLayout(ViewHolder mHolder) {
            return mHolder.mViewLayout;
        }

        public static TextView getViewNum(ViewHolder mHolder) {
            return mHolder.mViewNum;
        }
    }
}
