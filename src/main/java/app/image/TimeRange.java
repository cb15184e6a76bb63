package app.image;

public class TimeRange {
    public long startTime;
    /**
     * endTime defaults to -1 rather than 0, so an unset end differs from startTime's default.
     */
    public long endTime = -1;
    /**
     * Time summed over the closed windows, in ms.
     */
    public long duration;
}
