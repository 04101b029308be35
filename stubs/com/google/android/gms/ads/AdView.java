// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import adsdk.AdRequest;

/** The banner: a plain box that says "Ad" once asked to load. */
public class AdView extends TextView {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Here it only stores the request and shows the text Ad, unlike the real AdView, which fetches
     * an ad over the network.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        setText("Ad");
    }
}
