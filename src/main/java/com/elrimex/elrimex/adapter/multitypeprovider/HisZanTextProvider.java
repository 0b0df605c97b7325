/*
 * Binds a text post into a data-bound row and passes itself as modeView, so the layout can call
 * getContentText and gotoDetial. The context captured when a holder is created drives both
 * expression rendering and navigation.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.communication.data.UserPostDataText;
import com.elrimex.elrimex.databinding.HisZanTextItemBinding;
import com.elrimex.elrimex.model.DetailParam;

public class HisZanTextProvider extends BaseBindingItemProvider<UserPostDataText> {

    /**
     * Set in onViewHolderCreated; getContentText and gotoDetial both need it, so they depend on a
     * holder having been created first.
     */
    private Context context;

    public HisZanTextProvider() {
        super(R.layout.his_zan_text_item);
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder) {
        super.onViewHolderCreated(holder);
        context = holder.getBinding().getRoot().getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull UserPostDataText userPostDataText) {
        HisZanTextItemBinding binding = (HisZanTextItemBinding) viewHolder.getBinding();

        binding.setEntity(userPostDataText.get());
        binding.setModeView(this);

    }

    /**
     * Converts the expression markup in the content into a SpannableStringBuilder through
     * ExpressionAdapter, using the captured context.
     */
    public SpannableStringBuilder getContentText(String content) {
        return ExpressionAdapter.replaceExpression(context, content);
    }

    /**
     * A post with a non-empty URL opens in the web view; otherwise the detail screen opens,
     * addressed by fid, tid and city name.
     */
    public void gotoDetial(UserPostData data) {
        if (!TextUtils.isEmpty(data.getUrl())) {
            WebviewLoadUtil.globalLoadUrl(context, data.getUrl());
        } else {
            ActivityStartTools.gotoDetailActivity(
                    context,
                    new DetailParam(
                            data.getFid(),
                            data.getTid(),
                            data.getCityname()
                    )
            );
        }
    }

}
