package com.elrimex.elrimex.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elrimex.elrimex.adapter.FacePageAdapter;

import java.util.List;

/**
 * The face panel's pages under the name the post screen uses; it is FacePageAdapter.
 */
public class FacePage extends FacePageAdapter {

    public FacePage(List<View> views, ViewPager viewPager) {
        super(views, viewPager);
    }
}
