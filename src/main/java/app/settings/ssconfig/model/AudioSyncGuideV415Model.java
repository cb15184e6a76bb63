package app.settings.ssconfig.model;

import app.config4.EnableConfig;

/**
 * The listen-sync guide experiment ("audio_sync_guide_v415"): enable 1 lets the guide show to a
 * listener who has not listened for more than seven days.
 */
public final class AudioSyncGuideV415Model extends EnableConfig {
}
