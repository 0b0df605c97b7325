/*
 * Binds search-keyword rows through data binding and gives the layout tag visibility and title
 * width values. Each convert hands the row entity and the adapter itself to the binding, so layout
 * expressions call showTag, showTag_1, tagImgVisiable and getMaxTitleWidth on this adapter. Widths
 * come from the screen width and are cached in instance fields that initWidth rewrites. The static
 * searchShowTag binding adapter loads one of three drawables for the recognised tags.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.databinding.SearchItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchAdapter extends SimpleItemAdapter<BbsSearchKeyData> {

    private SearchItemBinding mBinding;

    public SearchAdapter(List<BbsSearchKeyData> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(R.layout.search_item, data);
        setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void convert(ModelViewHolder helper, BbsSearchKeyData item) {
        super.convert(helper, item);
        // Holds only the most recently bound row; it is overwritten on every convert call.
        mBinding = (SearchItemBinding) helper.getBinding();
        mBinding.setEntity(item);
        // Passing the adapter as the model view is what lets the layout call the public visibility
        // and width methods below.
        mBinding.setModelView(this);
    }

    private int maxWidth;
    private int maxWidthvsTag_1;
    private int maxWidthvsTag_2;

    /**
     * Computes the no-tag width once and reuses the cached value afterwards, since it depends only
     * on screen width.
     */
    private int getMaxWidth(BbsSearchKeyData finallEntity) {
        if (maxWidth <= 0) {
            initWidth(finallEntity);
        }
        return maxWidth;
    }

    private int getMaxWidthvsTag(BbsSearchKeyData finallEntity) {
        // Recomputed on every call because maxWidthvsTag_2 depends on the current entity's tag
        // length.
        initWidth(finallEntity);
        if ("热".equals(finallEntity.getTag())
                || "新".equals(finallEntity.getTag())
                || "荐".equals(finallEntity.getTag())
        ) {
            return maxWidthvsTag_1;
        }
        return maxWidthvsTag_2;
    }

    private void initWidth(BbsSearchKeyData finallEntity) {
        int margin_big = CommonUtil.dp2px(App.instance, 15);
        // This is half of the screen width left after one 15 dp margin, minus another margin. For
        // example, with a 1080 px screen and 45 px per margin, (1080 - 45) / 2 = 517 by integer
        // division, then 517 - 45 = 472.
        maxWidth = (CommonUtil.getScreen(App.instance).s_width - margin_big) / 2 -
                margin_big;
        // Width used for the three recognised tags, which reserve a fixed 26 dp for the tag image.
        maxWidthvsTag_1 = maxWidth - CommonUtil.dp2px(App.instance, 26);
        if (finallEntity != null) {
            if (!TextUtils.isEmpty(finallEntity.getTag())) {
                final int length = finallEntity.getTag().length();
                // Other tags reserve 11 dp per character plus 15 dp, so a two-character tag
                // reserves 37 dp.
                final int dp2px = CommonUtil.dp2px(App.instance, length * 11 + 15);
                maxWidthvsTag_2 = maxWidth - dp2px;
            }
        }
    }


    private static boolean isViewDestroyed(View view) {
        if (null == view) {
            return true;
        }
        Context context = view.getContext();
        // Only an Activity context can be checked; any other context counts as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity == null || activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    @BindingAdapter(value = {"searchShowTag"})
    public static void searchShowTag(ImageView view, BbsSearchKeyData data) {
        if (isViewDestroyed(view)) {
            return;
        }
        if (data ==null || TextUtils.isEmpty(data.getTag())) {
            return;
        }
        // Unknown tags fall through to default and leave the image view unchanged.
        switch (data.getTag()) {
            case "新":
                Glide.with(view.getContext()).load(R.drawable.search_new).into(view);
                break;
            case "热":
                Glide.with(view.getContext()).load(R.drawable.search_hot).into(view);
                break;
            case "荐":
                Glide.with(view.getContext()).load(R.drawable.search_rec).into(view);
                break;
            default:
                break;
        }
    }

    public int showTag(BbsSearchKeyData data) {
        if ("新".equals(data.getTag())
                || "热".equals(data.getTag())
                || "荐".equals(data.getTag())
        ) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * This is the complement of showTag for non-empty tags: it is visible only for a non-empty tag
     * that is none of the three recognised values, so at most one of the two tag views shows.
     */
    public int showTag_1(BbsSearchKeyData data) {
        if (!("新".equals(data.getTag())
                || "热".equals(data.getTag())
                || "荐".equals(data.getTag()))) {
            if (!TextUtils.isEmpty(data.getTag())) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    public int tagImgVisiable(BbsSearchKeyData finallEntity) {
        if (finallEntity == null) {
            return View.GONE;
        }
        if (!TextUtils.isEmpty(finallEntity.getTag())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Any non-empty tag selects the narrower tagged width; otherwise the full cached width is
     * used.
     */
    public int getMaxTitleWidth(BbsSearchKeyData finallEntity) {
        if (tagImgVisiable(finallEntity) == View.VISIBLE) {
            return getMaxWidthvsTag(finallEntity);
        }
        return getMaxWidth(finallEntity);
    }
}
