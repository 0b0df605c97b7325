package unnamed;

import android.util.Log;

public final class pa {
    public static void warn(String message) {
        // Only logs; the caller decides what to return.
        Log.w("pa", message);
    }
}
