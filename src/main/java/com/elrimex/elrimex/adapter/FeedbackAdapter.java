/*
 * Shows FeedbackItem rows from the feedback_item layout. The constructor installs the given click
 * listener, and each bound row runs the base setup and then gets its item set on the generated
 * data binding.
 */
package com.elrimex.elrimex.adapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.FeedbackItemBinding;
import com.elrimex.elrimex.model.FeedbackItem;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FeedbackAdapter extends SimpleItemAdapter<FeedbackItem> {
    public FeedbackAdapter(List<FeedbackItem> data, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(R.layout.feedback_item, data);

        setOnItemClickListener(itemClickListener);
    }

    @Override
    public void convert(ModelViewHolder helper, FeedbackItem item) {
        super.convert(helper, item);

        FeedbackItemBinding binding = (FeedbackItemBinding) helper.getBinding();
        binding.setItem(item);
    }


}
