/*
 * Binds a dismissible banner ad at the top of the home feed. The close button forwards the banner
 * to the registered CloseListener. A tap elsewhere records a statistic and opens the banner URL in
 * a web view, ignoring fast repeated taps and banners without a URL.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.BannerBean;
import com.elrimex.elrimex.databinding.HomeTopAdvBinding;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.util.DoubleUtils;

public class HomeTopAdvProvider extends BaseBindingItemProvider<BannerBean> {

    /**
     * Public and possibly null; a close tap does nothing until setCloseListener supplies a
     * listener.
     */
    public CloseListener closeListener;

    public HomeTopAdvProvider() {
        super(R.layout.home_top_adv);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingItemProvider.ViewHolder holder, @NonNull BannerBean bannerBean) {
        HomeTopAdvBinding binding = (HomeTopAdvBinding) holder.getBinding();
        binding.setEntity(bannerBean);
        // Both listeners are replaced on every bind so they capture the current banner rather than
        // an earlier one.
        binding.close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.close(bannerBean);
            }
        });
        binding.getRoot().setOnClickListener(view -> {
            if (DoubleUtils.isFastDoubleClick() || CommonUtil.isEmpty(bannerBean.getUrl())) {
                return;
            }
            setStatistics("400005_" + bannerBean.getUrl());
            WebviewLoadUtil.globalLoadUrl(context, bannerBean.getUrl().trim());
        });
        BlackAndWhiteUtil.INSTANCE.setViewGray(binding.getRoot(), holder.getAbsoluteAdapterPosition());

        // Applies the entity binding right away instead of on the next frame, so a recycled view
        // shows the new banner at once.
        binding.executePendingBindings();
    }

    public HomeTopAdvProvider setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public interface CloseListener {
        void close(BannerBean bean);
    }
}
