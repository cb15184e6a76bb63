package app.downloader.constants;

/**
 * Which group of a task's listeners an event goes to.
 */
public enum ListenerType {
    MAIN,
    SUB,
    NOTIFICATION
}
