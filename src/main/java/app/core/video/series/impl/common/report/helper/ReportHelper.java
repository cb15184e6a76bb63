/*
 * Assembles the event logger for one episode's play. The Builder collects a page recorder, an
 * episode, an extra payload and a module, and build() applies them to the primary logger taken
 * from ServiceLocator. withEpisode, withModule and report are aliases of withVideo, withType and
 * build.
 */
package app.core.video.series.impl.common.report.helper;

import java.io.Serializable;

import app.eventlog.ShortPlayEventLogger;
import app.lorderex.service.provider.PlayerProvider;
import app.report.PageRecorder;
import app.shortvideo.reporting.ServiceLocator;
import app.video.model.VideoEpisode;

/**
 * Builds the event logger of one episode's play from the host's report facade, and hands out the
 * play session the page's reports share.
 */
public final class ReportHelper {
    private ReportHelper() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the PlayerProvider.INSTANCE constant, so all callers get the same session object.
     */
    public static PlayerProvider getSession() {
        return PlayerProvider.INSTANCE;
    }

    public static final class Builder {
        private PageRecorder pageRecorder;
        private VideoEpisode episode;
        private Serializable extra;
        private String module;

        public Builder withPageRecorder(PageRecorder pageRecorder) {
            this.pageRecorder = pageRecorder;
            return this;
        }

        public Builder withVideo(VideoEpisode episode) {
            this.episode = episode;
            return this;
        }

        public Builder withEpisode(VideoEpisode episode) {
            return withVideo(episode);
        }

        public Builder withExtra(Serializable extra) {
            this.extra = extra;
            return this;
        }

        public Builder withType(String module) {
            this.module = module;
            return this;
        }

        public Builder withModule(String module) {
            return withType(module);
        }

        public ShortPlayEventLogger build() {
            // When the locator has no primary logger, build() returns null without applying
            // anything, and callers must check for that.
            ShortPlayEventLogger logger = ServiceLocator.provider.getPrimary();
            if (logger == null) {
                return null;
            }
            // The recorder is set even when it is null. Module, episode and extra are applied only
            // when they are given.
            logger.setRecorder(pageRecorder);
            if (module != null) {
                logger.setFeedType(module);
            }
            // A JSONException from setEpisode skips putExtra as well, because both are in this
            // block. The logger is still returned, partly filled.
            try {
                if (episode != null) {
                    logger.setEpisode(episode);
                }
                if (extra != null) {
                    logger.putExtra(extra);
                }
            } catch (org.json.JSONException e) {
                // A value the logger cannot hold is left out of the report.
            }
            return logger;
        }

        public ShortPlayEventLogger report() {
            return build();
        }
    }
}
