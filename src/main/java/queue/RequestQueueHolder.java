/*
 * Gives the app one lazily built Volley queue, tied to the application context so the static field
 * holds no activity. The api.host system property can send all its traffic to another host.
 */
package queue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public final class RequestQueueHolder {
    /**
     * Built on the first getInstance call; synchronized keeps two threads from building two
     * queues.
     */
    private static RequestQueue queue;

    /**
     * The one queue that every screen's requests share.
     */
    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            queue = newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * A new queue. The system property api.host (such as http://127.0.0.1:8080), read for each
     * request, sends it to that scheme and host in place of its own; without it the URL goes out
     * as written.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context, new HurlStack(url -> {
            String host = System.getProperty("api.host");
            return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
        }));
    }
}
