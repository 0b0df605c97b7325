// Stand-in for Baidu map search (com.baidu.mapapi): the search service is not here, so every search answers "not found"; SDK start-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
