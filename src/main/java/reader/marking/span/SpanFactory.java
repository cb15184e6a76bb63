/*
 * Creates a theme controller and reports the class it produces.
 */
package reader.marking.span;

import reader.page.theme.DefaultThemeController;

public interface SpanFactory {
    Class<? extends DefaultThemeController> getType();

    DefaultThemeController createSpan();
}
