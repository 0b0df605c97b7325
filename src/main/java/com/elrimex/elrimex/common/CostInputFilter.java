package com.elrimex.elrimex.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input of an amount of money: digits with at most two decimals and at most 8 whole digits.
 */
public class CostInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.matches("^(0|[1-9]\\d{0,7})(\\.\\d{0,2})?$")) {
            return null;
        }
        return "";
    }
}
