/*
 * Date field (year-month-day) that shows the chosen date as text and opens a wheel picker on
 * click. The layout binds to this object and reads content and textColor. textColor also works as
 * a flag: content counts as real input only while its color is colorContent, because checkTip may
 * replace the text with a red prompt. The initial text comes from the pending input, then the
 * stored caldef, then today's date, and a today's-date default is not counted as a change.
 * getCallBackData stores the effective date into caldef and reports it, or null when empty.
 */
package com.elrimex.elrimex.postmodel.postmodelview;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.databinding.LayoutTypecalBinding;
import com.elrimex.elrimex.postmodel.postmodeldata.FieldMappingsEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelFieldEntity;
import com.elrimex.elrimex.postmodel.postmodeldata.PostModelCallBackData;
import com.elrimex.elrimex.postmodel.postmodeldata.TYPCALValueEntity;
import com.elrimex.elrimex.util.LoggerUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TYPCALPostModelView extends BasePostModelView {
    public LayoutTypecalBinding binding;
    private TimePickerView mTimePicker = null;
    public ObservableInt textColor;
    public ObservableField<String> content;
    public TYPCALValueEntity valueEntity;
    /**
     * colorContent marks real date text; colorTip marks the prompt written by checkTip.
     */
    private int colorContent, colorTip;
    public SimpleDateFormat dateFormat;
    /**
     * True while the shown date is only the automatic today default, never picked by the user.
     */
    private boolean isSystemTimeDef;

    public TYPCALPostModelView(Context context, FieldMappingsEntity entity) {
        super(context, entity);
    }

    /**
     * Returns null while the red prompt is shown, so prompt text is never treated as a date.
     */
    private String getEffectContent() {
        if (textColor.get() == colorContent) {
            return content.get();
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_typecal;
    }

    @Override
    public void initView() {
        // Both colors are resolved once, so getEffectContent can compare plain ints.
        colorContent = context.getResources().getColor(R.color.color_text);
        colorTip = context.getResources().getColor(R.color.color_red_hint);
        content = new ObservableField<>();
        textColor = new ObservableInt(colorContent);
        // Pattern yyyy-MM-dd zero-pads month and day. The same format writes picker results and
        // parses stored text back for the picker.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        binding = (LayoutTypecalBinding) getBind();
        binding.setModeView(this);
        parseValueEntity();
    }

    private void parseValueEntity() {
        // JSON round trip converts the loosely typed stored value into TYPCALValueEntity.
        String valueString = GsonUtil.getGson().toJson(entity.getField().getValue());
        valueEntity = GsonUtil.getGson().fromJson(valueString, TYPCALValueEntity.class);
        String input = null;
        try {
            // If the input is not a String, the cast fails and is logged, leaving input null.
            input = (String) entity.getInput_value();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        if (valueEntity == null) {
            valueEntity = new TYPCALValueEntity();
        }
        if (CommonUtil.isNotEmpty(input)) {
            valueEntity.setCaldef(input);
        }
        // The input is consumed once, and the normalized entity is written back so later reads of
        // the field see TYPCALValueEntity.
        entity.setInput_value(null);
        entity.getField().setValue(valueEntity);
        if (CommonUtil.isNotEmpty(valueEntity.getCaldef())) {
            content.set(valueEntity.getCaldef());
        } else {
            // No stored date: today's date is shown and isSystemTimeDef is set, so isChange
            // ignores it.
            String currTime = dateFormat.format(new Date());
            content.set(currTime);
            isSystemTimeDef = true;
        }
    }

    public void onClick() {
        getTimePicker().show();
        hideSoftInput();
    }

    /**
     * Optional fields are always legal. A required one needs effective content, which excludes the
     * red prompt.
     */
    public boolean islegal() {
        return !entity.isRequired() || CommonUtil.isNotEmpty(getEffectContent());
    }

    /**
     * The picker is built once and reused. Its wheel date is seeded from content only on this
     * first build.
     */
    private TimePickerView getTimePicker() {
        if (mTimePicker == null) {
            OnTimeSelectListener timeSelect = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    if (binding != null) {
                        if (date != null) {
                            String time = dateFormat.format(date);
                            content.set(time);
                            // Picking restores the normal color, which clears any red prompt, and
                            // marks the date as user-chosen.
                            textColor.set(colorContent);
                            isSystemTimeDef = false;
                        }
                    }
                }
            };
            mTimePicker = new TimePickerBuilder(context, timeSelect)
                    .setLineSpacingMultiplier(3.0f)
                    .setTextColorCenter(context.getResources().getColor(R.color.color_text))
                    .setTextColorOut(context.getResources().getColor(R.color.hint))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLayoutRes(R.layout.picker_view_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            View btnSubmit = v.findViewById(R.id.submit);
                            View ivCancel = v.findViewById(R.id.cancel);
                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData delivers the wheel's date to onTimeSelect before
                                    // the dialog closes.
                                    mTimePicker.returnData();
                                    mTimePicker.dismiss();
                                }
                            });

                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTimePicker.dismiss();
                                }
                            });
                        }
                    }).build();
            try {
                // Skipped while the prompt is shown, since the prompt text would not parse as a
                // date. A parse failure is logged and the picker keeps its own default date.
                if (textColor.get() == colorContent) {
                    if (CommonUtil.isNotEmpty(content.get())) {
                        Date date = dateFormat.parse(content.get());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        mTimePicker.setDate(calendar);
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
        return mTimePicker;
    }

    @Override
    public void checkTip(int tipType) {
        boolean isLegal = islegal();
        entity.setChangeState(isLegal ? FieldMappingsEntity.CHANGE_STATE_SUCCESS : FieldMappingsEntity.CHANGE_STATE_FAIL);
        // Only tipType 1 gives visible feedback; other values just record the change state.
        if (tipType == 1) {
            if (!isLegal) {
                // Replaces the text with the title plus "请选择" (empty if the title is null) in red.
                // From then on, getEffectContent returns null until a date is picked.
                content.set(entity.getTitle() == null ? "" : entity.getTitle() + "请选择");
                textColor.set(colorTip);
            }
        }
    }

    @Override
    public PostModelCallBackData getCallBackData() {
        // Empty effective content keeps the previous caldef instead of clearing it.
        String content = getEffectContent();
        if (CommonUtil.isNotEmpty(content)) {
            valueEntity.setCaldef(content);
        }
        return new PostModelCallBackData(position, new ModelFieldEntity(entity.getId(),
                CommonUtil.isEmpty(valueEntity.getCaldef()) ? null : valueEntity.getCaldef()));
    }

    @Override
    public boolean isChange() {
        String content = getEffectContent();
        if (CommonUtil.isNotEmpty(content)) {
            // Non-empty content counts as a change only if the user picked it and it differs from
            // caldef. For example, an empty caldef with today shown by default gives false.
            if (isSystemTimeDef) {
                return false;
            } else {
                return !content.equals(valueEntity.getCaldef());
            }
        } else {
            // With the prompt shown, this is a change only when caldef holds a value.
            return CommonUtil.isNotEmpty(valueEntity.getCaldef());
        }
    }
}
