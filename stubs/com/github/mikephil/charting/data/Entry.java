// Stand-in for MPAndroidChart (com.github.mikephil.charting): one (x, y) point.
package com.github.mikephil.charting.data;

/**
 * Keeps only x and y; the library's Entry also carries a data object.
 */
public class Entry {
    private float mX;
    private float mY;

    public Entry() {
    }

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public float getY() {
        return mY;
    }

    public void setY(float y) {
        mY = y;
    }
}
