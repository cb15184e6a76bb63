package app.reader.highlight.log;

/**
 * The log tag highlight lookups write under.
 */
public class HighlightLog {
    public final String tag;

    public HighlightLog(String tag) {
        this.tag = tag;
    }
}
