/*
 * Checks the About dialog from start to finish. The about button opens the fragment tagged
 * about_app, its web view loads the bundled page, each of three buttons fires an ACTION_VIEW
 * intent with its own address, and close removes the dialog.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;

import app.jobs.AboutAppFragment;

public class AboutTest extends ScreenTestBase {

    @Test
    public void aboutShowsThePageOpensTheAddressesAndCloses() throws Exception {
        HomePage activity = Robolectric.buildActivity(HomePage.class).setup().get();
        click(activity.findViewById(R.id.about_btn));
        AboutAppFragment about = (AboutAppFragment) activity.getSupportFragmentManager().findFragmentByTag("about_app");

        // No page is rendered; Robolectric only records the last URL passed to the web view.
        assertEquals("file:///android_asset/about_app.html", shadowOf(about.webView).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("about_app.html")) {
            // Reads the asset directly, which proves the page ships with the app and carries this
            // text.
            assertTrue(new String(page.readAllBytes()).contains("exchange rates"));
        }

        int[] buttons = {R.id.message_us, R.id.facebook_page_link, R.id.rate_this_app};
        String[] addresses = {"mailto:support@developer.example", "https://facebook.com/groups/example-group",
                "https://play.google.com/store/apps/details?id=com.bideshmarojgar"};
        // Buttons and addresses pair by index. getNextStartedActivity takes each intent off
        // Robolectric's queue, so each click is checked against its own intent.
        for (int i = 0; i < buttons.length; i++) {
            click(about.getView().findViewById(buttons[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(addresses[i], intent.getDataString());
        }

        click(about.getView().findViewById(R.id.close_btn));
        // isAdded turns false once the close button has dismissed the fragment.
        assertFalse(about.isAdded());
    }
}
