/*
 * Draws its cells array as equal-height rows over the view's height. It starts as just "#", and
 * setIndex replaces it and clears the highlight. onDraw and onTouchEvent both divide the height by
 * the current cell count, so touches line up with what is drawn. A touch highlights the cell under
 * the finger and reports its label to the listener on entering a new cell; release clears the
 * highlight.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index of the forum list's numbered sections: "#" (the top) followed by 1 to
 * index - 1, where setIndex gives the number of cells. Touching or dragging over it reports the
 * cell under the finger to the listener.
 */
public class SideBarForum extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Holds only "#" until setIndex is called.
     */
    private String[] cells = {"#"};
    private int choose = -1;

    public SideBarForum(Context context) {
        this(context, null);
    }

    public SideBarForum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarForum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the number of cells: "#" and the sections 1 to index - 1. */
    public void setIndex(int index) {
        // Zero or negative values become one cell, just "#". setIndex(4) gives "#", "1", "2", "3".
        int count = Math.max(1, index);
        cells = new String[count];
        cells[0] = "#";
        for (int i = 1; i < count; i++) {
            cells[i] = String.valueOf(i);
        }
        // Reset because the old highlighted index may be past the end of the new array.
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cell height depends on the current count, so a setIndex call rescales every row on the
        // next draw.
        float cellHeight = (float) getHeight() / cells.length;
        for (int i = 0; i < cells.length; i++) {
            paint.setColor(i == choose ? Color.RED : Color.GRAY);
            canvas.drawText(cells[i], getWidth() / 2f, cellHeight * (i + 1) - cellHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Height 400 with 4 cells and y 250 gives 2.5, which truncates to 2, the label "2".
        int index = (int) (event.getY() / getHeight() * cells.length);
        // Release only clears the highlight; the listener is not told.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose && index >= 0 && index < cells.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(cells[index]);
            }
        }
        invalidate();
        // Consumes the whole gesture so that moves and the release reach this view.
        return true;
    }
}
