/*
 * Adapts the player library's logging interface to the app's AppLog2 helpers: each level method
 * forwards its tag and message unchanged, and one shared INSTANCE is exposed to hand to the
 * player.
 */
package app.audio.mediasession;

import app.image.AppLog2;
import player.component.log.PlayerLogger;

public final class LogDelegate implements PlayerLogger {
    public static final LogDelegate INSTANCE = new LogDelegate();

    @Override
    public void v(String tag, String msg) {
        AppLog2.verboseLog(tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        AppLog2.debugLogAlt(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        AppLog2.errorLogAlt(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        AppLog2.infoLogAlt(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        AppLog2.warnLogAlt(tag, msg);
    }
}
