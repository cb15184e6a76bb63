/*
 * Receives a ShareState, which carries a single enabled flag.
 */
package app.share;

public interface ResultCallback {
    void onResult(ShareState shareState);
}
