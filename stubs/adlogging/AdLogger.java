// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package adlogging;

import android.util.Log;

public final class AdLogger {
    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
