/*
 * Color helpers for ripples. They pick a color for a state set and double its alpha on devices
 * with native ripples. They turn a null color list into transparent, and they test whether a state
 * set is both enabled and focused, pressed or hovered. The static arrays are fixed state sets for
 * querying a ColorStateList.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public abstract class RippleUtils {

    /**
     * RippleDrawable exists from Lollipop on, and this flag controls the alpha doubling below.
     */
    public static final boolean hasRippleSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    public static final int[] STATE_HOVERED_FOCUSED = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    public static final int[] STATE_HOVERED = new int[]{android.R.attr.state_hovered};
    public static final int[] STATE_SELECTED_PRESSED = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_HOVERED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_HOVERED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleUtils.class.getSimpleName();

    public static int getColorForStates(ColorStateList colorStateList, int[] stateSet) {
        // A null list gives transparent, and a state set with no match falls back to the list's
        // default color.
        int color = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : Color.TRANSPARENT;
        // Only alpha changes, capped at 255: an alpha of 61 becomes 122, and an alpha of 200
        // becomes 255, not 400.
        return hasRippleSupport ? ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255)) : color;
    }

    public static ColorStateList sanitizeColor(ColorStateList color) {
        // Covers API levels 22 through 27; here a transparent default color with a visible
        // enabled-pressed color logs a warning, and the list is still returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            if (color != null && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                return color;
            } else {
                // In every branch a non-null list comes back as is, and null becomes a transparent
                // list.
                return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
            }
        } else {
            return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    public static boolean hasInteractiveState(int[] stateSet) {
        int enabledState = 0;
        int focusedOrPressedState = 0;

        // Order and duplicates in the array do not matter; any single matching entry sets each
        // flag.
        for (int index = 0; index < stateSet.length; ++index) {
            int state = stateSet[index];
            if (state == android.R.attr.state_enabled) {
                enabledState = 1;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                focusedOrPressedState = 1;
            }
        }

        // For example, {state_enabled, state_pressed} gives true, {state_pressed} alone gives
        // false, and an empty array gives false.
        return enabledState != 0 && focusedOrPressedState != 0;
    }
}
