/*
 * Wraps the Baidu location and map SDKs. It produces the points of interest near the device's
 * position, and it also offers a keyword search inside a city. getInstance builds a new instance
 * on each call. initGpsData stores the callback, builds the client, sets the options and asks for
 * one fix. MyLocationListener reverse-geocodes a fix that has a city, then passes the POI list or
 * an error to the callback. context and locationCallBack are static, so every instance shares
 * whichever value was set last. destoryLocationManager releases the SDK objects.
 */
package com.elrimex.elrimex.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

public class BaiduGpsLocationUtil {

    public LocationClient mLocClient;
    private String mCoordType;
    private boolean mIsNeedDirection;
    private boolean mLocationSequency;
    private boolean mIsNeedAddress;
    /**
     * Never assigned, so setLocationOption passes 0 as the scan span.
     */
    private int mScanSpan;
    private LocationClientOption.LocationMode mLocationMode;
    /**
     * Static and overwritten by each constructor, so every instance uses the newest context.
     */
    private static Context context;
    private static LocationCallBack locationCallBack;
    private boolean mLocationInit;
    private GeoCoder mSearch = null;
    private PoiSearch mPoiSearch = null;
    /**
     * Passed to pageNum, so it picks which result page is fetched.
     */
    private static final int POI_SEARCH_PAGE = 10;



    public interface LocationCallBack {
        void onCurrentPoi(List<PoiInfo> poiList);
        void onGpsErr();
    }

    /**
     * SDKInitializer must run before SDK objects such as PoiSearch are created.
     */
    private BaiduGpsLocationUtil(Context c) {
        SDKInitializer.initialize(c);
        context = c;
        mPoiSearch = PoiSearch.newInstance();
    }

    public void initGpsData(LocationCallBack callBack) {
        locationCallBack = callBack;
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(new MyLocationListener());
        setLocationParams();
        setLocationOption();
        // mLocationInit comes from setLocationOption. If building the options threw, the client is
        // not started and the callback gets onGpsErr.
        if (mLocationInit) {
            mLocClient.start();
            /*
            * @DESC
            * 如果为非实时定位，开启定位后使用,发起定位请求
            * */
            if (!mLocationSequency) {
                if (mLocClient.isStarted()) {
                    mLocClient.requestLocation();
                }
            }
        } else {
            locationCallBack.onGpsErr();
        }
    }
    /**
     * POI搜索
     * @param city   城市名称
     * @param key    关键字
     * @param poiListener   POI监听器
     * */
    public void poiSearch(String city, String key, OnGetPoiSearchResultListener poiListener) {
        // The listener is replaced on each call, so only the newest search's listener gets
        // results.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mPoiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(key).pageNum(POI_SEARCH_PAGE));
    }

    /**
     *
     *非实时定位，需要调用此方法，发起定位请求
     * */
    public void requestLocation() {
        // Needs initGpsData to have run first, since that call creates mLocClient and sets the
        // callback.
        if (mLocationInit) {
            if (mLocClient.isStarted()) {
                mLocClient.requestLocation();
            }
        } else {
            locationCallBack.onGpsErr();
        }
    }


    public static BaiduGpsLocationUtil getInstance(Context c) {
        return new BaiduGpsLocationUtil(c);
    };

    private void setLocationParams() {
        mLocationMode = LocationClientOption.LocationMode.Hight_Accuracy;
        mLocationSequency = false;
        mIsNeedAddress = true;
        // Coordinates come back in Baidu's bd09ll latitude/longitude system.
        mCoordType = "bd09ll";
        mIsNeedDirection = false;
    }

    private void setLocationOption() {
        try {
            LocationClientOption option =new LocationClientOption();
            option.setLocationMode(mLocationMode);
            option.setCoorType(mCoordType);
            option.setScanSpan(mScanSpan);
            option.setNeedDeviceDirect(mIsNeedDirection);
            option.setIsNeedAddress(mIsNeedAddress);
            mLocClient.setLocOption(option);
            mLocationInit = true;
        } catch (Exception e) {
            e.printStackTrace();
            mLocationInit = false;
        }
    }

    /**
     * Stops the client and destroys both search objects, but leaves the fields set.
     */
    public void destoryLocationManager() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without a city name produces no callback at all, neither a POI list nor an
            // error.
            if (location != null) {
                if (location.getCity() != null && location.getCity().length() > 0) {
                    // 初始化搜索模块，注册事件监听
                    mSearch = GeoCoder.newInstance();
                    mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            // On success the POIs around the point go to onCurrentPoi. A null
                            // result or any error code calls onGpsErr.
                            if (null != result && result.error == SearchResult.ERRORNO.NO_ERROR) {
                                locationCallBack.onCurrentPoi(result.getPoiList());
                            } else {
                                locationCallBack.onGpsErr();
                            }
                        }
                    });
                    LatLng ptCenter = new LatLng((float) location.getLatitude(), (float) location.getLongitude());
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
                }
            }
        }
    }

}
