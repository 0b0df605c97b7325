/*
 * Shows tag tiles in a two-column layout. A tap records a statistics key from city, secondId, tag
 * name and the AB_TEST preference (default "0"), then opens the tag list for that tag. Rows get
 * this adapter through setModelView so the layout can call getMaxTitleWidth and tagImgVisiable.
 * The title widths are computed on first request and cached.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.TagListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.databinding.SecondLouCircleTopicItemBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.SecondTagData;

import java.util.List;

public class SecondLouTagAdapter extends SimpleItemAdapter<SecondTagData> {
    private int maxWidth;
    private int maxWidthvsTag;
    private String secondId;


    public SecondLouTagAdapter(List<SecondTagData> data) {
        super(R.layout.second_lou_circle_topic_item, data);
        setOnItemClickListener((adapter, view, position) -> {
            List<SecondTagData> data1 = getData();
            // Skips taps whose position lies past the end of the data.
            if (position < data1.size()) {
                CommonUtil.setStatistics("401026_%s_%s_%s_%s", AppContent.INSTANCE.getCityName(), secondId,
                        data1.get(position).getTag_name(), SpUtil.INSTANCE.get("AB_TEST", "0"));
                TagListActivity.start(mContext, data1.get(position).getTag_name(), data1.get(position).getTag_id(), data1.get(position).getCity_name());
            }
        });
    }

    private int getMaxWidth(){
        // Zero or less means the widths have not been computed yet, since they need mContext.
        if(maxWidth <= 0){
            initWidth();
        }
        return maxWidth;
    }

    private int getMaxWidthvsTag(){
        if(maxWidthvsTag <= 0){
            initWidth();
        }
        return maxWidthvsTag;
    }

    private void initWidth(){
        int paddingWidth = CommonUtil.dp2px(mContext, 15f);
        // Example: screen width 1080 and dp2px(15) of 45 give (1080 - 45) / 2 - 45 = 517 - 45 =
        // 472 with integer division. A dp2px(21) of 63 then gives maxWidthvsTag 409.
        maxWidth = (CommonUtil.getScreen(mContext).s_width - paddingWidth) / 2 - paddingWidth;
        maxWidthvsTag = maxWidth - CommonUtil.dp2px(mContext, 21f);
    }

    public int getMaxTitleWidth(SecondTagData entity) {
        // A visible tag icon takes room beside the title, so the narrower width applies.
        if (tagImgVisiable(entity) == View.VISIBLE) {
            return getMaxWidthvsTag();
        }

        return getMaxWidth();
    }

    @Override
    public void convert(ModelViewHolder helper, SecondTagData item) {
        super.convert(helper, item);
        SecondLouCircleTopicItemBinding binding = (SecondLouCircleTopicItemBinding) helper.getBinding();
        binding.setEntity(item);
        binding.setModelView(this);
    }

    /**
     * Returns this so the id can be set in the same expression that creates the adapter.
     */
    public SecondLouTagAdapter setSecondId(String secondId) {
        this.secondId = secondId;
        return this;
    }

    public int tagImgVisiable(SecondTagData entity) {
        if (entity == null) {
            return View.GONE;
        }
        // Mark types 1 through 4 inclusive show the icon; any other value, including 0, hides it.
        if (entity.getMark_type() >= 1 && entity.getMark_type() <= 4) {
            return View.VISIBLE;
        }
        return View.GONE;
    }
}
