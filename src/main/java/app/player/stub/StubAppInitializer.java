/*
 * Player runtime stub. initialize only rejects a null application and isFirstRun is false. remove
 * and putLong store nothing.
 */
package app.player.stub;

import android.app.Application;

import app.player.api.PlayerRuntime;

/** 启动处理器 */
public final class StubAppInitializer implements PlayerRuntime {
    @Override
    public void initialize(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public boolean isFirstRun() {
        return false;
    }

    @Override
    public void remove(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public long getLong(String videoId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        // Returns -1 for every id, even one just passed to putLong, since no value is kept.
        return -1;
    }

    @Override
    public void putLong(String key, long timestamp) {
    }
}
