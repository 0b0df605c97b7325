package com.elrimex.elrimex.view.guide.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.elrimex.elrimex.view.guide.listener.OnGuideChangedListener;
import com.elrimex.elrimex.view.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a guide: its label (a guide is shown once per label unless
 * alwaysShow), the view it covers, a padding rect left uncovered, its pages and its listener.
 */
public class Builder {

    final Activity activity;
    String label = "";
    View anchor;
    boolean alwaysShow;
    Rect paddingRect;
    final List<GuidePage> pages = new ArrayList<>();
    OnGuideChangedListener listener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder showPaddingRect(Rect rect) {
        this.paddingRect = rect;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public Controller build() {
        return new Controller(this);
    }

    /** Builds the guide and shows it (unless it was shown before and alwaysShow is off). */
    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
