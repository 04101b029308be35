/*
 * An abstract hook that holds the password field; a subclass reacts in onVisibilityToggled when
 * visibility changes.
 */
package textfield;

import android.widget.EditText;

/**
 * A password visibility toggle's delegate, handed to ActionClickListener with any code but 0 to 5.
 */
public abstract class PasswordToggleDelegate {
    public EditText passwordField;

    public abstract void onVisibilityToggled();
}
