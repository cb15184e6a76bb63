package app.log.reaper;

/**
 * Sends the stored events of one session.
 */
public class BatchSessionTask extends LogTask {
    public long sessionRowId;
}
