/*
 * PageDataSource that supplies nothing: getData always returns null, so callers must handle null.
 */
package app.storage.provider;

import app.widget.desktop.DesktopWidgetBase;
import alvenix.page.data.PageDataSource;

public final class EmptyInfoProvider implements PageDataSource {
    @Override
    public DesktopWidgetBase getData() {
        return null;
    }
}
