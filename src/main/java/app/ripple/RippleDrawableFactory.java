/*
 * Builds a ripple whose effect is confined to a white oval inset by the given padding on every
 * side. The ripple color comes from the theme's colorControlHighlight attribute, and transparent
 * is used when that cannot be resolved.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.bideshmarojgar.R;

import theme.ThemeUtils;

import androidx.core.content.ContextCompat;

public abstract class RippleDrawableFactory {

    /**
     * padding is in pixels and applies equally to all four sides of the oval mask.
     */
    public static Drawable createRipple(Context context, int padding) {
        return buildRipple(context, padding);
    }

    private static Drawable buildRipple(Context context, int padding) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setShape(GradientDrawable.OVAL);
        InsetDrawable insetDrawable = new InsetDrawable(shape, padding, padding, padding, padding);
        ColorStateList fallbackColor = ColorStateList.valueOf(Color.TRANSPARENT);
        TypedValue rippleColorValue = ThemeUtils.resolveAttribute(context, R.attr.colorControlHighlight);
        ColorStateList rippleColor;

        if (rippleColorValue != null) {
            // A nonzero resourceId means the attribute points to a color resource, possibly a
            // selector; otherwise data holds the literal ARGB color.
            rippleColor = rippleColorValue.resourceId != 0 ? ContextCompat.getColorStateList(context, rippleColorValue.resourceId) : ColorStateList.valueOf(rippleColorValue.data);
        } else {
            rippleColor = null;
        }

        if (rippleColor != null) {
            fallbackColor = rippleColor;
        }

        // The content is null and the inset oval is the mask, so only the ripple itself is drawn,
        // clipped to the oval.
        return new RippleDrawable(fallbackColor, null, insetDrawable);
    }
}
