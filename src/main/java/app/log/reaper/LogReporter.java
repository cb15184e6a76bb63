package app.log.reaper;

/**
 * The database's name for the event log's reports; they go to Dispatcher.
 */
public class LogReporter {

    public static void report(int type, int code, Object[] args) {
        Dispatcher.report(type, code, args);
    }
}
