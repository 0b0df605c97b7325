/*
 * A link movement method that fires a span's click only when the finger lifts over a span less
 * than 500 milliseconds after a down on one, so a longer press does not click. One shared instance
 * holds the time of the last down, and every TextView that uses it shares that time.
 */
package com.elrimex.elrimex.common;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 扩展LinkMovementMethod. 只有按下后在短时间内抬起才触发span的点击事件.
 *
 */
public class LinkMovementClickMethod extends LinkMovementMethod
{
    private static LinkMovementClickMethod sInstance;
    private long lastClickTime;
    private static final long CLICK_DELAY = 500;

    public static LinkMovementClickMethod getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent
                .ACTION_DOWN)
        {
            // Touch coordinates become layout coordinates by removing padding and adding scroll,
            // so x 130 with left padding 30 and no scroll is 100.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

            // When several spans overlap at the offset, only the first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0)
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // The time is measured from the last down on any span, not necessarily the
                    // same span.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY)
                    {
                        link[0].onClick(widget);
                    }
                }
                else
                {
                    // The down selects the span's text and starts the timer.
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd
                            (link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Both the down and the up over a span are consumed, so super does not see them.
                return true;
            }
            else
            {
                // Off any span the selection is cleared and the event gets the default handling.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
