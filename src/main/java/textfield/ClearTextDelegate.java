/*
 * An abstract hook paired with the text field it clears; a subclass reacts in onTextCleared.
 */
package textfield;

import android.widget.EditText;

/**
 * A clear-text icon's delegate, handed to ActionClickListener with code 4.
 */
public abstract class ClearTextDelegate {
    public EditText editText;

    public abstract void onTextCleared();
}
