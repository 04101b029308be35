// Stand-in for the consent SDK, which is not served and is not rebuilt here: consent always
// allows ad requests, and the form closes at once.
package com.google.android.ump;

import android.app.Activity;

import com.google.android.gms.internal.ads.nm0;

public class ConsentInformation {
    /** The error the form closes with: null unless a test sets one. */
    public static nm0 formError;

    /**
     * Always true here; in the UMP SDK it depends on the consent status that has been gathered.
     */
    public boolean canRequestAds() {
        return true;
    }

    public void requestConsent(Activity activity, FormListener listener) {
        listener.onFormClosed(formError);
    }

    public interface FormListener {
        void onFormClosed(nm0 error);
    }
}
