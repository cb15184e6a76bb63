/*
 * Receives a failure code from ErrorCodes and a message text.
 */
package app.net.request;

public interface ErrorCallback {

    void onError(int code, String msg);
}
