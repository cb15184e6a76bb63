package app.log.reaper;

/**
 * A page the user left: its name, how long it was shown and the session row it belongs to.
 */
public class PageEvent {
    public String name;
    public int duration;
    public long sessionRowId;
}
