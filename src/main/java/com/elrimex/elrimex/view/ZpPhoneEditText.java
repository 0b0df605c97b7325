/*
 * Keeps a phone number field grouped as 3-4-4 digits as the user types. A TextWatcher set up in
 * the constructor removes every space from the text and puts spaces back at the group breaks. The
 * formatting field guards against the watcher running again on its own edit, and getPhoneText
 * reads the number back without spaces.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the digits grouped as 3-4-4 ("138 1234 5678");
 * getPhoneText returns the digits without the spaces.
 */
public class ZpPhoneEditText extends AppCompatEditText {

    /**
     * Set while the watcher edits the text, since that edit calls afterTextChanged again.
     */
    private boolean formatting;

    public ZpPhoneEditText(Context context) {
        this(context, null);
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 characters is room for 11 digits and their two spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                // Spaces are stripped first so that regrouping also works after a deletion or
                // paste in the middle.
                String digits = s.toString().replace(" ", "");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Example: 13812345678 becomes 138 1234 5678, with breaks before the 4th and
                    // 8th digits.
                    if (i == 3 || i == 7) sb.append(' ');
                    sb.append(digits.charAt(i));
                }
                String formatted = sb.toString();
                // Text that is already grouped is left alone, so a grouped edit needs no second
                // pass.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    public String getPhoneText() {
        // A null Editable gives an empty string.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
