/*
 * Starts HomePage's ad loading with one call. It builds a request from a new AdRequestBuilder and
 * loads it into the AdView found in the activity's layout, then asks the activity to load its
 * interstitial.
 */
package app.jobs;

import androidx.annotation.NonNull;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;
import com.google.android.gms.ads.AdView;

import adrequest.AdRequestBuilder;
import adsdk.AdRequest;

public final class BannerAdLoader {
    public final HomePage activity;

    public BannerAdLoader(HomePage homePage) {
        activity = homePage;
    }

    // Method to load a banner ad
    public void loadBannerAd() {
        @NonNull AdView adView = activity.findViewById(R.id.adView);

        @NonNull AdRequestBuilder adRequestBuilder = new AdRequestBuilder(10);
        adView.loadAd(new AdRequest(adRequestBuilder));

        // Load the interstitial ad
        activity.loadInterstitialAd();
    }

}
