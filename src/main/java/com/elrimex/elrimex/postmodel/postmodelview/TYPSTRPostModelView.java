/*
 * Drives a free-text form field by setting the bound widgets directly. initView fills the title,
 * the hint or side description, the required mark and the initial text from the entity, adds a
 * length-limiting watcher when strlen is positive, and switches colors and hint on focus changes.
 * checkTip sets the change state from whether required text is empty and shows a red error hint,
 * and getCallBackData stores the current text as strdef and returns it keyed by the entity id.
 * isChange compares the current text with strdef.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.LayoutTypestrBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPSTRValueEntity;

public class TYPSTRPostModelView extends BasePostModelView {
    private LayoutTypestrBinding binding;
    /**
     * Stays null when initView returns early, which isChange checks for.
     */
    private TYPSTRValueEntity dataEntity;

    public TYPSTRPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typestr;
    }

    @Override
    public void initView() {
        binding = (LayoutTypestrBinding) getBind();
        if (entity == null || entity.getTitle() == null) {
            return;
        }
        binding.txtTitle.setText(entity.getTitle());
        Gson mGson = GsonUtil.getGson();
        String mStr = mGson.toJson(entity.getField().getValue());
        dataEntity = mGson.fromJson(mStr, TYPSTRValueEntity.class);
        // When strhinwhere is "1" the hint is shown as a side description capped at 88dp wide; any
        // other value makes it the edit field's hint.
        if (dataEntity.getStrhin() != null && dataEntity.getStrhinwhere() != null) {
            if ("1".equals(dataEntity.getStrhinwhere())) {
                binding.txtDes.setVisibility(View.VISIBLE);
                binding.txtDes.setText(dataEntity.getStrhin());
                binding.txtDes.setMaxWidth(CommonUtil.dp2px(context, 88));
            } else {
                binding.txtDes.setVisibility(View.GONE);
                binding.txtContent.setHint(dataEntity.getStrhin());
            }
        }
        if (entity.isRequired()) {
            binding.txtRequired.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift.
            binding.txtRequired.setVisibility(View.INVISIBLE);
        }
        if (entity.getInput_value() != null) {
            String input_value = entity.getInput_value().toString();
            binding.txtContent.setText(input_value);
            // An input value becomes the default, so isChange reports no change until the user
            // edits it; it is then cleared so it applies only once.
            dataEntity.setStrdef(input_value);
            entity.setInput_value(null);
        } else if (dataEntity.getStrdef() != null) {
            binding.txtContent.setText(dataEntity.getStrdef());
        }
        if (dataEntity != null && dataEntity.getStrlen() > 0) {
            doNum(dataEntity.getStrlen());
        }
        binding.txtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(binding.txtContent);
                    // Focus clears the hint; it is put back on blur only when the box is empty and
                    // the hint is shown inline rather than beside the field.
                    binding.txtContent.setHint("");
                    binding.txtContent.setTextColor(context.getResources().getColor(R.color.font_on));
                    binding.txtTitle.setTextColor(context.getResources().getColor(R.color.font_on));
                } else {
                    if (TextUtils.isEmpty(binding.txtContent.getText().toString())
                            && dataEntity.getStrhin() != null && !"1".equals(dataEntity.getStrhinwhere())) {
                        binding.txtContent.setHint(dataEntity.getStrhin());
                        binding.txtContent.setTextColor(context.getResources().getColor(R.color.post_hint_color));
                    }
                }
            }
        });
    }

    @Override
    public void checkTip(final int tipType) {
        if (binding == null || entity == null) {
            return;
        }
        if (!entity.isRequired()) {
            entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_SUCCESS);
            return;
        }
        // Empty required input shows the error hint and sets changeState back to 0.
        if (TextUtils.isEmpty(binding.txtContent.getText().toString())) {
            entity.setChangeState(FieldMappingsEntity.CHANGE_STATE_DEF);
            binding.txtContent.setHint(entity.getTitle() + "不能为空！");
            binding.txtContent.setHintTextColor(context.getResources().getColor(R.color.badge_color));
            binding.txtTitle.setTextColor(context.getResources().getColor(R.color.badge_color));
            return;
        }
        String text = binding.txtContent.getText().toString();
        // The text was just checked to be non-empty, so this resolves to success.
        entity.setChangeState(!TextUtils.isEmpty(text) ? FieldMappingsEntity.CHANGE_STATE_SUCCESS : FieldMappingsEntity.CHANGE_STATE_DEF);
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        dataEntity.setStrdef(binding.txtContent.getText().toString());
        entity.getField().setValue(dataEntity);
        return new PostModelCallBackData(position, new ModelFieldEntity().setKeyByID(entity.getId()).setValue(dataEntity.getStrdef()));
    }

    @Override
    public boolean isChange() {
        if (dataEntity == null) {
            return false;
        }
        // Treats empty text and a null or empty strdef as equal, e.g. an empty box with strdef
        // null counts as unchanged, although a plain equals would differ.
        if (TextUtils.isEmpty(binding.txtContent.getText()) && TextUtils.isEmpty(dataEntity.getStrdef())) {
            return false;
        }
        return !binding.txtContent.getText().toString().equals(dataEntity.getStrdef());
    }

    private void doNum(final int n) {

        binding.txtContent.addTextChangedListener(new TextWatcher() {

            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end after each change, so the trim below removes the last
                // character.
                binding.txtContent.setSelection(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = binding.txtContent.getSelectionStart();
                editEnd = binding.txtContent.getSelectionEnd();

                // When CommonUtil.calculateLength exceeds n, one character before the caret is
                // deleted and the text is set again with the caret restored. Setting the text
                // fires this watcher again, so the check repeats on the shortened text.
                if (CommonUtil.calculateLength(s.toString()) > n) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editEnd;
                    binding.txtContent.setSingleLine(false);
                    binding.txtContent.setText(s);
                    binding.txtContent.setSelection(tempSelection);
                }
            }
        });
    }

}
