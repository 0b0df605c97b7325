/*
 * Lists shop search results and opens the business group thread list when a row is tapped. The
 * constructor registers a click listener that looks up the row's entity and passes it to
 * doBusinessClick. That method logs a statistics string built from the current city, the keyword
 * set through setSearchKey and the shop's circle id, then starts the activity.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.databinding.ObservableField;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.databinding.SearchBusinessItemBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.ShopListBean;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchBusinessAdapter extends SimpleItemAdapter<ShopListBean> {
    private SearchBusinessItemBinding mBinding;

    private final Activity activity;

    public ObservableField<String> keyWord;

    public SearchBusinessAdapter(Activity activity, List<ShopListBean> data) {
        super(R.layout.search_business_item, data);
        this.activity = activity;
        keyWord = new ObservableField<>();
        // The listener field is already set here because field initializers run before the rest of
        // the constructor body.
        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(ModelViewHolder helper, ShopListBean item) {

        mBinding = (SearchBusinessItemBinding) helper.getBinding();
        mBinding.setEntity(item);
        mBinding.setActivity(activity);
        mBinding.setModelView(this);
    }

    /**
     * Tap guard that is set on entry and cleared one second after launching, so repeated taps in
     * that window are ignored.
     */
    private boolean isOnClickOne = false;

    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        ShopListBean finallEntity = getItem(position);
        doBusinessClick(finallEntity, position);
    };

    private void doBusinessClick(ShopListBean finallEntity, int position) {
        if (isOnClickOne) {
            return;
        }
        isOnClickOne = true;
        // Rows with no entity or a circle id of "0" open nothing, and the guard is cleared
        // straight away so later taps still work.
        if (finallEntity == null || "0".equals(finallEntity.getCircle_bid())) {
            isOnClickOne = false;
            return;
        }
        setStatistics("410125" + "_" + AppContent.getCityName() + "_" + keyWord.get() + "_" + finallEntity.getCircle_bid());
        Intent intent = new Intent();
        intent.setClass(activity, BusinessGroupThreadListActivity.class);
        intent.putExtra("bid", Long.parseLong(finallEntity.getCircle_bid()));
        activity.startActivity(intent);
        new Handler().postDelayed(() -> {
            isOnClickOne = false;
        }, 1000L);

    }

    public void setSearchKey(String key) {
        keyWord.set(key);
    }
}
