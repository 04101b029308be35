// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package adclient;

import adcontent.ContentCallback;

public class ContentCallbackAdapter {
    public final ContentCallback callback;

    public ContentCallbackAdapter(ContentCallback callback) {
        this.callback = callback;
    }
}
