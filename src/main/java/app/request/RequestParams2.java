/*
 * Copies an Options holder into plain fields. label becomes name, content becomes value, and
 * startTime becomes duration.
 */
package app.request;

public class RequestParams2 {
    public String name;
    public String value;
    public long duration = 0;
    public int count = 1;
    public int limit = -1;

    public static class Options {

        public String label;

        public String content;

        public long startTime = 0;

    }

    public RequestParams2(Options options) {
        // count and limit are reset to 1 and -1 whatever the field defaults are.
        duration = options.startTime;
        name = options.label;
        value = options.content;
        count = 1;
        limit = -1;
    }

    /** The form with Kotlin's default-arguments marker, which is not read. */
    public RequestParams2(Options options, Object marker) {
        this(options);
    }
}
