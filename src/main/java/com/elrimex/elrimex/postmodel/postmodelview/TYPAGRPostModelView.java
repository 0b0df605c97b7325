/*
 * Renders an agreement checkbox with a linked title. The stored field value is converted through
 * Gson into TYPAGRValueEntity, and its agrDef flag, or a pending input value of "1", sets the
 * initial checked state. Tapping the icon toggles isSelect and pushes it to the binding, and
 * tapping the title opens the entity's values in a web view. getCallBackData writes the state back
 * into the field and reports "1" or "0", and checkTip marks the field successful only when it is
 * checked.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.databinding.LayoutTypeagrBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPAGRValueEntity;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class TYPAGRPostModelView extends BasePostModelView {
    private LayoutTypeagrBinding binding;
    private boolean isSelect;
    private TYPAGRValueEntity typagrValueEntity;

    public TYPAGRPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    private void setSelectState() {
        binding.setIsSelect(isSelect);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typeagr;
    }

    @Override
    public void initView() {
        binding = (LayoutTypeagrBinding) getBind();
        if (entity != null) {
            // Serializing the loosely typed value and parsing it again turns whatever object it
            // holds, such as a map, into TYPAGRValueEntity.
            typagrValueEntity = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(entity.getField().getValue()),
                    TYPAGRValueEntity.class);
            if (typagrValueEntity == null) {
                typagrValueEntity = new TYPAGRValueEntity();
            }
            // A pending input value takes precedence over the stored default. Only the string "1"
            // checks the box, and anything else leaves it unchecked. The result is copied into
            // agrDef and the input is cleared, so it applies only once and later reads use agrDef.
            if (entity.getInput_value() != null) {
                if (entity.getInput_value().toString().equals("1")) {
                    isSelect = true;
                }
                typagrValueEntity.setAgrDef(isSelect);
                entity.setInput_value(null);
            } else {
                // Without input, the box starts from the stored default, so isChange starts out
                // false.
                isSelect = typagrValueEntity.isAgrDef();
            }
            setSelectState();
            // A leading "同意" is dropped before wrapping the title in 《》, e.g. "同意用户协议" becomes
            // "《用户协议》". replace removes every occurrence, not only the leading one.
            if (entity.getTitle().startsWith("同意")) {
                binding.tvTypagr.setText(String.format("《%s》", entity.getTitle().replace("同意", "")));
            } else {
                binding.tvTypagr.setText(String.format("《%s》", entity.getTitle()));
            }
            binding.tvTypagr.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void doOnClick(View view) {
                    WebviewLoadUtil.addWebviewLoadJS(TYPAGRPostModelView.this.binding.getRoot().getContext(), typagrValueEntity.getValues());
                }
            });
            binding.ivTypagr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling changes only isSelect and the binding; the stored default is
                    // untouched until getCallBackData.
                    isSelect = !isSelect;
                    setSelectState();
                }
            });
        }
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        // The current state becomes the new stored default before reporting, so isChange returns
        // false right after this call.
        typagrValueEntity.setAgrDef(isSelect);
        entity.getField().setValue(typagrValueEntity);
        return new PostModelCallBackData(position, new ModelFieldEntity().
                setKeyByID(entity.getId()).setValue(typagrValueEntity.isAgrDef() ? "1" : "0"));
    }

    @Override
    public boolean isChange() {
        if (typagrValueEntity == null) {
            return false;
        }
        // Compares against the default loaded in initView or last saved by getCallBackData.
        return isSelect != typagrValueEntity.isAgrDef();
    }


    @Override
    public void checkTip(int tipType) {
        if (entity != null) {
            // Unchecked counts as failure even for an optional field. Only tipType 2 on a required
            // field shows a toast; tipType 1 has no visual effect here.
            entity.setChangeState(isSelect ? FieldMappingsEntity.CHANGE_STATE_SUCCESS : FieldMappingsEntity.CHANGE_STATE_FAIL);
            String key;
            // Same title trimming as the label, so the toast reads e.g. "请勾选用户协议".
            if (entity.getTitle().startsWith("同意")) {
                key = entity.getTitle().replace("同意", "");
            } else {
                key = entity.getTitle();
            }
            if (entity.isRequired()) {
                if (tipType == 2) {
                    if (!isSelect) {
                        ToastShow.show(context, "请勾选" + key);
                    }
                }
            }
        }
    }
}
