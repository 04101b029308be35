/*
 * Abstract screen base that builds its ThemeUtils parent with the value 0.
 */
package app.base;

import theme.ThemeUtils;

public abstract class BaseScreen extends ThemeUtils {

    public BaseScreen() {
        super(0);
    }
}
