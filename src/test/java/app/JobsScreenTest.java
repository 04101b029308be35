/*
 * Exercises the jobs screen against the stub API. It covers the spinner's contents, searches by
 * country and gender, the placeholder's error dialog, the empty-result toast, refused and
 * malformed answers, the offline error, and the swipe reload. Its static helpers are shared with
 * JobDetailTest, whose detail tests begin from search.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.jobs.ErrorDialogFragment;
import app.jobs.JobsFragment;

public class JobsScreenTest extends ScreenTestBase {

    /** Picks the country, taps the gender's button and waits for the progress dialog to end. */
    static RecyclerView search(HomePage activity, String country, int genderButton) throws Exception {
        Spinner spinner = activity.findViewById(R.id.interested_country);
        // Every matching item is selected, so the last of any duplicates wins; a name not in the
        // list leaves the selection where it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(country)) {
                spinner.setSelection(i);
            }
        }
        click(activity.findViewById(genderButton));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The wait ends on any of three outcomes: rows in the list, a toast, or the error dialog.
        // The caller then checks which one happened.
        waitFor(() -> list.getChildCount() > 0 || ShadowToast.getLatestToast() != null || errorShown(activity) != null);
        return list;
    }

    static String errorShown(HomePage activity) {
        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("error_loading_data_dialog");
        // A dismissed dialog can still sit in the fragment manager, so finding the tag isn't
        // enough; its Dialog must also be showing.
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            return null;
        }
        // Returns the notice text, such as "Please choose country first!".
        return ((TextView) dialog.getView().findViewById(R.id.error_notice_text)).getText().toString();
    }

    static void closeError(HomePage activity) {
        // Throws if no error dialog is present, because the lookup is used at once.
        click(activity.getSupportFragmentManager().findFragmentByTag("error_loading_data_dialog")
                .getView().findViewById(R.id.got_it_btn));
    }

    static String rowText(RecyclerView list, int row) {
        // Relies on each row view being a TextView, which JobAdapter's own cast already requires.
        return ((TextView) list.getChildAt(row)).getText().toString();
    }

    @Test
    public void countriesLoadAfterThePlaceholder() throws Exception {
        Spinner spinner = startWithCountries().findViewById(R.id.interested_country);
        // Five items: the placeholder plus the four countries the stub answers with.
        assertEquals(5, spinner.getCount());
        assertEquals("Choose country", spinner.getItemAtPosition(0));
        assertEquals("Japan", spinner.getItemAtPosition(1));
    }

    @Test
    public void maleThenFemaleListTheCountrysVacancies() throws Exception {
        HomePage activity = startWithCountries();
        RecyclerView list = search(activity, "Japan", R.id.male_jobs);
        assertEquals(1, list.getChildCount());
        // The row follows JobAdapter's layout: lot and skill, then company and country, then
        // salary and currency, then the deadline.
        assertEquals("L-101  Caregiver\nSakura Care, Japan\n1200 USD\nDeadline: 2027-01-15", rowText(list, 0));

        // Cleared so the next search's wait can't end on an old toast.
        ShadowToast.reset();
        search(activity, "Japan", R.id.female_jobs);
        // search returns at once because the list already shows the earlier row, so the test waits
        // for the second row itself.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(rowText(list, 1).startsWith("L-102  Cook"));
    }

    @Test
    public void placeholderAsksForACountryAndGotItCloses() throws Exception {
        HomePage activity = startWithCountries();
        // Selects the placeholder at position 0, which makes the screen ask for a country.
        search(activity, "Choose country", R.id.male_jobs);
        assertEquals("Please choose country first!", errorShown(activity));
        closeError(activity);
        assertNull(errorShown(activity));
    }

    @Test
    public void noVacanciesGiveAToast() throws Exception {
        HomePage activity = startWithCountries();
        search(activity, "South Korea", R.id.male_jobs);
        assertEquals("No job vacancy from South Korea for Male", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAndBrokenAnswersShowTheErrorDialog() throws Exception {
        HomePage activity = startWithCountries();
        // From here on every answer is this body. A false success flag gives the server error
        // text.
        answerEverythingWith("{\"success\": false}");
        search(activity, "Japan", R.id.male_jobs);
        assertEquals("Server not responding. Please contact app developer :/", errorShown(activity));
        // The dialog is closed first; otherwise the next search would find it still showing and
        // stop waiting at once.
        closeError(activity);

        // A body that isn't JSON takes the parse-failure path, which has its own message.
        answerEverythingWith("not json");
        search(activity, "Japan", R.id.male_jobs);
        assertEquals("Error : Failed to load jobs, please try again after some time!", errorShown(activity));
    }

    @Test
    public void offlineShowsTheConnectError() throws Exception {
        ActivityController<HomePage> controller = Robolectric.buildActivity(HomePage.class);
        // No active network is set before setup, so the screen's very first load already sees the
        // device offline.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        HomePage activity = controller.setup().get();
        // The dialog comes after the fragment's view is made, so the test waits for it.
        waitFor(() -> errorShown(activity) != null);
        assertEquals("Please connect to the Internet & Swipe down to refresh the page.", errorShown(activity));
    }

    @Test
    public void swipeLoadsTheCountriesAgain() throws Exception {
        HomePage activity = startWithCountries();
        JobsFragment jobs = (JobsFragment) screen(activity);
        // Compared by identity: DialogTask sets a new adapter on each answer, so a changed
        // reference proves the reload arrived.
        SpinnerAdapter before = jobs.countrySpinner.getAdapter();
        swipe(jobs.swipeRefresh);
        waitFor(() -> jobs.countrySpinner.getAdapter() != before);
        assertEquals(5, jobs.countrySpinner.getCount());
        // RefreshListener stops the indicator right after starting the reload, so it is already
        // off.
        assertFalse(jobs.swipeRefresh.isRefreshing());
    }
}
