/*
 * Lets permission code log through the app's LogUtils2 by implementing PermissionLogger, with each
 * call passing its tag and message on unchanged.
 */
package b.t.b.a1.platform;

import androidx.annotation.NonNull;

import app.image.LogUtils2;
import app.media.permission.PermissionLogger;

/** 将应用日志工具适配到 PermissionLogger 接口。*/
public final class LoggerAdapter implements PermissionLogger {
    @Override
    public void logInfo(String tag, @NonNull String msg) {
        LogUtils2.warnLogAlt(tag, msg);
    }

    @Override
    public void logWarn(String tag, @NonNull String msg) {
        LogUtils2.infoLogAlt(tag, msg);
    }

    @Override
    public void logError(String tag, @NonNull String msg) {
        LogUtils2.errorLogAlt(tag, msg);
    }

    @Override
    public int getLevel() {
        // The reported level is a fixed 4, whatever the caller passes.
        return 4;
    }
}
