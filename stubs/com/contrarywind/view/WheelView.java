// Stand-in for WheelView (com.contrarywind): a vertical wheel of text items, moved by dragging; the middle item is the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int itemsVisible = 11;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mDividerColor = 0xFFD5D5D5;
    private DividerType mDividerType = DividerType.FILL;
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mScrollOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        mPaintOut.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        mPaintDivider.setStrokeWidth(density);
        mPaintCenter.setColor(mTextColorCenter);
        mPaintOut.setColor(mTextColorOut);
    }

    private float itemHeight() {
        return mPaintCenter.getTextSize() * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = itemsVisible % 2 == 0 ? itemsVisible + 1 : itemsVisible;
        int height = (int) (itemHeight() * (visible - 2));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String label(int index) {
        return String.valueOf(mAdapter.getItem(index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        mPaintDivider.setColor(mDividerColor);
        // This stub ignores mDividerType and always draws both divider lines across the full
        // width, whereas the library draws WRAP dividers only around the text and CIRCLE as a
        // circle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaintDivider);
        if (count == 0) {
            return;
        }
        int half = (int) (getHeight() / itemHeight / 2) + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Items sit flat at a fixed spacing of one itemHeight each, unlike the library, which
            // draws the items on a curved, drum-like wheel.
            float y = centerY + i * itemHeight + mScrollOffset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? mPaintCenter : mPaintOut;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(label(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float itemHeight = itemHeight();
                while (mScrollOffset > itemHeight / 2) {
                    if (!step(-1)) {
                        mScrollOffset = 0;
                        break;
                    }
                    mScrollOffset -= itemHeight;
                }
                while (mScrollOffset < -itemHeight / 2) {
                    if (!step(1)) {
                        mScrollOffset = 0;
                        break;
                    }
                    mScrollOffset += itemHeight;
                }
                invalidate();
                return true;
            }
            // On release the offset jumps straight to zero and the listener fires at once with
            // mCurrentItem, with no fling or smooth settling, whereas the library scrolls on by
            // inertia and reports the item once the wheel comes to rest.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(mCurrentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the selection by one; false at either end of a non-cyclic wheel. */
    private boolean step(int direction) {
        int count = count();
        int next = mCurrentItem + direction;
        if (mCyclic) {
            mCurrentItem = ((next % count) + count) % count;
            return true;
        }
        if (next < 0 || next >= count) {
            return false;
        }
        mCurrentItem = next;
        return true;
    }

    public final WheelAdapter getAdapter() {
        return mAdapter;
    }

    public final void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        if (mCurrentItem >= count()) {
            mCurrentItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public final int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, mCurrentItem));
    }

    public final void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        mScrollOffset = 0;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public final void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = size * getResources().getDisplayMetrics().scaledDensity;
            mPaintCenter.setTextSize(px);
            mPaintOut.setTextSize(px);
        }
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        mPaintCenter.setColor(color);
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        mPaintOut.setColor(color);
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setDividerType(DividerType type) {
        mDividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            mLineSpacingMultiplier = Math.max(1.0f, multiplier);
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount;
        requestLayout();
    }
}
