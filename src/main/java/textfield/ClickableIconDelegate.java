/*
 * An abstract hook whose subclass decides what a click on the icon does.
 */
package textfield;

/**
 * A clickable icon's delegate, handed to ActionClickListener with code 5.
 */
public abstract class ClickableIconDelegate {

    public abstract void onIconClicked();
}
