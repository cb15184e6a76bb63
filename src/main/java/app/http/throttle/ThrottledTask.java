package app.http.throttle;

/**
 * A request whose execution ThrottleControl may hold back; execute() runs it.
 */
public interface ThrottledTask {
    void execute();
}
