/*
 * Base for screen tests. Before each test it points the api.host system property at a
 * StubApiServer that is started once and then reused. After each test it clears any consent form
 * error and stops the per-test server. answerEverythingWith swaps in a server that returns one
 * fixed body for every path. The static helpers start HomePage and wait on async work by idling
 * the main looper. They also find the current screen fragment, click views and trigger a refresh.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;
import com.google.android.ump.ConsentInformation;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import api.StubApiServer;

/** Runs the app against the stubs/ replacement of its web APIs. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * Static, so the server started by the first test serves every later test in the JVM; the
     * shown code never stops it.
     */
    static String stubHost;
    /**
     * Set only by answerEverythingWith; null while requests go to the shared server.
     */
    HttpServer brokenServer;

    @Before
    public void pointAtStub() throws Exception {
        // Starts the server only on first use, and later tests reuse its port.
        if (stubHost == null) {
            stubHost = "http://127.0.0.1:" + StubApiServer.start().getAddress().getPort();
        }
        // Set again before every test, because answerEverythingWith overwrites the property with
        // another host.
        System.setProperty("api.host", stubHost);
    }

    @After
    public void reset() {
        // formError is static on ConsentInformation, so a value set by one test would otherwise
        // stay set for the next.
        ConsentInformation.formError = null;
        if (brokenServer != null) {
            // A delay of 0 stops the server at once without waiting for open exchanges.
            brokenServer.stop(0);
            brokenServer = null;
        }
    }

    /** From now on every request gets this body. */
    void answerEverythingWith(String body) throws Exception {
        // Stops any earlier fixed-answer server, so calling this twice leaves only the latest one
        // running. This also clears formError.
        reset();
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        brokenServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        brokenServer.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Always answers 200 with the exact byte length, so the app sees a success carrying
            // whatever body the test chose.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            // Closing ends the exchange; without it the client would keep waiting for the response
            // to finish.
            exchange.close();
        });
        brokenServer.start();
        // Only requests made after this call go to the new server.
        System.setProperty("api.host", "http://127.0.0.1:" + brokenServer.getAddress().getPort());
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, so about 5 seconds at most. It then asserts, so a
     * condition that is still false fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Runs the tasks posted to the main looper so far, which under Robolectric the test
            // thread has to do itself.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static HomePage startWithCountries() throws InterruptedException {
        HomePage activity = Robolectric.buildActivity(HomePage.class).setup().get();
        // setup() returns before the country spinner holds more than one item, so this blocks
        // until it does or fails.
        waitFor(() -> ((Spinner) activity.findViewById(R.id.interested_country)).getCount() > 1);
        return activity;
    }

    static Fragment screen(HomePage activity) {
        // The fragment now in the R.id.screen container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.screen);
    }

    static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** What a swipe down ends in: the layout's refresh listener runs. */
    static void swipe(SwipeRefreshLayout layout) {
        // Calls the listener straight from the private mListener field, skipping the gesture and
        // its animation. It throws NullPointerException if no listener was set.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }
}
