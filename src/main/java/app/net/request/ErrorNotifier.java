/*
 * Runnable that carries one error code and message and delivers them to an ErrorCallback when run;
 * RequestSender posts these through its handler.
 */
package app.net.request;

public final class ErrorNotifier implements Runnable {

    public final ErrorCallback callback;
    public final int code;
    public final String message;

    @Override
    public final void run() {
        ErrorCallback errorCallback;

        // A null callback is allowed, and the error is then dropped silently.
        if (callback != null) {
            errorCallback = callback;
            int mes = code;
            errorCallback.onError(mes, message);
        }
    }

    public ErrorNotifier(ErrorCallback callback, int code, String message) {

        this.callback = callback;
        this.code = code;
        this.message = message;
    }
}
