package com.elrimex.elrimex.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class HookMacAddressUtils {

    private static boolean isHookMacAddress = false;
    private static WifiInfo cacheWifiInfo;

    public static boolean isHookMacAddress() {
        return isHookMacAddress;
    }

    public static WifiInfo getCacheWifiInfo() {
        return cacheWifiInfo;
    }

    /**
     * Returns the value just stored.
     */
    public static WifiInfo setCacheWifiInfo(WifiInfo cacheWifiInfo) {
        HookMacAddressUtils.cacheWifiInfo = cacheWifiInfo;
        return HookMacAddressUtils.cacheWifiInfo;
    }

    /**
     * This only turns interception off. The proxy stays in place and from then on forwards every
     * call to the original service.
     */
    public static void closeHookMacAddress() {
        isHookMacAddress = false;
    }

    @SuppressLint("PrivateApi")
    public static void hookMacAddress(Context context) {
        try {
            // The flag is set before the reflection. If a step below fails, the flag stays true
            // but no proxy is installed, so calls behave as before.
            isHookMacAddress = true;

            /* 原理
            WifiManager 类中有个 mService 的成员变量，类型为 IWifiManager，其中有个 getConnectionInfo() 方法。
            Hook 就是要把 mService 用 IWifiManager 的动态代理对象代替掉，这样 getConnectionInfo 方法会走动态代理的方法 invoke。
            */

            Class<?> aClass = Class.forName("android.net.wifi.IWifiManager");
            Field field = WifiManager.class.getDeclaredField("mService");
            field.setAccessible(true);

            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            Object real = field.get(wifiManager);
            // Only this WifiManager instance is changed. Its original mService is kept as the
            // target for forwarded calls.
            field.set(wifiManager, Proxy.newProxyInstance(aClass.getClassLoader(),
                    new Class[]{aClass},
                    new InvocationHandler("getConnectionInfo", real)));

            // 创建了 IWifiManager 的动态代理对象，当走到 getConnectionInfo() 方法的时候，就会走我们创建的 InvocationHandler 的动态代理逻辑
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }


    /**
     * 自定义动态代理类，被代理的方法名，被代理的对象
     */
    public static class InvocationHandler implements java.lang.reflect.InvocationHandler {
        private final Object real;
        private final String methodName;

        public InvocationHandler(String methodName, Object real) {
            this.real = real;
            this.methodName = methodName;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Only methods named getConnectionInfo are replaced, and only while the flag is on.
            // Every other call goes to the original service object.
            if (isHookMacAddress() && this.methodName.equals(method.getName())) {
                // The substitute WifiInfo is built once and reused. If building it fails, null is
                // returned and nothing is cached, so the next call tries again.
                if (getCacheWifiInfo() == null) {
                    // 构造一个 MAC 地址为空的 WifiInfo 并缓存
                    WifiInfo wifiInfo = null;
                    try {
                        wifiInfo = WifiInfo.class.newInstance();
                        Field field = WifiInfo.class.getDeclaredField("mMacAddress");
                        field.setAccessible(true);
                        field.set(wifiInfo, "");
                        setCacheWifiInfo(wifiInfo);
                    } catch (Exception e) {
                        LoggerUtil.error(e);
                        wifiInfo = null;
                    }
                    return wifiInfo;
                } else {
                    return getCacheWifiInfo();
                }
            }
            try {
                return method.invoke(this.real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
