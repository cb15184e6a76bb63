/*
 * Activity service stub. createRenderConfig and getPlaybackPolicy each build a new
 * StubRenderConfig, there is no current activity, and debug mode is off.
 */
package app.player.stub;

import android.app.Activity;

import app.player.api.config.RenderConfig;

import lorderex.docker.ActivityService;

public final class StubHost implements ActivityService {

    @Override
    public void onRelease() {
    }

    /** 创建渲染配置 */
    @Override
    public RenderConfig createRenderConfig() {
        return new StubRenderConfig();
    }

    /** 获取当前 Activity */
    @Override
    public Activity getCurrentActivity() {
        // Null, so callers must check before using the activity.
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public RenderConfig getPlaybackPolicy() {
        // Delegates, so each call returns a new instance.
        return createRenderConfig();
    }
}
