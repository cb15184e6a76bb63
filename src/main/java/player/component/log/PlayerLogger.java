package player.component.log;

/**
 * Where the audio SDK writes its log lines (LogDelegate).
 */
public interface PlayerLogger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);
}
