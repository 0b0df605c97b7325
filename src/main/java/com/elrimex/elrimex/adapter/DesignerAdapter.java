/*
 * Binds designer entries into designer_item rows through data binding and reports row taps to the
 * listener given to the constructor.
 */
package com.elrimex.elrimex.adapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.databinding.DesignerItemBinding;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DesignerAdapter extends SimpleItemAdapter<GetBoardAdditionalResponseData.DesignersEntity> {

    public DesignerAdapter(List<GetBoardAdditionalResponseData.DesignersEntity> list, BaseQuickAdapter.OnItemClickListener listener) {
        super(R.layout.designer_item, list);
        setOnItemClickListener(listener);
    }

    @Override
    public void convert(ModelViewHolder helper, GetBoardAdditionalResponseData.DesignersEntity item) {
        DesignerItemBinding binding = (DesignerItemBinding) helper.getBinding();
        // Only the entity variable is set; the expressions in designer_item decide which of its
        // fields appear.
        binding.setEntity(item);
    }
}
