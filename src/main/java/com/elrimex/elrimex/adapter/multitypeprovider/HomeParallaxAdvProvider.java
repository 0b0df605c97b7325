/*
 * Binds a parallax advertisement row. Each holder gets a vertical moving parallax style once, at
 * creation. Each bind loads the ad image with Glide at a computed size and applies the gray effect
 * for that row. gotoDetail, called from the layout through the bound mode view, opens the
 * advertised thread and logs a statistics event.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.database.entity.AdvThreadEntity;
import com.elrimex.elrimex.databinding.HomeParallaxAdvBinding;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.view.scrollparallaxview.VerticalMovingStyle;

public class HomeParallaxAdvProvider extends BaseBindingItemProvider<AdvThreadEntity> {
    private final Activity activity;

    public HomeParallaxAdvProvider(Activity activity) {
        super(R.layout.home_parallax_adv);
        this.activity = activity;
    }

    @Override
    public void onViewHolderCreated(@NonNull ViewHolder holder) {
        super.onViewHolderCreated(holder);
        HomeParallaxAdvBinding binding = ((HomeParallaxAdvBinding) holder.getBinding());
        // Set when the holder is created, so recycled holders keep the style without resetting it
        // on each bind.
        binding.imgParallax.setParallaxStyles(new VerticalMovingStyle());
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdvThreadEntity item) {
        HomeParallaxAdvBinding binding = (HomeParallaxAdvBinding) holder.getBinding();
        binding.setModeView(this);
        binding.setEntity(item);
        // Image loading is skipped once the activity is destroyed, since Glide rejects loads for a
        // destroyed activity.
        if (!activity.isDestroyed()) {
            String imageUrl = CommonUtil.imgToAtt3Size(item.getImage(), "m640x");
            int[] realSize = StringUtil.getPictureSize(imageUrl);
            if (realSize == null) {
                realSize = new int[2];
            }
            // A known size is scaled to width 640 with the same aspect ratio, e.g. 1280x960 gives
            // 960 / 1280 * 640 = 480, so 640x480. A missing or non-positive size falls back to
            // 750x852.
            if (realSize[0] > 0 && realSize[1] > 0) {
                realSize[1] = (int)((float)realSize[1] / realSize[0] * 640F);
                realSize[0] = 640;
            } else {
                realSize[0] = 750;
                realSize[1] = 852;
            }
            Glide.with(activity).load(imageUrl).override(realSize[0], realSize[1]).into(binding.imgParallax);
        }
        // Runs on every bind, including when the image load is skipped.
        BlackAndWhiteUtil.INSTANCE.setViewGray(holder.itemView, holder.getAbsoluteAdapterPosition());
    }

    public void gotoDetail(AdvThreadEntity adv) {
        if (adv != null) {
            try {
                // fid and tid are parsed as longs. A parse failure or any other exception is
                // swallowed by the catch, so nothing opens; if opening throws, the statistics
                // event is not logged either.
                ActivityStartTools.gotoDetailActivity(activity, new DetailParam(Long.parseLong(adv.getFid()), Long.parseLong(adv.getTid()), adv.getCityName()));
                CommonUtil.setStatistics("410004_%s_%s_%s", adv.getCityName(), adv.getFid(), adv.getParam().replaceAll("_", ""));
            } catch (Exception e) {
            }
        }
    }
}
