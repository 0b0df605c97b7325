// Stand-in for the Beizi ad SDK (com.beizi): no ads are served here; init only records the settings.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    private static String sAppId;
    private static BeiZiCustomController sController;

    public static void init(Context context, String appId, BeiZiCustomController controller) {
        sAppId = appId;
        sController = controller;
    }
}
