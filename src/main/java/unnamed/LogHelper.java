package unnamed;

import android.util.Log;

public final class LogHelper {
    public static void log(String prefix, Object value, String suffix) {
        // Message joins the three parts without any separator.
        Log.w("LogHelper", new StringBuilder(prefix).append(value).append(suffix).toString());
    }
}
