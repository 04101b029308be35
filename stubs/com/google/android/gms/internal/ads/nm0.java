// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package com.google.android.gms.internal.ads;

/** The consent form's error: code k, message l. */
public class nm0 {
    public final int k;
    public final Object l;

    public nm0(int code, String message) {
        k = code;
        l = message;
    }
}
