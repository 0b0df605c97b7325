/*
 * Feeds a ViewPager from a list of views that the caller builds in advance. The pager asks
 * getCount, then instantiateItem attaches the prepared view for a position and destroyItem
 * detaches it. The views are reused as they are and never rebuilt here.
 */
package com.elrimex.elrimex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of the expression panel: one prepared view (a grid of faces) per page of the pager.
 */
public class FacePageAdapter extends PagerAdapter {

    private final List<View> views;
    private final ViewPager viewPager;

    public FacePageAdapter(List<View> views, ViewPager viewPager) {
        this.views = views;
        this.viewPager = viewPager;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view, so the pager matches a page by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // addView throws if the child still has a parent, so a view that is still attached
        // somewhere is removed from it first.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
