/*
 * Binds PostActivity's tag rows. Each row is marked selected when its layout position equals the
 * activity's selected index, and gets a TagClickListener built with that position.
 */
package com.elrimex.elrimex.activity;

import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.databinding.PosttoItemBinding;
import com.elrimex.elrimex.model.Tags;

import java.util.List;

class TagItemAdapter extends SimpleItemAdapter<Tags> {
    public final PostActivity activity;

    public TagItemAdapter(final PostActivity activity, int layoutID, List data) {
        super(layoutID, data);
        this.activity = activity;
    }

    @Override
    public void convert(SimpleItemAdapter.ModelViewHolder helper, Tags item) {
        super.convert(helper, item);
        // The position is captured at bind time; the listener's notifyItemChanged calls rebind
        // rows, which refreshes this value and the selected flag.
        final int position = helper.getLayoutPosition();
        PosttoItemBinding binding = (PosttoItemBinding) helper.getBinding();
        binding.setIsSelect(PostActivity.getSelectPositionOf(activity) == position);
        binding.layout_2.setOnClickListener(new TagClickListener(this, position));

    }
}
