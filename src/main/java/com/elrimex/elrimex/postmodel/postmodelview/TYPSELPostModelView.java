/*
 * Drives a selection field made of one or more picker columns: the main field plus each usable
 * field_group entry, each wrapped in an SELSelectData that pairs the field with its chosen index.
 * initView parses them only when the entity has a non-empty title, then shows the concatenated
 * texts of the chosen options. onClick opens a MultiPickerView that is built once, with one column
 * per entry, and its callback copies the column indexes into the entries. getCallBackData writes
 * the chosen indexes back as seldef and returns one string for a single column or a string array
 * for several, while checkTip and isChange read the same list.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.LayoutTypeselBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPSELValueEntity;
import com.elrimex.elrimex.view.apppickerview.MultiPickerView;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TYPSELPostModelView extends BasePostModelView {
    public LayoutTypeselBinding binding;
    /**
     * Holds the main field first and then the group entries in order; entry i matches picker
     * column i and index i of the callback value.
     */
    private ArrayList<SELSelectData> fieldEntityList;
    private MultiPickerView mOptionsPicker = null;
    private int colorContent, colorTip;
    public ObservableField<String> content;
    public ObservableInt textColor;

    public TYPSELPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typesel;
    }

    @Override
    public void initView() {
        fieldEntityList = new ArrayList<>();
        colorContent = context.getResources().getColor(R.color.color_text);
        colorTip = context.getResources().getColor(R.color.color_red_hint);
        content = new ObservableField<>();
        textColor = new ObservableInt(colorContent);
        binding = (LayoutTypeselBinding) getBind();
        binding.setModeView(this);
        // With no title the list stays empty: onClick does nothing, islegal is true and the
        // callback value is null.
        if (entity != null && !CommonUtil.isEmpty(entity.getTitle())) {
            parseValueEntity();
            content.set(getselDefContent());
        }
    }

    @Override
    public void checkTip(final int tipType) {
        if (binding == null || entity == null) {
            return;
        }
        boolean islegal = islegal();
        entity.setChangeState(islegal ? FieldMappingsEntity.CHANGE_STATE_SUCCESS : FieldMappingsEntity.CHANGE_STATE_FAIL);
        if (entity.isRequired() && !islegal && tipType == 1) {
            content.set(entity.getTitle() + "请选择");
            textColor.set(colorTip);
        }
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        // Only chosen entries update their seldef; unchosen ones keep their previous default.
        for (SELSelectData data : fieldEntityList) {
            if (data.selected >= 0) {
                data.getValueEntity().setSeldef(String.valueOf(data.selected));
            }
        }
        Object value = null;
        if (!fieldEntityList.isEmpty()) {
            String[] strdefs = new String[fieldEntityList.size()];
            value = strdefs;
            for (int i=0; i<strdefs.length; i++) {
                // Unchosen columns become empty strings, e.g. selections 1 and -1 give {"1", ""},
                // and a single column with selection 1 gives just "1".
                strdefs[i] = fieldEntityList.get(i).selected < 0 ? "" : String.valueOf(fieldEntityList.get(i).selected);
            }
            if (strdefs.length == 1) {
                value = strdefs[0];
            }
        }
        return new PostModelCallBackData(position, new ModelFieldEntity(entity.getId(), value));
    }

    @Override
    public boolean isChange() {
        if (fieldEntityList.isEmpty()) {
            return false;
        }
        for (SELSelectData data : fieldEntityList) {
            // Unchosen columns are skipped, and one chosen column whose index differs from its
            // seldef is enough to report a change.
            String strdef = data.getSelDef();
            if (data.selected >= 0 && !String.valueOf(data.selected).equals(strdef)) {
                return true;
            }
        }
        return false;
    }


    public void onClick() {
        if (fieldEntityList.isEmpty()) {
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
                            if (options1 == null || options1.length == 0) {
                                return;
                            }
                            // Indexes beyond the number of entries are dropped and the rest are
                            // not range-checked here; getselDefContent skips out-of-range indexes
                            // and islegal rejects them.
                            for (int i=0; i<options1.length; i++) {
                                if (i < fieldEntityList.size()) {
                                    fieldEntityList.get(i).selected = options1[i];
                                }
                            }
                            content.set(getselDefContent());
                            textColor.set(colorContent);
                        }
                    };
            mOptionsPicker = new MultiPickerView(context).setOptionsSelectListener(listener);
            // Built once, with the current selections as starting positions and -1 for unchosen
            // columns.
            mOptionsPicker.setNPicker(getPickerDatas()).setSelectOptions(getPickerSelected());
        }
        return mOptionsPicker;
    }

    private ArrayList<String>[] getPickerDatas() {
        // Generic arrays cannot be created directly, so a raw ArrayList array is used, with one
        // option list per column.
        ArrayList<String>[] lists = new ArrayList[fieldEntityList.size()];
        for (int i=0; i<fieldEntityList.size(); i++) {
            lists[i] = fieldEntityList.get(i).getValues();
        }
        return lists;
    }

    private int[] getPickerSelected() {
        int[] selected = new int[fieldEntityList.size()];
        for (int i=0; i<selected.length; i++) {
            selected[i] = fieldEntityList.get(i).selected;
        }
        return selected;
    }

    private String getselDefContent() {
        if (fieldEntityList.isEmpty()) {
            return null;
        }
        StringBuilder selectedText = new StringBuilder();
        for (SELSelectData data : fieldEntityList) {
            // Texts are joined with no separator, e.g. chosen "A" and "B" show as "AB"; if nothing
            // is chosen, null is returned so the bound text is cleared.
            if (data.selected >= 0 && data.selected < data.getValues().size()) {
                selectedText.append(data.getValues().get(data.selected));
            }
        }
        if (selectedText.length() == 0) {
            return null;
        }
        return selectedText.toString();
    }

    private boolean islegal() {
        if (!entity.isRequired()) {
            return true;
        }
        // A required field with no usable columns still counts as legal.
        if (fieldEntityList.isEmpty()) {
            return true;
        }
        for (SELSelectData data : fieldEntityList) {
            if (data.selected < 0 || data.selected >= data.getValues().size()) {
                return false;
            }
        }
        return true;
    }

    private void addValue(FieldEntity field) {
        if (field == null) {
            return;
        }
        Gson mGson = GsonUtil.getGson();
        // The JSON round trip turns the raw field value into a TYPSELValueEntity.
        String mStr = mGson.toJson(field.getValue());
        TYPSELValueEntity valueEntity = mGson.fromJson(mStr, TYPSELValueEntity.class);
        // Fields without options are not added, so the list can be shorter than one plus the group
        // size.
        if (valueEntity == null || valueEntity.getValues() == null || valueEntity.getValues().isEmpty()) {
            return;
        }
        // Storing the converted entity back is what lets SELSelectData cast field.getValue()
        // later.
        field.setValue(valueEntity);
        int selDef = -1;
        try {
            // A missing or non-numeric seldef leaves -1, and an out-of-range one is reset to -1
            // below.
            selDef = Integer.parseInt(valueEntity.getSeldef());
        } catch (Exception e) { }
        if (selDef < 0 || selDef >= valueEntity.getValues().size()) {
            selDef = -1;
        }
        fieldEntityList.add(new SELSelectData(field, selDef));
    }

    private void parseValueEntity() {
        addValue(entity.getField());
        List<FieldEntity> group = entity.getField_group();
        if (group != null && !group.isEmpty()) {
            for (FieldEntity entity : group) {
                addValue(entity);
            }
        }
        // A String input applies to the first column only; a list applies only when its size
        // equals the column count. The input is cleared in both cases.
        if (entity.getInput_value() != null && !fieldEntityList.isEmpty()) {
            if (entity.getInput_value() instanceof String) {
                resetInputDef((String) entity.getInput_value(), fieldEntityList.get(0));
            } else if (entity.getInput_value() instanceof ArrayList){
                try {
                    ArrayList<String> input_values = (ArrayList<String>) entity.getInput_value();
                    // A list whose size differs from the column count is ignored as a whole.
                    if (input_values != null && input_values.size() == fieldEntityList.size()) {
                        for (int i = 0; i<input_values.size(); i++) {
                            resetInputDef(input_values.get(i), fieldEntityList.get(i));
                        }
                    }
                } catch (Exception exp) {}
            }
            entity.setInput_value(null);
        }
    }

    private void resetInputDef(String input_value, SELSelectData data) {
        try {
            // A valid index becomes both the selection and the new seldef, so isChange reports no
            // change; an invalid or non-numeric input leaves the entry untouched.
            int inputIndex = Integer.valueOf(input_value);
            if (inputIndex < 0 || inputIndex >= data.getValues().size()) {
                inputIndex = -1;
            }
            if (inputIndex >= 0) {
                data.setSelected(inputIndex);
                data.getValueEntity().setSeldef(input_value);
            }
        } catch (Exception e) {}
    }

    /**
     * Reads the option list and seldef through field.getValue() on each call, so it relies on
     * addValue having replaced that value with a TYPSELValueEntity.
     */
    public class SELSelectData {

        public FieldEntity field;

        public int selected;

        public SELSelectData(@NonNull FieldEntity field, @NonNull int selected) {
            this.field = field;
            this.selected = selected;
        }

        public String getSelDef() {
            return getValueEntity().getSeldef();
        }

        public void setSelected(int selected) {
            TYPSELValueEntity valueEntity = getValueEntity();
            // Clamps to -1 when out of range; the constructor does not clamp, so addValue checks
            // the range before constructing.
            this.selected = selected < 0 || valueEntity.getValues().size() <= selected ? -1 : selected;
        }

        public TYPSELValueEntity getValueEntity() {
            return (TYPSELValueEntity) field.getValue();
        }

        public ArrayList<String> getValues() {
            return getValueEntity().getValues();
        }

    }
}
