/*
 * Sends taps on link spans inside the text to those spans and lets all other touches go to the
 * normal TextView handling. onTouchEvent finds the character under the finger and checks it for a
 * ClickableSpan. setClickableSpannableString is the entry point that puts such text in place.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose ClickableSpans take taps (setClickableSpannableString) while a tap elsewhere on
 * the text still goes to the view's own click listener.
 */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickableSpannableString(CharSequence text) {
        setText(text);
        // Without this, the tapped span would show the selection highlight colour.
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        // Before layout there is no Layout to map a point to a character, so the event goes to the
        // default handling.
        if (text instanceof Spanned && getLayout() != null) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Turns the touch point into text-layout coordinates by removing padding and
                // adding the scroll.
                int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
                int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
                int line = getLayout().getLineForVertical(y);
                int off = getLayout().getOffsetForHorizontal(line, x);
                // An empty range at the offset returns the spans that cover that character.
                ClickableSpan[] links = ((Spanned) text).getSpans(off, off, ClickableSpan.class);
                if (links.length > 0) {
                    // Claiming DOWN makes the matching UP arrive here, and the span is clicked
                    // only on UP.
                    if (action == MotionEvent.ACTION_UP) links[0].onClick(this);
                    return true;
                }
            }
        }
        // Touches that miss a span reach the default handling, so the view's own click listener
        // still fires.
        return super.onTouchEvent(event);
    }
}
