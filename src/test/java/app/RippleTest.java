/*
 * Checks the ripple helpers under Robolectric: the ripple color each theme yields, how a color
 * state list becomes a ripple color for a given state set, which state sets count as interactive,
 * and how ShapeDrawableWrapper gates drawing and unshares its constant state. rippleColor reads
 * the color out of RippleDrawable's private state by reflection. The other tests call RippleUtils
 * and the wrapper directly.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.R.attr;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.bideshmarojgar.R;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.ripple.RippleDrawableFactory;
import app.ripple.RippleUtils;
import app.ripple.ShapeDrawableWrapper;
import app.ripple.WrapperState;

@RunWith(RobolectricTestRunner.class)
public class RippleTest {

    /**
     * Wraps the application in the given theme so the factory resolves its attributes from that
     * theme. It then returns the default color of the ripple's private mState.mColor list. The
     * cast throws ClassCastException if the factory returns any Drawable other than a
     * RippleDrawable.
     */
    static int rippleColor(int theme) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme);
        RippleDrawable ripple = (RippleDrawable) RippleDrawableFactory.createRipple(context, 4);
        Object state = ReflectionHelpers.getField(ripple, "mState");
        return ReflectionHelpers.<ColorStateList>getField(state, "mColor").getDefaultColor();
    }

    @Test
    public void rippleTakesTheThemesHighlightOrTransparent() {
        // The app theme is expected to give this exact highlight color, while the plain Material
        // theme is expected to give fully transparent.
        assertEquals(0x40008577, rippleColor(R.style.AppTheme));
        assertEquals(Color.TRANSPARENT, rippleColor(android.R.style.Theme_Material));
    }

    @Test
    public void colorForStatesDoublesAlphaUpTo255() {
        // Pressed states map to alpha 200, and the empty state set, which matches any state, maps
        // everything else to alpha 64.
        ColorStateList colors = new ColorStateList(new int[][]{RippleUtils.STATE_PRESSED, {}},
                new int[]{Color.argb(200, 1, 2, 3), Color.argb(64, 1, 2, 3)});
        // Alpha is expected to double and be capped: 200 becomes 400, held at 255, and the RGB
        // parts 1, 2, 3 stay as they are.
        assertEquals(Color.argb(255, 1, 2, 3), RippleUtils.getColorForStates(colors, RippleUtils.STATE_PRESSED));
        // Focused matches only the empty catch-all entry, so alpha 64 doubles to 128.
        assertEquals(Color.argb(128, 1, 2, 3), RippleUtils.getColorForStates(colors, RippleUtils.STATE_FOCUSED));
        // A null list is expected to give transparent rather than throw.
        assertEquals(Color.TRANSPARENT, RippleUtils.getColorForStates(null, RippleUtils.STATE_PRESSED));
    }

    @Test
    public void interactiveNeedsEnabledPlusPressedFocusedOrHovered() {
        // Hovered plus enabled counts, and the order of the attributes in the array does not
        // matter.
        assertTrue(RippleUtils.hasInteractiveState(new int[]{attr.state_hovered, attr.state_enabled}));
        // Enabled with only selected is not enough: one of pressed, focused or hovered is needed.
        assertFalse(RippleUtils.hasInteractiveState(new int[]{attr.state_enabled, attr.state_selected}));
        // Pressed without enabled is not interactive, and neither is the empty array below.
        assertFalse(RippleUtils.hasInteractiveState(new int[]{attr.state_pressed}));
        assertFalse(RippleUtils.hasInteractiveState(new int[0]));
    }

    @Test
    public void wrapperDrawsOnlyWhileInteractiveAndMutateUnshares() {
        // Held in an array so the anonymous draw override can increment it from inside the
        // closure.
        int[] draws = {0};
        MaterialShapeDrawable shape = new MaterialShapeDrawable() {
            @Override
            public void draw(Canvas canvas) {
                draws[0]++;
            }
        };
        ShapeDrawableWrapper wrapper = new ShapeDrawableWrapper(new WrapperState(shape));
        // A real bitmap-backed canvas, so draw has a target to work on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));

        // Enabled alone is not interactive, so the wrapper is expected to skip the shape's draw
        // and leave the count at 0.
        wrapper.setState(new int[]{attr.state_enabled});
        wrapper.draw(canvas);
        assertEquals(0, draws[0]);
        // setState returns true when the new state changes how the drawable looks, and adding
        // pressed is expected to do so. After that, draw reaches the shape once.
        assertTrue(wrapper.setState(new int[]{attr.state_enabled, attr.state_pressed}));
        wrapper.draw(canvas);
        assertEquals(1, draws[0]);

        // mutate is expected to return the same wrapper but give it a fresh constant state, so it
        // no longer shares state with other drawables built from the old one.
        Drawable.ConstantState shared = wrapper.getConstantState();
        assertSame(wrapper, wrapper.mutate());
        assertNotSame(shared, wrapper.getConstantState());
        // After mutate, the wrapper's alpha must not reach the shape passed in, which keeps its
        // default alpha of 255.
        wrapper.setAlpha(10);
        assertEquals(255, shape.getAlpha());
    }
}
