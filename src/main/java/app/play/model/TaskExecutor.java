/*
 * Declares task status getters for ids, counts, progress, order and running, done, cancelled or
 * blocked flags. It also declares post, which takes a Runnable and returns a boolean.
 */
package app.play.model;

public interface TaskExecutor {
    int getErrorCode();
    boolean isBlocked();
    String getItemId();
    int getSubCode();
    int getStatus();
    int getPriority();
    boolean post(Runnable runnable);
    int getLevel();
    int getIndex();
    int getCount();
    int getMinCount();
    boolean isCancelled();
    boolean isDone();
    int getMaxCount();
    int getWeight();
    int getProgress();
    int getOrder();
    String getPlayFrom();
    boolean isRunning();
    int getTaskId();
    boolean isForeground();
    int getPlayMode();
}
