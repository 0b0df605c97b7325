package com.elrimex.elrimex.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Counts the lines a TextView's current text takes when laid out across the screen width less a
 * reserved horizontal space (margins and paddings around the view, in px).
 */
public class TextViewLinesUtil {

    public static int getTextViewLines(Context context, TextView textView, int reservedWidth) {
        int width = Math.max(1, context.getResources().getDisplayMetrics().widthPixels - reservedWidth);
        CharSequence text = textView.getText() == null ? "" : textView.getText();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getLineCount();
    }
}
