// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.ContentCallbackAdapter;
import adclient.RemoteAdInterface;
import interstitial.Interstitial;

/** A loaded interstitial. Showing it reports shown, then dismissed, through its remote interface c. */
public class wj extends Interstitial {
    public final RemoteAdInterface c = new RemoteAdInterface();

    @Override
    public void show(Activity activity) {
        ContentCallbackAdapter adapter = c.contentCallback;
        if (adapter != null) {
            adapter.callback.onAdShown();
            adapter.callback.onAdDismissed();
        }
    }
}
