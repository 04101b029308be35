/*
 * Drives HomePage through its screens and ad flow. startWithCountries yields an activity whose
 * countries have already loaded, so the network work of start-up is done before each check.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.robolectric.Robolectric;

import adsdk.AdLoadError;
import app.jobs.AboutAppFragment;
import app.jobs.AdLoadCallback;
import app.jobs.ForexTodayFragment;
import app.jobs.JobsFragment;

public class HomePageTest extends ScreenTestBase {

    @Test
    public void startsOnJobsAndSwitchesToRatesAndBack() throws Exception {
        HomePage activity = startWithCountries();
        assertTrue(screen(activity) instanceof JobsFragment);

        click(activity.findViewById(R.id.rates_btn));
        ForexTodayFragment rates = (ForexTodayFragment) screen(activity);
        // The rates' progress dialog holds the screen until they arrive.
        waitFor(() -> rates.listView.getAdapter() != null);
        click(activity.findViewById(R.id.jobs_btn));
        assertTrue(screen(activity) instanceof JobsFragment);

        click(activity.findViewById(R.id.about_btn));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("about_app") instanceof AboutAppFragment);
    }

    @Test
    public void bannerLoadsAndInterstitialIsShownThenReloaded() throws Exception {
        HomePage activity = startWithCountries();
        // The banner has a request, so the ads started after the consent step.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        // The first ad is kept to compare against after a screen switch.
        Object first = activity.interstitialAd;
        assertNotNull(first);
        assertFalse(activity.adIsLoading);

        click(activity.findViewById(R.id.rates_btn));
        assertNotNull(activity.interstitialAd);
        // The switch showed the loaded ad, and its dismissal loaded a new one, so the field now
        // holds a different object.
        assertNotSame(first, activity.interstitialAd);
    }

    @Test
    public void failedInterstitialLoadClearsTheAd() throws Exception {
        HomePage activity = startWithCountries();
        // Set by hand to look like a load in flight, so the test sees the callback clear the flag.
        activity.adIsLoading = true;
        new AdLoadCallback(activity).onAdFailedToLoad(new AdLoadError("No fill"));
        assertNull(activity.interstitialAd);
        assertFalse(activity.adIsLoading);
    }

    @Test
    public void consentFormErrorStillStartsTheAds() throws Exception {
        // formError is static, so it must be set before the activity is built for its consent
        // request to report this error.
        ConsentInformation.formError = new nm0(2, "Form unavailable");
        HomePage activity = Robolectric.buildActivity(HomePage.class).setup().get();
        // The ad view's text "Ad" shows the banner loaded despite the form error.
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adView)).getText().toString());
        assertNotNull(activity.interstitialAd);
    }
}
