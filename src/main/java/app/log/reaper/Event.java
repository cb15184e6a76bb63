package app.log.reaper;

/**
 * One app-log event as it is stored: category, tag and label, its values, the extra JSON, who
 * sent it, when, and the session row it belongs to.
 */
public class Event {
    public String category;
    public String tag;
    public String label;
    public long value;
    public long extValue;
    public String extJson;
    public long userId;
    public int userType;
    public int userIsLogin;
    public int userIsAuth;
    public long timestamp;
    public boolean isAbV3;
    public boolean skipRealtime;
    public long eventIndex;
    public long sessionRowId;
}
