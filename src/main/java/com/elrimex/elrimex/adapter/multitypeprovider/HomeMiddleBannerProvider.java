/*
 * Supplies a full-width image banner row for a home feed and handles banner clicks. Each holder
 * wraps a MiddleImgBanner created in code, with an initial height derived from the screen width
 * and a styled indicator. Binding loads images only when the HomeBanner asks for a refresh. The
 * provider keeps the banner of the most recently created holder so callers can toggle its
 * auto-scroll. As banner listener, it opens the tapped item's URL and sends a statistic.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.ImagePagerAdapter;
import com.elrimex.elrimex.view.MiddleImgBanner;

import java.util.List;

public class HomeMiddleBannerProvider extends BaseItemProvider<HomeBanner, HomeMiddleBannerProvider.ViewHolder> implements ImagePagerAdapter.BannerListener {
    private final Activity mActivity;
    private final int mBannerHeight;

    private String sId;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final MiddleImgBanner banner;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.banner = (MiddleImgBanner) itemView;
        }

        public static MiddleImgBanner getBanner(ViewHolder viewHolder) {
            return viewHolder.banner;
        }
    }

    public HomeMiddleBannerProvider(Activity activity, String sId) {
        this.mActivity = activity;
        this.sId = sId;

        // Keeps a 345:120 ratio on the width left after 30dp. Multiplying before dividing
        // preserves integer precision; 990px gives 990 * 120 / 345 = 344.
        this.mBannerHeight = (CommonUtil.getScreen(activity).s_width - DensityUtil.dp2px(30f)) * 120 / 345;
    }

    /**
     * Holds only the banner from the latest onCreateViewHolder call; setScrollAutoManager and
     * changeScrollStatus act on that one.
     */
    private MiddleImgBanner banner=null;
    private boolean scrollAutoManager = true;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeBanner data) {

        // The flag is cleared after loading, so later rebinds of the same HomeBanner keep the
        // current images, interval and listener.
        if (data.isNeedRefresh()) {
            ViewHolder.getBanner(holder).setShowDivider(data.isHasDivider());
            ViewHolder.getBanner(holder).setImgData(data.getListdata(), false);
            ViewHolder.getBanner(holder).setInterval(8000);
            ViewHolder.getBanner(holder).setBannerListener(this);
            data.setNeedRefresh(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MiddleImgBanner bannerWrap = new MiddleImgBanner(mActivity);
        // The default, or the last value passed to setScrollAutoManager, is applied to each new
        // banner.
        bannerWrap.setScrollAutoManagement(scrollAutoManager);

        bannerWrap.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final ViewHolder holder = new ViewHolder(bannerWrap);
        banner = ViewHolder.getBanner(holder);
        banner.setInitHeight(mBannerHeight);
        if (banner.getIndicator() != null) {
            // Indicator dots are translucent white, and the current dot is solid white and wider
            // (10dp versus 7dp).
            banner.getIndicator().setColor(Color.parseColor("#9eFFFFFF")).setColorChecked(Color.WHITE)
                    .setSpace(CommonUtil.dp2px(mActivity, 5)).setDotH(CommonUtil.dp2px(mActivity, 3))
                    .setDotW(CommonUtil.dp2px(mActivity, 7)).setDotCheckedH(CommonUtil.dp2px(mActivity, 3))
                    .setDotCheckedW(CommonUtil.dp2px(mActivity, 10));
        }

        return holder;
    }

    public void setScrollAutoManager(boolean scrollAutoManager) {
        this.scrollAutoManager = scrollAutoManager;
        if (banner != null) {
            banner.setScrollAutoManagement(scrollAutoManager);
        }
    }

    /**
     * Starts or stops auto-scroll only when the state differs, and does nothing before any holder
     * exists.
     */
    public void changeScrollStatus(boolean isStart) {
        if (banner != null) {
            if (isStart && !banner.isAutoScroll()) {
                banner.startAutoScroll();
            }
            if (!isStart && banner.isAutoScroll()) {
                banner.stopAutoScroll();
            }
        }
    }

    @Override
    public void click(int position, List<Object> datas) {
        if (datas != null && datas.get(position) != null) {
            try {
                BannerBean bannerBean = (BannerBean) datas.get(position);
                if (!CommonUtil.isEmpty(bannerBean.getUrl())) {
                    WebviewLoadUtil.globalLoadUrl(mActivity, bannerBean.getUrl().trim());

                    // The id is fid_tid when both ids are positive (fid 12 and tid 5 give 12_5);
                    // otherwise it is the URL itself.
                    String id = bannerBean.getTid()>0&&bannerBean.getFid()>0 ? bannerBean.getFid()+"_"+bannerBean.getTid():bannerBean.getUrl();
                    CommonUtil.setStatistics("410267_%s_%s_%s", AppContent.getCityName(), sId, id);
                }
            } catch (Exception e) {
                // Failures inside the try, such as an item that is not a BannerBean, are logged
                // instead of thrown.
                LoggerUtil.error(e);
            }
        }
    }
}
