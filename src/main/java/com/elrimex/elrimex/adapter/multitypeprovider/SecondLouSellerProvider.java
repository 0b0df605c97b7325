/*
 * Binds a ReMerchantData entry to a section with two horizontal lists, merchant cards and industry
 * categories, and supplies the navigation, statistics, text and visibility helpers for its data
 * bindings. Layout managers, adapters and decorations are set up once per holder in
 * onViewHolderCreated. onBindViewHolder only swaps data into those adapters, so it depends on that
 * setup having run. The click helpers go through gotoUrl and fall back to ActivityStartTools when
 * a URL is empty.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.SecondSellerCategoryBinding;
import com.elrimex.elrimex.databinding.SecondSellerItemBinding;
import com.elrimex.elrimex.databinding.SecondSellerLayoutBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.BizIndustryItem;
import com.elrimex.elrimex.model.CircleParam;
import com.elrimex.elrimex.model.ReMerchantData;
import com.elrimex.elrimex.model.ReMerchantInfoBean;
import com.elrimex.elrimex.view.adapter.ItemDecoration.HorizontalSpacingItemDecoration;

public class SecondLouSellerProvider extends BaseBindingItemProvider<ReMerchantData> {
    private final Activity activity;
    private final String sId;

    public SecondLouSellerProvider(Activity activity, String sId) {
        super(R.layout.second_seller_layout);
        this.activity = activity;
        this.sId = sId;
    }

    @Override
    public void onViewHolderCreated(BaseBindingItemProvider<ReMerchantData>.ViewHolder holder) {
        SecondSellerLayoutBinding binding = (SecondSellerLayoutBinding) holder.getBinding();
        binding.sellers.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvType.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // These adapters are created once per holder and reused; onBindViewHolder casts
        // getAdapter() back to these exact types.
        binding.sellers.setAdapter(new SecondLouSellerAdaper());
        binding.rvType.setAdapter(new CategoryAdapter());
        binding.sellers.addItemDecoration(new HorizontalSpacingItemDecoration(14, CommonUtil.dip2px(activity, -2.0f)));
        binding.rvType.addItemDecoration(new HorizontalSpacingItemDecoration(CommonUtil.dip2px(activity, 7.5f), 0));
        binding.sellers.setTouchEventPriority(1);
        binding.rvType.setTouchEventPriority(1);
        binding.bar.bind(binding.rvType);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseBindingItemProvider.ViewHolder holder, @NonNull ReMerchantData item) {
        SecondSellerLayoutBinding binding = (SecondSellerLayoutBinding) holder.getBinding();
        binding.setEntity(item);
        // Hands this provider to the binding so its layout can reach the click, text and
        // visibility helpers below.
        binding.setModelView(this);
        SecondLouSellerAdaper sellerAdaper = (SecondLouSellerAdaper) binding.sellers.getAdapter();
        sellerAdaper.setNewData(item.getReMerchants());
        CategoryAdapter categoryAdapter = (CategoryAdapter) binding.rvType.getAdapter();
        categoryAdapter.setNewData(item.getIndustrys());

    }

    public void rightLinkClick(String url) {
        gotoUrl(url);
        // gotoUrl's result is ignored here, so the statistic is logged even when the link is
        // empty.
        CommonUtil.setStatistics("410163_%s_%s", AppContent.getCityName(), sId);

    }

    public void gotoDetail(ReMerchantInfoBean bean) {
        if (bean == null) {
            return;
        }
        // Only an empty content URL opens the board for bid with board type 8. The statistic uses
        // the board's shop id, or "0" when there is no board.
        if (!gotoUrl(bean.getContent_url())) {
            ActivityStartTools.gotoBoardOrForum(activity, new CircleParam(bean.getBid()).setBoardType(8));
        }
        CommonUtil.setStatistics("410164_%s_%s_%s", AppContent.getCityName(), sId, bean.getBoard() == null ? "0" : bean.getBoard().getShopId());

    }

    public void gotoTypeDetail(BizIndustryItem bean) {
        if (bean == null) {
            return;
        }
        CommonUtil.setStatistics("410165_%s_%s_%s", AppContent.getCityName(), sId, bean.getCategoryName());
        // With no default URL, parent id 1 opens the business screen with 3 and parent id 16 with
        // 2. Any other parent id does nothing beyond the statistic, which is logged first.
        if (!gotoUrl(bean.getCategoryDefaultUrl())) {
            if (bean.getCategoryParentId() == 1 || bean.getCategoryParentId() == 16) {
                ActivityStartTools.gotoLookForBusiness(activity, bean.getCategoryParentId() == 1 ? 3 : 2);
            }
        }

    }

    /**
     * Returns true after opening the trimmed URL in a web view. False means the URL was empty, and
     * callers then run their own fallback.
     */
    public boolean gotoUrl(String url) {
        if (CommonUtil.isNotEmpty(url)) {
            WebviewLoadUtil.addWebviewLoadJS(activity, url.trim());
            return true;
        }
        return false;
    }

    public CharSequence getDesStr(ReMerchantInfoBean entity) {
        if (entity == null) {
            return "";
        }
        SpannableStringBuilder ss = new SpannableStringBuilder();
        // Each number is appended right after its label and colored by spanning the last
        // caseNum.length() characters; e.g. a count of 12 colors only the final two characters.
        String caseNum = String.valueOf(entity.getCaseNum());
        ss.append("案例:").append(caseNum);
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_primary)),
                ss.length() - caseNum.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.append("      ");
        // The second label and number are added only when a board exists; otherwise the text ends
        // with the run of spaces.
        if (entity.getBoard() != null) {
            String subscribeNum = String.valueOf(entity.getBoard().getSubscribe_num());
            ss.append("成员:").append(subscribeNum);
            ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_primary)),
                    ss.length() - subscribeNum.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * A null entity hides the line. Right content, right link or nav content shows it, but the
     * arrow ignores nav content, so nav content alone gives a title line with no arrow.
     */
    public int titleLineVisiable(ReMerchantData entity) {
        return entity != null
                && (CommonUtil.isNotEmpty(entity.getRightContent())
                || CommonUtil.isNotEmpty(entity.getRightLink()) || CommonUtil.isNotEmpty(entity.getNavContent())) ? View.VISIBLE : View.GONE;
    }

    public int arrowVisiable(ReMerchantData entity) {
        return entity != null && (CommonUtil.isNotEmpty(entity.getRightContent())
                || CommonUtil.isNotEmpty(entity.getRightLink())) ? View.VISIBLE : View.GONE;
    }

    public int bottemBarVisiable(ReMerchantData entity) {
        return entity != null && (entity.getIndustrys() != null && !entity.getIndustrys().isEmpty()) ? View.VISIBLE : View.GONE;
    }

    public class SecondLouSellerAdaper extends SimpleItemAdapter<ReMerchantInfoBean> {
        /**
         * 78% of the screen width, read when the adapter is built; e.g. 1080 px gives (int)842.4 =
         * 842.
         */
        public int itemWidth = (int) (CommonUtil.getScreen(activity).s_width * 0.78f);

        public SecondLouSellerAdaper() {
            super(R.layout.second_seller_item, null);
        }

        @Override
        public void convert(SimpleItemAdapter.ModelViewHolder helper, ReMerchantInfoBean item) {
            super.convert(helper, item);
            SecondSellerItemBinding binding = (SecondSellerItemBinding) helper.getBinding();
            binding.setModleiew(SecondLouSellerProvider.this);
            binding.setWidth(itemWidth);
        }
    }

    public class CategoryAdapter extends SimpleItemAdapter<BizIndustryItem> {
        public CategoryAdapter() {
            super(R.layout.second_seller_category, null);
        }

        @Override
        public void convert(SimpleItemAdapter.ModelViewHolder helper, BizIndustryItem item) {
            super.convert(helper, item);
            SecondSellerCategoryBinding binding = (SecondSellerCategoryBinding) helper.getBinding();
            binding.setModelView(SecondLouSellerProvider.this);
        }
    }
}
