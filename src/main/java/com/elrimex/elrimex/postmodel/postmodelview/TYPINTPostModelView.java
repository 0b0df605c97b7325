/*
 * A numeric input field of a post form. initView turns the field's configured value into a
 * TYPINTValueEntity. It then places the hint, fills the text box and attaches a focus listener
 * that checks the typed number against intmin and intmax. checkTip sets the field's change state,
 * getCallBackData writes the typed text back into the config and returns it keyed by the field id,
 * and isChange compares the text with the stored intdef. binding and dataEntity are set only in
 * initView, so initView must run before the other methods.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.LayoutTypeintBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPINTValueEntity;
import com.elrimex.elrimex.util.LoggerUtil;

public class TYPINTPostModelView extends BasePostModelView {
    private LayoutTypeintBinding binding;
    /**
     * Parsed field config; its intdef also holds the last saved value, which isChange compares
     * against.
     */
    private TYPINTValueEntity dataEntity;

    /**
     * @param entity 这个view的控制实体
     */
    public TYPINTPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typeint;
    }

    @Override
    public void initView() {
        binding = (LayoutTypeintBinding) getBind();
        if (entity != null && entity.getTitle() != null) {
            binding.txtTitle.setText(entity.getTitle());
            // Serialising the raw value and parsing it again turns whatever getValue returns into
            // a typed TYPINTValueEntity.
            String json = GsonUtil.getGson().toJson(entity.getField().getValue());
            dataEntity = GsonUtil.getGson().fromJson(json,TYPINTValueEntity.class);
            if(dataEntity.getInthin() != null && dataEntity.getStrhinwhere() != null ){
                // Strhinwhere "1" shows the hint as a side label capped at 88dp wide; any other
                // value puts it inside the input as a hint.
                if("1".equals(dataEntity.getStrhinwhere())){
                    binding.txtDes.setVisibility(View.VISIBLE);
                    binding.txtDes.setText(dataEntity.getInthin());
                    binding.txtDes.setMaxWidth(CommonUtil.dp2px(context,88));
                } else {
                    binding.txtDes.setVisibility(View.GONE);
                    binding.txtContent.setHint(dataEntity.getInthin());
                }
            }
            // A pending input value takes precedence over intdef and also becomes the new intdef,
            // so isChange starts out false.
            if (entity.getInput_value() != null) {
                String inputJson = entity.getInput_value().toString();
                binding.txtContent.setText(inputJson);
                dataEntity.setIntdef(inputJson);
                // 临时数据用过后清空
                entity.setInput_value(null);
            } else if (dataEntity.getIntdef() != null) {
                binding.txtContent.setText(dataEntity.getIntdef());
            }
            // INVISIBLE rather than GONE keeps the marker's space, so the title does not shift
            // between required and optional fields.
            if (entity.isRequired()) {
                binding.txtRequired.setVisibility(View.VISIBLE);
            } else {
                binding.txtRequired.setVisibility(View.INVISIBLE);
            }
            binding.txtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Gaining focus clears the hint and resets both colours, undoing any red left
                    // by an earlier failed range check.
                    if(hasFocus){
                        showKeyboard(binding.txtContent);
                        binding.txtContent.setHint("");
                        binding.txtContent.setTextColor(context.getResources().getColor(R.color.font_on));
                        binding.txtTitle.setTextColor(context.getResources().getColor(R.color.font_on));
                    } else {
                        if(!TextUtils.isEmpty(binding.txtContent.getText().toString())){
                            try {
                                // The text is parsed as a double, so decimals pass. With min "1",
                                // max "10" and text "12", both labels turn red and a toast shows
                                // "1~10". Non-numeric text or a missing bound throws, which is
                                // only logged, with no toast.
                                double intValue = Double.parseDouble(binding.txtContent.getText().toString());
                                if(intValue < Double.parseDouble(dataEntity.getIntmin()) || intValue > Double.parseDouble(dataEntity.getIntmax())){
                                    binding.txtContent.setTextColor(context.getResources().getColor(R.color.badge_color));
                                    binding.txtTitle.setTextColor(context.getResources().getColor(R.color.badge_color));
                                    ToastShow.show(context,"请输入"+dataEntity.getIntmin()+"~"+dataEntity.getIntmax()+"之间的数");
                                }
                            } catch (Exception e) {
                                LoggerUtil.error(e);
                            }
                        } else {
                            // For empty text, the in-field hint is restored only when the hint is
                            // not shown as the side label.
                            if(dataEntity.getInthin() != null && !"1".equals(dataEntity.getStrhinwhere())) {
                                binding.txtContent.setHint(dataEntity.getInthin());
                                binding.txtContent.setTextColor(context.getResources().getColor(R.color.post_hint_color));
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void checkTip(int tipType) {
        if (binding != null && entity != null) {
            if (entity.isRequired()) {
                // An empty required field shows its error in the hint and is set back to 0.
                if (TextUtils.isEmpty(binding.txtContent.getText().toString())) {
                    entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_DEF);
                    binding.txtContent.setHint(entity.getTitle() + "不能为空！");
                    binding.txtContent.setHintTextColor(context.getResources().getColor(R.color.badge_color));
                    binding.txtTitle.setTextColor(context.getResources().getColor(R.color.badge_color));
                    return;
                } else {
                    String value = binding.txtContent.getText().toString();
                    // The value must lie within intmin and intmax inclusive; a missing bound is not
                    // checked. For example, min "0" with value "0" gives 1.
                    if(!TextUtils.isEmpty(value)
                            && (TextUtils.isEmpty(dataEntity.getIntmin()) || Double.parseDouble(value)>=Double.parseDouble(dataEntity.getIntmin()))
                            && (TextUtils.isEmpty(dataEntity.getIntmax()) || Double.parseDouble(value)<=Double.parseDouble(dataEntity.getIntmax()))){
                        entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
                    } else {
                        // An out-of-range value also fails, but unlike the empty case no hint or
                        // colour is changed here.
                        entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_DEF);
                    }
                }
            } else {
                // Optional fields always count as successful, whatever their content.
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
            }
        }
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        // Storing the text in intdef and putting dataEntity back into the field means a later
        // initView shows this value as the default.
        dataEntity.setIntdef(binding.txtContent.getText().toString());
        entity.getField().setValue(dataEntity);
        // Only the plain text goes into the callback, keyed by the field id and this view's
        // position.
        return new PostModelCallBackData(position,new ModelFieldEntity().setKeyByID(entity.getId()).setValue(dataEntity.getIntdef()));
    }

    @Override
    public boolean isChange() {
        // dataEntity stays null when initView skipped its body because the entity or its title was
        // null.
        if(dataEntity == null){
            return false;
        }
        // Empty text with a null or empty intdef counts as unchanged.
        if(TextUtils.isEmpty(binding.txtContent.getText()) && TextUtils.isEmpty(dataEntity.getIntdef())){
            return false;
        }
        // Strings are compared, not numbers: intdef "5" with text "5.0" counts as changed.
        return !(binding.txtContent.getText().toString()).equals(dataEntity.getIntdef());
    }
}
