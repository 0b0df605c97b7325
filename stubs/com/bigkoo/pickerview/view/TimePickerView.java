// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for year, month, day, hour, minute and second (those the type flags show).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final List<WheelView> mWheels;
    private final int mStartYear;
    private final int mEndYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        mWheels = setUpContent("timepicker", "year", "month", "day", "hour", "min", "second");
        // Only the years of the range dates bound the wheels here. Months, days and times near
        // either end are not limited, unlike the library, which also bounds them at the range
        // edges.
        mStartYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        mEndYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        mWheels.get(0).setAdapter(new ArrayWheelAdapter<>(range(mStartYear, mEndYear)));
        mWheels.get(1).setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
        mWheels.get(3).setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        mWheels.get(4).setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        mWheels.get(5).setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        mWheels.get(0).setOnItemSelectedListener(index -> refreshDays());
        mWheels.get(1).setOnItemSelectedListener(index -> refreshDays());
        for (int i = 0; i < mWheels.size(); i++) {
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            mWheels.get(i).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mStartYear + mWheels.get(0).getCurrentItem(), mWheels.get(1).getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = mWheels.get(2).getCurrentItem();
        mWheels.get(2).setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        mWheels.get(2).setCurrentItem(Math.min(day, days - 1));
    }

    public void setDate(Calendar date) {
        if (date == null) {
            return;
        }
        int year = Math.max(mStartYear, Math.min(mEndYear, date.get(Calendar.YEAR)));
        mWheels.get(0).setCurrentItem(year - mStartYear);
        mWheels.get(1).setCurrentItem(date.get(Calendar.MONTH));
        refreshDays();
        mWheels.get(2).setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        mWheels.get(3).setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        mWheels.get(4).setCurrentItem(date.get(Calendar.MINUTE));
        mWheels.get(5).setCurrentItem(date.get(Calendar.SECOND));
    }

    /** Hands the chosen date to the select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mStartYear + mWheels.get(0).getCurrentItem(), mWheels.get(1).getCurrentItem(),
                mWheels.get(2).getCurrentItem() + 1, mWheels.get(3).getCurrentItem(),
                mWheels.get(4).getCurrentItem(), mWheels.get(5).getCurrentItem());
        // The view argument is always null here; the library passes the clicked view.
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
