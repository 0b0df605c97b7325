/*
 * Drives a single-choice form field whose layout binds to this object's observable text and color.
 * initView reads the colors, creates the observables and parses the option list and starting index
 * from the FieldMappingsEntity. Tapping opens a MultiPickerView that is built once, and its
 * callback updates selectedIndex and the shown text. checkTip records the entity's change state
 * and, for tipType 1, shows a red prompt; getCallBackData writes the chosen index back as raddef
 * and returns it keyed by the entity id. selectedIndex is the shared selection state, where -1
 * means nothing is chosen.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.LayoutTyperadBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPRADValueEntity;
import com.elrimex.elrimex.view.apppickerview.MultiPickerView;

public class TYPRADPostModelView extends BasePostModelView {
    public LayoutTyperadBinding binding;
    /**
     * May hold an out-of-range value after the raddef fallback in parseValueEntity, so readers go
     * through getEffectiveSelectedIndex rather than using it directly.
     */
    private int selectedIndex;
    public TYPRADValueEntity valueEntity;
    private MultiPickerView mOptionsPicker = null;
    private int colorContent, colorTip;
    public ObservableField<String> content;
    public ObservableInt textColor;

    public TYPRADPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typerad;
    }

    @Override
    public void initView() {
        selectedIndex = -1;
        colorContent = context.getResources().getColor(R.color.color_text);
        colorTip = context.getResources().getColor(R.color.color_red_hint);
        content = new ObservableField<>();
        textColor = new ObservableInt(colorContent);
        binding = (LayoutTyperadBinding) getBind();
        binding.setModeView(this);
        // Must come after content is created, because parseValueEntity sets the shown text.
        parseValueEntity();
    }

    @Override
    public void checkTip(final int tipType) {
        boolean islegal = islegal();
        entity.setChangeState(islegal ? FieldMappingsEntity.CHANGE_STATE_SUCCESS : FieldMappingsEntity.CHANGE_STATE_FAIL);
        if (tipType == 1 && !islegal) {
            // A null title gives an empty prompt; otherwise the title is followed by the prompt
            // suffix.
            content.set(entity.getTitle() == null ? "" : entity.getTitle() + "请选择");
            textColor.set(colorTip);
        }

    }

    @Override
    public PostModelCallBackData getCallBackData() {
        String value = null;
        // Without a valid choice the index is -1, so raddef is left as it was and the callback
        // carries a null value.
        int index = getEffectiveSelectedIndex();
        if (index >= 0) {
            value = String.valueOf(index);
        }
        if (value != null) {
            valueEntity.setRaddef(value);
            entity.getField().setValue(valueEntity);
        }
        return new PostModelCallBackData(position, new ModelFieldEntity(entity.getId(), value));
    }

    @Override
    public boolean isChange() {
        if (selectedIndex >= 0 && valueEntity != null) {
            // Compares the index as a decimal string, e.g. selectedIndex 2 against raddef "2"
            // counts as unchanged, so after getCallBackData this returns false.
            return !String.valueOf(selectedIndex).equals(valueEntity.getRaddef());
        }
        return false;
    }

    public boolean islegal() {
        if (!entity.isRequired()) {
            return true;
        }
        String value = getEffectiveContent();
        return CommonUtil.isNotEmpty(value);
    }

    public void onClick() {
        if (valueEntity == null || valueEntity.getValues() == null || valueEntity.getValues().isEmpty()) {
            return;
        }
        getTimePicker().show();
        hideSoftInput();
    }

    private MultiPickerView getTimePicker() {
        if (mOptionsPicker == null) {
            MultiPickerView.OnOptionsSelectListener listener =
                    new MultiPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int... options1) {
                            // Only the first picker column is used, and callbacks with no indexes
                            // or an index past the option count are ignored.
                            if (options1 == null || options1.length <= 0 || valueEntity.getValues().size() <= options1[0]) {
                                return;
                            }
                            selectedIndex = options1[0];
                            content.set(getEffectiveContent());
                            textColor.set(colorContent);
                        }
                    };
            mOptionsPicker = new MultiPickerView(context).setOptionsSelectListener(listener);
            // The options and starting index are captured on first open only; -1 is passed when
            // nothing is chosen.
            mOptionsPicker.setNPicker(valueEntity.getValues()).setSelectOptions(getEffectiveSelectedIndex());
        }
        return mOptionsPicker;
    }

    private int getEffectiveSelectedIndex() {
        if (valueEntity == null || valueEntity.getValues() == null || selectedIndex < 0
                || selectedIndex >= valueEntity.getValues().size()) {
            return -1;
        }
        return selectedIndex;
    }

    private String getEffectiveContent() {
        if (getEffectiveSelectedIndex() < 0) {
            return null;
        }
        // Reading selectedIndex directly is fine here because the range check just passed.
        return valueEntity.getValues().get(selectedIndex);
    }

    private void parseValueEntity() {
        Gson mGson = GsonUtil.getGson();
        // The JSON round trip turns whatever object the field value holds into a
        // TYPRADValueEntity.
        String mStr = mGson.toJson(entity.getField().getValue());
        valueEntity = mGson.fromJson(mStr, TYPRADValueEntity.class);
        if (valueEntity == null || valueEntity.getValues() == null) {
            // Returning here skips setting content, so the shown text stays null.
            return;
        }
        String input_value = null;
        try {
            // A non-String or non-numeric input throws and is swallowed, leaving selectedIndex at
            // -1; a number out of range is reset to -1 by the next line.
            input_value = (String) entity.getInput_value();
            selectedIndex = Integer.valueOf(input_value);
            selectedIndex = getEffectiveSelectedIndex();
        } catch (Exception e) {
        }
        // The input value is consumed so that it is applied only once.
        entity.setInput_value(null);
        if (selectedIndex >= 0) {
            // A valid input becomes the new default, so isChange reports no change for it.
            valueEntity.setRaddef(input_value);
        } else {
            try {
                // Falls back to raddef without a range check, e.g. raddef "5" with three options
                // leaves selectedIndex 5 while the effective index and content stay empty.
                selectedIndex = Integer.valueOf(valueEntity.getRaddef());
            } catch (Exception e) {
            }
        }

        content.set(getEffectiveContent());
    }
}
