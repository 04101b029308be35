// Stand-in for the ads SDK, which is not served and is not rebuilt here: just enough for the app's
// ad code to run. It reaches no ad server.
package adclient;

import android.os.RemoteException;

/** Keeps the content callback of a loaded ad. */
public class RemoteAdInterface {
    public ContentCallbackAdapter contentCallback;

    public void setContentCallback(ContentCallbackAdapter contentCallback) throws RemoteException {
        this.contentCallback = contentCallback;
    }
}
