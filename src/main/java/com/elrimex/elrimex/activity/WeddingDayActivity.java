/*
 * Lets the user pick a wedding year and month on a DatePicker whose third column is hidden, and
 * shows the choice as "婚期：" followed by year.MM. The date is stored in the "PrefsFile" preferences
 * under "weddingdate:" plus the user id, as "year-month". onCreate first collects the picker's
 * NumberPicker columns, because styling and hiding them iterate that list, then loads a saved date
 * or falls back to the previous month. The next button is red-styled and opens WeddingPlanActivity
 * only when the month is the current month or later. The date is saved on back, on title-bar back,
 * and on a result code of 103.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeddingDayActivity extends BaseFragmentActivity implements NumberPicker.Formatter {

    private String reservedText;
    private String reservedLabel;

    private TitleBar titleBar;

    private DatePicker datePicker;

    private TextView dateText;
    private ImageView nextButton;
    private TextView nextText;
    private String stage = "";
    private int year;
    private int month;
    /**
     * year and month hold the chosen date with a 1-based month, so each check compares month - 1
     * against Calendar's 0-based MONTH.
     */
    private int day;

    private int reserved;
    private String userId = "";
    private List<NumberPicker> pickers;
    private String secName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker_dialog);

        // Must run first: it assigns datePicker, nextButton, nextText and pickers, which every
        // later step uses.
        initViews();
        loadSavedDate();
        setupBackListener();
        setDividerColor(Color.parseColor("#ff8070"));
        // setMargins takes pixels, so each column gets 126 px on both sides.
        setPickerMargins(126);
        hideThirdPicker();
    }

    private void loadSavedDate() {

        SharedPreferences sharedPreferences = getSharedPreferences("PrefsFile", MODE_PRIVATE);
        String getweddingdate = sharedPreferences.getString("weddingdate:" + AppGlobals.mAppContent.getUserId(),
                "");
        // A saved value such as "...-7" splits on "-" into the year part and month 7.
        if (!getweddingdate.equals("")) {
            final String[] getdata = getweddingdate.split("-");
            year = Integer.parseInt(getdata[0]);
            month = Integer.parseInt(getdata[1]);
            Calendar calend = Calendar.getInstance();
            // True when the saved month lies before the current month, either in an earlier year
            // or earlier in this year. Example: with the current month index at 4, saved month 5
            // gives 4 < 4, which is false, so the red style applies.
            if (year <= calend.get(Calendar.YEAR)
                    && (year != calend.get(Calendar.YEAR)
                    || month - 1 < calend.get(Calendar.MONTH))) {
                nextButton.setBackgroundResource(R.drawable.riqi_gline);
                nextText.setTextColor(getResources().getColor(R.color.color_text_base));
            } else {
                nextButton.setBackgroundResource(R.drawable.riqi_redline);
                nextText.setTextColor(getResources().getColor(R.color.color_white));
            }
            // The listener converts the picker's 0-based month to 1-based, refreshes the label and
            // reapplies the grey/red rule used above.
            datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    Calendar calender = Calendar.getInstance();
                    year = selectedYear;
                    month = selectedMonth + 1;
                    updateDateText();
                    if (year <= calender.get(Calendar.YEAR)
                            && (year != calender.get(Calendar.YEAR)
                            || month - 1 < calender.get(Calendar.MONTH))) {
                        nextButton.setBackgroundResource(R.drawable.riqi_gline);
                        nextText.setTextColor(getResources().getColor(R.color.color_text_base));
                    } else {
                        nextButton.setBackgroundResource(R.drawable.riqi_redline);
                        nextText.setTextColor(getResources().getColor(R.color.color_white));
                    }
                }
            });
            updateDateText();
        } else {
            initDefaultDate();
        }

    }

    public void setPickerMargins(int margins) {
        // On API 17 and above, start and end margins are set too, so RTL-aware layout uses the
        // same values. setLayoutParams then makes the view re-layout with the changed params.
        for (NumberPicker each : pickers) {
            ((LinearLayout.LayoutParams) each.getLayoutParams()).setMargins(margins, 0, margins, 0);

            if (Build.VERSION.SDK_INT >= 17) {
                ((LinearLayout.LayoutParams) each.getLayoutParams()).setMarginStart(margins);
                ((LinearLayout.LayoutParams) each.getLayoutParams()).setMarginEnd(margins);
            }
            each.setLayoutParams(each.getLayoutParams());
        }
    }

    @Override
    public String format(int value) {
        return String.valueOf(value) + "月";
    }

    private void collectPickers() {

        pickers = new ArrayList<NumberPicker>();

        // Assumes the DatePicker's first child, and that child's first child, are LinearLayouts
        // holding the columns; any other view structure makes these casts throw
        // ClassCastException.
        LinearLayout one = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout two = (LinearLayout) one.getChildAt(0);

        int index = 0;
        for (int i = 0; i < two.getChildCount(); i++) {
            if (two.getChildAt(i) instanceof NumberPicker) {
                NumberPicker el = (NumberPicker) two.getChildAt(i);
                // index counts only NumberPickers, so other children are skipped and the list
                // keeps display order.
                pickers.add(index, el);
                index++;
            }
            Log.i("iii", "" + pickers);
        }
    }

    /**
     * 设置分隔线的颜色
     */
    private void setDividerColor(int color) {
        for (int i = 0; i < pickers.size(); i++) {
            NumberPicker picker = pickers.get(i);
            try {
                // Reflection on NumberPicker's private divider drawable. If the field does not
                // exist, the exception is printed and that picker keeps its default divider.
                Field pf = NumberPicker.class.getDeclaredField("mSelectionDivider");
                pf.setAccessible(true);
                pf.set(picker, new ColorDrawable(color));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void initViews() {

        secName = getIntent().getStringExtra("secName");
        titleBar = (TitleBar) findViewById(R.id.wedding_date_title_bar);

        titleBar.setTitleText("大婚日", getResources().getColor(R.color.color_myon));

        datePicker = (DatePicker) findViewById(R.id.datePickerStart);
        // Keeps the inner number fields from taking focus, so the columns are changed by
        // scrolling.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        userId = "" + AppGlobals.mAppContent.getUserId();


        collectPickers();

        dateText = (TextView) findViewById(R.id.wedding_date);
        nextButton = (ImageView) findViewById(R.id.next_btn);
        nextText = (TextView) findViewById(R.id.next_text);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calend = Calendar.getInstance();
                // This is the exact opposite of the grey condition, so only a red-styled button
                // acts. Example: the current year and month give month - 1 == MONTH, which
                // proceeds.
                if (year > calend.get(Calendar.YEAR)
                        || (year == calend.get(Calendar.YEAR)
                        && month - 1 >= calend.get(Calendar.MONTH))) {
                    Intent intent = new Intent(WeddingDayActivity.this, WeddingPlanActivity.class);
                    intent.putExtra("year", year);
                    intent.putExtra("month", month);
                    intent.putExtra("secName", secName);
                    // The request code 102 is handled in onActivityResult.
                    startActivityForResult(intent, 102);
                }

            }
        });
    }

    private void setupBackListener() {
        titleBar.setOnBackClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                saveWeddingDate();
                finish();
            }
        });

    }


    private void saveWeddingDate() {
        // No zero padding is used: month 7 is stored as "year-7", matching the split in
        // loadSavedDate.
        String weddingdate = year + "-" + month;
        SharedPreferences sharedPreferences = ElrimexApplication.getInstance().getApplication()
                .getSharedPreferences("PrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("weddingdate:" + AppGlobals.mAppContent.getUserId(), weddingdate);
        // commit writes synchronously, so the value is stored before the callers call finish.
        editor.commit();
    }

    private void initDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so reading it as the 1-based month gives the previous month.
        // January (0) becomes December (12) of the previous year.
        month = calendar.get(Calendar.MONTH);
        if (month == 0) {
            year -= 1;
            month = 12;
        }
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // month - 1 converts back to the 0-based month that DatePicker expects.
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                Calendar calender = Calendar.getInstance();
                year = selectedYear;
                month = selectedMonth + 1;
                updateDateText();
                if (year <= calender.get(Calendar.YEAR)
                        && (year != calender.get(Calendar.YEAR)
                        || month - 1 < calender.get(Calendar.MONTH))) {
                    nextButton.setBackgroundResource(R.drawable.riqi_gline);
                    nextText.setTextColor(getResources().getColor(R.color.color_text_base));
                } else {
                    nextButton.setBackgroundResource(R.drawable.riqi_redline);
                    nextText.setTextColor(getResources().getColor(R.color.color_white));
                }
            }
        });
        updateDateText();
    }

    private void hideThirdPicker() {
        // Requires at least three collected columns; with fewer, get(2) throws
        // IndexOutOfBoundsException.
        pickers.get(2).setVisibility(View.GONE);
    }

    private void updateDateText() {
        String result = "婚期：";

        String allDate = "";
        // Single-digit months are zero-padded: month 7 shows as "year.07", and month 11 shows as
        // "year.11".
        if (month < 10) {
            allDate = String.format("%d.0%d", year, month);
        } else {
            allDate = String.format("%d.%d", year, month);
        }
        result += "" + allDate;
        dateText.setText(result);
    }

    @Override
    public void onBackPressed() {
        // Saves before the default back handling closes the screen.
        saveWeddingDate();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries the "stage" extra. A result code of 103 means this screen should save
        // the date and close as well.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            stage = bundle.getString("stage");
        } else if (requestCode == 102 && resultCode == 103) {
            saveWeddingDate();
            finish();
        }
    }
}
