package app.log.reaper;

/**
 * Ends lastSession (or, with isFlush, only sends what it holds) and announces newSession.
 */
public class SwitchSessionTask extends LogTask {
    public Session lastSession;
    public Session newSession;
    public boolean isFlush;
    public boolean useTime;
    public long time;
}
