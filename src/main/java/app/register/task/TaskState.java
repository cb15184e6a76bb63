package app.register.task;

/**
 * Whether device registration has started its first task, and whether that task has run.
 */
public class TaskState {

    public static volatile boolean started;

    public static volatile boolean initialized;
}
