package app.log.reaper;

/**
 * A job for the log sender's queue.
 */
public abstract class LogTask {
}
