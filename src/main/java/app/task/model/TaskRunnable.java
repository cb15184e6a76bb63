/*
 * Empty abstract base that adds nothing to Runnable.
 */
package app.task.model;

public abstract class TaskRunnable implements Runnable {
}
