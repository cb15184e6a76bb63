package app.util.common;

/**
 * The preferences file of the event log's state.
 */
public class SpConfig {

    public static final String SP_NAME = "applog_stats";
}
