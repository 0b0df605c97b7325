/*
 * Binds page-config beans into post_to_share_item rows by setting each row's entity, and forwards
 * item taps to the listener passed to the constructor.
 */
package com.elrimex.elrimex.adapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetThreadPageConfigResponseData;
import com.elrimex.elrimex.databinding.PostToShareItemBinding;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PostToShareConfigAdapter extends SimpleItemAdapter<GetThreadPageConfigResponseData.PageConfigsBean> {
    public PostToShareConfigAdapter(List<GetThreadPageConfigResponseData.PageConfigsBean> data, BaseQuickAdapter.OnItemClickListener listener) {
        super(R.layout.post_to_share_item, data);
        setOnItemClickListener(listener);
    }

    @Override
    public void convert(ModelViewHolder helper, GetThreadPageConfigResponseData.PageConfigsBean item) {
        PostToShareItemBinding binding = ((PostToShareItemBinding) helper.getBinding());
        binding.setEntity(item);
    }
}
