/*
 * Renders a month heading row from a Date, passing itself as modeView so the layout can format the
 * month and year parts.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.HisZanMonthItemBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HisZanMonthProvider extends BaseBindingItemProvider<Date> {

    public HisZanMonthProvider() {
        super(R.layout.his_zan_month_item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Date date) {
        HisZanMonthItemBinding binding = (HisZanMonthItemBinding) viewHolder.getBinding();
        binding.setDate(date);
        binding.setModeView(this);
    }

    public String getMonthString(Date date) {
        // Date.getMonth is zero-based, so 1 is added; a March date gives 2 + 1, which is formatted
        // as "3月 / ".
        return String.format(Locale.getDefault(), "%d月 / ", date.getMonth() + 1);
    }

    public String getYearString(Date date) {
        // The year comes from a Calendar in the default time zone and locale.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return String.format(Locale.getDefault(), "%d年", cal.get(Calendar.YEAR));
    }
}
