package app.lorderex.service.page;

import app.lorderex.service.provider.ProviderLocator;
import app.report.PageRecorder;

/**
 * The page recorder of the page the series player is shown on.
 */
public final class PageRecorderHelper {
    private PageRecorderHelper() {
    }

    public static PageRecorder getCurrentPageRecorder() {
        return ProviderLocator.currentInfo();
    }
}
