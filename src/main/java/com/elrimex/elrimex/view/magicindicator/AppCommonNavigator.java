package com.elrimex.elrimex.view.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The app's tab navigator: a CommonNavigator (scrolling, or sharing the width in adjust mode).
 */
public class AppCommonNavigator extends CommonNavigator {

    public AppCommonNavigator(Context context) {
        super(context);
    }
}
