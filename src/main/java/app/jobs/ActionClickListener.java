package app.jobs;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.bideshmarojgar.HomePage;

import java.util.Objects;

import textfield.ClearTextDelegate;
import textfield.ClickableIconDelegate;
import textfield.PasswordToggleDelegate;

// Generic class to handle different types of click actions
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The action code picks the branch, and each branch casts target to its own type. Pairing a
     * code with the wrong target throws ClassCastException on click.
     */
    public final Object target; // The object on which the action will be performed (e.g., activity, fragment, view)
    public final int action; // The action to be performed, represented as an integer code

    // Constructor to initialize the ActionClickListener
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Switch statement to handle different actions based on the provided action code
        switch (action) {
            case 0: // Show the about dialog
                HomePage homePage = (HomePage) target;

                AboutAppFragment dialogFragment = new AboutAppFragment();
                dialogFragment.show(homePage.getSupportFragmentManager(), "about_app");
                break;

            case 1:
                ErrorDialogFragment errorDialog = (ErrorDialogFragment) target;
                // requireNonNull throws NullPointerException if getDialog() is null when the button is
                // tapped.
                Objects.requireNonNull(errorDialog.getDialog()).dismiss();
                break;

            case 2:
                FullJobDetailFragment detailDialog = (FullJobDetailFragment) target;
                Objects.requireNonNull(detailDialog.getDialog()).dismiss();
                break;
            
            case 3:
                final com.google.android.material.datepicker.m_2 fragment3 =
                        (com.google.android.material.datepicker.m_2) target;
                fragment3.Q();
                throw null;

            case 4:
                final ClearTextDelegate clearDelegate = (ClearTextDelegate) target;
                // With no edit text attached, nothing is cleared and onTextCleared is not called.
                if(clearDelegate.editText != null) {
                    Editable text = clearDelegate.editText.getText();
                    if (text != null)
                        text.clear();
                    clearDelegate.onTextCleared();
                }
                break;

            case 5:
                ClickableIconDelegate iconDelegate = (ClickableIconDelegate) target;
                iconDelegate.onIconClicked();
                break;

            // Every code outside 0–5 lands here, so target must be a PasswordToggleDelegate for
            // any unlisted code.
            default:
                final PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) target;
                if (passwordDelegate.passwordField != null) {
                    // Swapping the transformation method re-sets the text, which can move the
                    // cursor, so the position is read first and restored after. getSelectionEnd
                    // returns -1 when there is no selection.
                    final int selection =  passwordDelegate.passwordField.getSelectionEnd();
                    final boolean hidden = (passwordDelegate.passwordField!=null && passwordDelegate.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    // A password method means the text is hidden, so it is removed to show the
                    // text. Otherwise the shared instance hides it again.
                    passwordDelegate.passwordField.setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
                    if (selection >= 0) passwordDelegate.passwordField.setSelection(selection);
                    passwordDelegate.onVisibilityToggled();
                }
                break;
        }
    }
}
