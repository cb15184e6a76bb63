/*
 * Two boolean queries, readiness and activity, that callers can poll for state.
 */
package app.callback2;

/** 状态检查。 */
public interface StateCheck {
    boolean isReady();
    boolean isActive();
}
