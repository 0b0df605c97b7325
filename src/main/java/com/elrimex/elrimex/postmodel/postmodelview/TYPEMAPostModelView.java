/*
 * Binds one form field from a FieldMappingsEntity to a layout with a title, a required marker, a
 * description and a text box, then validates and reports what the user typed. initView reads the
 * field's value into a TYPEMAValueEntity, which holds the hint, the default text and where the
 * hint goes, and fills the views from it. The focus listener, checkTip, getCallBackData and
 * isChange all work on the binding and dataEntity that initView sets up, so initView must run
 * first.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.databinding.LayoutTypestrBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPEMAValueEntity;

public class TYPEMAPostModelView extends BasePostModelView {
    /**
     * Typed copy of the field's value. getCallBackData overwrites its Emadef with the current
     * text, and isChange compares the box against that Emadef.
     */
    private TYPEMAValueEntity dataEntity;
    public TYPEMAPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typestr;
    }
    public LayoutTypestrBinding binding;
    @Override
    public void initView() {
        // The binding is set before the null-title return. After that early return, binding exists
        // but dataEntity stays null, and isChange then reports no change.
        binding=(LayoutTypestrBinding)getBind();
        if (entity == null || null == entity.getTitle()) {
            return;
        }
        binding.txtTitle.setText(entity.getTitle());
        // The Gson round trip turns whatever object getValue holds into a TYPEMAValueEntity. A
        // null value serializes to "null", which parses back to null and is replaced on the next
        // lines.
        String json = GsonUtil.getGson().toJson(entity.getField().getValue());
        dataEntity = GsonUtil.getGson().fromJson(json, TYPEMAValueEntity.class);
        if (dataEntity == null) {
            dataEntity = new TYPEMAValueEntity();
        }
        if(dataEntity.getEmahin() != null){
            binding.txtContent.setHint(dataEntity.getEmahin());
        }
        boolean required = entity.isRequired();
        if (required) {
            binding.txtRequired.setVisibility(View.VISIBLE);
        } else {
            binding.txtRequired.setVisibility(View.INVISIBLE);
        }
        // A pending input value beats the stored default. It is copied into Emadef so isChange
        // sees no change. It is then cleared, so a later initView falls back to Emadef.
        if (entity.getInput_value() != null) {
            String inputText = entity.getInput_value().toString();
            binding.txtContent.setText(inputText);
            dataEntity.setEmadef(inputText);
            entity.setInput_value(null);
        } else if(dataEntity.getEmadef() != null){
            binding.txtContent.setText(dataEntity.getEmadef());
        }
        // "1": the hint is shown as a description beside the field instead of inside it
        if (dataEntity.getEmahin() != null && dataEntity.getStrhinwhere() != null) {
            if ("1".equals(dataEntity.getStrhinwhere())) {
                binding.txtDes.setVisibility(View.VISIBLE);
                binding.txtDes.setText(dataEntity.getEmahin());
                // Caps the description width at 88dp, converted to pixels for the screen density.
                binding.txtDes.setMaxWidth(CommonUtil.dp2px(context, 88.0F));
            } else {
                binding.txtDes.setVisibility(View.GONE);
                binding.txtContent.setHint(dataEntity.getEmahin());
            }
        }
        binding.txtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus clears the hint and sets both texts to font_on. Losing focus either flags
                // bad content or restores the inline hint.
                if (hasFocus) {
                    showKeyboard(binding.txtContent);
                    binding.txtContent.setHint("");
                    binding.txtContent.setTextColor(context.getResources().getColor(R.color.font_on));
                    binding.txtTitle.setTextColor(context.getResources().getColor(R.color.font_on));
                } else {
                    // Empty text is accepted on blur; a required-but-empty field is only flagged
                    // by checkTip. Non-empty text that isCellemail rejects turns red and shows a
                    // toast.
                    if (!TextUtils.isEmpty(binding.txtContent.getText().toString())
                            && !StringUtil.isCellemail(binding.txtContent.getText().toString())) {
                        binding.txtContent.setTextColor(context.getResources().getColor(R.color.badge_color));
                        binding.txtTitle.setTextColor(context.getResources().getColor(R.color.badge_color));
                        ToastShow.show(context, R.string.err_email_format);
                    } else {
                        // The hint goes back into the box only when it is not shown as the side
                        // description.
                        if(dataEntity.getEmahin() != null && !"1".equals(dataEntity.getStrhinwhere())){
                            binding.txtContent.setHint(dataEntity.getEmahin());
                            binding.txtContent.setTextColor(context.getResources().getColor(R.color.post_hint_color));
                        }
                    }
                }

            }
        });
    }

    /**
     * Before initView, or with no entity, this does nothing. An optional field is marked success
     * whatever its content, even text that isCellemail rejects.
     */
    @Override
    public void checkTip(int type) {
        if(binding == null){
            return;
        }
        if (entity == null) {
            return;
        }

        if (!entity.isRequired()) {
            entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
            return;
        }
        // An empty required field shows an error hint and sets the change state to 0.
        if (TextUtils.isEmpty(binding.txtContent.getText().toString())) {
            entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_DEF);
            binding.txtContent.setHint(entity.getTitle() +"不能为空！");
            binding.txtContent.setHintTextColor(context.getResources().getColor(R.color.badge_color));
            binding.txtTitle.setTextColor(context.getResources().getColor(R.color.badge_color));
        } else {
            String textData = binding.txtContent.getText().toString();
            // Required, non-empty text succeeds only if isCellemail accepts it. A rejected value
            // gets state DEF without any color change here.
            if (TextUtils.isEmpty(textData) || !StringUtil.isCellemail(textData)) {
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_DEF);
            } else {
                entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
            }
        }
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        // Saves the typed text as Emadef and stores dataEntity back as the field value, so a later
        // initView on this entity shows that text. The returned data pairs this view's position
        // with a key built from the field id and the text.
        dataEntity.setEmadef(binding.txtContent.getText().toString());
        entity.getField().setValue(dataEntity);
        return new PostModelCallBackData(position,
                new ModelFieldEntity().setKeyByID(entity.getId()).setValue(dataEntity.getEmadef()));
    }

    @Override
    public boolean isChange() {
        if(dataEntity == null) return false;
        // Null and "" both count as empty, so an empty box against a null default returns false.
        // Otherwise the strings are compared exactly, so "a" against a null Emadef returns true.
        if(TextUtils.isEmpty(binding.txtContent.getText()) && TextUtils.isEmpty(dataEntity.getEmadef())){
            return false;
        }else{
             if(!binding.txtContent.getText().toString().equals(dataEntity.getEmadef())){
                 return true;
             }else{
                 return false;
             }
        }
    }
}
