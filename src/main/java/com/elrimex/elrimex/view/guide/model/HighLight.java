package com.elrimex.elrimex.view.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A view left visible through the guide's background: its shape, corner radius and padding, and
 * its options.
 */
public class HighLight {

    public enum Shape {
        RECTANGLE, CIRCLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    public HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /** The view's area on screen, grown by the padding, relative to the given layer. */
    public RectF getRectF(View layer) {
        int[] viewLoc = new int[2];
        int[] layerLoc = new int[2];
        view.getLocationOnScreen(viewLoc);
        layer.getLocationOnScreen(layerLoc);
        float left = viewLoc[0] - layerLoc[0] - padding;
        float top = viewLoc[1] - layerLoc[1] - padding;
        return new RectF(left, top, left + view.getWidth() + 2f * padding, top + view.getHeight() + 2f * padding);
    }
}
