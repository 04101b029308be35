/*
 * Lets a ShapeDrawableWrapper be recreated through Drawable.ConstantState. newDrawable hands each
 * new wrapper its own copy of this state, so wrappers made that way never share one mutable
 * MaterialShapeDrawable.
 */
package app.ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * The state of a {@link ShapeDrawableWrapper}: the shape it draws and whether the last state set
 * was interactive.
 */
public final class WrapperState extends Drawable.ConstantState {
    public MaterialShapeDrawable drawable;
    /**
     * Copied along with the drawable, so a new wrapper starts in the same interactive mode.
     */
    public boolean interactive;

    public WrapperState(MaterialShapeDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * A copy with its own shape drawable, so changes to it leave the original alone.
     */
    public WrapperState(WrapperState other) {
        // This throws if other.drawable is null or has no constant state.
        drawable = (MaterialShapeDrawable) other.drawable.getConstantState().newDrawable().mutate();
        interactive = other.interactive;
    }

    @Override
    public Drawable newDrawable() {
        return new ShapeDrawableWrapper(new WrapperState(this));
    }

    @Override
    public int getChangingConfigurations() {
        // Zero means no configuration change forces this state to be rebuilt.
        return 0;
    }
}
