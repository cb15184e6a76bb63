package app.log.reaper;

/**
 * One app-log session: its id, its row in the session table, when it began and was last paused,
 * and whether it is a page session that is in front now.
 */
public class Session {
    public String sessionId;
    public long rowId;
    public long startTime;
    public long pauseTime;
    public boolean isActive;
    public boolean nonPage;
    public String appVersion;
    public int versionCode;
    public long eventIndex;
    public boolean isLaunchSent;
    public boolean isRestored;

    @Override
    public String toString() {
        return "Session{" + sessionId + ", row " + rowId + ", nonPage " + nonPage + "}";
    }
}
