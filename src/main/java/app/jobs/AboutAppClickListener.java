package app.jobs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

public final class AboutAppClickListener implements View.OnClickListener {
    public final AboutAppFragment fragment;
    public final int action;

    public AboutAppClickListener(AboutAppFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // These codes match those set in AboutAppFragment.onCreateView. 0 is mail, 1 is the group page, 2 is
        // the store listing, and any other code closes the dialog.
        switch (action){
            case 0:
                // Send an e-mail to the developer
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@developer.example")));
                break;

            case 1:
                // Open the Facebook group
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/groups/example-group")));
                break;

            case 2:
                // Open the Play Store listing
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.bideshmarojgar")));
                break;

            default:
                // requireNonNull throws if getDialog() is null when close is tapped.
                Objects.requireNonNull(fragment.getDialog()).dismiss();
        }
    }
}
