package app.log.reaper;

/**
 * One packed log waiting in the queue table: its row id, the packed text, when it was stored,
 * how often and when it was retried, and its type (0 for an event pack).
 */
public class LogEntry {

    public long id;

    public String value;

    public long timestamp;

    public int retryCount;

    public long retryTime;

    public int logType;
}
