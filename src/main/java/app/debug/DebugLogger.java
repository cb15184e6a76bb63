/*
 * Reports conditions that should never happen. On debug or local channels it raises an exception
 * at once; elsewhere it passes the message to PushUtils.reportUnreachable.
 */
package app.debug;

import app.channel.ChannelChecker;

import com.fenrivel.baselib.base.BaseApplication;

import push.util.PushUtils;

public final class DebugLogger {

    public static final app.debug.DebugLogger INSTANCE = new DebugLogger();

    // Bits in mask reset the matching argument to null; throws only on debug or local channels.
    public static void logOrThrow(DebugLogger logger, String message, Throwable throwable, int mask) {
        try {
            if ((mask & 1) != 0) {
                message = null;
            }
            if ((mask & 2) != 0) {
                throwable = null;
            }
            // On other channels nothing is thrown and the method simply returns.
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                if (throwable != null) {
                    throw throwable;
                }
                throw new IllegalAccessException(message);
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was raised, including the checked IllegalAccessException, without
            // wrapping it or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public final void reportError(String message) {
        logOrThrow(this, message, (Throwable) null, 2);
        // Runs only when logOrThrow returned, which happens only on channels other than debug or
        // local.
        PushUtils.reportUnreachable(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
