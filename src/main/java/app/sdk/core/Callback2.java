/*
 * Receives an operation's result, a cancellation, or an SdkException.
 */
package app.sdk.core;

public interface Callback2<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(SdkException exception);
}
