/*
 * Binds each auto-reply item into a chat_bottom_item row through data binding, with the layout and
 * item list passed to SimpleItemAdapter.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetAutoReplyContentResponseData;
import com.elrimex.elrimex.databinding.ChatBottomItemBinding;

import java.util.List;

public class ChatBottomAdapter extends SimpleItemAdapter<GetAutoReplyContentResponseData.ItemsBean> {
    private final View.OnClickListener listener;

    public ChatBottomAdapter(List<GetAutoReplyContentResponseData.ItemsBean> list, View.OnClickListener listener) {
        super(R.layout.chat_bottom_item, list);
        this.listener = listener;
    }

    @Override
    public void convert(ModelViewHolder helper, GetAutoReplyContentResponseData.ItemsBean item) {
        ChatBottomItemBinding binding = (ChatBottomItemBinding) helper.getBinding();
        binding.setEntity(item);
        // The item goes on the key view's tag so the one shared listener can tell which reply was
        // tapped.
        binding.key.setTag(item);
        binding.key.setOnClickListener(listener);
    }

}
