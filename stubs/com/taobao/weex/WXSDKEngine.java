// Stand-in for Weex (com.taobao.weex): the mini-program engine is not here; module registration is only recorded.
package com.taobao.weex;

import com.taobao.weex.common.WXException;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<?>> sModules = new HashMap<>();

    public static boolean registerModule(String moduleName, Class<?> moduleClass) throws WXException {
        sModules.put(moduleName, moduleClass);
        return true;
    }
}
