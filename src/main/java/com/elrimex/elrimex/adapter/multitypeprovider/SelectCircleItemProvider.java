/*
 * Builds the rows of a circle-picking list, where each row shows a cover image, name and
 * description and is shaded when it matches the selection held in the static fields of
 * SelectCircleActivity. The provider keeps the activity and one shared click listener. The inner
 * ViewHolder reaches them through static accessors that take the outer instance, and its images
 * load through loadImageFor, then loadImg, then Glide. Each row's bound data object becomes the
 * clicked view's tag, so the shared listener can tell which circle was tapped.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SelectCircleActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;

public class SelectCircleItemProvider extends BaseItemProvider<CircleBBsItemResponseData, SelectCircleItemProvider.ViewHolder> {

    private final Activity activity;
    private final View.OnClickListener onClickListener;

    public SelectCircleItemProvider(Activity activity, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.select_circle_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull CircleBBsItemResponseData data) {
        ViewHolder.bindData(helper, data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView detailView;
        public View lineView;
        public View circleView;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            detailView = itemView.findViewById(R.id.tv_detail);
            lineView = itemView.findViewById(R.id.line);
            circleView = itemView.findViewById(R.id.my_circle_item);
        }

        public static void bindData(ViewHolder holder, CircleBBsItemResponseData data) {
            holder.setData(data);
        }

        private void setData(CircleBBsItemResponseData circleBBsItemResponseData) {

                // The placeholder cover "/init.png" is treated as no image
                String img = (CommonUtil.isNotEmpty(circleBBsItemResponseData.getCover()) && !circleBBsItemResponseData.getCover().endsWith("/init.png")) ? circleBBsItemResponseData.getCover() : null;
                loadImageFor(SelectCircleItemProvider.this, iconView, img);

                nameView.setText(circleBBsItemResponseData.getName());
                detailView.setText(circleBBsItemResponseData.getDescription());
            // The row id is fid unless fid is 0, in which case bid is used: fid 0 with bid 12
            // gives 12, while fid 5 gives 5 whatever bid is.
            long lid;
            if (circleBBsItemResponseData.getFid() == 0) {
                lid = Long.valueOf(circleBBsItemResponseData.getBid());
            }else {
                lid = circleBBsItemResponseData.getFid();
            }
            String lname = circleBBsItemResponseData.getName();
            // Both the name and the id must match to shade the row, so a circle with the selected
            // name but another id stays white. Both branches set a colour because RecyclerView
            // reuses holders, and a reused row would otherwise keep an old highlight.
            if (lname.equals(SelectCircleActivity.selectName) && lid == SelectCircleActivity.selectFid){
                circleView.setBackgroundColor(getActivity(SelectCircleItemProvider.this).getResources().getColor(R.color.bottom_bg_color));
            }else {
                circleView.setBackgroundColor(getActivity(SelectCircleItemProvider.this).getResources().getColor(R.color.color_white));
            }

            // The data object rides on the view as its tag, so the single listener shared by all
            // rows can read which circle was clicked.
            circleView.setTag(circleBBsItemResponseData);
            circleView.setOnClickListener(getClickListener(SelectCircleItemProvider.this));
            }
    }

    private void loadImg(ImageView view, String url) {
        // Glide refuses to start a load for a destroyed activity, so a bind that arrives after the
        // screen is gone just skips the image.
        if(activity.isDestroyed()){
            return;
        }
        Glide.with(activity)
                .load(url)
                .error(R.drawable.default_img)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view);
    }

    /**
     * These static accessors give the inner ViewHolder the outer provider's fields through an
     * explicit instance.
     */
    public static Activity getActivity(SelectCircleItemProvider provider) {
        return provider.activity;
    }

    public static View.OnClickListener getClickListener(SelectCircleItemProvider provider) {
        return provider.onClickListener;
    }

    public static void loadImageFor(SelectCircleItemProvider provider, ImageView view, String url) {
        provider.loadImg(view, url);
    }
}
