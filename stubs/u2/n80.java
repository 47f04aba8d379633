package u2;

import android.util.Log;

/**
 * Stand-in for the mobile ads SDK's logger, writing to the Android log.
 */
public final class n80 {

    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
