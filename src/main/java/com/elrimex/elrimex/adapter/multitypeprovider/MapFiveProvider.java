/*
 * Binds one site-map group: an optional title and a nested RecyclerView whose rows each show up to
 * four icon-and-name cells. onBindViewHolder resets the item decoration, layout manager and
 * adapter on every bind, splits the group's item list into row lists, and an anonymous
 * SimpleItemAdapter fills each row's four fixed cell views. Cell clicks record a statistics code
 * built from the item name through setStatistics and then open the item's link.
 * VeticalItemDecoration supplies the vertical gaps between rows.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.GetSiteMapConfigResponseData;
import com.elrimex.elrimex.communication.data.ItemListBean;
import com.elrimex.elrimex.databinding.MapFiveItemBinding;
import com.elrimex.elrimex.databinding.MapFiveLayoutBinding;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.util.ArrayList;

public class MapFiveProvider extends BaseBindingItemProvider<GetSiteMapConfigResponseData.GroupListBean> {

    public MapFiveProvider() {
        super(R.layout.map_five_layout);
    }

    /**
     * Nothing is prepared per holder; all setup happens in onBindViewHolder.
     */
    @Override
    public void onViewHolderCreated(ViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull GetSiteMapConfigResponseData.GroupListBean responseData) {

        final MapFiveLayoutBinding binding = (MapFiveLayoutBinding) viewHolder.getBinding();

        // Only the decoration at index 0 is removed before the new one is added, so a rebound view
        // keeps one decoration instead of stacking gaps on every bind; 3 is in dp and converted in
        // the constructor.
        VeticalItemDecoration veticalItemDecoration = new VeticalItemDecoration(3, context);
        int decorationCount = binding.rv.getItemDecorationCount();
        if (decorationCount > 0) {
            RecyclerView.ItemDecoration itemDecoration = binding.rv.getItemDecorationAt(0);
            binding.rv.removeItemDecoration(itemDecoration);
        }
        binding.rv.addItemDecoration(veticalItemDecoration);

        // A fresh vertical LinearLayoutManager and, further down, a fresh adapter are set on every
        // bind, so no nested list state carries over from a recycled view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rv.setLayoutManager(layoutManager);

        // An empty or null name hides the title and clears old text from a recycled view.
        if (!TextUtils.isEmpty(responseData.getName())) {
            binding.tip.setVisibility(View.VISIBLE);
            binding.tip.setText(responseData.getName());
        } else {
            binding.tip.setVisibility(View.GONE);
            binding.tip.setText("");
        }

        // The row count is the ceiling of size / 4. Example: 10 items give 10 % 4 = 2, so 10 / 4 +
        // 1 = 3 rows; 8 items give 8 / 4 = 2; an empty list gives 0 rows. getItem_list must not
        // return null.
        int rv_size = responseData.getItem_list().size();
        int res = 0;
        if (rv_size > 0) {
            res = rv_size % 4;
            if (res == 0) {
                res = rv_size / 4;
            } else {
                res = rv_size / 4 + 1;
            }
        }

        ArrayList<ArrayList<ItemListBean>> rows = new ArrayList<ArrayList<ItemListBean>>();
        for (int j = 0; j < res; j++) {
            ArrayList<ItemListBean> cells = new ArrayList<ItemListBean>();
            // Row j begins at item j * 4 and collects items until the list ends or the item at
            // index start + 4 has been added.
            int start = j * 4;
            for (int i = start; i < responseData.getItem_list().size(); i++) {
                cells.add(responseData.getItem_list().get(i));
                if (i >= start + 4) break;
            }
            rows.add(cells);
        }

        // The anonymous adapter captures rows, so convert can look up each row's position with
        // rows.indexOf.
        SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter<ArrayList<ItemListBean>>(R.layout.map_five_item, rows) {
            @Override
            public void convert(SimpleItemAdapter.ModelViewHolder helper, ArrayList<ItemListBean> item) {
                super.convert(helper, item);

                MapFiveItemBinding itemBinding = (MapFiveItemBinding) helper.getBinding();
                // The row position picks the title color, cycling through five colors: rows 0 to 4
                // get map_color1 to map_color5, and row 5 starts again at map_color1.
                int index = rows.indexOf(item);
                // Each cell is bound only when the row has that many items. Cells past item.size()
                // are hidden.
                if (item.size() >= 1) {
                    itemBinding.item1.setVisibility(View.VISIBLE);
                    if ((index + 1) % 5 == 1) {
                        itemBinding.title1.setTextColor(mContext.getResources().getColor(R.color.map_color1));
                    } else if ((index + 1) % 5 == 2) {
                        itemBinding.title1.setTextColor(mContext.getResources().getColor(R.color.map_color2));
                    } else if ((index + 1) % 5 == 3) {
                        itemBinding.title1.setTextColor(mContext.getResources().getColor(R.color.map_color3));
                    } else if ((index + 1) % 5 == 4) {
                        itemBinding.title1.setTextColor(mContext.getResources().getColor(R.color.map_color4));
                    } else {
                        itemBinding.title1.setTextColor(mContext.getResources().getColor(R.color.map_color5));
                    }

                    // Icon URL and link are trimmed before use, so both must be non-null for every
                    // shown cell.
                    NearByHelper.loadImage(itemBinding.icon1, item.get(0).getIcon_url().trim());
                    itemBinding.title1.setText(item.get(0).getName());
                    itemBinding.item1.setOnClickListener(v ->
                    {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }

                        // The statistics code is "300012_" followed by the item's name, recorded
                        // before the link opens.
                        setStatistics("300012_" + item.get(0).getName());

                        WebviewLoadUtil.addWebviewLoadJS(mContext, item.get(0).getLink().trim());
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the empty slot's space, so cells in a short
                    // row stay aligned with the full rows.
                    itemBinding.item1.setVisibility(View.INVISIBLE);
                }

                // Cells two to four repeat the first cell's steps with item indices 1 to 3 and
                // their own views.
                if (item.size() >= 2) {
                    itemBinding.item2.setVisibility(View.VISIBLE);
                    if ((index + 1) % 5 == 1) {
                        itemBinding.title2.setTextColor(mContext.getResources().getColor(R.color.map_color1));
                    } else if ((index + 1) % 5 == 2) {
                        itemBinding.title2.setTextColor(mContext.getResources().getColor(R.color.map_color2));
                    } else if ((index + 1) % 5 == 3) {
                        itemBinding.title2.setTextColor(mContext.getResources().getColor(R.color.map_color3));
                    } else if ((index + 1) % 5 == 4) {
                        itemBinding.title2.setTextColor(mContext.getResources().getColor(R.color.map_color4));
                    } else {
                        itemBinding.title2.setTextColor(mContext.getResources().getColor(R.color.map_color5));
                    }

                    NearByHelper.loadImage(itemBinding.icon2, item.get(1).getIcon_url().trim());
                    itemBinding.title2.setText(item.get(1).getName());
                    itemBinding.item2.setOnClickListener(v ->
                    {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        setStatistics("300012_" + item.get(1).getName());
                        WebviewLoadUtil.addWebviewLoadJS(mContext, item.get(1).getLink().trim());
                    });
                } else {
                    itemBinding.item2.setVisibility(View.INVISIBLE);
                }

                if (item.size() >= 3) {
                    itemBinding.item3.setVisibility(View.VISIBLE);
                    if ((index + 1) % 5 == 1) {
                        itemBinding.title3.setTextColor(mContext.getResources().getColor(R.color.map_color1));
                    } else if ((index + 1) % 5 == 2) {
                        itemBinding.title3.setTextColor(mContext.getResources().getColor(R.color.map_color2));
                    } else if ((index + 1) % 5 == 3) {
                        itemBinding.title3.setTextColor(mContext.getResources().getColor(R.color.map_color3));
                    } else if ((index + 1) % 5 == 4) {
                        itemBinding.title3.setTextColor(mContext.getResources().getColor(R.color.map_color4));
                    } else {
                        itemBinding.title3.setTextColor(mContext.getResources().getColor(R.color.map_color5));
                    }

                    NearByHelper.loadImage(itemBinding.icon3, item.get(2).getIcon_url().trim());
                    itemBinding.title3.setText(item.get(2).getName());
                    itemBinding.item3.setOnClickListener(v ->
                    {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }

                        setStatistics("300012_" + item.get(2).getName());
                        WebviewLoadUtil.addWebviewLoadJS(mContext, item.get(2).getLink().trim());
                    });
                } else {
                    itemBinding.item3.setVisibility(View.INVISIBLE);
                }

                if (item.size() >= 4) {
                    itemBinding.item4.setVisibility(View.VISIBLE);
                    if ((index + 1) % 5 == 1) {
                        itemBinding.title4.setTextColor(mContext.getResources().getColor(R.color.map_color1));
                    } else if ((index + 1) % 5 == 2) {
                        itemBinding.title4.setTextColor(mContext.getResources().getColor(R.color.map_color2));
                    } else if ((index + 1) % 5 == 3) {
                        itemBinding.title4.setTextColor(mContext.getResources().getColor(R.color.map_color3));
                    } else if ((index + 1) % 5 == 4) {
                        itemBinding.title4.setTextColor(mContext.getResources().getColor(R.color.map_color4));
                    } else {
                        itemBinding.title4.setTextColor(mContext.getResources().getColor(R.color.map_color5));
                    }

                    NearByHelper.loadImage(itemBinding.icon4, item.get(3).getIcon_url().trim());
                    itemBinding.title4.setText(item.get(3).getName());
                    itemBinding.item4.setOnClickListener(v ->
                    {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }

                        setStatistics("300012_" + item.get(3).getName());
                        WebviewLoadUtil.addWebviewLoadJS(mContext, item.get(3).getLink().trim());
                    });
                } else {
                    itemBinding.item4.setVisibility(View.INVISIBLE);
                }
            }
        };

        binding.rv.setAdapter(simpleItemAdapter);

    }

    /**
     * Overrides the base hook: the code becomes the content of a new Statistics object, sent
     * through the LoadData singleton with the flag fixed to false.
     */
    @Override
    public void setStatistics(String transferCode) {
        Statistics statistics = new Statistics();
        statistics.content = transferCode;
        LoadData.getInstance().statisticsDate(statistics, false);
    }


    /**
     * Gives each row half the spacing above and below, except no top gap on the first row and no
     * bottom gap on the last, so neighbouring rows end up one full space apart.
     */
    public class VeticalItemDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        public VeticalItemDecoration(int space, Context mContext) {
            // The spacing arrives in dp and is converted to pixels once here, not on every layout
            // pass.
            this.space = CommonUtil.dip2px(mContext, space);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            // A single-row list matches this first branch, so its only row gets no top gap and
            // half a gap below. If dip2px returns 9, each half is 4px by integer division and
            // neighbouring rows sit 8px apart.
            if (position == 0) {
                outRect.top = 0;
                outRect.bottom = space / 2;
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.top = space / 2;
                outRect.bottom = 0;
            } else {
                outRect.top = space / 2;
                outRect.bottom = space / 2;
            }

        }
    }

}
