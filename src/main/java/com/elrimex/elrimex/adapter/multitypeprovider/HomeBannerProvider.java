/*
 * Supplies the image banner row of a home list. It builds an IndexBanner sized to 40% of the
 * screen width, fills it with an item's images, and handles taps by opening the image's URL and
 * sending a statistics event. The provider keeps the most recently created banner so
 * setScrollAutoManager and changeScrollStatus can control auto-scroll from outside. Before the
 * first banner exists, setScrollAutoManager only stores its flag for later banners and
 * changeScrollStatus does nothing.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.HomeBanner;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.ImagePagerAdapter;
import com.elrimex.elrimex.view.IndexBanner;

import java.util.List;

public class HomeBannerProvider    extends BaseItemProvider<HomeBanner, HomeBannerProvider.ViewHolder>
implements ImagePagerAdapter.BannerListener
{
    private final float heightRatio = 0.4f;
    /**
     * Fixed at construction; on a screen 1080 pixels wide, 0.4 × 1080 gives 432 pixels.
     */
    private final int mHeight;
    private final Activity mActivity;
    private String sId;

    /**
     * Only the latest banner is kept, so if several holders are created, the scroll controls act
     * on the last one.
     */
    private IndexBanner banner = null;
    private boolean scrollAutoManager = true;

    public HomeBannerProvider(Activity activity, String sId) {
        mActivity = activity;
        this.sId = sId;
        mHeight = (int) (heightRatio * CommonUtil.getScreen(activity).s_width);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The banner view is the row itself, so it takes RecyclerView layout params with full
        // width and the precomputed height.
        IndexBanner banner = new IndexBanner(mActivity);
        banner.setScrollAutoManagement(scrollAutoManager);
        banner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, mHeight));
        ViewHolder holder = new ViewHolder(banner);
        this.banner = ViewHolder.getBanner(holder);
        this.banner.setInitHeight(mHeight);
        this.banner.setTitleBackground(R.drawable.turnpoto_title_bg_2);

        TextView title = this.banner.getTitleText();
        if (title != null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // Top and bottom padding of 3 dp converted to pixels; left and right padding are kept.
            int dp2 = DensityUtil.dp2px(3);
            title.setPadding(title.getPaddingLeft(), dp2, title.getPaddingRight(), dp2);
        }
        // Unselected dots use a translucent colour and the checked dot an opaque one. Dot heights
        // are 3 dp, and the checked dot is 10 dp wide against 7 dp for the others.
        if (this.banner.getIndicator() != null) {
            this.banner.getIndicator()
                    .setColor(0xB3FFFFFF)
                    .setColorChecked(0xFFFFFFFF)
                    .setSpace(CommonUtil.dp2px(mActivity, 5))
                    .setDotH(CommonUtil.dp2px(mActivity, 3))
                    .setDotW(CommonUtil.dp2px(mActivity, 7))
                    .setDotCheckedH(CommonUtil.dp2px(mActivity, 3))
                    .setDotCheckedW(CommonUtil.dp2px(mActivity, 10));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeBanner item) {
        // The item's needRefresh flag gates all work. Data, interval, listener and divider are set
        // once and the flag is cleared, so later rebinds of the same item leave the running banner
        // alone until the flag is set again.
        if (item.isNeedRefresh()) {
            ViewHolder.getBanner(holder).setImgData(item.getListdata(), false);
            ViewHolder.getBanner(holder).setInterval(8000);
            ViewHolder.getBanner(holder).setBannerListener(this);
            // A 6 dp divider is shown only when the item asks for one. Otherwise the divider is
            // set to 0, so a recycled banner loses an earlier divider.
            if (item.isHasDivider()) {
                ViewHolder.getBanner(holder).setDivider(CommonUtil.dip2px(mActivity, 6), R.color.color_base);
            }else {
                ViewHolder.getBanner(holder).setDivider(0, R.color.color_base);
            }
            item.setNeedRefresh(false);

            BlackAndWhiteUtil.INSTANCE.setViewGray(ViewHolder.getBanner(holder), holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Stores the flag for banners created later and applies it at once to the current banner, if
     * there is one.
     */
    public void setScrollAutoManager(boolean scrollAutoManager) {
        this.scrollAutoManager = scrollAutoManager;
        if(banner != null){
            banner.setScrollAutoManagement(scrollAutoManager);
        }
    }

    @Override
    public void click(int postion, List<Object> imgData) {
        BannerBean bannerBean;
        // Returns quietly for a null list or a null entry at the tapped position. Entries are cast
        // to BannerBean, and any exception from the cast, URL loading or statistics is caught and
        // logged below.
        if(imgData == null || imgData.get(postion) == null){
            return;
        }
        try {
            bannerBean = (BannerBean)imgData.get(postion);
            if(CommonUtil.isEmpty(bannerBean.getUrl())){
                return;
            }else {
                WebviewLoadUtil.globalLoadUrl(mActivity, bannerBean.getUrl().trim());
                String val;
                // The statistics value is fid_tid when both ids are positive, for example fid 12
                // and tid 345 give 12_345. Otherwise it is the untrimmed URL.
                if(bannerBean.getTid() > 0 && bannerBean.getFid() > 0){
                    val = bannerBean.getFid() + "_" + bannerBean.getTid();
                }else{
                    val = bannerBean.getUrl();
                }
                CommonUtil.setStatistics("410267_%s_%s_%s", AppContent.getCityName(), sId, val);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Starts or stops auto-scroll only when the banner is not already in the requested state, so
     * repeated calls change nothing.
     */
    public void changeScrollStatus(boolean on) {
        if(banner != null){
            if(on && !banner.isAutoScroll()){
                banner.startAutoScroll();
            }
            if(!on && banner.isAutoScroll()){
                banner.stopAutoScroll();
            }
        }
    }

    /**
     * Static holder whose item view is the banner itself. The constructor's cast requires callers
     * to pass an IndexBanner, as onCreateViewHolder does.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final IndexBanner banner;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = (IndexBanner) itemView;
        }

        public static IndexBanner getBanner(@NonNull ViewHolder holder) {
            return holder.banner;
        }
    }
}
