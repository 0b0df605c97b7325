/*
 * Supplies banner pages to a pager by inflating a banner_content layout, reusing recycled views
 * through a ViewHolder kept in the view's tag, and loading each BannerBean's image URL with Glide.
 * With infinite looping on, the count becomes Integer.MAX_VALUE and getPosition folds each pager
 * position back into the list using the cached size. Clicks on a page or its close button reach
 * optional listeners with that folded position, so the list size must be refreshed through
 * notifyDataSetChanged after the list changes.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.ListUtils;
import com.elrimex.elrimex.communication.data.BannerBean;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
    private final Context context;
    private final List<Object> imageIdList;
    private CloseListener closeListener;
    private BannerListener bannerListener;

    /**
     * Cached list length used as the modulo divisor; it stays unchanged until notifyDataSetChanged
     * runs.
     */
    private int size;
    private boolean isInfiniteLoop;

    public ImagePagerAdapter(Context context, List<Object> imageIdList) {
        // A context that implements BannerListener becomes the default click target;
        // setBannerListener can replace it later.
        if (context instanceof BannerListener) {
            this.bannerListener = (BannerListener) context;
        }
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = ListUtils.getSize(imageIdList);
        isInfiniteLoop = false;
    }

    /**
     * With 3 banners and looping on, pager position 7 maps to 7 % 3 = 1; with looping off the
     * position is returned unchanged.
     */
    private int getPosition(int position) {
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(imageIdList);
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.banner_content, container, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.img);
            holder.advView = view.findViewById(R.id.adv);
            holder.closeView = view.findViewById(R.id.close);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Set image to ImageView

        BannerBean bannerBean = (BannerBean) imageIdList.get(getPosition(position));
        // Resetting to a blank drawable keeps a recycled view from showing the previous banner's
        // image while Glide loads the new one.
        holder.imageView.setImageResource(R.drawable.white_bg);
        holder.advView.setVisibility(bannerBean.isAdv() ? View.VISIBLE : View.GONE);

        if (bannerBean.isClosable()) {
            holder.closeView.setVisibility(View.VISIBLE);
            holder.closeView.setOnClickListener((e) -> {
                if (closeListener != null) {
                    closeListener.close(getPosition(position));
                }
            });
        } else {
            holder.closeView.setVisibility(View.GONE);
            // Clearing the handler stops a recycled view from keeping the close action of an
            // earlier closable banner.
            holder.closeView.setOnClickListener(null);
        }

        Glide.with(context).load(CommonUtil.completingUrl(bannerBean.getImageurl())).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                into(holder.imageView);

        // The click handler is set again on every bind, so it captures this page's position rather
        // than the one the recycled view last held.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerListener != null) {
                    bannerListener.click(getPosition(position), imageIdList);
                }
            }
        });

        return view;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    @Override
    public void notifyDataSetChanged() {
        // The size is refreshed before the superclass call so the new count and the modulo both
        // use the new list length.
        size = ListUtils.getSize(imageIdList);
        super.notifyDataSetChanged();
    }

    public void setBannerListener(BannerListener listener) {
        this.bannerListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Returns this so it can be chained after the constructor; it does not trigger a refresh
     * itself.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public interface BannerListener {
        void click(int position, List<Object> imageList);
    }

    public interface CloseListener {
        void close(int position);
    }

    public static class ViewHolder {
        public ImageView imageView;
        public View advView;
        public View closeView;

        /**
         * The private constructor means only the enclosing adapter creates holders.
         */
        private ViewHolder() {}
    }
}
