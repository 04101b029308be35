/*
 * Shows an about dialog that fills the screen, loads a bundled HTML page into a WebView and wires
 * four buttons to AboutAppClickListener. Each listener gets this fragment and an action code, and
 * uses the fragment either to start an activity or to dismiss its dialog. The codes set here must
 * therefore match the cases in AboutAppClickListener.onClick.
 */
package app.jobs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bideshmarojgar.R;

public class AboutAppFragment extends DialogFragment {

    public WebView webView;
    public final static int DEFAULT_FLAG = 0;

        /**
         * Runs after the dialog exists, so its window can be resized to match the parent in both
         * directions. When the fragment is not shown as a dialog, getDialog() returns null and
         * nothing changes.
         */
        @Override
        public void onStart() {
            super.onStart();

            // Make the dialog fill the screen
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_about_app, container, false);

            View.OnClickListener emailListener = new AboutAppClickListener(this, 0);
            rootView.findViewById(R.id.message_us).setOnClickListener(emailListener);

            View.OnClickListener facebookPageListener = new AboutAppClickListener(this, 1);
            rootView.findViewById(R.id.facebook_page_link).setOnClickListener(facebookPageListener);

            View.OnClickListener rateTheAppListener = new AboutAppClickListener(this, 2);
            rootView.findViewById(R.id.rate_this_app).setOnClickListener(rateTheAppListener);

            // Code 3 has no case of its own, so it falls to the default branch, which dismisses
            // the dialog.
            View.OnClickListener closeBtnListener = new AboutAppClickListener(this, 3);
            rootView.findViewById(R.id.close_btn).setOnClickListener(closeBtnListener);

            // webview
           webView = rootView.findViewById(R.id.webView);
           webView.loadUrl("file:///android_asset/about_app.html");

            return rootView;
}
 }
