package com.belnevio.read.component.shortvideo.common.recorder;

import app.lorderex.service.provider.ProviderLocator;
import app.report.PageRecorder;

/**
 * The page recorder a series page reports under when its intent brings none.
 */
public final class PageRecorderHelper {
    private PageRecorderHelper() {
    }

    public static PageRecorder getDefaultRecorder() {
        return ProviderLocator.currentInfo();
    }
}
