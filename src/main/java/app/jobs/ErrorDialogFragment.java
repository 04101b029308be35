/*
 * Shows a full-screen dialog with the text passed in the "error_message" argument and a button
 * that closes it. The message is read from the arguments when the view is built. The button is
 * wired to ActionClickListener code 1, which dismisses this fragment's dialog.
 */
package app.jobs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bideshmarojgar.R;

import java.util.Objects;

public class ErrorDialogFragment extends DialogFragment {

    public String errorMessage;
    public final static int DEFAULT_FLAG = 0;

    /**
     * Resizes the dialog window to match the parent once the dialog exists; with no dialog or no
     * window, nothing changes.
     */
    public void onStart() {
        super.onStart();

        // Make the dialog fill the screen
        Dialog dialog = this.getDialog();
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
        View rootView = inflater.inflate(R.layout.fragment_error_loading_data_dialog, container, false);

        // Retrieve arguments
        Bundle arguments = this.getArguments();
        // Without arguments, errorMessage keeps its earlier value, which is null on a fresh
        // instance.
        if (arguments != null) {
            errorMessage = arguments.getString("error_message");
        }

        // remove the dialog title
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The layout must contain error_notice_text; otherwise this returns null and the next call
        // throws a NullPointerException.
        TextView errorTextView = rootView.findViewById(R.id.error_notice_text);

        // A null message leaves the TextView empty.
        errorTextView.setText(errorMessage);

        // Code 1 makes ActionClickListener cast this to ErrorDialogFragment and dismiss getDialog().
        View.OnClickListener gotItBtnListener = new ActionClickListener(1, this);
        rootView.findViewById(R.id.got_it_btn).setOnClickListener(gotItBtnListener);

        return rootView;
    }
}
