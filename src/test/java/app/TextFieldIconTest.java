/*
 * Checks how ActionClickListener dispatches by code to the three text field delegates. Code 4
 * clears a ClearTextDelegate's field, and code 5 reports a tap to a ClickableIconDelegate. Other
 * codes, such as 9, toggle a PasswordToggleDelegate's field between hidden and shown. Each
 * delegate's hook increments hooks[0], so the count shows how often the listener called back.
 * onClick gets null for the view, so these paths are expected not to read it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jobs.ActionClickListener;
import textfield.ClearTextDelegate;
import textfield.ClickableIconDelegate;
import textfield.PasswordToggleDelegate;

@RunWith(RobolectricTestRunner.class)
public class TextFieldIconTest {
    /**
     * An array so anonymous classes can increment it; JUnit makes a new instance per test, so it
     * starts at 0 each time.
     */
    final int[] hooks = {0};

    static EditText field(String text) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText(text);
        return field;
    }

    @Test
    public void code4ClearsTheFieldOnlyWhenThereIsOne() {
        ClearTextDelegate delegate = new ClearTextDelegate() {
            @Override
            public void onTextCleared() {
                hooks[0]++;
            }
        };
        // With no editText assigned yet, the listener is expected to do nothing and skip the hook.
        new ActionClickListener(4, delegate).onClick(null);
        assertEquals(0, hooks[0]);

        delegate.editText = field("abc");
        // With text present, the field is expected to be emptied and onTextCleared called once.
        new ActionClickListener(4, delegate).onClick(null);
        assertEquals("", delegate.editText.getText().toString());
        assertEquals(1, hooks[0]);
    }

    @Test
    public void code5ReportsTheIconTap() {
        new ActionClickListener(5, new ClickableIconDelegate() {
            @Override
            public void onIconClicked() {
                hooks[0]++;
            }
        }).onClick(null);
        assertEquals(1, hooks[0]);
    }

    @Test
    public void otherCodesTogglePasswordVisibilityKeepingTheCursor() {
        PasswordToggleDelegate delegate = new PasswordToggleDelegate() {
            @Override
            public void onVisibilityToggled() {
                hooks[0]++;
            }
        };
        delegate.passwordField = field("secret");
        // Starts hidden with the cursor at 3 of 6 characters, so the test can check that the
        // position survives each toggle.
        delegate.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        delegate.passwordField.setSelection(3);
        ActionClickListener toggle = new ActionClickListener(9, delegate);

        // The first click shows the text by removing the transformation, and the cursor stays at
        // 3.
        toggle.onClick(null);
        assertNull(delegate.passwordField.getTransformationMethod());
        assertEquals(3, delegate.passwordField.getSelectionEnd());
        // The second click hides the text again with a PasswordTransformationMethod, and the
        // cursor is still at 3.
        toggle.onClick(null);
        assertTrue(delegate.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, delegate.passwordField.getSelectionEnd());
        // The hook runs once per toggle.
        assertEquals(2, hooks[0]);
    }
}
