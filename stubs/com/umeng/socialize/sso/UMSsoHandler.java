// Stand-in for UMeng Share (com.umeng.socialize): share service not available here; old (4.x) sign-in result handler; there is nothing to hand the result to.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
