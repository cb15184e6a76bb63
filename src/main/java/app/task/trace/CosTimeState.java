/*
 * Enum with the single constant INVALID_COS_TIME.
 */
package app.task.trace;

public enum CosTimeState {
    INVALID_COS_TIME;
}
