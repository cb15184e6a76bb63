package app.core.tag;

/**
 * A log tag named after the class that logs.
 */
public class LogTag {
    public final String name;

    public LogTag(String name, Object extra) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
