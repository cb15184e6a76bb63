/*
 * Two static service handles that are resolved during class initialization. The
 * NetworkGradeService comes from the docker, and SeriesPlayerDelegate.INSTANCE serves as the
 * ImageLoader.
 */
package app.lorderex.service;

import app.player.api.ImageLoader;
import app.player.api.NetworkGradeService;
import lorderex.delegate.service.SeriesPlayerDelegate;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

public final class ServiceRegistry {
    public static final NetworkGradeService reportService =
            LordeRexApi.Companion.getInstance().getDocker().getService(NetworkGradeService.class);

    /**
     * Assigned directly with no lookup, so SeriesPlayerDelegate.INSTANCE must itself be an
     * ImageLoader.
     */
    public static final ImageLoader playerService =
            SeriesPlayerDelegate.INSTANCE;
}
