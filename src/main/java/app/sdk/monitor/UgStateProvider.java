package app.sdk.monitor;

import app.image.LogUtils2;

/**
 * Reports states of the user-growth flows that should never be reached.
 */
public final class UgStateProvider {
    public static final UgStateProvider INSTANCE = new UgStateProvider();

    private UgStateProvider() {
    }

    /** Logs the unexpected state: its message, its kind and, when there is one, the error. */
    public void reportError(String message, String type, Throwable throwable) {
        LogUtils2.errorLogThrowable("UgStateProvider", type + ": " + message, throwable);
    }
}
