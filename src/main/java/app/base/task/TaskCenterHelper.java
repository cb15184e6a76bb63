package app.base.task;

/**
 * The type of TaskCenterProxy.Companion under the name the launch tasks hold it by.
 */
public class TaskCenterHelper {
}
