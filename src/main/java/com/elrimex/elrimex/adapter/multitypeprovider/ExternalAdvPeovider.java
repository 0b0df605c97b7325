/*
 * Binds an external advertisement row: a square image sized from the screen width, an optional
 * title, and a source label in which an inline logo replaces a bracketed token in fixed text. The
 * image size, the click listener and the logo span are prepared once in the constructor and shared
 * by every holder. A click opens the advertisement's URL through WebviewLoadUtil, using the entity
 * stored as the row's tag at bind time.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.model.ExternalAdvEntity;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.roundedimageview.VerticalImageSpan;

public class ExternalAdvPeovider extends BaseItemProvider<ExternalAdvEntity, ExternalAdvPeovider.ViewHolder> {
    /**
     * Side of the square image: 38% of screen width, truncated; a width of 1080 px gives 410 (from
     * 410.4).
     */
    private int mImgBigHeight = 0;
    private final Activity mActivity;
    private ImageSpan imageSpan;
    private OnSingleClickListener clickListener;

    public ExternalAdvPeovider(Activity activity) {
        mActivity = activity;
        initValue();
    }

    private void initValue() {
        mImgBigHeight = (int) (CommonUtil.getScreen(mActivity).s_width * 0.38);
        // Reads the entity set as the row's tag in onBindViewHolder; a null tag is ignored.
        clickListener = new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ExternalAdvEntity advertiseItem = (ExternalAdvEntity) v.getTag();
                if (advertiseItem != null) {
                    WebviewLoadUtil.addWebviewLoadJS(mActivity, advertiseItem.getUrl());
                }
            }
        };
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.logo_plista);
        int h = mActivity.getResources().getDimensionPixelSize(R.dimen.sp_12);
        // The width keeps the image's aspect ratio at height h. An image of 200x50 gives w = 4·h, one of
        // 150x100 gives w = 1.5·h, and if w rounds down to 0, the intrinsic width is used
        // instead.
        int w = (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * h);
        drawable.setBounds(0,0, w == 0 ? drawable.getIntrinsicWidth() : w, h);//必须设置图片大小，否则不显示
        // A single span instance is reused in every holder's source label.
        imageSpan = new VerticalImageSpan(drawable);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ExternalAdvEntity item) {
        // Without an image URL the image is hidden. Glide refuses a destroyed activity, so the
        // load is skipped in that case.
        if (CommonUtil.isNotEmpty(item.getImg())) {
            ViewHolder.getBigImg(holder).setVisibility(View.VISIBLE);
            if (!mActivity.isDestroyed()) {
                Glide.with(mActivity).load(item.getImg())
                        .error(R.drawable.default_img_wide)
                        .placeholder(R.drawable.default_img_wide)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(ViewHolder.getBigImg(holder));
            }
        } else {
            ViewHolder.getBigImg(holder).setVisibility(View.GONE);
        }
        if (CommonUtil.isEmpty(item.getTitle())) {
            ViewHolder.getTitle(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getTitle(holder).setVisibility(View.VISIBLE);
            ViewHolder.getTitle(holder).setText(item.getTitle());
        }
        // The tag and listener are set on every bind, so a click always reads the currently bound
        // entity.
        ViewHolder.getLayout(holder).setTag(item);
        ViewHolder.getLayout(holder).setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.external_adv_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Width and height are both set to mImgBigHeight, which makes the image square.
        ViewHolder.getBigImg(viewHolder).getLayoutParams().height = mImgBigHeight;
        ViewHolder.getBigImg(viewHolder).getLayoutParams().width = mImgBigHeight;
        SpannableString ss = SpannableString.valueOf("广告[plista]由plista提供");
        // Indices 2 to 9 cover the eight-character bracketed token; the logo image is drawn over
        // that range in place of its text. The label does not depend on the item, so it is set
        // once per holder.
        ss.setSpan(imageSpan, 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ViewHolder.getFroType(viewHolder).setText(ss);
        return viewHolder;
    }

    /**
     * layout is the item view itself, which serves as the click target and carries the entity tag.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 大图
        private final ImageView bigImg;
        // 标题
        private final TextView title;
        // 广告来源标志
        private final TextView froType;
        private final View layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView;
            bigImg = itemView.findViewById(R.id.only_img);
            title = itemView.findViewById(R.id.title);
            froType = itemView.findViewById(R.id.from_type);
        }

        public static ImageView getBigImg(ViewHolder holder) {
            return holder.bigImg;
        }

        public static TextView getFroType(ViewHolder holder) {
            return holder.froType;
        }

        public static View getLayout(ViewHolder holder) {
            return holder.layout;
        }

        public static TextView getTitle(ViewHolder holder) {
            return holder.title;
        }
    }
}
