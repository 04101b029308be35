/*
 * A drawable that forwards bounds, state, shape, alpha, tint and color filter to an inner
 * drawable. The interactive flag is recomputed from each new state set through
 * RippleUtils.hasInteractiveState, and a change in it forces a redraw. getConstantState returns
 * the WrapperState itself, so drawables made from it share that state until mutate swaps in a new
 * one.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Delegates to the drawable held in its {@link WrapperState}, drawing it only while the
 * state is interactive.
 */
public final class ShapeDrawableWrapper extends Drawable implements Shapeable, TintAwareDrawable {
    /**
     * Holds the inner drawable and the interactive flag, and is shared through getConstantState
     * until mutate replaces it.
     */
    public WrapperState state;

    public ShapeDrawableWrapper(WrapperState other) {
        state = other;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (state.interactive) {
            state.drawable.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public final boolean isStateful() {
        // Always true, because views push state sets only to stateful drawables, and onStateChange
        // needs every change to update the interactive flag.
        return true;
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override
    public final Drawable mutate() {
        // The wrapper gets a new WrapperState built from the current one, so later flag changes no
        // longer reach drawables sharing the old state.
        state = new WrapperState(state);
        return this;
    }

    @Override
    public final boolean onStateChange(int[] states) {
        boolean invalidateSelf = super.onStateChange(states);
        // The result is true if the base class, the inner drawable or the interactive flag reports
        // a change, which tells the caller to invalidate.
        invalidateSelf |= state.drawable.setState(states);
        boolean isInteractive = RippleUtils.hasInteractiveState(states);

        // Pressing an enabled view moves {state_enabled} to {state_enabled, state_pressed}, so the
        // flag goes from false to true and the ripple is redrawn visible.
        if (state.interactive != isInteractive) {
            invalidateSelf = true;
            state.interactive = isInteractive;
        }

        return invalidateSelf;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The inner drawable always takes the wrapper's exact bounds, so it draws where the
        // wrapper is placed.
        state.drawable.setBounds(bounds);
    }

    @Override
    public final ShapeAppearanceModel getShapeAppearanceModel() {
        return state.drawable.getShapeAppearanceModel();
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public final void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setTint(int tintColor) {
        state.drawable.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList tint) {
        state.drawable.setTintList(tint);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }
}
