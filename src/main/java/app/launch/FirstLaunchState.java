/*
 * Two-value marker for whether this is the app's first launch.
 */
package app.launch;

public enum FirstLaunchState {
    FIRST,
    NOT_FIRST;
}
