// Stand-in for MPAndroidChart (com.github.mikephil.charting): base chart view; draws its data plainly (lines, bars, x labels).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws bars and lines itself in onDraw. Unlike the library, it draws no legend, description,
 * y-axis labels, grid lines, value texts or highlights. The touch flag is only stored and no
 * touches are handled.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Description mDescription = new Description();
    protected boolean mTouchEnabled = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, where the library shows its no-data text.
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelSize = mXAxis.getTextSize() * density;
        float left = getPaddingLeft() + 8 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + 8 * density;
        float bottom = getHeight() - getPaddingBottom() - labelSize * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        // X range: the axis bounds when set, else the entries' range.
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float[] yMax = {0f, 0f};
        float[] yMin = {0f, 0f};
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            int side = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax[side] = Math.max(yMax[side], e.getY());
                yMin[side] = Math.min(yMin[side], e.getY());
            }
        }
        if (mXAxis.isAxisMinCustom()) xMin = mXAxis.getAxisMinimum();
        if (mXAxis.isAxisMaxCustom()) xMax = mXAxis.getAxisMaximum();
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (int i = 0; i < 2; i++) {
            if (axes[i].isAxisMinCustom()) yMin[i] = axes[i].getAxisMinimum();
            if (axes[i].isAxisMaxCustom()) yMax[i] = axes[i].getAxisMaximum();
            if (yMax[i] <= yMin[i]) yMax[i] = yMin[i] + 1;
        }
        if (xMax <= xMin) xMax = xMin + 1;
        float barWidth = 0.85f;
        if (mData instanceof BarData) {
            barWidth = ((BarData) mData).getBarWidth();
        } else if (mData instanceof CombinedData && ((CombinedData) mData).getBarData() != null) {
            barWidth = ((CombinedData) mData).getBarData().getBarWidth();
        }
        float xScale = (right - left) / (xMax - xMin);
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            int side = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
            float yScale = (bottom - top) / (yMax[side] - yMin[side]);
            mPaint.setColor(set.getColor());
            if (set instanceof BarDataSet) {
                mPaint.setStyle(Paint.Style.FILL);
                for (Entry e : set.getEntries()) {
                    float cx = left + (e.getX() - xMin) * xScale;
                    float half = barWidth * xScale / 2f;
                    float y = bottom - (e.getY() - yMin[side]) * yScale;
                    canvas.drawRect(cx - half, y, cx + half, bottom, mPaint);
                }
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                float width = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 2f;
                mPaint.setStrokeWidth(width * density);
                Entry previous = null;
                for (Entry e : set.getEntries()) {
                    if (previous != null) {
                        canvas.drawLine(left + (previous.getX() - xMin) * xScale,
                                bottom - (previous.getY() - yMin[side]) * yScale,
                                left + (e.getX() - xMin) * xScale,
                                bottom - (e.getY() - yMin[side]) * yScale, mPaint);
                    }
                    previous = e;
                }
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(labelSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawLine(left, bottom, right, bottom, mPaint);
            // Labels are spread evenly from xMin to xMax in count-1 steps (count 6 over 0..10
            // gives 0, 2, 4, 6, 8, 10); the library instead picks a rounded interval.
            int count = mXAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = xMin + (xMax - xMin) * i / (count - 1);
                float x = left + (value - xMin) * xScale;
                if (mXAxis.isCenterAxisLabelsEnabled()) {
                    x += (right - left) / (count - 1) / 2f;
                    if (i == count - 1) break;
                }
                canvas.drawText(mXAxis.getFormattedLabel(value), x, bottom + labelSize * 1.5f, mPaint);
            }
        }
    }
}
