// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.wj;

import adsdk.AdRequest;

public abstract class Interstitial {

    /** Every load succeeds at once, with a new wj. */
    public static void load(Context context, AdRequest request, InterstitialLoadCallback callback) {
        callback.onAdLoaded(new wj());
    }

    public abstract void show(Activity activity);
}
