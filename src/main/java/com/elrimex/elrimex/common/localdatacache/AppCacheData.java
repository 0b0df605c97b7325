/*
 * Wraps one cached value with its file key and a lifetime in milliseconds, measured from the last
 * setData call. An expiration of -1 means the entry never expires.
 */
package com.elrimex.elrimex.common.localdatacache;

import java.io.Serializable;

public class AppCacheData<T> implements Serializable {

    private String key;
    private long lastUpdated;
    private long expiration;
    private T data;

    public AppCacheData(String key, T data) {
        this(key, data, -1);
    }

    public AppCacheData(String key, T data, long expiration) {
        this.key = key;
        this.data = data;
        this.expiration = expiration;
        setData(data);
    }

    public T getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    /**
     * Example: with an expiration of 60000 set at time T, the entry stays valid while the clock
     * reads below T+60000.
     */
    public boolean isValid() {
        //没有设置有效期或者设置了有效期并且未过期
        return expiration == -1 || lastUpdated + expiration > System.currentTimeMillis();
    }

    public void setData(T data) {
        this.data = data;
        this.lastUpdated = System.currentTimeMillis();
    }
}
