/*
 * Mutable parameters for one preload: the play parameters are fixed at construction, while retry
 * and preload start enabled and resolution defaults to standard.
 */
package app.preload.session;

import com.ss.ttvideoengine.Resolution;

import player.param.PlayParam;

/**
 * @Description 预加载参数对象
 */
public final class PreloadInfo {
    public final PlayParam playParam;
    public String sourceId;
    public long duration;
    public boolean  autoPlay;
    public Resolution resolution;
    public boolean retryEnabled;
    public boolean preloadEnabled;

    public PreloadInfo(PlayParam playParam) {
        this.playParam = playParam;
        this.retryEnabled = true;
        this.preloadEnabled = true;
        this.resolution = Resolution.Standard;
    }
}
