/*
 * Checks the rates screen. The list fills from the stub, a row's text follows RateAdapter's
 * format, a swipe replaces the adapter without adding rows, and an answer that isn't a JSON array
 * gives an error toast.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListAdapter;
import android.widget.TextView;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.jobs.ForexTodayFragment;

public class RatesTest extends ScreenTestBase {

    /**
     * The rates still load after this returns, so callers wait for the list's adapter.
     */
    static ForexTodayFragment openRates() throws Exception {
        HomePage activity = startWithCountries();
        click(activity.findViewById(R.id.rates_btn));
        return (ForexTodayFragment) screen(activity);
    }

    @Test
    public void listsTodaysRatesAndSwipeReloadsWithoutDoubling() throws Exception {
        ForexTodayFragment rates = openRates();
        waitFor(() -> rates.listView.getAdapter() != null);
        ListAdapter first = rates.listView.getAdapter();
        assertEquals(3, first.getCount());
        assertEquals("U.S. Dollar (USD)\nBuy 135.10   Sell 135.70\n2026-12-15",
                ((TextView) first.getView(0, null, rates.listView)).getText().toString());

        swipe(rates.swipeRefresh);
        waitFor(() -> rates.listView.getAdapter() != first);
        // The count stays at three, so the new adapter replaces the old rows rather than adding to
        // them.
        assertEquals(3, rates.listView.getAdapter().getCount());
        assertFalse(rates.swipeRefresh.isRefreshing());
    }

    @Test
    public void answerThatIsNoArrayGivesTheErrorToast() throws Exception {
        ForexTodayFragment rates = openRates();
        // The first load must finish first, so the toast comes from the swipe's answer and not
        // from the screen opening.
        waitFor(() -> rates.listView.getAdapter() != null);
        // An object where the rates screen expects an array.
        answerEverythingWith("{\"rates\": []}");
        swipe(rates.swipeRefresh);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error! Swipe down to refresh the page.", ShadowToast.getTextOfLatestToast());
    }
}
