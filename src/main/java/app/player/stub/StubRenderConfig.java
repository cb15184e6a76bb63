/*
 * Render config stub. It is unavailable in every context, returns ratio 1.0 for any width and
 * height (zero included), and has a limit of 1.
 */
package app.player.stub;

import android.content.Context;

import app.player.api.config.RenderConfig;

/** 播放器渲染配置 */
public final class StubRenderConfig implements RenderConfig {

    @Override
    public int getLimit() {
        return 1;
    }

    @Override
    public boolean isAvailable(Context context) {
        return false;
    }

    @Override
    public float computeRatio(float width, float height) {
        return 1.0f;
    }
}
