package abtest.config;

import app.shortvideo.resolution.SeriesResolutionConfig;

/**
 * Whether new video engines are set up for super resolution.
 */
public final class SuperResolutionFeature {
    private SuperResolutionFeature() {
    }

    public static boolean isEnabled() {
        return SeriesResolutionConfig.isSuperResolutionEnabled();
    }
}
