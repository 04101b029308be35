/*
 * Receives interstitial load results for HomePage and keeps the activity's interstitialAd and
 * adIsLoading fields in step with them. On success it hands the loaded ad a FullScreenAdCallback
 * built around this callback, so later show and dismiss events reach the same activity.
 */
package app.jobs;

import android.os.RemoteException;
import android.util.Log;

import com.bideshmarojgar.HomePage;
import com.google.android.gms.internal.ads.wj;

import adclient.ContentCallbackAdapter;
import adclient.RemoteAdInterface;
import adlogging.AdLogger;
import adsdk.AdLoadError;
import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

// Custom callback for handling interstitial ad loading events and full-screen content events
public final class AdLoadCallback extends InterstitialLoadCallback {
    public final HomePage activity;

    public AdLoadCallback(HomePage homePage) {
        activity = homePage;
    }


    @Override
    public void onAdFailedToLoad(AdLoadError loadAdError) {
        // Handle the error.
        Log.i("ConstraintLayoutStates", loadAdError.message);
        activity.interstitialAd = null;
        activity.adIsLoading = false;
    }

    @Override
    public void onAdLoaded(Object ad) {
        Interstitial interstitial = (Interstitial) ad;
        activity.interstitialAd = interstitial;
        activity.adIsLoading = false;
        Log.i("ConstraintLayoutStates", "onAdLoaded");

        //after load ad
        final FullScreenAdCallback adCallbackInstance = new FullScreenAdCallback(this);
        wj loadedAd = (wj) interstitial;
        try {
            RemoteAdInterface remoteAd = loadedAd.c;
            // If this field is null, no content callback is set, so dismiss and show-failure
            // events never reach FullScreenAdCallback.
            if (remoteAd != null) {
                remoteAd.setContentCallback(new ContentCallbackAdapter(adCallbackInstance));
            }
        } catch (RemoteException e) {
            // A RemoteException is logged rather than thrown, which leaves the ad stored on the
            // activity but without a content callback.
            AdLogger.logException("#007 Could not call remote method.", e);
        }
    }
}
