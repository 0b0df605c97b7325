/*
 * Adjusts the status bar and navigation bar of an Activity or Dialog window. The two
 * setStatusBarFontDark overloads run the same three steps in order. First comes a reflective call
 * to a vendor setExtraFlags method. Next is a reflective write to vendor bit fields on the
 * platform LayoutParams. Last come the standard system UI flags, which run on every device. Each
 * reflective step sits in its own try block, so a missing class, field or method skips only that
 * step. setTranslucent lets content draw under a transparent status bar, and setNavigationBarColor
 * paints the navigation bar.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elrimex.elrimex.util.LoggerUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WindowUtil {

    public static void setNavigationBarColor(Activity activity) {
        // 0xff000000 is an ARGB int with full alpha and zero color channels, which is opaque
        // black. The activity and its window must be non-null.
        activity.getWindow().setNavigationBarColor(0xff000000);
    }

    /**
     * A null activity or a null window makes the whole method a no-op.
     */
    public static void setStatusBarFontDark(Activity activity, boolean dark) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                try {
                    Class<? extends Window> clazz = window.getClass();
                    // The class is looked up by name. Where it does not exist, Class.forName
                    // throws and this block is skipped without effect.
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    if (dark) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag);
                    }
                } catch (Exception ignore) {

                }
                // This block is independent of the one above, so it still runs when the first one
                // failed.
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Both fields are looked up on the platform LayoutParams class.
                    // getDeclaredField throws where they are absent, which skips the block.
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // The bit is read as a static field, hence the null target. The flags word is
                    // read from this window's own lp instance.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        // Example: with bit 0x200 and value 0x201, the dark branch keeps 0x201 and
                        // the light branch gives 0x001. Other bits are left unchanged.
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // Handing lp back through setAttributes makes the window apply the changed
                    // flags.
                    window.setAttributes(lp);
                } catch (Exception ignore) {

                }
                // LIGHT_STATUS_BAR gives dark status bar icons. Both branches include
                // LAYOUT_FULLSCREEN so content extends under the now transparent bar.
                // setSystemUiVisibility replaces the whole flag set, so any other system UI flags
                // set earlier on the decor view are dropped.
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
    }

    public static void setTranslucent(Activity context) {
        try {
            Window window = context.getWindow();
            // setStatusBarColor only takes effect when the window has
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and does not have FLAG_TRANSLUCENT_STATUS. That is
            // why the flag is cleared first and added before the color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // Any failure, including a null context, is logged rather than thrown.
            LoggerUtil.error(e);
        }
    }

    /**
     * The parameter named activity is a Dialog here. Its own window and decor view are the ones
     * changed, not those of the hosting Activity.
     */
    public static void setStatusBarFontDark(Dialog activity, boolean dark) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                try {
                    Class<? extends Window> clazz = window.getClass();
                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    int darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    if (dark) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag);
                    }
                } catch (Exception ignore) {

                }
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    window.setAttributes(lp);
                } catch (Exception ignore) {

                }
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
    }
}
