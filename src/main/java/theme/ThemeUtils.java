/*
 * Resolves a theme attribute into a fresh TypedValue, or null when the theme doesn't define it;
 * flags is only stored.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeUtils {
    public final int flags;

    public ThemeUtils(int flags) {
        this.flags = flags;
    }

    /**
     * The theme's value for the attribute, or null when the theme lacks it.
     */
    public static TypedValue resolveAttribute(Context context, int attribute) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute that points to another attribute or
        // resource yields the final value.
        return context.getTheme().resolveAttribute(attribute, value, true) ? value : null;
    }
}
