/*
 * Handles an ad error for HomePage. A non-null error is logged as two of its fields joined by ":
 * ", and the mobile ads SDK is then started if the activity's consent information allows ad
 * requests.
 */
package app.jobs;

import android.util.Log;

import com.bideshmarojgar.HomePage;
import com.google.android.gms.internal.ads.nm0;

public final class AdErrorHandler {

    public final HomePage activity;

    public AdErrorHandler(HomePage homePage){
        activity = homePage;
    }

    public void onAdError(nm0 error) {
        if (error != null) {
            Log.w("ConstraintLayoutStates", String.format("%s: %s", error.k, error.l));
        }

        if(activity.consentInformation.canRequestAds())
            activity.initializeMobileAdsSdk();
    }
}
