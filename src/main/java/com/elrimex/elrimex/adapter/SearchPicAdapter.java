/*
 * Shows picture results in two columns whose heights follow each first image's shape, and opens
 * the picture's web page on tap. The constructor fixes the column width from the screen and caps
 * row heights at 1.45 times that width. Taps are ignored for one second after each accepted one.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.os.Handler;

import androidx.databinding.ObservableField;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.SearchPicItemBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.SearchPicData;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchPicAdapter extends SimpleItemAdapter<SearchPicData> {
    private final int itemWidth;
    private final int itemHeightMax;
    private boolean isOnClickOne = false;

    private Activity activity;
    public ObservableField<String> keyWord;
    private SearchPicItemBinding mBinding;

    /**
     * Instance initialisers run before the constructor body, so this listener already exists when
     * the constructor registers it.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (baseQuickAdapter, view, i) -> {
        if (isOnClickOne) return;
        SearchPicData item = getItem(i);
        if (item == null) {
            return;
        }
        //单击
        String currentGid = "410135_" + AppContent.getCityName() + "_" + keyWord.get() + "_" + item.getAlbum_id();
        setStatistics(currentGid);
        WebviewLoadUtil.addWebviewLoadJS(activity, getUrl(item));
        isOnClickOne = true;

        // The Handler clears the flag after 1000 ms on the clicking thread's looper, so taps
        // within that second are dropped.
        new Handler().postDelayed(() -> isOnClickOne = false, 1000);
    };

    public SearchPicAdapter(Activity context, List<SearchPicData> data) {
        super(R.layout.search_pic_item, data);

        this.activity = context;
        keyWord = new ObservableField<>();

        // On a 1080px screen at 3x density this gives (1080 - 90) / 2 = 495px per column and a
        // height cap of 717px.
        itemWidth = (CommonUtil.getScreen(activity).s_width - CommonUtil.dp2px(activity, 30)) / 2;
        itemHeightMax = (int) (itemWidth * 1.45);

        setOnItemClickListener(onItemClickListener);
    }

    /**
     * Scales the image to the column width, then clamps the height between itemWidth and
     * itemHeightMax. With width 495, an 800x1200 image gives 742, cut to 717, and a 1000x500 image
     * gives 247, raised to 495. A missing or non-positive size gives a square.
     */
    private int getImageHeight(SearchPicData item) {
        int mHeight = itemWidth;
        int[] imageSize = item.getFirstImgSize();

        if (imageSize != null && imageSize.length > 1 && imageSize[0] > 0 && imageSize[1] > 0) {
            mHeight = imageSize[1] * itemWidth / imageSize[0];
        }

        if (mHeight > itemHeightMax) {
            mHeight = itemHeightMax;
        }
        if (mHeight < itemWidth) {
            mHeight = itemWidth;
        }
        return mHeight;
    }

    private String getUrl(SearchPicData item) {
        // All four id parts must be non-null, because concat throws on null.
        return "https://shop.forum.example/pic/wap/view-".concat(item.getShop_id())
                .concat("-").concat(item.getAlbum_id())
                .concat("-").concat(item.getPic_id())
                .concat("-").concat(item.getPic_index())
                .concat("-0-0-0-0-0.html");
    }

    @Override
    public void convert(ModelViewHolder helper, SearchPicData item) {
        // This field holds only the binding of the most recently bound row.
        mBinding = (SearchPicItemBinding) helper.getBinding();
        mBinding.setEntity(item);

        mBinding.setHeight(getImageHeight(item));
        mBinding.setActivity(activity);
        mBinding.setModelView(this);
    }

    public void setSearchKey(String key) {
        this.keyWord.set(key);
    }
}
