/*
 * Holds one page's settings through chained setters; the guide layer reads them back when it
 * builds, draws and handles taps for the page.
 */
package com.elrimex.elrimex.view.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide layer: the tip layout (and the ids in it whose tap closes the guide), the
 * background colour, the highlighted views, and how taps behave.
 */
public class GuidePage {

    private int layoutResId;
    /**
     * Empty by default, so the layer can loop over the ids without a null check.
     */
    private int[] clickToDismissIds = new int[0];
    private int backgroundColor = 0xb2000000;
    /**
     * By default, a tap not taken by a highlight listener moves to the next page.
     */
    private boolean everywhereCancelable = true;
    /**
     * Off by default, so the layer consumes every touch.
     */
    private boolean allowDownViewClick;
    private final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * A layout id of 0 means no tip is inflated; the ids are looked up inside the inflated tip.
     */
    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        this.layoutResId = resId;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setAllowDownViewClick(boolean allow) {
        this.allowDownViewClick = allow;
        return this;
    }

    /**
     * The padding grows the hole on each side, and round is the corner radius, used only for
     * ROUND_RECTANGLE.
     */
    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public boolean isAllowDownViewClick() {
        return allowDownViewClick;
    }

    /**
     * Returns the list itself, so adding to it changes the page.
     */
    public List<HighLight> getHighLights() {
        return highLights;
    }
}
