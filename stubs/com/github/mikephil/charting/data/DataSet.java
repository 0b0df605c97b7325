// Stand-in for MPAndroidChart (com.github.mikephil.charting): a labelled series of entries and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw settings are stored, but onDraw uses only the color and the axis side; value labels are
 * never drawn, unlike the library.
 */
public abstract class DataSet<T extends Entry> {
    protected final List<T> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private ValueFormatter mValueFormatter;
    private boolean mDrawValues = true;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public String getLabel() {
        return mLabel;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /**
     * Stored as given, in dp; the library converts it to pixels.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
