/*
 * A read-only label field that shows the title and, as a subheading, the labhin text from its
 * configured value. It takes no input, so checkTip does nothing, getCallBackData returns null and
 * isChange always reports no change.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.LayoutTypelabBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPLABValueEntity;

public class TYPLABPostModelView extends BasePostModelView {

    public LayoutTypelabBinding binding;

    /**
     * 这是标签的view
     */
    public TYPLABPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typelab;
    }

    @Override
    public void initView() {
        binding = (LayoutTypelabBinding) getBind();
        if (entity != null) {
            binding.tvTyplabTitle.setText(entity.getTitle());
            // The value's toString output is parsed as JSON, so it must print as valid JSON for a
            // TYPLABValueEntity.
            TYPLABValueEntity valueEntity = GsonUtil.getGson().fromJson(entity.getField().getValue().toString(), TYPLABValueEntity.class);
            binding.tvTyplabSubhead.setText(valueEntity.getLabhin());
        }
    }

    @Override
    public void checkTip(int tipType) {

    }

    @Override
    public PostModelCallBackData getCallBackData() {
        return null;
    }

    @Override
    public boolean isChange() {
        return false;
    }
}
