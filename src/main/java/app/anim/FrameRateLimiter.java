/*
 * Decides per frame whether to skip work, allowing a new frame only after a minimum interval
 * measured from the last frame that was not skipped.
 */
package app.anim;

/**
 * <p>
 * 帧率限制器
 */
public final class FrameRateLimiter {

    public float refreshRate = 1f;
    public long frameInterval = 16 * 1000000L;
    public long lastFrameTime = -1L;

    public final boolean shouldSkipFrame(float currentRefreshRate, long currentFrameTime) {
        if (refreshRate != currentRefreshRate) {
            refreshRate = currentRefreshRate;
            // 根据新的刷新率计算帧间隔
            int targetFps;
            // A rate of 24 or more sets frameInterval to 25 * 1,000,000; lower rates set it to 48
            // * 1,000,000.
            if (currentRefreshRate >= 24f) {
                targetFps = 25;
            } else {
                targetFps = 48;
            }
            frameInterval = targetFps * 1000000L;
        }
        // The first call never skips, because lastFrameTime starts at -1. With a 25,000,000
        // interval, a frame 20,000,000 after the last kept one is skipped without moving
        // lastFrameTime.
        if (lastFrameTime > 0 && (currentFrameTime - lastFrameTime) < frameInterval) {
            return true;
        }
        lastFrameTime = currentFrameTime;
        return false;
    }
}
