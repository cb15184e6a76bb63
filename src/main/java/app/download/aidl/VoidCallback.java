package app.download.aidl;

/**
 * A call with no arguments and no result.
 */
public interface VoidCallback {
    void call();
}
