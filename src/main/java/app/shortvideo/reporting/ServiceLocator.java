/*
 * Static access point. provider is fetched once from the delegate's getAudioInfo() when the class
 * loads, while getProvider and getTracker pass straight through to ReportHelper's builder and
 * session on every call.
 */
package app.shortvideo.reporting;

import app.core.video.series.impl.common.report.helper.ReportHelper;
import app.lorderex.service.provider.PlayerProvider;

import lorderex.delegate.service.SeriesPlayerDelegate;

public final class ServiceLocator {
    public static final ProviderFacade provider = SeriesPlayerDelegate.INSTANCE.services.getAudioInfo();

    public static ReportHelper.Builder getProvider() {
        return ReportHelper.newBuilder();
    }

    public static PlayerProvider getTracker() {
        return ReportHelper.getSession();
    }
}
