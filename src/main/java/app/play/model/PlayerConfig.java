/*
 * Declares an enabled flag, a timeout and a retry count for implementers.
 */
package app.play.model;

public interface PlayerConfig {
    boolean isEnabled();
    int getTimeout();
    int getRetryCount();
}
