/*
 * Keeps small counters and a cached daily payload in SpUtil preferences for users who are not
 * logged in. The read count and the decoration level are read-then-increment counters starting at
 * 0, and the dialog flag defaults to true. The decoration data is stored behind a 10-character
 * time prefix, and it is returned only while that prefix still matches the current one.
 */
package com.elrimex.elrimex.util;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.data.GetAppGroupMedalResponseData;
import com.elrimex.elrimex.kotlin.utils.SpUtil;

import java.lang.reflect.Type;

/**
 * 未登录情况下对于未登录用户创建相关数据的工具类
 */
public class NotLoggedInRecordUtil {

    //阅读数量
    private static final String READ_NUM = "NOT_LOGIN_READ_NUM";

    //是否显示弹出框
    private static final String SHOW_DIALOG = "NOT_LOGIN_SHOW_DIALOG";

    //已经流程 xx 级的头像框
    private static final String ALREADY_SHOW_LEVEL = "ALREADY_SHOW_LEVEL";

    private static final String NEW_DECORATION_DATA = "NEW_DECORATION_DATA";

    public static void addReadNum() {
        int readNum = getReadNum();
        SpUtil.editor()
                .putInt(READ_NUM, readNum + 1)
                .apply();
    }

    public static int getReadNum() {
        return SpUtil.get(READ_NUM, 0);
    }

    public static void clearNum() {
        SpUtil.editor()
                .putInt(READ_NUM, 0)
                .apply();
    }

    public static boolean showDialog() {
        return SpUtil.get(SHOW_DIALOG, true);
    }

    public static void setShowDialog(boolean show) {
        SpUtil.editor()
                .putBoolean(SHOW_DIALOG, show)
                .apply();
    }

    /**
     * 获取已流程 xx 级的头像框
     */
    public static int getDecorationLevel() {
        return SpUtil.get(ALREADY_SHOW_LEVEL, 0);
    }

    /**
     * Takes no argument, and each call raises the stored level by one, so after three calls from 0
     * getDecorationLevel returns 3.
     */
    public static void setDecorationLevel() {
        int level = getDecorationLevel();
        SpUtil.editor()
                .putInt(ALREADY_SHOW_LEVEL, level + 1)
                .apply();
    }

    /**
     * @param data 新头像框数据
     */
    public static void setNewDecorationData(GetAppGroupMedalResponseData data) {
        // The stored format is the first 10 characters of CommonUtil.currentTime(), an underscore
        // at index 10, and then the Gson JSON of data starting at index 11.
        String value = CommonUtil.currentTime().substring(0, 10) + "_" + GsonUtil.getGson().toJson(data);
        SpUtil.editor()
                .putString(NEW_DECORATION_DATA, value)
                .apply();
    }

    public static GetAppGroupMedalResponseData getNewDecorationData() {
        String lastData = SpUtil.get(NEW_DECORATION_DATA);
        // A value of at most 10 characters has no payload after the prefix, so nothing is
        // returned.
        if (TextUtils.isEmpty(lastData) || lastData.length() <= 10) {
            return null;
        }
        String lastTime = lastData.substring(0, 10);
        String currentTime = CommonUtil.currentTime().substring(0, 10);
        if (!currentTime.equals(lastTime)) {
            //已经不是同一天了
            return null;
        }
        // Skips the underscore at index 10. For a stored value of exactly 11 characters this is an
        // empty string, which Gson turns into null.
        String value = lastData.substring(11);
        Type type = new TypeToken<GetAppGroupMedalResponseData>() {
        }.getType();
        return GsonUtil.getGson().fromJson(value, type);
    }
}
