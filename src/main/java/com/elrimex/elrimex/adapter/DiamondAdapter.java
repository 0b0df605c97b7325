/*
 * Lists diamond thread entries with a single view type, registered as 0 with mydiamond_item. A tap
 * opens the entry's thread. If the entry has a view URL, the thread opens through WebviewLoadUtil;
 * otherwise ThreadDetailActivity starts with its ids.
 */
package com.elrimex.elrimex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MyDiamondActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.DiamondThreadListBean;
import com.elrimex.elrimex.databinding.MydiamondItemBinding;

import java.util.List;

public class DiamondAdapter extends SimpleMultiItemAdapter<DiamondThreadListBean> {
    private final MyDiamondActivity activity;

    public DiamondAdapter(MyDiamondActivity activity, List<DiamondThreadListBean> logs) {
        super(logs);
        this.activity = activity;
        addItemType(0, R.layout.mydiamond_item);
        // Clicks index into the logs list captured here, so this must stay the same list the
        // adapter displays.
        setOnItemClickListener((adapter, view, i) -> {
            gotoDetail(logs.get(i));
        });
    }

    /**
     * Wraps the subject in a font tag inside a fixed sentence and parses the result into styled
     * text. The tag's colour is the bg_main resource, written as a decimal colour int.
     */
    private Spanned getTitle(Context context, String str) {
        return Html.fromHtml("你的帖子《<font color=" + context.getResources().getColor(R.color.bg_main) + ">" + str + "</font>》获得了推荐");
    }

    /**
     * A non-empty thread_view_url takes precedence and ends the method. Otherwise tid, fid and
     * cname are passed as extras, and the activity opens with the push-left animation.
     */
    private void gotoDetail(DiamondThreadListBean entity) {
        if (!TextUtils.isEmpty(entity.getThread_view_url())) {
            WebviewLoadUtil.addWebviewLoadJS(activity, entity.getThread_view_url());
            return;
        }
        Intent intent = new Intent(activity, ThreadDetailActivity.class);
        intent.putExtra("tid", entity.getTid());
        intent.putExtra("fid", entity.getFid());
        intent.putExtra("cname", entity.getCity_name());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void showData(DiamondThreadListBean entity, MydiamondItemBinding mBinding) {
        mBinding.title.setText(getTitle(activity, entity.getSubject()));
        mBinding.diamondNum.setText("+".concat(entity.getDiamond()));
        // Requires an end time of at least 16 characters; only its first 16 characters are shown
        // after the label.
        mBinding.startTime.setText("预计结算时间  ".concat(entity.getEnd_time().substring(0, 16)));
    }

    @Override
    public void convert(MultiViewHolder helper, DiamondThreadListBean item) {
        // Null entries are skipped; the base convert runs before the type-specific binding.
        if (null != item) {
            super.convert(helper, item);
            switch (helper.getItemViewType()) {
                case 0:
                    MydiamondItemBinding binding = (MydiamondItemBinding) helper.getBinding();
                    binding.setEntity(item);
                    showData(item, binding);
                    break;

            }
        }
    }
}
