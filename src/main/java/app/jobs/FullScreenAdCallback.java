/*
 * Reacts to full-screen interstitial events for the HomePage reached through the owning
 * AdLoadCallback. Dismissal and failure to show both drop the stored ad, but only dismissal starts
 * loading a new one. A shown ad is only logged.
 */
package app.jobs;

import android.util.Log;

import adcontent.ContentCallback;

public final class FullScreenAdCallback extends ContentCallback {
    public final AdLoadCallback owner;

    public FullScreenAdCallback(AdLoadCallback adLoadCallback) {
        owner = adLoadCallback;
    }

    @Override
    public void onAdDismissed() {
        // Ad was dismissed, do something.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        owner.activity.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShow() {
        // Ad failed to show, do something.
        owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShown() {
        // Ad was shown.
        Log.d("TAG", "The ad was shown.");
    }
}
