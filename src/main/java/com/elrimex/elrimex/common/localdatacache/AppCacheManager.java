/*
 * Stores AppCacheData objects with Java serialization, one file per key under
 * AppCacheConstant.getCachePath(). A lazily created singleton offers add, read and delete. Reads
 * return null for a blank key, a missing file, an expired entry or any read failure. An expired
 * entry's file is deleted as it is read.
 */
package com.elrimex.elrimex.common.localdatacache;

import com.elrimex.elrimex.util.LoggerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AppCacheManager {
    private static AppCacheManager instance;

    private AppCacheManager() {
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppCacheManager getInstance() {
        if (instance == null) {
            instance = new AppCacheManager();
        }
        return instance;
    }

    /**
     * Writing the same key again overwrites the previous file. Failures, such as data that is not
     * Serializable, are logged and the call returns normally.
     */
    public void addCache(AppCacheData cacheData) {
        if (cacheData == null) {
            return;
        }
        try {
            File file = new File(AppCacheConstant.getCachePath(), cacheData.getKey());
            // Creates the cache folder on first use so that opening the output stream does not
            // fail.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
            try {
                oos.writeObject(cacheData);
            } finally {
                oos.close();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public void clearCache(String key) {
        if (key == null || key.trim().length() == 0) {
            return;
        }
        File file = new File(AppCacheConstant.getCachePath(), key);
        if (file.exists()) {
            file.delete();
        }
    }

    public AppCacheData getCache(String key) {
        if (key == null || key.trim().length() == 0) {
            return null;
        }
        try {
            File file = new File(AppCacheConstant.getCachePath(), key);
            if (!file.exists()) {
                return null;
            }
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
            AppCacheData cacheData;
            try {
                // The raw cast carries no type check for T. Callers must know which data type was
                // stored under the key.
                cacheData = (AppCacheData) ois.readObject();
            } finally {
                ois.close();
            }
            if (cacheData.isValid()) {
                return cacheData;
            }
            //删除无效缓存数据
            file.delete();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return null;
    }
}
