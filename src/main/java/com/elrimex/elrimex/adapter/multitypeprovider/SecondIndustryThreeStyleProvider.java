/*
 * Binds a SecondFindThree item through data binding and sets the provider itself as the layout's
 * modelView. Its public helpers take the item and a position and return the logo URL or the label,
 * or open the entry. Each helper returns empty text or does nothing when that position has no
 * entry. gotoPage navigates with the context saved by onViewHolderCreated.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.HomeIndustryThreeLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.AppPortalInfo;
import com.elrimex.elrimex.model.SecondFindThree;

public class SecondIndustryThreeStyleProvider extends BaseBindingItemProvider<SecondFindThree> {

    public String sid;
    /**
     * Overwritten by each created holder, so it holds the context of the latest one.
     */
    public Context holderContext;
    private boolean hasDivider;

    public SecondIndustryThreeStyleProvider(String sid, boolean hasDivider) {
        super(R.layout.home_industry_three_layout);
        this.sid = sid;
        this.hasDivider = hasDivider;
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        HomeIndustryThreeLayoutBinding viewDataBinding = (HomeIndustryThreeLayoutBinding) holder.getBinding();
        holderContext = viewDataBinding.getRoot().getContext();
        viewDataBinding.divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        viewDataBinding.setModelView(this);
    }

    /**
     * True for a null item, a null list, or a position at or past the list's end, for example pos
     * 2 with two entries.
     */
    private boolean empty(SecondFindThree item, int pos) {
        return item == null || item.getDiscoveryItemList() == null || item.getDiscoveryItemList().size() <= pos;
    }

    public String getBgImgUrl(SecondFindThree item, int pos) {
        if (empty(item, pos)) return "";
        AppPortalInfo appPortalInfo = item.getDiscoveryItemList().get(pos);
        return appPortalInfo.getLogo_url();
    }

    public String getName(SecondFindThree item, int pos) {
        if (empty(item, pos)) return "";
        AppPortalInfo appPortalInfo = item.getDiscoveryItemList().get(pos);
        // The name gets a second line, so "Shop" becomes "Shop\nGO >".
        return appPortalInfo.getName() + "\nGO >";
    }

    public void gotoPage(SecondFindThree item, int pos) {
        if (empty(item, pos)) return;
        AppPortalInfo appPortalInfo = item.getDiscoveryItemList().get(pos);
        // A null entry or an empty content URL stops here, before the statistic is logged.
        if (appPortalInfo == null || CommonUtil.isEmpty(appPortalInfo.getContent_url()))
            return;
        CommonUtil.setStatistics("410161_%s_%s_%s", AppContent.getCityName(), sid, appPortalInfo.getName());
        WebviewLoadUtil.globalLoadUrl(holderContext, appPortalInfo.getContent_url());
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, @NonNull SecondFindThree item) {
        HomeIndustryThreeLayoutBinding binding = (HomeIndustryThreeLayoutBinding) helper.getBinding();
        binding.setEntity(item);
        BlackAndWhiteUtil.INSTANCE.setViewGray(helper.itemView, helper.getAbsoluteAdapterPosition());
    }
}
