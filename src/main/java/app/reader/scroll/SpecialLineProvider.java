/*
 * Span factory registered for DefaultThemeController; each createSpan builds a new controller
 * whose selection config gives pointer colour 0, selection colour 0 and pointer size -1.
 */
package app.reader.scroll;

import com.belnevio.reader.lib.pager.FramePager;

import reader.marking.SelectionHelper;
import reader.marking.span.SpanFactory;
import reader.page.theme.DefaultThemeController;

public class SpecialLineProvider implements SpanFactory {
    public SpecialLineProvider(FramePager framePager) {
    }

    @Override
    public Class<? extends DefaultThemeController> getType() {
        return DefaultThemeController.class;
    }

    @Override
    public DefaultThemeController createSpan() {
        // As an Android colour int, 0 is fully transparent, so the selection pointer and highlight
        // get no visible colour from this config.
        return new DefaultThemeController(new SelectionHelper.SelectionConfig() {
            @Override
            public int getPointerColor() {
                return 0;
            }

            @Override
            public int getSelectionColor() {
                return 0;
            }

            @Override
            public int getPointerSize() {
                return -1;
            }
        });
    }
}
