package com.elrimex.elrimex.view;

import android.content.Context;

/**
 * The tab navigator of the board pages: CommonNavigator with its intercepting tab strip.
 */
public class CommonNavigatorNew extends CommonNavigator {

    public CommonNavigatorNew(Context context) {
        super(context);
    }
}
