/*
 * Starts a stub API server and points api.host at its port, so RequestQueueHolder rewrites every
 * request to it. It then builds HomePage and pumps the main looper until the countries spinner
 * fills. Finally it renders the window's decor view to a PNG and walks the view tree, printing
 * every visible text.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.bideshmarojgar.HomePage;
import com.bideshmarojgar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import api.StubApiServer;

/**
 * Starts the app the way its host runs it: HomePage under Robolectric, its requests sent to the
 * stubs/ replacement of the web APIs on this machine. Once the jobs screen has loaded, it saves
 * target/home.png and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Set before the activity starts, so even its first requests go to the stub; the port is
        // whatever the started server reports.
        System.setProperty("api.host", "http://127.0.0.1:" + StubApiServer.start().getAddress().getPort());
        HomePage activity = Robolectric.buildActivity(HomePage.class).setup().get();
        Spinner countries = activity.findViewById(R.id.interested_country);
        // Up to 500 rounds of 10 ms, about five seconds, ending early once the spinner has items.
        // The reply comes from another thread, and its callback runs only when the main looper is
        // idled.
        for (int i = 0; i < 500 && countries.getCount() == 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory doesn't exist.
        try (FileOutputStream png = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Saved target/home.png. The screen shows:");
        printTexts(screen);
    }

    static void printTexts(View view) {
        // isShown also checks the parents, so texts under a hidden container are skipped. Buttons
        // are TextViews, so their labels print too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
