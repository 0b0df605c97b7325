// Stand-in for the Beizi ad SDK (com.beizi): no ads are served here; the privacy switches the app overrides.
package com.beizi.fusion;

import com.beizi.ad.model.BeiZiLocation;

public abstract class BeiZiCustomController {
    public boolean isCanUseLocation() {
        return false;
    }

    public BeiZiLocation getLocation() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public boolean isCanUseGaid() {
        return false;
    }

    public boolean isCanUseAppList() {
        return false;
    }
}
