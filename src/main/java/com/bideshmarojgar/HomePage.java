/*
 * Shows one screen at a time in R.id.screen. The jobs and rates buttons each build a fresh
 * fragment through showScreen, and About goes to ActionClickListener with code 0. interstitialAd
 * and adIsLoading are shared with AdLoadCallback: after a failed load it leaves the ad null and
 * the flag false, and showScreen only shows an ad that is present.
 */
package com.bideshmarojgar;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import adrequest.AdRequestBuilder;
import adsdk.AdRequest;
import app.jobs.ActionClickListener;
import app.jobs.AdErrorHandler;
import app.jobs.AdLoadCallback;
import app.jobs.BannerAdLoader;
import app.jobs.ForexHost;
import app.jobs.ForexTodayFragment;
import app.jobs.JobsFragment;
import interstitial.Interstitial;

/**
 * The launcher: the jobs screen first, today's rates on demand, the About dialog and the ads.
 */
public class HomePage extends FragmentActivity implements ForexHost {

    public ConsentInformation consentInformation;
    public Interstitial interstitialAd;
    /**
     * True while a load is in flight. AdLoadCallback clears it, as HomePageTest checks after a
     * failed load.
     */
    public boolean adIsLoading;
    /**
     * The flag is per instance, so a recreated activity initializes the SDK again.
     */
    private boolean mobileAdsInitialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        findViewById(R.id.about_btn).setOnClickListener(new ActionClickListener(0, this));
        findViewById(R.id.jobs_btn).setOnClickListener(view -> showScreen(new JobsFragment()));
        findViewById(R.id.rates_btn).setOnClickListener(view -> showScreen(new ForexTodayFragment()));
        // Only on a fresh start. After recreation the fragment manager restores the previous
        // screen, and adding another would replace it.
        if (savedInstanceState == null) {
            showScreen(new JobsFragment());
        }

        // The form's outcome, null or its error, goes to AdErrorHandler, which starts the ads
        // when consent allows them.
        consentInformation = new ConsentInformation();
        consentInformation.requestConsent(this, new AdErrorHandler(this)::onAdError);
    }

    /**
     * Puts the screen in place, then shows a loaded interstitial; its dismissal loads the next.
     */
    public void showScreen(Fragment screen) {
        // replace drops the old screen. commit runs later, so the new fragment's views exist only
        // once the transaction executes.
        getSupportFragmentManager().beginTransaction().replace(R.id.screen, screen).commit();
        // The ad is null before any interstitial has loaded and after a failed load; switching
        // screens then shows no ad.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    public void initializeMobileAdsSdk() {
        // Guard so the SDK initialization and banner load run at most once per activity, however
        // often this is called.
        if (mobileAdsInitialized) {
            return;
        }
        mobileAdsInitialized = true;
        MobileAds.initialize(this);
        new BannerAdLoader(this).loadBannerAd();
    }

    public void loadInterstitialAd() {
        // One load at a time.
        if (adIsLoading) {
            return;
        }
        adIsLoading = true;
        // AdLoadCallback gets this activity so it can store the loaded ad in interstitialAd and
        // clear adIsLoading.
        Interstitial.load(this, new AdRequest(new AdRequestBuilder(10)), new AdLoadCallback(this));
    }
}
