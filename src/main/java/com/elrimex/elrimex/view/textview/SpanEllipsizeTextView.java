/*
 * Sends a tap on spanned text to the span under the finger, and lets long presses, taps past the
 * text and all other touches fall through to normal TextView handling. The down time kept by
 * onTouchEvent and the listener flag kept by setOnLongClickListener together decide whether an up
 * event counts as a tap.
 */
package com.elrimex.elrimex.view.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elrimex.elrimex.view.span.LouTagBackgroundSpan;

/**
 * 单击时把事件交给文本中被点到的ClickableSpan或LouTagBackgroundSpan处理
 */
public class SpanEllipsizeTextView extends AppCompatTextView {
    /**
     * Time of the latest ACTION_DOWN in milliseconds, read on ACTION_UP to measure how long the
     * press lasted.
     */
    private long startTime;
    /**
     * Only while this is true can a long press skip span dispatch.
     */
    private boolean hasLongClickListener = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startTime = System.currentTimeMillis();
        }
        CharSequence text = getText();
        // Text of any class other than SpannedString skips the span lookup and goes straight to
        // default handling.
        if (text instanceof SpannedString && event.getAction() == MotionEvent.ACTION_UP) {
            // For example, down at 1000 ms and up at 1600 ms gives 600 >= 500, so with a
            // long-click listener set no span fires.
            if (hasLongClickListener && System.currentTimeMillis() - startTime >= 500) {
                return super.onTouchEvent(event);
            }

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: subtract total padding, then add
            // scroll; a touch at x=120 with 20 left padding and no scroll becomes x=100.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            //如果在全文的末尾，那么页不会捕捉
            int lastLine = layout.getLineCount() - 1;
            // The offset is clamped to the line end when the tap lands past the last character, so
            // without this check a span ending the text would catch taps in the empty space after
            // it.
            if (line == lastLine && off >= layout.getLineEnd(lastLine)) {
                return super.onTouchEvent(event);
            }

            // Both lookups return spans that cover the offset; a ClickableSpan wins over a tag
            // span, and only the first of each array is used.
            ClickableSpan[] link = ((SpannedString) text).getSpans(off, off, ClickableSpan.class);
            LouTagBackgroundSpan[] tagBackgroundSpanArray = ((SpannedString) text).getSpans(off, off, LouTagBackgroundSpan.class);
            if (link.length != 0) {
                link[0].onClick(this);
                // Returning true consumes the up event, so the view's own click does not also run.
                return true;
            } else if (tagBackgroundSpanArray.length != 0){
                tagBackgroundSpanArray[0].doClick(getContext());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnLongClickListener(@Nullable View.OnLongClickListener l) {
        // A null listener clears the flag, so long presses dispatch to spans again.
        hasLongClickListener = l != null;
        super.setOnLongClickListener(l);
    }

    public SpanEllipsizeTextView(Context context) {
        super(context);
    }

    public SpanEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
