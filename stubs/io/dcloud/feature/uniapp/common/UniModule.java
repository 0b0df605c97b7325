// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; base of the app's native modules; no mini-program ever creates one here, so the instance stays null.
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

public class UniModule {
    protected UniSDKInstance mUniSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
