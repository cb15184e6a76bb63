/*
 * Implements RenderConfig with constant results: a limit of zero, never available for any context,
 * and a ratio of zero whatever the inputs.
 */
package app.series.docker;

import android.content.Context;

import app.player.api.config.RenderConfig;

public final class NoopPlaybackPolicy implements RenderConfig {

    @Override
    public int getLimit() {
        return 0;
    }

    @Override
    public boolean isAvailable(Context context) {
        return false;
    }

    @Override
    public float computeRatio(float f, float g) {
        return 0.0f;
    }
}
