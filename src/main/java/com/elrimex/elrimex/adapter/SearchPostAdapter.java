/*
 * Shows mixed search results, each type with its own layout: posts (types 1 and 4), boards (3), a
 * single business (2) and an all-businesses entry (5). Depending on type, a row tap opens a post
 * detail, a business group list, page 3 of SearchActivity's pager or the item's link. Post and
 * business opens share a flag that ignores taps for a second. The keyword set through setSearchKey
 * feeds the statistics ids and the highlighted type 5 text.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.ObservableField;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.SearchActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.SearchPostItemBoardBinding;
import com.elrimex.elrimex.databinding.SearchPostItemBusinessBinding;
import com.elrimex.elrimex.databinding.SearchPostItemBusinessMultBinding;
import com.elrimex.elrimex.databinding.SearchPostItemPostBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.SearchPostModel;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Locale;

public class SearchPostAdapter extends SimpleMultiItemAdapter<SearchPostModel> {
    private Activity activity;
    public ObservableField<String> keyWord;
    private boolean isOnClickOne = false;
    /**
     * Read once when the adapter is created, so statistics ids keep that city even if the current
     * city changes later.
     */
    private final String cityName = AppContent.getCityName();

    public SearchPostAdapter(Activity context, List<SearchPostModel> data) {
        super(data);
        this.activity = context;
        keyWord = new ObservableField<>();

        // Types 1 and 4 share one layout and differ only in the width set in convert.
        addItemType(1, R.layout.search_post_item_post);
        addItemType(3, R.layout.search_post_item_board);
        addItemType(4, R.layout.search_post_item_post);
        addItemType(2, R.layout.search_post_item_business);
        addItemType(5, R.layout.search_post_item_business_mult);

        setOnItemClickListener(onItemClickListener);
        setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * Although declared after the constructor, this field and the next are initialised before the
     * constructor body runs, so its setters receive non-null listeners.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (baseQuickAdapter, view, i) -> {
        SearchPostModel item = getItem(i);
        if (item == null) return;

        // A type 2 row opens the business only when it has at least one shop, otherwise it falls
        // through to the link. A type 5 row switches the pager only inside a SearchActivity,
        // otherwise it also opens the link.
        if (item.getItemType() == 1 || item.getItemType() == 4) {
            gotoPostDetail(item, 0, i);
            return;
        } else if (item.getItemType() == 2 && item.getShopInfoList() != null && !item.getShopInfoList().isEmpty()) {
            doBusinessClick(item.getShopInfoList().get(0), i);
            return;
        }
        if (item.getItemType() == 5) {
            if (activity instanceof SearchActivity) {
                ((SearchActivity) activity).mViewPager.setCurrentItem(3);
                return;
            }
        }
        WebviewLoadUtil.globalLoadUrl(activity, item.getLink());
    };

    private final BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (baseQuickAdapter, view, i) -> {
        int id = view.getId();
        if (id == R.id.more) {//更多
            String currentGid = "410108" + "_" + cityName
                    + "_" + keyWord.get();
            setStatistics(currentGid);
            ((SearchActivity) activity).mViewPager.setCurrentItem(3);
        } else if (id == R.id.replys || id == R.id.replys_icon) {
            SearchPostModel item = getItem(i);
            if (item != null) {
                // Taps on the reply count or its icon ask for the reply view (gotoView 1) instead
                // of the plain open.
                gotoPostDetail(item, 1, i);
            }
        }
    };

    private void doBusinessClick(SearchPostModel.ShopInfo finallEntity, int position) {
        // The flag is set before the null check and cleared on null, so a missing shop does not
        // block taps for a second.
        if (isOnClickOne) return;
        isOnClickOne = true;

        if (finallEntity == null) {
            isOnClickOne = false;
            return;
        }

        String currentGid = "410109" + "_" + cityName
                + "_" + keyWord.get() + "_" + finallEntity.getCircle_bid();
        setStatistics(currentGid);

        Intent intent = new Intent();
        intent.putExtra("fromAddress", "圈圈");
        intent.setClass(activity, BusinessGroupThreadListActivity.class);
        // circle_bid must be a numeric string, since parseLong throws otherwise.
        intent.putExtra("bid", Long.parseLong(finallEntity.getCircle_bid()));
        activity.startActivity(intent);

        new Handler().postDelayed(() -> isOnClickOne = false, 1000);
    }

    //查看帖子详情
    private void gotoPostDetail(SearchPostModel obj, int gotoView, int position) {
        if (isOnClickOne) return;
        isOnClickOne = true;

        if (obj == null) {
            isOnClickOne = false;
            return;
        }
        // The position is reported 1-based; row 0 with keyword "tea" and tid 88 gives
        // "410340_tea_1_88".
        String currentGid = "410340" + "_" + keyWord.get()
                + "_" + (position + 1) + "_" + obj.getTid();
        setStatistics(currentGid);

        long fid;
        if (obj.getFid() == 0) {
            fid = (long) obj.getForum().getFid();
        } else {
            fid = obj.getFid();
        }
        String cityname = obj.getCityname();
        // The reply view opens ThreadDetailActivity directly only when fid and tid are positive
        // and a city is known. Otherwise a non-empty url takes precedence over the native screen.
        if (gotoView == 1 && (fid > 0) && (obj.getTid() > 0)
                && !TextUtils.isEmpty(cityname)) {
            Intent intent = new Intent(activity, ThreadDetailActivity.class);
            intent.putExtra("cname", cityname);
            intent.putExtra("tid", obj.getTid());
            intent.putExtra("fid", fid);
            intent.putExtra("pid", "1");
            if (obj.getCategory() == 23 && !TextUtils.isEmpty(obj.getUrl())) {
                if (obj.getUrl().contains("showStage=0")) {
                    intent.putExtra("isDiaryAll", "true");
                }
            }
            activity.startActivity(intent);
        } else {
            // 当url不为空时，直接打开链接
            if (!TextUtils.isEmpty(obj.getUrl())) {
                WebviewLoadUtil.globalLoadUrl(activity, obj.getUrl());
            } else {
                Intent intent = new Intent(activity, ThreadDetailActivity.class);
                intent.putExtra("cname", cityname);
                intent.putExtra("tid", obj.getTid());
                intent.putExtra("fid", fid);
                // On the fallback native path, the reply view still sends pid "1". A plain open of
                // a category 23 post sends its own pid unless it is "0", and all other cases send
                // no pid.
                if (gotoView == 1) {
                    intent.putExtra("pid", "1");
                } else if (obj.getCategory() == 23
                        && !obj.getPid().equals("0")) {
                    intent.putExtra("pid", obj.getPid());
                }
                activity.startActivity(intent);
            }
        }

        new Handler().postDelayed(() -> isOnClickOne = false, 1000);
    }

    public CharSequence getShopMultContent(SearchPostModel entity) {
        // keyWord must be set before this call, because its length sets the span. The four leading
        // characters fill indices 0 to 3, so the span from 4 to length + 6 covers the keyword and
        // both brackets; keyword "ab" gives 4 to 8.
        SpannableString spannableString = new SpannableString(String.format(Locale.getDefault(), "点击查看【%s】全部商家(%d)", keyWord.get(), entity.getShop_info_count()));
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.bg_main)),
                4, keyWord.get().length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setSearchKey(String key) {
        this.keyWord.set(key);
    }

    @Override
    public void convert(MultiViewHolder helper, SearchPostModel item) {
        switch (helper.getItemViewType()) {
            case 1:
            case 4: {
                SearchPostItemPostBinding mBinding = (SearchPostItemPostBinding) helper.getBinding();
                mBinding.setEntity(item);
                mBinding.setModelView(this);
                // The bound width is 29dp for type 4 posts and 39dp for type 1 posts.
                mBinding.setWidth(CommonUtil.dp2px(activity,
                        item.getItemType() == 4 ? 29 : 39));

                helper.addOnClickListener(R.id.replys_icon);
                helper.addOnClickListener(R.id.replys);
                break;
            }
            case 2: {
                SearchPostItemBusinessBinding mBinding = (SearchPostItemBusinessBinding) helper.getBinding();
                // With no shops the layout gets a null entity, matching the row tap, which then
                // opens the link.
                mBinding.setEntity(item.getShopInfoList() == null || item.getShopInfoList().isEmpty() ? null : item.getShopInfoList().get(0));
                mBinding.setModelView(this);

                helper.addOnClickListener(R.id.more);
                break;
            }
            case 5: {
                SearchPostItemBusinessMultBinding mBinding = (SearchPostItemBusinessMultBinding) helper.getBinding();
                mBinding.setEntity(item);
                mBinding.setModeView(this);
                break;
            }
            // Board rows register no child views, so only the row tap applies to them.
            case 3: {
                SearchPostItemBoardBinding mBinding = (SearchPostItemBoardBinding) helper.getBinding();
                mBinding.setEntity(item);
                break;
            }
        }
    }
}
