/*
 * Clipboard helpers for a share code: reading the first clip item, extracting a 9-character code
 * wrapped in yen signs, writing text back, and keeping a local string in shared preferences under
 * COMMAND_LOCAL_DATA. judgeCode checks a code by hashing all but its first character together with
 * a fixed token and the stored local data, then comparing one digest character with the code's
 * first character. isBackground reports whether the app's own process is not in the foreground.
 */
package com.elrimex.elrimex.common;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CmdUtils {

    /**
     * 从剪贴板中取出被￥或¥包围的9位口令，找不到时返回剪贴板原文
     */
    public static String getClipData(Context context) {
        String clipData = getClipFirstContent(context);
        // Empty text, or text whose trimmed length is exactly 9, is returned unchanged without
        // matching; any other text is searched for a wrapped code.
        if (!TextUtils.isEmpty(clipData) && clipData.trim().length() != 9) {
            //正则匹配
            Pattern r1 = Pattern.compile("￥[A-Za-z0-9]{9}￥");
            Matcher m1 = r1.matcher(clipData);
            if (m1.find()) {
                // substring drops the one-character delimiter at each end.
                return m1.group(0).substring(1, m1.group(0).length() - 1);
            }

            Pattern r2 = Pattern.compile("¥[A-Za-z0-9]{9}¥");
            Matcher m2 = r2.matcher(clipData);
            if (m2.find()) {
                return m2.group(0).substring(1, m2.group(0).length() - 1);
            }

            return clipData;
        }
        return clipData;
    }

    @NonNull
    public static String getClipFirstContent(Context context) {
        String clipData = "";
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                if (clipboardManager.hasPrimaryClip()) {
                    ClipData clip = clipboardManager.getPrimaryClip();
                    if (clip != null) {
                        // Only the first item is read; an item with no text throws here, and the
                        // catch below then leaves the result as the empty string.
                        clipData = clip.getItemAt(0).getText().toString();
                    }
                }
            }
        } catch (Exception e) {
         LoggerUtil.error(e);
        }
        return clipData;
    }

    public static void setClipData(Context context,String cmdMount) {
        ClipboardManager cmd = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data;
        data = ClipData.newPlainText(null, cmdMount);
        cmd.setPrimaryClip(data);
    }

    public static void setLocalData(String data){
        SpUtil.editor()
                .putString("COMMAND_LOCAL_DATA", data).apply();
    }

    public static String getLocalData(){
        return  SpUtil.get("COMMAND_LOCAL_DATA");
    }

    public static boolean judgeCode(String mountCode,String localData){
        try {
            // The first character, upper-cased, is the check character, and the rest of the code
            // is what gets hashed.
            String prefix = String.valueOf(mountCode.charAt(0)).toUpperCase();
            String reverseMount = mountCode.substring(1);
            //MD5加密
            String encryptMount = CommonUtil.MD5(reverseMount + "19LOU" + localData);
            // A null or short digest gives false, as does an empty or null code, whose exception
            // is caught below.
            if (!TextUtils.isEmpty(encryptMount) && encryptMount.length() > 18) {
                // Takes the character at index 18 of the digest; a digit is shifted to a letter A
                // to J, so 3 becomes D, and a letter is only upper-cased before the comparison.
                int indexMd5 = encryptMount.charAt(18);
                if (indexMd5 >= '0' && indexMd5 <= '9') {
                    indexMd5 += 'A' - '0';
                }
                String compareChar = String.valueOf(((char) indexMd5)).toUpperCase();
                return compareChar.equals(prefix);
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return false;
    }

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // With no process list, the app is treated as being in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(context.getPackageName())) {
                // Any importance other than IMPORTANCE_FOREGROUND, such as visible or service,
                // counts as background.
                return appProcess.importance != ActivityManager
                        .RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // If no process matches the package name, the result is false.
        return  false;
        }
}
