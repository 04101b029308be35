// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package adsdk;

public class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
