// Stand-in for the DCloud uniMP SDK (io.dcloud): the mini-program host is not here; how a mini-program is opened.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String redirectPath;
    public JSONObject extraData = new JSONObject();
}
