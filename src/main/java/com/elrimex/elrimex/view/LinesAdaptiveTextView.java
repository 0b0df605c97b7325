/*
 * Computes a text view's max lines from its laid-out height when no line limit is set, so text is
 * cut at whole lines that fit.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LinesAdaptiveTextView extends AppCompatTextView {
    public LinesAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinesAdaptiveTextView(Context context, AttributeSet attrs, int defStyleArrt) {
        super(context, attrs, defStyleArrt);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int lineHeight = getLineHeight();
        // Runs only when the line limit is unset (0 or less, or MAX_VALUE) and a layout, a height
        // and a line height exist.
        if ((getMaxLines() <= 0 || getMaxLines() == Integer.MAX_VALUE)
                && getLayout() != null && getHeight() > 0 && lineHeight > 0) {
            int h = getHeight();
            int lines = 0;
            // Counts lines that leave space to spare. For example, height 100, line height 30 and
            // extra spacing 5 goes 70, 65, 35, 30, 0, -5, giving 2 lines.
            while (h > 0) {
                h -= lineHeight;
                if (h > 0) {
                    lines++;
                }
                h -= getLineSpacingExtra();
            }
            if (lines > 0 && lines != getMaxLines()) {
                // setMaxLines triggers a new layout, so this pass skips super. On the next pass
                // the limit is no longer unset and layout goes ahead normally.
                setMaxLines(lines);
                return;
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
