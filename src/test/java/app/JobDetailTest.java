/*
 * Opens a vacancy's detail dialog from the first row of a search and checks both outcomes. A
 * readable answer fills the fields and the close button dismisses the dialog. An unreadable one
 * gives a toast and the dialog removes itself.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.jobs.FullJobDetailFragment;

public class JobDetailTest extends ScreenTestBase {

    /**
     * Searches with the male button and taps row 0. Returns the dialog found under the tag
     * JobAdapter shows it with, or null when the tap opened nothing.
     */
    static FullJobDetailFragment openFirstRow(HomePage activity, String country) throws Exception {
        RecyclerView list = JobsScreenTest.search(activity, country, R.id.male_jobs);
        click(list.getChildAt(0));
        return (FullJobDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("full_job_detail");
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void rowTapFillsTheDetailsAndCloseCloses() throws Exception {
        HomePage activity = startWithCountries();
        FullJobDetailFragment detail = openFirstRow(activity, "Japan");
        // The details come over the network after the dialog opens, so the test waits until the
        // salary field has text.
        waitFor(() -> detail.salaryText.length() > 0);

        assertEquals("L-101", text(detail.lotNoText));
        assertEquals("1200 USD", text(detail.salaryText));
        // Counts read as the total, then the remainder after "Remaining :".
        assertEquals("10, Remaining : 6", text(detail.approvedMenText));
        assertEquals("4, Remaining : 2", text(detail.approvedWomenText));
        // Each proprietor is followed by two numbers in parentheses, and proprietors are joined
        // with a comma.
        assertEquals("Ram Thapa (9800000001, 01-4000001), Sita Rai (9800000002, 01-4000002)",
                text(detail.proprietorsText));
        assertEquals("Kathmandu office", text(detail.interviewVenueText));

        click(detail.getView().findViewById(R.id.close_btn));
        assertFalse(detail.isAdded());
    }

    @Test
    public void unreadableDetailToastsAndCloses() throws Exception {
        HomePage activity = startWithCountries();
        // The replacement's Qatar lot lists no interview.
        openFirstRow(activity, "Qatar");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load full job details!", ShadowToast.getTextOfLatestToast());
        // The dialog is removed later, not during the toast, so the test waits for the tag to
        // vanish instead of asserting at once.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("full_job_detail") == null);
    }
}
