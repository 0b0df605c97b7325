/*
 * Renders the pinned thread list at the top of the focus feed as a stack of one-line announcement
 * rows, hiding the whole block when there are none. Each bind clears the container and inflates
 * one TextView per thread showing its subject; tapping a row, after a fast-click check, either
 * opens the thread's URL in a web view or starts the thread detail screen.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetRecommendAttendThreadResponseData;
import com.elrimex.elrimex.databinding.HomeFocusTopLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.DoubleUtils;

import java.util.List;

public class FocusTopStickProvider extends BaseBindingItemProvider<GetRecommendAttendThreadResponseData> {

    public FocusTopStickProvider() {
        super(R.layout.home_focus_top_layout);
    }

    @Override
    public void onViewHolderCreated(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetRecommendAttendThreadResponseData data) {
        HomeFocusTopLayoutBinding binding = (HomeFocusTopLayoutBinding) holder.getBinding();
        // A null or empty list hides the root and returns before the container is touched.
        if (data.getStickThreadList() == null || data.getStickThreadList().size() <= 0) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        List<ThreadNormalData> gonggaoData = data.getStickThreadList();
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.gonggao.divider.setVisibility(View.GONE);

        // With the container cleared its child count is 0, so every pass of the loop below
        // inflates a new row whose listener captures this bind's list and index.
        binding.gonggao.container.removeAllViews();
        int more  = binding.gonggao.container.getChildCount() - gonggaoData.size();
        if (more > 0) {
            binding.gonggao.container.removeViews(0, more);
        }
        for (int i = 0; i < gonggaoData.size(); i++) {
            TextView itemText;
            if (binding.gonggao.container.getChildCount() > i) {
                itemText = (TextView) binding.gonggao.container.getChildAt(i);
            } else {
                itemText = (TextView) LayoutInflater.from(context).inflate(R.layout.lou_circle_announcement_item, binding.gonggao.container, false);
                int finalI = i;
                itemText.setOnClickListener(view -> {
                    // Taps that DoubleUtils.isFastDoubleClick flags are ignored.
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    gotoDetail(gonggaoData.get(finalI), finalI);
                });
                binding.gonggao.container.addView(itemText);
            }
            itemText.setText(gonggaoData.get(i).getSubject());
        }
    }


    /**
     * A URL that CommonUtil.isEmpty accepts as non-empty wins: it is trimmed, completed by
     * CommonUtil.completingUrl, logged as a statistics event built from the fixed prefix, the city
     * name and that URL, then loaded. Otherwise the detail screen opens with the thread's fid,
     * tid, city name and pid.
     */
    public void gotoDetail(ThreadNormalData data, int position) {
        if (!CommonUtil.isEmpty(data.getUrl())) {
            setStatistics("410414_" + AppContent.getCityName() + "_" +
                    CommonUtil.completingUrl(data.getUrl().trim()));
            WebviewLoadUtil.globalLoadUrl(context, CommonUtil.completingUrl(data.getUrl().trim()));
            return;
        }
        ActivityStartTools.gotoDetailActivity(context, new DetailParam(data.getFid(), data.getTid(), data.getCityname()).setPid(data.getPid()));
    }
}
