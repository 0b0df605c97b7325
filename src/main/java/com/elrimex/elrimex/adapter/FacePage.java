package com.elrimex.elrimex.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The expression panel's pages under the name the thread and post screens use; it is
 * FacePageAdapter.
 */
public class FacePage extends FacePageAdapter {

    public FacePage(List<View> views, ViewPager viewPager) {
        super(views, viewPager);
    }
}
