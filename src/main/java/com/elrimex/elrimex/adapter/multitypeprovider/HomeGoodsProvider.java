/*
 * Renders a home-feed row of goods grouped by category, with a horizontal strip of category names
 * above a horizontal strip of goods from the selected category. onViewHolderCreated wires both
 * RecyclerViews once per holder. onBindViewHolder passes the GetCommodityInfoResponseData to the
 * category adapter, which keeps the selected index. On a category tap, that adapter swaps the
 * goods list in the second RecyclerView, which it holds a reference to. Taps on a goods item or
 * the more link open a URL through WebviewLoadUtil and send a statistics code.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetCommodityInfoResponseData;
import com.elrimex.elrimex.databinding.HomeGoodsLayoutBinding;
import com.elrimex.elrimex.databinding.HomeGoodsTypeBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil;
import com.elrimex.elrimex.model.GoodsInfo;
import com.elrimex.elrimex.view.adapter.ItemDecoration.HorizontalSpacingItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

public class HomeGoodsProvider extends BaseBindingItemProvider<GetCommodityInfoResponseData> {
    public HomeGoodsProvider() {
        super(R.layout.home_goods_layout);
    }

    /**
     * Runs once per holder, so adapters, layout managers and spacing decorations are attached
     * here; doing it on every bind would stack another decoration each time. The category adapter
     * gets the goods RecyclerView so its click handler can replace the goods list directly.
     */
    @Override
    public void onViewHolderCreated(ViewHolder viewHolder) {
        HomeGoodsLayoutBinding binding = (HomeGoodsLayoutBinding) viewHolder.getBinding();
        binding.layout_2.setParentDisallowIntercept(true);
        BaseQuickAdapter secondaryAdapter =
                new SimpleItemAdapter<GoodsInfo>(R.layout.home_goods_item, null);
        secondaryAdapter.setOnItemClickListener(onItemClickListener);
        HomeGoodsTypeAdapter adapter = new HomeGoodsTypeAdapter(binding.goods);
        binding.type.setLayoutManager(new LinearLayoutManager(binding.type.getContext(), RecyclerView.HORIZONTAL, false));
        binding.type.setAdapter(adapter);
        binding.type.addItemDecoration(
                new HorizontalSpacingItemDecoration(CommonUtil.dip2px(binding.type.getContext(), 5f)));
        binding.goods.setLayoutManager(new LinearLayoutManager(binding.goods.getContext(), RecyclerView.HORIZONTAL, false));
        binding.goods.setAdapter(secondaryAdapter);
        // With spacing equal to 2.5dp in pixels, the goods decoration gets 10dp (spacing * 4) and
        // 2.5dp, while the category strip uses one 5dp value.
        int spacing = CommonUtil.dip2px(binding.type.getContext(), 2.5f);
        binding.goods.addItemDecoration(new HorizontalSpacingItemDecoration(spacing * 4, spacing));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull GetCommodityInfoResponseData homeGoodsData) {
        HomeGoodsLayoutBinding binding = (HomeGoodsLayoutBinding) viewHolder.getBinding();
        binding.setEntity(homeGoodsData);
        binding.setModeView(this);
        HomeGoodsTypeAdapter adapter = (HomeGoodsTypeAdapter) binding.type.getAdapter();
        // Compares references, not equals. Rebinding the same response object keeps the chosen
        // category and scroll position, while a different object resets the selection to 0 and
        // scrolls back to the start.
        boolean changeData = adapter.getAllDatas() != homeGoodsData;
        adapter.setAllDatas(homeGoodsData);
        if (changeData) {
            adapter.setSelectedPosition(0);
            binding.type.scrollToPosition(0);
        }

        SimpleItemAdapter<GoodsInfo> secondaryAdapter =
                (SimpleItemAdapter<GoodsInfo>) binding.goods.getAdapter();
        // Goods are reloaded from category 0 on first bind (empty list) or when the response
        // object changed; otherwise the goods of the currently selected category stay, matching
        // the kept category selection.
        if (secondaryAdapter.getData() == null || secondaryAdapter.getData().isEmpty() || changeData) {
            secondaryAdapter.setNewData(homeGoodsData.getCommodityFromCategory(0));
            binding.goods.scrollToPosition(0);
        }

        BlackAndWhiteUtil.INSTANCE.setViewGray(viewHolder.itemView, viewHolder.getAbsoluteAdapterPosition());
    }

    public class HomeGoodsTypeAdapter extends SimpleItemAdapter<String> {
        /**
         * An ObservableInt notifies any data-binding expression reading it when the selection
         * changes, without the adapter refreshing its items.
         */
        public ObservableInt selectedPosition = new ObservableInt(0);
        public BaseQuickAdapter.OnItemClickListener itemClickListener;
        private GetCommodityInfoResponseData allDatas;
        private RecyclerView goodsRV;

        public HomeGoodsTypeAdapter(RecyclerView goodsRV) {
            super(R.layout.home_goods_type, null);
            // Tapping the already-selected category or a position past the end does nothing.
            // Otherwise the selection moves, and the goods strip scrolls to its start and is
            // refilled from that category. When the category id is non-empty, a statistic
            // 410005_city_id is sent; city X and id 7 give 410005_X_7.
            itemClickListener = (adapter, view, position) -> {
                if (position == selectedPosition.get()) {
                    return;
                }
                if (adapter.getData() == null || adapter.getData().size() <= position) {
                    return;
                }
                setSelectedPosition(position);
                SimpleItemAdapter<GoodsInfo> secondaryAdapter =
                        (SimpleItemAdapter<GoodsInfo>) HomeGoodsTypeAdapter.this.goodsRV.getAdapter();
                if (secondaryAdapter != null && allDatas != null) {
                    HomeGoodsTypeAdapter.this.goodsRV.scrollToPosition(0);
                    secondaryAdapter.setNewData(
                            allDatas.getCommodityFromCategory(position));
                    String typeId = allDatas.getCategoryId(position);
                    if (CommonUtil.isNotEmpty(typeId)) {
                        setStatistics("410005_" + getCityName() + "_" + typeId);
                    }
                }
            };

            // The lambda reads goodsRV only when a tap happens, so assigning it after registration
            // is enough.
            HomeGoodsTypeAdapter.this.setOnItemClickListener(itemClickListener);
            HomeGoodsTypeAdapter.this.goodsRV = goodsRV;
        }

        public GetCommodityInfoResponseData getAllDatas() {
            return allDatas;
        }

        /**
         * Binds the item's layout position and this adapter as modeView, so the item layout can
         * reach selectedPosition.
         */
        @Override
        public void convert(ModelViewHolder helper, String item) {
            super.convert(helper, item);
            HomeGoodsTypeBinding binding = (HomeGoodsTypeBinding) helper.getBinding();
            binding.setPosition(helper.getLayoutPosition());
            binding.setModeView(this);
        }

        public void setAllDatas(GetCommodityInfoResponseData allDatas) {
            this.allDatas = allDatas;
            if (allDatas != null) {
                setNewData(allDatas.getCategories());
            }
        }

        /**
         * Clamps to the current category list. With 5 categories, 7 becomes 4 and -1 becomes 0,
         * and with none the selection is 0. Call it after setAllDatas so the clamp uses the new
         * list.
         */
        public void setSelectedPosition(int selectedPosition) {
            if (getData() == null || getData().size() == 0) {
                this.selectedPosition.set(0);
            } else {
                if (selectedPosition < 0) {
                    selectedPosition = 0;
                } else if (selectedPosition >= getData().size()) {
                    selectedPosition = getData().size() - 1;
                }
                this.selectedPosition.set(selectedPosition);
            }
        }
    }

    /**
     * Opens the URL only when it is non-empty, but sends the 410007 statistic on every call.
     */
    public void gotoMorePage(View view, String url) {
        if (CommonUtil.isNotEmpty(url)) {
            WebviewLoadUtil.addWebviewLoadJS(view.getContext(), url);
        }
        setStatistics("410007");
    }

    /**
     * Shared by every goods strip. It ignores out-of-range positions and null items and opens the
     * item's commodity URL when present. It then reports 410006_city_categoryId_goodsId, e.g.
     * 410006_X_3_88, even if no page opened.
     */
    public BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        if (adapter.getData() == null || adapter.getData().size() <= position) {
            return;
        }
        if (adapter.getData().get(position) == null) {
            return;
        }
        GoodsInfo tag = (GoodsInfo) adapter.getData().get(position);
        if (tag == null) {
            return;
        }
        String url = tag.getCommodity();
        if (CommonUtil.isNotEmpty(url)) {
            WebviewLoadUtil.addWebviewLoadJS(view.getContext(), url);
        }

        setStatistics("410006" + "_" + getCityName() + "_" +
                tag.getCategoryId() + "_" + tag.getId()
        );
    };

    private String getCityName() {
        return AppContent.getCityName();
    }
}
