/*
 * Mutable holder for one enabled flag, passed to ResultCallback.onResult.
 */
package app.share;

public final class ShareState {
    public boolean enabled;
}
