// Stand-in for Baidu location (com.baidu.location): the location service is not here, so listeners hear "no fix" (null); receives locations.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
