// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package adrequest;

public class AdRequestBuilder {
    public AdRequestBuilder(int version) {
    }
}
