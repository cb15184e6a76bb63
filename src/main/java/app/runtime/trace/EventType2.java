package app.runtime.trace;

/**
 * The points of a page load that the runtime traces, in the order they happen.
 */
public enum EventType2 {
    NavigateStart,
    WorkerEnvironmentInitializeStart,
    WorkerEnvironmentInitializeEnd,
    WorkerScriptRequestStart,
    WorkerScriptRequestEnd,
    WorkerExecuteStart
}
