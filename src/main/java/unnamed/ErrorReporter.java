package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void report(String message) {
        // Only logs; the caller returns on its own after reporting.
        Log.e("ErrorReporter", message);
    }
}
